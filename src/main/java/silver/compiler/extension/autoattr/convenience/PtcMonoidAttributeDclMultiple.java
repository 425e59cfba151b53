/*
 * Represents the declaration form "monoid attribute a tl :: te occurs on qs ;" as an AGDcl node
 * with ten positional children and a location annotation. Children are stored as raw objects and
 * resolved on first access through their getters. The node defines no semantics of its own beyond
 * unparse: evalForward rewrites it into an append of a single-attribute monoid declaration and the
 * occurs-on declarations derived from qs. Attribute tables are static arrays shared by every
 * instance, filled by the static block and initProductionAttributeDefinitions. Prodleton and
 * Factory rebuild instances from ASTs or plain arrays in the same child order.
 */
package silver.compiler.extension.autoattr.convenience;

import java.util.Arrays;

/**
 * The ten children sit at fixed indices 0 to 9 in source order; the i_ constants, both getChild
 * switches, childTypes, childInhContextTypeVars, reify and constructDirect all depend on that same
 * order, so reordering one without the others breaks child lookup.
 */
public final class PtcMonoidAttributeDclMultiple extends silver.compiler.definition.core.NAGDcl {

	/**
	 * Only location reaches the superclass; the origin argument is accepted but not stored by this
	 * constructor, and the ten children are kept exactly as passed, possibly unevaluated.
	 */
	public PtcMonoidAttributeDclMultiple(final silver.core.NOriginInfo origin, final Object _G_9, final Object _G_8, final Object a, final Object tl, final Object _G_5, final Object te, final Object _G_3, final Object _G_2, final Object qs, final Object _G_0, final Object location) {
		super(location);
		this.child__G_9 = _G_9;
		this.child__G_8 = _G_8;
		this.child_a = a;
		this.child_tl = tl;
		this.child__G_5 = _G_5;
		this.child_te = te;
		this.child__G_3 = _G_3;
		this.child__G_2 = _G_2;
		this.child_qs = qs;
		this.child__G_0 = _G_0;
	}

	/**
	 * Convenience form used by reify, constructDirect and Factory, which supplies a null origin.
	 */
	public PtcMonoidAttributeDclMultiple(final Object _G_9, final Object _G_8, final Object a, final Object tl, final Object _G_5, final Object te, final Object _G_3, final Object _G_2, final Object qs, final Object _G_0, final Object location) {
		this(null, _G_9, _G_8, a, tl, _G_5, te, _G_3, _G_2, qs, _G_0, location);
	}


	private Object child__G_9;
	/**
	 * Passes the stored object through common.Util.demand and writes the result back into the
	 * field, so later calls skip that step and getChildLazy afterwards returns the resolved value;
	 * every child getter below follows this same pattern.
	 */
	public final silver.compiler.extension.autoattr.TMonoid_kwd getChild__G_9() { final silver.compiler.extension.autoattr.TMonoid_kwd result = (silver.compiler.extension.autoattr.TMonoid_kwd) common.Util.demand(child__G_9); child__G_9 = result; return result; }
	/**
	 * Index of this child in getChild, getChildLazy and the attribute tables; must stay equal to
	 * its position in the constructor.
	 */
	public static final int i__G_9 = 0;


	private Object child__G_8;
	/**
	 * The _G_ children are keyword and punctuation tokens, which is why their childTypes entries
	 * are null and they get no inherited-attribute arrays.
	 */
	public final silver.compiler.definition.core.TAttribute_kwd getChild__G_8() { final silver.compiler.definition.core.TAttribute_kwd result = (silver.compiler.definition.core.TAttribute_kwd) common.Util.demand(child__G_8); child__G_8 = result; return result; }
	public static final int i__G_8 = 1;


	private Object child_a;
	public final silver.compiler.definition.core.NName getChild_a() { final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_a); child_a = result; return result; }
	public static final int i_a = 2;


	private Object child_tl;
	public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_tl() { final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs) common.Util.demand(child_tl); child_tl = result; return result; }
	public static final int i_tl = 3;


	private Object child__G_5;
	public final silver.compiler.definition.core.TColonColon_t getChild__G_5() { final silver.compiler.definition.core.TColonColon_t result = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(child__G_5); child__G_5 = result; return result; }
	public static final int i__G_5 = 4;


	private Object child_te;
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_te() { final silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_te); child_te = result; return result; }
	public static final int i_te = 5;


	private Object child__G_3;
	public final silver.compiler.definition.core.TOccurs_kwd getChild__G_3() { final silver.compiler.definition.core.TOccurs_kwd result = (silver.compiler.definition.core.TOccurs_kwd) common.Util.demand(child__G_3); child__G_3 = result; return result; }
	public static final int i__G_3 = 6;


	private Object child__G_2;
	public final silver.compiler.definition.core.TOn_kwd getChild__G_2() { final silver.compiler.definition.core.TOn_kwd result = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(child__G_2); child__G_2 = result; return result; }
	public static final int i__G_2 = 7;


	private Object child_qs;
	public final silver.compiler.extension.convenience.NQNames getChild_qs() { final silver.compiler.extension.convenience.NQNames result = (silver.compiler.extension.convenience.NQNames) common.Util.demand(child_qs); child_qs = result; return result; }
	public static final int i_qs = 8;


	private Object child__G_0;
	public final silver.compiler.definition.core.TSemi_t getChild__G_0() { final silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child__G_0); child__G_0 = result; return result; }
	public static final int i__G_0 = 9;


	/**
	 * Holds a nonterminal name only where the child is a nonterminal (indices 2, 3, 5 and 8);
	 * token positions are null, so for example childTypes[0] is null while childTypes[2] names
	 * Name.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:convenience:QNames", null};

	/**
	 * Count of local attributes comes from Init; occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars are all sized by it, so they share one
	 * index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_tcMonoidAttributeDclMultiple;
	public final static String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static and shared by all instances, indexed by AGDcl synthesized-attribute number; a slot
	 * stays null until something assigns it, as initProductionAttributeDefinitions does for
	 * unparse.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * Ten rows, one per child, but the static block below allocates only the rows for nonterminal
	 * children; rows for token children stay null, so getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	static{
		// Each row is sized by the inherited-attribute count of that child's own nonterminal, so
		// the indices used in a row belong to the child's type, not to AGDcl.
		childInheritedAttributes[i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[i_tl] = new common.Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[i_te] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[i_qs] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
	}

	/**
	 * Every child is marked -1, one entry per child in the same order as the i_ constants.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1 /*i__G_9*/,
		-1 /*i__G_8*/,
		-1 /*i_a*/,
		-1 /*i_tl*/,
		-1 /*i__G_5*/,
		-1 /*i_te*/,
		-1 /*i__G_3*/,
		-1 /*i__G_2*/,
		-1 /*i_qs*/,
		-1 /*i__G_0*/
	};
	/**
	 * Zero-filled at creation, one entry per local attribute.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Must agree with the switch cases, the childTypes length and Prodleton.getChildCount, all
	 * ten.
	 */
	public final int getNumberOfChildren() { return 10; }

	/**
	 * Reads the shared static table; an index outside AGDcl's synthesized-attribute range throws
	 * ArrayIndexOutOfBoundsException, and an unassigned slot yields null.
	 */
	public common.Lazy getSynthesized(final int attrIndex) {
		return synthesizedAttributes[attrIndex];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
		return localInheritedAttributes[attrIndex];
	}

	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}

	@Override
	public Object getChild(final int index) {
		// Resolves the child through its caching getter; an index outside 0 to 9 returns null
		// instead of throwing.
		switch (index) {
			case 0:
				return this.getChild__G_9();
			case 1:
				return this.getChild__G_8();
			case 2:
				return this.getChild_a();
			case 3:
				return this.getChild_tl();
			case 4:
				return this.getChild__G_5();
			case 5:
				return this.getChild_te();
			case 6:
				return this.getChild__G_3();
			case 7:
				return this.getChild__G_2();
			case 8:
				return this.getChild_qs();
			case 9:
				return this.getChild__G_0();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without resolving it, so the result is whatever was passed in
		// unless the matching getter has already run and replaced it.
		switch (index) {
			case 0:
				return this.child__G_9;
			case 1:
				return this.child__G_8;
			case 2:
				return this.child_a;
			case 3:
				return this.child_tl;
			case 4:
				return this.child__G_5;
			case 5:
				return this.child_te;
			case 6:
				return this.child__G_3;
			case 7:
				return this.child__G_2;
			case 8:
				return this.child_qs;
			case 9:
				return this.child__G_0;
			default:
				return null;
		}
	}

	@Override
	public boolean hasForward() {
		// Always true, so this node always has a forward; the meaning of the declaration comes
		// from the tree built in evalForward.
		return true;
	}

	// Forwards to a single monoid attribute declaration appended with occurs-on declarations for each name in qs
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Builds an append of two lazily built declarations; the first is a single monoid
		// attribute declaration that reuses the monoid, attribute, double-colon and semicolon
		// tokens as-is and undecorated copies of a, tl and te, while the occurs and on tokens and
		// qs are not passed to it.
		return new silver.compiler.definition.core.PappendAGDcl(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.compiler.extension.autoattr.PtcMonoidAttributeDcl(context.childAsIsLazy(PtcMonoidAttributeDclMultiple.i__G_9), context.childAsIsLazy(PtcMonoidAttributeDclMultiple.i__G_8), common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_a)), common.Thunk.<silver.compiler.definition.type.syntax.NBracketedOptTypeExprs>transformUndecorate(context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_tl)), context.childAsIsLazy(PtcMonoidAttributeDclMultiple.i__G_5), common.Thunk.<silver.compiler.definition.type.syntax.NTypeExpr>transformUndecorate(context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_te)), context.childAsIsLazy(PtcMonoidAttributeDclMultiple.i__G_0), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// The inner declaration's location is taken from the location annotation of
			// silver.core.Pnew applied to the decorated child a, so it points at the attribute
			// name rather than the whole declaration.
			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_a)))).getAnno_silver_core_location();
		}}));
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// The second part comes from PmakeOccursDclsHelp, given the location of the monoid
			// keyword token, a name referring to the attribute, and the qnames attribute of qs;
			// childAsIs here is eager, but it only runs when this thunk is forced.
			return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new common.OriginContext(context.undecorate(), null), ((silver.compiler.extension.autoattr.TMonoid_kwd)context.childAsIs(PtcMonoidAttributeDclMultiple.i__G_9)).location, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The attribute is referred to through PqNameId built from a plus a PbotlNone
				// node, so the tl child is not reused when naming the attribute in the occurs-on
				// declarations.
				return new silver.compiler.extension.convenience.PqNameWithTL(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.compiler.definition.core.PqNameId(common.Thunk.<silver.compiler.definition.core.NName>transformUndecorate(context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_a)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(PtcMonoidAttributeDclMultiple.i_a)))).getAnno_silver_core_location();
					}}));
				}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.compiler.definition.type.syntax.PbotlNone(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						// The PbotlNone node takes its location from Pnew applied to the whole
						// node, not from child a.
						return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}}));
				}}));
			}}), context.childDecoratedSynthesizedLazy(PtcMonoidAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
		}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			// Location of the outer append, likewise taken from Pnew applied to the whole node.
			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
		}}));
	}

	/**
	 * Indexed by AGDcl inherited-attribute number and shared by every instance;
	 * getForwardInheritedAttributes returns the slot as stored.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int attrIndex) {
		return localAttributes[attrIndex];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	/**
	 * Name lookup into occurs_local; an index at or beyond num_local_attrs throws.
	 */
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	/**
	 * Same string as Prodleton.getName and Factory.toString, and the name quoted in every error
	 * message in this class.
	 */
	@Override public String getName() { return "silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple";  }
	/**
	 * Resolves all ten children through their getters, so calling it forces every child, then
	 * unifies each child's runtime type with its expected base type; a mismatch raises
	 * SilverInternalError, and any SilverException is rewrapped with the child's name.
	 */
	@Override public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), common.Reflection.getType(this.getChild__G_9()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_8()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_tl()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple'", e); }
		// The result does not depend on the children, since every expected type is a fixed base
		// type with no type variables.
		return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Must run before unparse is requested on any instance, since until then the unparse slot in
	 * synthesizedAttributes is null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Concatenates the text through a right-nested chain of String appends: keyword text,
			// then a, tl, " :: ", te, " occurs on ", qs and ";". If a unparses as x, tl as <a>, te
			// as Integer and qs as Foo, the result is "monoid attribute x<a> :: Integer occurs on
			// Foo;"; no space is inserted between a and tl.
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("monoid attribute "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The literal child indices 2, 3, 5 and 8 used in this chain are the same
				// positions as i_a, i_tl, i_te and i_qs.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" :: "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" occurs on "), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							// Innermost step; appends the closing semicolon directly after qs's
							// text.
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(8, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new common.StringCatter(";")}, null);
						}})}, null);
						}})}, null);
					}})}, null);
				}})}, null);
			}})}, null);
		}})}, null);
		} };
	}



	/**
	 * Runtime type information for this production, used to reify it from an AST and to build it
	 * from raw child and annotation arrays.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PtcMonoidAttributeDclMultiple> {
		public Prodleton() { super(); }
		public final String getName() { return "silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple"; }
		/**
		 * Lists the children in the same order as the constructor parameters, tokens quoted and
		 * nonterminals named.
		 */
		public final String getTypeUnparse() { return "top::AGDcl ::= 'monoid' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'occurs' 'on' qs::QNames ';' "; }
		public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() { return silver.compiler.definition.core.NAGDcl.nonterminalton; }
		public final int getChildCount() { return 10; }
		/**
		 * The single annotation is silver:core:location, stored at annotation index 0.
		 */
		public final int getAnnoCount() { return 1; }
		public final String[] getOccursInh() { return occurs_inh; }
		public final String[] getChildTypes() { return childTypes; }
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		@Override
		public final PtcMonoidAttributeDclMultiple reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in order: the requested result type must unify with AGDcl, there must be
			// exactly ten child ASTs, and the annotation names must match; only then are children
			// converted, so a bad AST fails before any child is reified. The assert only takes
			// effect when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final int ia_silver_core_location = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple AST."); }
			if (childASTs.length != 10) { throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple expected 10 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares length and order, so the names must be exactly the one entry
			// silver:core:location; none or extra names fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object ca__G_9 = null;
			try {
				// Children are reified in order 0 to 9 against their expected types; the first
				// failure stops the process and is rewrapped with the child's name, the child
				// count of ten and its index.
				ca__G_9 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd"), childASTs[0]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_9", 10, 0, e); }
			Object ca__G_8 = null;
			try {
				ca__G_8 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_8", 10, 1, e); }
			Object ca_a = null;
			try {
				ca_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "a", 10, 2, e); }
			Object ca_tl = null;
			try {
				ca_tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "tl", 10, 3, e); }
			Object ca__G_5 = null;
			try {
				ca__G_5 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_5", 10, 4, e); }
			Object ca_te = null;
			try {
				ca_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "te", 10, 5, e); }
			Object ca__G_3 = null;
			try {
				ca__G_3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[6]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_3", 10, 6, e); }
			Object ca__G_2 = null;
			try {
				ca__G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[7]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_2", 10, 7, e); }
			Object ca_qs = null;
			try {
				ca_qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[8]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "qs", 10, 8, e); }
			Object ca__G_0 = null;
			try {
				ca__G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "_G_0", 10, 9, e); }
			Object aa_silver_core_location = null;
			try {
				// The location annotation is reified as silver:core:Location from the annotation
				// AST at index 0.
				aa_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple", "silver:core:location", e); }
			// Hands the reified values to the constructor without origin, so origin is null.
			return new PtcMonoidAttributeDclMultiple(ca__G_9, ca__G_8, ca_a, ca_tl, ca__G_5, ca_te, ca__G_3, ca__G_2, ca_qs, ca__G_0, aa_silver_core_location);
		}
		@Override
		public final PtcMonoidAttributeDclMultiple constructDirect(final Object[] _children, final Object[] _annotations) {
			int i = 0;
			final Object ca__G_9 = _children[i++];
			final Object ca__G_8 = _children[i++];
			final Object ca_a = _children[i++];
			final Object ca_tl = _children[i++];
			final Object ca__G_5 = _children[i++];
			final Object ca_te = _children[i++];
			final Object ca__G_3 = _children[i++];
			final Object ca__G_2 = _children[i++];
			final Object ca_qs = _children[i++];
			final Object ca__G_0 = _children[i++];
			// Reset so the annotation array is read from its own index 0.
			i = 0;
			final Object aa_silver_core_location = _annotations[i++];
			return new PtcMonoidAttributeDclMultiple(ca__G_9, ca__G_8, ca_a, ca_tl, ca__G_5, ca_te, ca__G_3, ca__G_2, ca_qs, ca__G_0, aa_silver_core_location);
		}
	}

	/**
	 * Returns the single static Prodleton shared by all instances.
	 */
	public final common.RTTIManager.Prodleton<PtcMonoidAttributeDclMultiple> getProdleton() {
		return prodleton;
	}

	public final static common.RTTIManager.Prodleton<PtcMonoidAttributeDclMultiple> prodleton = new Prodleton();
	/**
	 * Shared factory whose invoke maps array positions straight onto constructor arguments.
	 */
	public final static common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

	public final static class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
		public Factory() {}
		@Override
		public final silver.compiler.definition.core.NAGDcl invoke(final common.OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
			return new PtcMonoidAttributeDclMultiple(_children[0], _children[1], _children[2], _children[3], _children[4], _children[5], _children[6], _children[7], _children[8], _children[9], _annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the production as a function type of ten children plus a location
			// annotation: the innermost application supplies child 0's type and each outer layer
			// the next in order, then Location, and the outermost layer the AGDcl result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:autoattr:Monoid_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			// Prints the production's full name, the same string as getName.
			return "silver:compiler:extension:autoattr:convenience:tcMonoidAttributeDclMultiple";
		}
	}
}
