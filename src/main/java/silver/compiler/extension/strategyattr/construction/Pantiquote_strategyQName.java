/*
 * Represents the `$strategyQName { e }` form of a StrategyQName as a tree node with four children
 * (antiquote token, left brace, Expr, right brace) and a location annotation, and defines its ast
 * attribute. Children are held lazily and forced by the typed getters. The static tables hold
 * attribute definitions shared by every instance and are filled by
 * initProductionAttributeDefinitions. The ast attribute rebuilds the node as a qName antiquote.
 * The Prodleton and Factory let reflective or generic code build instances from ASTs or argument
 * arrays.
 */
package silver.compiler.extension.strategyattr.construction;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import silver.compiler.extension.silverconstruction.Pantiquote_qName;
import silver.compiler.extension.silverconstruction.TAntiquote_qName_t;
import silver.compiler.extension.strategyattr.NStrategyQName;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class Pantiquote_strategyQName extends NStrategyQName {

	/**
	 * Child slot indices match the switch in getChild and getChildLazy and the constructor
	 * argument order, so _G_3 is the antiquote token at 0 and _G_0 the closing brace at 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only slot 2 names a type, the Expr child; the three token slots are left null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquote_strategyQName;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyQName.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyQName.num_syn_attrs];
	/**
	 * One inherited-attribute table per child; the static block fills only the Expr slot, so
	 * getChildInheritedAttributes returns null for indices 0, 1 and 3.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}
	
	/**
	 * Each child field starts as whatever the caller passed, possibly unevaluated, and its getter
	 * overwrites it with the forced value.
	 */
	private Object child_antiquote;
	private Object child_lcurly;
	private Object child_e;
	private Object child_rcurly;

	/**
	 * The origin argument is not stored; the location goes to the superclass as the annotation
	 * value.
	 */
	public Pantiquote_strategyQName(final NOriginInfo origin, Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, final Object a_location) {
		super(a_location);
		child_antiquote = c_antiquote;
		child_lcurly = c_lcurly;
		child_e = c_e;
		child_rcurly = c_rcurly;
	}

	public Pantiquote_strategyQName(Object c_antiquote, Object c_lcurly, Object c_e, Object c_rcurly, final Object a_location) {
		this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
	}

	/**
	 * Util.demand yields the child's value and the cast checks its class; writing it back means
	 * later calls and getChildLazy see the forced value instead of demanding again.
	 */
	public final TAntiquoteStrategyQName_t getChild__G_3() {
		final TAntiquoteStrategyQName_t result = (TAntiquoteStrategyQName_t) Util.demand(child_antiquote);
		child_antiquote = result;
		return result;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t) Util.demand(child_lcurly);
		child_lcurly = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t) Util.demand(child_rcurly);
		child_rcurly = result;
		return result;
	}

	/**
	 * Maps positions 0 to 3 onto the typed getters, forcing the child; any other index gives null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_e();
			case 3: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so the result is the original lazy value before
	 * the matching getter has run and the forced value after.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_antiquote;
			case 1: return this.child_lcurly;
			case 2: return this.child_e;
			case 3: return this.child_rcurly;
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public Lazy getSynthesized(int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Because this production reports no forward, evalForward below only throws, and nothing in
	 * this class assigns the forward-inherited table.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName";
	}

	/**
	 * Checks the four children in order against their declared types by unification and returns
	 * StrategyQName only if all succeed. A failed check, or any SilverException thrown while
	 * forcing a child, is rethrown as a TraceException naming that child; a bad Expr child, for
	 * example, reports child 'e'.
	 */
	@Override
	public final TypeRep getType() {
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t"), Reflection.getType(getChild__G_3()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
		}
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
		}
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
		}
		try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:construction:antiquote_strategyQName'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
	}

	/**
	 * Fills the one synthesized-attribute slot this production defines; until this runs,
	 * getSynthesized returns null for that index.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// The ast attribute builds a Pantiquote_qName. A fresh antiquote token with lexeme
			// "$qName" replaces child 0, the brace children 1 and 3 are passed as they are, and
			// the Expr child is decorated and then undecorated. The location comes from the node
			// Pnew produces for this context. The new token and the location are wrapped in
			// Thunks, so they are computed only when demanded.
			synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Pantiquote_qName(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// The new token's position comes from PbogusLoc, not from the original token.
					return new TAntiquote_qName_t(new StringCatter("$qName"), PbogusLoc.invoke(new OriginContext(context.undecorate(), /*contexts*/null)));
				}}), context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(3), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), /*contexts*/null), context))).getAnno_silver_core_location();
				}}));
			}};
		}
	}

	public static final RTTIManager.Prodleton<Pantiquote_strategyQName> prodleton = new Prodleton();

	/**
	 * Reflective entry points: reify rebuilds a node from an AST and constructDirect builds one
	 * from arrays. The other methods report the name, type signature and counts, which must agree
	 * with those arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pantiquote_strategyQName> {

		@Override
		public Pantiquote_strategyQName reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquote_strategyQName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_antiquote;
			try {
				c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_3", 4, 0, e);
			}
			final Object c_lcurly;
			try {
				c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_2", 4, 1, e);
			}
			final Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "e", 4, 2, e);
			}
			final Object c_rcurly;
			try {
				c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "_G_0", 4, 3, e);
			}
			final Object a_location;
			try {
				a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquote_strategyQName", "silver:core:location", e);
			}
			return new Pantiquote_strategyQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
		}

		@Override
		public Pantiquote_strategyQName constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_antiquote = children[counter];
			counter++;
			final Object c_lcurly = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_rcurly = children[counter];
			counter++;
			counter = 0;
			final Object a_location = annos[counter];
			counter++;
			return new Pantiquote_strategyQName(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() {
			return NStrategyQName.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::StrategyQName ::= '$strategyQName' '{' e::Expr '}' ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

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

	@Override
	public RTTIManager.Prodleton<Pantiquote_strategyQName> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyQName> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyQName> {
		/**
		 * originCtx is not passed on; the node is built through the constructor that supplies a
		 * null origin.
		 */
		@Override
		public final NStrategyQName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pantiquote_strategyQName(children[0], children[1], children[2], children[3], annotations[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Curried type: a 4-ary function type with one named annotation, location, applied in
			// turn to the four child types, then Location, then the result StrategyQName, in the
			// same order invoke reads its arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:construction:AntiquoteStrategyQName_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"));
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:construction:antiquote_strategyQName";
		}
	}
}
