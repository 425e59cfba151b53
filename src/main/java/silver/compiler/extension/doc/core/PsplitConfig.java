/*
 * Defines splitConfig, a DocConfigSetting production with a single Boolean child. It never
 * forwards, and its only attribute definition sets fileScope to false. The child is stored lazily
 * until first demanded. The nested Prodleton rebuilds the node from a reflected AST after checking
 * the result type, child count and annotation list, while the Factory builds it directly from an
 * array of children. initProductionAttributeDefinitions fills the fileScope slot of
 * synthesizedAttributes, which otherwise holds null.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsplitConfig extends NDocConfigSetting {
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_splitConfig;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDocConfigSetting.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDocConfigSetting.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Index of the only child, v, in child arrays.
 */
public static final int i_v = 0;
public static final String[] childTypes = {null};
private Object v;

/**
 * The origin info argument is not stored; only the child is kept.
 */
public PsplitConfig(final NOriginInfo __ChildOriginInfo1, final Object __v) {
	v = __v;
}
public PsplitConfig(final Object __v) {
	this(null, __v);
}
public final Boolean getChild_v() {
	// Forcing caches the Boolean in v, so the child is evaluated at most once through this
	// accessor.
	Boolean tmpv = (Boolean)common.Util.demand(v);
	v = tmpv;
	return tmpv;
}
public Object getChild(final int i) {
	switch(i) {
		case 0: return getChild_v();
		default: return null;
	}
}
public Object getChildLazy(final int i) {
	switch(i) {
		case 0: return v;
		default: return null;
	}
}
public final int getNumberOfChildren() { return 1; }
public common.Lazy getSynthesized(final int attr) { return synthesizedAttributes[attr]; }
public common.Lazy[] getLocalInheritedAttributes(final int attr) { return localInheritedAttributes[attr]; }
public common.Lazy[] getChildInheritedAttributes(final int attr) { return childInheritedAttributes[attr]; }
/**
 * Because hasForward returns false, evalForward is not expected to be called, and it throws if it
 * is.
 */
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:doc:core:splitConfig erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int attr) { return forwardInheritedAttributes[attr]; }
public common.Lazy getLocal(final int attr) { return localAttributes[attr]; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
public String getName() { return "silver:compiler:extension:doc:core:splitConfig"; }
public final TypeRep getType() {
	try {
		// This forces the child, so computing the type evaluates v. A value that does not unify
		// with Boolean is reported with the child and production names.
		if(!TypeRep.unify(new BaseTypeRep("Boolean"), common.Reflection.getType(getChild_v())))
			throw new SilverInternalError("Unification failed.");
	} catch (final SilverException e) {
		throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:splitConfig'", e);
	}
	return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
}
static void initProductionAttributeDefinitions() {
	// fileScope is false for this setting whatever v holds; v is never read here.
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return false;
		}
	};
}
public static final common.RTTIManager.Prodleton<PsplitConfig> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PsplitConfig> {
public Prodleton() {}
public PsplitConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// The length check runs only when Java assertions are enabled.
	assert (annotationNames.length == annotationASTs.length);
	final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
	// The requested result type must unify with DocConfigSetting; otherwise reification fails with
	// both types in the message.
	if (!TypeRep.unify(resultType, givenType))
		throw new SilverError("reify is constructing " +resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:splitConfig AST.");
	// Exactly one child AST is accepted; any other count is rejected before any child is reified.
	if (childASTs.length != 1)
		throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected 1 child(ren), but got " + childASTs.length + ".");
	final String[] expectedAnnotationNames = new String[]{};
	// No annotations are accepted, so any non-empty annotationNames array is rejected.
	if(!Arrays.equals(annotationNames, expectedAnnotationNames))
		throw new SilverError("Production silver:compiler:extension:doc:core:splitConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	Object v = null;
	try {
		// The child is reified as a Boolean using the given rules, and a failure is rethrown with
		// the production and child name attached.
		v = common.Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
	} catch(final SilverException e) {
		throw new ChildReifyTraceException("silver:compiler:extension:doc:core:splitConfig", "v", 1, 0, e);
	}
	return new PsplitConfig(v);
}
public PsplitConfig constructDirect(final Object[] children, final Object[] anno) {
	// counter walks children in order and is reset to zero before annotations, of which this
	// production has none.
	int counter = 0;
	final Object v = children[counter];
	++counter;
	counter = 0;
	return new PsplitConfig(v);
}
public String getName() {
	return "silver:compiler:extension:doc:core:splitConfig";
}
public common.RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
	return NDocConfigSetting.nonterminalton;
}
public String getTypeUnparse() {
	// Signature text shown for this production in reflection output.
	return "top::DocConfigSetting ::= v::Boolean ";
}
public int getChildCount() { return 1; }
public int getAnnoCount() { return 0; }
public String[] getOccursInh() { return occurs_inh; }
public String[] getChildTypes() { return childTypes; }
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public common.RTTIManager.Prodleton<PsplitConfig> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NDocConfigSetting> factory = new Factory();
public static final class Factory extends NodeFactory<NDocConfigSetting> {
public Factory() {}
public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Uses the one-argument constructor, so no origin info is passed; only children[0] is read.
	return new PsplitConfig(children[0]);
}
public final AppTypeRep getType() {
// Encodes the constructor type Boolean -> DocConfigSetting.
return new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean"))), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
}
public final String toString() {
return "silver:compiler:extension:doc:core:splitConfig";
}
}
}
