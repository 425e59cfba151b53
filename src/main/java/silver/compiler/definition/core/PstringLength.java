/*
 * Represents a Silver expression that takes the length of a string, whose single child e is an
 * already-decorated Expr. Static Lazy tables are shared by every instance and filled once by
 * initProductionAttributeDefinitions. That method sets unparse to wrap the child's unparse in
 * "length(" and ")", sets typerep to an int type, and adds the child's errors to the errors
 * collection. Nodes come from the constructor, Factory, Prodleton or reify; reify first checks the
 * result type, child count and annotation names, then reifies the child and the location. The
 * child is stored lazily and demanded on first access.
 */
package silver.compiler.definition.core;

import common.RTTIManager;
import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.PintType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PstringLength extends NExpr  {

	/**
	 * Index of the only child, used by getChild, getChildLazy and the attribute equations'
	 * childAsIs calls.
	 */
	public static final int i_e = 0;
	public static final Class<?> [] childTypes = {DecoratedNode.class};

	/**
	 * The local count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_stringLength;
	public static final String [] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every node of this production reads the same definitions,
	 * indexed by attribute numbers from Init; childInheritedAttributes has one row, for child e.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	 /**
	  * Holds either an unevaluated value or the decorated child; getChild_e overwrites it with the
	  * demanded result.
	  */
	 private Object child_e;

	public PstringLength(final Object  child_e, final Object location) {
		super(location);
		this.child_e = child_e;

		
	}
	public static PstringLength rtConstruct(NOriginInfo originInfo, final Object child_e, final Object location) {
		return new PstringLength(child_e, location);
	}
	public final DecoratedNode getChild_e()  {
		// Writing the demanded value back into child_e caches it, so later calls, and
		// getChildLazy, see the evaluated node instead of forcing it again.
		return (DecoratedNode) (this.child_e = common.Util.demand(this.child_e));
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_e: 
				return this.getChild_e();
			// Any index other than i_e yields null rather than throwing.
			default: return null;
		}

	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_e: 
				// Returns the stored value without forcing it, which may still be unevaluated if
				// getChild_e has not run yet.
				return this.child_e;
			default: return null;
		}

	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int num) {
		return localInheritedAttributes[num];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(int num) {
		return childInheritedAttributes[num];
	}

	@Override
	public boolean hasForward() {
		// Because this reports no forward, evalForward below only throws an internal error if it
		// is ever reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:stringLength erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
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
		return "silver:compiler:definition:core:stringLength";
	}

	@Override
	public final TypeRep getType() {
		try {
			// The child's runtime type must unify with Decorated Expr; a failed unification or any
			// SilverException raised while checking is rethrown as a TraceException naming child
			// e.
			if (!TypeRep.unify((new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:stringLength'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	
	static void initProductionAttributeDefinitions() {
		// The String semigroup's append joins "length(" with a Thunk that appends ")" to the
		// child's unparse, so the child's text is only computed when the outer append needs it; a
		// child that unparses to "s" gives "length(s)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("length("), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// childAsIsSynthesizedLazy reads the child's unparse from the child as it stands,
				// with no re-decoration.
				return (StringCatter) new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(")") }, null);
			}}) }, null);
		}};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// The resulting type is always an int type; nothing here looks at the child's type.
			return new PintType();
		}};
		// The collection is created only when the slot is still empty, so one already installed in
		// this slot keeps its pieces, and this production's piece is appended to it.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			// The piece passes the child's own errors through unchanged.
			return (ConsCell) ((DecoratedNode) context.childAsIs(i_e)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}});
		
	}

	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the child from children[0] and the location from annotations[0] without
			// checking either array's length.
			return new PstringLength(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function from a Decorated Expr, with a named location annotation of type
			// Location, to an Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:stringLength";
		}
	}

	public static PstringLength reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST[] annotationASTs) {
		// This assert runs only when assertions are enabled; the later checks apply regardless.
		assert annotationNames.length == annotationASTs.length;

		int locatedLine = 0;
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// Reify checks the requested result type against Expr before anything else, so a mismatch
		// fails without touching the children.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError(
				"reify is constructing " + resultType.toString() +
				", but found " + givenType.toString() + " production silver:compiler:definition:core:stringLength AST.");
		}

		if (childASTs.length != 1) {
			throw new SilverError(
				"Production silver:compiler:definition:core:stringLength expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String [] expectedAnnotationNames = new String[] { "silver:core:location" };
		// Arrays.equals requires exactly the one annotation silver:core:location; a missing, extra
		// or differently named annotation raises a SilverError.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
				"Production silver:compiler:definition:core:stringLength expected " +
				Util.namesToString(expectedAnnotationNames, "no") +
				" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object child0 = null;
		try {
			// A failure here is wrapped with the production name, child name "e", the child count
			// 1 and index 0, so the trace shows which child failed.
			child0 = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:stringLength", "e", 1, 0, e);
		}

		Object anno0 = null;
		try {
			// The location annotation is reified as a Location, and failures are wrapped with the
			// annotation's name.
			anno0 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:stringLength", "silver:core:location", e);
		}

		return new PstringLength(child0, anno0);
	}

	/** The child each inherited attribute of Expr is given to: none (e is decorated already). */
	private static final String[] childTypeNames = { null };
	/**
	 * A single shared Prodleton gives RTTIManager this production's name, arity, types and
	 * construction routes.
	 */
	public static final RTTIManager.Prodleton<PstringLength> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PstringLength> {
		public PstringLength reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			return PstringLength.reify(origAST, rules, resultType, childASTs, annoNames, annoASTs);
		}
		public PstringLength constructDirect(final Object[] children, final Object[] annos) {
			// Unlike reify, this builds the node directly from the arrays with no type, count or
			// annotation checks.
			return new PstringLength(children[0], annos[0]);
		}
		public String getName() {
			return "silver:compiler:definition:core:stringLength";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::Expr ::= e::Decorated Expr ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return NExpr.occurs_inh;
		}
		public String[] getChildTypes() {
			// Returns the shared static array, so any change a caller makes to it is seen by every
			// later caller.
			return childTypeNames;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
}
