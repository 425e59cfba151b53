/*
 * Builds the declaration record for a monoid collection attribute as a tree node. It has five
 * children (the attribute's full name, a list of bound type variables, its type, an empty-value
 * expression and an append operation) and two annotations, source grammar and source location.
 * Children are stored unevaluated and forced on first access by the typed getters, which then
 * cache the forced value in the field. Attribute equations live in shared static tables filled by
 * initProductionAttributeDefinitions, and getSynthesized looks them up by key with a DecoratedNode
 * as context. Prodleton rebuilds instances from reflected ASTs or raw arrays, Factory builds them
 * from argument arrays, and the node never forwards.
 */
package silver.compiler.extension.autoattr;

import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;

public final class PmonoidDcl extends silver.compiler.definition.env.NAttributeDclInfo {
  /**
   * Child slot indices, matching the constructor argument order and the cases of getChild and
   * getChildLazy, from fn at 0 through append at 4.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  public static final int i_empty = 3;
  public static final int i_append = 4;
  /**
   * Type names per child index. fn (a String) and bound (a list of TyVar) have null entries, and
   * the static block below gives them no inherited-attribute array; only the three
   * nonterminal-typed children get one.
   */
  public static final String[] childTypes = {
    null,
    null,
    "silver:compiler:definition:type:Type",
    "silver:compiler:definition:core:Expr",
    "silver:compiler:modification:collection:Operation"
  }
;
  /**
   * Local attribute count comes from this package's Init registry, and occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars are all sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_monoidDcl;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
  /**
   * One equation slot per synthesized attribute key of the nonterminal, shared by every instance.
   * A slot stays null until initProductionAttributeDefinitions assigns it, and any key it never
   * assigns stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * Outer index is the child index 0 to 4. Only slots 2, 3 and 4 get inner arrays, so
   * getChildInheritedAttributes returns null for 0 and 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [5][];
  static
  {
    // Each inner array is sized by the inherited-attribute count of that child's own nonterminal,
    // so that nonterminal's keys index it directly.
    childInheritedAttributes[2] = new Lazy [silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy [silver.compiler.definition.core.NExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy [silver.compiler.modification.collection.NOperation.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmonoidDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{
    -1,
    -1,
    -1,
    -1,
    -1
  }
;
  public static final int[] localInhContextTypeVars = new int[PmonoidDcl.num_local_attrs];
  /**
   * Each child field holds either the value as passed in, possibly unevaluated, or the forced
   * result once its getter has run, because the getter overwrites the field.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  private Object child_empty;
  private Object child_append;
  public static final RTTIManager.Prodleton<PmonoidDcl> prodleton = new Prodleton();
  public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();

/**
 * The annotations go to the superclass, and the five children are kept exactly as given without
 * being forced. Construction stays cheap, and an error inside a child surfaces only when that
 * child is demanded.
 */
public PmonoidDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
  super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  
  this.child_fn = c_fn;
  this.child_bound = c_bound;
  this.child_ty = c_ty;
  this.child_empty = c_empty;
  this.child_append = c_append;
  
}
/**
 * Delegates to the primary constructor with a null origin.
 */
public PmonoidDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object c_empty, final Object c_append, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
  this(null, c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

/**
 * Forces fn through Util.demand and casts it to StringCatter. Writing the result back means later
 * calls skip the demand step, and the cast fails if the child evaluates to some other class.
 */
public final common.StringCatter getChild_fn() {
  final common.StringCatter result = (common.StringCatter)common.Util.demand(child_fn);
  child_fn = result;
  return result;
}

/**
 * Same force-and-cache pattern for bound, whose value is read as a ConsCell list.
 */
public final common.ConsCell getChild_bound() {
  final common.ConsCell result = (common.ConsCell)common.Util.demand(child_bound);
  child_bound = result;
  return result;
}

public final silver.compiler.definition.type.NType getChild_ty() {
  final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_ty);
  child_ty = result;
  return result;
}

public final silver.compiler.definition.core.NExpr getChild_empty() {
  final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_empty);
  child_empty = result;
  return result;
}

public final silver.compiler.modification.collection.NOperation getChild_append() {
  final silver.compiler.modification.collection.NOperation result = (silver.compiler.modification.collection.NOperation)common.Util.demand(child_append);
  child_append = result;
  return result;
}

/**
 * Strict access by index: each case goes through the typed getter, so the child is forced and
 * cached. Indices outside 0 to 4 yield null rather than an exception.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
  case 0:
    return this.getChild_fn();
  case 1:
    return this.getChild_bound();
  case 2:
    return this.getChild_ty();
  case 3:
    return this.getChild_empty();
  case 4:
    return this.getChild_append();
  default:
    return null;
  }}

/**
 * Returns the raw field without forcing. That is the original unevaluated value or, if the typed
 * getter already ran, the cached result; indices outside 0 to 4 give null.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case 0:
    return this.child_fn;
  case 1:
    return this.child_bound;
  case 2:
    return this.child_ty;
  case 3:
    return this.child_empty;
  case 4:
    return this.child_append;
  default:
    return null;
  }}

@Override
public final int getNumberOfChildren() {
  return 5;
}

/**
 * Reads the shared equation for an attribute key. Gives null for keys this production assigns no
 * equation to, and an out-of-range key throws an array index exception.
 */
@Override
public common.Lazy getSynthesized(final int key) {
  return synthesizedAttributes[key];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
/**
 * This production declares no forward, so evalForward only throws and callers must check
 * hasForward before calling it.
 */
@Override
public boolean hasForward() {
  return false;
  }

@Override
public common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
}
@Override
public common.Lazy getForwardInheritedAttributes(final int key) {
  return forwardInheritedAttributes[key];
}
@Override
public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  // Reads the static count through the instance, so every node reports the same value.
  return this.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
  return this.occurs_local[i];
}
@Override
public String getName() {
  return "silver:compiler:extension:autoattr:monoidDcl";
}

/**
 * Checks each forced child's reflected type against its declared type, in the order fn, bound, ty,
 * empty, append, then reports the fixed type AttributeDclInfo. Calling it therefore forces all
 * five children. A failed unification throws SilverInternalError, which the matching catch wraps
 * in a TraceException naming the child; for example, a bound child that is not a list of TyVar is
 * reported as 'bound'.
 */
@Override
public final common.TypeRep getType() {
try
{
  if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
}
catch(final common.exceptions.SilverException e)
{
  throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
}
try
{
  // The expected type is the list constructor applied to TyVar, the same shape that reify uses for
  // this child.
  if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound()))) throw new common.exceptions.SilverInternalError("Unification failed.");
}
catch(final common.exceptions.SilverException e)
{
  throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
}
try
{
  if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) throw new common.exceptions.SilverInternalError("Unification failed.");
}
catch(final common.exceptions.SilverException e)
{
  throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
}
try
{
  if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_empty()))) throw new common.exceptions.SilverInternalError("Unification failed.");
}
catch(final common.exceptions.SilverException e)
{
  throw new common.exceptions.TraceException("While constructing type of child 'empty' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
}
try
{
  if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), common.Reflection.getType(this.getChild_append()))) throw new common.exceptions.SilverInternalError("Unification failed.");
}
catch(final common.exceptions.SilverException e)
{
  throw new common.exceptions.TraceException("While constructing type of child 'append' of production 'silver:compiler:extension:autoattr:monoidDcl'", e);
}

  return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");}

/**
 * Installs the equations for the synthesized attributes this production defines into the shared
 * static table. It must run before any instance is queried, or getSynthesized returns null for
 * these keys. Each equation reads children through the DecoratedNode context given at evaluation
 * time, not through instance fields.
 */
static final void initProductionAttributeDefinitions() {
  synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // The full name is child 0 taken as is, with no decoration, since it is a plain string.
  return context.childAsIs(0);
  }};
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // The type scheme pairs the bound variables with the undecorated ty child. Both are fetched
  // through the lazy child accessors, not the strict ones.
  return new silver.compiler.definition.type.PpolyType(
  	context.childAsIsLazy(1),
  	common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
  }};
synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // This declaration always reports itself as synthesized.
  return Boolean.TRUE;
  }};
synthesizedAttributes[Init.silver_compiler_extension_autoattr_emptyVal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Obtains child 3 decorated through the context, then undecorates it, so the equation returns a
  // plain Expr node rather than the decorated one.
  return (silver.compiler.definition.core.NExpr)(((common.DecoratedNode)(context.childDecorated(3))).undecorate());
  }};
synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Same decorate-then-undecorate step for the Operation in child 4.
  return (silver.compiler.modification.collection.NOperation)(((common.DecoratedNode)(context.childDecorated(4))).undecorate());
  }};
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // The decorated-access handler is returned as a function value built from
  // synDecoratedAccessHandler's factory, not as an applied node.
  return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
  }};
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Undecorated access is handed to accessBounceDecorate, with the same decorated handler supplied
  // as its argument 0 inside a Thunk.
  return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {
  	new common.Thunk<Object>(
  		new common.Thunk.Evaluable<Object>() {
  			public final Object eval() {
  				return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
  			}
  		}
  	)
  });
  }};
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // A plain definition of this attribute dispatches to a four-argument function that produces an
  // errorAttributeDef. As getType below states, its arguments are, in order, the decorated
  // left-hand side, the decorated attribute occurrence, the expression and the location.
  return new common.NodeFactory<silver.compiler.definition.core.NProductionStmt>() {public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] lambda_79129_args, final Object[] namedArgs) {
    // The error list holds a single err placed at argument 3, the location. Its message is the
    // attribute name from argument 1 followed by fixed text, and all four arguments are then
    // passed through unchanged. For example, an attribute named foo yields a message starting with
    // foo and then telling the user to use ':=' or '<-', not '='.
    return new silver.compiler.definition.core.PerrorAttributeDef(
    	new common.Thunk<Object>(
    		new common.Thunk.Evaluable<Object>() {
    			public final Object eval() {
    				return silver.core.Pcons.invoke(originCtx,
    					new common.Thunk<Object>(
    						new common.Thunk.Evaluable<Object>() {
    							public final Object eval() {
    								return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), common.Util.demandIndex(lambda_79129_args, 3),
    									new common.Thunk<Object>(
    										new common.Thunk.Evaluable<Object>() {
    											public final Object eval() {
    												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
    													new common.Thunk<Object>(
    														new common.Thunk.Evaluable<Object>() {
    															public final Object eval() {
    																// Argument 1 must already be a DecoratedNode, and
    																// its name attribute is read as a QNameAttrOccur
    																// synthesized value.
    																return ((common.DecoratedNode)common.Util.demandIndex(lambda_79129_args, 1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
    															}
    														}
    													),
    													new common.StringCatter(" is a monoid collection attribute, and you must use \':=\' or \'\u003c-\', not \'=\'.")
    												}, null);
    											}
    										}
    									)
    								);
    							}
    						}
    					),
    					common.ConsCell.nil
    				);
    			}
    		}
    	),
    	common.Util.demandIndex(lambda_79129_args, 0),
    	common.Util.demandIndex(lambda_79129_args, 1),
    	common.Util.demandIndex(lambda_79129_args, 2),
    	common.Util.demandIndex(lambda_79129_args, 3)
    );
  }
  
  public final common.TypeRep getType() {
    // Applies a four-argument function type to Decorated DefLHS, Decorated QNameAttrOccur, Expr
    // and Location in turn, and then to the result type ProductionStmt.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
  }
  
  public final String toString() {
    return "lambda at silver:compiler:extension:autoattr:DclInfo.sv:49:4";
  }};
  }};
synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Base collection definitions dispatch to the synthesized collection base-definition production.
  return silver.compiler.modification.collection.PsynBaseColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
  }};
synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Append collection definitions dispatch to the synthesized collection append-definition
  // production.
  return silver.compiler.modification.collection.PsynAppendColAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
  }};
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Occurs-on declarations use the default attribution handler.
  return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
  }};
synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  
  final common.OriginContext originCtx = context.originCtx;
  // Propagation dispatches to propagateMonoid from this same package.
  return PpropagateMonoid.factory.invokeNamedPartial(new int[] {0}, null, null);
  }};
}

/**
 * Reflection support. It rebuilds a node from an AST after checking the requested result type, the
 * child count and the exact annotation names, and it reports the production's signature and child
 * metadata.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PmonoidDcl> {
@Override
public PmonoidDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
// The assertion runs only when assertions are enabled, while the explicit checks below always run.
assert(annotationNames.length == annotationASTs.length);
  final int ia_silver_compiler_definition_env_sourceGrammar = 0;
  final int ia_silver_compiler_definition_env_sourceLocation = 1;
  
  final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  // Rejects a request for any other nonterminal; for example, asking this AST for an Expr fails to
  // unify with AttributeDclInfo and raises SilverError.
  if (!common.TypeRep.unify(resultType, givenType))
    throw new common.exceptions.SilverError
      ("reify is constructing " + resultType.toString() + ", but " +
       "found " + givenType.toString() + " production " + this.getName() + " AST.");
  if (childASTs.length != 5)
    throw new common.exceptions.SilverError
      ("Production " + this.getName() + " expected 5 child(ren), but got " + childASTs.length + ".");
  // Annotation names must match exactly and in this order, because the reify calls below read
  // annotationASTs[0] as sourceGrammar and annotationASTs[1] as sourceLocation.
  if (!java.util.Arrays.equals(annotationNames, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}))
    throw new common.exceptions.SilverError
      ("Production " + this.getName() + " expected " + common.Util.namesToString(new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}, "no") + " annotation(s), but got " + 
       common.Util.namesToString(annotationNames, "none") + ".");
  
    Object c_fn = null;
    Object c_bound = null;
    Object c_ty = null;
    Object c_empty = null;
    Object c_append = null;
    Object a_silver_compiler_definition_env_sourceGrammar = null;
    Object a_silver_compiler_definition_env_sourceLocation = null;
  // Each child is reified against its declared type in index order. The first failure is rethrown
  // with the child's name, its index and the total of five, which stops the remaining children.
  try {
    c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "fn", 5, 0, trace);
  }
  try {
    c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "bound", 5, 1, trace);
  }
  try {
    c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "ty", 5, 2, trace);
  }
  try {
    c_empty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "empty", 5, 3, trace);
  }
  try {
    c_append = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:collection:Operation"), childASTs[4]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "append", 5, 4, trace);
  }
  try {
    a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceGrammar", trace);
  }
  try {
    a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
  } catch (common.exceptions.SilverException trace) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:monoidDcl", "silver:compiler:definition:env:sourceLocation", trace);
  }
  
  return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

@Override
public PmonoidDcl constructDirect(final Object[] children, final Object[] annos) {
  {
    int counter = 0;
    final Object c_fn = children[counter];
    ++counter;
    final Object c_bound = children[counter];
    ++counter;
    final Object c_ty = children[counter];
    ++counter;
    final Object c_empty = children[counter];
    ++counter;
    final Object c_append = children[counter];
    ++counter;
    counter = 0;
    final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
    ++counter;
    final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
    ++counter;
    return new PmonoidDcl(c_fn, c_bound, c_ty, c_empty, c_append, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
}

@Override
public String getName() {
  return "silver:compiler:extension:autoattr:monoidDcl";
}

@Override
public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
  return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
}

/**
 * Production signature in source form, listing the children in the same order as the constructor.
 */
@Override
public String getTypeUnparse() {
  return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type empty::Expr append::Operation ";
}

@Override
public int getChildCount() {
  return 5;
}

@Override
public int getAnnoCount() {
  return 2;
}

/**
 * occurs_inh is not declared in this class and is resolved from the nonterminal superclass.
 */
@Override
public String[] getOccursInh() {
  return PmonoidDcl.occurs_inh;
}

@Override
public String[] getChildTypes() {
  return PmonoidDcl.childTypes;
}

@Override
public common.Lazy[][] getChildInheritedAttributes() {
  return PmonoidDcl.childInheritedAttributes;
}
}

@Override
public common.RTTIManager.Prodleton<PmonoidDcl> getProdleton() {
  return prodleton;
}

/**
 * Positional construction: children[0] to children[4] and annotations[0] to annotations[1] map
 * directly onto the constructor parameters.
 */
public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
public Factory() {}
@Override
public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PmonoidDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
}
@Override
public final common.AppTypeRep getType() {
  // Applies a five-argument function type with named annotations sourceGrammar and sourceLocation
  // to String, [TyVar], Type, Expr and Operation, then to the annotation types String and
  // Location, and finally to the result AttributeDclInfo.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
}
@Override
public final String toString() {
return "silver:compiler:extension:autoattr:monoidDcl";
}
}
}
