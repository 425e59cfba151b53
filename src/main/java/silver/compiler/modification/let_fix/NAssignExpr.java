/*
 * Base class for AssignExpr nodes: it holds the silver:core:location annotation, resolving it on
 * first read and caching the result. It also exposes attribute tables that every subclass shares
 * through static fields. Attribute counts come from Init, and the name and default arrays are only
 * allocated here, so their entries start null. The nested Nonterminalton singleton gives the RTTI
 * manager the nonterminal's full name and its table of inherited-attribute names.
 */
package silver.compiler.modification.let_fix;

/**
 * Abstract base for AssignExpr productions, annotated with a source location.
 */
public abstract class NAssignExpr extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__AssignExpr;
  public static final int num_syn_attrs = Init.count_syn__ON__AssignExpr;
  /**
   * Indexed by inherited-attribute slot; getNameOfInhAttr with an index outside 0..num_inh_attrs-1
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  protected NAssignExpr(final Object a_silver_core_location) {
    anno_silver_core_location = a_silver_core_location;
  }

  // Access to annotation silver:core:location
  protected Object anno_silver_core_location;
  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Passes the stored value through Util.demand, casts it to NLocation and writes the result
    // back into the field, so later calls hand demand the resolved object.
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

  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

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

  public final static common.RTTIManager.Nonterminalton<NAssignExpr> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NAssignExpr> {
    public String getName() { return "silver:compiler:modification:let_fix:AssignExpr"; }
    public String[] getOccursInh() { return NAssignExpr.occurs_inh; }
  }
}
