/*
 * Represents one link of a comma-separated constraint list: a head constraint, the comma token and
 * the tail list. Each instance keeps its three children unevaluated until a getter forces and
 * caches them, while every attribute definition lives in static tables shared by all instances.
 * initProductionAttributeDefinitions fills those tables: errors and contexts join the head's value
 * with the tail's, and unparse joins the two texts with ", ". The nested Prodleton rebuilds a node
 * from an AST with strict checks on type, child count and annotations, and Factory builds one
 * straight from argument arrays.
 */
package silver.compiler.definition.type.syntax;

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
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsConstraint extends NConstraintList {
	/**
	 * Child slots by position: the head is 0, the comma token is 1 and the tail is 2, and every
	 * index-based lookup in this class uses this order.
	 */
	public static final int i_h = 0;
	public static final int i__G_1 = 1;
	public static final int i_t = 2;
	/**
	 * Slot 1 is null because the comma child has no nonterminal type name here, unlike the head
	 * and tail.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:type:syntax:Constraint", null, "silver:compiler:definition:type:syntax:ConstraintList" };
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_consConstraint;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraintList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NConstraintList.num_syn_attrs];
	/**
	 * Only slots 0 and 2 get arrays in the static block below, so the comma child at slot 1 has no
	 * inherited-attribute table and getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[NConstraint.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NConstraintList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds whatever was passed in, possibly a deferred value; the typed getters
	 * overwrite it with the forced result, so evaluation happens at most once per child.
	 */
	private Object child_h;
	private Object child_comma;
	private Object child_t;
	/**
	 * Stores the children exactly as given, without forcing them, and passes the location
	 * annotation to the superclass.
	 */
	public PconsConstraint(final NOriginInfo origin, final Object c_h, final Object c_comma, final Object c_t, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_h = c_h;
		this.child_comma = c_comma;
		this.child_t = c_t;
	}
	public PconsConstraint(final Object c_h, final Object c_comma, final Object c_t, final Object a_silver_core_location) {
		this(null, c_h, c_comma, c_t, a_silver_core_location);
	}
	/**
	 * Forces the head through Util.demand and writes the result back into the field; a value that
	 * is not an NConstraint fails here with a ClassCastException.
	 */
	public final NConstraint getChild_h() {
		final NConstraint result = (NConstraint)Util.demand(this.child_h);
		this.child_h = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t)Util.demand(this.child_comma);
		this.child_comma = result;
		return result;
	}
	public final NConstraintList getChild_t() {
		final NConstraintList result = (NConstraintList)Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}
	/**
	 * Forces the child at the index; any index other than 0, 1 or 2 yields null instead of
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_h();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it, so the result is the deferred value before any
	 * getter call and the forced value after one.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_h;
		case 1: return this.child_comma;
		case 2: return this.child_t;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Looks up the static table shared by all instances; a slot stays null until
	 * initProductionAttributeDefinitions fills it.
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
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so reaching this method means a caller ignored that answer.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:consConstraint erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:consConstraint";
	}
	/**
	 * Forces all three children and unifies each one's runtime type with its declared type; a
	 * failure is wrapped in a TraceException naming the child. The result is always
	 * ConstraintList.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		}catch(final SilverException ex) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:type:syntax:consConstraint'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		}catch(final SilverException ex) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:consConstraint'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		}catch(final SilverException ex) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:consConstraint'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
	}
	/**
	 * Must run before any decorated node of this production asks for errors, unparse or contexts,
	 * because those lookups read the static table directly.
	 */
	static void initProductionAttributeDefinitions() {
		// errors: those of h, then those of t.
		if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] == null) { synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList); }
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// For example, head errors [e1] and tail errors [e2, e3] give [e1, e2, e3].
				return common.AppendCell.append((common.ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint), (common.ConsCell) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList));
			}
		});
		// Builds head unparse followed by ", " and the tail unparse; the second join sits in a
		// Thunk, so the tail text is built only when needed. For example, "Eq a" and "Ord b" give
		// "Eq a, Ord b".
		PconsConstraint.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(", "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList) }, null);}}) }, null);
			}
		};
		// Joins the head's contexts and the tail's contexts with the list append taken from the
		// Semigroup instance built on Alt_List; both children are passed lazily.
		PconsConstraint.synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList) }, null);
			}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PconsConstraint> {
		/**
		 * Checks run in order: result type, exactly 3 children, then annotation names. Each child
		 * is then reified against its declared type, and a failure is rethrown with the child's
		 * name, position and the total of 3.
		 */
		public PconsConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:syntax:consConstraint AST.");
			if(childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so a missing, extra or
			// misnamed annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:syntax:consConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_h = null;
			try {
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"), childASTs[0]);
			} catch(final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "h", 3, 0, ex);
			}
			Object c_comma = null;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "_G_1", 3, 1, ex);
			}
			Object c_t = null;
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[2]);
			} catch(final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "t", 3, 2, ex);
			}
			Object a_silver_core_location = null;
			try {
				// The location AST is always at index 0, since the check above allows exactly one
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:consConstraint", "silver:core:location", ex);
			}
			return new PconsConstraint(c_h, c_comma, c_t, a_silver_core_location);
		}
		/**
		 * Reads children in the order h, comma, t and the single location annotation, without any
		 * type or length checks; counter resets to 0 before annotations because they form a
		 * separate array.
		 */
		public PconsConstraint constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_h = children[counter];
			counter++;
			final Object c_comma = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PconsConstraint(c_h, c_comma, c_t, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:consConstraint";
		}
		public RTTIManager.Nonterminalton<NConstraintList> getNonterminalton() {
			return NConstraintList.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ConstraintList ::= h::Constraint ',' t::ConstraintList ";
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
	/**
	 * One shared instance serves every node of this production.
	 */
	public static final RTTIManager.Prodleton<PconsConstraint> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsConstraint> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NConstraintList> factory = new Factory();
	public static final class Factory extends NodeFactory<NConstraintList> {
		/**
		 * Ignores originCtx and, like constructDirect, checks neither array's length or contents.
		 */
		public final NConstraintList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PconsConstraint(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried from the inside out: a three-child function with a "location" annotation,
			// applied to Constraint, Comma_t, ConstraintList and Location, returning
			// ConstraintList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:consConstraint";
		}
	}
}
