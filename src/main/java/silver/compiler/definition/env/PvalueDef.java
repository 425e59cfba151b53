/*
 * Defines the Def variant that wraps a single value-declaration item. Its one synthesized
 * attribute, valueList, is a one-element list holding the undecorated child, and
 * initProductionAttributeDefinitions places it into the shared synthesizedAttributes table. The
 * node never forwards, and getType checks that the child really is an EnvItem<ValueDclInfo>. The
 * Prodleton rebuilds nodes in two ways: from an AST through reify, which checks the result type,
 * child count and annotations before reifying the child, or directly from an array of children.
 * Factory is the plain constructor entry point, with type EnvItem<ValueDclInfo> -> Def.
 */
package silver.compiler.definition.env;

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
import common.Thunk;
import common.TypeRep;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PvalueDef extends NDef {
public static final int i_d = 0;
public static final String[] childTypes = {null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_valueDef;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
/**
 * Shared by every PvalueDef and indexed by attribute key. An entry stays null unless
 * initProductionAttributeDefinitions writes it.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Only child 0 exists, so only slot 0 is allocated, sized to NEnvItem's inherited-attribute count.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
static {
	childInheritedAttributes[0] = new Lazy[NEnvItem.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_d;
public PvalueDef(final NOriginInfo origin, final Object c_d) {
	super();
	this.child_d = c_d;
}
public PvalueDef(final Object c_d) {
	this(null, c_d);
}
/**
 * Demands the stored child, casts it to NEnvItem and stores it back, so later calls reuse the
 * demanded value.
 */
public final NEnvItem getChild_d() {
	NEnvItem undecChild = (silver.compiler.definition.env.NEnvItem) common.Util.demand(child_d);
	this.child_d = undecChild;
	return undecChild;
}
@SuppressWarnings("unchecked")
@Override
public Object getChild(final int index) {
	switch (index) {
	default:
		return null;
	case i_d:
		return this.getChild_d();
	}
}
@SuppressWarnings("unchecked")
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	default:
		return null;
	case i_d:
		return this.child_d;
	}
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
@Override
public Lazy getSynthesized(int key) {
	return synthesizedAttributes[key];
}
@Override
public Lazy[] getLocalInheritedAttributes(int key) {
	return this.localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key) {
	return this.childInheritedAttributes[key];
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:valueDef erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(int key) {
	return forwardInheritedAttributes[key];
}
@Override
public Lazy getLocal(int key) {
	return this.localAttributes[key];
}
@Override
public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	return "silver:compiler:definition:env:valueDef";
}
@Override
public final TypeRep getType() {
	// Unifies the expected EnvItem<ValueDclInfo> with the child's runtime type, which forces the
	// child through getChild_d. A mismatch raises SilverInternalError, and any SilverException is
	// rethrown with the child and production named. On success the result is always the plain Def
	// type.
	try {
		if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), Reflection.getType(getChild_d()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
	} catch (common.exceptions.SilverException e) {
		throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:valueDef'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:env:Def");
}
static void initProductionAttributeDefinitions() {
	// Until this runs, getSynthesized returns null for the valueList key. The entry conses the
	// undecorated child onto nil, so for a valueDef wrapping item d, valueList is [d]. The new
	// OriginContext records this node's undecorated form as the origin of that list.
	synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new Lazy() {
		public final Object eval(final DecoratedNode context) { common.OriginContext originCtx = context.originCtx;
			return Pcons.invoke(new common.OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), common.ConsCell.nil);
		}
	};
}
public static final RTTIManager.Prodleton<PvalueDef> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PvalueDef> {
	@Override
	public PvalueDef reify(final NAST origAST, final ConsCell rules, TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled; otherwise mismatched name and AST arrays
		// pass straight to the checks below.
		assert(annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
		// The checks run in this order: result type, then exactly one child AST, then an empty
		// annotation list. For example, two child ASTs fail with "expected 1 child(ren), but got
		// 2." before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:valueDef AST."); }
		if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:compiler:definition:env:valueDef expected 1 child(ren), but got " + childASTs.length + "."); }
		String[] expectedAnnotationNames = {};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:definition:env:valueDef expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + "."); }
		Object c_d = null;
		try {
			// The child is reified against EnvItem<ValueDclInfo>, and a failure is rethrown as
			// ChildReifyTraceException naming the production and child d.
			c_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"),new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:valueDef", "d", 1, 0, e);
		}
		return new PvalueDef(c_d);
	}
	@Override
	public PvalueDef constructDirect(Object[] children, Object[] annos) {
		// Only children[0] is read and annos is ignored, so any extra entries in either array are
		// dropped without an error.
		int counter = 0;
		Object c_d = children[counter++];
		counter = 0;
		return new PvalueDef(c_d);
	}
	public String getName() {
		return "silver:compiler:definition:env:valueDef";
	}
	public RTTIManager.Nonterminalton<silver.compiler.definition.env.NDef> getNonterminalton() {
		return silver.compiler.definition.env.NDef.nonterminalton;
	}
	public String getTypeUnparse() {
		return "top::Def ::= d::EnvItem<ValueDclInfo> ";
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
@Override
public RTTIManager.Prodleton<PvalueDef> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NDef> factory = new Factory();
public static final class Factory extends NodeFactory<NDef> {
	@Override
	public final NDef invoke(OriginContext originCtx, Object[] children, Object[] annotations) { return new PvalueDef(children[0]); }
	@Override
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:compiler:definition:env:EnvItem"), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new BaseTypeRep("silver:compiler:definition:env:Def")); }
	@Override
	public final String toString() { return "silver:compiler:definition:env:valueDef"; }
}
}
