/*
 * Abstract base for nodes of the TerminalPrefixItem nonterminal. The Init counts determine the
 * lengths of static name and default arrays that every instance shares. Per node, only the
 * location annotation is stored, and it is resolved lazily by demand on first read. The index
 * getters and annotation lookup read this state, and the nested Nonterminalton reports the type
 * name and inherited-attribute names.
 */
package silver.compiler.modification.copper;

public abstract class NTerminalPrefixItem extends common.Node implements silver.core.Alocation {
  /**
   * These counts must precede the arrays below, since those arrays are sized from them.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TerminalPrefixItem;
  public static final int num_syn_attrs = Init.count_syn__ON__TerminalPrefixItem;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * The list is shared by all nodes of this type, and this class itself adds nothing to it.
   */
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NTerminalPrefixItem(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  /**
   * Stores the demanded NLocation back into the field, so later reads return the same object after
   * demand.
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

  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  /**
   * The index must be below num_syn_attrs; for example, with 3 attributes, index 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  /**
   * The string must equal "silver:core:location" exactly. Otherwise SilverInternalError is thrown,
   * and a null string fails earlier at s.equals.
   */
  public final Object getAnno(final String s) {
    if (s.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public final static common.RTTIManager.Nonterminalton<NTerminalPrefixItem> nonterminalton = new Nonterminalton();

  /**
   * Gives the fully qualified nonterminal name and the live static inherited-name array.
   */
  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTerminalPrefixItem> {
    public String getName() { return "silver:compiler:modification:copper:TerminalPrefixItem"; }
    public String[] getOccursInh() { return NTerminalPrefixItem.occurs_inh; }
  }
}
