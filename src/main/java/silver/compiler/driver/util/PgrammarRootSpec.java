/*
 * Defines the RootSpec tree node for a grammar read from source, holding five children: the
 * Grammar tree and four plain values (name, source folder, time, output folder). Children may
 * start unevaluated, and each getChild_ accessor forces its own child and caches it.
 * initProductionAttributeDefinitions fills static tables that every instance shares: four
 * synthesized attributes copy children 1 to 4, defs and occursDefs come from the Grammar child,
 * parseErrors is empty, and the Grammar child receives its inherited attributes, including an
 * environment built with the helper imported, which walks the decorated file and import lists.
 * Prodleton rebuilds a node from a reflected AST and Factory builds one from a children array,
 * both in the fixed child order 0 to 4.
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
 * A grammar read from its files: the tree of all its files (g), its name, the folder its files came
 * from, the time of the newest file and the folder its generated files go to.
 */
public final class PgrammarRootSpec extends NRootSpec {
	/**
	 * Child indices; their order must match childTypes, childInhContextTypeVars, getChild,
	 * getChildLazy, the factories and the order of childASTs in reify.
	 */
	public static final int i_g = 0;
	public static final int i_grammarName = 1;
	public static final int i_grammarSource = 2;
	public static final int i_grammarTime = 3;
	public static final int i_generateLocation = 4;
	/**
	 * Only the Grammar child carries a nonterminal type name; the four plain values are null.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Grammar", null, null, null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarRootSpec;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRootSpec.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRootSpec.num_syn_attrs];
	/**
	 * Five rows, one per child; only row i_g is allocated, in the static block below, so
	 * getChildInheritedAttributes for 1 to 4 returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by the Grammar nonterminal's inherited-attribute count so that
		// initProductionAttributeDefinitions can store the Grammar child's definitions at indices
		// taken from that grammar's Init.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NGrammar.num_inh_attrs];
	}
	private Object child_g;
	private Object child_grammarName;
	private Object child_grammarSource;
	private Object child_grammarTime;
	private Object child_generateLocation;
	public PgrammarRootSpec(final NOriginInfo origin, final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this.child_g = c_g;
		this.child_grammarName = c_grammarName;
		this.child_grammarSource = c_grammarSource;
		this.child_grammarTime = c_grammarTime;
		this.child_generateLocation = c_generateLocation;
	}
	public PgrammarRootSpec(final Object c_g, final Object c_grammarName, final Object c_grammarSource, final Object c_grammarTime, final Object c_generateLocation) {
		this(null, c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
	}
	/**
	 * Each accessor forces its stored child with Util.demand and writes the result back, so
	 * evaluation happens once; a value of the wrong class fails with a ClassCastException.
	 */
	public final silver.compiler.definition.core.NGrammar getChild_g() {
		final silver.compiler.definition.core.NGrammar o = (silver.compiler.definition.core.NGrammar) common.Util.demand(child_g);
		child_g = o;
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
	 * The time is held as an Integer, matching the Integer type checked in getType and reify.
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
	 * Indices follow the i_ constants; anything outside 0 to 4 yields null.
	 */
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_g();
			case 1: return this.getChild_grammarName();
			case 2: return this.getChild_grammarSource();
			case 3: return this.getChild_grammarTime();
			case 4: return this.getChild_generateLocation();
			default: return null;
		}
	}
	/**
	 * Returns children unforced, so a child that was already demanded shows its value and the
	 * others still show what the constructor received.
	 */
	public Object getChildLazy(final int i) {
		switch (i){
			case 0: return this.child_g;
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
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:grammarRootSpec erroneously claimed to forward");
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
		return "silver:compiler:driver:util:grammarRootSpec";
	}
	/**
	 * Checks the children in index order and throws at the first one whose type fails to unify;
	 * reading each type forces that child through its accessor.
	 */
	public final TypeRep getType() {
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Grammar"), (common.Reflection.getType(this.getChild_g())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_grammarName())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_grammarSource())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarSource' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("Integer"), (common.Reflection.getType(this.getChild_grammarTime())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarTime' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		try{
			if(!TypeRep.unify(new BaseTypeRep("String"), (common.Reflection.getType(this.getChild_generateLocation())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'generateLocation' of production 'silver:compiler:driver:util:grammarRootSpec'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:RootSpec");
	}
	public static final RTTIManager.Prodleton<PgrammarRootSpec> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PgrammarRootSpec> {
		@Override
		public PgrammarRootSpec reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			// Java asserts run only with -ea; without it, arrays of different lengths reach the
			// Arrays.equals check below.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:RootSpec");
			// resultType must unify with RootSpec; otherwise the AST names a production of a
			// different kind from what the caller asked for.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarRootSpec AST.");
			}
			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:grammarRootSpec expected 5 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:grammarRootSpec expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				// Children are reified in index order; the first failure stops the rest and is
				// reported with the child's name, the total of 5 and its index.
				c_g = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Grammar"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "g", 5, 0, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarName", 5, 1, e);
			}
			Object c_grammarSource = null;
			try {
				c_grammarSource = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarSource", 5, 2, e);
			}
			Object c_grammarTime = null;
			try {
				c_grammarTime = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "grammarTime", 5, 3, e);
			}
			Object c_generateLocation = null;
			try {
				c_generateLocation = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[4]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:grammarRootSpec", "generateLocation", 5, 4, e);
			}
			return new PgrammarRootSpec(c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}}
		@Override
		public PgrammarRootSpec constructDirect(final Object[] children, final Object[] annos) {{
			// Consumes children[0] to children[4] in the order of the i_ constants; annos is
			// ignored because the production has none.
			int counter = 0;
			final Object c_g = children[counter++];
			final Object c_grammarName = children[counter++];
			final Object c_grammarSource = children[counter++];
			final Object c_grammarTime = children[counter++];
			final Object c_generateLocation = children[counter++];
			counter = 0;
			return new PgrammarRootSpec(c_g, c_grammarName, c_grammarSource, c_grammarTime, c_generateLocation);
		}}
		public String getName() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}
		public RTTIManager.Nonterminalton<NRootSpec> getNonterminalton() {
			return NRootSpec.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::RootSpec ::= g::Grammar grammarName::String grammarSource::String grammarTime::Integer generateLocation::String ";
		}
		public int getChildCount() {
			return 5;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// occurs_inh is not declared in this class and resolves to the static field inherited
			// through NRootSpec.
			return PgrammarRootSpec.occurs_inh;
		}
		public String[] getChildTypes() {
			return PgrammarRootSpec.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PgrammarRootSpec.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PgrammarRootSpec> getProdleton() {
		return prodleton;
	}
	/**
	 * Writes into the static tables shared by all nodes; until this runs, the slots it fills hold
	 * null. The Grammar child's slots are indexed by the core grammar's Init constants and the
	 * RootSpec's own by this package's Init.
	 */
	static void initProductionAttributeDefinitions() {
		// The names, source folder, time and output folder are the children of the same name.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// childAsIs hands back the child undecorated, so the attribute is the same object as
			// child 1.
			return context.childAsIs(1);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(2);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Passes the Integer of child 3 through unchanged.
			return context.childAsIs(3);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(4);
		}};
		// The grammar's files are checked under its name, with the options of the build,
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(i_grammarName);
		}};
		// in the environment of what the grammar declares,
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The Grammar child's config is the RootSpec's own inherited config, passed on
			// unchanged.
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
		}};
		// its own declarations in front of those of the grammars its files import, with no flow information:
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The occurs list is the Grammar's own occursDefs appended before the occursDefs
			// gathered by imported. The defs form a new scope of the Grammar's own defs, read
			// lazily, whose parent is a new scope of the imported defs, which in turn sits on the
			// Grammar child's globalImports. So own definitions form the innermost scope, imports
			// the next one, and global imports the outermost.
			return silver.compiler.definition.env.PoccursEnv.invoke(originCtx, new common.Thunk<Object>(() -> common.AppendCell.append((ConsCell)context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar), imported(context.childDecorated(i_g), silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr))), silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_g, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar), silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, imported(context.childDecorated(i_g), silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr), context.childDecorated(i_g).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Grammar))));
		}};
		// Every grammar but silver:core itself sees what silver:core declares (the translation makes every
		// grammar's Init start silver.core's, and the language's operators name silver:core's members).
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Compares the string form of child 1 with "silver:core"; for that grammar, or when
			// the lookup in compiledGrammars finds nothing, the list is empty and the result is
			// emptyEnv.
			final ConsCell core = "silver:core".equals(context.childAsIs(i_grammarName).toString()) ? ConsCell.nil : silver.util.treemap.Plookup.invoke(originCtx, new common.StringCatter("silver:core"), context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec));
			if (core.nil()) {
				return silver.compiler.definition.env.PemptyEnv.invoke(originCtx);
			}
			// Only the first match of the lookup is used; it is demanded as a decorated RootSpec
			// whose defs and occursDefs are read lazily into one scope over an empty env.
			final DecoratedNode spec = (DecoratedNode)Util.demand(core.head());
			return silver.compiler.definition.env.PoccursEnv.invoke(originCtx, spec.contextSynthesizedLazy(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec), silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, spec.contextSynthesizedLazy(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec), silver.compiler.definition.env.PemptyEnv.invoke(originCtx)));
		}};
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// compiledGrammars is passed to the Grammar child unchanged.
			return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
		}};
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The Grammar child starts with an empty grammarDependencies list.
			return ConsCell.nil;
		}};
		childInheritedAttributes[i_g][silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The flow environment of the grammars compiled together.
			return silver.compiler.definition.flow.env.Init.grammarsFlowEnv(originCtx, context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec));
		}};
		// What the grammar declares, for the grammars that import it.
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// The same defs list that forms the innermost scope of the Grammar child's env in the
			// definition above.
			return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
		}};
		synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Passes the Grammar child's occursDefs through, the same list placed first in the
			// child's occurs environment.
			return context.childDecorated(i_g).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
		}};
		// A grammar that parsed has no parse errors.
		synthesizedAttributes[Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}};
	}

	/**
	 * The list attribute (defs or occursDefs) of the module expressions of every import statement of
	 * every file of the decorated grammar g, in file order.
	 */
	static ConsCell imported(final DecoratedNode g, final int attr) {
		// Items are gathered into an ArrayList first because a ConsCell is built from the back,
		// and the result must keep file order.
		final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
		// Walks the consGrammar chain, where child 0 is the current file and child 1 the rest; the
		// loop stops at the first node that is not consGrammar, so a grammar with no files yields
		// nil.
		for (DecoratedNode gs = g; gs.undecorate() instanceof silver.compiler.definition.core.PconsGrammar; gs = gs.childDecorated(1)) {
			// Within a file, child 2 is its import list; each consImportStmts node contributes its
			// head statement (child 0), whose child 1 is the module expression that holds attr.
			for (DecoratedNode ims = gs.childDecorated(0).childDecorated(2); ims.undecorate() instanceof silver.compiler.definition.core.PconsImportStmts; ims = ims.childDecorated(1)) {
				// A module expression whose list is empty adds nothing; the others add their items
				// in list order after those of earlier imports.
				all.addAll(((ConsCell)ims.childDecorated(0).childDecorated(1).synthesized(attr)).toList());
			}
		}
		ConsCell result = ConsCell.nil;
		// Prepending from the last item keeps the order: with collected [a, b, c] the loop builds
		// c, then b::c, then a::b::c.
		for (int i = all.size() - 1; i >= 0; i--) {
			result = new ConsCell(all.get(i), result);
		}
		return result;
	}
	public static final NodeFactory<NRootSpec> factory = new Factory();
	public static final class Factory extends NodeFactory<NRootSpec> {
		public final NRootSpec invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the children from indices 0 to 4 and ignores originCtx and the annotations.
			return new PgrammarRootSpec(children[0], children[1], children[2], children[3], children[4]);
		}
		public final AppTypeRep getType() {
			// Curried function type of five arguments, applied in child order Grammar, String,
			// String, Integer, String, with RootSpec as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("silver:compiler:definition:core:Grammar")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:driver:util:RootSpec"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:grammarRootSpec";
		}
	}
}
