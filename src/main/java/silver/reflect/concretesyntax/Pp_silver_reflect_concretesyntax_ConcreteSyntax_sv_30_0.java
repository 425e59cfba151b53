/*
 * Represents one node of the concrete-syntax form prodName '(' children ',' annotations ')' within
 * the AST_c nonterminal, holding its six children lazily and forcing each one on first typed
 * access. Per-attribute equations live in static tables that every instance shares:
 * initProductionAttributeDefinitions fills the unparse, ast and errors slots, and the
 * getSynthesized, getLocal and related lookups read those same tables. The unparse and ast
 * equations rebuild text and an AST value from the children's own attributes, and errors appends
 * the children's error lists. Prodleton rebuilds a node from a generic AST after checking its
 * type, child count and annotation names, while Factory builds one directly from positional
 * arrays.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Pfoldr;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

/**
 * Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 extends NAST_c {
	/**
	 * Internal integer constants for children
	 */
	public static final int i_prodName = 0, i__G_4 = 1, i_children = 2, i__G_2 = 3, i_annotations = 4, i__G_0 = 5;


	/**
	 * The child types
	 */
	public static final String[] childTypes = {
		null,
		null,
		"silver:reflect:concretesyntax:ASTs_c",
		null,
		"silver:reflect:concretesyntax:NamedASTs_c",
		null
	};

	/**
	 * The occurs on context for the production itself.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0;
	/**
	 * Names of local attributes by local index; getNameOfLocalAttr reads it, and its length is
	 * num_local_attrs, so a valid index runs from 0 to num_local_attrs - 1.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/** The inherited attributes from the forward. */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/** The synthesized attributes for this production. */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/** The inherited attributes on children. */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	  static { childInheritedAttributes[i_children] = new Lazy[NASTs_c.num_inh_attrs]; }
	  static { childInheritedAttributes[i_annotations] = new Lazy[NNamedASTs_c.num_inh_attrs]; }
	/** The local attributes: indexed_by[local_dcl_order] */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/** The inherited attributes for locals: indexed_by[local_dcl_order][from occurs_inh] */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child in index order, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds whatever the constructor received until its typed getter runs; the
	 * getter then stores the demanded, cast value back here, so getChildLazy can return either
	 * form depending on call history.
	 */
	private Object child_prodName;
	private Object child_lParen;
	private Object child_children;
	private Object child_comma;
	private Object child_annotations;
	private Object child_rParen;
	/**
	 * Stores every child exactly as given without demanding it, and passes the location annotation
	 * to the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final NOriginInfo origin, final Object child_prodName, final Object child_lParen, final Object child_children, final Object child_comma, final Object child_annotations, final Object child_rParen, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_prodName = child_prodName;
		this.child_lParen = child_lParen;
		this.child_children = child_children;
		this.child_comma = child_comma;
		this.child_annotations = child_annotations;
		this.child_rParen = child_rParen;
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(final Object child_prodName, final Object child_lParen, final Object child_children, final Object child_comma, final Object child_annotations, final Object child_rParen, final Object anno_silver_core_location) {
		this(null, child_prodName, child_lParen, child_children, child_comma, child_annotations, child_rParen, anno_silver_core_location);
	}
	/**
	 * Demands the stored child, casts it to the token type and writes it back, so a later call
	 * hands Util.demand an already typed value; a value of the wrong kind fails here with a
	 * ClassCastException.
	 */
	public final TQName_t getChild_prodName() {
		final Object undec = child_prodName;
		final TQName_t dec = (TQName_t)Util.demand(undec);
		child_prodName = dec;
		return dec;
	}
	public final TLParen_t getChild__G_4() {
		final Object undec = child_lParen;
		final TLParen_t dec = (TLParen_t)Util.demand(undec);
		child_lParen = dec;
		return dec;
	}
	/**
	 * Same demand-and-store pattern as getChild_prodName; this child's unparse, ast and errors
	 * attributes feed this node's equations.
	 */
	public final NASTs_c getChild_children() {
		final Object undec = child_children;
		final NASTs_c dec = (NASTs_c)Util.demand(undec);
		child_children = dec;
		return dec;
	}
	public final TComma_t getChild__G_2() {
		final Object undec = child_comma;
		final TComma_t dec = (TComma_t)Util.demand(undec);
		child_comma = dec;
		return dec;
	}
	public final NNamedASTs_c getChild_annotations() {
		final Object undec = child_annotations;
		final NNamedASTs_c dec = (NNamedASTs_c)Util.demand(undec);
		child_annotations = dec;
		return dec;
	}
	public final TRParen_t getChild__G_0() {
		final Object undec = child_rParen;
		final TRParen_t dec = (TRParen_t)Util.demand(undec);
		child_rParen = dec;
		return dec;
	}
	/**
	 * Maps a child index to its typed getter, so the child is demanded; index 3, for example,
	 * returns the comma token, and any index outside 0 to 5 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		 case i_prodName: return this.getChild_prodName();
		 case i__G_4: return this.getChild__G_4();
		 case i_children: return this.getChild_children();
		 case i__G_2: return this.getChild__G_2();
		 case i_annotations: return this.getChild_annotations();
		 case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the raw stored child without demanding it; for the same index the result is whatever
	 * getChild would force, or already has forced.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		 case i_prodName: return child_prodName;
		 case i__G_4: return child_lParen;
		 case i_children: return child_children;
		 case i__G_2: return child_comma;
		 case i_annotations: return child_annotations;
		 case i__G_0: return child_rParen;
		default: return null;
		}
	}
	/**
	 * Matches the six index constants and the length of childTypes.
	 */
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * Reads the static table, so every instance returns the same equation object for a given
	 * attribute index.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production defines its attributes directly, so evalForward is never expected to run.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
	}
	/**
	 * Demands every child, checks its runtime type against the declared child type by unification,
	 * and only then reports AST_c as the node type.
	 */
	public final TypeRep getType() {
		// Each child is checked in its own try block, so a SilverException is rethrown as a
		// TraceException naming the child that was being checked.
		try {
			final TypeRep tmpch8 = Reflection.getType(this.getChild_prodName());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), tmpch8)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			final TypeRep tmpch9 = Reflection.getType(this.getChild__G_4());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), tmpch9)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			final TypeRep tmpch8 = Reflection.getType(this.getChild_children());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), tmpch8)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			final TypeRep tmpch9 = Reflection.getType(this.getChild__G_2());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), tmpch9)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			final TypeRep tmpch10 = Reflection.getType(this.getChild_annotations());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), tmpch10)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'annotations' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		try {
			final TypeRep tmpch11 = Reflection.getType(this.getChild__G_0());
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), tmpch11)) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	
	/**
	 * Equations go into the static synthesizedAttributes table, so they are installed once for the
	 * class and shared by all nodes, not set per instance.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse ignores the three punctuation token children and writes literal "(", ", " and
		// ")" instead.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins the name's lexeme, "(", the children's unparse, ", ", the annotations'
				// unparse and ")"; with lexeme foo, children "a, b" and annotations "x=1" the
				// result is foo(a, b, x=1).
				return new StringCatter(
					((TQName_t)context.childAsIs(i_prodName)).lexeme,
					new StringCatter(
						new StringCatter("("),
						new StringCatter(
							((StringCatter)(context.childDecorated(i_children).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c))),
							new StringCatter(
								new StringCatter(", "),
								new StringCatter(
									((StringCatter)(context.childDecorated(i_annotations).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c))),
									new StringCatter(")"))))));
			}
		};
		// ast turns this node into a nonterminal AST value whose name is the prodName lexeme and
		// whose child and annotation lists are built lazily.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The two list arguments are Thunks, so neither fold runs until its list is
				// demanded.
				return new PnonterminalAST(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true), ((TQName_t)context.childAsIs(i_prodName)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
						// A right fold with consAST over nilAST keeps the order of the children's
						// ast list; children [a, b] become consAST(a, consAST(b, nilAST())).
						return Util.<Object>uncheckedCast(
							Pfoldr.invoke(new OriginContext(context.undecorate(),null), PconsAST.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
									return new PnilAST(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true));
							}}), context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c)));
					}}),new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
						// Same fold over the annotations' ast list, using the named cons and nil
						// constructors so each entry stays a named AST.
						return Util.<Object>uncheckedCast(
							Pfoldr.invoke(new OriginContext(context.undecorate(),null), PconsNamedAST.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() {
									return new PnilNamedAST(new OriginContext(context.undecorate(),null).makeNewConstructionOrigin(true));
							}}), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c)));
					}}));
			}
		};
		// errors is a collection attribute, so an existing collection object in this slot is kept
		// and only an empty slot gets a new CAerrors.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			// Sets the base value of the collection; other contributions, if any, are combined by
			// the CAerrors object, not here.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends with the List semigroup instance, children's errors first and then the
				// annotations' errors, both passed lazily so neither list is computed until the
				// append needs it.
				return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(),null), new Object[] {context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c), context.childDecoratedSynthesizedLazy(i_annotations, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)},null);
			}
		});
	}
	
	
	/**
	 * Single shared descriptor that reflection uses to rebuild and describe this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> {
		public Prodleton() { super(); }
		/**
		 * Checks run in a fixed order: result type, child count, annotation names, then each child
		 * in index order, then the location annotation; the first failure stops the rebuild with
		 * an error that names the production. origAST is not read here.
		 */
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched lengths fall
			// through to the name comparison and indexing below.
			assert(annotationNames.length == annotationASTs.length);
			// Position in annotationASTs of the next annotation to rebuild; with the one expected
			// annotation, location is read from index 0.
			int locationIndex = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// resultType may still contain type variables, so unification both checks it and binds
			// it to AST_c.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 AST.");
			}
			
			// With 5 child ASTs the message reads "expected 6 child(ren), but got 5."
			if (childASTs.length != 6) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// Arrays.equals requires the same length and order, so only exactly
			// ["silver:core:location"] passes; an empty array or an extra name is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but " + "got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object child_prodName = null;
			Object child_lParen = null;
			Object child_children = null;
			Object child_comma = null;
			Object child_annotations = null;
			Object child_rParen = null;
			Object anno_silver_core_location = null;

			// Each child is rebuilt against its declared type, and a failure is wrapped with the
			// child's name, the total of 6 and its position so the trace points at the bad child.
			try {
				child_prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "prodName", 6, 0, e);
			}
			try {
				child_lParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_4", 6, 1, e);
			}
			try {
				child_children = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[2]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "children", 6, 2, e);
			}
			try {
				child_comma = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[3]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_2", 6, 3, e);
			}
			try {
				child_annotations = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[4]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "annotations", 6, 4, e);
			}
			try {
				child_rParen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[5]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "_G_0", 6, 5, e);
			}
			try {
				// Location is rebuilt last, after every child has succeeded.
				anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex++]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0", "silver:core:location", e);
			}
		
			// Uses the constructor without an origin, so the rebuilt node gets a null origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(child_prodName, child_lParen, child_children, child_comma, child_annotations, child_rParen, anno_silver_core_location);
		}
		/**
		 * Reads children strictly by position 0 to 5 and annotations from position 0, with no
		 * length check; shorter arrays raise ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child_prodName = children[counter];
			counter++;
			final Object child_lParen = children[counter];
			counter++;
			final Object child_children = children[counter];
			counter++;
			final Object child_comma = children[counter];
			counter++;
			final Object child_annotations = children[counter];
			counter++;
			final Object child_rParen = children[counter];
			counter++;
			// The counter is reset because annotations are indexed from the start of their own
			// array.
			counter = 0;
			final Object anno_silver_core_location = annos[counter];
			counter++;
		
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(child_prodName, child_lParen, child_children, child_comma, child_annotations, child_rParen, anno_silver_core_location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
		}
			public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
			/**
			 * Human-readable shape of the production, with the three token children shown as their
			 * literal punctuation.
			 */
			public String getTypeUnparse() { return " => top::AST_c ::= prodName::QName_t '(' children::ASTs_c ',' annotations::NamedASTs_c ')' "; }
			/**
			 * Must agree with getNumberOfChildren and the 6 checked in reify.
			 */
			public int getChildCount() { return 6; }
			/**
			 * Must agree with the single name in expectedAnnotationNames.
			 */
			public int getAnnoCount() { return 1; }
			public String[] getOccursInh() { return occurs_inh; }
			public String[] getChildTypes() { return childTypes; }
			/** The inherited attributes on children. */
			public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		}
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0> getProdleton() { return prodleton; }
	
	/**
	 * Shared factory that builds a node from positional arrays without any type or count checks.
	 */
	public final static NodeFactory<NAST_c> factory = new Factory();
	public final static class Factory extends NodeFactory<NAST_c> {
		/**
		 * children[0..5] map to prodName, left paren, children, comma, annotations and right paren
		 * in that order, and annotations[0] is the location; the origin context is not passed on.
		 */
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds the type as repeated applications: a function of 6 children with a location
			// annotation, applied in order to QName_t, LParen_t, ASTs_c, Comma_t, NamedASTs_c,
			// RParen_t, then Location, then the result AST_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{ "location" }), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0";
		}
	}
}
