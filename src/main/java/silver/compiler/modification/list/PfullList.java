/*
 * Represents a bracketed expression list as an Expr node holding an opening bracket, an element
 * list and a closing bracket as lazily demanded children, plus a location annotation. Attribute
 * lookups go through static tables shared by all instances. initProductionAttributeDefinitions
 * fills only the unparse entry, and the remaining meaning is reached through the forward.
 * evalForward hands the undecorated element child to consChain, which walks the element
 * productions and builds nested calls ended by emptyList. The Prodleton rebuilds a node from an
 * AST or from raw arrays, and the Factory builds one from positional children and an annotation
 * array.
 */
package silver.compiler.modification.list;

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
 * Production {@code silver:compiler:modification:list:fullList}: the list literal [e1, e2, ...];
 * it forwards to the calls silver:core:cons(e1, silver:core:cons(e2, ... [])) at its own location.
 */
public final class PfullList extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions used by getChild, getChildLazy and childDecorated: index 1 is the element
	 * list, and indexes 0 and 2 are the bracket terminals.
	 */
	public static final int i__G_2 = 0;
	public static final int i_es = 1;
	public static final int i__G_0 = 2;
	/**
	 * Type names per child position; the bracket terminals have null entries because only the
	 * element list is a nonterminal.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Exprs",null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_fullList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited attribute equations given to the forwarded tree, indexed by inherited attribute
	 * number and shared by every instance.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only slot 1 gets an array (in the static block below), since the
	 * terminal children take no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each child position, so no child's inherited attributes depend on a context type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk, and is replaced by
	 * the demanded value the first time its getter runs.
	 */
	private Object child__G_2;
	private Object child_es;
	private Object child__G_0;
	
	static {
		// Sized by the Exprs nonterminal's inherited attribute count so equations for the element
		// list can be stored by attribute index.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored; only the location annotation goes to the superclass and
	 * the three children are kept unevaluated.
	 */
	public PfullList(final NOriginInfo origin, Object c__G_2, Object c_es, Object c__G_0, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_2 = c__G_2;
		this.child_es = c_es;
		this.child__G_0 = c__G_0;
	}
	public PfullList(Object c__G_2, Object c_es, Object c__G_0, Object a_silver_core_location) { this((NOriginInfo)null, c__G_2, c_es, c__G_0, a_silver_core_location); }
	/**
	 * Forces the child with Util.demand and writes the result back, so later calls skip
	 * re-evaluation and return the same object.
	 */
	public final silver.compiler.modification.list.TLSqr_t getChild__G_2() {
		silver.compiler.modification.list.TLSqr_t result = (silver.compiler.modification.list.TLSqr_t)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExprs getChild_es() {
		silver.compiler.definition.core.NExprs result = (silver.compiler.definition.core.NExprs)Util.demand(child_es);
		child_es = result;
		return result;
	}
	public final silver.compiler.modification.list.TRSqr_t getChild__G_0() {
		silver.compiler.modification.list.TRSqr_t result = (silver.compiler.modification.list.TRSqr_t)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	/**
	 * Strict access by position, forcing the child; any index outside 0 to 2 yields null rather
	 * than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_2();
			case 1: return this.getChild_es();
			case 2: return this.getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the raw stored value without forcing it, which consChain relies on to keep element
	 * expressions unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_2;
			case 1: return this.child_es;
			case 2: return this.child__G_0;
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
		return true;
	}
	/**
	 * Passes the undecorated element list so consChain can test its production class and read its
	 * children directly.
	 */
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return (Node)silver.compiler.modification.list.PfullList.consChain(context, context.childDecorated(1).undecorate());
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
		return "silver:compiler:modification:list:fullList";
	}
	/**
	 * Checks each child's runtime type against its declared type in order and wraps a failure with
	 * the child's name before reporting the fixed Expr result type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:list:fullList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Exprs"), Reflection.getType(this.getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:modification:list:fullList'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:list:fullList'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// The unparse of the whole literal is the element list's unparse wrapped in brackets; if
		// es unparses to "a, b", this yields "[a, b]".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("["), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs), (StringCatter)new StringCatter("]")));
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PfullList> {
		/**
		 * Validates the requested result type, a child count of exactly 3 and an annotation list
		 * of exactly the location name before reifying anything.
		 */
		public PfullList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:fullList AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:list:fullList expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:list:fullList expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_2 = null;
			try {
				// Children are reified in position order, and each failure is wrapped with the
				// child name, the child count 3 and its index.
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:fullList", "_G_2", 3, 0, e);
			}
			Object c_es = null;
			try {
				c_es = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:fullList", "es", 3, 1, e);
			}
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:list:fullList", "_G_0", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				// The single annotation is at position 0, guaranteed by the earlier name check
				// against the one-element expected list.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:list:fullList", "silver:core:location", e);
			}
			return new PfullList(c__G_2, c_es, c__G_0, a_silver_core_location);
		}
		/**
		 * Takes children from positions 0 to 2 and the location from annotation position 0; the
		 * counter stays 0, so the offsets are the plain indexes.
		 */
		public PfullList constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_2 = (Object)children[0+counter];
			Object c_es = (Object)children[1+counter];
			Object c__G_0 = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PfullList(c__G_2, c_es, c__G_0, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:list:fullList"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= '[' es::Exprs ']' ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PfullList> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PfullList> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; children map by position and the only annotation is
			// the location.
			return new PfullList(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a function of 3 positional children plus a named location argument,
			// applied in order to LSqr_t, Exprs, RSqr_t and Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:list:fullList";
		}
	}

	/**
	 * The forward of a list literal: each element e becomes silver:core:cons(e, rest) at this
	 * node's location, and the end of the list becomes [].
	 */
	public static Node consChain(final DecoratedNode context, final Object es) {
		// Every generated call and empty list reuses the literal's own location, read from the
		// undecorated node's location annotation.
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The list may arrive as a thunk, including the lazy tail passed by the recursive call, so
		// it is forced before its production is tested.
		final Node n = (Node)Util.demand(es);
		final Object head;
		final Node rest;
		// For a cons node, child 0 is the head element and child 2 is the remaining list, which is
		// converted recursively first; for [a, b, c] the result nests as cons(a, cons(b, cons(c,
		// []))).
		if (n instanceof silver.compiler.definition.core.PexprsCons) {
			head = n.getChildLazy(0);
			rest = consChain(context, n.getChildLazy(2));
		} else if (n instanceof silver.compiler.definition.core.PexprsSingle) {
			head = n.getChildLazy(0);
			rest = null;
		} else {
			// Any other production returns the empty list itself, with no cons call around it.
			return emptyList(context, loc);
		}
		// Only the single-element case leaves rest null here; in the cons case the tail is the
		// recursive result.
		final Object tail = rest != null ? rest : emptyList(context, loc);
		// Builds a call of the function named silver:core:cons with two arguments, head then tail,
		// whose origin context points back at this literal.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), loc, new StringCatter("silver:core:cons"), new ConsCell(head, new ConsCell(tail, ConsCell.nil)));
	}

	/**
	 * The bracket terminals get locations from silver.core.PbogusLoc, while the empty-list node
	 * itself carries the literal's location.
	 */
	private static Node emptyList(final DecoratedNode context, final Object loc) {
		return new PemptyList(
			new silver.compiler.modification.list.TLSqr_t(new StringCatter("["), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null))),
			new silver.compiler.modification.list.TRSqr_t(new StringCatter("]"), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null))),
			loc);
	}
}
