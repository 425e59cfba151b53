/*
 * Represents one cell of a comma-separated nonterminal modifier list: a head modifier, a comma
 * token and a tail list, plus a location annotation. Children are stored as they arrive, possibly
 * unevaluated, and the typed getters force them on first access and cache the forced value back
 * into the field. The unparse attribute lives in static tables that every instance shares.
 * initProductionAttributeDefinitions must run before unparse is demanded, or the slot is null. The
 * nested Prodleton rebuilds an instance from an AST after checking its type, child count and
 * annotation names, and Factory builds one from positional child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifiersCons extends NNonterminalModifierList {

	/**
	 * Child positions used by getChild, getChildLazy and childInheritedAttributes: head at 0,
	 * comma token at 1, tail at 2.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;

	/**
	 * Type names per child position; the comma slot is null, and childInheritedAttributes likewise
	 * gets no array at index 1.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:NonterminalModifier", null, "silver:compiler:definition:core:NonterminalModifierList", };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifiersCons;

	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifierList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifierList.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		// Only the two nonterminal children get inherited-attribute tables; slot 1, the comma
		// token, stays null.
		childInheritedAttributes[0] = new Lazy[NNonterminalModifier.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNonterminalModifierList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	static void initProductionAttributeDefinitions() {
		// Unparse is the head's unparse, then ", ", then the tail's unparse, joined through the
		// String semigroup append; with head "a" and tail "b" the result is "a, b". The second
		// half sits in a Thunk, so the tail's unparse is only computed when that thunk is forced.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new common.StringCatter(", "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList) }, null);
					}
				}) }, null);
			}
		};
	}

	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field may hold an unevaluated thunk until its getter runs; the getter then overwrites
	 * it with the forced value.
	 */
	private Object child_h;
	private Object child__G_1;
	private Object child_t;

	/**
	 * Only the location annotation is passed to the superclass; the origin argument is not used in
	 * this body.
	 */
	public PnonterminalModifiersCons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		super(a_silver_core_location);

		child_h = c_h;
		child__G_1 = c__G_1;
		child_t = c_t;
	}

	/**
	 * Convenience form that passes a null origin.
	 */
	public PnonterminalModifiersCons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
		this(null, c_h, c__G_1, c_t, a_silver_core_location);
	}


	/**
	 * Forces child_h with Util.demand, casts it and writes it back, so later calls skip the
	 * forcing; a value of another type fails here with ClassCastException.
	 */
	public final NNonterminalModifier getChild_h() {
		final NNonterminalModifier result = (NNonterminalModifier) Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NNonterminalModifierList getChild_t() {
		final NNonterminalModifierList result = (NNonterminalModifierList) Util.demand(child_t);
		child_t = result;
		return result;
	}


	/**
	 * Returns the forced child for indexes 0 to 2 and null for any other index.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_h:
			return getChild_h();
		case i__G_1:
			return getChild__G_1();
		case i_t:
			return getChild_t();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored object without forcing it; after a typed getter has run, this is already
	 * the forced value rather than a thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_h:
			return child_h;
		case i__G_1:
			return child__G_1;
		case i_t:
			return child_t;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Reads the shared static table, so a slot stays null until initProductionAttributeDefinitions
	 * has filled it.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * This production defines its attributes directly, so evalForward must never be reached.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:nonterminalModifiersCons erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:core:nonterminalModifiersCons";
	}

	/**
	 * Forces each child and unifies its runtime type with the declared one, wrapping any failure
	 * in a TraceException that names the child, then returns the list type. Calling getType
	 * therefore evaluates all three children.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), common.Reflection.getType(getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalModifiersCons> {

		// Constructor
		public Prodleton() {}

		/**
		 * Checks, in order, that the requested type unifies with NonterminalModifierList, that
		 * exactly 3 child ASTs are given and that the annotation names are exactly
		 * silver:core:location. It then reifies children 0, 1 and 2 and the location, and rethrows
		 * any failure with the production name, child name, child count and index.
		 */
		@Override
		public PnonterminalModifiersCons reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nonterminalModifiersCons AST.");
			}

			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalModifiersCons expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares length and order, so extra, missing or renamed annotations
			// all fail.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:nonterminalModifiersCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_h = null;
			Object c__G_1 = null;
			Object c_t = null;
			Object a_silver_core_location = null;

			// Reify the children
			try {
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "h", 3, 0, e);
			}
			try {
				c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "_G_1", 3, 1, e);
			}
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "t", 3, 2, e);
			}

			// Reify the annotations
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "silver:core:location", e);
			}


			return new PnonterminalModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
		}

		/**
		 * Takes h, comma and t from children[0..2] and the location from annos[0]; shorter arrays
		 * raise ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PnonterminalModifiersCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PnonterminalModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:nonterminalModifiersCons";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NNonterminalModifierList> getNonterminalton() {
			return NNonterminalModifierList.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NonterminalModifierList ::= h::NonterminalModifier ',' t::NonterminalModifierList ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		@Override
		public String[] getOccursInh() {
			return PnonterminalModifiersCons.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PnonterminalModifiersCons.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnonterminalModifiersCons.childInheritedAttributes;
		}

	}

	public common.RTTIManager.Prodleton<PnonterminalModifiersCons> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared instance returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PnonterminalModifiersCons> prodleton = new Prodleton();

	// Factory class
	public static final class Factory extends common.NodeFactory<NNonterminalModifierList> {

		// Constructor
		public Factory() {
			
		}

		/**
		 * Same positional layout as constructDirect; originCtx is not used.
		 */
		@Override
		public final NNonterminalModifierList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnonterminalModifiersCons(children[0], children[1], children[2], annotations[0]);
		}
	
		/**
		 * Curried type built inside out: the head, comma, tail and Location arguments are applied
		 * in that order, yielding NonterminalModifierList. The FunctionTypeRep records 3
		 * positional parameters and the named location annotation.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }),  new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:nonterminalModifiersCons";
		}
	}

	/**
	 * Shared factory; it holds no state, so one instance serves every call.
	 */
	public static final common.NodeFactory<NNonterminalModifierList> factory = new Factory();
}
