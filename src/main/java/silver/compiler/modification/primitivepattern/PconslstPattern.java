/*
 * Represents the list case h::t -> e of a primitive match. Its translation is one Java if block:
 * when the scrutinee iterator is not at nil, it binds h and t to thunks over the scrutinee's head
 * and tail, stores both in an array named args_ plus argsId, and returns e's translation cast to
 * the Java form of the return type. Type checking unifies the scrutinee type with a list of a
 * fresh element type and composes that with e's substitution, while downSubst and finalSubst pass
 * straight to e. Errors form a collection attribute whose base is e's errors.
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
 * Production {@code silver:compiler:modification:primitivepattern:conslstPattern}: the case h::t
 * -> e for a non-empty list with head h and tail t; the translation tests the scrutinee and
 * returns the translation of e.
 */
public final class PconslstPattern extends NPrimPattern {
	/**
	 * Child positions: the two names come first and e comes last, matching the childDecorated
	 * indices used in the equations below.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final int i_e = 2;
	public static final String[] childTypes = {"silver:compiler:definition:core:Name","silver:compiler:definition:core:Name","silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_conslstPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Every child gets a row, allocated in the static block below; only row 2, for e, receives
	 * equations in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child is held as received, possibly as a thunk, until its getter forces it and caches
	 * the result.
	 */
	private Object child_h;
	private Object child_t;
	private Object child_e;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin is accepted but not stored; the location annotation is passed to the superclass.
	 */
	public PconslstPattern(final NOriginInfo origin, Object c_h, Object c_t, Object c_e, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child_t = c_t;
		this.child_e = c_e;
	}
	public PconslstPattern(Object c_h, Object c_t, Object c_e, Object a_silver_core_location) { this((NOriginInfo)null, c_h, c_t, c_e, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_h() {
		// Forces the child and stores the result back, so getChildLazy afterwards returns the
		// evaluated Name.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_h);
		child_h = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_t() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Demands the child at the given position; any position other than 0, 1 or 2 yields null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_h();
			case 1: return this.getChild_t();
			case 2: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the raw stored child, which may be unevaluated if its getter has not run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_h;
			case 1: return this.child_t;
			case 2: return this.child_e;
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
	 * Has no forward; every attribute is defined by the tables below, and evalForward only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:conslstPattern erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:conslstPattern";
	}
	/**
	 * Unifies each of the three children's runtime types with its declared type and rethrows a
	 * failure as a TraceException naming the child; the result is always PrimPattern.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:modification:primitivepattern:conslstPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:primitivepattern:conslstPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:conslstPattern'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}
	static void initProductionAttributeDefinitions() {
		// unparse: h, "::", t, " -> ", then e, so children x, xs and 0 print as "x::xs -> 0".
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter("::"), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter(" -> "), (StringCatter)(StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
			}
		};
		// The errors slot holds a shared collection object. It is created only when the slot is
		// empty, so one already installed keeps its state, and setBase then supplies this
		// production's base value.
		if (synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { ((Object[])synthesizedAttributes)[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is e's errors alone; h and t contribute none here.
				return (ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// For h = x and t = xs, this builds "if(!scrutineeIter.nil()) { final
				// common.Thunk<Object> x = ...head()...; final common.Thunk<Object> xs =
				// ...tail()...; return (T)(e); }", where T is the Java form of returnType after
				// finalSubst. bindArgs then inserts the args array just before " return (". The
				// head and tail are wrapped in Thunk objects rather than read directly.
				return bindArgs(context, new StringCatter((StringCatter)new StringCatter("if(!scrutineeIter.nil()) {"), (StringCatter)new StringCatter((StringCatter)new StringCatter(" final common.Thunk<Object> "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter(" = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return scrutinee.head(); } });"), (StringCatter)new StringCatter((StringCatter)new StringCatter(" final common.Thunk<Object> "), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), (StringCatter)new StringCatter((StringCatter)new StringCatter(" = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return scrutinee.tail(); } });"), (StringCatter)new StringCatter((StringCatter)new StringCatter(" return ("), (StringCatter)new StringCatter((StringCatter)(StringCatter)((common.Decorable)silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern))).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type), (StringCatter)new StringCatter((StringCatter)new StringCatter(")("), (StringCatter)new StringCatter((StringCatter)(StringCatter)context.childDecorated(2).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), (StringCatter)new StringCatter("); }")))))))))))));
			}
		};
		synthesizedAttributes[silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// upSubst composes e's upSubst with the unification of the inherited scrutineeType
				// against a list of a fresh element type, and hands the result to
				// PmatchPrimitive.branchTyped. The unification, the list type and the fresh
				// variable are nested in Thunks rather than computed here.
				return PmatchPrimitive.branchTyped(context, silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.Punify.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.list.PlistType(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null)); } })); } })); } })), 2);
			}
		};
		// e receives the same downSubst this pattern received; the production adds nothing to the
		// substitution before e.
		childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
		// finalSubst also passes to e unchanged; it is the same substitution the translation
		// applies to returnType.
		childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
		};
	}
	
	/** The identity of this pattern's array of bound values (its head and its tail). */
	public static int argsId(final DecoratedNode context) {
		// Derived as in consVarBinder: from the undecorated node, so every decoration of this node
		// gives the same id, and masked to be non-negative so it fits in a Java identifier.
		return System.identityHashCode(context.undecorate()) & 0x7fffffff;
	}

	/**
	 * The names bound to the head and the tail are also put in an array, which references to
	 * them (from the definitions in the expression's environment) read.
	 */
	private static StringCatter bindArgs(final DecoratedNode context, final StringCatter translation) {
		// Works on the flattened string. indexOf finds the first " return (", which is the one
		// generated for e: the thunk bodies contain " return scrutinee", not " return (", and e's
		// translation comes later. The translation must contain that text, or substring receives
		// -1 and throws.
		final String s = translation.toString();
		final int at = s.indexOf(" return (");
		final String h = context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
		final String tl = context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
		// With h = x, t = xs and id 7, the inserted text is " final Object[] args_7 = new
		// Object[]{x, xs};", so entry 0 holds the head's thunk and entry 1 the tail's.
		return new StringCatter(s.substring(0, at) + " final Object[] args_" + argsId(context) + " = new Object[]{" + h + ", " + tl + "};" + s.substring(at));
	}

	/**
	 * Runtime metadata for the production; reify rebuilds an instance from an AST after validating
	 * its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PconslstPattern> {
		/**
		 * Checks that the requested type unifies with PrimPattern, that exactly 3 child ASTs are
		 * present, and that the annotation names are exactly the single location name. It then
		 * reifies h and t as Name and e as Expr, rethrowing a failure with the child's name, the
		 * child count and its position.
		 */
		public PconslstPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:conslstPattern AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:conslstPattern expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:conslstPattern expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_h = null;
			try {
				c_h = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:conslstPattern", "h", 3, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:conslstPattern", "t", 3, 1, e);
			}
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:conslstPattern", "e", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:conslstPattern", "silver:core:location", e);
			}
			return new PconslstPattern(c_h, c_t, c_e, a_silver_core_location);
		}
		/**
		 * Copies children 0 to 2 and annos 0 without checking their types; counter remains 0.
		 */
		public PconslstPattern constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_h = (Object)children[0+counter];
			Object c_t = (Object)children[1+counter];
			Object c_e = (Object)children[2+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PconslstPattern(c_h, c_t, c_e, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:conslstPattern"; }
		
		public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() { return NPrimPattern.nonterminalton; }
		public String getTypeUnparse() { return "top::PrimPattern ::= h::Name t::Name e::Expr ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PconslstPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconslstPattern> getProdleton() { return prodleton; }
	public static final NodeFactory<NPrimPattern> factory = new Factory();
	/**
	 * Builds nodes from argument arrays through the constructor that passes no origin.
	 */
	public static final class Factory extends NodeFactory<NPrimPattern> {
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconslstPattern(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried function type: Name, Name and Expr, then the location annotation, applied in
			// that order, resulting in PrimPattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:conslstPattern";
		}
	}
}
