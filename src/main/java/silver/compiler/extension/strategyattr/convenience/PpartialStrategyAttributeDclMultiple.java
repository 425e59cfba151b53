/*
 * Builds the tree node for the declaration form "partial strategy attribute a = e occurs on qs;"
 * and gives it meaning by forwarding to an append of two simpler declarations. The first is a
 * single partial strategy attribute declaration for a and e. The second is a set of occurs
 * declarations made by a helper from the names in qs. The ten children are kept as possibly
 * unforced values, and each getter forces its child and caches the result. Attribute equations
 * live in static tables shared by every instance, and initProductionAttributeDefinitions installs
 * the unparse equation there. The nested Prodleton rebuilds the node from an AST, and Factory
 * builds it from argument arrays.
 */
package silver.compiler.extension.strategyattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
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

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.compiler.extension.strategyattr.PpartialStrategyAttributeDcl;
import silver.compiler.extension.strategyattr.TPartial_kwd;
import silver.compiler.extension.strategyattr.TStrategy_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpartialStrategyAttributeDclMultiple extends NAGDcl {

	/**
	 * Child positions 0 to 9, in the order the children appear in the declaration. The _G_
	 * suffixes count down, so i__G_9 is position 0 (the partial keyword) and i__G_0 is position 9
	 * (the semicolon). evalForward and the getChild switches rely on these positions.
	 */
	public static final int i__G_9 = 0;
	public static final int i__G_8 = 1;
	public static final int i__G_7 = 2;
	public static final int i_a = 3;
	public static final int i__G_5 = 4;
	public static final int i_e = 5;
	public static final int i__G_3 = 6;
	public static final int i__G_2 = 7;
	public static final int i_qs = 8;
	public static final int i__G_0 = 9;
	/**
	 * Entries are set only for the nonterminal children a (3), e (5) and qs (8), and each names
	 * that child's nonterminal; the seven terminal positions are null.
	 */
	public static final String[] childTypes = new String[]{null,null, null,"silver:compiler:definition:core:Name",null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null,null, "silver:compiler:extension:convenience:QNames",null}; 
	/**
	 * The local attribute count comes from Init, and the two local tables below and
	 * localInhContextTypeVars are all sized from it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NAGDcl's attribute counts and static, so every instance of this production reads
	 * the same equation slots.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
	/**
	 * There is one row per child, but the static block allocates rows only for a, e and qs, sized
	 * by each nonterminal's inherited attribute count. Rows for the terminal children stay null,
	 * so getChildInheritedAttributes returns null for those indices.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];

		static {
			childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_a] = new common.Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
			childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_e] = new common.Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
			childInheritedAttributes[PpartialStrategyAttributeDclMultiple.i_qs] = new common.Lazy[silver.compiler.extension.convenience.NQNames.num_inh_attrs];
		}

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	/**
	 * Holds -1 for each of the ten children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1, -1,-1, -1,-1, -1,-1, -1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the constructor received, which may be an unforced
	 * value; once the matching getter runs, it holds the forced child instead.
	 */
	private Object child_partialKwd;
	private Object child_strategyKwd;
	private Object child_attributeKwd;
	private Object child_a;
	private Object child_equalT;
	private Object child_e;
	private Object child_occursKwd;
	private Object child_onKwd;
	private Object child_qs;
	private Object child_semiT;
	public static final RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> prodleton = new Prodleton();
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * Only the location annotation reaches the superclass; the children are stored as given,
	 * without forcing.
	 */
	public PpartialStrategyAttributeDclMultiple(final NOriginInfo origin, Object c_partialKwd, Object c_strategyKwd, Object c_attributeKwd, Object c_a, Object c_equalT, Object c_e, Object c_occursKwd, Object c_onKwd, Object c_qs, Object c_semiT, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_partialKwd = c_partialKwd;
		this.child_strategyKwd = c_strategyKwd;
		this.child_attributeKwd = c_attributeKwd;
		this.child_a = c_a;
		this.child_equalT = c_equalT;
		this.child_e = c_e;
		this.child_occursKwd = c_occursKwd;
		this.child_onKwd = c_onKwd;
		this.child_qs = c_qs;
		this.child_semiT = c_semiT;
	}
	/**
	 * Delegates with a null origin; Prodleton and Factory both build through this form.
	 */
	public PpartialStrategyAttributeDclMultiple(Object c_partialKwd, Object c_strategyKwd, Object c_attributeKwd, Object c_a, Object c_equalT, Object c_e, Object c_occursKwd, Object c_onKwd, Object c_qs, Object c_semiT, Object a_silver_core_location) {
		this(null, c_partialKwd, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
	}
	/**
	 * Util.demand forces the stored value, and the cast checks it is the expected terminal.
	 * Writing the result back means later calls, as well as getChildLazy, see the forced node
	 * rather than re-forcing it. The other nine getters follow the same pattern.
	 */
	public final TPartial_kwd getChild__G_9() {
		TPartial_kwd result = (TPartial_kwd)common.Util.demand(child_partialKwd);
		child_partialKwd = result;
		return result;
	}
	public final TStrategy_kwd getChild__G_8() {
		TStrategy_kwd result = (TStrategy_kwd)common.Util.demand(child_strategyKwd);
		child_strategyKwd = result;
		return result;
	}
	public final TAttribute_kwd getChild__G_7() {
		TAttribute_kwd result = (TAttribute_kwd)common.Util.demand(child_attributeKwd);
		child_attributeKwd = result;
		return result;
	}
	public final silver.compiler.definition.core.NName getChild_a() {
		NName result = (NName)common.Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final TEqual_t getChild__G_5() {
		TEqual_t result = (TEqual_t)common.Util.demand(child_equalT);
		child_equalT = result;
		return result;
	}
	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_e() {
		NStrategyExpr_c result = (NStrategyExpr_c)common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final TOccurs_kwd getChild__G_3() {
		TOccurs_kwd result = (TOccurs_kwd)common.Util.demand(child_occursKwd);
		child_occursKwd = result;
		return result;
	}
	public final TOn_kwd getChild__G_2() {
		TOn_kwd result = (TOn_kwd)common.Util.demand(child_onKwd);
		child_onKwd = result;
		return result;
	}
	public final silver.compiler.extension.convenience.NQNames getChild_qs() {
		NQNames result = (NQNames)common.Util.demand(child_qs);
		child_qs = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t)common.Util.demand(child_semiT);
		child_semiT = result;
		return result;
	}
	/**
	 * Forces the child through its typed getter. Indices outside 0 to 9 return null rather than
	 * throwing.
	 */
	@Override
	public final Object getChild(final int i) {
		switch (i) {
		case 0: return this.getChild__G_9();
		case 1: return this.getChild__G_8();
		case 2: return this.getChild__G_7();
		case 3: return this.getChild_a();
		case 4: return this.getChild__G_5();
		case 5: return this.getChild_e();
		case 6: return this.getChild__G_3();
		case 7: return this.getChild__G_2();
		case 8: return this.getChild_qs();
		case 9: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing. That is an unforced value if no getter has run yet,
	 * or the cached node afterwards.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
		case 0: return this.child_partialKwd;
		case 1: return this.child_strategyKwd;
		case 2: return this.child_attributeKwd;
		case 3: return this.child_a;
		case 4: return this.child_equalT;
		case 5: return this.child_e;
		case 6: return this.child_occursKwd;
		case 7: return this.child_onKwd;
		case 8: return this.child_qs;
		case 9: return this.child_semiT;
		default: return null;
		}
	}
	/**
	 * Must agree with the ten child fields, childInheritedAttributes, Prodleton.getChildCount and
	 * the Factory's FunctionTypeRep arity.
	 */
	public final int getNumberOfChildren() {
		return 10;
	}
	@Override
	public final common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	/**
	 * Because this is true, attributes with no equation in this class are obtained from the tree
	 * built by evalForward.
	 */
	@Override
	public final boolean hasForward() {
		return true;
	}
	/**
	 * The result is PappendAGDcl(first, second, location), with each argument wrapped in a thunk
	 * so nothing is built until demanded. The first argument is a PpartialStrategyAttributeDcl,
	 * and the second comes from PmakeOccursDclsHelp. The append's own location is taken from this
	 * node through silver.core.Pnew.
	 */
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
return new silver.compiler.definition.core.PappendAGDcl(new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The three keywords, '=' and ';' are passed as-is, while a and e are passed through
// transformUndecorate of their decorated forms. The 'occurs' and 'on' keywords and qs are not
// given to this declaration; they only feed the occurs helper below. The semicolon passed is
// position 9 (i__G_0), not the 'on' keyword at position 7.
return new PpartialStrategyAttributeDcl(context.childAsIsLazy(PpartialStrategyAttributeDclMultiple.i__G_9), context.childAsIsLazy(PpartialStrategyAttributeDclMultiple.i__G_8), context.childAsIsLazy(PpartialStrategyAttributeDclMultiple.i__G_7), (common.Thunk.transformUndecorate(context.childDecoratedLazy(PpartialStrategyAttributeDclMultiple.i_a))), context.childAsIsLazy(PpartialStrategyAttributeDclMultiple.i__G_5), (common.Thunk.transformUndecorate(context.childDecoratedLazy(PpartialStrategyAttributeDclMultiple.i_e))), context.childAsIsLazy(PpartialStrategyAttributeDclMultiple.i__G_0), new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The inner declaration's location is read from the result of applying silver.core.Pnew to the
// decorated name a, so it points at the attribute name rather than the whole declaration.
return ((silver.core.Alocation)common.Util.<Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(PpartialStrategyAttributeDclMultiple.i_a)))).getAnno_silver_core_location();}}));}}), new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The helper receives the location of the 'partial' keyword, read straight from the forced
// terminal's location field. It also gets the attribute reference built below and the qnames
// attribute of qs. Forcing child 0 here means the partial keyword is demanded whenever the occurs
// part is built.
return silver.compiler.extension.convenience.PmakeOccursDclsHelp.invoke(new OriginContext(context.undecorate(), null), ((silver.compiler.extension.strategyattr.TPartial_kwd)context.childAsIs(PpartialStrategyAttributeDclMultiple.i__G_9)).location, new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The attribute is referred to by a qualified name made from a (via PqNameId) and located at a,
// paired with an empty type-argument list from PbotlNone.
return new silver.compiler.extension.convenience.PqNameWithTL(new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
return new silver.compiler.definition.core.PqNameId((common.Thunk.transformUndecorate(context.childDecoratedLazy(PpartialStrategyAttributeDclMultiple.i_a))), new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
return ((silver.core.Alocation)common.Util.<Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(PpartialStrategyAttributeDclMultiple.i_a)))).getAnno_silver_core_location();}}));}}), new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The empty type-argument list takes its location from this whole node, not from a.
return new silver.compiler.definition.type.syntax.PbotlNone(new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
// The names come from the qnames synthesized attribute on the decorated qs child. How many occurs
// declarations result is decided by PmakeOccursDclsHelp from that value.
return ((silver.core.Alocation)common.Util.<Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}));}}));}}), context.childDecoratedSynthesizedLazy(PpartialStrategyAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));}}), new common.Thunk(new common.Thunk.Evaluable() {
   public Object eval() {
return ((silver.core.Alocation)common.Util.<Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}));
	}
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public final String getName() { return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple"; }
	/**
	 * Each child is forced through its getter and its runtime type is unified with the expected
	 * nonterminal or terminal type. A false unify becomes SilverInternalError, and any
	 * SilverException is rethrown as a TraceException naming the failing child. The checks run in
	 * child order, so the first mismatch stops the rest. On success the type is always AGDcl.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), common.Reflection.getType(this.getChild__G_9()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), common.Reflection.getType(this.getChild__G_8()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_7()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_a()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(this.getChild__G_5()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_e()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!common.TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {throw new common.exceptions.SilverInternalError("Unification failed.");}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Fills the static unparse slot shared by all instances of this production, so the slot is
	 * empty until this method has run.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse is built as "partial strategy attribute " + a.name + " = " + e.unparse +
		// " occurs on " + qs.unparse + ";". For a of "foo", e of "fail" and qs unparsing to
		// "Expr, Stmt", the result is "partial strategy attribute foo = fail occurs on Expr, Stmt;".
		PpartialStrategyAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {@Override public Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		final Isilver_core_Semigroup_String tmp_doNotUse_Semigroup_String_namedRef0 = new silver.core.Isilver_core_Semigroup_String();
		// The string is built right-nested: the fixed prefix is appended to a thunk holding
		// a.name, which is appended to a thunk holding the middle text, which is appended to a
		// thunk holding qs.unparse followed by ";". The inner pieces are therefore only computed
		// when the outer append forces them.
		return tmp_doNotUse_Semigroup_String_namedRef0.getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {(Object)(new common.StringCatter("partial strategy attribute ")), (Object)(new common.Thunk(new common.Thunk.Evaluable() {
			@Override public Object eval() {
			final Isilver_core_Semigroup_String tmp_doNotUse_Semigroup_String_namedRef1 = new silver.core.Isilver_core_Semigroup_String();
			return tmp_doNotUse_Semigroup_String_namedRef1.getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {(Object)(context.childDecoratedSynthesizedLazy(PpartialStrategyAttributeDclMultiple.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (Object)(new common.Thunk(new common.Thunk.Evaluable() {
				@Override public Object eval() {
				final Isilver_core_Semigroup_String tmp_doNotUse_Semigroup_String_namedRef2 = new silver.core.Isilver_core_Semigroup_String();
				// e.unparse is demanded directly from the decorated e and cast to StringCatter,
				// then joined with " = " before it and " occurs on " after it. By contrast, a.name
				// and qs.unparse are passed lazily.
				return tmp_doNotUse_Semigroup_String_namedRef2.getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {(Object)(new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter((common.StringCatter)context.childDecorated(PpartialStrategyAttributeDclMultiple.i_e).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter(" occurs on ")))), (Object)(new common.Thunk(new common.Thunk.Evaluable() {
					@Override public Object eval() {
					final Isilver_core_Semigroup_String tmp_doNotUse_Semigroup_String_namedRef3 = new silver.core.Isilver_core_Semigroup_String();
					return tmp_doNotUse_Semigroup_String_namedRef3.getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {(Object)(context.childDecoratedSynthesizedLazy(PpartialStrategyAttributeDclMultiple.i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames)), (Object)(new common.StringCatter(";"))}, null);
				}
				}))}, null);
				}
				}))}, null);
			}
			}))}, null);
		}};
	}
	/**
	 * Rebuilds a node of this production from an AST, and reports its arity, child types and
	 * signature.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> {
		@Override
		public PpartialStrategyAttributeDclMultiple reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// The check runs only when Java assertions are enabled; the checks after it run every
			// time.
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Fails when the type asked for cannot unify with AGDcl, before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple AST.");
			}
			// Exactly ten child ASTs are required; for example, nine gives "expected 10
			// child(ren), but got 9".
			if (childASTs.length != 10) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected 10 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares length, order and content, so the annotation names must be
			// exactly the single name silver:core:location. If none are given, the message reports
			// "none".
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its expected type in position order. A failure is
			// wrapped with the child's name, the child count 10 and its position, so the first
			// failing child ends reification.
			Object c_partialKwd;
			try {
				c_partialKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_9", 10, 0, e);
			}
			Object c_strategyKwd;
			try {
				c_strategyKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_8", 10, 1, e);
			}
			Object c_attributeKwd;
			try {
				c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_7", 10, 2, e);
			}
			Object c_a;
			try {
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "a", 10, 3, e);
			}
			Object c_equalT;
			try {
				c_equalT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_5", 10, 4, e);
			}
			Object c_e;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[5]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "e", 10, 5, e);
			}
			Object c_occursKwd;
			try {
				c_occursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_3", 10, 6, e);
			}
			Object c_onKwd;
			try {
				c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[7]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_2", 10, 7, e);
			}
			Object c_qs;
			try {
				c_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[8]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "qs", 10, 8, e);
			}
			Object c_semiT;
			try {
				c_semiT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_0", 10, 9, e);
			}
			Object a_silver_core_location;
			try {
				// The single annotation is reified as a Location and becomes the node's location.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "silver:core:location", e);
			}
			return new PpartialStrategyAttributeDclMultiple(c_partialKwd, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
		}
		@Override
		public PpartialStrategyAttributeDclMultiple constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_partialKwd = children[counter++];
			Object c_strategyKwd = children[counter++];
			Object c_attributeKwd = children[counter++];
			Object c_a = children[counter++];
			Object c_equalT = children[counter++];
			Object c_e = children[counter++];
			Object c_occursKwd = children[counter++];
			Object c_onKwd = children[counter++];
			Object c_qs = children[counter++];
			Object c_semiT = children[counter++];
			counter = 0;
			Object a_silver_core_location = annos[counter++];
			return new PpartialStrategyAttributeDclMultiple(c_partialKwd, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple"; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			// Gives the production's signature as text, with the quoted terminals in the same
			// order as the child positions.
			return "top::AGDcl ::= 'partial' 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c 'occurs' 'on' qs::QNames ';' ";
		}
		/**
		 * These counts of ten children and one annotation match the checks in reify and the array
		 * reads in constructDirect.
		 */
		public int getChildCount() {
			return 10;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PpartialStrategyAttributeDclMultiple.occurs_inh;
		}
		public String[] getChildTypes() {
			return PpartialStrategyAttributeDclMultiple.childTypes;
		}
		public common.Lazy[][] getChildInheritedAttributes() {
			return PpartialStrategyAttributeDclMultiple.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds instances from positional argument arrays, using children 0 to 9 in declaration order
	 * and annotation 0 as the location. The origin context is not passed to the constructor.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpartialStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is curried: a ten-child function type with a named location argument is
			// applied in turn to the ten child types, then Location, then the AGDcl result. The
			// order of the applications must match the constructor's parameter order.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd")), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		@Override
		public final String toString() {
			// Returns the production's full name, the same text as getName.
			return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple";
		}
	}
}
