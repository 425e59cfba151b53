/*
 * Represents a concrete-syntax node of the form '$' '{' e::Expr '}' and gives it a runtime
 * attribute table, reflection support and construction entry points. Its four children are held as
 * unevaluated objects and forced on first access through the typed getters, which cache the
 * result. Static Lazy tables, indexed by attribute number, hold the equations that
 * initProductionAttributeDefinitions installs: an unparse string, a conversion to a PantiquoteAST,
 * and an empty base for the errors collection. The Prodleton rebuilds a node from reflected ASTs
 * after checking the result type, child count and annotation names, while constructDirect and the
 * Factory build one straight from positional arrays.
 */
package silver.compiler.extension.astconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;
import silver.reflect.concretesyntax.NAST_c;

public final class PantiquoteAST_c extends NAST_c {

	/**
	 * Only the location annotation goes to the superclass; the origin info argument is not kept by
	 * this constructor.
	 */
	public PantiquoteAST_c(final NOriginInfo __originInfo, final Object childEscape, final Object childLcurly, final Object childE, final Object childRcurly, final Object annoLocation) {
		super(annoLocation);
		this.childEscape = childEscape;
		this.childLcurly = childLcurly;
		this.childE = childE;
		this.childRcurly = childRcurly;
	}

	/**
	 * Delegates with a null origin info, which is the path that reify, constructDirect and the
	 * Factory all use.
	 */
	public PantiquoteAST_c(final Object childEscape, final Object childLcurly, final Object childE, final Object childRcurly, final Object annoLocation) {
		this(null, childEscape, childLcurly, childE, childRcurly, annoLocation);
	}

	/**
	 * Holds either a pending value or its forced result; each getter below forces it with
	 * Util.demand and writes the result back, so later calls skip the evaluation.
	 */
	private Object childEscape;
	public final TEscapeAST_t getChild__G_3() {
		final TEscapeAST_t undecorated = (TEscapeAST_t)Util.demand(childEscape);
		childEscape = undecorated;
		return undecorated;
	}
	private Object childLcurly;
	public final TLCurly_t getChild__G_2() {
		final TLCurly_t undecorated = (TLCurly_t)Util.demand(childLcurly);
		childLcurly = undecorated;
		return undecorated;
	}
	private Object childE;
	public final NExpr getChild_e() {
		final NExpr undecorated = (NExpr)Util.demand(childE);
		childE = undecorated;
		return undecorated;
	}
	private Object childRcurly;
	public final TRCurly_t getChild__G_0() {
		final TRCurly_t undecorated = (TRCurly_t)Util.demand(childRcurly);
		childRcurly = undecorated;
		return undecorated;
	}

	/**
	 * Indices follow source order, 0 for the escape token through 3 for the closing curly, and any
	 * other index yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild__G_3();
		case 1: return getChild__G_2();
		case 2: return getChild_e();
		case 3: return getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so the caller may get a pending value or an
	 * already forced one, depending on whether the typed getter has run.
	 */
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return childEscape;
		case 1: return childLcurly;
		case 2: return childE;
		case 3: return childRcurly;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * These constants match the case numbers used by getChild and getChildLazy.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only index 2, the expression, carries a nonterminal type name; the three token children are
	 * null here.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST_c;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four slots, one per child, but only slot 2 gets an inner table sized to Expr's inherited
	 * attributes, so getChildInheritedAttributes returns null for children 0, 1 and 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * All four children use -1 in this table.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * evalForward is therefore only reachable by mistake, and it raises an internal error naming
	 * the production.
	 */
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:astconstruction:antiquoteAST_c erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	
	public String getName() {
		return "silver:compiler:extension:astconstruction:antiquoteAST_c";
	}

	/**
	 * Forces every child through its getter and unifies its runtime type with the declared one, in
	 * child order; any SilverException raised along the way is wrapped in a TraceException naming
	 * the child, so the first mismatch stops the check.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:antiquoteAST_c'", e);
		}

		// The result is the fixed nonterminal type, since none of the child types carry type
		// variables.
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	/**
	 * Fills the shared static tables, so it must run before any decorated node of this production
	 * demands unparse, ast or errors.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Concatenates "${", the expression child's own unparse and "}"; for an expression
				// that unparses to "x + 1" the result is "${x + 1}".
				return new StringCatter(new StringCatter("${"), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}")));
			}
		};

		synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The new node gets a fresh construction origin built from this node's undecorated
				// form, and the expression child is passed lazily so it is only undecorated if the
				// PantiquoteAST reads it.
				return new PantiquoteAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
			}
		};

		// collection attribute initialization for errors
		if (synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			// The collection object is created only when the slot is still empty, so a collection
			// that other code already installed there is kept and only its base is set below.
			synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			// The base contribution is the empty list, so on its own this production reports no
			// errors.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
	}

	public static final RTTIManager.Prodleton<PantiquoteAST_c> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteAST_c> {
		public String getName() { return "silver:compiler:extension:astconstruction:antiquoteAST_c"; }

		/**
		 * Textual signature used when reflecting on or printing this production.
		 */
		public String getTypeUnparse() { return "top::AST_c ::= '$' '{' e::Expr '}' "; }

		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }

		/**
		 * Checks run in a fixed order: result type, then child count, then annotation names, then
		 * each child from 0 to 3, then the location annotation, so the first failing check decides
		 * the error raised.
		 */
		public PantiquoteAST_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			assert annoNames.length == annoASTs.length;

			final int __count = 0;

			final TypeRep __expectedBaseType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			if (!TypeRep.unify(resultType, __expectedBaseType)) {
				// For example, if reify is asked for a String, the message reports that String was
				// being constructed but this AST_c production was found.
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __expectedBaseType.toString() + " production silver:compiler:extension:astconstruction:antiquoteAST_c AST.");
			}

			if (childASTs.length != 4) {
				// With three child ASTs the message reads "expected 4 child(ren), but got 3."
				throw new SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST_c expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] __expectedAnnoNames = {"silver:core:location" };
			// Arrays.equals needs exactly the one name "silver:core:location" in that position, so
			// passing no annotations or an extra one both fail here.
			if (!Arrays.equals(annoNames, __expectedAnnoNames)) {
				throw new SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST_c expected " + Util.namesToString(__expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			}

			final Object __child0;
			try {
				__child0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t"), childASTs[0]);
			} catch (SilverException e) {
				// Records the production, child name, child count and index so a nested reify
				// failure can be traced back to this child.
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_3", 4, 0, e);
			}

			final Object __child1;
			try {
				__child1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_2", 4, 1, e);
			}

			final Object __child2;
			try {
				__child2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "e", 4, 2, e);
			}

			final Object __child3;
			try {
				__child3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "_G_0", 4, 3, e);
			}

			final Object __anno0;
			try {
				__anno0 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST_c", "silver:core:location", e);
			}

			// Goes through the five-argument constructor, so the rebuilt node has no origin info.
			return new PantiquoteAST_c(__child0, __child1, __child2, __child3, __anno0);
		}

		/**
		 * Reads children from positions 0 to 3 and the annotation from position 0, without any
		 * length or type check; the arrays must hold at least four and one entries.
		 */
		public PantiquoteAST_c constructDirect(final Object[] childArr, final Object[] annoArr) {
			final PantiquoteAST_c prod;
			int __count = 0;
			final Object __child0 = childArr[__count++];
			final Object __child1 = childArr[__count++];
			final Object __child2 = childArr[__count++];
			final Object __child3 = childArr[__count++];

			__count = 0;
			final Object __anno0 = annoArr[__count++];

			prod = new PantiquoteAST_c(__child0, __child1, __child2, __child3, __anno0);
			return prod;
		}

		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }

		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}
	public final RTTIManager.Prodleton<PantiquoteAST_c> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		/**
		 * The origin context argument is not passed on; the node is built from the first four
		 * children and the first annotation only.
		 */
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PantiquoteAST_c(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds a curried function type: four positional children plus the named "location"
			// argument, applied in order to EscapeAST_t, LCurly_t, Expr, RCurly_t and Location,
			// with AST_c as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location" }), new BaseTypeRep("silver:compiler:extension:astconstruction:EscapeAST_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		public final String toString() { return "silver:compiler:extension:astconstruction:antiquoteAST_c"; }
	}
}
