/*
 * Builds the environment entry for the left-hand-side name of a default production. The entry is a
 * ValueDclInfo node holding a name fn and a type ty, with sourceGrammar and sourceLocation
 * annotations passed to the superclass. Nodes come from the constructors, from Factory.invoke, or
 * at run time from Prodleton.reify and constructDirect. Children are stored as possibly lazy
 * values, and the getters force each one once and keep the result. The static Lazy tables are
 * shared by every instance and are filled only by initProductionAttributeDefinitions, whose
 * defLHSDispatcher entry sends equations on this name to defaultLhsDefLHS.
 */
package silver.compiler.modification.defaultattr;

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
 * Production {@code silver:compiler:modification:defaultattr:defaultLhsDcl}: the left-hand side fn
 * of type ty of a default production; equations on it go to defaultLhsDefLHS.
 */
public final class PdefaultLhsDcl extends silver.compiler.definition.env.NValueDclInfo {
	/**
	 * Child indexes used by getChild and getChildLazy: fn is slot 0 and ty is slot 1.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Slot 0 is null because fn is a String rather than a nonterminal, so only ty has a type name
	 * here.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:Type"};
	/**
	 * Local attribute count comes from the grammar's Init, and occurs_local holds one name per
	 * slot for getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables are indexed by attribute numbers and are static, so one set of
	 * equations serves every node of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child: row 0 stays null since fn takes no inherited attributes, and row 1 is
	 * sized in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either an unevaluated thunk or, after its getter has run, the forced value.
	 */
	private Object child_fn;
	private Object child_ty;
	
	static {
		// Sized by the count of inherited attributes on Type so that equations for ty can be
		// stored by attribute index; nothing in this file fills it.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	/**
	 * The origin is not stored by this constructor; only the annotations go to the superclass, and
	 * the children stay unevaluated until first demanded.
	 */
	public PdefaultLhsDcl(final NOriginInfo origin, Object c_fn, Object c_ty, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
		super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}
	/**
	 * Form with a null origin, used by Factory.invoke, reify and constructDirect.
	 */
	public PdefaultLhsDcl(Object c_fn, Object c_ty, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) { this((NOriginInfo)null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation); }
	/**
	 * The demanded value overwrites the field, so the work happens once and later getChildLazy
	 * calls return the forced String; a value of another type fails the cast.
	 */
	public final common.StringCatter getChild_fn() {
		common.StringCatter result = (common.StringCatter)Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	/**
	 * Forces the requested child; any index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fn();
			case 1: return this.getChild_ty();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which may be a thunk or an already forced
	 * value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_fn;
			case 1: return this.child_ty;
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
	 * Every synthesized attribute is defined directly below, and evalForward throws if it is
	 * called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:defaultattr:defaultLhsDcl erroneously claimed to forward");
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
		return "silver:compiler:modification:defaultattr:defaultLhsDcl";
	}
	/**
	 * Rebuilds the production's type by unifying each forced child with its declared type, fn with
	 * String and ty with Type, which forces both children. Any SilverException raised during a
	 * check is rethrown as a TraceException that names the child.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:defaultattr:defaultLhsDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:defaultattr:defaultLhsDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}
	static void initProductionAttributeDefinitions() {
		// top.attrOccursIndex = error(...); a value that is not a local or production attribute has no slot.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.Util.error("Internal compiler error: attrOccursIndex demanded of a value that is not a local or production attribute: " + context.undecorate().getName());
			}
		};
		// fullName is the fn child taken as is, without forcing it.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
		};
		// The scheme is monomorphic and wraps ty. The decorated child is undecorated lazily back
		// to a plain Type, so no type variables are generalized.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PmonoType(Thunk.transformUndecorate(context.childDecoratedLazy(1)));
			}
		};
		// References to this name are handled by lhsReference, which is returned as a partially
		// applied factory so the dispatcher yields a function value rather than a node.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PlhsReference.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// Using this name as an ordinary value-definition target is routed to errorValueDef.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PerrorValueDef.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
		// Equations whose left-hand side is this name are built as defaultLhsDefLHS nodes, which
		// links this declaration to the other production in this package.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.compiler.modification.defaultattr.PdefaultLhsDefLHS.factory.invokeNamedPartial(new int[] { 0 }, null, null);
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PdefaultLhsDcl> {
		/**
		 * Checks run in this order: the requested type must unify with ValueDclInfo, there must be
		 * exactly two child ASTs, and the annotation names must be exactly sourceGrammar then
		 * sourceLocation, since Arrays.equals is order-sensitive. Only then are fn reified as
		 * String, ty as Type, and the annotations as String and Location. A failure is wrapped
		 * with the child name and its index out of 2, or with the annotation name.
		 */
		public PdefaultLhsDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:defaultLhsDcl AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:defaultattr:defaultLhsDcl expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_fn = null;
			try {
				c_fn = (Object)Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "fn", 2, 0, e);
			}
			Object c_ty = null;
			try {
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "ty", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:defaultLhsDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PdefaultLhsDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Does no checking and reads fixed positions children[0], children[1], annos[0] and
		 * annos[1], because counter stays 0.
		 */
		public PdefaultLhsDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_fn = (Object)children[0+counter];
			Object c_ty = (Object)children[1+counter];
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar = (Object)annos[0+counter];
			Object a_silver_compiler_definition_env_sourceLocation = (Object)annos[1+counter];
			return new PdefaultLhsDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() { return "silver:compiler:modification:defaultattr:defaultLhsDcl"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.env.NValueDclInfo> getNonterminalton() { return silver.compiler.definition.env.NValueDclInfo.nonterminalton; }
		public String getTypeUnparse() { return "top::ValueDclInfo ::= fn::String ty::Type ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PdefaultLhsDcl> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PdefaultLhsDcl> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.env.NValueDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.env.NValueDclInfo> {
		/**
		 * originCtx is ignored, and the node is built with a null origin from children[0..1] and
		 * annotations[0..1].
		 */
		public final silver.compiler.definition.env.NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdefaultLhsDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type with two positional parameters, String and Type, then the
			// named annotations sourceGrammar (String) and sourceLocation (Location), yielding
			// ValueDclInfo.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:modification:defaultattr:defaultLhsDcl";
		}
	}
}
