/*
 * Models an AST node with one Expr child whose two synthesized attributes, translation and
 * patternTranslation, each yield an error node carrying the message "${} should only occur inside
 * AST { } expression", and whose forward raises an error. Static tables indexed by attribute
 * number hold the attribute equations; initProductionAttributeDefinitions fills the synthesized
 * ones and must run before decoration reads them. The child is stored lazily and forced, then
 * cached, by getChild_e. duplicate, copy and duplicateForForwarding rebuild the node with new
 * origin information, while Prodleton and Factory build it from reflected ASTs or from arrays of
 * children.
 */
package silver.compiler.extension.astconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;

public final class PantiquoteAST extends silver.core.NAST {
	/**
	 * Index of the single child e, used as the switch case in getChild and getChildLazy and as the
	 * row of childInheritedAttributes.
	 */
	public static final int i_e = 0;

	public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};

	/**
	 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four share one index range.
	 */
	public static final int num_local_attrs = silver.compiler.extension.astconstruction.Init.count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAST.num_inh_attrs];
	/**
	 * Only two slots are assigned, both in initProductionAttributeDefinitions; getSynthesized
	 * returns null for every other index.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAST.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	@SuppressWarnings("unchecked")
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The row for child e is sized by Expr's inherited attribute count, not AST's, because the
		// child is an Expr; no entries are assigned here, so they stay null.
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Holds either an unevaluated thunk or the forced Expr; getChild_e overwrites it with the
	 * forced value.
	 */
	private Object child_e;

	/**
	 * origin may be null, as the one-argument constructor passes; copy then returns the node
	 * unchanged because null matches neither origin kind.
	 */
	public PantiquoteAST(final silver.core.NOriginInfo origin, final Object c_e) {
		super(origin);
		this.child_e = c_e;
	}

	public PantiquoteAST(final Object c_e) {
		this(null, c_e);
	}

	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Writing the demanded value back means later calls skip re-evaluation, and getChildLazy
		// afterwards returns the forced Expr instead of the thunk.
		final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		this.child_e = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e:
			return getChild_e();
		default:
			// Any index other than i_e yields null rather than throwing.
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_e:
			return this.child_e;
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		// Returning true lets decoration call evalForward, which only raises an error.
		return true;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The error call is evaluated first, so the cast and duplicateForForwarding run only if it
		// returns; the loc string becomes the debug note attached by duplicateForForwarding.
		return (Node) ((silver.core.NAST) common.Util.<silver.core.NAST>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("forward shouldn't be needed here")))).duplicateForForwarding(context.undecorate(), "silver:core:loc(\"Syntax.sv\", 68, 14, 68, 55, 1892, 1933)");
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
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
		return "silver:compiler:extension:astconstruction:antiquoteAST";
	}
	
	@Override
	public NAST duplicate(final Object redex, final Object notes) {
		// With a redex, the new origin records both this node and the redex, using the same notes
		// for each; without one it records only this node. Either way the child is forced through
		// getChild_e.
		if (redex != null) {
			return new silver.compiler.extension.astconstruction.PantiquoteAST(new silver.core.PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true), this.getChild_e());
		} else {
			return new silver.compiler.extension.astconstruction.PantiquoteAST(new silver.core.PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true), this.getChild_e());
		}
	}
	
	@Override
	public NAST duplicate(final common.OriginContext oc) {
		// The context's lhs serves as the redex and its rules as the notes.
		return duplicate(oc.lhs, oc.rulesAsSilverList());
	}

	@Override
	public NAST copy(final Object newRedex, final Object newRule) {
		final Object roi = this.origin;
		final Object origin;
		final Object originNotes;
		final Object newlyConstructed;
		// copy keeps the existing origin, notes and newly-constructed flag and swaps in only the
		// redex and rule; if the origin is neither of the two handled kinds, the node is returned
		// as is.
		if (roi instanceof silver.core.PoriginOriginInfo) {
			final silver.core.PoriginOriginInfo oi = (silver.core.PoriginOriginInfo) roi;origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else if (roi instanceof silver.core.PoriginAndRedexOriginInfo) {
			final silver.core.PoriginAndRedexOriginInfo oi = (silver.core.PoriginAndRedexOriginInfo) roi;origin = oi.getChild_origin();
			originNotes = oi.getChild_originNotes();
			newlyConstructed = oi.getChild_newlyConstructed();
		} else {
			return this; // don't change anything.
		}
		final Object redex;
		// A DecoratedNode redex is undecorated so the origin stores a plain Node; any other
		// non-null value that is not a Node makes the cast throw ClassCastException.
		if (newRedex instanceof DecoratedNode) {
			redex = ((DecoratedNode) newRedex).undecorate();
		} else {
			redex = (Node) newRedex;
		}
		final Object redexNotes = newRule;
		// Unlike duplicate, this passes child_e without forcing it.
		return new silver.compiler.extension.astconstruction.PantiquoteAST(new silver.core.PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, redexNotes, newlyConstructed), this.child_e);
	}

	@Override
	public NAST duplicateForForwarding(final Object redex, final String note) {
		// The note string becomes a one-element list of debug notes, and the origin points back at
		// this node.
		return new silver.compiler.extension.astconstruction.PantiquoteAST(new silver.core.PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new silver.core.PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), this.child_e);
	}
	
	@Override
	public final TypeRep getType() {
		try {
			// Checking the type forces the child; a unification failure is rethrown as a
			// TraceException naming child e, otherwise the type is always AST.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:astconstruction:antiquoteAST'", e);
		}
		return new BaseTypeRep("silver:core:AST");
	}
	
	static void initProductionAttributeDefinitions() { 


		// Nested thunks delay building the one-element list of err messages until errorExpr
		// demands it; the err and the errorExpr both take the location from the inherited
		// givenLocation attribute.
		synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_translation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
					return new silver.compiler.definition.core.PerrorExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new common.StringCatter("${} should only occur inside AST { } expression")); }}), ConsCell.nil); }}), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
			}
		};


		// Mirrors translation but builds an errorPattern, so a misplaced antiquote also reports
		// the error when used as a pattern.
		synthesizedAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_patternTranslation__ON__silver_core_AST] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
					return new silver.compiler.extension.patternmatching.PerrorPattern(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST), new common.StringCatter("${} should only occur inside AST { } expression")); }}), ConsCell.nil); }}), context.contextInheritedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_AST));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteAST> {
		@Override
		public PantiquoteAST reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert is checked only when assertions are enabled; the later array comparison
			// still rejects mismatched names.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:core:AST");
			// Unification checks that the caller asked for an AST; for example, a request for
			// String produces a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:antiquoteAST AST.");
			}

			// For example, two child ASTs give "expected 1 child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {
			};
			// The expected array is empty, so an empty names array passes and any annotation name
			// fails.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:astconstruction:antiquoteAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_e = null;
			try {
				// The child is reified as an Expr with the same rules; a failure is wrapped so the
				// trace identifies child e of this production.
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:antiquoteAST", "e", 1, i_e, e);
			}

			// The origin records reification from origAST with the given rules.
			return new PantiquoteAST(new silver.core.PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_e);
		}
		
		@Override
		public PantiquoteAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only the first child is read and annos is ignored; the one-argument constructor
			// leaves the origin null.
			final Object c_e = children[counter]; counter++;

			counter = 0;

			return new PantiquoteAST(c_e);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:astconstruction:antiquoteAST";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::AST ::= e::Expr ";
		}
		
		@Override
		public int getChildCount() {
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		
	}
	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PantiquoteAST> prodleton = new Prodleton();
	
	@Override
	public RTTIManager.Prodleton<PantiquoteAST> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST> {
		@Override
		public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the caller's context; children past index 0 and all
			// annotations are ignored.
			return new PantiquoteAST(originCtx.makeNewConstructionOrigin(true), children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// The type reads as a one-argument function from Expr to AST, with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:AST")); 
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:extension:astconstruction:antiquoteAST";
		}
	}
	
}
