/*
 * Defines a tree node of type AST_c with one child, a String_t terminal whose lexeme is a quoted
 * string literal. Its attribute equations live in static Lazy tables that every instance shares,
 * and initProductionAttributeDefinitions fills them. Unparse gives the lexeme back unchanged. The
 * ast attribute builds a stringAST from the lexeme after dropping its first and last characters
 * and unescaping the rest, and the errors collection starts from an empty list. Prodleton rebuilds
 * a node from reflected ASTs after checking the type, the child count and the annotations, while
 * Factory builds one straight from argument arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PstringAST;
import silver.core.Psubstring;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 extends NAST_c {

	/**
	 *  i_s = Component number 0
	 */
	public static final int i_s = 0;
	
	public static final String[] childTypes = {null};
	
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, so every node of this production reads the same equations; they
	 * stay empty until initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
	/**
	 * There is one row for the single child, and the row itself is not allocated here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * This may hold an unevaluated thunk until getChild_s demands it, after which it holds the
	 * resulting TString_t.
	 */
	private Object child_s;

// Constructor

	/**
	 *  Constructor for silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 without an origin
	 */	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final Object c_s, final Object a_silver_core_location) {
		// Passes a null origin to the other constructor, which does not store its origin argument
		// either way.
		this(null, c_s, a_silver_core_location);
	}

	/**
	 *  silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 is: top::AST_c ::= s::String_t
	 * @param c_s The s child.
	 *   
	 * @param a_silver_core_location The silver:core:location annotation.
	 */	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(final NOriginInfo origin, final Object c_s, final Object a_silver_core_location) {
		// The location annotation goes to the superclass; only the child is kept in this class.
		super(a_silver_core_location);
		
		this.child_s = c_s;
	}

// Children accessors

	/**
	 * Access the s child.
	 */
	public final TString_t getChild_s() {
		// Forces the lazy child, and the cast throws ClassCastException if the value is not a
		// TString_t.
		final TString_t result = (TString_t) Util.demand(child_s);
		// Writing the forced value back means later calls skip evaluation and return the same
		// object.
		child_s = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Forces the child, unlike getChildLazy; any index other than 0 gives null instead of
		// throwing.
		case 0: return getChild_s();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the stored value as it is, possibly still an unevaluated thunk.
		case 0: return child_s;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

// Attributes accessors

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is an attribute slot from Init; a slot with no equation gives null, and an
		// index outside the table throws.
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
		// Forwarding is never used, so evalForward below is only reached through a caller error.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 erroneously claimed to forward");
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
	public final int getNumberOfLocalAttrs()	{
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Demands the child and unifies its runtime type with String_t; a failed unification
			// or any SilverException is rethrown wrapped in a TraceException naming child s.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:String_t"), Reflection.getType(getChild_s())))	{
				throw new SilverInternalError("Unification failed.");
			}
		}	catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0'", e);
		}
		// The result type is fixed and does not depend on the child.
		return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}

// Attribute definitions

	static void initProductionAttributeDefinitions() {
		// Unparse returns the raw lexeme, quotes and escapes included.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@SuppressWarnings("unchecked") @Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((TString_t)context.childAsIs(0)).lexeme;
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
			@SuppressWarnings("unchecked") @Override public final Object eval(final DecoratedNode context) {
				// The outer value is built at once, but each inner step is a Thunk, so substring
				// and unescaping run only when the string is demanded.
				final OriginContext originCtx = context.originCtx;
				// string literal without its surrounding quotes, unescaped
				return new PstringAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PunescapeString.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Psubstring.invoke(new OriginContext(context.undecorate(), null), 1, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Integer) new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.undecorate(), null), new Object[] { ((TString_t)context.childAsIs(0)).lexeme }, null)) - 1; } }), ((TString_t)context.childAsIs(0)).lexeme); } })); } }));
			}
		};
		// The collection attribute may already be in the shared table, so it is only created when
		// absent, which keeps any contributions already attached.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() {
			@SuppressWarnings("unchecked") @Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
	}

// RTTI management

	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> {

		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// The location annotation is the only one expected, so it sits at position 0 of
			// annotationASTs.
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// Rejects a requested result type that does not unify with AST_c before any child is
			// touched.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 AST.");
			}
			// Exactly one child is accepted.
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so exactly the one location name must be
			// given.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			Object a_silver_core_location;
			try {
				// The child is reified as String_t, and any failure is rethrown as a
				// ChildReifyTraceException that names child s at index 0 of 1.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:String_t"), childASTs[0]);
				a_silver_core_location = null;
			}	catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "s", 1, 0, e);
			}
			try {
				// The annotation is reified separately, so its failures are reported under the
				// annotation's name rather than the child's.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}	catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0", "silver:core:location", e);
			}
			// The node is built through the constructor without an origin.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(c_s, a_silver_core_location);
		}

		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0 constructDirect(final Object[] children, final Object[] annos) {
	// Children and annotations are read by position, and the counter restarts at 0 for annos;
	// arrays that are too short throw ArrayIndexOutOfBoundsException, since nothing checks their
	// length.
	int counter = 0;
	Object c_s = children[counter];
	counter++;
counter = 0;
	Object a_silver_core_location = annos[counter];
	counter++;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(c_s, a_silver_core_location);
		}

		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}

		public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
			return NAST_c.nonterminalton;
		}

		public String getTypeUnparse() {
			return (" => top::AST_c ::= s::String_t ");
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the one shared static prodleton.
	 */
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0> getProdleton() {
		return prodleton;
	}

// Factory

	public static final NodeFactory<NAST_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NAST_c> {
@Override public final NAST_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; only children[0] and annotations[0] are used, with no
			// length check.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried constructor type by applying a function type to String_t, then
			// Location, then the AST_c result, matching the one child and one annotation the
			// constructor takes.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:reflect:concretesyntax:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0";
		}
	}

}
