/*
 * Abstract base for nodes of the NamedASTs_c nonterminal, exposing static attribute counts, name
 * tables and default synthesized attributes that all its productions share. Instance getters index
 * directly into those arrays, so indexes beyond the Init counts throw. The nonterminal has no
 * annotations, so getAnno refuses every name. Its Nonterminalton reports the name and
 * inherited-attribute names used for runtime type lookup.
 */
package silver.reflect.concretesyntax;

@SuppressWarnings({ "unused" })
public abstract class NNamedASTs_c extends common.Node {

  /*
   * Nonterminal boilerplate
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs_c;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs_c;

  // Created with null entries that this class never sets; the name getters hand them back as
  // stored.
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  // Takes no annotation, so subclasses supply only their children.
  protected NNamedASTs_c() {}

  @Override public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override public final common.Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }

  @Override public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override public final String[] getAnnoNames() {
    // Left empty because NamedASTs_c has no annotations, matching getAnno, which accepts no name.
    return new String[] {
   };
  }

  @Override public final Object getAnno(final String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /*
   * Nonterminalton boilerplate
   */

  public static final common.RTTIManager.Nonterminalton<NNamedASTs_c> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedASTs_c> {
    @Override public String getName() { return "silver:reflect:concretesyntax:NamedASTs_c"; }
    @Override public String[] getOccursInh() { return occurs_inh; }
  }

}
