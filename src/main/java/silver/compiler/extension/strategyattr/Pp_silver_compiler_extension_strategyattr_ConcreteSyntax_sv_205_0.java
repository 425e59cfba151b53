/*
 * Implements the concrete-syntax production `'outermost' '(' s ')'` as a runtime node of the
 * StrategyExpr_c nonterminal. Its four children are stored unevaluated, and each typed getter
 * forces its child on first access. Attribute equations live in static Lazy tables that every
 * instance shares; initProductionAttributeDefinitions fills them, and the getters look them up by
 * index. The equations rebuild the text around the child's unparse, build a Poutermost abstract
 * node from the child's ast, and pass the child a generated name with "_outermost_arg" appended.
 * Prodleton rebuilds instances from reflected ASTs and Factory builds them from argument arrays,
 * both in the same child order.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 extends NStrategyExpr_c {
	/**
	 * Child positions used by getChild, getChildLazy and the reify and factory arrays: the
	 * 'outermost' keyword is 0, '(' is 1, s is 2 and ')' is 3, so _G_3 maps to position 0 and _G_0
	 * to position 3.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only position 2 is a nonterminal, so it is the only entry with a type name; the terminal
	 * children have null.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null};
	
	/**
	 * Count supplied by Init; it sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0;
	public static final String[] occurs_local =
		new String[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.num_local_attrs];
	/**
	 * Indexed by the inherited-attribute numbers of StrategyExpr_c through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	
	/**
	 * One slot per synthesized attribute of StrategyExpr_c; slots without an equation stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One row per child; only row 2 is allocated, so getChildInheritedAttributes returns null for
	 * the three terminal children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.num_local_attrs];
	static {
		// Allocates the row for child s so that initProductionAttributeDefinitions can store the
		// givenGenName equation into it; storing into an unallocated row would throw a
		// NullPointerException.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	/**
	 * Each field holds either an unforced thunk or, once its getter has run, the forced value
	 * itself.
	 */
	private Object childOutermost;
	private Object childLParen;
	private Object child_s;
	private Object childRParen;
	
	/**
	 * The location annotation goes to the superclass; the children are kept exactly as passed, so
	 * nothing is evaluated at construction.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final NOriginInfo origin, final Object c_outermost, final Object c_lParen, final Object c__s, final Object c_rParen, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.childOutermost = c_outermost;
		this.childLParen = c_lParen;
		this.child_s = c__s;
		this.childRParen = c_rParen;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(final Object c_outermost, final Object c_lParen, final Object c__s, final Object c_rParen, final Object a_silver_core_location) {
		this(null, c_outermost, c_lParen, c__s, c_rParen, a_silver_core_location);
	}
	
	/**
	 * Util.demand forces the stored value and writes the result back, so later calls skip
	 * re-evaluation; the cast throws ClassCastException if the child is not an Outermost_t
	 * terminal.
	 */
	public final TOutermost_t getChild__G_3() {
		final TOutermost_t result = (TOutermost_t)Util.demand(this.childOutermost);
		this.childOutermost = result;
		return result;
	}
	
	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t)Util.demand(this.childLParen);
		this.childLParen = result;
		return result;
	}
	
	public final NStrategyExpr_c getChild_s() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t)Util.demand(this.childRParen);
		this.childRParen = result;
		return result;
	}
	
	/**
	 * Dispatches by position to the forcing getters, so getChild(2) evaluates and caches s; any
	 * index outside 0..3 yields null.
	 */
	public Object getChild(final int num) {
		switch(num) {
			case i__G_3: return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.this.getChild__G_3();
			case i__G_2: return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.this.getChild__G_2();
			case i_s: return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.this.getChild_s();
			case i__G_0: return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.this.getChild__G_0();
			default: return null;
		}
	}
	
	/**
	 * Returns the raw field without forcing it, so the result is a thunk or a value depending on
	 * whether the matching getter has already run.
	 */
	public Object getChildLazy(final int num) {
		switch(num) {
			case i__G_3: return this.childOutermost;
			case i__G_2: return this.childLParen;
			case i_s: return this.child_s;
			case i__G_0: return this.childRParen;
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() { return 4; }
	
	/**
	 * The tables are static, so the equations are the same for every node of this production; the
	 * index is an attribute number from Init.
	 */
	public Lazy getSynthesized(final int index) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int num) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.childInheritedAttributes[num]; }
	
	@Override
	public boolean hasForward() { return false; }
	public Node evalForward(final DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 erroneously claimed to forward"); }
	public Lazy getForwardInheritedAttributes(final int num) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.forwardInheritedAttributes[num]; }
	
	public Lazy getLocal(final int key) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.localAttributes[key]; }
	
	public final int getNumberOfLocalAttrs() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.num_local_attrs; }
	public final String getNameOfLocalAttr(final int num) { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.occurs_local[num]; }
	
	public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0"; }
	
	// Checks each child against its declared type
	public final TypeRep getType() {
		// Each check forces its child, so getType evaluates all four children in order; a failed
		// unification or any SilverException is rewrapped in a TraceException naming the child,
		// and the first failure stops the check.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t"), Reflection.getType(this.getChild__G_3())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0'", e);
		}
		// Reached only when all four children unify with their declared types.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	
	
	/**
	 * Until this runs, the synthesized and child-inherited slots it fills are null, so lookups
	 * made before it return no equation.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse wraps child 2's unparse in the literal text, so a child that unparses to "id"
		// gives "outermost(id)".
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("outermost("), new StringCatter((StringCatter)context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};
		// ast builds a Poutermost from child 2's ast, this node's inherited givenGenName and a
		// deferred location, all passed lazily so none is computed until Poutermost demands it.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Poutermost(context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Applies Pnew to this decorated node and reads the location annotation of
						// the result; the thunk delays this work until the location is first
						// needed.
						return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
		// The child s gets this node's givenGenName with "_outermost_arg" appended through the
		// String semigroup, so an inherited "rule1" becomes "rule1_outermost_arg" for the inner
		// expression.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_outermost_arg")}, null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> {
		/**
		 * Rebuilds a node from a reflected AST: it checks the requested type, the child count and
		 * the annotation names before reifying anything, then reifies the four children in
		 * position order and finally the location.
		 */
		@Override public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			// Annotations: silver:core:location
			int i_a_silver_core_location = 0;
			
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				// Fails when the caller asked for a type that cannot unify with StrategyExpr_c,
				// before any child is touched.
				if(!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 AST.");
			}
			
			// Requires exactly four children, matching the four syntax positions.
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 expected 4 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals needs exactly one name, "silver:core:location", so a missing, extra or
			// differently named annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			// Declarations for each child.
			Object c_outermost = null;
			Object c_lParen = null;
			Object c__s = null;
			Object c_rParen = null;
			
			// Declarations for each annotation.
			Object a_silver_core_location = null;
			
			// Each child is reified against its declared type; a failure is rethrown with the
			// production, the child name, the child count 4 and the failing position, so the trace
			// shows which child broke.
			try {
				c_outermost = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t"), childASTs[0]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_3", 4, 0, s);
			}
			
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_2", 4, 1, s);
			}
			
			try {
				c__s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "s", 4, 2, s);
			}
			
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch(SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "_G_0", 4, 3, s);
			}
			
			// The location annotation is reified as a silver:core:Location, and its errors are
			// wrapped with the annotation name.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i_a_silver_core_location]);
			} catch(SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0", "silver:core:location", s);
			}
			
			// Goes through the five-argument constructor, so the rebuilt node has a null origin.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(c_outermost, c_lParen, c__s, c_rParen, a_silver_core_location);
		}
		
		/**
		 * Reads children and annotations by position with no length check, so arrays shorter than
		 * four children or one annotation throw ArrayIndexOutOfBoundsException.
		 */
		@Override public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 constructDirect(final Object[] children, final Object[] annos) {
			int j = 0;
			final Object c_outermost = children[j++];
			final Object c_lParen = children[j++];
			final Object c__s = children[j++];
			final Object c_rParen = children[j++];
			
			j = 0;
			final Object a_silver_core_location = annos[j++];
			
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(c_outermost, c_lParen, c__s, c_rParen, a_silver_core_location);
		}
		
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0"; }
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
		/**
		 * Shows the production's signature as text: the three terminals around the child s.
		 */
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'outermost' '(' s::StrategyExpr_c ')' "; }
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.occurs_inh; }
		public String[] getChildTypes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.childInheritedAttributes; }
	}
	/**
	 * A single shared Prodleton instance, returned by getProdleton for every node of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same positional order as constructDirect: children 0 to 3, then the location at
			// annotation 0.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		
		// For reification of partial applications
		public final AppTypeRep getType() {
			// Builds a curried function type over four positional parameters and a named
			// "location" parameter, then applies it in turn to the four child types, Location, and
			// finally the result type StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}),
				new BaseTypeRep("silver:compiler:extension:strategyattr:Outermost_t")),
				new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
				new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		
		@Override public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0"; }
	}
}
