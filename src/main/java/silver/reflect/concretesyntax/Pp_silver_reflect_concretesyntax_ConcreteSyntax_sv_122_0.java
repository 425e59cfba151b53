/*
 * Defines a tree node with a single child 'h' (an AST_c) that stands for an ASTs_c holding just
 * that child. Its attribute definitions pass the child's unparse and errors straight through and
 * wrap the child's ast in a one-element list. A static initializer method fills attribute tables
 * that every instance shares. The nested Prodleton rebuilds nodes through reflection, either from
 * NAST values with type and shape checks or directly from an array. The nested Factory builds
 * nodes from a children array.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 extends silver.reflect.concretesyntax.NASTs_c   {
	private Object child_h;
	/**
	 * Stores the result of Util.demand back into child_h, so after the first call the field holds
	 * the demanded value rather than the original argument.
	 */
	public final silver.reflect.concretesyntax.NAST_c getChild_h() { return (silver.reflect.concretesyntax.NAST_c) (child_h = Util.demand(child_h)); }
	
	public Object getChild (int i) {
		switch (i) {
			case 0: return getChild_h();
			default: return null; 
		}
	}
	/**
	 * Unlike getChild, returns the field as stored, without demanding it; any index other than 0
	 * yields null.
	 */
	public Object getChildLazy (int i) {
		switch (i) {
			case 0: return child_h;
			default: return null; 
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}	
	/**
	 * Reads the static table shared by every instance; the entry stays null until
	 * initProductionAttributeDefinitions has filled it.
	 */
	public Lazy getSynthesized (final int index) { return synthesizedAttributes[index]; }
	
	
	public Lazy[] getLocalInheritedAttributes (final int dcl) { return localInheritedAttributes[dcl]; }
	
	public Lazy[] getChildInheritedAttributes (final int dcl) { return childInheritedAttributes[dcl]; } 
	
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * hasForward returns false, so this is only reached if a caller ignores that, and it always
	 * throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes (final int dcl) { return forwardInheritedAttributes[dcl]; }
	public Lazy getLocal (final int dcl) { return localAttributes[dcl]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }
	
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
	}
	
	/**
	 * Unifies the declared child type AST_c with the child's runtime type, which forces the child.
	 * A failed unification or any SilverException is rethrown as a TraceException naming child
	 * 'h'. The result type is always ASTs_c.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0'", e);
		}
		return new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
	}
	
	
	/**
	 * The origin argument is not stored; both constructors keep only the child.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 (final NOriginInfo origin,Object c_h)  {
		this.child_h = c_h;
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 (Object c_h)  {
		this(null, c_h);
	}
	public static final RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> prodleton = new Prodleton();
	public final RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NASTs_c> factory = new Factory();
	
	/**
	 * Holds one entry per child, in child order; i_h is the index of 'h' in this array and in the
	 * children arrays.
	 */
	public final static String[] childTypes = new String[] {"silver:reflect:concretesyntax:AST_c",};
	
	public static final int i_h = 0;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.reflect.concretesyntax.NASTs_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.reflect.concretesyntax.NASTs_c.num_syn_attrs];
 	/**
 	 * Has one row per child; the static block sizes row 0 to the number of inherited attributes on
 	 * NAST_c.
 	 */
 	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
 	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
 	
	 	
 	/**
 	 * Has one entry per child, matching childTypes.
 	 */
 	public static final int[] childInhContextTypeVars = new int[] { -1 };
 	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 	
 	
 	static {
 		childInheritedAttributes[0] = new Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
 	}
	
		
	/**
	 * Fills the shared synthesized-attribute table for unparse, ast and errors; each Lazy computes
	 * its value from the decorated node passed to eval.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c] =
	new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child's unparse is returned unchanged, so this node prints exactly as its
				// only element.
				return ((DecoratedNode)context.childDecorated(0)).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c);
			}
		}
;
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c] =
	new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a one-element list: the child's ast, taken lazily from the decorated
				// child, consed onto the empty list. For a child whose ast is x, the result is
				// [x].
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c), ConsCell.nil);
			}
		}
;
		// Reuses any collection already in the errors slot instead of replacing it, then sets its
		// base value to the child's errors.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] == null) {
	synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
}

((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c]).setBase(
new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
			}
		}
);

		
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0> {
		public Prodleton() {
			
		}
		
		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0";
		}
		public RTTIManager.Nonterminalton<silver.reflect.concretesyntax.NASTs_c> getNonterminalton() {
			return silver.reflect.concretesyntax.NASTs_c.nonterminalton;
		}
		/**
		 * Checks run in this order: the requested result type must unify with ASTs_c, there must
		 * be exactly one child NAST, and there must be no annotations. Only then is the child
		 * reified against AST_c.
		 */
		public silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 reify(final NAST origin, final ConsCell reificationRules, final TypeRep resultType, final NAST[] childNASTs, final String[] annotationNames, final NAST[] annotationNASTs) {
			// This runs only when Java assertions are enabled; otherwise mismatched lengths reach
			// the annotation check unnoticed.
			assert annotationNames.length == annotationNASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 AST.");
			}
			if(childNASTs.length == 1) {
				final String[] expectedAnnotationNames = new String[] {};
				// The expected list is empty, so any annotation at all makes the arrays unequal
				// and leads to the error below.
				if(Arrays.equals(annotationNames, expectedAnnotationNames)) {
					Object c_h = null;
					try {
						c_h = common.Reflection.reify(reificationRules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childNASTs[0]);
					} catch(SilverException e) {
						// Wraps the child's failure with the production name and child name 'h',
						// so the trace shows which child could not be reified.
						throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0", "h", 1, 1 - 1, e);
					}
					return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(c_h);
				} else {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			} else {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 expected 1 child(ren), but got " + childNASTs.length + ".");
			}
		}
		/**
		 * Takes children[0] as 'h' and ignores annotations. It does not check the array length, so
		 * an empty array throws ArrayIndexOutOfBoundsException.
		 */
		public silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0 constructDirect(Object[] children, Object[] annotations) {
			int i = 0;
			Object c_h = children[i];
			i++;
			i = 0;
			return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(c_h);
		}
		public String getTypeUnparse() {
			return " => top::ASTs_c ::= h::AST_c ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		
		/**
		 * Returns occurs_inh, which is not declared in this class and must come from a supertype.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0.childInheritedAttributes;
		}
		
	}
	
	public static final class Factory extends NodeFactory<silver.reflect.concretesyntax.NASTs_c> {
		/**
		 * Ignores originCtx and annotations and picks the child by i_h (0).
		 */
		public final silver.reflect.concretesyntax.NASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(children[i_h]);
		}
		
		public final AppTypeRep getType() {
			// Builds the production's type as a one-argument function type applied to the child
			// type AST_c and then to the result type ASTs_c.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"));
		}
		
		public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0"; }
	}
	
		
}
