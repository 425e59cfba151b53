/*
 * Abstract base for nodes of the TermList nonterminal. Static tables sized from the Init counts
 * are shared across all subclasses, and the final getters read them by index. Each node keeps its
 * own location annotation, resolved through demand when first read and then cached in the same
 * field. The nested Nonterminalton gives the type name and the inherited-name array.
 */
package silver.compiler.modification.copper;

public abstract class NTermList extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__TermList;
  public static final int num_syn_attrs = Init.count_syn__ON__TermList;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * A single static list serves every TermList node; nothing in this class adds to it.
   */
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * The annotation value may still be unresolved here; it is kept as an Object until the getter
   * demands it.
   */
  protected NTermList(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * The first call converts the stored value to an NLocation and overwrites the field, so the
   * original value is no longer held.
   */
  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * The index must lie in 0 to num_syn_attrs minus 1; for example, a count of 4 allows 0 to 3. A
   * null slot is returned as null.
   */
  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * Lists exactly one annotation name, the one that getAnno accepts.
   */
  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NTermList> nonterminalton = new Nonterminalton();

  /**
   * Reports the colon-separated nonterminal name, together with the same array object that backs
   * getNameOfInhAttr.
   */
  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTermList> {
    public String getName() { return "silver:compiler:modification:copper:TermList"; }
    public String[] getOccursInh() { return NTermList.occurs_inh; }
  }
}
