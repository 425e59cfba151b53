/*
 * Defines the someDownUp strategy node with two child strategies, s1 and s2, and no attribute
 * equations of its own. Its meaning comes entirely from the forward built in evalForward,
 * Pchoice(Pchoice(s1, Psome(someDownUp(s1, s2))), s2). In that tree s1 comes first, the recursive
 * part sits in the middle, and s2 comes last. The Prodleton reifies the node from an AST by
 * checking the type, the child count of 2 and the absence of annotations, then reifying each child
 * in turn. The Factory and constructDirect take the two children positionally from an array, and
 * the static attribute tables are shared across all instances.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeDownUp extends NStrategy {
public static final int i_s1 = 0;
public static final int i_s2 = 1;
/**
 * Entries line up with i_s1 and i_s2; both children are strategies.
 */
public static final String[] childTypes = {"silver:rewrite:Strategy", "silver:rewrite:Strategy", };
/**
 * Sizes the local tables below; the count is defined in the package Init class.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_someDownUp;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; 
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
public static final int[] childInhContextTypeVars = {-1, -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// One inherited-attribute array per child is allocated here, so both indices 0 and 1 must be
// filled before any child attribute is looked up.
childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs];
childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs];
}

/**
 * Each child field first holds whatever was passed to the constructor, possibly a thunk, and later
 * holds the forced NStrategy once its getter runs.
 */
private Object child_s1;
private Object child_s2;

public PsomeDownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
super();
child_s1 = c_s1;
child_s2 = c_s2;
}

public PsomeDownUp(final Object c_s1, final Object c_s2) {
this(null, c_s1, c_s2);
}

@Override
public final int getNumberOfChildren() {
return 2;
}

public final NStrategy getChild_s1() {
 // demand forces the stored value, and storing it back caches it, so the child is evaluated at
 // most once through this getter.
 NStrategy undec_s1 = (NStrategy) common.Util.demand(child_s1);
 child_s1 = undec_s1;
 return undec_s1;
}

public final NStrategy getChild_s2() {
 // Same caching as for s1, kept separate so that forcing one child never forces the other.
 NStrategy undec_s2 = (NStrategy) common.Util.demand(child_s2);
 child_s2 = undec_s2;
 return undec_s2;
}

public Object getChild(final int i) {
switch(i) {
case i_s1: return getChild_s1();
case i_s2: return getChild_s2();
// Indices outside 0 and 1 give null.
default: return null;
}
}

public Object getChildLazy(final int i) {
switch(i) {
// Returns the raw field without forcing it, which is the forced node only if getChild_s1 has
// already run.
case i_s1: return child_s1;
case i_s2: return child_s2;
default: return null;
}
}

public Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}

public Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}

public Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
public boolean hasForward() {
return true;
}

/**
 * The outer Pchoice takes a Thunk for its first child and s2 as its second. That Thunk builds an
 * inner Pchoice of s1 and a further Thunk yielding Psome over a new PsomeDownUp(s1, s2). This
 * gives the shape Pchoice(Pchoice(s1, Psome(someDownUp(s1, s2))), s2), and the nested copy is
 * built only when that position is demanded. Every child reference is taken from the decorated
 * context and undecorated before use.
 */
public Node evalForward(final DecoratedNode context)  {return new silver.rewrite.Pchoice(new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.Pchoice(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s1)), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.Psome(new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.PsomeDownUp(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s1)), Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s2)));
}}));}}));}}), Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s2)));
 }

public Lazy getForwardInheritedAttributes(final int i) {
return forwardInheritedAttributes[i];
}

public Lazy getLocal(final int i) {
return localAttributes[i];
}

public String getName() {
return "silver:rewrite:someDownUp";
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

public final TypeRep getType() {
try {
	// Children are checked in order s1 then s2, and each check forces its child. A failure on s1
	// throws before s2 is forced, and the trace names the child that failed.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1())))
		throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException se) {
	throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:someDownUp'", se);
}
try {
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2())))
		throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException se) {
	throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:someDownUp'", se);
}return new BaseTypeRep("silver:rewrite:Strategy");
}

static void initProductionAttributeDefinitions() {
}

public RTTIManager.Prodleton<PsomeDownUp> getProdleton() {
return prodleton;
}

public static final RTTIManager.Prodleton<PsomeDownUp> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PsomeDownUp> {
public Prodleton() {}

public PsomeDownUp reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
// Rejects the AST unless the expected result type unifies with Strategy.
if (!TypeRep.unify(resultType, givenType))
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someDownUp AST.");
// Exactly two child ASTs are required, mapped by position to s1 and s2.
if (childASTs.length != 2)
	throw new common.exceptions.SilverError("Production silver:rewrite:someDownUp expected " + 2 + " child(ren), but got " + childASTs.length + ".");
String[] expectedAnnotationNames = new String[0];
if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new common.exceptions.SilverError("Production silver:rewrite:someDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
Object c_s1 = null;
Object c_s2;
try {
	c_s1 = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
	c_s2 = null;
} catch (common.exceptions.SilverException se) {
	// The trace gives the production, the child name, the child count 2 and index 0; the s2
	// handler below reports index 1.
	throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someDownUp", "s1", 2, 0, se);
}
try {
	// s2 is reified only after s1 succeeded, since a failure on s1 has already thrown.
	c_s2 = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
} catch (common.exceptions.SilverException se) {
	throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someDownUp", "s2", 2, 1, se);
}
return new PsomeDownUp(c_s1, c_s2);
}
@Override
public PsomeDownUp constructDirect(Object[] children, Object[] annos) {
int counter;
	counter=0;
// Each counter++ takes the next child in order, so children[0] becomes s1 and children[1] becomes
// s2.
Object c_s1 = children[counter++];
Object c_s2 = children[counter++];
	counter=0;
return new PsomeDownUp(c_s1, c_s2);
}

public String getName() {
return "silver:rewrite:someDownUp";
}

public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
return nonterminalton;
}

public String getTypeUnparse() {
return "top::Strategy ::= s1::Strategy s2::Strategy ";
}

public int getChildCount() {
return 2;
}

public int getAnnoCount() {
return 0;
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

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
@Override
public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Positional like constructDirect; origin context and annotations are not passed to the node.
return new silver.rewrite.PsomeDownUp(children[0], children[1]);
}
public final AppTypeRep getType() {
// An arity-2 function type with no named parameters, applied to three Strategy types covering both
// parameters and the result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
}
public final String toString() {
return "silver:rewrite:someDownUp";
}
}
}
