/*
 * Defines the someTopDown strategy node, which wraps one child strategy and computes no attributes
 * itself. Its behaviour is given by the forward built in evalForward, Pchoice(s,
 * Psome(someTopDown(s))), which places the child ahead of the recursive part. The recursive copy
 * is built lazily in a thunk. The Prodleton checks an AST's type, its single child and the absence
 * of annotations before reifying that child. The Factory and constructDirect build the node
 * straight from a children array.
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

public final class PsomeTopDown extends NStrategy {
public static final int i_s = 0;
/**
 * Indexed by i_s; the single child has type Strategy.
 */
public static final String[] childTypes = {"silver:rewrite:Strategy", };
/**
 * Drives the size of every local attribute table below, so they hold one slot per local attribute.
 */
public static final int num_local_attrs = silver.rewrite.Init.count_local__ON__silver_rewrite_someTopDown;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; 
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
public static final int[] childInhContextTypeVars = {-1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Gives the only child its own array of num_inh_attrs inherited-attribute slots.
childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
}

/**
 * Starts as the constructor argument, possibly a thunk, and is replaced by the forced node on the
 * first getChild_s call.
 */
private Object child_s;

public PsomeTopDown(final NOriginInfo origin, final Object c_s) {
super();
child_s = c_s;
}

public PsomeTopDown(final Object c_s) {
this(null, c_s);
}

@Override
public final int getNumberOfChildren() {
return 1;
}

public final NStrategy getChild_s() {
 // The forced value is written back, so later getChildLazy calls return the node itself rather
 // than the thunk.
 NStrategy undec_s = (NStrategy) common.Util.demand(child_s);
 child_s = undec_s;
 return undec_s;
}

public Object getChild(final int i) {
switch(i) {
case i_s: return getChild_s();
// Only index 0 exists; other indices return null.
default: return null;
}
}

public Object getChildLazy(final int i) {
switch(i) {
case i_s: return child_s;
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
 * The first Pchoice child is the undecorated s, and the second is a Thunk building Psome around
 * another Thunk that creates a new PsomeTopDown over the same child. The nested node is therefore
 * made only when demanded, never while this forward is built. s is read from the decorated context
 * and undecorated each time, so the copies receive the plain strategy node.
 */
public Node evalForward(final DecoratedNode context)  {return new silver.rewrite.Pchoice(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.Psome(new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new silver.rewrite.PsomeTopDown(Thunk.<NStrategy>transformUndecorate(context.childDecoratedLazy(i_s)));
}}));}}));
 }

public Lazy getForwardInheritedAttributes(final int i) {
return forwardInheritedAttributes[i];
}

public Lazy getLocal(final int i) {
return localAttributes[i];
}

public String getName() {
return "silver:rewrite:someTopDown";
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

public final TypeRep getType() {
try {
	// Forcing the child here means type checking evaluates it. A unification failure becomes an
	// internal error, wrapped with the child and production names.
	if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s())))
		throw new common.exceptions.SilverInternalError("Unification failed.");
} catch (common.exceptions.SilverException se) {
	throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:someTopDown'", se);
}return new BaseTypeRep("silver:rewrite:Strategy");
}

static void initProductionAttributeDefinitions() {
}

public RTTIManager.Prodleton<PsomeTopDown> getProdleton() {
return prodleton;
}

public static final RTTIManager.Prodleton<PsomeTopDown> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PsomeTopDown> {
public Prodleton() {}

public PsomeTopDown reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert annotationNames.length == annotationASTs.length;
TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
// The caller's expected type must unify with Strategy, or the AST is rejected.
if (!TypeRep.unify(resultType, givenType))
	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someTopDown AST.");
if (childASTs.length != 1)
	throw new common.exceptions.SilverError("Production silver:rewrite:someTopDown expected " + 1 + " child(ren), but got " + childASTs.length + ".");
String[] expectedAnnotationNames = new String[0];
// An empty expected-name array means any annotation name given makes the AST invalid.
if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new common.exceptions.SilverError("Production silver:rewrite:someTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
Object c_s = null;
try {
	c_s = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
} catch (common.exceptions.SilverException se) {
	// Reports the production, the child name, the count 1 and index 0 when the child cannot be
	// reified.
	throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someTopDown", "s", 1, 0, se);
}
return new PsomeTopDown(c_s);
}
@Override
public PsomeTopDown constructDirect(Object[] children, Object[] annos) {
int counter;
	counter=0;
// Only children[0] is read, through counter; annos is ignored.
Object c_s = children[counter++];
	counter=0;
return new PsomeTopDown(c_s);
}

public String getName() {
return "silver:rewrite:someTopDown";
}

public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
return nonterminalton;
}

public String getTypeUnparse() {
return "top::Strategy ::= s::Strategy ";
}

public int getChildCount() {
return 1;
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
// Origin context and annotations are not used; the node gets children[0] only.
return new silver.rewrite.PsomeTopDown(children[0]);
}
public final AppTypeRep getType() {
// An arity-1 function type with no named parameters, applied to two Strategy types for the
// parameter and the result.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
}
public final String toString() {
return "silver:rewrite:someTopDown";
}
}
}
