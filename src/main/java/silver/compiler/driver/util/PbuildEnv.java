/*
 * Represents the build environment as a node with three children, two strings and a list of
 * strings, which may arrive unevaluated and are forced and cached on first access. Nodes can be
 * created through the constructors, Factory.invoke or Prodleton.reify. Reify validates an AST's
 * result type, child count and annotations, then reifies each child at its declared type. getType
 * forces each child in turn and unifies it with that same type. initProductionAttributeDefinitions
 * installs the synthesized-attribute equations that read the children back.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The build environment: the home folder, the folder generated files go to (ending in "/") and the folders searched for grammars, in order.
 */
public final class PbuildEnv extends NBuildEnv {
	/**
	 * Child indices 0 to 2. getChild, getChildLazy and the equations below use the literals 0, 1
	 * and 2 rather than these names, and reify reads childASTs in the same order, so reordering
	 * one means reordering all.
	 */
	public static final int i_silverHome = 0;
	public static final int i_silverGen = 1;
	public static final int i_grammarPath = 2;
	/**
	 * All null because none of the three children is a nonterminal.
	 */
	public static final String[] childTypes = {null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_buildEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NBuildEnv.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NBuildEnv.num_syn_attrs];
	/**
	 * Three rows, none filled here, matching childTypes naming no nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the constructor's argument, possibly unevaluated, until its getter forces
	 * it and stores the forced value back.
	 */
	private Object child_silverHome;
	private Object child_silverGen;
	private Object child_grammarPath;
	public PbuildEnv(final NOriginInfo origin, final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath) {
		this.child_silverHome = c_silverHome;
		this.child_silverGen = c_silverGen;
		this.child_grammarPath = c_grammarPath;
	}
	public PbuildEnv(final Object c_silverHome, final Object c_silverGen, final Object c_grammarPath) {
		this(null, c_silverHome, c_silverGen, c_grammarPath);
	}
	/**
	 * A value that is not a StringCatter fails the cast with ClassCastException; after this call,
	 * getChildLazy(0) returns the forced value.
	 */
	public final common.StringCatter getChild_silverHome() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_silverHome);
		child_silverHome = o;
		return o;
	}
	/**
	 * Same forcing and caching as silverHome, applied to the second string child.
	 */
	public final common.StringCatter getChild_silverGen() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_silverGen);
		child_silverGen = o;
		return o;
	}
	public final common.ConsCell getChild_grammarPath() {
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_grammarPath);
		child_grammarPath = o;
		return o;
	}
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_silverHome();
			case 1: return this.getChild_silverGen();
			case 2: return this.getChild_grammarPath();
			// Indices outside 0 to 2 return null instead of throwing.
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i){
			// Unlike getChild, reads each field as stored, without forcing it.
			case 0: return this.child_silverHome;
			case 1: return this.child_silverGen;
			case 2: return this.child_grammarPath;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	/**
	 * No forward: evalForward throws SilverInternalError if it is reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:buildEnv erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:driver:util:buildEnv";
	}
	/**
	 * Each child is forced and unified with its declared type in turn; the first one that fails
	 * stops the check, and the TraceException names that child.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_silverHome())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'silverHome' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_silverGen())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'silverGen' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		try{
			// The list child must unify with [String], which is the AppTypeRep of the list
			// constructor applied to String.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), (common.Reflection.getType(this.getChild_grammarPath())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarPath' of production 'silver:compiler:driver:util:buildEnv'", e);
		}
		// Reached only after all three children have unified.
		return new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
	}
	/**
	 * One Prodleton for the production, through which reflection reifies or directly constructs
	 * buildEnv nodes.
	 */
	public static final RTTIManager.Prodleton<PbuildEnv> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PbuildEnv> {
		@Override
		public PbuildEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			// Checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:BuildEnv");
			// A request for any type that does not unify with BuildEnv is refused before the
			// children are looked at.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:buildEnv AST.");
			}
			// Exactly three child ASTs are required; for example, two would throw here rather than
			// fail at childASTs[2].
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:buildEnv expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so a single annotation name of any kind fails the match.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:buildEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_silverHome = null;
			try {
				// Children are reified in the order 0, 1, 2, each at the type getType later
				// checks; the first failure is wrapped with its child name, the count 3 and its
				// index.
				c_silverHome = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "silverHome", 3, 0, e);
			}
			Object c_silverGen = null;
			try {
				c_silverGen = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "silverGen", 3, 1, e);
			}
			Object c_grammarPath = null;
			try {
				c_grammarPath = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:buildEnv", "grammarPath", 3, 2, e);
			}
			return new PbuildEnv(c_silverHome, c_silverGen, c_grammarPath);
		}}
		@Override
		public PbuildEnv constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			// Reads children[0] to children[2] in the i_ order; annos is not consulted.
			final Object c_silverHome = children[counter++];
			final Object c_silverGen = children[counter++];
			final Object c_grammarPath = children[counter++];
			counter = 0;
			return new PbuildEnv(c_silverHome, c_silverGen, c_grammarPath);
		}}
		public String getName() {
			return "silver:compiler:driver:util:buildEnv";
		}
		public RTTIManager.Nonterminalton<NBuildEnv> getNonterminalton() {
			// Links the production to the BuildEnv nonterminal's singleton.
			return NBuildEnv.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::BuildEnv ::= silverHome::String silverGen::String grammarPath::[String] ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PbuildEnv.occurs_inh;
		}
		public String[] getChildTypes() {
			return PbuildEnv.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PbuildEnv.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PbuildEnv> getProdleton() {
		return prodleton;
	}
	/**
	 * Must run before the attributes of a decorated buildEnv node are demanded, because until then
	 * getSynthesized returns null for these slots of the shared array.
	 */
	static void initProductionAttributeDefinitions() {
		// Each attribute is the child of the same name.
		synthesizedAttributes[Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(0);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(1);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(2);
		}};
	}
	public static final NodeFactory<NBuildEnv> factory = new Factory();
	public static final class Factory extends NodeFactory<NBuildEnv> {
		public final NBuildEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds from children[0] to children[2] with a null origin; originCtx and annotations
			// are ignored.
			return new PbuildEnv(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried type read inside out: FunctionTypeRep(3) applied to String (silverHome),
			// String (silverGen) and [String] (grammarPath), then to the result BuildEnv.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:buildEnv";
		}
	}
}
