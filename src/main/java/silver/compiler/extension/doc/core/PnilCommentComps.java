/*
 * Defines the empty case of the DclCommentComponents nonterminal: a production with no children
 * whose body attribute is the empty string. It carries one annotation, the source location. The
 * constructor passes it to the NDclCommentComponents superclass, and rtConstruct, the Factory and
 * reify all build the node through that constructor. Attribute tables are static and shared by all
 * instances. initProductionAttributeDefinitions fills the body slot, so it must run before body is
 * demanded on any node. The production never forwards.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilCommentComps extends NDclCommentComponents {
public static final Class<?> [] childTypes = {};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_nilCommentComps;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * Both tables are indexed by the nonterminal's attribute numbers, and getSynthesized and
 * getForwardInheritedAttributes read these shared arrays directly.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentComponents.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentComponents.num_syn_attrs];
/**
 * Has zero rows to match zero children, so any key passed to getChildInheritedAttributes is out of
 * range.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final NodeFactory<NDclCommentComponents> factory = new PnilCommentComps.Factory();
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public PnilCommentComps(final Object a_silver_core_location) {
super(a_silver_core_location);
}

/**
 * The origin is accepted but not stored; only the location annotation reaches the node.
 */
public static PnilCommentComps rtConstruct(final NOriginInfo origin, final Object a_silver_core_location) {
return new PnilCommentComps(a_silver_core_location);
}

@Override
public Object getChild(final int index) {
  // With no children, every index falls to the default branch and yields null.
  switch (index) {
  default: return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch (index) {
  default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 0;
}

@Override
public Lazy getSynthesized(final int index){
return PnilCommentComps.synthesizedAttributes[index];
}
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
@Override
public Lazy[] getLocalInheritedAttributes(final int key){
return PnilCommentComps.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key){
return PnilCommentComps.childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
  return false;
}
/**
 * hasForward reports false, so callers should not reach this method; if one does, it throws.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:extension:doc:core:nilCommentComps erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index){
return PnilCommentComps.forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key){
return PnilCommentComps.localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return PnilCommentComps.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
  return PnilCommentComps.occurs_local[index];
}
@Override
public String getName() {
  return "silver:compiler:extension:doc:core:nilCommentComps";
}
@Override
public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents");
}

static void initProductionAttributeDefinitions(){
// Writes into the shared static table, so this definition applies to every node of this
// production; the slot index comes from Init.
PnilCommentComps.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_DclCommentComponents] = new Lazy() {

@Override
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new StringCatter("");
}
};
}

public static PnilCommentComps reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Annotation names and ASTs are parallel arrays, so their lengths must match; this is checked
  // only when assertions are enabled.
  assert annotationNames.length == annotationASTs.length;
  int ia_silver_core_location = 0;
  TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents");
  // Rejects the request when the expected result type does not unify with DclCommentComponents.
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:nilCommentComps AST.");
  }
  // Any child AST is an error, because the production takes none.
  if (childASTs.length != 0) {
    throw new SilverError("Production silver:compiler:extension:doc:core:nilCommentComps expected 0 child(ren), but got " + childASTs.length + ".");
  }
  String[] expectedAnnotationNames = {"silver:core:location"};
  // Names must equal ["silver:core:location"] exactly. Arrays.equals compares element by element,
  // so a missing, extra or differently named annotation all fail.
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:extension:doc:core:nilCommentComps expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  Object a_silver_core_location = null;
  try {
    // Rebuilds the Location value from its AST. A failure is rethrown with both the production and
    // the annotation named.
    a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch (SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:nilCommentComps", "silver:core:location", e);
  }
  return new PnilCommentComps(a_silver_core_location);
}

public static final class Factory extends NodeFactory<NDclCommentComponents> {
@Override
public final NDclCommentComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // annotations[0] is the location; children is not read because the production has none.
  return new PnilCommentComps(annotations[0]);
}
@Override
public final AppTypeRep getType() {
  // Encodes Location -> DclCommentComponents as a function with zero positional arguments and one
  // named parameter, location.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:DclCommentComponents"));
}
@Override
public final String toString() {
  return "silver:compiler:extension:doc:core:nilCommentComps";
}
}
}
