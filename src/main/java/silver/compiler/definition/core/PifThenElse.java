/*
 * Represents a conditional expression node with six children: three keyword tokens at even
 * positions and three Expr subtrees at indices 1, 3 and 5. Children are stored as plain objects
 * and forced on first access by the typed getters. The static tables, shared by every instance,
 * are filled by initProductionAttributeDefinitions. These tables define how the node unparses, how
 * it collects errors and free variables from the three subexpressions, the isRoot value each
 * subexpression inherits, and the node's own type, taken from the middle expression. The nested
 * Prodleton rebuilds a node from an AST with checks, while Factory and constructDirect build one
 * directly from arrays.
 */
package silver.compiler.definition.core;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A conditional expression; its type is that of the branches, which the type checker unifies.
 */
public final class PifThenElse extends NExpr {
	/**
	 * The keywords sit at 0, 2 and 4 and the expressions at 1, 3 and 5. Attribute code below uses
	 * these literal numbers rather than the named constants, so both must stay in step.
	 */
	public static final int i__G_0 = 0;
	public static final int i_e1 = 1;
	public static final int i__G_2 = 2;
	public static final int i_e2 = 3;
	public static final int i__G_4 = 4;
	public static final int i_e3 = 5;
	/**
	 * Null at the token positions 0, 2 and 4; only the three expression children carry a type
	 * name.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ifThenElse;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Static and shared by all instances; the slots stay null until
	 * initProductionAttributeDefinitions stores definitions in them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six rows, one per child, but only rows 1, 3 and 5 are allocated in the static block; rows
	 * for the keyword tokens stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field may hold a value that has not been forced yet; the getters force it and store the
	 * forced value back.
	 */
	private Object child__G_0;
	private Object child_e1;
	private Object child__G_2;
	private Object child_e2;
	private Object child__G_4;
	private Object child_e3;
	
	static {
		// These rows must exist before initProductionAttributeDefinitions writes isRoot into them,
		// or those writes would fail with a NullPointerException.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public PifThenElse(final NOriginInfo origin, Object c__G_0, Object c_e1, Object c__G_2, Object c_e2, Object c__G_4, Object c_e3, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_e1 = c_e1;
		this.child__G_2 = c__G_2;
		this.child_e2 = c_e2;
		this.child__G_4 = c__G_4;
		this.child_e3 = c_e3;
	}
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PifThenElse(Object c__G_0, Object c_e1, Object c__G_2, Object c_e2, Object c__G_4, Object c_e3, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location); }
	/**
	 * Util.demand forces the child and the cast checks its class; writing the result back means
	 * the child is forced at most once.
	 */
	public final silver.compiler.definition.core.TIf_kwd getChild__G_0() {
		silver.compiler.definition.core.TIf_kwd result = (silver.compiler.definition.core.TIf_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e1() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final silver.compiler.definition.core.TThen_kwd getChild__G_2() {
		silver.compiler.definition.core.TThen_kwd result = (silver.compiler.definition.core.TThen_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e2() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e2);
		child_e2 = result;
		return result;
	}
	public final silver.compiler.definition.core.TElse_kwd getChild__G_4() {
		silver.compiler.definition.core.TElse_kwd result = (silver.compiler.definition.core.TElse_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e3() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e3);
		child_e3 = result;
		return result;
	}
	/**
	 * Indices outside 0..5 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_e1();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_e2();
			case 4: return this.getChild__G_4();
			case 5: return this.getChild_e3();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_e1;
			case 2: return this.child__G_2;
			case 3: return this.child_e2;
			case 4: return this.child__G_4;
			case 5: return this.child_e3;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Because this is false, evalForward is not expected to be reached, and it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:ifThenElse erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:core:ifThenElse";
	}
	/**
	 * Forces all six children in order and unifies each one's runtime type with its declared type.
	 * The condition e1 is only checked to be an Expr here, like the branches. A failure is wrapped
	 * in a TraceException naming the child, and the result is always the Expr type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:If_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Then_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Else_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e3' of production 'silver:compiler:definition:core:ifThenElse'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Must run before any node's attributes are evaluated, and after the static block has
	 * allocated rows 1, 3 and 5 of childInheritedAttributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Reads the unparse of children 1, 3 and 5 and puts the keywords between them with single
		// spaces. For example, e1 as x, e2 as 1 and e3 as 2 give "if x then 1 else 2".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("if "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" then "), new StringCatter((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" else "), (StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))))));
			}
		};
		// The collection object is created only when the slot is empty, so an object already
		// installed is kept rather than replaced.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)));
			}
		});
		// Same guard as for errors: a freeVars collection object already present in the slot is
		// reused.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null)}, null);
			}
		});
		// Each of the three expression children inherits isRoot as false; the three definitions
		// are identical and differ only in the row they fill.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// The node's type is e2's typerep; e1 and e3 are not read for this attribute.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
	}
	
	/**
	 * Runtime type information for ifThenElse, used to check and rebuild nodes generically from
	 * ASTs.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PifThenElse> {
		/**
		 * Checks run in this order: the result type must unify with Expr, there must be exactly 6
		 * children, and the annotation names must equal exactly silver:core:location. Then the
		 * children are reified from index 0 to 5 against their declared types, and the first
		 * failure is wrapped with the child's name, the count 6 and its index.
		 */
		public PifThenElse reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This length check only runs when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:ifThenElse AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:definition:core:ifThenElse expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals is exact and order-sensitive, so a missing annotation or an extra one
			// both fail here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:ifThenElse expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_0", 6, 0, e);
			}
			Object c_e1 = null;
			try {
				c_e1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e1", 6, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Then_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_2", 6, 2, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e2", 6, 3, e);
			}
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Else_kwd"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "_G_4", 6, 4, e);
			}
			Object c_e3 = null;
			try {
				c_e3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:ifThenElse", "e3", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation is reified as a Location; a failure is reported under the
				// annotation's name, not a child index.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:ifThenElse", "silver:core:location", e);
			}
			return new PifThenElse(c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
		}
		/**
		 * Does no checks. Since counter is 0 at both reads, this takes children[0..5] and
		 * annos[0]; shorter arrays throw on indexing.
		 */
		public PifThenElse constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_e1 = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_e2 = (Object)children[3+counter];
			Object c__G_4 = (Object)children[4+counter];
			Object c_e3 = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PifThenElse(c__G_0, c_e1, c__G_2, c_e2, c__G_4, c_e3, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:ifThenElse"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= 'if' e1::Expr 'then' e2::Expr 'else' e3::Expr ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PifThenElse> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PifThenElse> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	/**
	 * Builds nodes through the seven-argument constructor, so the origin is always null and
	 * originCtx is not passed on.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PifThenElse(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		/**
		 * Curried application: a 6-ary function type with the named parameter location is applied
		 * to the six child types in order, then to Location, and ends in Expr as the result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:If_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Then_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Else_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:ifThenElse";
		}
	}
}
