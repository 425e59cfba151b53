/*
 * Represents a Silver production node that joins two qualified names separated by a comma, and
 * defines two of its synthesized attributes: the unparse string and the list of names. Each
 * instance holds its three children, possibly unevaluated, and forces them on first access through
 * the typed getters. Attribute definitions live in static arrays shared by every instance;
 * initProductionAttributeDefinitions must fill them before a decorated node reads them. The nested
 * Prodleton rebuilds a node from an AST during reification or from a plain child array. The
 * Factory builds nodes for generic callers and reports the production's curried function type.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * Two comma-separated qualified names: top::QNames2 ::= id1::QNameWithTL ',' id2::QNameWithTL
 */
public final class PqNames2Two extends NQNames2 {

	// Children
	public static final int i_id1 = 0;
	/**
	 * Index 1 is the comma terminal; its childTypes entry is null, and it gets no
	 * inherited-attribute array in the static block below, unlike the two name children.
	 */
	public static final int i__G_1 = 1;
	public static final int i_id2 = 2;
	/**
	 * Each child field starts as whatever the caller passed, possibly a thunk; the typed getters
	 * overwrite it with the demanded value so later reads skip evaluation.
	 */
	private Object child_id1;
	private Object child__G_1;
	private Object child_id2;

	// Children Types
	public static final String[] childTypes = {
		"silver:compiler:extension:convenience:QNameWithTL",
		null,
		"silver:compiler:extension:convenience:QNameWithTL"
	};
	
	// Attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNames2Two;
	/**
	 * Sized from the Init count of local attributes; getNameOfLocalAttr indexes into it, so an
	 * index at or beyond num_local_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * These attribute tables are static, so all instances share one set of definitions, keyed by
	 * the attribute indices assigned in Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NQNames2.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NQNames2.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		// Only the two name children get arrays for inherited attributes; slot 1 for the comma
		// stays null, so getChildInheritedAttributes(1) returns null.
		childInheritedAttributes[i_id1] = new Lazy[NQNameWithTL.num_inh_attrs];
		childInheritedAttributes[i_id2] = new Lazy[NQNameWithTL.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	// Type variable context IDs
	public static final int[] childInhContextTypeVars = { -1, -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * The origin argument is accepted but not stored in any field.
	 */
	public PqNames2Two(final NOriginInfo origin, final Object c_id1, final Object c__G_1, final Object c_id2) {
        super();
		this.child_id1 = c_id1;
		this.child__G_1 = c__G_1;
		this.child_id2 = c_id2;
	}

	public PqNames2Two(final Object c_id1, final Object c__G_1, final Object c_id2) {
		this(null, c_id1, c__G_1, c_id2);
	}

	public final NQNameWithTL getChild_id1() {
		// Util.demand forces a thunk if one is stored; if the value is not an NQNameWithTL, the
		// cast throws ClassCastException.
		final NQNameWithTL undecorated = (NQNameWithTL) Util.demand(child_id1);
		child_id1 = undecorated;
		return undecorated;
	}

	public final TComma_t getChild__G_1() {
		final TComma_t undecorated = (TComma_t) Util.demand(child__G_1);
		child__G_1 = undecorated;
		return undecorated;
	}

	public final NQNameWithTL getChild_id2() {
		final NQNameWithTL undecorated = (NQNameWithTL) Util.demand(child_id2);
		child_id2 = undecorated;
		return undecorated;
	}

	/**
	 * Unlike getChildLazy, this forces the child and caches the result; an index outside 0 to 2
	 * yields null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_id1();
		case 1:
			return getChild__G_1();
		case 2:
			return getChild_id2();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored object as is, which may still be an unevaluated thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_id1;
		case 1:
			return child__G_1;
		case 2:
			return child_id2;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Entries that initProductionAttributeDefinitions does not assign stay null, and so does any
	 * lookup before it runs.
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
	@Override
	public boolean hasForward()
	{
		// The production does not forward, so evalForward is never meant to be reached and throws
		// if it is called.
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNames2Two erroneously claimed to forward");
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
		return "silver:compiler:extension:convenience:qNames2Two";
	}

	/**
	 * Forces each child in order and unifies its runtime type with the declared child type; a
	 * mismatch raises SilverInternalError, which is wrapped with the child's name, so the first
	 * failing child stops the check.
	 */
	public final TypeRep getType() {

		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"),
				Reflection.getType(getChild_id1())
			))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id1' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}
		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:definition:core:Comma_t"),
				Reflection.getType(getChild__G_1())
			))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}
		try {
			if (!TypeRep.unify(
				new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"),
				Reflection.getType(getChild_id2())
			))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id2' of production 'silver:compiler:extension:convenience:qNames2Two'", e);
		}

		return new BaseTypeRep("silver:compiler:extension:convenience:QNames2");

	}

	static void initProductionAttributeDefinitions() {
		// unparse appends id1's unparse to a lazily built ", " plus id2's unparse; for names "a"
		// and "b" this gives "a, b". The comma child is not read, and the separator is written
		// literally.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The second operand is a Thunk, so the ", " and id2 concatenation runs only when
				// append demands it.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.<Object>childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "),context.<Object>childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL),}, null);
				}})}, null);
			}
		};
		// qnames builds a two-element list, cons(id1, cons(id2, nil)), holding the undecorated
		// name children; the tail cell is wrapped in a Thunk and built on demand.
		synthesizedAttributes[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.<Object>invoke(new OriginContext(context.undecorate(), null), Thunk.<DecoratedNode>transformUndecorate(context.<DecoratedNode>childDecoratedLazy(0)),new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
					return Pcons.<Object>invoke(new OriginContext(context.undecorate(), null), Thunk.<DecoratedNode>transformUndecorate(context.<DecoratedNode>childDecoratedLazy(2)),ConsCell.nil);
				}}));
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PqNames2Two> {
		@Override
		public PqNames2Two reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames2");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNames2Two AST.");
			}
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:convenience:qNames2Two expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenience:qNames2Two expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_id1 = null;
			try {
				c_id1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[0]);
			} catch (SilverException e) {
				// Wraps the failure with the production name, child name, child count 3 and
				// position 0, so the error points at the exact child.
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "id1", 3, 0, e);
			}

			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "_G_1", 3, 1, e);
			}

			Object c_id2 = null;
			try {
				c_id2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNames2Two", "id2", 3, 2, e);
			}
			return new PqNames2Two(c_id1, c__G_1, c_id2);
		}

		@Override
		public PqNames2Two constructDirect(final Object[] children, final Object[] annos) {int counter = 0;
			Object c_id1 = children[counter];
			counter++;
			Object c__G_1 = children[counter];
			counter++;
			Object c_id2 = children[counter];counter++;counter = 0;return new PqNames2Two(c_id1, c__G_1, c_id2);
		}
		public String getName() {
			return "silver:compiler:extension:convenience:qNames2Two";
		}
		public RTTIManager.Nonterminalton<NQNames2> getNonterminalton() {
			return NQNames2.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::QNames2 ::= id1::QNameWithTL ',' id2::QNameWithTL ";
		}

		public int getChildCount() {
			return 3;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			// occurs_inh is not declared in this class and is inherited from NQNames2.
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
	 * Returns the single shared Prodleton held in the static field below.
	 */
	public RTTIManager.Prodleton<PqNames2Two> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PqNames2Two> prodleton =
		new Prodleton();

	public static final class Factory extends NodeFactory<NQNames2> {
		@Override
		public final NQNames2 invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PqNames2Two(children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried type QNameWithTL -> Comma_t -> QNameWithTL -> QNames2 by applying
			// a three-argument FunctionTypeRep to each child type in order, then to the result
			// type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:convenience:qNames2Two";
		}
	}
	public static final NodeFactory<NQNames2> factory = new Factory();

}
