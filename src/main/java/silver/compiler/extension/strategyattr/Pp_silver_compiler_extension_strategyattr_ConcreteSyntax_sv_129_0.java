/*
 * Models the concrete-syntax form `topDown ( s )` as a StrategyExpr_c tree node with four children
 * and a location annotation. Children are held lazily; each getter forces its child on first use
 * and caches the result. initProductionAttributeDefinitions fills static equation tables that
 * every instance shares. Those equations produce the unparsed text, build a PtopDown abstract
 * node, and pass child s an extended givenGenName. The nested Prodleton rebuilds instances from
 * AST values after checking type, child count and annotation names. Factory builds instances from
 * plain argument arrays, and the production never forwards.
 */
package silver.compiler.extension.strategyattr;

import common.DecoratedNode;
import common.StringCatter;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 extends NStrategyExpr_c  {
/**
 * Child positions as used by getChild and getChildLazy: the topDown terminal is 0, the left paren
 * 1, s 2 and the right paren 3.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_s = 2;
public static final int i__G_0 = 3;
/**
 * Only position 2 names a nonterminal type; the three terminal positions are null.
 */
public static final String[] childTypes = {
  null,
  null,
  "silver:compiler:extension:strategyattr:StrategyExpr_c",
  null
};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are static, so every instance of this production shares one set of equations,
 * indexed by the attribute ids defined in Init.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
/**
 * There is one row per child. Only row 2 is allocated, in the static block, because only s is
 * decorated with inherited attributes; rows 0, 1 and 3 stay null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Every child is marked -1.
 */
public static final int[] childInhContextTypeVars = {
  -1,
  -1,
  -1,
  -1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either an unevaluated value or the value already forced by its getter.
 */
private Object childTopDown;
private Object childLParen;
private Object child_s;
private Object childRParen;
static {
  // This row must exist before initProductionAttributeDefinitions writes the givenGenName equation
  // into it, or that store fails. It is sized to StrategyExpr_c's inherited attribute count.
  childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
}

/**
 * The origin parameter is not stored by this constructor; only the location annotation goes to the
 * superclass.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final NOriginInfo origin, final Object childTopDown, final Object childLParen, final Object child_s, final Object childRParen, final Object anno_silver_core_location) {
  super(anno_silver_core_location);
  this.childTopDown = childTopDown;

  this.childLParen = childLParen;

  this.child_s = child_s;

  this.childRParen = childRParen;

}
/**
 * Delegates with a null origin; reify and both factory paths construct through here.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(final Object childTopDown, final Object childLParen, final Object child_s, final Object childRParen, final Object anno_silver_core_location) {
this(null, childTopDown, childLParen, child_s, childRParen, anno_silver_core_location);
}
/**
 * demand forces a lazy child, and storing the result back means later calls skip evaluation. The
 * cast throws ClassCastException if the forced value is not a TopDown_t.
 */
public final TTopDown_t getChild__G_3() {
  final TTopDown_t result = (TTopDown_t) common.Util.demand(childTopDown);
  childTopDown = result;
  return result;
}

public final TLParen_t getChild__G_2() {
  final TLParen_t result = (TLParen_t) common.Util.demand(childLParen);
  childLParen = result;
  return result;
}

public final NStrategyExpr_c getChild_s() {
  final NStrategyExpr_c result = (NStrategyExpr_c) common.Util.demand(child_s);
  child_s = result;
  return result;
}

public final TRParen_t getChild__G_0() {
  final TRParen_t result = (TRParen_t) common.Util.demand(childRParen);
  childRParen = result;
  return result;
}


/**
 * Forces the child at the given index. Any index outside 0 to 3 yields null rather than an
 * exception.
 */
public Object getChild(final int index) {
  switch(index) {
  case 0: return this.getChild__G_3();
  case 1: return this.getChild__G_2();
  case 2: return this.getChild_s();
  case 3: return this.getChild__G_0();
  default: return null;
  }
}

/**
 * Returns the stored child object as is, without forcing it, so callers may receive an unevaluated
 * value.
 */
public Object getChildLazy(final int index) {
  switch(index) {
  case 0: return this.childTopDown;
  case 1: return this.childLParen;
  case 2: return this.child_s;
  case 3: return this.childRParen;
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 4;
}

/**
 * Slots with no equation in this production are null; an index past the table length throws
 * ArrayIndexOutOfBoundsException.
 */
public common.Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

/**
 * Because this returns false, evalForward below is not expected to be called, and it throws if it
 * is.
 */
@Override
public boolean hasForward() {
  return false;
}

public common.Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}




public String getName() {
  return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0";
}



/**
 * Forces each child in order and unifies its runtime type with the declared type. A mismatch or
 * any SilverException is rewrapped in a TraceException naming the failing child. The result is
 * always the StrategyExpr_c base type.
 */
public final common.TypeRep getType() {

  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t"), common.Reflection.getType(this.getChild__G_3()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
  }

  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_2()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
  }

  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_s()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
  }

  try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0'", e);
  }

  return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
}






/**
 * Populates the shared static tables; the equations below read children and inherited values
 * through the DecoratedNode passed to each eval.
 */
static void initProductionAttributeDefinitions() {
  // The unparse equation concatenates "topDown(", child 2's unparse and ")". For example, a child
  // that unparses to "id" gives "topDown(id)".
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx; return (new StringCatter((common.StringCatter)(new StringCatter("topDown(")), (new StringCatter((common.StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (new StringCatter(")")))))); }
    };
  // The ast equation builds a PtopDown from three values: child 2's ast and this node's
  // givenGenName, both lazy, and a thunk for the location. The thunk obtains the undecorated node
  // through Pnew and reads its location annotation only when demanded.
  synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx; return (new PtopDown((context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.uncheckedCast((Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location(); } }))));
    }
  };
  // Child s inherits this node's givenGenName with "_topDown_arg" appended through the String
  // semigroup. For example, "r1" becomes "r1_topDown_arg", and a nested topDown inside s would
  // make "r1_topDown_arg_topDown_arg".
  childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx; return ((new Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
      new StringCatter("_topDown_arg")
    }, null)); }
    };

}

/**
 * Runtime type information for the production, used for reflection, reification and direct
 * construction.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> {

public String getName() {
  return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0";
}

public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
  return NStrategyExpr_c.nonterminalton;
}

public String getTypeUnparse() {
  // Readable signature: the result is StrategyExpr_c and the four children appear in source order.
  return " => top::StrategyExpr_c ::= 'topDown' '(' s::StrategyExpr_c ')' ";
  
}

public int getChildCount() {
  return 4;
}

/**
 * The single annotation is silver:core:location.
 */
public int getAnnoCount() {
  return 1;
}

public String[] getOccursInh() {
  return occurs_inh;
}

public String[] getChildTypes() {
  return childTypes;
}

public common.Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
}

@Override
public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // This is only a Java assertion, so it is checked only when assertions are enabled.
  assert annotationNames.length == annotationASTs.length;

  // Position of the location annotation in annotationASTs.
  final int ia_silver_core_location = 0;

  final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  // Unification can bind type variables in resultType; if it fails, an error reports both types.
  if (!common.TypeRep.unify(resultType, givenType)) {
    throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 AST.");
  }

  if (childASTs.length != 4) {
    throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 expected 4 child(ren), but got " + childASTs.length + ".");
  }

  final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
  // Arrays.equals needs exact length, order and contents, so an array with extra or missing
  // annotation names is rejected.
  if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  }

  Object childTopDown = null;
  try {
    // Each child is reified against its declared type. A failure is rethrown with the production
    // name, child name, child count and index so the failing position can be located.
    childTopDown = common.Reflection.reify(
      rules,
      new common.BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t"),
      childASTs[0]);
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_3", 4, 0, e);
  }

  Object childLParen = null;
  try {
    childLParen = common.Reflection.reify(
      rules,
      new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),
      childASTs[1]);
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_2", 4, 1, e);
  }

  Object child_s = null;
  try {
    child_s = common.Reflection.reify(
      rules,
      new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
      childASTs[2]);
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "s", 4, 2, e);
  }

  Object childRParen = null;
  try {
    childRParen = common.Reflection.reify(
      rules,
      new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),
      childASTs[3]);
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "_G_0", 4, 3, e);
  }

  // The location is reified as silver:core:Location from annotation position 0.
  Object location = null;
  try {
    location = common.Reflection.reify(
      rules,
      new common.BaseTypeRep("silver:core:Location"),
      annotationASTs[0]);
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0", "silver:core:location", e);
  }
  // No origin is passed, so the five-argument constructor supplies null.
  return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(
    childTopDown, childLParen, child_s, childRParen,
    location);
}

@Override
public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 constructDirect(final Object[] children, final Object[] annos) {
  // counter walks the children in declared order and is then reset for the annotations. Lengths
  // are not checked, so short arrays throw ArrayIndexOutOfBoundsException.
  int counter = 0;
  Object childTopDown = children[counter]; counter++;
  Object childLParen = children[counter]; counter++;
  Object child_s = children[counter]; counter++;
  Object childRParen = children[counter]; counter++;

  counter = 0;
  Object anno_silver_core_location = annos[counter]; counter++;

  return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(
    childTopDown, childLParen, child_s, childRParen,
    anno_silver_core_location);
}

}

public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> getProdleton() {
  return prodleton;
}

/**
 * One shared Prodleton instance, returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0> prodleton = new Prodleton();

public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {



/**
 * originCtx is not used; children are passed by position 0 to 3 and the location is taken from
 * annotations[0].
 */
public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
  return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(
      children[0],
      children[1],
      children[2],
      children[3],
      annotations[0]);
}

/**
 * Describes the constructor as a curried function type. The four children are applied in order,
 * then the location annotation, giving StrategyExpr_c; FunctionTypeRep records four positional
 * arguments and the one named annotation.
 */
public final common.AppTypeRep getType() {
  return new common.AppTypeRep(
      new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.AppTypeRep(
                      new common.AppTypeRep(
                          new common.FunctionTypeRep(4, new String[] { "location" }),
                          new common.BaseTypeRep("silver:compiler:extension:strategyattr:TopDown_t")),
                      new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")),
                  new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
              new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")),
          new common.BaseTypeRep("silver:core:Location")),
      new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
}

public final String toString() {
  return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0";
}

}

/**
 * A shared factory instance for building this production from argument arrays.
 */
public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();

}
