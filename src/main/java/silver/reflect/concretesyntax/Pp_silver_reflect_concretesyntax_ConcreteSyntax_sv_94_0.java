/*
 * Defines the Silver AST_c production whose single child is a Float_t token and which carries one
 * location annotation. The unparse attribute yields the token's lexeme, the ast attribute wraps
 * that lexeme, converted to a float on demand, in a floatAST node, and the errors collection gets
 * an empty base. initProductionAttributeDefinitions fills the static synthesized-attribute table
 * read by the instance getters. Prodleton.reify rebuilds a node from reflected ASTs after checking
 * type, child count and annotation names, while Prodleton.constructDirect and Factory.invoke build
 * one straight from arrays.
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
import silver.core.PfloatAST;
import silver.langutil.CAerrors;

/** 
 * Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0
 * 
 */
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 extends NAST_c {
	/**
	 * Position of the token child; getChild and getChildLazy switch on it and the attribute code
	 * reads it as childAsIs(0).
	 */
	public static final int i_f = 0;
	public static final String[] childTypes = {null};
	/**
	 * This Init counter sets the length of occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count; getForwardInheritedAttributes reads it
	 * by index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Slots are addressed by the Init constants for AST_c attributes and written only in
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the one child; this class never fills it.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Starts as whatever the constructor received and is replaced by the forced Float_t token the
	 * first time getChild_f runs.
	 */
	private Object child_f;

	/**
	 * The origin parameter is dropped here; the location goes to the superclass and the child into
	 * child_f.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final NOriginInfo origin, final Object c_f, final Object a_silver_core_location) {
		super(a_silver_core_location);

		this.child_f = c_f;
	}

	// optional origin should be first (with an initial null if not present), followed by the children, followed by annotations
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(final Object c_f, final Object a_silver_core_location) {
		this(null, c_f, a_silver_core_location);
	}

	public final TFloat_t getChild_f() {
		// Forcing happens once: the demanded value replaces the field, and a non-TFloat_t value
		// fails this cast.
		TFloat_t result = (TFloat_t) Util.demand(child_f);
		child_f = result;
		return result;
	}

	/**
	 * Indexes other than 0 give null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_f:
			return this.getChild_f();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_f:
			return this.child_f;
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
	 * hasForward reports false, so reaching this always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 erroneously claimed to forward");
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
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
	}

	/**
	 * The child is forced and its runtime type unified with Float_t; a SilverException there
	 * becomes a TraceException naming child f, otherwise AST_c is returned.
	 */
	public final TypeRep getType() {
		try {
			// check the child's type first
			if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Float_t"), Reflection.getType(getChild_f())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'f' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0'", e); 
		}

		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

	static void initProductionAttributeDefinitions() {
		// Unparsing gives back the float token's lexeme exactly as scanned.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((TFloat_t)context.childAsIs(0)).lexeme;
		}};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The float value sits in a Thunk, so toFloat on the lexeme is evaluated only when
				// the payload is forced; the node origin and the conversion context both come from
				// the undecorated node.
				return new PfloatAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), (Object)new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new OriginContext(context.undecorate(), null), new Object[] {((TFloat_t)context.childAsIs(0)).lexeme}, null);}})
			);
		}};
		// The slot may already hold a collection attribute; a new CAerrors is created only if it
		// is empty, after which setBase sets this production's base.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// With an empty-list base this production contributes no errors itself.
			return ConsCell.nil;
		}});
	}

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> {
		/**
		 * Checks that the wanted type unifies with AST_c, that there is exactly one child AST and
		 * that the only annotation is location, then reifies the child as Float_t and the
		 * annotation as Location; a failure in either is rethrown naming that child or annotation.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;

			final int ia_silver_core_location = 0;
			{
				final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
				if (!TypeRep.unify(resultType, givenType)) {throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 AST.");}
				if (childASTs.length != 1) {throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected 1 child(ren), but got " + childASTs.length + ".");}

				// Annotations are required always to be in the same order
				final String[] expectedAnnotationNames = {"silver:core:location"};
				// Order and length both matter to Arrays.equals, so annotations given in another
				// order or with an extra name are rejected with both lists in the message.
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}

			// now initialize fields
			// silver:reflect:concretesyntax:Float_t
			Object c_f = null;
			try {
				// The same rules list is handed to the nested reify of the child.
				c_f = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Float_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "f", 1, 0, e);
			}

			// annotations then...
			Object a_silver_core_location = null;
			try {
				// silver:core:Location
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0", "silver:core:location", e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(c_f, a_silver_core_location);
		}
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] and annos[0] without checking lengths; shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			Object c_f;
			Object a_silver_core_location;
			int counter = 0;
			c_f= children[counter];
			counter++;
			// Annotations have their own array, so indexing restarts at 0.
			counter = 0;
			a_silver_core_location = annos[counter];
			counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(c_f, a_silver_core_location);
		}
		public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0"; }
		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
		public String getTypeUnparse() { return " => top::AST_c ::= f::Float_t ";}
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh comes from NAST_c.
		 */
		public String[] getOccursInh() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.occurs_inh; }
		public String[] getChildTypes() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0.childInheritedAttributes; }
	}
	// getter
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAST_c> factory = new Factory();
	public static final class Factory extends NodeFactory<NAST_c> {
		@Override
		public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is unused; the two-argument constructor passes a null origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(children[0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking one Float_t child and the named location annotation of
			// type Location and producing AST_c, built as nested type applications.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:reflect:concretesyntax:Float_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}
		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0";
		}
	}
}
