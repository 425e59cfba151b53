/*
 * Represents an expression for a name reference that is paired with a list of messages. Its two
 * children are that message list and a decorated QName, and it carries a location annotation but
 * never forwards. initProductionAttributeDefinitions writes attribute definitions into static
 * tables that every instance shares. With them the node unparses as the QName, not as the
 * messages, adds the messages to the errors collection, adds an empty set to free variables and
 * takes the error type. Prodleton rebuilds the node from an AST after checking its result type,
 * child count and annotation names, while Factory and constructDirect read positional arrays. The
 * static block sizes the QName child's inherited table as soon as the class loads.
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
 * A reference to a name that was not found; it reports the lookup's messages.
 */
public final class PerrorReference extends NExpr {
	/**
	 * Child positions: msg is 0 and q is 1, matching getChild, getChildLazy and the childAsIs
	 * calls in the attribute definitions.
	 */
	public static final int i_msg = 0;
	public static final int i_q = 1;
	/**
	 * One entry per child, in the same order as the indexes above.
	 */
	public static final String[] childTypes = {null,null};
	/**
	 * Taken from Init; sets the length of each per-local table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * These tables are static, so every instance shares them; they are sized by counts from NExpr
	 * and indexed by Init constants.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two slots, one per child; slot 0 is never filled in this class, while slot 1 is sized in the
	 * static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Both fields hold the constructor arguments until their getters replace them with the
	 * demanded values.
	 */
	private Object child_msg;
	private Object child_q;
	
	static {
		// Gives child q a table with one slot per QName inherited attribute, so
		// getChildInheritedAttributes(1) returns an array rather than null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
	}
	/**
	 * The location goes to NExpr and both children are stored unevaluated; the origin argument is
	 * not kept.
	 */
	public PerrorReference(final NOriginInfo origin, Object c_msg, Object c_q, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_msg = c_msg;
		this.child_q = c_q;
	}
	public PerrorReference(Object c_msg, Object c_q, Object a_silver_core_location) { this((NOriginInfo)null, c_msg, c_q, a_silver_core_location); }
	/**
	 * Forces msg and casts it to ConsCell, caching the list in the field for later calls.
	 */
	public final common.ConsCell getChild_msg() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_msg);
		child_msg = result;
		return result;
	}
	/**
	 * Forces q and casts it to DecoratedNode, so an undecorated value fails here with
	 * ClassCastException; the result is cached.
	 */
	public final common.DecoratedNode getChild_q() {
		common.DecoratedNode result = (common.DecoratedNode)Util.demand(child_q);
		child_q = result;
		return result;
	}
	/**
	 * Index 0 gives the list and 1 the decorated name, both forced; any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_msg();
			case 1: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns what the fields hold without forcing, which is either the original argument or the
	 * cached value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_msg;
			case 1: return this.child_q;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	 * Never forwards; evalForward throws SilverInternalError, so callers must check this first.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:errorReference erroneously claimed to forward");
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
		return "silver:compiler:definition:core:errorReference";
	}
	/**
	 * Checks each child in turn, forcing it and unifying its runtime type: msg must be [Message]
	 * and q must be decorated QName. A SilverException raised during a check becomes a
	 * TraceException naming that child, and msg is checked before q.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), Reflection.getType(this.getChild_msg())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorReference'", e);
		}
		try {
			if(!TypeRep.unify(new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:errorReference'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Defines unparse, errors, free variables and type; errors and free variables are collection
	 * attributes, the others are set outright.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparse uses the unparse of q, read from the decorated child, so the expression
				// prints as the name with no error comment around it.
				return ((DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
			}
		};
		// The errors collection is created only when the slot is empty; otherwise the existing
		// object is kept and only its base is set.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The errors base is the msg child taken as it stands, so the node reports the
				// messages it was built with.
				return context.childAsIs(0);
			}
		});
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a tree set ordered by the String ordering from the empty list, so the
				// node contributes no free variables.
				return silver.util.treeset.PfromList.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Ord_String(), ConsCell.nil);
			}
		});
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Always the error type, regardless of the name or the messages.
				return new silver.compiler.definition.type.PerrorType();
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PerrorReference> {
		/**
		 * Checks run before any reifying: result type, then exactly two children, then the
		 * annotation names.
		 */
		public PerrorReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only enforced with Java assertions on; otherwise a short annotationASTs fails later
			// with an index error.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Fails when the expected type does not unify with Expr, for example ProductionStmt.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorReference AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:errorReference expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The names must equal exactly the location name; an empty array fails, reported as
			// having got "none".
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:errorReference expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_msg = null;
			try {
				// A failure reifying msg is wrapped with child count 2 and index 0; q below uses
				// index 1.
				c_msg = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorReference", "msg", 2, 0, e);
			}
			Object c_q = null;
			try {
				// q is reified as a decorated QName, the same type that getType checks.
				c_q = (Object)Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:errorReference", "q", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorReference", "silver:core:location", e);
			}
			return new PerrorReference(c_msg, c_q, a_silver_core_location);
		}
		/**
		 * Reads children[0], children[1] and annos[0] by position with no checks; arrays shorter
		 * than that throw ArrayIndexOutOfBoundsException.
		 */
		public PerrorReference constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_msg = (Object)children[0+counter];
			Object c_q = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PerrorReference(c_msg, c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:errorReference"; }
		
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * The signature text reflection reports; it gives q's type as a partially decorated QName.
		 */
		public String getTypeUnparse() { return "top::Expr ::= msg::[Message] q::PartiallyDecorated QName ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PerrorReference> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PerrorReference> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Children go in the same order as the constructor parameters, msg then q; originCtx is
		 * not used.
		 */
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PerrorReference(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried application: the function type takes [Message], then decorated QName, then
			// Location, and yields Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:errorReference";
		}
	}
}
