/*
 * Groups a list of AbstractMatchRule values into a list of lists by sorting it with the rule
 * type's Ord instance and passing the sorted list to Pgroup together with the rule type's Eq
 * instance. The sort is wrapped in a thunk, so it runs only when Pgroup demands its list argument,
 * and any failure is rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Pgroup;
import silver.core.Psort;

// silver:compiler:extension:patternmatching:groupMRules [silver:compiler:extension:patternmatching:AbstractMatchRule] -> [[silver:compiler:extension:patternmatching:AbstractMatchRule]]
public final class PgroupMRules extends FunctionNode {
  /**
   * Index of the only child, the input list, read back as childAsIsLazy(0) in invoke.
   */
  public static final int i_l = 0;

  // Constant declarations
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupMRules;
  // BEGIN Children and Locals accessors
  public static final String[] occurs_local = new String[PgroupMRules.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PgroupMRules.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgroupMRules.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[PgroupMRules.num_local_attrs];
  /**
   * Holds either a thunk or the demanded list; getChild_l replaces a thunk with its value on first
   * access.
   */
  private Object child_l;
  public PgroupMRules(final Object c_l) {
    super();
    child_l = c_l;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_l() {
    Object tmp = Util.demand(child_l);
    child_l = tmp; // Free the original thunk and reduce indirection
    return (ConsCell) tmp;
  }
  /**
   * Any index other than 0 returns null.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_l;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
 // END Children and Locals accessors

  public String getName() {
    return "silver:compiler:extension:patternmatching:groupMRules";
  }

  /**
   * The input is not forced here; it is read lazily from the decorated node and reaches Psort only
   * inside the thunk passed to Pgroup.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
    try { final DecoratedNode context = new PgroupMRules(c_l).decorate(originCtx);
    // Sorting first places rules that the Ord instance treats as equal next to each other before
    // Pgroup, comparing with the Eq instance, forms the groups.
    return Pgroup.invoke(originCtx,(new Isilver_core_Eq_silver_compiler_extension_patternmatching_AbstractMatchRule()),new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final Object tmpTerm227 = (Object)(context.childAsIsLazy(0));
  return Psort.invoke(originCtx,(new Isilver_core_Ord_silver_compiler_extension_patternmatching_AbstractMatchRule()),tmpTerm227);
}}));} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupMRules", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    /**
     * The single positional child is the list of rules; named arguments are ignored.
     */
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgroupMRules.invoke(originCtx, children[0]);
    }
    /**
     * Builds a one-argument function type from a list of AbstractMatchRule to a list of lists of
     * AbstractMatchRule.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))));
    }
    public final String toString() {
      return "silver:compiler:extension:patternmatching:groupMRules";
    }
  }

}
