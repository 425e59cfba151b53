/*
 * Represents the braced list of lexer classes as a LexerClasses node over a single LexerClassList
 * child. It also provides static helpers that resolve the list to full names, report names that
 * have no lexer class declaration, and collect lexer class declarations from an environment's
 * value tree. The lexerClasses attribute delegates to classNames on the decorated child, and the
 * unparse wraps the child's unparse in braces. Definitions sit in static per-production tables,
 * which initProductionAttributeDefinitions fills before decoration reads them through
 * getSynthesized.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;

import silver.core.NOriginInfo;

public final class PlexerClasses extends NLexerClasses {
	public static final int i_cls = 0;
	/**
	 * The single child is recorded by its nonterminal name, LexerClassList.
	 */
	public static final String[] childTypes = new String[]{
		"silver:compiler:modification:copper:LexerClassList"
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClasses;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NLexerClasses.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLexerClasses.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static{
		// Sized by LexerClassList's inherited-attribute count because child 0 is that list.
		childInheritedAttributes[0] = new common.Lazy[NLexerClassList.num_inh_attrs];
	}
	/**
	 * Holds either an unevaluated value or the list that getChild_cls has already demanded and
	 * cached.
	 */
	private Object cls;
	public PlexerClasses(final NOriginInfo origin, final Object cls, final Object clLocation) {
		super(clLocation);
		this.cls = cls;
	}
	public PlexerClasses(final Object cls, final Object clLocation) {
		this((NOriginInfo) null, cls, clLocation);
	}
	public final NLexerClassList getChild_cls() {
		// Forces cls, casts it to NLexerClassList and caches it, so later reads do not evaluate
		// again.
		final NLexerClassList result = (NLexerClassList)common.Util.demand(cls);
		cls = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
		case i_cls: return getChild_cls();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_cls: return cls;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:lexerClasses erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:modification:copper:lexerClasses";
	}
	public final common.TypeRep getType() {
		try {
		// Forces cls and unifies its runtime type with LexerClassList, and a failure is rethrown
		// naming child cls.
		if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), common.Reflection.getType(getChild_cls())))
			throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child \'cls\' of production \'silver:compiler:modification:copper:lexerClasses\'", e);
		}
		return new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
	}
	static void initProductionAttributeDefinitions() {
		// The full names of the listed lexer classes (a name not declared is kept as written).
		synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlexerClasses.classNames(context.childDecorated(0));
			}
		};
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext CO = context.originCtx;
				// Builds "{" plus the child's unparse plus "}", so a child that unparses as "A"
				// gives "{A}".
				return new common.StringCatter(new common.StringCatter("{"), new common.StringCatter(((common.StringCatter)(context.childDecorated(0)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList)), new common.StringCatter("}")));
			}
		};
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClasses> {
		public PlexerClasses reify(final silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses");
			// Rejects an AST whose expected result type does not unify with LexerClasses before it
			// looks at any child.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClasses AST.");
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClasses expected 1 child(ren), but got " + childASTs.length + ".");
			{
				final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
				// The annotation names must be exactly the one-element array holding
				// silver:core:location.
				if(!java.util.Arrays.equals(annotationNames,expectedAnnotationNames))
					throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:lexerClasses expected " + common.Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			}
			Object cls = null;
			Object clLocation = null;
			try {
				// The child is reified as an undecorated LexerClassList, and a failure is wrapped
				// with child name cls, count 1 and index 0.
				cls = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList"), childASTs[0]);
			} catch(common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:lexerClasses", "cls", 1, 0, ex);
			}
			try {
				clLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClasses", "silver:core:location", ex);
			}
			return new PlexerClasses(cls, clLocation);
		}
		public PlexerClasses constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object cls = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are read from annos, separate from
			// children.
			counter = 0;
			final Object clLocation = annos[counter];
			counter++;
			return new PlexerClasses(cls, clLocation);
		}
		public String getName() {
			return "silver:compiler:modification:copper:lexerClasses";
		}
		public common.RTTIManager.Nonterminalton<NLexerClasses> getNonterminalton() {
			return NLexerClasses.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::LexerClasses ::= cls::LexerClassList ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PlexerClasses> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PlexerClasses> prodleton = new Prodleton();
	public static final common.NodeFactory<NLexerClasses> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NLexerClasses> {
		public final NLexerClasses invoke(final common.OriginContext CO, final Object[] children, final Object[] annotations) {
			return new PlexerClasses(children[0], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Encodes a function of one LexerClassList child and the named location annotation
			// that yields LexerClasses.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClassList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:LexerClasses"));
		}
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClasses";
		}
	}

	/** The full names of the lexer classes of a LexerClassList. */
	public static common.ConsCell classNames(DecoratedNode list) {
		// Follows forwards until it reaches a node that does not forward, so list forms that
		// forward to PlexerClassListMain are read through that production.
		while (list.undecorate().hasForward()) {
			list = list.forward();
		}
		// After forwarding, any node that is not PlexerClassListMain ends the walk and contributes
		// the empty list.
		if (!(list.undecorate() instanceof PlexerClassListMain)) {
			return common.ConsCell.nil;
		}
		// Child 0 of PlexerClassListMain is the QName naming one class, and child 1 is the rest of
		// the list.
		final DecoratedNode q = list.childDecorated(0);
		final DecoratedNode value = (DecoratedNode) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
		// A found lookup gives the declaration's full name, while an unfound one keeps the QName's
		// unparse as written, so the name stays available for undeclared to report.
		final Object name = ((Boolean) value.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))
			? value.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup)
			: q.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// Recurses on the rest of the list, so names keep their list order and the recursion depth
		// grows with the list length.
		return new common.ConsCell(name, classNames(list.childDecorated(1)));
	}

	/** Errors for the named classes that are no lexer classes of the environment (getLexerClassDcl finds none). */
	public static common.ConsCell undeclared(final DecoratedNode context, final Object names, final Object env) {
		common.ConsCell errors = common.ConsCell.nil;
		// Forces names and walks the cons list, checking each name once; a duplicate name that is
		// undeclared produces one error per occurrence.
		for (common.ConsCell n = (common.ConsCell)common.Util.demand(names); !n.nil(); n = n.tail()) {
			// A name counts as undeclared when getLexerClassDcl returns an empty list for it in
			// env.
			if (PgetLexerClassDcl.invoke(context.originCtx, n.head(), env).nil()) {
				// Each error is placed at the context node's location annotation, so context must
				// be a node that carries a location. Errors are prepended, so they come out in the
				// reverse order of the names.
				errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Undeclared lexer class '" + common.Util.demand(n.head()) + "'.")), errors);
			}
		}
		return errors;
	}

	/** The lexer class declarations of an environment's value tree (PtreesEnv), by each name they are found under. */
	public static Object lexerClassTree(final DecoratedNode env) {
		// Collects (name, declaration) pairs in traversal order, and this order becomes the order
		// of the list handed to directBuildTree.
		final java.util.List<Object> pairs = new java.util.ArrayList<Object>();
		final java.util.ArrayDeque<Object> scopes = new java.util.ArrayDeque<Object>();
		// Pushes the value-tree child without forcing it, and each scope is demanded only when it
		// is popped.
		scopes.push(env.childAsIs(silver.compiler.definition.env.PtreesEnv.i_valueTree));
		while (!scopes.isEmpty()) {
			final Object s = common.Util.demand(scopes.pop());
			// For a cons scope, l is pushed before r, so r is popped first and its declarations
			// are collected before l's.
			if (s instanceof silver.compiler.definition.env.PconsEnvScope) {
				scopes.push(((silver.compiler.definition.env.PconsEnvScope)s).getChild_l());
				scopes.push(((silver.compiler.definition.env.PconsEnvScope)s).getChild_r());
			} else if (s instanceof silver.compiler.definition.env.PenvScope) {
				// Each tree of an env scope is pushed in list order, so the stack visits them last
				// to first.
				for (common.ConsCell t = ((silver.compiler.definition.env.PenvScope)s).getChild_trees(); !t.nil(); t = t.tail()) {
					scopes.push(t.head());
				}
			} else if (s instanceof java.util.Map) {
				for (final java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>)s).entrySet()) {
					for (common.ConsCell d = silver.compiler.definition.env.PmapGetDcls.invoke(common.OriginContext.GLOBAL_CONTEXT, e.getValue()); !d.nil(); d = d.tail()) {
						final Object dcl = common.Util.demand(d.head());
						// A DecoratedNode is undecorated before the type test, so both decorated
						// and bare PlexerClassDcl declarations are kept.
						if ((dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl) instanceof PlexerClassDcl) {
							// The key is turned into a string with String.valueOf and wrapped in a
							// StringCatter to serve as the tree key.
							pairs.add(new silver.core.Ppair(new common.StringCatter(String.valueOf(e.getKey())), dcl));
						}
					}
				}
			}
		}
		// Builds the cons list from the last pair back to the first, so the list keeps the order
		// in which pairs were collected.
		common.ConsCell list = common.ConsCell.nil;
		for (int i = pairs.size() - 1; i >= 0; i--) {
			list = new common.ConsCell(pairs.get(i), list);
		}
		// Builds the result from the pair list with directBuildTree under the global origin
		// context.
		return silver.compiler.definition.env.PdirectBuildTree.invoke(common.OriginContext.GLOBAL_CONTEXT, list);
	}
}
