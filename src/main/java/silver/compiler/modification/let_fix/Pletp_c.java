/*
 * Builds the Expr node for "let la in e end" from five children (the let keyword, the bindings,
 * the in keyword, the body and the end keyword) plus a location annotation. Children are stored
 * unforced. The typed getters force a child on first use and cache the result. The production
 * defines only its unparse attribute, built from unparseAssigns and the body's unparse. Because
 * hasForward is true, the runtime calls evalForward, and letForward builds a one-parameter lambda
 * over the body applied to the bound value. The nested Prodleton rebuilds the node from an AST for
 * reflection, and Factory builds it from argument arrays.
 */
package silver.compiler.modification.let_fix;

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
 * Production {@code silver:compiler:modification:let_fix:letp_c}: the expression let x::t = v in e
 * end, which forwards to the application (\x::t -> e)(v): e sees x, of type t, bound to v.
 */
public final class Pletp_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child slot numbers in source order: 0 holds the Let_kwd terminal, 1 the LetAssigns, 2 the
	 * In_kwd terminal, 3 the body Expr and 4 the End_kwd terminal. The same numbers index
	 * getChild, childDecorated and childAsIsLazy below.
	 */
	public static final int i__G_4 = 0;
	public static final int i_la = 1;
	public static final int i__G_2 = 2;
	public static final int i_e = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only the nonterminal slots 1 and 3 carry a type name; the three terminal slots are null.
	 */
	public static final String[] childTypes = {null,"silver:compiler:modification:let_fix:LetAssigns",null,"silver:compiler:definition:core:Expr",null};
	/**
	 * This count sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_let_fix_letp_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These attribute tables are static, so every letp_c node shares them; each is indexed by an
	 * attribute index and filled once in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one slot per child, but only slots 1 and 3 get arrays in the static block; the
	 * terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child gets -1 in this table.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a finished value or an unevaluated one. The matching getter
	 * forces it with Util.demand and writes the result back, so later calls skip the force.
	 */
	private Object child__G_4;
	private Object child_la;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;
	
	static {
		// Each array is sized by the inherited-attribute count of that child's nonterminal, so it
		// can hold one equation per inherited attribute.
		childInheritedAttributes[1] = new Lazy[silver.compiler.modification.let_fix.NLetAssigns.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * Children are kept exactly as passed, with nothing forced; the location is handed to the
	 * NExpr constructor.
	 */
	public Pletp_c(final NOriginInfo origin, Object c__G_4, Object c_la, Object c__G_2, Object c_e, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_4 = c__G_4;
		this.child_la = c_la;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	/**
	 * This overload passes a null origin.
	 */
	public Pletp_c(Object c__G_4, Object c_la, Object c__G_2, Object c_e, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_4, c_la, c__G_2, c_e, c__G_0, a_silver_core_location); }
	/**
	 * The cast throws ClassCastException if slot 0 forces to anything other than a Let_kwd
	 * terminal; the same holds for the other getters with their own types.
	 */
	public final silver.compiler.modification.let_fix.TLet_kwd getChild__G_4() {
		silver.compiler.modification.let_fix.TLet_kwd result = (silver.compiler.modification.let_fix.TLet_kwd)Util.demand(child__G_4);
		child__G_4 = result;
		return result;
	}
	public final silver.compiler.modification.let_fix.NLetAssigns getChild_la() {
		silver.compiler.modification.let_fix.NLetAssigns result = (silver.compiler.modification.let_fix.NLetAssigns)Util.demand(child_la);
		child_la = result;
		return result;
	}
	public final silver.compiler.modification.let_fix.TIn_kwd getChild__G_2() {
		silver.compiler.modification.let_fix.TIn_kwd result = (silver.compiler.modification.let_fix.TIn_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TEnd_kwd getChild__G_0() {
		silver.compiler.definition.core.TEnd_kwd result = (silver.compiler.definition.core.TEnd_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * This forces the child; any index outside 0 to 4 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_4();
			case 1: return this.getChild_la();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild_e();
			case 4: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, which is a thunk until some getter has forced
	 * that slot.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_4;
			case 1: return this.child_la;
			case 2: return this.child__G_2;
			case 3: return this.child_e;
			case 4: return this.child__G_0;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 5;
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
	 * Because this returns true, the runtime asks evalForward for the tree that supplies
	 * attributes this production does not define.
	 */
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds a fresh, undecorated forward tree on every call; all the work is in letForward.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)silver.compiler.modification.let_fix.Pletp_c.letForward(context);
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
		return "silver:compiler:modification:let_fix:letp_c";
	}
	/**
	 * Each child is forced and unified in slot order with its declared type. The first failure is
	 * rethrown as a TraceException naming that child, so later children are not checked. The
	 * result is always Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), Reflection.getType(this.getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:let_fix:letp_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), Reflection.getType(this.getChild_la())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'la' of production 'silver:compiler:modification:let_fix:letp_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:let_fix:letp_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:let_fix:letp_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:let_fix:letp_c'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Only the unparse equation is installed. For bindings "x::Integer = 1" and body "x", it
	 * concatenates "let ", "x::Integer = 1", " in ", "x" and " end" into "let x::Integer = 1 in x
	 * end".
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("let "), (StringCatter)new StringCatter((StringCatter)silver.compiler.modification.let_fix.Pletp_c.unparseAssigns(context.childDecorated(1)), (StringCatter)new StringCatter((StringCatter)new StringCatter(" in "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter(" end")))));
			}
		};
	}
	
	/**
	 * reify rejects an AST unless the result type unifies with Expr, there are exactly 5 children,
	 * and the annotation list is exactly the location. It then reifies the children in slot order;
	 * a failure is wrapped with the child name, the count 5 and the slot.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pletp_c> {
		public Pletp_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when assertions are enabled; otherwise mismatched arrays
			// surface later as an index error or a name mismatch.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:let_fix:letp_c AST.");
			if (childASTs.length != 5)
				throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected 5 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so an AST with no annotations
			// or with extra ones is rejected here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:let_fix:letp_c expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_4 = null;
			try {
				c__G_4 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_4", 5, 0, e);
			}
			Object c_la = null;
			try {
				c_la = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "la", 5, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_2", 5, 2, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "e", 5, 3, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:let_fix:letp_c", "_G_0", 5, 4, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:let_fix:letp_c", "silver:core:location", e);
			}
			return new Pletp_c(c__G_4, c_la, c__G_2, c_e, c__G_0, a_silver_core_location);
		}
		/**
		 * No checks are made here: children[i] goes to slot i and annos[0] becomes the location,
		 * because counter stays 0. Arrays that are too short throw ArrayIndexOutOfBoundsException.
		 */
		public Pletp_c constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_4 = (Object)children[0+counter];
			Object c_la = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c_e = (Object)children[3+counter];
			Object c__G_0 = (Object)children[4+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new Pletp_c(c__G_4, c_la, c__G_2, c_e, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:let_fix:letp_c"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= 'let' la::LetAssigns 'in' e::Expr 'end' ";}
		public int getChildCount() { return 5; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<Pletp_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pletp_c> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * Children pass through unforced in slot order; originCtx is not used.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pletp_c(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		/**
		 * A curried type: a function of 5 children with the named parameter location is applied in
		 * turn to the five child types, then Location, then the result Expr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new BaseTypeRep("silver:compiler:modification:let_fix:LetAssigns")), new BaseTypeRep("silver:compiler:modification:let_fix:In_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:let_fix:letp_c";
		}
	}

	/**
	 * The forward of a let: the lambda over the bound name, with the body of the let, applied to
	 * the bound value, all at the location of the let.
	 */
	public static Node letForward(final DecoratedNode context) {
		// This one location value is stamped on every node the forward builds.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// Slot 1 is forced and its child 0 is taken as the binding. From unparseAssigns, the
		// binding's child 0 is the name, child 2 the type and child 4 the bound value.
		final Node ae = (Node)((Node)Util.demand(context.childAsIsLazy(1))).getChild(0);
		// The lambda's parameter list has one element, Cons(Elem, Nil), made from the binding's
		// children 0 to 2 as stored, without forcing.
		final Object param = new silver.compiler.definition.core.PproductionRHSCons(
			new silver.compiler.definition.core.PproductionRHSElem(ae.getChildLazy(0), ae.getChildLazy(1), ae.getChildLazy(2), loc),
			new silver.compiler.definition.core.PproductionRHSNil(loc), loc);
		// The body is passed as the lazy slot 3, so building the forward does not evaluate it.
		final Object lambda = new silver.compiler.modification.lambda_fn.Plambdap(param, context.childAsIsLazy(3), loc);
		// The application's parentheses are fresh terminals with the texts "(" and ")" at bogus
		// locations. The single argument is the binding's child 4, still unforced.
		return new silver.compiler.definition.core.PapplicationExpr(lambda,
			new silver.compiler.definition.core.TLParen_t(new StringCatter("("), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null))),
			new silver.compiler.definition.core.PoneAppExprs(new silver.compiler.definition.core.PpresentAppExpr(ae.getChildLazy(4), loc), loc),
			new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null))),
			loc);
	}

	/**
	 * The unparse of the bindings of a let: each binding as "id::t = e", separated by ", ".
	 */
	public static StringCatter unparseAssigns(final DecoratedNode la) {
		// la must be decorated, because each part is read as a synthesized unparse of a decorated
		// grandchild. For name x, type Integer and value 1, the result is "x" + "::" + "Integer" +
		// " = " + "1", giving "x::Integer = 1".
		final DecoratedNode ae = la.childDecorated(0);
		return new StringCatter((StringCatter)ae.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
			new StringCatter(new StringCatter("::"),
			new StringCatter((StringCatter)ae.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
			new StringCatter(new StringCatter(" = "),
			(StringCatter)ae.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
	}
}
