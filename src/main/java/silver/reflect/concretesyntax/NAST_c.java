/*
 * Abstract base for every node of the AST_c nonterminal, holding per-type tables that all
 * instances share and one location annotation per instance. The static arrays are sized from
 * counts in Init. The instance getters only index into these arrays, so an index outside the count
 * throws ArrayIndexOutOfBoundsException. A subclass hands the location, possibly still
 * unevaluated, to the constructor. The nested Nonterminalton reports this nonterminal's name and
 * inherited-attribute names to the runtime type manager.
 */
package silver.reflect.concretesyntax;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NAST_c extends common.Node implements Alocation {

  /*
   * Nonterminal boilerplate
   */
  public static final int num_inh_attrs = Init.count_inh__ON__AST_c;
  public static final int num_syn_attrs = Init.count_syn__ON__AST_c;

  /**
   * Allocated with null entries and never written in this class; getNameOfInhAttr and
   * getNameOfSynAttr return these entries as stored.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  /**
   * One table shared by all AST_c productions; getDefaultSynthesized returns null for any slot
   * left unset.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /*
   * Annotations and access handlers
   */
  protected Object anno_silver_core_location;
  // Forces the lazily supplied annotation once and caches the result
  public final NLocation getAnno_silver_core_location() {
    NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
    // Writing the result back replaces the lazy value, so later calls get the same NLocation
    // without another demand.
    anno_silver_core_location = result;
    return result;
  }


  /*
   * Constructor
   */
  protected NAST_c(final Object a_silver_core_location) {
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
    // Only the single name listed by getAnnoNames is accepted; a null name fails inside equals
    // before the error below is reached.
    if(name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /*
   * Nonterminalton boilerplate
   */

  public static final common.RTTIManager.Nonterminalton<NAST_c> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NAST_c> {
    @Override public String getName() { return "silver:reflect:concretesyntax:AST_c"; }
    @Override public String[] getOccursInh() { return occurs_inh; }
  }

}
