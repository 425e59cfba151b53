/*
 * Holds a build's outcome as a node with four children: two lists of decorated RootSpecs, the
 * decorated command-line arguments and a BuildEnv. Only benv gets a childInheritedAttributes row,
 * sized from BuildEnv's inherited count. Nodes come from the constructors, Factory.invoke or
 * Prodleton.reify; reify validates the type, child count and annotations, then reifies the
 * children in order. initProductionAttributeDefinitions exposes the two grammar lists and sets up
 * the postOps collection. The value of postOps depends on failed(), which scans every grammar for
 * parse errors and scans grammarList's messages for a severity at or above a threshold chosen by
 * warnError.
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
 * The result of a build: the grammars asked for, every grammar compiled, and (in postOps) the
 * actions to run after it, given the arguments (config) and build environment (benv) of the build.
 */
public final class Pcompilation extends NCompilation {
	/**
	 * Indices 0 to 3 match getChild, reify's childASTs order, and the literals used by childAsIs
	 * in the equations and in failed().
	 */
	public static final int i_grammarList = 0;
	public static final int i_allGrammars = 1;
	public static final int i_config = 2;
	public static final int i_benv = 3;
	/**
	 * Only index 3 names a nonterminal; the other children are lists of already decorated nodes or
	 * a decorated CmdArgs.
	 */
	public static final String[] childTypes = {null, null, null, "silver:compiler:driver:util:BuildEnv"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_compilation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCompilation.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCompilation.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Gives the benv child a table sized by BuildEnv's inherited-attribute count; rows 0 to 2
		// stay null.
		childInheritedAttributes[3] = new Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
	}
	private Object child_grammarList;
	private Object child_allGrammars;
	private Object child_config;
	/**
	 * Each child field keeps its argument, possibly unevaluated, until its getter forces and
	 * caches it.
	 */
	private Object child_benv;
	public Pcompilation(final NOriginInfo origin, final Object c_grammarList, final Object c_allGrammars, final Object c_config, final Object c_benv) {
		this.child_grammarList = c_grammarList;
		this.child_allGrammars = c_allGrammars;
		this.child_config = c_config;
		this.child_benv = c_benv;
	}
	public Pcompilation(final Object c_grammarList, final Object c_allGrammars, final Object c_config, final Object c_benv) {
		this(null, c_grammarList, c_allGrammars, c_config, c_benv);
	}
	public final common.ConsCell getChild_grammarList() {
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_grammarList);
		child_grammarList = o;
		return o;
	}
	public final common.ConsCell getChild_allGrammars() {
		// Forced to a ConsCell; any other runtime value fails the cast with ClassCastException.
		final common.ConsCell o = (common.ConsCell) common.Util.demand(child_allGrammars);
		child_allGrammars = o;
		return o;
	}
	/**
	 * config is typed as an already decorated node, so it is cast to DecoratedNode rather than to
	 * a Node subclass.
	 */
	public final common.DecoratedNode getChild_config() {
		final common.DecoratedNode o = (common.DecoratedNode) common.Util.demand(child_config);
		child_config = o;
		return o;
	}
	/**
	 * benv is forced to a plain, undecorated NBuildEnv, matching the BuildEnv child type, which is
	 * not Decorated.
	 */
	public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
		final silver.compiler.driver.util.NBuildEnv o = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
		child_benv = o;
		return o;
	}
	public Object getChild(final int i) {
		switch (i){
			case 0: return this.getChild_grammarList();
			case 1: return this.getChild_allGrammars();
			case 2: return this.getChild_config();
			case 3: return this.getChild_benv();
			// Returns null for any index outside 0 to 3.
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i){
			// Returns the stored fields without forcing them.
			case 0: return this.child_grammarList;
			case 1: return this.child_allGrammars;
			case 2: return this.child_config;
			case 3: return this.child_benv;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
		throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:compilation erroneously claimed to forward");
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
		return "silver:compiler:driver:util:compilation";
	}
	public final TypeRep getType() {
		try{
			// Both grammar lists must unify with a list of Decorated RootSpec; they are forced
			// through the getters.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (common.Reflection.getType(this.getChild_grammarList())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarList' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try{
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), (common.Reflection.getType(this.getChild_allGrammars())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'allGrammars' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try{
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), (common.Reflection.getType(this.getChild_config())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'config' of production 'silver:compiler:driver:util:compilation'", e);
		}
		try{
			// benv is checked last, so an error here means the three earlier children already
			// passed.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), (common.Reflection.getType(this.getChild_benv())))){throw new common.exceptions.SilverInternalError("Unification failed.");}
		}catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'benv' of production 'silver:compiler:driver:util:compilation'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:Compilation");
	}
	/**
	 * Shared Prodleton used by reflection to reify or directly construct compilation nodes.
	 */
	public static final RTTIManager.Prodleton<Pcompilation> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pcompilation> {
		@Override
		public Pcompilation reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {{
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:Compilation");
			// Any requested type that does not unify with Compilation is rejected up front.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:compilation AST.");
			}
			// Exactly four child ASTs are required; this check runs before any childASTs indexing.
			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:compilation expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			// Any annotation name fails, since the expected array is empty.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:driver:util:compilation expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_grammarList = null;
			try {
				// Children are reified in index order at the types getType later checks; a failure
				// is wrapped with the child's name, the count 4 and its index.
				c_grammarList = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:compilation", "grammarList", 4, 0, e);
			}
			Object c_allGrammars = null;
			try {
				c_allGrammars = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:compilation", "allGrammars", 4, 1, e);
			}
			Object c_config = null;
			try {
				c_config = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:compilation", "config", 4, 2, e);
			}
			Object c_benv = null;
			try {
				// benv is reified at plain BuildEnv, the same type that PbuildEnv's reify checks
				// against.
				c_benv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:driver:util:BuildEnv"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:util:compilation", "benv", 4, 3, e);
			}
			return new Pcompilation(c_grammarList, c_allGrammars, c_config, c_benv);
		}}
		@Override
		public Pcompilation constructDirect(final Object[] children, final Object[] annos) {{
			int counter = 0;
			// Takes children[0] to children[3] in index order; annotations are ignored.
			final Object c_grammarList = children[counter++];
			final Object c_allGrammars = children[counter++];
			final Object c_config = children[counter++];
			final Object c_benv = children[counter++];
			counter = 0;
			return new Pcompilation(c_grammarList, c_allGrammars, c_config, c_benv);
		}}
		public String getName() {
			return "silver:compiler:driver:util:compilation";
		}
		/**
		 * Links this production to the Compilation nonterminal's singleton.
		 */
		public RTTIManager.Nonterminalton<NCompilation> getNonterminalton() {
			return NCompilation.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Compilation ::= grammarList::[Decorated RootSpec] allGrammars::[Decorated RootSpec] config::Decorated CmdArgs benv::BuildEnv ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return Pcompilation.occurs_inh;
		}
		public String[] getChildTypes() {
			return Pcompilation.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return Pcompilation.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<Pcompilation> getProdleton() {
		return prodleton;
	}
	/**
	 * Populates the shared synthesizedAttributes array; until this runs, getSynthesized returns
	 * null for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		// grammarList holds the grammars asked for that were found, allGrammars every grammar compiled.
		synthesizedAttributes[Init.silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Returns child 0 as stored, so the decorated RootSpecs come back unchanged.
			return context.childAsIs(0);
		}};
		synthesizedAttributes[Init.silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Child 1 is also the list that failed() scans for parse errors.
			return context.childAsIs(1);
		}};
		// postOps collects the actions to run after the build; each grammar of the compiler adds its own.
		if (synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null)
			synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new CApostOps(Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation) {
				// A build with a parse error or an error message (with --warn-error, a warning) runs no
				// action: nothing is translated, whether the command line or the IDE runs them.
				@Override public Object eval(final DecoratedNode context) {
					// failed() is evaluated on every demand of postOps, before super.eval gathers
					// any contribution, so a failing build yields ConsCell.nil without gathering
					// anything.
					return failed(context) ? ConsCell.nil : super.eval(context);
				}
			};
		((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			return ConsCell.nil;
		}});
	}
	/**
	 * Returns true as soon as one stopping condition holds and false when none does, including
	 * when both grammar lists are empty.
	 */
	static boolean failed(final DecoratedNode context) {
		// The threshold comes from config's warnError: 1 when it is true, 2 otherwise. For
		// example, a message of severity 1 stops the build's actions only under warnError, while
		// severity 2 stops them in both cases.
		final int worst = ((Boolean)((DecoratedNode)context.childAsIs(2)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? 1 : 2;
		// The first pass covers allGrammars (child 1) and returns on the first spec with a
		// non-empty parseErrors list, so no message list is forced when any parse error exists.
		for (final Object s : ((ConsCell)context.childAsIs(1)).toList()) {
			// List elements may be unevaluated, so each one is forced before it is read as a
			// decorated RootSpec.
			final DecoratedNode spec = (DecoratedNode)Util.demand(s);
			if (!((ConsCell)spec.synthesized(Init.silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec)).nil()) return true;
		}
		// The second pass covers only grammarList (child 0).
		for (final Object s : ((ConsCell)context.childAsIs(0)).toList()) {
			final DecoratedNode spec = (DecoratedNode)Util.demand(s);
			// Specs whose undecorated node is not a PgrammarRootSpec are skipped, so their
			// messages never count.
			if (!(spec.undecorate() instanceof PgrammarRootSpec)) continue;
			// Reads the errors attribute of the spec's decorated child 0, a Grammar, as a list of
			// messages.
			for (final Object m : ((ConsCell)spec.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Grammar)).toList()) {
				// Each message is decorated with this context and no inherited attributes, and its
				// Integer severity is compared with the threshold. With worst at 2, for example,
				// severities 0 and 1 let the loop continue, while 2 or 3 return true.
				if (((Integer)((common.Node)Util.demand(m)).decorate(context, (Lazy[])null).synthesized(silver.langutil.Init.silver_langutil_severity__ON__silver_langutil_Message)).intValue() >= worst) return true;
			}
		}
		return false;
	}

	public static final NodeFactory<NCompilation> factory = new Factory();
	public static final class Factory extends NodeFactory<NCompilation> {
		public final NCompilation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds from children[0] to children[3]; originCtx and annotations are ignored.
			return new Pcompilation(children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(4) applied to [Decorated RootSpec] twice, then
			// Decorated CmdArgs, then BuildEnv, and finally the result Compilation.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new BaseTypeRep("silver:compiler:driver:util:Compilation"));
		}
		public final String toString() {
			return "silver:compiler:driver:util:compilation";
		}
	}
}
