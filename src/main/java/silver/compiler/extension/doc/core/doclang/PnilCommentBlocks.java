/*
 * Builds the empty-list case of the DclCommentStrictBlocks nonterminal: a node with no children
 * and a single location annotation. Attribute equations live in static arrays shared by all
 * instances and are looked up by integer index through the getter overrides.
 * initProductionAttributeDefinitions fills three synthesized slots, each yielding an empty list;
 * until it runs, those slots hold null. Nodes are made by the constructors, by Factory from an
 * annotation array, or by Prodleton, which first checks the requested type, the child count and
 * the annotation names of an AST before reifying the location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.ConsCell;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilCommentBlocks extends NDclCommentStrictBlocks {
	/**
	 * Empty because the production has no children, matching getNumberOfChildren and getChildCount
	 * returning 0.
	 */
	public static final String[] childTypes = 
	{
	 };
	/**
	 * Comes from the shared Init counts and sizes every per-local table below, so those tables
	 * stay aligned by index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_nilCommentBlocks;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized from the parent nonterminal's counts so any attribute index of DclCommentStrictBlocks
	 * is in range; this class assigns none of these forward slots.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentStrictBlocks.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentStrictBlocks.num_syn_attrs];

	/**
	 * Zero-length outer array, so getChildInheritedAttributes with any key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * The origin argument is ignored; only location reaches the superclass.
 */
public PnilCommentBlocks(final NOriginInfo origin, final Object location) {
super(location);
	
}
public PnilCommentBlocks(final Object location) {
	this(null, location);
}
/**
 * The switch has no cases, so every index falls through to null, as does getChildLazy.
 */
public final Object getChild(final int index) {
switch(index) {
}
return null;
}
public final Object getChildLazy(final int index) {
switch(index) {
}
return null;
}
public final int getNumberOfChildren() {
	return 0;
}
@Override
public final common.Lazy getSynthesized(final int index) {
	// Yields null for any slot that initProductionAttributeDefinitions did not fill.
	return synthesizedAttributes[index];
}
@Override
public final common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public final common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public final boolean hasForward() {
// With no forward, evalForward is only reached if this flag is contradicted, hence the internal
// error there.
return false;
}
@Override
public final common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks erroneously claimed to forward");
}
@Override
public final common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
@Override
public final common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public final String getName() {
	return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
}
@Override
public final common.TypeRep getType() {
	return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
}
/**
 * Installs lazy equations for otherBlocks, paramBlocks and configArgs; originCtx is read in each
 * but not used in the result.
 */
static void initProductionAttributeDefinitions() {
/* aspect production silver:compiler:extension:doc:core:doclang:nilCommentBlocks */
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
/* silver:compiler:extension:doc:core:doclang:nilCommentBlocks.silver_compiler_extension_doc_core_doclang_otherBlocks */
common.OriginContext originCtx = context.originCtx;
// An empty block list contributes no other blocks, and likewise no parameter blocks or config
// arguments below.
return ConsCell.nil;
}};

/* aspect production silver:compiler:extension:doc:core:doclang:nilCommentBlocks */
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
/* silver:compiler:extension:doc:core:doclang:nilCommentBlocks.silver_compiler_extension_doc_core_doclang_paramBlocks */
common.OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}};

/* aspect production silver:compiler:extension:doc:core:doclang:nilCommentBlocks */
synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
/* silver:compiler:extension:doc:core:doclang:nilCommentBlocks.silver_compiler_extension_doc_core_doclang_configArgs */
common.OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}};

}




public static final common.RTTIManager.Prodleton<PnilCommentBlocks> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PnilCommentBlocks> {
@Override
public final PnilCommentBlocks reify(
	final NAST origAST,
	final common.ConsCell rules,
	final common.TypeRep resultType,
	final NAST[] childASTs,
	final String[] annotationNames,
	final NAST[] annotationASTs
) {
	// Checked only when JVM assertions are enabled; the annotation name check below still runs
	// either way.
	assert annotationNames.length == annotationASTs.length;
	int locationIndex = 0;
	
	// Initialize the expected type, and check that we were given an expected type that unifies
	common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
	// A result type that cannot unify with DclCommentStrictBlocks aborts reification with a
	// SilverError.
	if (!common.TypeRep.unify(resultType, givenType))
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:nilCommentBlocks AST.");
	
	// Check we've got the right number of children
	if (childASTs.length != 0)
		throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks expected 0 child(ren), but got " + childASTs.length + ".");
	// Check we've got the right number of annotations
	String[] expectedAnnotationNames = {"silver:core:location"};
	// Order and count must match exactly, so e.g. an empty annotationNames array, or one with an
	// extra name, is rejected.
	if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	
	// Reify the "body"...
	Object location = null;
	// Non-forward-ref version...
	try {
		// The single annotation AST is reified as silver:core:Location; any failure is rethrown
		// with the production and annotation names for tracing.
		location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:nilCommentBlocks", "silver:core:location", e);
	}
	
	// Construct the node.
	return new PnilCommentBlocks(location);
}
@Override
public final PnilCommentBlocks constructDirect(
	Object[] children,
	Object[] annos
) {
	// Children are ignored; annos is read positionally, with slot 0 holding location.
	int counter = 0;
	counter = 0;
	final Object location = annos[counter];
	counter++;
	return new PnilCommentBlocks(location);
}
@Override
public final String getName() {
	return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
}
@Override
public final common.RTTIManager.Nonterminalton<NDclCommentStrictBlocks> getNonterminalton() {
	return NDclCommentStrictBlocks.nonterminalton;
}
@Override
public final String getTypeUnparse() {
	// Nothing follows ::= because the production takes no children.
	return "top::DclCommentStrictBlocks ::= ";
}
@Override
public final int getChildCount() {
	return 0;
}
@Override
public final int getAnnoCount() {
	// One annotation, location, in agreement with the name check in reify.
	return 1;
}
@Override
public final String[] getOccursInh() {
	return occurs_inh;
}
@Override
public final String[] getChildTypes() {
	return childTypes;
}
@Override
public final common.Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}

@Override
public final common.RTTIManager.Prodleton<PnilCommentBlocks> getProdleton() {
	return prodleton;
}
public static final common.NodeFactory<NDclCommentStrictBlocks> factory = new Factory();

public static final class Factory extends common.NodeFactory<NDclCommentStrictBlocks> {
public Factory() {}
@Override
public final NDclCommentStrictBlocks invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Only annotations[0] is used as the location; originCtx and children are ignored.
	return new PnilCommentBlocks(annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
	// Describes a function of zero positional arguments with one named argument, location, of type
	// Location, returning DclCommentStrictBlocks.
	return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0, new String [] { "location" }), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"));
}
@Override
public final String toString() {
	return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
}
}
}
