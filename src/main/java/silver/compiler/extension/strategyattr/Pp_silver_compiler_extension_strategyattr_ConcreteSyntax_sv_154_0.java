/*
 * Models one concrete-syntax node for the form `allDownUp ( s1 , s2 )` of StrategyExpr_c, with six
 * children and a location annotation. Each child is held as a possibly deferred value, and its
 * typed getter demands it and caches the result. Attribute behaviour lives in static Lazy tables
 * indexed by attribute number and shared by every instance. initProductionAttributeDefinitions
 * fills those tables with equations for unparse, for ast and for the givenGenName passed to both
 * sub-expressions, so it must run before any node is decorated. The nested Prodleton rebuilds
 * nodes from reflected ASTs or from raw arrays, and Factory builds them from positional arrays.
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

import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

// StrategyExpr_c ::= 'allDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')'
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 extends NStrategyExpr_c {
	/**
	 * Child slot indices follow source order: keyword 0, '(' 1, s1 2, ',' 3, s2 4, ')' 5.
	 * getChild, getChildLazy, getType, reify and both construction paths all rely on this same
	 * order.
	 */
	public static final int i__G_5 = 0;
	public static final int i__G_4 = 1;
	public static final int i_s1 = 2;
	public static final int i__G_2 = 3;
	public static final int i_s2 = 4;
	public static final int i__G_0 = 5;
	/**
	 * Only slots 2 and 4, the two StrategyExpr_c children, carry a type name; the four terminal
	 * slots are null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };
	/**
	 * Size of every local-attribute table in this class, taken from Init; occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by inherited-attribute number of StrategyExpr_c and read through
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];

	/**
	 * One slot per synthesized attribute of StrategyExpr_c, shared by all instances;
	 * initProductionAttributeDefinitions stores the unparse and ast equations here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Outer index is the child slot (six of them). The static block gives inner arrays only to
	 * i_s1 and i_s2, so looking up a terminal slot yields null rather than an array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child slot, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// only the two StrategyExpr_c children receive inherited attributes
		childInheritedAttributes[i_s1] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}

	/**
	 * The origin argument is accepted but not stored; only the location goes to the superclass,
	 * and each child is kept exactly as passed, possibly still deferred.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final NOriginInfo origin, final Object c_allDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.childAllDownUp = c_allDownUp;
		this.childLParen = c_lParen;
		this.child_s1 = c_s1;
		this.childComma = c_comma;
		this.child_s2 = c_s2;
		this.childRParen = c_rParen;
	}
	
	/**
	 * Convenience form that delegates with a null origin.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(final Object c_allDownUp, final Object c_lParen, final Object c_s1, final Object c_comma, final Object c_s2, final Object c_rParen, final Object a_silver_core_location) {this(null, c_allDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, a_silver_core_location);}
	
	private Object childAllDownUp;
	/**
	 * The field may hold a deferred value; the demanded result is cast to the terminal type and
	 * written back, so later calls return the stored child without demanding again. A value of
	 * another type fails the cast with a ClassCastException.
	 */
	public final TAllDownUp_t getChild__G_5() {
		final TAllDownUp_t result = (TAllDownUp_t)Util.demand(childAllDownUp);
		childAllDownUp = result;
		return result;
	}

	private Object childLParen;
	public final TLParen_t getChild__G_4() {
		final TLParen_t result = (TLParen_t)Util.demand(childLParen);
		childLParen = result;
		return result;
	}

	private Object child_s1;
	/**
	 * Same demand-and-cache pattern; the result is the undecorated sub-expression, while attribute
	 * equations reach its decorated form through context.childDecorated(i_s1).
	 */
	public final NStrategyExpr_c getChild_s1() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	private Object childComma;
	public final TComma_t getChild__G_2() {
		final TComma_t result = (TComma_t)Util.demand(childComma);
		childComma = result;
		return result;
	}

	private Object child_s2;
	/**
	 * Same as getChild_s1 for the second sub-expression at slot 4.
	 */
	public final NStrategyExpr_c getChild_s2() {
		final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	private Object childRParen;
	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t)Util.demand(childRParen);
		childRParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i__G_5 : return getChild__G_5();
			case i__G_4 : return getChild__G_4();
			case i_s1 : return getChild_s1();
			case i__G_2 : return getChild__G_2();
			case i_s2 : return getChild_s2();
			case i__G_0 : return getChild__G_0();
			default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_5 : return this.childAllDownUp;
			case i__G_4 : return this.childLParen;
			case i_s1 : return this.child_s1;
			case i__G_2 : return this.childComma;
			case i_s2 : return this.child_s2;
			case i__G_0 : return this.childRParen;
			default : return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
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

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 erroneously claimed to forward");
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

	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0'", e);
		}
		// The node's own type is always StrategyExpr_c.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Fills the shared static tables. Each equation is a Lazy evaluated against a DecoratedNode
	 * context, which supplies the decorated children and this node's inherited attributes.
	 */
	static void initProductionAttributeDefinitions() {
	// top.unparse = "allDownUp(" ++ s1.unparse ++ ", " ++ s2.unparse ++ ")"
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			 // Concatenates through nested StringCatter objects. For example, if s1 unparses to
			 // `id` and s2 to `fail`, the result is `allDownUp(id, fail)`. The casts assume each
			 // child's unparse value is a StringCatter.
			 return new StringCatter(new StringCatter("allDownUp("), 
			 new StringCatter((StringCatter)context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
			 new StringCatter(")")))));
		}
	};

	 // top.ast = allDownUp(s1.ast, s2.ast, top.givenGenName, location of new(top)) 
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			 // The two children's ast values and this node's givenGenName are passed as lazy
			 // references, so none is computed until PallDownUp needs it. The location is wrapped
			 // in a Thunk that calls new on this node and reads the copy's location annotation.
			 return  /* ast:allDownUp */ new PallDownUp(context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), 
			 /* pnew */ new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}));
		}
	};

	 // s1.givenGenName = append(top.givenGenName, "_allDownUp_arg1") 
	childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			 // Appends a fixed suffix to the parent's name through the String semigroup; for a
			 // parent name "s", s1 receives "s_allDownUp_arg1". The parent value is passed lazily,
			 // so it is evaluated only when append needs it.
			 return  /* append */ new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allDownUp_arg1")}, null);
		}
	};

	 // s2.givenGenName = append(top.givenGenName, "_allDownUp_arg2") 
	childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			 // Same as for s1 but with suffix "_allDownUp_arg2", so the same parent name "s" gives
			 // "s_allDownUp_arg2" and the two children never receive equal names.
			 return  /* append */ new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allDownUp_arg2")}, null);
		}
	};
	
	}

	/**
	 * Single shared instance describing this production to the runtime's type-information and
	 * reflection machinery; getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> {
		public Prodleton() {}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; otherwise mismatched lengths surface
			// later, for example when annotationASTs[0] is read.
			assert(annotationNames.length == annotationASTs.length);
			
			Object c_allDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, a_silver_core_location;
			
			// Unifying first makes a request for any other nonterminal fail before any child is
			// reified.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 AST.");
			}
			
			// Exactly six child ASTs are required, one per slot in source order.
			if(childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 expected 6 child(ren), but got " + childASTs.length + ".");
			}

			// Arrays.equals demands the same length and order, so the one location annotation must
			// be given alone; an extra or missing annotation is rejected.
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
	
			// Each reify failure is rewrapped with the child's name, the total of 6 and the
			// failing position, so the error names the exact slot; for example, a bad s2 reports
			// position 4.
			c_allDownUp = null;
			try {
				c_allDownUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_5", 6, 0, e);
			}
			c_lParen = null;
			try {
				c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_4", 6, 1, e);
			}
			c_s1 = null;
			try {
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "s1", 6, 2, e);
			}
			c_comma = null;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_2", 6, 3, e);
			}
			c_s2 = null;
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "s2", 6, 4, e);
			}
			c_rParen = null;
			try {
				c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "_G_0", 6, 5, e);
			}
	
		// The single annotation is reified as a Location from annotationASTs[0], with failures
		// wrapped to name the annotation.
		a_silver_core_location = null;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0", "silver:core:location", e);
		}
			
			// Uses the constructor without an origin, so the rebuilt node carries none.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(c_allDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, a_silver_core_location);
		}
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 constructDirect(final Object[] children, final Object[] annos) {
			// The counter steps through the six children in slot order and is then reset to read
			// annotations. Entries past index 5 of children, or past 0 of annos, are ignored, and
			// shorter arrays throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object c_allDownUp = children[counter]; counter++;
			final Object c_lParen = children[counter]; counter++;
			final Object c_s1 = children[counter]; counter++;
			final Object c_comma = children[counter]; counter++;
			final Object c_s2 = children[counter]; counter++;
			final Object c_rParen = children[counter]; counter++;
			counter = 0;
			// location
			final Object a_silver_core_location = annos[counter]; counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(c_allDownUp, c_lParen, c_s1, c_comma, c_s2, c_rParen, a_silver_core_location);
		}
		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0"; }
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
		/**
		 * Describes the production's signature in source syntax, including the parent name top,
		 * for display.
		 */
		@Override
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'allDownUp' '(' s1::StrategyExpr_c ',' s2::StrategyExpr_c ')' "; }
		@Override
		public int getChildCount() { return 6; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.occurs_inh; }
		@Override
		public String[] getChildTypes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.childInheritedAttributes; }
	}
	
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	/**
	 * Positional constructor used wherever the production is called as a function.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {public Factory() {}
		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not used; children are read by slot index 0 to 5, and annotations[0] is
			// taken as the location.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:AllDownUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));}
		@Override
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0"; }
	}
}
