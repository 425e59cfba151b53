/*
 * Abstract base for nodes of the NamedAST_c nonterminal, with attribute counts and tables shared
 * by every subclass plus one location annotation per node. The static arrays are sized from Init
 * counts. The getters only index them, so an index outside the count throws
 * ArrayIndexOutOfBoundsException. The constructor stores the location as given, possibly
 * unevaluated. The nested Nonterminalton supplies the runtime type manager with the nonterminal's
 * name and inherited-attribute names.
 */
package silver.reflect.concretesyntax;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNamedAST_c extends common.Node implements Alocation {

  /*
   * Nonterminal boilerplate
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NamedAST_c;
  public static final int num_syn_attrs = Init.count_syn__ON__NamedAST_c;

  /**
   * Allocated with null slots and not written in this class; getNameOfInhAttr and getNameOfSynAttr
   * return the stored entries.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  /**
   * Shared by all NamedAST_c productions; getDefaultSynthesized yields null where no default is
   * stored.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /*
   * Annotations and access handlers
   */
  protected Object anno_silver_core_location;
  // Forces the lazily supplied annotation once and caches the result
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // Storing the forced NLocation back means repeat calls return it directly instead of demanding
    // the original value again.
    anno_silver_core_location = result;
    return result;
  }


  /*
   * Constructor
   */
  protected NNamedAST_c(final Object a_silver_core_location) {
    super();
    anno_silver_core_location = a_silver_core_location;
  }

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
    return new String[] {
      "silver:core:location"
   };
  }

  @Override public final Object getAnno(final String name) {
    // Exactly one annotation name is recognised; anything else reaches the SilverInternalError,
    // and a null name throws from equals first.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /*
   * Nonterminalton boilerplate
   */

  public static final common.RTTIManager.Nonterminalton<NNamedAST_c> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedAST_c> {
    @Override public String getName() { return "silver:reflect:concretesyntax:NamedAST_c"; }
    @Override public String[] getOccursInh() { return occurs_inh; }
  }

}
