/*
 * Represents the Silver RootSpec production for a grammar whose parse results are held in child e,
 * alongside four plain children: grammar name, source, time and generate location. All five
 * children are stored as given and are forced and cached on first access through their getters.
 * initProductionAttributeDefinitions fills the static synthesized table shared by every instance:
 * four attributes return children 1 to 4, parseErrors decorates each parse result in e and gathers
 * its own parseErrors, and defs and occursDefs are empty lists. Prodleton.reify builds a node from
 * an AST with checks; constructDirect and Factory.invoke take raw child arrays in the same 0 to 4
 * order.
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
 * A grammar some of whose files did not parse: the failed parses (e), and where the grammar came
 * from and goes to.
 */
public final class PerrorRootSpec extends NRootSpec {
	/**
	 * Child indices 0 to 4; getChild, getChildLazy, the synthesized definitions and reify all rely
	 * on this order.
	 */
	public static final int i_e = 0;
	public static final int i_grammarName = 1;
	public static final int i_grammarSource = 2;
	public static final int i_grammarTime = 3;
	public static final int i_generateLocation = 4;
	/**
	 * One entry per child; its length has to stay 5 to match getNumberOfChildren.
	 */
	public static final String[] childTypes = {null, null, null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_errorRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * One row per child, each row left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the five children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_e;
	private Object child_grammarName;
	private Object child_grammarSource;
	private Object child_grammarTime;
	private Object child_generateLocation;
	/**
	 * Children are stored as given, possibly unevaluated; nothing is forced here.
	 */
	public PerrorRootSpec(final NOriginInfo origin, final Object c_e, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this.child_e = c_e;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
		this.child_grammarTime = c_grammarTime;
		this.child_generateLocation = c_generateLocation;
	}
	public PerrorRootSpec(final Object c_e, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	public final common.ConsCell getChild_e() {
		// Forces e and caches the list in the field; the cast throws ClassCastException if the
		// value is not a list cell.
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_e);
		child_e = o;
		return o;
	}
	public final common.StringCatter getChild_grammarName() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_grammarName);
		child_grammarName = o;
		return o;
	}
	public final common.StringCatter getChild_grammarSource() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_grammarSource);
		child_grammarSource = o;
		return o;
	}
	/**
	 * Time is forced as a boxed Integer, so a non-Integer value fails at the cast.
	 */
	public final Integer getChild_grammarTime() {
		final Integer o = (Integer) common.Util.demand(child_grammarTime);
		child_grammarTime = o;
		return o;
	}
	public final common.StringCatter getChild_generateLocation() {
		final common.StringCatter o = (common.StringCatter) common.Util.demand(child_generateLocation);
		child_generateLocation = o;
		return o;
	}
	/**
	 * Each case forces and caches its child; indices outside 0 to 4 give null.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_e();
			case 1: return this.getChild_grammarName();
			case 2: return this.getChild_grammarSource();
			case 3: return this.getChild_grammarTime();
			case 4: return this.getChild_generateLocation();
			default: return null;
		}
	}
	/**
	 * Returns the stored value, which stays the original thunk until the matching getter has
	 * forced it.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_e;
			case 1: return this.child_grammarName;
			case 2: return this.child_grammarSource;
			case 3: return this.child_grammarTime;
			case 4: return this.child_generateLocation;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
	}
	/**
	 * Null for any attribute that initProductionAttributeDefinitions has not set.
	 */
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
	 * Always false here, so evalForward throws if it is ever reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:errorRootSpec erroneously claimed to forward");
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
		return "silver:compiler:driver:util:errorRootSpec";
	}
	/**
	 * Checks the children in order e, grammarName, grammarSource, grammarTime, generateLocation,
	 * and each check forces its child. The first mismatch throws a TraceException naming that
	 * child, so the children after it are then neither checked nor forced.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root"))), (common.Reflection.getType(this.getChild_e())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_grammarName())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_grammarSource())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("Integer"), (common.Reflection.getType(this.getChild_grammarTime())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarTime' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_generateLocation())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:errorRootSpec'", e);
		}
		// The result is RootSpec once all five checks pass.
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}
	public static final RTTIManager.Prodleton<PerrorRootSpec> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorRootSpec> {
		@Override
		public PerrorRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			// Checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:errorRootSpec AST.");
			}
			// Rejects any AST whose child count differs from 5, before any child is reified.
			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:errorRootSpec expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation fails.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:errorRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children are reified in order 0 to 4 at the same types getType checks. The first
			// failure throws a ChildReifyTraceException with the production name, child name,
			// count 5 and that index, and later children are not reified.
			Object c_e = null;
			try {
				c_e = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root"))), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "e", 5, 0, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarName", 5, 1, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarSource", 5, 2, e);
			}
			Object c_grammarTime = null;
			try {
				c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "grammarTime", 5, 3, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:errorRootSpec", "generateLocation", 5, 4, e);
			}
			return new PerrorRootSpec(c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}}
		@Override
		public PerrorRootSpec constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			// Postfix increments read children[0] through children[4] in index order; annos is not
			// read and no type is checked.
			final Object c_e = children[counter++];
			final Object c_grammarName = children[counter++];
			final Object c_grammarSource = children[counter++];
			final Object c_grammarTime = children[counter++];
			final Object c_generateLocation = children[counter++];
			counter = 0;
			return new PerrorRootSpec(c_e, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}}
		public String getName() {
			return "silver:compiler:driver:util:errorRootSpec";
		}
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		public String getTypeUnparse() {
			// Printed signature, listing the five children in index order.
			return "top::RootSpec ::= e::[ParseResult<Root>] grammarName::String grammarSource::String grammarTime::Integer generateLocation::String ";
		}
		public int getChildCount() {
			return 5;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return PerrorRootSpec.occurs_inh;
		}
		public String[] getChildTypes() {
			return PerrorRootSpec.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PerrorRootSpec.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PerrorRootSpec> getProdleton() {
		return prodleton;
	}
	/**
	 * Must run before decorated nodes ask for these attributes, since the shared table starts with
	 * null slots; each call replaces the slot objects.
	 */
	static void initProductionAttributeDefinitions() {
		// The names, source folder, time and output folder are the children of the same name.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Each of these four reads its child from the decorated node by index, 1 to 4,
			// matching i_grammarName through i_generateLocation.
			return context.childAsIs(1);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(2);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(3);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(4);
		}};
		// The messages of the files that did not parse.
		// The text of each failed parse of the grammar's files (e), with its file and position.
		synthesizedAttributes[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Child 0 is the list e, copied into a Java list so it can be walked from the end.
			final java.util.List<Object> l = ((ConsCell)context.childAsIs(0)).toList();
			ConsCell result = ConsCell.nil;
			// Walking from the last index and prepending keeps e's order: for e = [a, b], i = 1
			// gives [pe(b)] and i = 0 gives [pe(a), pe(b)], pe being that element's parseErrors.
			// Each element is forced, decorated with this node as parent and no inherited
			// attributes, then asked for the core parseErrors attribute; an empty e gives nil.
			for (int i = l.size() - 1; i >= 0; i--) result = new ConsCell(((common.Node)Util.demand(l.get(i))).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult), result);
			return result;
		}};
		// A grammar that did not parse declares nothing.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Returns the empty list whatever the children hold.
			return ConsCell.nil;
		}};
		// Like defs, occursDefs is the empty list whatever e holds.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
	}
	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children[0] to [4] onto e, grammarName, grammarSource, grammarTime,
			// generateLocation; originCtx and annotations are not read.
			return new PerrorRootSpec(children[0], children[1], children[2], children[3], children[4]);
		}
		public final AppTypeRep getType() {
			// Curried form: a five-argument function type applied in turn to [ParseResult<Root>],
			// String, String, Integer and String, then to RootSpec as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:compiler:definition:core:Root")))), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:errorRootSpec";
		}
	}
}
