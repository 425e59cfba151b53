/*
 * Defines a pattern node for the form `AST { ... }`, whose four children are the keyword token,
 * the two braces and the quoted concrete syntax. The node has no matching behaviour of its own: it
 * forwards to the pattern that PtranslatePattern builds from the node's location and the reflected
 * AST of the quoted syntax. Only the unparse and errors attributes are defined here. Children are
 * stored possibly unevaluated; the typed getters force them on first access and cache the result.
 * The nested Prodleton rebuilds nodes from reflected ASTs or raw arrays, and Factory builds them
 * from child and annotation arrays in the constructor's argument order.
 */
package silver.compiler.extension.astconstruction;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.metatranslation.PtranslatePattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.util.Preflect;

public final class PquoteASTPattern extends NPattern {

	/**
	 * Child slot indices follow the order of the syntax: keyword, open brace, quoted syntax, close
	 * brace. getChild and getChildLazy switch on these values, and the childDecorated(2) calls
	 * below depend on i_ast being 2.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast  = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only the quoted-syntax slot names a nonterminal type; the three token slots are null.
	 */
	public static final String[] childTypes = {
		null /* TAST_t */,
		null /* TLCurly_t */,
		"silver:reflect:concretesyntax:AST_c",
		null /* TRCurly_t */};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_quoteASTPattern;
	public static final String[] occurs_local = new String[PquoteASTPattern.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
	/**
	 * There is one row per child, but only the ast child gets an inherited-attribute table, sized
	 * to the attributes that AST_c declares. The token rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

	static {
		childInheritedAttributes[i_ast] = new Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PquoteASTPattern.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PquoteASTPattern.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PquoteASTPattern.num_local_attrs];
	/**
	 * Fills the shared synthesized-attribute table; until this runs, those slots are null and
	 * getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Wraps the quoted syntax's own unparse in "AST {" and "}" with no spaces added.
				// For example, a body that unparses as `foo(x)` gives `AST {foo(x)}`.
				return new StringCatter(new StringCatter("AST {"), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c), new StringCatter("}")));
			}
		};
		// The errors of the pattern it translates to, and those of the quoted syntax (such as a qualified variable name).
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base of the collection is read from the forwarded pattern, so computing
				// errors forces evalForward.
				return context.forward().synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		});
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child index 2 is the quoted syntax; its errors are appended after the forwarded
				// pattern's errors.
				return context.childDecorated(2).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
			}
		});
	}

	//silver:compiler:extension:astconstruction:AST_t
	private Object child_keyword;
	/**
	 * Util.demand forces a thunk if one is stored, and writing the result back makes later calls
	 * skip the forcing. The cast fails with ClassCastException if the forced value is not a
	 * TAST_t.
	 */
	public final TAST_t getChild__G_3() {
		TAST_t result = (TAST_t)Util.demand(child_keyword);
		child_keyword = result;
		return result;
	}
	//silver:compiler:definition:core:LCurly_t
	private Object child_open;
	/**
	 * Forces and caches the open-brace child, in the same way as the keyword getter.
	 */
	public final TLCurly_t getChild__G_2() {
		TLCurly_t result = (TLCurly_t)Util.demand(child_open);
		child_open = result;
		return result;
	}
	//silver:reflect:concretesyntax:AST_c
	private Object child_ast;
	/**
	 * Forces and caches the quoted syntax; this is the only child with a nonterminal type.
	 */
	public final NAST_c getChild_ast() {
		NAST_c result = (NAST_c)Util.demand(child_ast);
		child_ast = result;
		return result;
	}
	//silver:compiler:definition:core:RCurly_t
	private Object child_close;
	/**
	 * Forces and caches the close-brace child.
	 */
	public final TRCurly_t getChild__G_0() {
		TRCurly_t result = (TRCurly_t)Util.demand(child_close);
		child_close = result;
		return result;
	}


	/**
	 * Children are stored exactly as given, possibly as thunks. The location goes to NPattern's
	 * constructor, and this constructor does not store the origin argument.
	 */
	public PquoteASTPattern(final NOriginInfo origin, final Object c_keyword, final Object c_open, final Object c_ast, final Object c_close, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_keyword = c_keyword;
		this.child_open = c_open;
		this.child_ast = c_ast;
		this.child_close = c_close;
	}
	/**
	 * Delegates with a null origin; reify, constructDirect and Factory all use this form.
	 */
	public PquoteASTPattern(final Object c_keyword, final Object c_open, final Object c_ast, final Object c_close, final Object a_silver_core_location) {
		this(null, c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}

	public static final common.RTTIManager.Prodleton<PquoteASTPattern> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PquoteASTPattern> {

	/**
	 * Rebuilds a node from a reflected AST. It checks the result type, the child count and the
	 * exact annotation list before reifying any child, so a malformed AST fails with a SilverError
	 * that names the production.
	 */
	public PquoteASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);

		// Marks what annotations are already included (uniqueness checking):
		int ia_silver_core_location = 0;

		// verify nonterminal type...
		final common.TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
		// unify may bind type variables inside resultType, so a variable result type is accepted
		// and becomes Pattern.
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:quoteASTPattern AST.");
		}
		// verify children count
		if (childASTs.length != 4) {

			throw new SilverError("Production silver:compiler:extension:astconstruction:quoteASTPattern expected 4 child(ren), but got " + childASTs.length + ".");
		}
		// collect annotations...
		final String[] expectedAnnotationNames = {
"silver:core:location"
		};
		// Arrays.equals requires exactly the single name "silver:core:location"; an empty list or
		// any extra annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:astconstruction:quoteASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_keyword = null;
		// Each child failure is wrapped with the production name, the child's name, the child
		// count 4 and the child's index. For example, a bad open brace reports "_G_2" at index 1.
		try { c_keyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), childASTs[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_3", 4, 0, e); }
		Object c_open = null;
		try { c_open = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_2", 4, 1, e); }
		Object c_ast = null;
		try { c_ast = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "ast", 4, 2, e); }
		Object c_close = null;
		try { c_close = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_0", 4, 3, e); }

		Object a_silver_core_location = null;
			// annotationASTs has exactly one entry here, because the name check passed and the
			// assert ties its length to annotationNames.
			try { a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "silver:core:location", e); };
		return new PquoteASTPattern(c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}

	/**
	 * Reads children and annotations by position, with no count or type checks; shorter arrays
	 * throw ArrayIndexOutOfBoundsException. The counter is reset to 0 because annotations are
	 * indexed separately from children.
	 */
	public final PquoteASTPattern constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_keyword = children[counter]; counter++;
		Object c_open = children[counter]; counter++;
		Object c_ast = children[counter]; counter++;
		Object c_close = children[counter]; counter++;
		counter = 0;
		Object a_silver_core_location = annos[counter]; counter++;
		return new PquoteASTPattern(c_keyword, c_open, c_ast, c_close, a_silver_core_location);
	}

	/**
	 * These counts must agree with childTypes (four entries) and the single location annotation
	 * that reify expects.
	 */
	public final int getChildCount() { return 4; }
	public final int getAnnoCount() { return 1; }
	public final String[] getOccursInh() { return PquoteASTPattern.occurs_inh; }
	public final String[] getChildTypes() { return PquoteASTPattern.childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return PquoteASTPattern.childInheritedAttributes; }
	public final String getName() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }
	public final RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
	public final String getTypeUnparse() { return "top::Pattern ::= 'AST' '{' ast::AST_c '}' "; }

	}

	public final RTTIManager.Prodleton<PquoteASTPattern> getProdleton() { return prodleton; }

	public final boolean hasForward() { return true; }
	/**
	 * Both arguments are passed as thunks, so the location and the reflected AST are computed only
	 * when PtranslatePattern demands them. The first thunk calls Pnew on the context and reads the
	 * location annotation of the result. The second reflects the ast attribute of child 2 into a
	 * generic AST value. Each call gets a new OriginContext built from the undecorated node.
	 */
	public final Node evalForward(final DecoratedNode context) {
		return PtranslatePattern.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}), new Thunk(new Thunk.Evaluable() { public final Object eval() { return Preflect.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c)); }}));
	}
	/**
	 * Reads the shared forward inherited-attribute table.
	 */
	public final Lazy getForwardInheritedAttributes(int index) {
		return PquoteASTPattern.forwardInheritedAttributes[index];
	}
	/**
	 * Lookups read the table filled by initProductionAttributeDefinitions.
	 */
	public final Lazy getSynthesized(final int index) {
		return PquoteASTPattern.synthesizedAttributes[index];
	}
	public final Lazy[] getLocalInheritedAttributes(int key) {
		return PquoteASTPattern.localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(int key) {
		return PquoteASTPattern.childInheritedAttributes[key];
	}
	public final Lazy getLocal(int key) {
		return PquoteASTPattern.localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return PquoteASTPattern.num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return PquoteASTPattern.occurs_local[index]; }
	public final String getName() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }
	public final int getNumberOfChildren() { return 4; }
	/**
	 * Forces the selected child; an index outside 0 to 3 returns null rather than throwing.
	 */
	public final Object getChild(int index) {
			switch(index) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_ast: return getChild_ast();
			case i__G_0: return getChild__G_0();
			}
			return null;
	}
	/**
	 * Returns the stored objects without forcing them, so an unevaluated thunk may be returned as
	 * it is.
	 */
	public final Object getChildLazy(int index) {
			switch(index) {
			case i__G_3: return child_keyword;
			case i__G_2: return child_open;
			case i_ast: return child_ast;
			case i__G_0: return child_close;
			}
			return null;
	}

	/**
	 * Forces every child in order and unifies it with its declared type. The first mismatch raises
	 * a SilverInternalError, wrapped in a TraceException that names the child, and Pattern is
	 * returned only if all four checks pass.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), common.Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"), common.Reflection.getType(getChild_ast()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}

	public static final NodeFactory<NPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPattern> {
		/**
		 * The origin context is ignored and no arguments are checked. The arrays must hold four
		 * children and then one location annotation, in constructor order.
		 */
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PquoteASTPattern(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final common.AppTypeRep getType() {
			// Builds the constructor's type as a function type of arity 4 with the named parameter
			// "location". It is applied in turn to the four child types, the Location annotation
			// type and the Pattern result, in the same order as the constructor's arguments.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location",
			}), new common.BaseTypeRep("silver:compiler:extension:astconstruction:AST_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		/**
		 * Prints the same full production name that getName returns.
		 */
		public final String toString() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }
	}
}
