/*
 * Represents the binary expression e1 ++ e2 as a node with three children, two Expr operands
 * around the PlusPlus_t token at index 1, plus a location annotation. Its meaning comes from
 * forwarding: evalForward builds a call to silver:core:append on the two operands already
 * decorated as this node's children, carrying this node's location. The class-wide equation tables
 * set unparse from both operands, give each operand an isRoot of false, and make the errors base
 * join the operands' errors with the forward's. Children are forced and cached on first access
 * through their getters. Prodleton reifies a node from three child ASTs and a location, and
 * Factory builds one from positional arrays.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Appends two values of a Semigroup type: forwards to silver:core:append(e1, e2).
 */
public final class PplusPlus extends NExpr {
	public static final int i_e1 = 0;
	/**
	 * The token child sits between the operands, so e2 is at index 2, not 1.
	 */
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	/**
	 * The token's entry is null, unlike the two Expr operands.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plusPlus;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, but the static block fills only rows 0 and 2, so
	 * getChildInheritedAttributes(1) returns null for the token.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds the constructor argument until its getter forces it and stores the
	 * result back.
	 */
	private Object child_e1;
	private Object child__G_1;
	private Object child_e2;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	public PplusPlus(final NOriginInfo origin, Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e1 = c_e1;
		this.child__G_1 = c__G_1;
		this.child_e2 = c_e2;
	}
	public PplusPlus(Object c_e1, Object c__G_1, Object c_e2, Object a_silver_core_location) { this((NOriginInfo)null, c_e1, c__G_1, c_e2, a_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_e1() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e1);
		child_e1 = result;
		return result;
	}
	public final silver.compiler.definition.core.TPlusPlus_t getChild__G_1() {
		// The token is demanded and cast like the operands; a value that is not a TPlusPlus_t
		// fails the cast.
		silver.compiler.definition.core.TPlusPlus_t result = (silver.compiler.definition.core.TPlusPlus_t)Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e2() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e2);
		child_e2 = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e1();
			case 1: return this.getChild__G_1();
			case 2: return this.getChild_e2();
			// Indexes outside 0 to 2 yield null.
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns stored values without forcing them.
			case 0: return this.child_e1;
			case 1: return this.child__G_1;
			case 2: return this.child_e2;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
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
	public boolean hasForward() {
		// Returning true marks evalForward as usable here; the errors equation below reads the
		// forward through context.forward().
		return true;
	}
	/**
	 * The location annotation is read from the undecorated node, which must be a
	 * silver.core.Alocation; the new OriginContext is built from that same undecorated node with a
	 * null second argument, and the argument list is e1 then e2, in that order.
	 */
	public Node evalForward(final DecoratedNode context) {
		// The operands, decorated as this node's children, are passed as references, not decorated again.
		return PmkStrFunctionInvocationDecorated.invoke(new OriginContext(context.undecorate(), null), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter("silver:core:append"), new ConsCell(context.childDecorated(i_e1), new ConsCell(context.childDecorated(i_e2), ConsCell.nil)));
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
		return "silver:compiler:definition:core:plusPlus";
	}
	/**
	 * Checks each of the three children in order, forcing each through its getter; the first
	 * mismatch stops the check with a TraceException that names that child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:plusPlus'", e);
		}
		// The result type is Expr whatever the operands' types.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins e1's unparse, the literal " ++ " and e2's unparse, nested right to left;
				// for operands unparsing as a and b the result is a ++ b.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" ++ "), (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
		// isRoot is false for both operands; the same equation is written for row 0 here and row 2
		// below, with no row for the token.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// errors: those of both operands, which the references in the forward do not report, then the forward's.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			// The collection object is created only when the slot is empty; an existing one is
			// kept and its base is set next.
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Copies e1's errors first, then appends e2's and the forward's, so reading this
				// base also demands the forward.
				final java.util.List<Object> all = new java.util.ArrayList<Object>(((ConsCell)context.childDecorated(i_e1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
				all.addAll(((ConsCell)context.childDecorated(i_e2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
				all.addAll(((ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList());
				ConsCell result = ConsCell.nil;
				// Rebuilds a cons list by walking backwards so the order is kept; for e1 errors
				// [x], no e2 errors and forward errors [y], all is [x, y] and the loop yields x
				// then y, while three empty lists give ConsCell.nil.
				for (int i = all.size() - 1; i >= 0; i--) result = new ConsCell(all.get(i), result);
				return result;
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PplusPlus> {
		public PplusPlus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested type must unify with Expr; otherwise a SilverError names both types.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plusPlus AST.");
			// All three children, token included, must have ASTs.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:plusPlus expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:plusPlus expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e1 = null;
			try {
				c_e1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				// Children are reified in order 0, 1, 2, and a failure is wrapped with the child's
				// name, the count 3 and its index; the first failure stops the rest.
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e1", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				// The token's AST is reified as PlusPlus_t like any other child.
				c__G_1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "_G_1", 3, 1, e);
			}
			Object c_e2 = null;
			try {
				c_e2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:plusPlus", "e2", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location is reified last, from annotationASTs[0], after the name check
				// above.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:plusPlus", "silver:core:location", e);
			}
			return new PplusPlus(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		public PplusPlus constructDirect(final Object[] children, final Object[] annos) {
			// counter stays 0, so children are read at 0, 1 and 2 and the annotation at annos[0],
			// with no validation.
			int counter = 0;
			Object c_e1 = (Object)children[0+counter];
			Object c__G_1 = (Object)children[1+counter];
			Object c_e2 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PplusPlus(c_e1, c__G_1, c_e2, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:plusPlus"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= e1::Expr '++' e2::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * One shared Prodleton, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PplusPlus> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PplusPlus> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The token must be passed as children[1], between the two operands.
			return new PplusPlus(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Inside out: a function of three positional arguments plus the named location,
			// applied in turn to Expr, PlusPlus_t, Expr, Location, and finally the result Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:PlusPlus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:plusPlus";
		}
	}
}
