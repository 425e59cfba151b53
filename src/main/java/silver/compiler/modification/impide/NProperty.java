/*
 * Defines the abstract base for Property nodes, each of which carries a silver:core:location
 * annotation. The location is stored unevaluated at construction and evaluated on the first typed
 * read. getAnnoNames lists that one name, and getAnno dispatches on it. The Nonterminalton reports
 * the qualified name and shares the inherited-attribute name array, which is sized from Init's
 * counts like the synthesized names and the default table.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NProperty extends common.Node implements silver.core.Alocation {


  protected Object anno_silver_core_location;
  /**
   * The argument is neither evaluated nor checked here; a value of the wrong type only shows up
   * when the getter casts it.
   */
  protected NProperty(Object a_silver_core_location) {
    super();
    anno_silver_core_location = a_silver_core_location;
  }
  public final silver.core.NLocation getAnno_silver_core_location() {
    silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  /**
   * Returns whatever default is stored for synthesized attribute i, or null if none was assigned.
   */
  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  public final String[] getAnnoNames() { return new String[] {
      "silver:core:location"};
    }
  public final Object getAnno(String name) { 
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NProperty> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NProperty> {
    public String getName() { return "silver:compiler:modification:impide:Property"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  public final static int num_inh_attrs = Init.count_inh__ON__Property;
  public final static int num_syn_attrs = Init.count_syn__ON__Property;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  /**
   * Has the same length as occurs_syn, since both take it from num_syn_attrs.
   */
  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
