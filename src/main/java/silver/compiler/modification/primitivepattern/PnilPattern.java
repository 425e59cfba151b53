/*
 * Holds the nilPattern case of a primitive pattern match, the branch for an empty list, as a tree
 * node with one Expr child and a location annotation. Its attribute equations live in static Lazy
 * tables indexed by numbers from Init; initProductionAttributeDefinitions fills them, and the
 * instance getters only index into those tables on behalf of a DecoratedNode. The node defines
 * unparse, errors, translation and upSubst itself and never forwards. The child's downSubst and
 * finalSubst are the parent's own values passed through unchanged. Prodleton rebuilds a node from
 * an AST or from plain arrays, and Factory builds one from arrays.
 */
package silver.compiler.modification.primitivepattern;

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
 * Production {@code silver:compiler:modification:primitivepattern:nilPattern}: the case [] -> e
 * for the empty list; the translation tests the scrutinee and returns the translation of e.
 */
public final class PnilPattern extends NPrimPattern {
	/**
	 * Index of child e. It matches slot 0 of getChild, getChildLazy, childTypes and
	 * childInheritedAttributes.
	 */
	public static final int i_e = 0;
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};
	/**
	 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars,
	 * so those four arrays must agree with Init on how many locals this production has.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_nilPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables are static, so every instance of this production shares them. Each Lazy
	 * receives the DecoratedNode it is evaluated for as its context.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Row 0 is allocated in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the demanded NExpr. getChild_e overwrites it with the
	 * demanded result.
	 */
	private Object child_e;
	
	static {
		// Sized by Expr's inherited-attribute count so that the downSubst and finalSubst equations
		// can be stored at Expr's own attribute indices.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not stored. Only the location annotation reaches the superclass.
	 */
	public PnilPattern(final NOriginInfo origin, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
	}
	public PnilPattern(Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_e, a_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Util.demand forces the stored child. If the result is not an NExpr, the cast throws.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		// Writing the forced value back caches it, so later calls skip the demand step.
		child_e = result;
		return result;
	}
	/**
	 * getChild forces the child, while getChildLazy returns whatever is stored, which may still be
	 * unevaluated. Any index other than 0 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * The getters below read straight from the shared static tables. A slot that was never
	 * assigned holds Java's default null.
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
	 * Because this returns false, callers must not call evalForward, which only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:nilPattern erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:nilPattern";
	}
	/**
	 * getType forces child e and checks that its runtime type unifies with Expr. A failed
	 * unification, or any SilverException raised while checking, is rethrown as a TraceException
	 * naming child 'e'. If the check passes, the production's type is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:nilPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}
	/**
	 * Until this runs, the synthesized and child-inherited tables hold null, so lookups through
	 * the getters find nothing for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins "[]", " -> " and the child's unparse. For example, a child that unparses
		// to "x" gives "[] -> x".
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("[]"), (StringCatter)new StringCatter((StringCatter)new StringCatter(" -> "), (StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)));
			}
		};
		// The errors slot holds a collection attribute. It is created only when the slot is still
		// empty, so an object already placed there is kept. setBase then makes the child's errors
		// the base value of the collection.
		if (synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { ((Object[])synthesizedAttributes)[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		// Translation emits a test on scrutineeIter.nil() that returns the child's translation
		// cast to the return type. That type is returnType after finalSubst has been applied,
		// decorated, and its transType read. For example, a return type translated as "Integer"
		// and a child translated as "x" give "if(scrutineeIter.nil()) { return (Integer)(x); }".
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)new StringCatter("if(scrutineeIter.nil()) {"), (StringCatter)new StringCatter((StringCatter)new StringCatter(" return ("), (StringCatter)new StringCatter((StringCatter)(StringCatter)((common.Decorable)silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern))).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type), (StringCatter)new StringCatter((StringCatter)new StringCatter(")("), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter("); }"))))));
			}
		};
		// upSubst unifies the inherited scrutineeType with a list of a fresh type and composes
		// that result with the child's upSubst. The composed substitution is handed to
		// PmatchPrimitive.branchTyped along with this node and 0. The nested Thunks delay the
		// unification and the fresh type until the composition demands them.
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PmatchPrimitive.branchTyped(context, silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.Punify.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.list.PlistType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null)); } })); } })); } })), 0);
			}
		};
		// The child's downSubst is this node's inherited downSubst, unchanged. The unification
		// above is added only on the way up, in upSubst.
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		// finalSubst is passed to the child unchanged, so the child and the translation above
		// apply the same final substitution.
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
	}
	
	/**
	 * The runtime descriptor of this production. RTTIManager uses it to reify ASTs into nodes and
	 * to report child count, annotation count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnilPattern> {
		/**
		 * reify checks, in order, that the requested type unifies with PrimPattern, that there is
		 * exactly one child AST, and that the annotation names are exactly
		 * ["silver:core:location"] in that order. Any mismatch throws a SilverError. Only after
		 * these checks are the child reified as an Expr and the annotation as a Location.
		 */
		public PnilPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:nilPattern AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:nilPattern expected 1 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:nilPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapper records the production, the child name, the child count 1 and the
				// failing index 0.
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:nilPattern", "e", 1, 0, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:nilPattern", "silver:core:location", e);
			}
			return new PnilPattern(c_e, a_silver_core_location);
		}
		/**
		 * Reads children and annotations by position. counter stays 0, so children[0] is e and
		 * annos[0] is the location. There is no length check, so empty arrays throw an index
		 * exception.
		 */
		public PnilPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_e = (Object)children[0+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PnilPattern(c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:nilPattern"; }
		
		public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() { return NPrimPattern.nonterminalton; }
		/**
		 * Readable signature of the production: one Expr child and a PrimPattern result.
		 */
		public String getTypeUnparse() { return "top::PrimPattern ::= e::Expr ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	/**
	 * The single shared descriptor, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PnilPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPrimPattern> factory = new Factory();
	public static final class Factory extends NodeFactory<NPrimPattern> {
		/**
		 * Takes e from children[0] and the location from annotations[0]. originCtx is not used.
		 */
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilPattern(children[0], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is built by nested applications: the function constructor applied to Expr,
			// then to Location, then to the PrimPattern result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:nilPattern";
		}
	}
}
