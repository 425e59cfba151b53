/*
 * Defines the tree node for the expression form `decorate e with { }`, which holds five children
 * (two keywords, the inner expression and two braces) plus a location annotation. Children are
 * stored as possibly unevaluated objects, and the typed getters force and cache them. Most
 * attribute work is handed to a forward: a PdecorateExprWith node built from the same children
 * with an empty inherited-attribute list. The only attribute defined directly is unparse, set up
 * in initProductionAttributeDefinitions. The nested Prodleton rebuilds nodes from reflected ASTs
 * or raw arrays, and Factory builds them from positional child and annotation arrays.
 */
package silver.compiler.definition.core;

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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PdecorateExprWithEmpty extends NExpr {

	/**
	 * Child positions. The _G_ numbering runs opposite to position, so _G_4 is the first child
	 * (index 0) and _G_0 the last (index 4); every index-based lookup below depends on this
	 * mapping.
	 */
	public static final int i__G_4 = 0;
	public static final int i_e = 1;
	public static final int i__G_2 = 2;
	public static final int i__G_1 = 3;
	public static final int i__G_0 = 4;

	/**
	 * Only slot 1, the Expr child, names a nonterminal type; the null slots are the four terminal
	 * children.
	 */
	public static final String[] childTypes = new String[] { null, "silver:compiler:definition:core:Expr", null, null, null };

	/**
	 * These tables are sized from Init counts and shared by every instance; they start empty and
	 * are filled during initialization, as initProductionAttributeDefinitions does for the
	 * synthesized table.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_decorateExprWithEmpty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * There is one row per child, but only the row for e (index 1) is allocated, so lookups for
	 * the other four children return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];

	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either a ready value or a deferred one; the matching getter replaces it
	 * with the forced value on first access.
	 */
	private Object childDecorateKwd;
	private Object child_e;
	private Object childWithKwd;
	private Object childLCurly;
	private Object childRCurly;

	/**
	 * Stores the children exactly as given without forcing them, so thunks stay unevaluated until
	 * a getter or the runtime demands them; the location goes to the NExpr constructor.
	 */
	public PdecorateExprWithEmpty(final NOriginInfo __origin, final Object c_decorateKwd, final Object c_e, final Object c_withKwd, final Object c_lCurly, final Object c_rCurly, final Object l_location) {
		super(l_location);
		this.childDecorateKwd = c_decorateKwd;
		this.child_e = c_e;
		this.childWithKwd = c_withKwd;
		this.childLCurly = c_lCurly;
		this.childRCurly = c_rCurly;
	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public PdecorateExprWithEmpty(final Object c_decorateKwd, final Object c_e, final Object c_withKwd, final Object c_lCurly, final Object c_rCurly, final Object l_location) {
		this(null, c_decorateKwd, c_e, c_withKwd, c_lCurly, c_rCurly, l_location);
	}

	public final TDecorate_kwd getChild__G_4() {
		// Util.demand forces a deferred child, and writing the result back to the field means
		// later calls reuse the value instead of evaluating again.
		final TDecorate_kwd result = (TDecorate_kwd) Util.demand(this.childDecorateKwd);
		this.childDecorateKwd = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}

	public final TWith_kwd getChild__G_2() {
		final TWith_kwd result = (TWith_kwd) Util.demand(this.childWithKwd);
		this.childWithKwd = result;
		return result;
	}

	public final TLCurly_t getChild__G_1() {
		final TLCurly_t result = (TLCurly_t) Util.demand(this.childLCurly);
		this.childLCurly = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t) Util.demand(this.childRCurly);
		this.childRCurly = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Maps positions to the typed getters, which force the child; any index outside 0 to 4
		// yields null rather than an error.
		switch (index) {
		case 0:
			return this.getChild__G_4();
		case 1:
			return this.getChild_e();
		case 2:
			return this.getChild__G_2();
		case 3:
			return this.getChild__G_1();
		case 4:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored object as is, which may still be an unevaluated
		// thunk.
		switch (index) {
		case 0:
			return this.childDecorateKwd;
		case 1:
			return this.child_e;
		case 2:
			return this.childWithKwd;
		case 3:
			return this.childLCurly;
		case 4:
			return this.childRCurly;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return PdecorateExprWithEmpty.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PdecorateExprWithEmpty.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PdecorateExprWithEmpty.childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds the forwarded PdecorateExprWith. The keyword and brace children are passed
		// through unforced, and e is passed as its decorated form wrapped by
		// Thunk.transformUndecorate. Between the left and right brace a new PexprInhsEmpty fills
		// the attribute-list slot. That node's location and the forwarded node's location are both
		// computed lazily the same way, from the location annotation of the value Pnew.invoke
		// returns for this context.
		return new PdecorateExprWith(context.childAsIsLazy(PdecorateExprWithEmpty.i__G_4), Thunk.transformUndecorate(context.childDecoratedLazy(PdecorateExprWithEmpty.i_e)), context.childAsIsLazy(PdecorateExprWithEmpty.i__G_2), context.childAsIsLazy(PdecorateExprWithEmpty.i__G_1), 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new PexprInhsEmpty(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// Runs only when the PexprInhsEmpty's location is demanded, so
							// building the forward does not call Pnew.
							return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
					}));
				}
			}), 
		context.childAsIsLazy(PdecorateExprWithEmpty.i__G_0), 
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Same computation for the forwarded node's own location argument; it is done
					// separately, so Pnew is invoked once per thunk that gets forced.
					return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
			}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PdecorateExprWithEmpty.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PdecorateExprWithEmpty.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PdecorateExprWithEmpty.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PdecorateExprWithEmpty.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:decorateExprWithEmpty";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child is forced and its runtime type unified with the declared type, one child
			// at a time. A mismatch raises SilverInternalError, and any SilverException is
			// rewrapped with the child's name so the failing position shows in the trace. If all
			// five pass, the result is the fixed type Expr.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:decorateExprWithEmpty'",e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:decorateExprWithEmpty'",e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:decorateExprWithEmpty'",e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:decorateExprWithEmpty'",e); }
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:decorateExprWithEmpty'",e); }

		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse appends "decorate " to a lazily built tail made of e's unparse followed by "
		// with {}"; for an e that unparses as x, the result is "decorate x with {}". The keyword
		// and brace children are not read, so their text never appears in the output.
		PdecorateExprWithEmpty.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx =  context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { 
					new StringCatter("decorate "), 
				
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { 
									context.childDecoratedSynthesizedLazy(PdecorateExprWithEmpty.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), 
								
									new StringCatter(" with {}")
								}, null);		}
						
						})
					}, null);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PdecorateExprWithEmpty> {

		@Override
		public PdecorateExprWithEmpty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in a fixed order (result type, child count, annotation names) before any
			// child is reified, so a malformed AST is rejected before reification begins.
			assert annotationNames.length == annotationASTs.length;
			// Location is the only annotation, so its AST is always at index 0 of annotationASTs.
			int locationIndex = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// resultType may contain type variables; unifying it with Expr binds them, and a
			// failed unification means the caller asked for a different type.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:decorateExprWithEmpty AST.");
			}
			
			if(childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWithEmpty expected 5 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals requires the same length and order, so extra or missing annotations
			// are both rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:decorateExprWithEmpty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_decorateKwd;
			try {
				// Each child is reified against its declared type; a failure is rewrapped with the
				// child name, the total of 5 children and that child's index.
				c_decorateKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_4", 5, 0, e);
			}
			final Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "e", 5, 1, e);
			}
			final Object c_withKwd;
			try {
				c_withKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_2", 5, 2, e);
			}
			final Object c_lCurly;
			try {
				c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_1", 5, 3, e);
			}
			final Object c_rCurly;
			try {
				c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "_G_0", 5, 4, e);
			}
			final Object l_location;
			try {
				// The location annotation is reified last, after all five children succeed; its
				// failure is reported as an annotation error rather than a child error.
				l_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:decorateExprWithEmpty", "silver:core:location", e);
			}

			return new PdecorateExprWithEmpty(c_decorateKwd, c_e, c_withKwd, c_lCurly, c_rCurly, l_location);
		}

		@Override
		public PdecorateExprWithEmpty constructDirect(final Object[] children, final Object[] annotations) {
			// Reads children positionally and relies on the caller to supply at least five in
			// declaration order; a shorter array fails with an index error.
			int count = 0;
			final Object c_decorateKwd = children[count];
			count ++;
			final Object c_e = children[count];
			count ++;
			final Object c_withKwd = children[count];
			count ++;
			final Object c_lCurly = children[count];
			count ++;
			final Object c_rCurly = children[count];
			count ++;
			
			// Resetting count means the location is read from annotations[0], independently of how
			// many children were read.
			count = 0;
			final Object l_location = annotations[count];
			count ++;

			return new PdecorateExprWithEmpty(c_decorateKwd, c_e, c_withKwd, c_lCurly, c_rCurly, l_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:decorateExprWithEmpty";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature showing the surface syntax this production matches.
			return "top::Expr ::= 'decorate' e::Expr 'with' '{' '}' ";
		}

		@Override
		public int getChildCount() {
			// Must agree with the five-child check in reify and with getNumberOfChildren.
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PdecorateExprWithEmpty.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PdecorateExprWithEmpty.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PdecorateExprWithEmpty.childInheritedAttributes;
		}
	}

	/**
	 * A single shared Prodleton serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdecorateExprWithEmpty> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PdecorateExprWithEmpty> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NExpr> {

	
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on; children and location come straight from the
			// arrays in declaration order, so a node built here has a null origin.
			return new PdecorateExprWithEmpty(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the constructor as a curried application: a function of five children and
			// one annotation named location, applied in turn to the five child types, then
			// Location, then the result type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Decorate_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:decorateExprWithEmpty";
		}
	}

	/**
	 * Shared factory used wherever this production is built from child and annotation arrays.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();


}
