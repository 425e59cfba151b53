/*
 * Abstract base for nodes of the ParserComponentModifier nonterminal. It pairs tables held in
 * static fields, shared by every subclass and instance, with a location annotation stored on each
 * node. The attribute counts come from Init and fix the lengths of the name and default arrays,
 * which the instance getters index directly. The nested Nonterminalton reports the type name and
 * the inherited-name array through one static instance.
 */
package silver.compiler.modification.copper;

public abstract class NParserComponentModifier extends common.Node implements silver.core.Alocation {
  /**
   * These must stay above the arrays: the arrays are sized from these counts, and Java rejects a
   * forward reference by simple name in a static initializer.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParserComponentModifier;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserComponentModifier;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NParserComponentModifier(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * Passes the stored value through common.Util.demand and writes the result back, so the field
   * holds the NLocation after the first read. The cast throws ClassCastException if the demanded
   * value is not an NLocation.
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
   * There is no bounds check of its own. With num_syn_attrs of 3, indexes 0 to 2 read a slot and 3
   * throws ArrayIndexOutOfBoundsException. Slots start null, and this class writes none.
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

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * Only the exact name "silver:core:location" is accepted, and it is routed through the caching
   * getter. Any other name throws SilverInternalError, and a null name throws NullPointerException
   * at s.equals.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NParserComponentModifier> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NParserComponentModifier> {
    public String getName() { return "silver:compiler:modification:copper:ParserComponentModifier"; }
    public String[] getOccursInh() { return NParserComponentModifier.occurs_inh; }
  }
}
