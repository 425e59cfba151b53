/*
 * Represents the concrete syntax `one ( s )` as a StrategyExpr_c tree node that holds four
 * children: the keyword, the two parentheses and the inner strategy s. Each child is stored as
 * given, possibly unevaluated, and is forced on first access; the forced value then replaces the
 * stored one. The attribute tables are static and shared by every instance, and
 * initProductionAttributeDefinitions fills in the unparse, ast and child givenGenName equations,
 * so it has to run before any node is decorated. The nested Prodleton rebuilds a node from a
 * reflected AST, checking its type, arity and annotations, and Factory builds one from plain
 * positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final  class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 extends NStrategyExpr_c
 {
/**
 * Child indices in source order: keyword 0, left paren 1, s 2, right paren 3. The _G_ suffixes
 * count down from the right, so _G_3 is the leftmost child.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_s = 2;
public static final int i__G_0 = 3;
/**
 * Only index 2 names a nonterminal type. The terminal children have null here.
 */
public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Only slot 2 gets an inherited-attribute table because s is the only nonterminal child. Slots 0,
 * 1 and 3 stay null, so getChildInheritedAttributes returns null for them.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
static { childInheritedAttributes[2] = new Lazy[num_inh_attrs]; }
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either an unevaluated value or its forced result. The getters below
 * overwrite it with the result.
 */
private Object child_oneKeyword;
private Object child_lparen;
private Object child_s;
private Object child_rparen;
/**
 * The origin argument is accepted but not stored. Only location is passed up to the superclass.
 */
public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final NOriginInfo origin, final Object oneKeyword, final Object lparen, final Object s, final Object rparen, final Object location)
 {
super(location);

this.child_oneKeyword = oneKeyword;
this.child_lparen = lparen;
this.child_s = s;
this.child_rparen = rparen;
}




/**
 * Same as the full constructor, with a null origin.
 */
public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(final Object oneKeyword, final Object lparen, final Object s, final Object rparen, final Object location)
 {
this(null, oneKeyword, lparen, s, rparen, location);
}

/**
 * Util.demand forces the stored child and the result is written back, so later calls skip
 * evaluation. A value of the wrong runtime type fails at the cast.
 */
public final TOne_t getChild__G_3()
 {
TOne_t result = (TOne_t)Util.demand(child_oneKeyword);
child_oneKeyword = result;
return result;
 }
public final TLParen_t getChild__G_2()
 {
TLParen_t result = (TLParen_t)Util.demand(child_lparen);
child_lparen = result;
return result;
 }
public final NStrategyExpr_c getChild_s()
 {
NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_s);
child_s = result;
return result;
 }
public final TRParen_t getChild__G_0()
 {
TRParen_t result = (TRParen_t)Util.demand(child_rparen);
child_rparen = result;
return result;
 }

/**
 * Forces the child at the given index. Any index outside 0 to 3 yields null rather than an
 * exception.
 */
public Object getChild(final int i) {
switch(i)
 {
case 0:  return this.getChild__G_3();
case 1:  return this.getChild__G_2();
case 2:  return this.getChild_s();
case 3:  return this.getChild__G_0();
default: return null;
}
}
/**
 * Returns the stored object without forcing it, so the caller may receive either an unevaluated
 * value or an already forced child.
 */
public Object getChildLazy(final int i) {
switch(i)
 {
case 0:  return this.child_oneKeyword;
case 1:  return this.child_lparen;
case 2:  return this.child_s;
case 3:  return this.child_rparen;
default: return null;
}
}

public final int getNumberOfChildren()
 {
return 4;
}

public Lazy getSynthesized(final int i) {
return this.synthesizedAttributes[i];
}

public Lazy[] getLocalInheritedAttributes(final int i) {
return this.localInheritedAttributes[i];
}

public Lazy[] getChildInheritedAttributes(final int i) {
return this.childInheritedAttributes[i];
}


/**
 * The production defines its attributes directly and does not forward, so evalForward is never
 * expected to be reached.
 */
public boolean hasForward()
 {
return false;
}

public  Node evalForward(final DecoratedNode context)
 {
throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int i) {
return this.forwardInheritedAttributes[i];
}


public Lazy getLocal(final int i) {
return this.localAttributes[i];
}

public final int getNumberOfLocalAttrs() { return this.num_local_attrs; }
public final String getNameOfLocalAttr(int i) { return this.occurs_local[i]; }


public  String getName()
 {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0";
}

/**
 * Forces all four children and unifies each with its declared type. A failed unification raises
 * SilverInternalError, and that error is wrapped in a TraceException naming the child. The result
 * does not depend on the children.
 */
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:One_t"), Reflection.getType(this.getChild__G_3()))) {
	throw new SilverInternalError("Unification failed.");
}
} catch(SilverException se) {
	throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'",se);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
	throw new SilverInternalError("Unification failed.");
}
} catch(SilverException se) {
	throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'",se);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
	throw new SilverInternalError("Unification failed.");
}
} catch(SilverException se) {
	throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'",se);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
	throw new SilverInternalError("Unification failed.");
}
} catch(SilverException se) {
	throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0'",se);
}
return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
}

/**
 * Static setup that fills the shared equation tables. It is keyed by attribute indices from Init.
 */
static void initProductionAttributeDefinitions() {
// unparse wraps the child's unparse in the keyword and parentheses. For example, a child unparse
// of "id" gives "one(id)".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
return new StringCatter(new StringCatter("one("), new StringCatter((common.StringCatter)(context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
}};
// ast builds a PoneTraversal from the child's ast and this node's givenGenName, both passed
// lazily, and from a thunk for the location. The thunk applies Pnew to the decorated context,
// casts the result to Alocation and reads its location annotation, but only when that value is
// demanded.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
return new PoneTraversal(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }})); }};
// Gives s this node's givenGenName with "_one_arg" appended through the String semigroup. A parent
// name "x" becomes "x_one_arg", and a nested one(one(...)) gives "x_one_arg_one_arg", which keeps
// generated names distinct per nesting level.
childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) { OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_one_arg")}, null); }};
}

/**
 * Runtime type information for this production, used by reflection to reify and construct nodes.
 */
public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0>
 {
@Override
public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
// Checked only when Java assertions are enabled. Each annotation name must pair with one AST.
assert annotationNames.length == annotationASTs.length;
// Location is the only annotation, so its AST sits at position 0.
int i_location = 0;
TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
// The requested type must unify with StrategyExpr_c, otherwise the reflected AST cannot build this
// production.
if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 AST."); }
// Exactly four child ASTs are accepted, matching the child indices above.
if(childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 expected 4 child(ren), but got " + childASTs.length + "."); }
final String[] expectedAnnotationNames = {"silver:core:location"};
// Arrays.equals requires exactly the one name "silver:core:location". An extra, missing or renamed
// annotation is rejected before any child is reified.
if(! Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
Object oneKeyword = null;
// Children are reified in order, each against its declared type. A failure is rethrown with the
// child's name, the child count 4 and its index, so errors point to a specific child.
try { oneKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:One_t"), childASTs[0]); } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_3", 4, 0, se); }
Object lparen = null;
try { lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]); } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_2", 4, 1, se); }
Object s = null;
try { s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]); } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "s", 4, 2, se); }
Object rparen = null;
try { rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]); } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "_G_0", 4, 3, se); }
Object location = null;
// A failure here is reported as an annotation error rather than a child error.
try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i_location]); } catch(SilverException se) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0", "silver:core:location", se); }
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(oneKeyword, lparen, s, rparen, location);
}

/**
 * Takes children positionally from indices 0 to 3 and the location from annotation index 0. The
 * counter is reset to 0 before reading annotations. Extra elements are ignored, and shorter arrays
 * throw when indexed.
 */
public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 constructDirect(final Object[] children, final Object[] annos)
 {
int counter = 0;
Object oneKeyword = children[counter];
counter++;
Object lparen = children[counter];
counter++;
Object s = children[counter];
counter++;
Object rparen = children[counter];
counter++;
counter = 0;
Object location = annos[counter];
counter++;
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(oneKeyword, lparen, s, rparen, location);
}

public  String getName()
 {
return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0";
}

public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
return NStrategyExpr_c.nonterminalton;
}
public String getTypeUnparse() {
// Signature text for the production as shown to users, listing the keyword, the parentheses and
// the typed child s.
return " => top::StrategyExpr_c ::= 'one' '(' s::StrategyExpr_c ')' ";
}
public int getChildCount() {
return 4;
}
/**
 * Matches the single location annotation checked in reify.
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

public Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}

}
public  RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0>
 getProdleton() {
return prodleton;
}
public final static 
RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0> prodleton = new Prodleton();
/**
 * Single shared factory that builds nodes of this production from positional arrays.
 */
public final static NodeFactory<NStrategyExpr_c> factory = new Factory();
public final static class Factory extends NodeFactory<NStrategyExpr_c> {
/**
 * The origin context is ignored. Children are taken from indices 0 to 3 and the location from
 * annotation 0.
 */
public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(children[0], children[1], children[2], children[3], annotations[0]);
}

public final AppTypeRep getType() {
// Curried function type: FunctionTypeRep takes four positional parameters plus the named location
// annotation. The nested AppTypeRep applies One_t, LParen_t, StrategyExpr_c, RParen_t and Location
// in that order, and the final argument, StrategyExpr_c, is the result type.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:One_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
}

public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0"; }
}
}
