/*
 * Represents a foreign type as a Type node with three lazily held children: the name fn, the
 * string transType and the list of type arguments params. Its attribute equations live in static
 * tables that initProductionAttributeDefinitions fills once, and the instance accessors look up
 * entries in those tables by index. The equations for pretty-printing, free variables,
 * substitution and renaming each walk the argument list, decorating or transforming every
 * argument, and rebuild lists with toCons. The kind is always star. Prodleton and Factory give the
 * runtime two further ways to build a node: from reified ASTs or from raw child arrays.
 */
package silver.compiler.modification.ffi;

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
 * Production {@code silver:compiler:modification:ffi:foreignType}: the foreign type fn,
 * represented in Java by the class transType, applied to the type arguments params.
 */
public final class PforeignType extends silver.compiler.definition.type.NType {
	/**
	 * Child positions used by getChild, getChildLazy and the context.childAsIs calls in the
	 * equations below; changing one means changing all of them.
	 */
	public static final int i_fn = 0;
	public static final int i_transType = 1;
	public static final int i_params = 2;
	public static final String[] childTypes = {null,null,null};
	/**
	 * Taken from Init's counter, which the shown code never increments for foreignType, so it is 0
	 * and the local-attribute arrays below are empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_ffi_foreignType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the attribute numbers inherited from NType. initProductionAttributeDefinitions
	 * fills five synthesized slots, and forwardInheritedAttributes is never filled in this file.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, with every row left null in this file.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child starts as whatever was passed in. After its getter runs, it holds the demanded
	 * result, which the getter writes back so later calls skip the work of Util.demand.
	 */
	private Object child_fn;
	private Object child_transType;
	private Object child_params;
	public PforeignType(final NOriginInfo origin, Object c_fn, Object c_transType, Object c_params) {
		super();
		this.child_fn = c_fn;
		this.child_transType = c_transType;
		this.child_params = c_params;
	}
	/**
	 * Builds a node with no origin information.
	 */
	public PforeignType(Object c_fn, Object c_transType, Object c_params) { this((NOriginInfo)null, c_fn, c_transType, c_params); }
	public final common.StringCatter getChild_fn() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final common.StringCatter getChild_transType() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_transType);
		child_transType = result;
		return result;
	}
	public final common.ConsCell getChild_params() {
		common.ConsCell result = (common.ConsCell)Util.demand(child_params);
		child_params = result;
		return result;
	}
	/**
	 * Returns forced values; an index outside 0 to 2 gives null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fn();
			case 1: return this.getChild_transType();
			case 2: return this.getChild_params();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fn;
			case 1: return this.child_transType;
			case 2: return this.child_params;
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
	/**
	 * With hasForward false, evalForward should not be reached; if it is, it throws at once.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:ffi:foreignType erroneously claimed to forward");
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
		return "silver:compiler:modification:ffi:foreignType";
	}
	/**
	 * Forces each child and checks that fn and transType unify with String and params with a list
	 * of Type. A failure is wrapped with the name of the offending child; on success the node's
	 * type is Type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:ffi:foreignType'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_transType())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'transType' of production 'silver:compiler:modification:ffi:foreignType'", e);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), Reflection.getType(this.getChild_params())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'params' of production 'silver:compiler:modification:ffi:foreignType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Delegates to typePP, which decorates each argument to read its own printed form.
				return silver.compiler.modification.ffi.PforeignType.typePP(context);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Delegates to paramFreeVariables: a foreign type's free variables are exactly
				// those of its arguments.
				return silver.compiler.modification.ffi.PforeignType.paramFreeVariables(context);
			}
		};
		// Substituting or renaming reaches the parameters.
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Children 0 and 1 are reused unforced and only the argument list is rebuilt, so
				// the name and transType survive substitution unchanged.
				return new PforeignType(context.childAsIs(0), context.childAsIs(1), mapParams(context, false));
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Same shape as substituted, but mapParams applies renaming to each argument.
				return new PforeignType(context.childAsIs(0), context.childAsIs(1), mapParams(context, true));
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kind is star regardless of how many arguments params holds.
				return new silver.compiler.definition.type.PstarKind();
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PforeignType> {
		/**
		 * Rejects the AST unless its result type unifies with Type, it has exactly 3 children and
		 * it has no annotations. It then reifies each child at its expected type, and a child
		 * failure is rethrown with the child's name and its position out of 3.
		 */
		public PforeignType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:ffi:foreignType AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:ffi:foreignType expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:ffi:foreignType expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_fn = null;
			try {
				c_fn = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:ffi:foreignType", "fn", 3, 0, e);
			}
			Object c_transType = null;
			try {
				c_transType = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:ffi:foreignType", "transType", 3, 1, e);
			}
			Object c_params = null;
			try {
				c_params = (Object)Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:ffi:foreignType", "params", 3, 2, e);
			}
			return new PforeignType(c_fn, c_transType, c_params);
		}
		/**
		 * Reads the first three entries of children in order; annos is not read, since the
		 * production takes no annotations.
		 */
		public PforeignType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_fn = (Object)children[0+counter];
			Object c_transType = (Object)children[1+counter];
			Object c_params = (Object)children[2+counter];
			counter = 0;
			return new PforeignType(c_fn, c_transType, c_params);
		}
		public String getName() { return "silver:compiler:modification:ffi:foreignType"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() { return silver.compiler.definition.type.NType.nonterminalton; }
		public String getTypeUnparse() { return "top::Type ::= fn::String transType::String params::[Type] ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PforeignType> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PforeignType> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
		public final silver.compiler.definition.type.NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node through the constructor without origin information, so originCtx and
			// annotations are not consulted.
			return new PforeignType(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried function type: three arguments of String, String and [Type], returning Type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		public final String toString() {
			return "silver:compiler:modification:ffi:foreignType";
		}
	}

	/**
	 * The printed name of a foreign type: its name, followed by its type arguments in angle
	 * brackets when it has any.
	 */
	public static StringCatter typePP(final DecoratedNode context) {
		// Worked example: name Pair with arguments printing as Int and a gives Pair<Int a>, with
		// the arguments separated by single spaces and no commas.
		ConsCell params = (ConsCell)context.childAsIs(2);
		// With no arguments, returns the name child itself, with no angle brackets.
		if (params.nil()) {
			return (StringCatter)context.childAsIs(0);
		}
		final StringBuilder sb = new StringBuilder(context.childAsIs(0).toString()).append("<");
		boolean first = true;
		for (; !params.nil(); params = params.tail()) {
			// The first flag suppresses the separator before the opening argument only.
			if (!first) {
				sb.append(" ");
			}
			first = false;
			// Each argument is decorated with this node as parent and no inherited attributes, and
			// its own typepp is read, so nested foreign types print recursively.
			sb.append(((common.Decorable)params.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		}
		return new StringCatter(sb.append(">").toString());
	}

	private static ConsCell paramFreeVariables(final DecoratedNode context) {
		final java.util.ArrayList<Object> fvs = new java.util.ArrayList<Object>();
		// Collects each argument's freeVariables in order; with no arguments the list is empty.
		for (ConsCell params = (ConsCell)context.childAsIs(2); !params.nil(); params = params.tail()) {
			fvs.add(((common.Decorable)params.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
		}
		// The per-argument results are merged into one by PsetUnionTyVarsAll.
		return silver.compiler.definition.type.PsetUnionTyVarsAll.invoke(context.originCtx, toCons(fvs));
	}

	/** The parameters with the inherited substitution applied (or, renaming, flatly applied). */
	private static ConsCell mapParams(final DecoratedNode context, final boolean renaming) {
		// Read once and shared by every argument; the same inherited substitution feeds both the
		// renaming and the substitution paths.
		final Object s = context.inherited(silver.compiler.definition.type.Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type);
		final java.util.ArrayList<Object> params = new java.util.ArrayList<Object>();
		for (ConsCell l = (ConsCell)context.childAsIs(2); !l.nil(); l = l.tail()) {
			// The flag picks PperformRenaming for flatRenamed and PperformSubstitution for
			// substituted, and the arguments keep their order.
			params.add(renaming ? silver.compiler.definition.type.PperformRenaming.invoke(context.originCtx, l.head(), s) : silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, l.head(), s));
		}
		return toCons(params);
	}

	/**
	 * Builds the list from the back so its order matches items: for [a, b] it makes cons(b, nil)
	 * and then cons(a, cons(b, nil)); an empty list gives nil.
	 */
	private static ConsCell toCons(final java.util.List<Object> items) {
		ConsCell result = ConsCell.nil;
		for (int i = items.size() - 1; i >= 0; i--) {
			result = new ConsCell(items.get(i), result);
		}
		return result;
	}
}
