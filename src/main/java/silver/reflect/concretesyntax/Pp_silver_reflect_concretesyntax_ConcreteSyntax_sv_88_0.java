/*
 * Defines the Silver AST_c production whose single child is an Int_t token and which carries one
 * location annotation. Its unparse attribute yields the token's lexeme, its ast attribute wraps
 * that lexeme, converted to an integer on demand, in an integerAST node, and its errors collection
 * gets an empty base. initProductionAttributeDefinitions fills the static synthesized-attribute
 * table that the instance getters read. Nodes are built three ways: Prodleton.reify rebuilds one
 * from reflected ASTs with type and annotation checks, Prodleton.constructDirect takes raw arrays,
 * and Factory.invoke does the same for callers holding child and annotation arrays.
 */
package silver.reflect.concretesyntax;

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

import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PintegerAST;
import silver.langutil.CAerrors;

/** 
 * Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0
 * 
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 extends NAST_c {
	/**
	 * Position of the token child; getChild and getChildLazy switch on it, and the attribute code
	 * reads the same child as childAsIs(0).
	 */
	public static final int i_i = 0;
	public static final String[] childTypes = {null};
	/**
	 * Size of every local-attribute table below comes from this Init counter, so occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars stay the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count and read by
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by the Init constants for attributes occurring on AST_c; only
	 * initProductionAttributeDefinitions writes entries here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the single row is left null in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child either unevaluated or, once getChild_i has run, the forced Int_t token;
	 * getChildLazy returns whichever is stored at the time.
	 */
	private Object child_i;

	/**
	 * The origin argument is not stored by this constructor; only the location goes to the
	 * superclass and the child to child_i.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final NOriginInfo origin, final Object c_i, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_i = c_i;
	}

	// optional origin should be first (with an initial null if not present), followed by the children, followed by annotations
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(final Object c_i, final Object a_silver_core_location) {
		this(null, c_i, a_silver_core_location);
	}

	public final TInt_t getChild_i() {
		// Util.demand forces the stored value and the result overwrites the field, so later calls
		// skip the forcing; a value that is not a TInt_t fails the cast here.
		TInt_t result = (TInt_t) Util.demand(child_i);
		child_i = result;
		return result;
	}

	/**
	 * Any index other than 0 returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_i:
			return this.getChild_i();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this never forces the child.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_i:
			return this.child_i;
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean hasForward() { return false; }

	/**
	 * Reached only if a caller ignores hasForward, which reports false, so it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0";
	}

	/**
	 * Forces the child and unifies its runtime type with Int_t; any SilverException from that
	 * check is rethrown as a TraceException naming child i, otherwise the result is always AST_c.
	 */
	public final TypeRep getType() {
		try {
			// check the child's type first
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), Reflection.getType(getChild_i())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0'", e); 
		}

		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	static void initProductionAttributeDefinitions() {
		// The unparse text is the child token's lexeme, returned unchanged.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((TInt_t)context.childAsIs(0)).lexeme;
		}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The integer payload is a Thunk, so toInteger on the lexeme runs only when the
				// payload is forced, not when the integerAST node is built; both the node's origin
				// and the conversion's context come from the undecorated node.
				return new PintegerAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), (Object)new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {return new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new OriginContext(context.undecorate(), null), new Object[] {((TInt_t)context.childAsIs(0)).lexeme}, null);}})
			);
		}};
		// The errors slot may already hold a collection attribute, so one is created only when the
		// slot is empty; setBase then installs this production's base value.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// An empty list as base means this production adds no errors of its own.
			return ConsCell.nil;
		}});
	}

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> {
		/**
		 * Rejects the request unless the wanted type unifies with AST_c, there is exactly one
		 * child AST, and the annotation names are exactly the location annotation; it then reifies
		 * the child as Int_t and the annotation as Location, wrapping each failure in a trace
		 * exception that names the child or annotation.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Java asserts run only when enabled, so mismatched array lengths are otherwise caught
			// by the checks below or by indexing.
			assert annotationNames.length == annotationASTs.length;

			final int ia_silver_core_location = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
				if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 AST.");}
				if (childASTs.length != 1) {throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected 1 child(ren), but got " + childASTs.length + ".");}

				// Annotations are required always to be in the same order
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Arrays.equals compares length and order, so a missing, extra or reordered
				// annotation fails; for example, no annotations gives a message ending in "but got
				// none".
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}

			// now initialize fields
			// silver:reflect:concretesyntax:Int_t
			Object c_i = null;
			try {
				// The rules list is passed through unchanged so nested reification follows the
				// same rules.
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Int_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "i", 1, 0, e);
			}

			// annotations then...
			Object a_silver_core_location = null;
			try {
				// silver:core:Location
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(c_i, a_silver_core_location);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0 constructDirect(final Object[] children, final Object[] annos) {
			// No length checks: children[0] and annos[0] must exist, otherwise an
			// ArrayIndexOutOfBoundsException escapes.
			Object c_i;
			Object a_silver_core_location;
			int counter = 0;
			c_i= children[counter];
			counter++;
			// Reset because annotations are indexed from their own array, starting again at 0.
			counter = 0;
			a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(c_i, a_silver_core_location);
		}
		public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0"; }
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
		public String getTypeUnparse() { return " => top::AST_c ::= i::Int_t ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is inherited from NAST_c.
		 */
		public String[] getOccursInh() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.occurs_inh; }
		public String[] getChildTypes() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0.childInheritedAttributes; }
	}
	// getter
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The originCtx argument is ignored; the node is built through the two-argument
			// constructor, which passes a null origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a function of one Int_t child plus the named location annotation of type
			// Location, producing AST_c, as nested type applications.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:Int_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0";
		}
	}
}
