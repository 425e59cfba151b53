/*
 * Defines one production of the AST_c nonterminal, whose concrete syntax is the keyword
 * 'terminal', then parentheses and commas around a qualified terminal name, a string lexeme and a
 * nested location AST. Children arrive as possibly lazy objects; the typed getters force and cache
 * them, and getChild and getChildLazy expose them by index. Attribute equations sit in static Lazy
 * tables that initProductionAttributeDefinitions fills once and that every instance shares. The
 * ast equation builds a terminal AST from the name, the unescaped lexeme and a Location reified
 * from the nested AST, and the errors equation reports a failed reification. Prodleton and Factory
 * rebuild instances from reflected ASTs or raw arrays, expecting eight children and one location
 * annotation.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PfromRight;
import silver.core.Pleft;
import silver.core.Pnew;
import silver.core.Pright;
import silver.core.Psubstring;
import silver.core.PterminalAST;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.reflect.util.Preify;

/**
 * Only the location annotation goes to the NAST_c superclass; the eight children are kept in this
 * class's own fields.
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 extends NAST_c {

	/**
	 * These child indices follow the constructor argument order a0 to a7 and the switch cases in
	 * getChild and getChildLazy, so reordering any of them makes index lookups return the wrong
	 * child.
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	/**
	 * The equations in initProductionAttributeDefinitions use only i_terminalName, i_lexeme and
	 * i_location; they read the other five children nowhere.
	 */
	public static final int i_terminalName = 2;
	public static final int i__G_4 = 3;
	public static final int i_lexeme = 4;
	public static final int i__G_2 = 5;
	public static final int i_location = 6;
	public static final int i__G_0 = 7;
	/**
	 * Only index 6, the location child, names a nonterminal type; the other seven entries are
	 * null, and their getters cast to terminal classes instead.
	 */
	public static final String childTypes[] = {null
	, null
	, null
	, null
	, null
	, null
	, "silver:reflect:concretesyntax:AST_c"
	, null
	};

	/**
	 * The local attribute count comes from Init, and it sizes every per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by attribute ids from Init and are shared by all instances of this
	 * production, not held per node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one slot per child, but the static block allocates an inner array only for slot 6,
	 * because the equations decorate only the location child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static {
		childInheritedAttributes[6] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer array is allocated here; no inner arrays are created in this class.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one -1 entry for each of the eight children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field first holds whatever the constructor received, which may be an unevaluated thunk,
	 * and its getter replaces it with the forced value.
	 */
	private Object child_terminalKeyword;
	private Object child_lparen;
	private Object child_terminalName;
	private Object child_comma1;
	private Object child_lexeme;
	private Object child_comma2;
	private Object child_location;
	private Object child_rparen;

	/**
	 * The children are stored without being evaluated, so building a node costs nothing until a
	 * getter or an equation demands a child.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(final NOriginInfo _mylocation, Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object anno_silver_core_location) {
		super(anno_silver_core_location);
		child_terminalKeyword = a0;
		child_lparen = a1;
		child_terminalName = a2;
		child_comma1 = a3;
		child_lexeme = a4;
		child_comma2 = a5;
		child_location = a6;
		child_rparen = a7;
	}

	/**
	 * This delegates with a null origin info and keeps the same child order and annotation.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object anno_silver_core_location) {
		this(null, a0, a1, a2, a3, a4, a5, a6, a7, anno_silver_core_location);
	}

	/**
	 * Util.demand forces the stored object, and writing the result back means later calls skip
	 * evaluation. The cast throws ClassCastException if the forced child is not a TTerminal_kwd.
	 */
	public final TTerminal_kwd getChild__G_7() {
		TTerminal_kwd forward = (TTerminal_kwd) Util.demand(child_terminalKeyword);
		child_terminalKeyword = forward;
		return forward;
	}

	/**
	 * This works the same as getChild__G_7 for index 1, forcing and caching child_lparen.
	 */
	public final TLParen_t getChild__G_6() {
		TLParen_t forward = (TLParen_t) Util.demand(child_lparen);
		child_lparen = forward;
		return forward;
	}

	/**
	 * This forces and caches the qualified-name child; the unparse and ast equations read its
	 * lexeme through childAsIs.
	 */
	public final TQName_t getChild_terminalName() {
		TQName_t forward = (TQName_t) Util.demand(child_terminalName);
		child_terminalName = forward;
		return forward;
	}

	public final TComma_t getChild__G_4() {
		TComma_t forward = (TComma_t) Util.demand(child_comma1);
		child_comma1 = forward;
		return forward;
	}

	/**
	 * This forces and caches the string child. Its lexeme is used raw by unparse and unescaped by
	 * ast.
	 */
	public final TString_t getChild_lexeme() {
		TString_t forward = (TString_t) Util.demand(child_lexeme);
		child_lexeme = forward;
		return forward;
	}

	public final TComma_t getChild__G_2() {
		TComma_t forward = (TComma_t) Util.demand(child_comma2);
		child_comma2 = forward;
		return forward;
	}

	/**
	 * This is the only child typed as a nonterminal, so it is the only one the equations decorate
	 * in order to read its unparse and ast attributes.
	 */
	public final NAST_c getChild_location() {
		NAST_c forward = (NAST_c) Util.demand(child_location);
		child_location = forward;
		return forward;
	}

	public final TRParen_t getChild__G_0() {
		TRParen_t forward = (TRParen_t) Util.demand(child_rparen);
		child_rparen = forward;
		return forward;
	}

	/**
	 * Calling this forces the requested child. An index outside 0 to 7 returns null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild__G_7();
		case 1: return getChild__G_6();
		case 2: return getChild_terminalName();
		case 3: return getChild__G_4();
		case 4: return getChild_lexeme();
		case 5: return getChild__G_2();
		case 6: return getChild_location();
		case 7: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * This returns the stored object as is, possibly still an unforced thunk, which lets callers
	 * pass a child along without evaluating it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_terminalKeyword;
		case 1: return child_lparen;
		case 2: return child_terminalName;
		case 3: return child_comma1;
		case 4: return child_lexeme;
		case 5: return child_comma2;
		case 6: return child_location;
		case 7: return child_rparen;
		default: return null;
		}
	}

	/**
	 * Eight must agree with the constructor arity, the childTypes length and
	 * Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 8;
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
	 * The production has no forward, so the forwarding tables and evalForward are never meant to
	 * be reached through it.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reaching this means some caller ignored hasForward returning false, so it fails with an
	 * internal error instead of building a forward.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 erroneously claimed to forward");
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
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
	}

	/**
	 * This forces all eight children and unifies each one's runtime type with its declared type,
	 * in child order. The first mismatch throws, wrapped in a TraceException that names the child.
	 * If all pass, it always returns AST_c.
	 */
	@Override
	public final TypeRep getType() {
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild__G_7()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:LParen_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild__G_6()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:QName_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild_terminalName()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'terminalName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:Comma_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:String_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild_lexeme()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'lexeme' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:Comma_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild_location()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'location' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		try {
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:RParen_t");
			if (!TypeRep.unify(_tv_3, Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * A single shared instance serves reflection requests for this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0> {

		/**
		 * This rebuilds a node from reflected ASTs. It first checks the requested result type, the
		 * child count and the annotation names, then reifies each child against its declared type
		 * in order, and the location annotation last. For example, seven child ASTs fail with
		 * "expected 8 child(ren), but got 7." before any child is reified.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when assertions are enabled; otherwise the mismatch shows up
			// later as an array index error or a name check failure.
			assert(annotationNames.length == annotationASTs.length);
			int annoLocationIndex = 0;
			TypeRep _tv_3 = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// Unification can bind type variables in resultType, so it is done before any child is
			// reified.
			if (!TypeRep.unify(resultType, _tv_3)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + _tv_3.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 AST."); }
			if (childASTs.length != 8) { throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected 8 child(ren), but got " + childASTs.length + "."); }
			String[] _ASTANNNAMES = {
				"silver:core:location",
			};
			// Arrays.equals needs the same length and order, so an empty annotation array or any
			// extra annotation is rejected here.
			if (!Arrays.equals(annotationNames, _ASTANNNAMES)) { throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 expected " + Util.namesToString(_ASTANNNAMES, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			// These are nulled up front because each assignment sits in its own try block and Java
			// requires definite assignment before the constructor call.
			Object child0, child1, child2, child3, child4, child5, child6, child7, anno0;
			child0 = null;
			child1 = null;
			child2 = null;
			child3 = null;
			child4 = null;
			child5 = null;
			child6 = null;
			child7 = null;
			anno0 = null;
			try {
				child0 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd"), childASTs[0]);
			} catch (SilverException e) {
				// The exception carries the child's name, the total count and the zero-based
				// index, so a nested failure points to the exact position.
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_7", 8, 0, e);
			}
			try {
				child1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_6", 8, 1, e);
			}
			try {
				child2 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "terminalName", 8, 2, e);
			}
			try {
				child3 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_4", 8, 3, e);
			}
			try {
				child4 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "lexeme", 8, 4, e);
			}
			try {
				child5 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_2", 8, 5, e);
			}
			try {
				child6 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "location", 8, 6, e);
			}
			try {
				child7 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[7]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "_G_0", 8, 7, e);
			}
			// annotationASTs[0] is reified as a silver:core:Location, and the name check above
			// guarantees it is the location annotation.
			try {
				anno0 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(child0, child1, child2, child3, child4, child5, child6, child7, anno0);
		}

		/**
		 * This reads children[0] to children[7] and annos[0] positionally without checking
		 * lengths, so a shorter array throws ArrayIndexOutOfBoundsException and extra entries are
		 * ignored.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			Object child0 = children[counter];
			counter++;
			Object child1 = children[counter];
			counter++;
			Object child2 = children[counter];
			counter++;
			Object child3 = children[counter];
			counter++;
			Object child4 = children[counter];
			counter++;
			Object child5 = children[counter];
			counter++;
			Object child6 = children[counter];
			counter++;
			Object child7 = children[counter];
			counter++;
			// The counter is reset because annotations are indexed from zero in their own array.
			counter = 0;
			Object anno0 = annos[counter];
			counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(child0, child1, child2, child3, child4, child5, child6, child7, anno0);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// This signature text lists the eight children, including the literal terminals, and
			// names the three children the equations use.
			return " => top::AST_c ::= 'terminal' '(' terminalName::QName_t ',' lexeme::String_t ',' location::AST_c ')' ";
		}

		@Override
		public int getChildCount() {
			return 8;
		}

		/**
		 * This count must match the single name checked in reify and the single annos slot read by
		 * constructDirect and Factory.invoke.
		 */
		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {

		public Factory() {
			super();
		}

		/**
		 * Children and the annotation are taken by position in the same order as the constructor;
		 * no types are checked here.
		 */
		@Override
		public final NAST_c invoke(final OriginContext _c, final Object[] _ch, final Object[] _an) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(_ch[0], _ch[1], _ch[2], _ch[3], _ch[4], _ch[5], _ch[6], _ch[7], _an[0]);
		}

		/**
		 * The function type takes eight positional parameters plus the named location annotation.
		 * Ten applications follow: the eight child types, then Location for the annotation, then
		 * AST_c as the result.
		 */
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:Terminal_kwd")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:String_t")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0";
		}

	}

	/**
	 * This fills the shared tables with the unparse, ast, errors and local equations. The
	 * equations that getSynthesized and getLocal return exist only after it has run.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins "terminal(", the name lexeme, ", ", the raw string lexeme, ", ", the
		// location child's own unparse and ")". For example, name a:b, lexeme "x" with its quotes,
		// and a location unparsing as L give terminal(a:b, "x", L). The quotes are kept because
		// the lexeme is not unescaped here.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (new StringCatter(new StringCatter("terminal("), new StringCatter(((TQName_t)(context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_terminalName))).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((TString_t)(context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_lexeme))).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)(context.childDecorated(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_location)).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)), new StringCatter(")"))))))));
			}
		};
		// This local reifies the location child's ast attribute as a silver:core:Location. Its
		// result is matched in the ast and errors equations as a right holding the location or a
		// left holding a message.
		localAttributes[Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return (Preify.invoke((new OriginContext((context.undecorate()), null)), new BaseTypeRep("silver:core:Location"), context.childDecoratedSynthesizedLazy(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_location, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c)));
			}
		};
		// The ast equation builds a terminal AST from the name lexeme, a lazily unescaped slice of
		// the string lexeme, and a location. Substring runs from 1 up to length minus 1, so a
		// 5-character lexeme keeps indices 1 to 3. The location is the right value of the local
		// reification, and bogusLoc is used when that value is a left.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The lexeme is unescaped with its surrounding quote characters cut off
					return (new PterminalAST((new OriginContext((context.undecorate()), null)).makeNewConstructionOrigin(true), ((TQName_t)(context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_terminalName))).lexeme, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PunescapeString.invoke((new OriginContext((context.undecorate()), null)), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return Psubstring.invoke((new OriginContext((context.undecorate()), null)), 1, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Integer)(new Isilver_core_Length_String()).getMember_length().invoke((new OriginContext((context.undecorate()), null)), new Object[] {((TString_t)(context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_lexeme))).lexeme}, null)).intValue() - 1; }}), ((TString_t)(context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_lexeme))).lexeme); }})); }}), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return Util.uncheckedCast(PfromRight.invoke((new OriginContext((context.undecorate()), null)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0)), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return PbogusLoc.invoke((new OriginContext((context.undecorate()), null))); }}))); }})));
			}
		};
		// The collection attribute is created only when the slot is empty, so one already
		// registered there, with its contributions, is kept; setBase then supplies this
		// production's own base value.
		if ((Object)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The scrutinee is the decorated reification result, and matchFail raises an
					// error naming the source position of the pattern.
					return (new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {@Override public final DecoratedNode eval() { return context.localDecorated(Init.silver_reflect_concretesyntax_ConcreteSyntax_sv_58_4_locReifyRes__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0); }});
						final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { return (ConsCell)Util.uncheckedCast(Perror.invoke((new OriginContext((context.undecorate()), null)), new StringCatter("Error: pattern match failed at silver:reflect:concretesyntax ConcreteSyntax.sv:65:6\n"))); }});
						return (new PatternLazy<DecoratedNode, ConsCell>() {
						@Override
						public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// Each pass tests for left and then for right. A node that is neither
							// moves down its forward chain, and the match fails only when no
							// forward remains.
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								// A left produces a one-element error list. Its message is the
								// left payload, and its location is the location annotation of the
								// location child itself, not of this node.
								if (scrutineeNode instanceof Pleft) {
									final Thunk<StringCatter> pvMsg = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
									return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { return (ConsCell)matchFail.eval(); }}); return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { final Thunk<StringCatter> msg = new Thunk(new Thunk.Evaluable<StringCatter>() {@Override public final StringCatter eval() { return (StringCatter)pvMsg.eval(); }});
						return Pcons.invoke((new OriginContext((context.undecorate()), null)), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return (new Perr((new OriginContext((context.undecorate()), null)).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke((new OriginContext((context.undecorate()), null)), context.childDecoratedLazy(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0.i_location)))).getAnno_silver_core_location(); }}), msg)); }}), ConsCell.nil); }})).eval(); }})).eval(); }
								// A right means the location reified successfully, so this
								// production adds no errors.
								if (scrutineeNode instanceof Pright) {
									new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { @Override public final NLocation eval() { return (NLocation)scrutinee.childAsIs(0); }});
									return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { new Thunk(new Thunk.Evaluable<ConsCell>() {@Override public final ConsCell eval() { return (ConsCell)matchFail.eval(); }}); return ConsCell.nil; }})).eval(); }
								// The loop ends once a node that matched neither case has no
								// forward, so it cannot run forever on a finite forward chain.
								if (!scrutineeIter.undecorate().hasForward())
									return (ConsCell)matchFail.eval();
								scrutineeIter = scrutineeIter.forward();
							}
						}
						}.eval(context, (DecoratedNode)matchExpr.eval()));
 }})).eval();
			}
		});
	}

}
