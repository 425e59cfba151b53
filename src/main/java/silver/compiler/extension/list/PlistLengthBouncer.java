/*
 * Defines an Expr production over one already-decorated Expr child that forwards to a call of
 * silver:core:listLength, passing the child as the only argument. evalForward builds that call,
 * initProductionAttributeDefinitions gives the errors attribute the forward's errors followed by
 * the child's, and getType checks the child's type. reify rebuilds the node from an AST after
 * checking result type, child count and annotation names, and Factory builds it from argument
 * arrays. Attribute tables are static and shared by all instances, sized from Init counts.
 */
package silver.compiler.extension.list;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocationDecorated;
import silver.core.Isilver_core_Alt_silver_core_List;
import silver.core.Isilver_core_Semigroup_a_b;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;

public final class PlistLengthBouncer extends NExpr {
	public static final int i_e = 0;
	public static final Class<?>[] childTypes = {DecoratedNode.class};
	public static final int num_local_attrs = silver.compiler.extension.list.Init.count_local__ON__silver_compiler_extension_list_listLengthBouncer;
	public static final String[] occurs_local = new String[PlistLengthBouncer.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PlistLengthBouncer.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PlistLengthBouncer.num_local_attrs][];
	/**
	 * The child, stored lazily; getChild_e replaces it with the demanded DecoratedNode so later
	 * calls reuse it, while getChildLazy returns whatever is stored.
	 */
	private Object e;

	public PlistLengthBouncer(final Object e, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.e = e;
	}
	/**
	 * The origin argument is not used; the result equals calling the constructor.
	 */
	public static PlistLengthBouncer rtConstruct(final NOriginInfo origin, final Object e, final Object anno_silver_core_location) {
		return new PlistLengthBouncer(e, anno_silver_core_location);
	}
	public final DecoratedNode getChild_e() {
		return (DecoratedNode) (e = Util.demand(e)); 
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_e();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.e;
			default:
				return null;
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
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean hasForward() {
		// Always true, marking this production as forwarding; the forward tree comes from
		// evalForward.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds the forward as a listLength call. The location is read from a Pnew of the child,
		// the name is the string silver:core:listLength, and the argument list is one cons cell
		// holding the child followed by nil. Both location and list are thunks, so neither is
		// computed until the call needs it.
		return PmkStrFunctionInvocationDecorated.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public Object eval() { return /* Original expression */((NExpr) Pnew.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(PlistLengthBouncer.i_e))).getAnno_silver_core_location();
		/* End original expression. */
}
		}), new StringCatter("silver:core:listLength"), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public Object eval() { return /* Original expression */Pcons.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(PlistLengthBouncer.i_e), ConsCell.nil);
		/* End original expression. */
}
		}));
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
		return "silver:compiler:extension:list:listLengthBouncer";
	}
	/**
	 * Unifies the child's reflected type with decorated Expr; a mismatch raises
	 * SilverInternalError, which like any SilverException here is wrapped in a TraceException
	 * naming child e. On success the type is plain Expr.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:list:listLengthBouncer'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	/**
	 * Creates the CAerrors slot only if it is still empty, so an existing collection is kept
	 * rather than replaced, then sets its base value.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
			((Object[])PlistLengthBouncer.synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute)PlistLengthBouncer.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// Appends with the List semigroup: forward errors first, then the child's.
						// Example: forward errors [a] and child errors [b, c] give [a, b, c]; two
						// empty lists give an empty list.
						return (ConsCell) /* Original expression */new Isilver_core_Semigroup_a_b(new Isilver_core_Alt_silver_core_List())
								.getMember_append()
								.invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public Object eval() { return /* Original expression */(ConsCell) context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		/* End original expression. */
}
		}), context.childAsIsSynthesizedLazy(PlistLengthBouncer.i_e, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)}, null);
		/* End original expression. */
					}
				}
		);
	}
	/**
	 * Checks run in the order result type, child count, annotation names, and only then are child
	 * and annotation reified; each failure throws a SilverError or a trace exception naming this
	 * production.
	 */
	public static PlistLengthBouncer reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		int locationIndex = 0;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// The requested result type must unify with Expr, else construction stops here.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:list:listLengthBouncer AST.");
		// Exactly one child AST is accepted; for example two children give the message expected 1
		// child(ren), but got 2.
		if (childASTs.length != 1)
			throw new SilverError("Production silver:compiler:extension:list:listLengthBouncer expected " + 1 + " child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
		// Arrays.equals needs the same names in the same order, so the only accepted list is
		// exactly silver:core:location; an empty array also fails.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:list:listLengthBouncer expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object childE;
		// The child AST is reified as a decorated Expr; failures are rethrown as
		// ChildReifyTraceException naming the production and child e.
		try {
			//this child is for the forward;
			childE = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
		} catch (final SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:list:listLengthBouncer", "e", 1, 0, e);}
		Object anno_silver_core_location;
		try {
			// Index 0 holds the location, the only annotation the name check above admits.
			anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (final SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:extension:list:listLengthBouncer", "silver:core:location", e);}
		return new PlistLengthBouncer(childE, anno_silver_core_location);
	}
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is the decorated child and annotations[0] the location; originCtx is not
			// used.
			return new PlistLengthBouncer(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking one positional decorated Expr and a named location of
			// type Location, returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:list:listLengthBouncer"; }
	}
}
