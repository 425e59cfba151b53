/*
 * Abstract base for nodes of the TerminalPrefix nonterminal. Static tables shared by all
 * subclasses and instances are sized from the Init counts, and each node stores its own location
 * annotation. The location getter demands that annotation and caches it. The other getters index
 * the static arrays, and a single Nonterminalton describes the type by name and inherited
 * attributes.
 */
package silver.compiler.modification.copper;

public abstract class NTerminalPrefix extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalPrefix;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalPrefix;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  /**
   * The array has one entry per synthesized attribute; this class leaves every entry null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NTerminalPrefix(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * Calls demand and then stores the cast result, so a value that does not resolve to an NLocation
   * fails here with ClassCastException.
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
   * With num_syn_attrs of 5, indexes 0 to 4 are valid and 5 throws ArrayIndexOutOfBoundsException.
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
   * Builds a new array on each call, so callers may modify it freely without touching the class.
   */
  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * Only the location annotation exists. Any other string throws SilverInternalError, and null
   * throws NullPointerException.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NTerminalPrefix> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalPrefix> {
    /**
     * Shares the static occurs_inh array by reference rather than copying it.
     */
    public String getName() { return "silver:compiler:modification:copper:TerminalPrefix"; }
    public String[] getOccursInh() { return NTerminalPrefix.occurs_inh; }
  }
}
