/*
 * Represents a type-expression list that holds exactly one TypeExpr child, and supplies equations
 * that pass that child's results up as the list's results. It ends the list that the cons-shaped
 * list production builds, because its types value is a one-element list built on nil. The child is
 * stored as a possibly deferred value, and getChild_t forces it and caches it. The equation tables
 * are static and shared by all instances; initProductionAttributeDefinitions fills them, and nodes
 * built by Prodleton and Factory read from them.
 */
package silver.compiler.definition.type.syntax;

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
 * A single type expression.
 */
public final class PtypeListSingle extends NTypeExprs {
	/**
	 * The only child position, used by getChild and the childDecorated(0) calls.
	 */
	public static final int i_t = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
	/**
	 * Sizes every per-local table below, so they all have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListSingle;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child, sized in the static block from the TypeExpr nonterminal's
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the child, or a deferred value for it, until getChild_t forces it.
	 */
	private Object child_t;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not used; only the location annotation goes to the superclass.
	 */
	public PtypeListSingle(final NOriginInfo origin, Object c_t, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_t = c_t;
	}
	/**
	 * Convenience form used by reify, constructDirect and Factory, passing a null origin.
	 */
	public PtypeListSingle(Object c_t, Object a_silver_core_location) { this((NOriginInfo)null, c_t, a_silver_core_location); }
	/**
	 * Forces the child and stores the result back so later calls skip the forcing; a value of
	 * another type fails the cast.
	 */
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Any index other than 0 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the field unforced, so it may still be deferred.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_t;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Null for slots this production leaves undefined, or before
	 * initProductionAttributeDefinitions has run.
	 */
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
	 * No forwarding; evalForward throws if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeListSingle erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeListSingle";
	}
	/**
	 * Unifies the forced child's runtime type with TypeExpr, wrapping a failure with the child's
	 * name, and then reports TypeExprs.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:typeListSingle'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
	}
	/**
	 * Installs the equations into the shared table; context is the decorated node and
	 * childDecorated(0) is t.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Passes the child's list through unchanged, because there is no tail to append.
				return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Same pass-through for lexicalTyVarKinds.
				return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The unparse is the child's own, with no separator. For example, a cons node with
				// head t1 over this node holding t2 unparses as t1's text, a space, then t2's
				// text, with no trailing space.
				return (StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// The CAerrors collection is created only if the slot is still empty, which keeps any
		// collection already there; only its base is set below.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors are just the child's errors.
				return context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		});
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Conses the child's typerep onto nil, giving a one-element list; as the tail of a
				// cons node, this is what ends the types list.
				return silver.core.Pcons.invoke(originCtx, context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil);
			}
		};
	}
	
	/**
	 * Reflective rebuild, with the same checks as the cons production but exactly one child.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeListSingle> {
		public PtypeListSingle reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
			// Rejects the AST unless the requested result type unifies with TypeExprs.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListSingle AST.");
			// Any child count other than one is rejected.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingle expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The only accepted annotation list is exactly silver:core:location.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingle expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_t = null;
			try {
				// A failure to reify the child is rethrown with the child name, the count 1 and
				// position 0.
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListSingle", "t", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListSingle", "silver:core:location", e);
			}
			// origAST is not used; the constructor supplies a null origin.
			return new PtypeListSingle(c_t, a_silver_core_location);
		}
		/**
		 * Reads children[0] and annos[0] with no checks; extra entries are ignored.
		 */
		public PtypeListSingle constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_t = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtypeListSingle(c_t, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:typeListSingle"; }
		
		public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() { return NTypeExprs.nonterminalton; }
		/**
		 * Human-readable signature giving the child name and type.
		 */
		public String getTypeUnparse() { return "top::TypeExprs ::= t::TypeExpr ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtypeListSingle> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtypeListSingle> getProdleton() { return prodleton; }
	public static final NodeFactory<NTypeExprs> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExprs> {
		/**
		 * originCtx is not used; arguments are taken by position.
		 */
		public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtypeListSingle(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Describes a function of one TypeExpr argument plus a Location annotation named
			// location, producing TypeExprs.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeListSingle";
		}
	}
}
