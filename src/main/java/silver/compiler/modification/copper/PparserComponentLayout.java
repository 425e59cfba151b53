/*
 * Represents one syntax-tree node for a parser component written as `layout { terms } ;`. The node
 * holds five children, which may stay unevaluated until a getter forces them and caches the
 * result. Attribute definitions live in static tables shared by every instance and are installed
 * by initProductionAttributeDefinitions. The unparse attribute rebuilds the source text around the
 * term list's own unparse, and the customLayout collection gets a piece wrapping the term list's
 * termList in just. Nodes are built directly, through Factory from a positional child array, or
 * through Prodleton.reify from an AST after its type, child count and annotation names are
 * checked; this production never forwards.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.CAcustomLayout;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

@SuppressWarnings("unused")
public final class PparserComponentLayout extends NParserComponent {

	/**
	 * Child positions 0 to 4 in source order: keyword, left brace, term list, right brace,
	 * semicolon. getChild, getChildLazy, Factory.invoke and the attribute definitions (through
	 * i_terms) all rely on this numbering.
	 */
	public static final int i__G_4 = 0;
	public static final int i__G_3 = 1;
	public static final int i_terms = 2;
	public static final int i__G_1 = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only the term-list slot at index 2 names a type; the other four entries are null.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:modification:copper:TermList", null, null};
	/**
	 * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars, so these four arrays always have the
	 * same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponentLayout;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production shares one set of attribute
	 * definitions rather than holding its own.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NParserComponent.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NParserComponent.num_syn_attrs];
	/**
	 * There is one row per child, but the static block below allocates only row 2 for the term
	 * list. getChildInheritedAttributes therefore returns null for keys 0, 1, 3 and 4.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Children are typed Object because each may hold either an unevaluated value or the forced
	 * node or token; the matching getter overwrites the field with the forced result.
	 */
	private Object child_layoutKwd;
	private Object child_lCurly;
	private Object child_terms;
	private Object child_rCurly;
	private Object child_semi;

	static {
		// Sized by TermList's inherited-attribute count, so the term-list child can be given
		// values for each of its inherited attributes.
		childInheritedAttributes[2] = new Lazy[NTermList.num_inh_attrs];
	}

	public PparserComponentLayout(final NOriginInfo origin, final Object c_layoutKwd, final Object c_lCurly, final Object c_terms, final Object c_rCurly, final Object c_semi, final Object a_silver_core_location) {
		// The location annotation is passed to the superclass. The children below are stored as
		// given, without being forced.
		super(a_silver_core_location);

		this.child_layoutKwd = c_layoutKwd;
		this.child_lCurly = c_lCurly;
		this.child_terms = c_terms;
		this.child_rCurly = c_rCurly;
		this.child_semi = c_semi;
	}
	public PparserComponentLayout(final Object c_layoutKwd, final Object c_lCurly, final Object c_terms, final Object c_rCurly, final Object c_semi, final Object a_silver_core_location) {
		// For callers with no origin information; it passes null as the origin.
		this(null, c_layoutKwd, c_lCurly, c_terms, c_rCurly, c_semi, a_silver_core_location);
	}

	/**
	 * Util.demand evaluates the stored value if it is still lazy, and storing the result back
	 * means later calls skip that evaluation. If the value is not a TLayout_kwd, the cast throws
	 * ClassCastException. The four getters below follow the same pattern.
	 */
	public final TLayout_kwd getChild__G_4() {
		final TLayout_kwd result = (TLayout_kwd) Util.demand(child_layoutKwd);
		child_layoutKwd = result;
		return result;
	}
	public final TLCurly_t getChild__G_3() {
		final TLCurly_t result = (TLCurly_t) Util.demand(child_lCurly);
		child_lCurly = result;
		return result;
	}
	public final NTermList getChild_terms() {
		final NTermList result = (NTermList) Util.demand(child_terms);
		child_terms = result;
		return result;
	}
	public final TRCurly_t getChild__G_1() {
		final TRCurly_t result = (TRCurly_t) Util.demand(child_rCurly);
		child_rCurly = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild__G_4();
			case 1:
				return this.getChild__G_3();
			case 2:
				return this.getChild_terms();
			case 3:
				return this.getChild__G_1();
			case 4:
				return this.getChild__G_0();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_layoutKwd;
			case 1:
				return child_lCurly;
			case 2:
				return child_terms;
			case 3:
				return child_rCurly;
			case 4:
				return child_semi;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Because this returns false, evalForward should never be reached; if it is, it throws an
	 * internal error naming the production.
	 */
	@Override public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserComponentLayout erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:parserComponentLayout";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), Reflection.getType(this.getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:parserComponentLayout'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:parserComponentLayout'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:TermList"), Reflection.getType(this.getChild_terms()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:parserComponentLayout'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:parserComponentLayout'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserComponentLayout'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse appends "layout {" to a deferred Thunk that itself appends the term list's
		// unparse to "};". The term list's unparse is only demanded when the outer append needs
		// the second operand. For example, a term list that unparses as "a, b" yields "layout {a,
		// b};". No spaces are added at the joins.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter("layout {"), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_terms, Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList), new StringCatter("};")}, null);
					}
				})}, null);
			}
		};
		// The collection object is created only when the slot is empty, so an existing collection,
		// and the pieces already added to it, is not replaced.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent])).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Pjust(context.childDecoratedSynthesizedLazy(i_terms, Init.silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList));
			}
		});
	}

	/**
	 * A single shared instance through which runtime reflection reifies and constructs nodes of
	 * this production.
	 */
	public static final RTTIManager.Prodleton<PparserComponentLayout> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PparserComponentLayout> {
		@Override
		public PparserComponentLayout reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponentLayout AST.");
			}

			if(childASTs.length != 5) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponentLayout expected 5 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserComponentLayout expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_layoutKwd = null;
			try {
				c_layoutKwd = Reflection.<Object>reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_4", 5, 0, e);
			}

			Object c_lCurly = null;
			try {
				c_lCurly = Reflection.<Object>reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_3", 5, 1, e);
			}

			Object c_terms = null;
			try {
				c_terms = Reflection.<Object>reify(rules, new BaseTypeRep("silver:compiler:modification:copper:TermList"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "terms", 5, 2, e);
			}

			Object c_rCurly = null;
			try {
				c_rCurly = Reflection.<Object>reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_1", 5, 3, e);
			}

			Object c_semi = null;
			try {
				c_semi = Reflection.<Object>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "_G_0", 5, 4, e);
			}

			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponentLayout", "silver:core:location", e);
			}

			return new PparserComponentLayout(c_layoutKwd, c_lCurly, c_terms, c_rCurly, c_semi, a_silver_core_location);
		}

		@Override
		public PparserComponentLayout constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_layoutKwd = children[counter];
			counter++;
			final Object c_lCurly = children[counter];
			counter++;
			final Object c_terms = children[counter];
			counter++;
			final Object c_rCurly = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PparserComponentLayout(c_layoutKwd, c_lCurly, c_terms, c_rCurly, c_semi, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:parserComponentLayout";
		}

		public RTTIManager.Nonterminalton<NParserComponent> getNonterminalton() {
			return NParserComponent.nonterminalton;
		}

		public String getTypeUnparse() {
			// The readable signature; its five symbols follow the same order as the child indices.
			return "top::ParserComponent ::= 'layout' '{' terms::TermList '}' ';' ";
		}

		public int getChildCount() {
			return 5;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			// Returns occurs_inh, which is inherited from the superclass rather than declared
			// here.
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public RTTIManager.Prodleton<PparserComponentLayout> getProdleton() {
		return prodleton;
	}

	/**
	 * A shared factory that builds this production from positional child and annotation arrays.
	 */
	public static final NodeFactory<NParserComponent> factory = new Factory();

	public static final class Factory extends NodeFactory<NParserComponent> {
		@Override
		public final NParserComponent invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PparserComponentLayout(children[PparserComponentLayout.i__G_4], children[PparserComponentLayout.i__G_3], children[PparserComponentLayout.i_terms], children[PparserComponentLayout.i__G_1], children[PparserComponentLayout.i__G_0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:modification:copper:TermList")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:parserComponentLayout";
		}
	}
}
