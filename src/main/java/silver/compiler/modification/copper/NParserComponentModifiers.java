/*
 * Abstract base for nodes of the ParserComponentModifiers nonterminal. Static fields hold tables
 * shared by every subclass and instance, sized from the Init counts, while each node carries its
 * own location annotation that is resolved on first read. The final getters read those tables by
 * index. The nested Nonterminalton reports the nonterminal name and the inherited-attribute names
 * through a single static instance.
 */
package silver.compiler.modification.copper;

public abstract class NParserComponentModifiers extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__ParserComponentModifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserComponentModifiers;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * One mutable list is shared by all nodes of this type; this class creates it and adds no
   * entries.
   */
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NParserComponentModifiers(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * Because the demanded result is stored back, later calls hand demand an already resolved
   * NLocation instead of the value given to the constructor.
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
   * Entries begin null, since the array is created empty and this class writes none. An index at
   * or past num_inh_attrs throws.
   */
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  /**
   * A fresh one-element array is built per call, so a caller changing it does not affect later
   * results.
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

  public final static common.RTTIManager.Nonterminalton<NParserComponentModifiers> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NParserComponentModifiers> {
    public String getName() { return "silver:compiler:modification:copper:ParserComponentModifiers"; }
    /**
     * Returns the shared static array itself, not a copy, so writes through it are seen by
     * getNameOfInhAttr.
     */
    public String[] getOccursInh() { return NParserComponentModifiers.occurs_inh; }
  }
}
