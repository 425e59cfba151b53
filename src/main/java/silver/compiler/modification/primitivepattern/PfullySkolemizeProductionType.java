/*
 * Skolemizes a production's polymorphic type scheme for pattern matching. It wraps the scheme s as
 * the sole child of a function node, decorates it, and reads the scheme's bound variables,
 * contexts and type from that decoration. A single substitution, built from the bound variables
 * and fresh type variables, is applied to each context and to the type. The result is a pair of
 * the renamed context list, in the original order, and the renamed type. Any failure inside invoke
 * is rethrown as a TraceException naming this function.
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
 * Function {@code silver:compiler:modification:primitivepattern:fullySkolemizeProductionType}: the
 * contexts and the type of the production type scheme s, with every bound type variable replaced
 * by a fresh skolem constant.
 */
public final class PfullySkolemizeProductionType extends FunctionNode {

/**
 * Index of the single child s, as read by childDecorated(0) in invoke.
 */
public static final int i_s = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_fullySkolemizeProductionType;
  public static final String[] occurs_local = new String[PfullySkolemizeProductionType.num_local_attrs];
  /**
   * The one row is sized in the static block by PolyType's inherited-attribute count, with no
   * equations stored in it here.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[PfullySkolemizeProductionType.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs]; }
  public static final Lazy localInheritedAttributes[][] = new Lazy[PfullySkolemizeProductionType.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PfullySkolemizeProductionType.num_local_attrs];
  /**
   * Holds s either unforced or, after getChild_s, as the forced PolyType.
   */
  private Object child_s;

  public PfullySkolemizeProductionType(final Object c_s) {
    super();
    this.child_s = c_s;
  }

  public final silver.compiler.definition.type.NPolyType getChild_s() {
    // Forces s and caches it; a value that is not a PolyType fails with ClassCastException.
    silver.compiler.definition.type.NPolyType tmp = (silver.compiler.definition.type.NPolyType)Util.demand(child_s);
    child_s = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_s;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PfullySkolemizeProductionType.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PfullySkolemizeProductionType.childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PfullySkolemizeProductionType.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PfullySkolemizeProductionType.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PfullySkolemizeProductionType.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:primitivepattern:fullySkolemizeProductionType";
  }

  /**
   * Decorating a new node under originCtx gives the context from which the child's synthesized
   * attributes boundVars, contexts and typerep are read.
   */
  public static silver.core.NPair invoke(final OriginContext originCtx, final Object c_s) {
    try {
      final DecoratedNode context = new PfullySkolemizeProductionType(c_s).decorate(originCtx);
      // Every bound variable of the scheme is replaced by a fresh skolem constant, in the contexts
      // and in the type alike, so the production's type variables stay rigid in the match. Fresh
      // type variables keep the bound variables' kinds; the skolemized substitution maps each bound
      // variable to skolemType of its fresh variable.
      final Object vars = context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      // The same vars value feeds both freshTyVars and the zip, so the fresh variables are made
      // from exactly the variables being paired.
      final silver.compiler.definition.type.NSubstitution skolemSubst = silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution.invoke(originCtx, vars, silver.compiler.definition.type.PfreshTyVars.invoke(originCtx, vars));
      final java.util.ArrayList<Object> freshened = new java.util.ArrayList<Object>();
      // Walks the contexts list to its nil end, passing each head unevaluated to the renaming.
      // This keeps the renaming lazy in its input.
      for (ConsCell cs = (ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType); !cs.nil(); cs = cs.tail()) {
        freshened.add(silver.compiler.definition.type.PperformContextRenaming.invoke(originCtx, cs.headUnevaluated(), skolemSubst));
      }
      ConsCell contexts = ConsCell.nil;
      // Consing from the back keeps the original order. For example, renamed items [r1, r2] give
      // [r2] at i = 1 and then [r1, r2] at i = 0. An empty contexts list leaves ConsCell.nil.
      for (int i = freshened.size() - 1; i >= 0; i--) {
        contexts = new ConsCell(freshened.get(i), contexts);
      }
      // The type is renamed with the same skolemSubst as the contexts, so the same bound variable
      // maps to the same skolem in both.
      return new silver.core.Ppair(contexts, silver.compiler.definition.type.PperformRenaming.invoke(originCtx, context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), skolemSubst));
    } catch(Throwable t) {
      // Throwable is caught, so Errors as well as exceptions are wrapped with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:modification:primitivepattern:fullySkolemizeProductionType", t);
    }
  }

  public static final NodeFactory<silver.core.NPair> factory = new Factory();

  public static final class Factory extends NodeFactory<silver.core.NPair> {
    @Override
    public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used; the named-argument array is ignored.
      return PfullySkolemizeProductionType.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The function type takes one positional PolyType, has no named parameters, and returns
      // Pair.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:PolyType")), new BaseTypeRep("silver:core:Pair"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:primitivepattern:fullySkolemizeProductionType";
    }
  }
}
