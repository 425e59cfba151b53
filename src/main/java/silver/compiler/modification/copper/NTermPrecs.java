/*
 * Abstract base for nodes of the TermPrecs nonterminal. Its static fields hold the attribute
 * counts from Init and the arrays sized by them, shared by all subclasses. Each instance holds a
 * location annotation that is forced on first access and kept. The final getters answer attribute
 * and annotation queries from this state, and the nested Nonterminalton describes the type.
 */
package silver.compiler.modification.copper;

public abstract class NTermPrecs extends common.Node implements silver.core.Alocation {
  /**
   * These counts are declared ahead of the arrays, which are built from them during the same
   * static initialization.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TermPrecs;
  public static final int num_syn_attrs = Init.count_syn__ON__TermPrecs;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  /**
   * The defaults start as null slots, with one per synthesized attribute count.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NTermPrecs(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * The demanded result replaces the stored Object, so once this has run, the field holds the
   * NLocation directly.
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

  public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  /**
   * For a count of 1, only index 0 is valid; any other index throws.
   */
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * A null argument throws NullPointerException from s.equals. Any non-matching name throws
   * SilverInternalError.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NTermPrecs> nonterminalton = new Nonterminalton();

  /**
   * Returns the static occurs_inh array itself, shared with getNameOfInhAttr.
   */
  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTermPrecs> {
    public String getName() { return "silver:compiler:modification:copper:TermPrecs"; }
    public String[] getOccursInh() { return NTermPrecs.occurs_inh; }
  }
}
