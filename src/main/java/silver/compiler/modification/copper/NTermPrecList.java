/*
 * Abstract base for nodes of the TermPrecList nonterminal. The per-type counts, name arrays,
 * decorator list and default lazies live in static fields shared by every instance. The location
 * annotation lives on each node and is demanded lazily. The index getters read the static arrays
 * directly, and the nested Nonterminalton exposes the type name and inherited names.
 */
package silver.compiler.modification.copper;

public abstract class NTermPrecList extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__TermPrecList;
  /**
   * This value is read from Init during class initialization and then fixes the length of
   * occurs_syn and defaultSynthesizedAttributes.
   */
  public static final int num_syn_attrs = Init.count_syn__ON__TermPrecList;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  /**
   * One Lazy slot per synthesized attribute. The slots are null when created, and
   * getDefaultSynthesized returns whatever the slot holds.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NTermPrecList(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * Reading the location forces the stored value and replaces it with the forced NLocation, so the
   * constructor's value is evaluated only through this path.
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
   * Throws ArrayIndexOutOfBoundsException for a negative index or one at or above num_inh_attrs.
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
   * Only "silver:core:location" is recognised. A misspelled or differently cased name throws
   * SilverInternalError rather than returning null.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NTermPrecList> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTermPrecList> {
    public String getName() { return "silver:compiler:modification:copper:TermPrecList"; }
    /**
     * The array is handed out by reference, so it is the one shared table, not a snapshot.
     */
    public String[] getOccursInh() { return NTermPrecList.occurs_inh; }
  }
}
