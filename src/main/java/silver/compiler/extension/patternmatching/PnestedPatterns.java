/*
 * Models a pattern wrapped in parentheses. It stores the left paren token, an inner pattern and
 * the right paren token as children that are forced on demand. Its unparse result is the inner
 * pattern's unparse wrapped in "(" and ")", and it forwards to the undecorated inner pattern. The
 * attribute tables are static, so every instance shares them, and
 * initProductionAttributeDefinitions fills the synthesized entry. Prodleton rebuilds instances
 * from ASTs after checking the type, the child count and the annotation names, while Factory
 * builds them directly from argument arrays.
 */
package silver.compiler.extension.patternmatching;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnestedPatterns extends NPattern {
/**
 * These child positions match the switch order in getChild: _G_2 is the left paren at 0, p is the
 * inner pattern at 1, and _G_0 is the right paren at 2.
 */
public static final int i__G_2 = 0;
public static final int i_p = 1;
public static final int i__G_0 = 2;

/**
 * Only position 1 carries a nonterminal type name, and the two token positions are null.
 */
public static final String[] childTypes = new String[] {null,
"silver:compiler:extension:patternmatching:Pattern",
null
};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_nestedPatterns;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy forwardInheritedAttributes[]  = new Lazy[num_inh_attrs];

public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];

/**
 * One slot per child, but the static block below gives an array only to index 1, the inner
 * pattern, so entries 0 and 2 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

/**
 * The value -1 is used for all three children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
// getChildInheritedAttributes(1) depends on this array, and it must exist before any attribute
// definitions are stored into it.
childInheritedAttributes[1] = new Lazy[num_inh_attrs];
}

/**
 * This field first holds whatever was passed to the constructor. The getter forces it with
 * Util.demand and writes the result back, so later calls and getChildLazy see the forced value
 * instead of recomputing it.
 */
private Object childLParen;
public final TLParen_t getChild__G_2() {
TLParen_t undecChildLParen = (TLParen_t) Util.demand(childLParen);
childLParen = undecChildLParen;
return undecChildLParen;
}
private Object childP;
public final NPattern getChild_p() {
NPattern undecChildP = (NPattern) Util.demand(childP);
childP = undecChildP;
return undecChildP;
}
private Object childRParen;
public final TRParen_t getChild__G_0() {
TRParen_t undecChildRParen = (TRParen_t) Util.demand(childRParen);
childRParen = undecChildRParen;
return undecChildRParen;
}
/**
 * originInfo is accepted but not kept, and location is handed to the superclass.
 */
public PnestedPatterns(final NOriginInfo originInfo, final Object childLParen, final Object childP, final Object childRParen, final Object location) {
super(location);
this.childLParen = childLParen;
this.childP = childP;
this.childRParen = childRParen;
}
/**
 * This constructor is used by reify, constructDirect and Factory, which all pass a null origin.
 */
public PnestedPatterns(final Object childLParen, final Object childP, final Object childRParen, final Object location) {
this(null, childLParen, childP, childRParen, location);
}

/**
 * This forces the requested child and caches it through its getter. An index outside 0..2 yields
 * null rather than an exception.
 */
public Object getChild(final int index) {
switch (index) {
case 0:return getChild__G_2();
case 1:return getChild_p();
case 2:return getChild__G_0();
default: return null;
}
}
/**
 * This returns the raw stored field, which may still be unevaluated if the matching getChild has
 * not run yet.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0:return childLParen;
case 1:return childP;
case 2:return childRParen;
default: return null;
}
}


public final int getNumberOfChildren() {
return 3;

}
public Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}

static void initProductionAttributeDefinitions() {
// The unparse is computed by decorating child 1, reading its own unparse attribute, and
// concatenating: for an inner unparse of "x", this gives "(" + "x" + ")" = "(x)".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
public final Object eval(final DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return 
new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), new StringCatter(")")));
}
};
}

public Lazy[] getLocalInheritedAttributes(int index) {
return localInheritedAttributes[index];
}

public Lazy[] getChildInheritedAttributes(int index) {
return childInheritedAttributes[index];
}

public boolean hasForward() {
return true;
}
/**
 * The forward is the inner pattern with its decoration stripped, so a parenthesized pattern is
 * rebuilt as just its contents.
 */
public Node evalForward(final DecoratedNode context) {
return (NPattern) context.childDecorated(1).undecorate();
}
public Lazy getForwardInheritedAttributes(int index) {
return forwardInheritedAttributes[index];
}
public Lazy getLocal(int index) {
return localAttributes[index];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(int attrIndex) {
return occurs_local[attrIndex];
}

public String getName() {
return "silver:compiler:extension:patternmatching:nestedPatterns";
}

// Unify each child's runtime type with its declared type
public final TypeRep getType() {
try {
// Each check forces its child through the getter. A failed unify, or any SilverException raised
// while computing the child's type, is rethrown as a TraceException that names that child.
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), Reflection.getType(getChild_p()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e) {
throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
}
try {
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
throw new SilverInternalError("Unification failed.");
}
} catch(SilverException e) {
throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
}
// The result is always the Pattern base type once all three children unify.
return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
}

public final RTTIManager.Prodleton<PnestedPatterns> getProdleton() {
return prodleton;
}

public static final RTTIManager.Prodleton<PnestedPatterns> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PnestedPatterns> {

/**
 * Rebuilds a node from a generic AST, in this order: check the requested type, the child count and
 * the annotation names, then reify each child against its declared type.
 */
public final PnestedPatterns reify(final NAST original, final ConsCell rules, final TypeRep localRT, final NAST[] children, final String[] annoNames, final NAST[] annos) {
assert annoNames.length == annos.length;

// Setup the "indices" of children
int childIndex = 0;


// Check that the type being reified matches the nonterminal we have
TypeRep expectedRT = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
// localRT is unified with Pattern so that a request for any other nonterminal is rejected before
// any child is touched.
if(!TypeRep.unify(localRT, expectedRT)) {
throw new common.exceptions.SilverError("reify is constructing "+localRT.toString()+", but found "+expectedRT.toString()+" production silver:compiler:extension:patternmatching:nestedPatterns AST.");
}

// Check the number of children
if(!(children.length == 3)) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:nestedPatterns expected 3 child(ren), but got " + children.length + ".");
}

// Check the annotations to ensure they could be correct
if(!Arrays.equals(annoNames, new String[] {
"silver:core:location"})) {
throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:nestedPatterns expected " + common.Util.namesToString(new String[] {
"silver:core:location"}, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
}

// List of promises for children and annotations
Object ref_childLParen = null, ref_childP = null, ref_childRParen = null, ref_location = null;

// Child 0 (reifying child references)
try {
// childIndex starts at 0 and goes up after each child, so the three reify calls read children[0],
// children[1] and children[2] in constructor order.
ref_childLParen=Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), children[childIndex]);
} catch(SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "_G_2", 3, childIndex, e);
}
childIndex++;

// Child 1 (reifying child references)
try {
ref_childP=Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), children[childIndex]);
} catch(SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "p", 3, childIndex, e);
}
childIndex++;

// Child 2 (reifying child references)
try {
ref_childRParen=Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), children[childIndex]);
} catch(SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "_G_0", 3, childIndex, e);
}
childIndex++;

// Annotation silver:core:location (reifying annotation references)
try {
// The check above guarantees a single location name, and the assertion ties annos to the same
// length when assertions are enabled, so annos[0] is the location.
ref_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annos[0]);
} catch(SilverException e) {
throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "silver:core:location", e);
}

// Build object
return new PnestedPatterns(ref_childLParen, ref_childP, ref_childRParen, ref_location);

}
/**
 * Unlike reify, this performs no type or count checks. children needs at least three entries and
 * annos at least one, or the array access throws.
 */
public final PnestedPatterns constructDirect(final Object[] children, final Object[] annos) {
int childIndex = 0;

Object child0 = children[childIndex];
childIndex++;
Object child1 = children[childIndex];
childIndex++;
Object child2 = children[childIndex];
childIndex++;

int annoIndex = 0;

Object anno0 = annos[annoIndex];
annoIndex++;


return new PnestedPatterns(child0, child1, child2, anno0);

}

public final String getName() { return "silver:compiler:extension:patternmatching:nestedPatterns"; }

public final RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
return NPattern.nonterminalton;
}

/**
 * This is the production signature: a Pattern built from '(' p::Pattern ')'.
 */
public final String getTypeUnparse() { return "top::Pattern ::= '(' p::Pattern ')' "; }
public final int getChildCount() {
return 3;
}
public final int getAnnoCount() {
return 1;
}
public final String[] getOccursInh() {
return occurs_inh;
}
public final String[] getChildTypes() {
return childTypes;
}
public final Lazy[][] getChildInheritedAttributes() {
return childInheritedAttributes;
}

}

public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
public Factory() {
}
/**
 * Maps positions directly: children 0..2 become the paren, pattern and paren, and annotations[0]
 * becomes the location.
 */
public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PnestedPatterns(children[0], children[1], children[2], annotations[0]);
}
public final AppTypeRep getType() {
// The type is curried: a function of three children plus the named location annotation, applied in
// turn to LParen_t, Pattern, RParen_t and Location, with the final result type Pattern.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
}
public final String toString() {
return "silver:compiler:extension:patternmatching:nestedPatterns";
}
}
}
