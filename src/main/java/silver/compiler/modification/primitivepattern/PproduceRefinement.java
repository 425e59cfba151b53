/*
 * Computes the type refinement for a match on a production. It builds a node from the scrutinee's
 * type and the production's type, and gathers the type variables of each skolem constant reachable
 * through their Type children. It then unifies the two types with those skolems renamed, and
 * composes the unifier with a substitution built from the same variables by
 * PzipVarsIntoSkolemizedSubstitution, returning that Substitution. invoke is the entry point, and
 * Factory exposes it to generic callers.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function {@code silver:compiler:modification:primitivepattern:produceRefinement}: the
 * substitution that refines the types inside a match on a production, found by unifying the
 * scrutinee's type with the production's result type.
 */
public final class PproduceRefinement extends FunctionNode {

/**
 * Child positions used by getChild and getChildLazy: the scrutinee's type is child 0 and the
 * production's type is child 1, the order invoke relies on when it reads childAsIs(0) and
 * childAsIs(1).
 */
public static final int i_scrutineeType = 0;
public static final int i_prodType = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_produceRefinement;
  public static final String[] occurs_local = new String[PproduceRefinement.num_local_attrs];
  /**
   * One array per child, each sized to Type's inherited attributes and indexed by attribute
   * number.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[PproduceRefinement.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PproduceRefinement.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PproduceRefinement.num_local_attrs];
  /**
   * Each child holds either a thunk or, once its getter has run, the demanded Type.
   */
  private Object child_scrutineeType;
  private Object child_prodType;

  public PproduceRefinement(final Object c_scrutineeType, final Object c_prodType) {
    super();
    this.child_scrutineeType = c_scrutineeType;
    this.child_prodType = c_prodType;
  }

  public final silver.compiler.definition.type.NType getChild_scrutineeType() {
    // Writing the demanded value back means a thunk is forced only on the first call; later calls,
    // and getChildLazy, see the Type itself.
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_scrutineeType);
    child_scrutineeType = tmp;
    return tmp;
  }

  public final silver.compiler.definition.type.NType getChild_prodType() {
    silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType)Util.demand(child_prodType);
    child_prodType = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_scrutineeType();
      case 1: return getChild_prodType();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored value without forcing it, so it may still be a thunk.
      case 0: return this.child_scrutineeType;
      case 1: return this.child_prodType;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PproduceRefinement.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PproduceRefinement.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PproduceRefinement.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PproduceRefinement.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PproduceRefinement.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:produceRefinement";
  }

  public static silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object c_scrutineeType, final Object c_prodType) {
    try {
      // The node is decorated so its children can be read through childAsIs and childAsIsLazy.
      final DecoratedNode context = new PproduceRefinement(c_scrutineeType, c_prodType).decorate(originCtx);
      // The refinement is what unifying the scrutinee's type with the production's result type
      // learns: inside the branch, the equalities it implies hold. The skolem constants of both
      // types are what is learned (the production's own, and the scrutinee's where the production
      // fixes a parameter), so they stand as variables of the same name while unifying and are
      // constants again in the refinement. The production's type is unified first, so its own
      // variables are bound to the scrutinee's types (whose contexts the environment holds).
      final ConsCell skolems = skolemVars(context.childAsIs(0), skolemVars(context.childAsIs(1), ConsCell.nil));
      // Duplicates are not removed: a skolem present in both types, or twice in one, appears more
      // than once in the list passed here and to the skolemizing substitution.
      final silver.compiler.definition.type.NSubstitution asVars = silver.compiler.definition.type.PzipVarsIntoSubstitution.invoke(originCtx, skolems, skolems);
      return silver.compiler.definition.type.PcomposeSubst.invoke(originCtx,
        silver.compiler.definition.type.Punify.invoke(originCtx, silver.compiler.definition.type.PperformRenaming.invoke(originCtx, context.childAsIsLazy(1), asVars), silver.compiler.definition.type.PperformRenaming.invoke(originCtx, context.childAsIsLazy(0), asVars)),
        silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution.invoke(originCtx, skolems, skolems));
    } catch(Throwable t) {
      // Any Throwable raised while decorating, gathering skolems, renaming, unifying or composing
      // reaches the caller as a TraceException that names this function, with the cause attached.
      throw new TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:produceRefinement", t);
    }
  }

  // The type variables of the skolem constants in type t, put before acc.
  private static ConsCell skolemVars(final Object t, ConsCell acc) {
    final Object n = Util.demand(t);
    // The argument may be a thunk, so it is demanded first; a skolem contributes its tv, and its
    // own children are not searched.
    if (n instanceof silver.compiler.definition.type.PskolemType) {
      return new ConsCell(((silver.compiler.definition.type.PskolemType)n).getChild_tv(), acc);
    }
    if (n instanceof silver.compiler.definition.type.NType) {
      // Children are visited from index 0 upward, and each result is consed on the front, so later
      // children's variables come first. For example, for a type whose child 0 holds skolem a and
      // child 1 holds skolem b, starting from nil this yields [b, a]. Children that are not Type
      // nodes are skipped, along with anything inside them.
      for (int i = 0; i < ((silver.compiler.definition.type.NType)n).getNumberOfChildren(); i++) {
        if (((silver.compiler.definition.type.NType)n).getChild(i) instanceof silver.compiler.definition.type.NType) {
          acc = skolemVars(((silver.compiler.definition.type.NType)n).getChild(i), acc);
        }
      }
    }
    // Any other value, and any type with no skolems, leaves acc unchanged.
    return acc;
  }

  public static final NodeFactory<silver.compiler.definition.type.NSubstitution> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.compiler.definition.type.NSubstitution> {
    @Override
    public final silver.compiler.definition.type.NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored; children[0] must be the scrutinee's type and children[1] the
      // production's type.
      return PproduceRefinement.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // A two-argument function with no named parameters that takes Type and Type and returns
      // Substitution.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:produceRefinement";
    }
  }
}
