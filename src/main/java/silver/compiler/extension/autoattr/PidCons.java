/*
 * Represents one cell of a comma-separated child-name list, built from a ChildName head, a comma
 * token, a ChildNameList tail and a location annotation. Nodes are built directly through the
 * constructors and Factory, or from an AST through Prodleton.reify, which first checks the type,
 * the arity and the annotations. Children are stored as given and forced the first time a typed
 * getter reads them. Attribute equations live in static per-production tables that
 * initProductionAttributeDefinitions fills, and it must run before unparse or ids is read through
 * getSynthesized.
 */
package silver.compiler.extension.autoattr;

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
import common.exceptions.AnnotationReifyTraceException;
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

public final class PidCons extends NChildNameList {
	public static final int i_id1 = 0; 
	public static final int i__G_1 = 1; 
	public static final int i_id2 = 2; 
	/**
	 * Indexed by child position; the comma token at index 1 is not a nonterminal, so its entry is
	 * null.
	 */
	public static final String[] childTypes= new String[] {"silver:compiler:extension:autoattr:ChildName",null,"silver:compiler:extension:autoattr:ChildNameList"};
	/**
	 * Taken from Init; it sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idCons;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NChildNameList.num_inh_attrs];
	/**
	 * These tables are shared by every instance of this production and indexed by attribute
	 * numbers from Init. Slots that initProductionAttributeDefinitions does not set stay null, and
	 * the child table has one row per child.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NChildNameList.num_syn_attrs];	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may still be
	 * unevaluated, and the matching getter later replaces it with the forced value.
	 */
	private Object child_id1;
	private Object child__G_1;
	private Object child_id2;
	static {
		// Only the two nonterminal children get inherited-attribute arrays, each sized by its
		// nonterminal's inherited count, so row 1 stays null for the comma token.
		childInheritedAttributes[0] = new Lazy[NChildName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NChildNameList.num_inh_attrs];
	}
	/**
	 * Stores the children as given without forcing them and hands the location annotation to the
	 * NChildNameList superclass.
	 */
	public PidCons(final NOriginInfo origin, final Object c_id1, final Object c__G_1, final Object c_id2, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id1 = c_id1;
		this.child__G_1 = c__G_1;
		this.child_id2 = c_id2;
		}
	public PidCons(final Object c_id1, final Object c__G_1, final Object c_id2, final Object a_silver_core_location) {
		this(null, c_id1, c__G_1, c_id2, a_silver_core_location);
	}
	/**
	 * Forces the stored head through Util.demand and writes the result back, so later calls return
	 * the cached node without evaluating it again. A value of the wrong class fails here with
	 * ClassCastException.
	 */
	public final NChildName getChild_id1() {
		final NChildName result = (NChildName) Util.demand(child_id1);
		child_id1 = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}
	public final NChildNameList getChild_id2() {
		final NChildNameList result = (NChildNameList) Util.demand(child_id2);
		child_id2 = result;
		return result;
	}
	/**
	 * Dispatches on the index constants and forces the chosen child; any index outside 0..2 yields
	 * null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case i_id1: return this.getChild_id1();
		case i__G_1: return this.getChild__G_1();
		case i_id2: return this.getChild_id2();
		default: return null;
		}
	}
	/**
	 * Uses the same dispatch as getChild but returns the raw field, which is still unforced if no
	 * typed getter has run yet.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_id1: return child_id1;
		case i__G_1: return child__G_1;
		case i_id2: return child_id2;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Lookups go straight into the shared static arrays, so an index past their bounds throws
	 * ArrayIndexOutOfBoundsException and an undefined slot returns null.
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
	 * The production defines its own attributes, so evalForward is reached only if a caller
	 * ignores this false result, and then it throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:idCons erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:extension:autoattr:idCons"; }
	/**
	 * Forces each child and unifies its runtime type with the declared one, in the order id1,
	 * _G_1, id2. The first mismatch or runtime error is rethrown as a TraceException that names
	 * that child; otherwise the fixed ChildNameList type is returned.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), Reflection.getType(this.getChild_id1()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'id1' of production 'silver:compiler:extension:autoattr:idCons'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:idCons'", e); }
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), Reflection.getType(this.getChild_id2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) { throw new TraceException("While constructing type of child 'id2' of production 'silver:compiler:extension:autoattr:idCons'", e); }
		return new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
	}
	static void initProductionAttributeDefinitions() {
		// Appends the head's unparse to a thunk that appends ", " and the tail's unparse, so the
		// tail is unparsed only when the string is actually needed. With head "a" and tail "b, c"
		// the result is "a, b, c".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildNameList) }, null);
				}
				})}, null);
				}
		};
		// Conses the head's id onto the tail's ids list, taking both lazily from decorated
		// children 0 and 2. With head id x and tail ids [y, z] the result is [x, y, z].
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_autoattr_ids__ON__silver_compiler_extension_autoattr_ChildNameList));
				}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PidCons> {
		/**
		 * Checks, in order, that the requested type unifies with ChildNameList, that there are
		 * exactly three child ASTs, and that the annotation names are exactly the location
		 * annotation. Each child is then reified with its declared type, and a failure is wrapped
		 * with the production name, the child name, the child count and the child's position.
		 */
		public PidCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:idCons AST.");
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:idCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_id1 = null;
			try {
				c_id1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"), childASTs[0]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "id1", 3, 0, e); }
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "_G_1", 3, 1, e); }
			Object c_id2 = null;
			try {
				c_id2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"), childASTs[2]);
			} catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idCons", "id2", 3, 2, e); }
			Object a_silver_core_location = null;
			try {
				// The name check above allowed exactly one annotation, so the location is always
				// at index 0.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idCons", "silver:core:location", e); }
			return new PidCons(c_id1, c__G_1, c_id2, a_silver_core_location);
		}
		/**
		 * Takes children and annotations by position without checks, so a short array throws
		 * ArrayIndexOutOfBoundsException. The counter restarts at 0 because annotations come in
		 * their own array.
		 */
		public PidCons constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_id1 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_id2 = children[counter];
			counter++;
			// No local attributes to convert.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PidCons(c_id1, c__G_1, c_id2, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:idCons";
		}
		public RTTIManager.Nonterminalton<NChildNameList> getNonterminalton() {
			return nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ChildNameList ::= id1::ChildName ',' id2::ChildNameList ";
		}
		public int getChildCount() {
			return 3;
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
	public RTTIManager.Prodleton<PidCons> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PidCons> prodleton = new Prodleton();
	public static final class Factory extends NodeFactory<NChildNameList> {
		public final NChildNameList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects the children in head, comma, tail order and the location at annotation index
			// 0.
			return new PidCons(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds a curried function type from three positional parameters (ChildName, Comma_t,
			// ChildNameList) and the named location annotation of type Location, yielding
			// ChildNameList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildNameList"));
		}
public final String toString() { return "silver:compiler:extension:autoattr:idCons"; }
	}
	public static final NodeFactory<NChildNameList> factory = new Factory();
	}
