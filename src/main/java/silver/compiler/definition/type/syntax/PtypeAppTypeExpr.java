/*
 * Represents a type applied to a bracketed list of type arguments, where ty is the type being
 * applied and tl holds the arguments. initProductionAttributeDefinitions installs rules that
 * combine the two children. typerep applies ty's typerep to tl's types through the global appTypes
 * function. lexicalTypeVariables, errors and unparse each join ty's value with tl's, ty first. The
 * nested Prodleton rebuilds a node from an AST with checks, while Factory and constructDirect
 * build one from arrays without them, and children are stored as given until first accessed.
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
 * A type applied to type arguments.
 */
public final class PtypeAppTypeExpr extends NTypeExpr {
	/**
	 * Child positions, used by the attribute rules and as keys into childInheritedAttributes.
	 */
	public static final int i_ty = 0;
	public static final int i_tl = 1;
	/**
	 * Nonterminal names of the two children, in child order.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr","silver:compiler:definition:type:syntax:BracketedTypeExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below sizes each row by that child's nonterminal
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Child fields keep the argument as passed until the matching getter demands it and stores the
	 * result back.
	 */
	private Object child_ty;
	private Object child_tl;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NBracketedTypeExprs.num_inh_attrs];
	}
	/**
	 * The origin argument is accepted but not kept; the location goes to the NTypeExpr
	 * constructor.
	 */
	public PtypeAppTypeExpr(final NOriginInfo origin, Object c_ty, Object c_tl, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_ty = c_ty;
		this.child_tl = c_tl;
	}
	public PtypeAppTypeExpr(Object c_ty, Object c_tl, Object a_silver_core_location) { this((NOriginInfo)null, c_ty, c_tl, a_silver_core_location); }
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		// The demanded child is cast to NTypeExpr, so a value of another type fails here with
		// ClassCastException; the cached result spares later demands.
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NBracketedTypeExprs getChild_tl() {
		// Same caching as getChild_ty, with the result cast to NBracketedTypeExprs.
		silver.compiler.definition.type.syntax.NBracketedTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedTypeExprs)Util.demand(child_tl);
		child_tl = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			// Forces the child, whereas getChildLazy returns the stored object unforced; indexes
			// other than 0 and 1 give null.
			case 0: return this.getChild_ty();
			case 1: return this.getChild_tl();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_ty;
			case 1: return this.child_tl;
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
	 * Reports no forward, which is why evalForward below only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Always throws; any call here is an internal error.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
	}
	/**
	 * Unifies each child's runtime type with its declared type, ty first, so a failure in ty stops
	 * before tl is checked; on success the node's type is TypeExpr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			// Wrapping names child ty and the production so the trace shows which check failed.
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", e);
		}
		try {
			// tl must unify with BracketedTypeExprs; a failure is wrapped naming child tl.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(this.getChild_tl())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
	}
	/**
	 * Until this runs, the typerep, lexicalTypeVariables, unparse and errors slots of
	 * synthesizedAttributes are null; the rules set here are shared by every node of this
	 * production.
	 */
	static void initProductionAttributeDefinitions() {
		// typerep: ty's type applied to the types in the brackets, one after another.
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both arguments go in through childDecoratedSynthesizedLazy, so neither child
				// attribute is computed unless appTypes demands it; the call gets a fresh
				// OriginContext built from the undecorated node.
				return ((NodeFactory) Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
			}
		};
		// The collection object is created only when the slot is empty, so one already installed
		// is kept and only its base is set here.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is ty's variables followed by tl's; for example, [a] from ty and [b, c]
				// from tl give [a, b, c].
				return common.AppendCell.append((ConsCell) context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
			}
		});
		synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Joins ty's unparse and tl's with nothing between; if ty gave "Maybe" and tl gave
				// "<a>", the result would be "Maybe<a>"; children 0 and 1 are ty and tl.
				return new StringCatter((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), (StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
			}
		};
		// As with lexicalTypeVariables, a collection object already in the slot is kept and only
		// given a new base.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Base errors are ty's followed by tl's, so reports keep left-to-right order; when
				// both are empty the base is the empty list.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
			}
		});
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PtypeAppTypeExpr> {
		/**
		 * Checks run in order: result type against TypeExpr, exactly two child ASTs, exactly the
		 * location annotation, then ty, tl and location are reified in that order; the first
		 * failure throws.
		 */
		public PtypeAppTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; annotationASTs[0] below relies on the
			// two arrays lining up.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeAppTypeExpr AST.");
			if (childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires exactly the one location name, in a one-element array.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_ty = null;
			try {
				// ty is reified as a TypeExpr; a failure is rethrown with the child name and its
				// position among the two children.
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "ty", 2, 0, e);
			}
			Object c_tl = null;
			try {
				// tl is reified as a BracketedTypeExprs; a failure is reported as the second of
				// two children.
				c_tl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "tl", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified as a Location; a failure is rethrown naming
				// the annotation.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "silver:core:location", e);
			}
			// The rebuilt node gets a null origin.
			return new PtypeAppTypeExpr(c_ty, c_tl, a_silver_core_location);
		}
		/**
		 * Does no checks: children[0] and children[1] become ty and tl and annos[0] the location;
		 * counter stays 0, and short arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PtypeAppTypeExpr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_ty = (Object)children[0+counter];
			Object c_tl = (Object)children[1+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PtypeAppTypeExpr(c_ty, c_tl, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:type:syntax:typeAppTypeExpr"; }
		
		public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::TypeExpr ::= ty::TypeExpr tl::BracketedTypeExprs ";}
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PtypeAppTypeExpr> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PtypeAppTypeExpr> getProdleton() { return prodleton; }
	public static final NodeFactory<NTypeExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeExpr> {
		public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the first two children and the first annotation unchecked; originCtx is not
			// passed on.
			return new PtypeAppTypeExpr(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A function of two positional arguments plus the named location annotation: applied
			// in turn to TypeExpr, BracketedTypeExprs and Location, it yields TypeExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
		}
	}
}
