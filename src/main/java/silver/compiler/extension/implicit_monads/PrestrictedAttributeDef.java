/*
 * Defines the tree node for a production-body statement of the form 'restricted' DefLHS '.'
 * QNameAttrOccur '=' Expr ';'. The node holds its seven children as lazily demanded values and its
 * location annotation. Its attribute equations live in static Lazy tables that
 * initProductionAttributeDefinitions fills, and the accessors such as getSynthesized, getLocal and
 * getChildInheritedAttributes index those tables by runtime keys. One local computes an error list
 * from the attribute's declaration, and a second local uses that list to choose the
 * attribute-definition production the node forwards to. The Prodleton and Factory build instances
 * from reflected ASTs, from raw child and annotation arrays, or from a factory call.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAuniqueSignificantExpression;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.Perr;

/**
 * Node for one restricted equation. Children 0, 2, 4 and 6 are the keyword and punctuation tokens,
 * and children 1, 3 and 5 are the nonterminals that get decorated and given inherited attributes.
 */
public final class PrestrictedAttributeDef extends NProductionStmt {
	/**
	 * Child positions in grammar order. getChild, getChildLazy, constructDirect, Factory.invoke
	 * and the reify checks all rely on this same 0 to 6 order.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Holds type names only for the nonterminal children. The null entries sit at the four token
	 * positions, which carry no attributes.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:DefLHS",null,"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:Expr",null};
	/**
	 * This count from Init sizes occurs_local, localAttributes, localInheritedAttributes and
	 * localInhContextTypeVars, so all four share one length and one key space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are shared by every instance because equations belong to the production, not to
	 * a node. Each node's own data reaches an equation through the DecoratedNode context passed to
	 * Lazy.eval.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one slot per child. Only positions 1, 3 and 5 get arrays, each sized by its
	 * nonterminal's inherited-attribute count, so a lookup at a token position returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	
	static {
		childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the seven children, in the same order as childTypes.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * thunk. Its getter overwrites it with the demanded value.
	 */
	private Object childRestrictedKwd;
	private Object child_dl;
	private Object childDot;
	private Object child_attr;
	private Object childEqual;
	private Object child_e;
	private Object childSemi;
	/**
	 * Stores the seven children without evaluating them and passes the location annotation up to
	 * NProductionStmt. The origin parameter is not stored by this constructor.
	 */
	public PrestrictedAttributeDef(final NOriginInfo origin, final Object c_restrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.childRestrictedKwd = c_restrictedKwd;
		this.child_dl = c_dl;
		this.childDot = c_dot;
		this.child_attr = c_attr;
		this.childEqual = c_equal;
		this.child_e = c_e;
		this.childSemi = c_semi;
	}
	/**
	 * Delegates with a null origin. reify, constructDirect and Factory.invoke all build nodes
	 * through this form.
	 */
	public PrestrictedAttributeDef(final Object c_restrictedKwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
		this(null, c_restrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, a_silver_core_location);
	}
	/**
	 * Demands the stored child and writes the result back into the field. Later calls therefore
	 * see the evaluated value instead of the thunk. The six getters below follow the same pattern
	 * for their own positions.
	 */
	public final TRestricted_kwd getChild__G_6() {
		final TRestricted_kwd result = (TRestricted_kwd) Util.demand(this.childRestrictedKwd);
		this.childRestrictedKwd = result;
		return result;
	}
	public final NDefLHS getChild_dl() {
		final NDefLHS result = (NDefLHS) Util.demand(this.child_dl);
		this.child_dl = result;
		return result;
	}
	public final TDot_t getChild__G_4() {
		final TDot_t result = (TDot_t) Util.demand(this.childDot);
		this.childDot = result;
		return result;
	}
	public final NQNameAttrOccur getChild_attr() {
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_attr);
		this.child_attr = result;
		return result;
	}
	public final TEqual_t getChild__G_2() {
		final TEqual_t result = (TEqual_t) Util.demand(this.childEqual);
		this.childEqual = result;
		return result;
	}
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.childSemi);
		this.childSemi = result;
		return result;
	}
	@Override()
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild__G_6();
		case 1: return this.getChild_dl();
		case 2: return this.getChild__G_4();
		case 3: return this.getChild_attr();
		case 4: return this.getChild__G_2();
		case 5: return this.getChild_e();
		case 6: return this.getChild__G_0();
		default: return null;
		}
	}
	@Override()
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.childRestrictedKwd;
		case 1: return this.child_dl;
		case 2: return this.childDot;
		case 3: return this.child_attr;
		case 4: return this.childEqual;
		case 5: return this.child_e;
		case 6: return this.childSemi;
		default: return null;
		}
	}
	@Override()
	public final int getNumberOfChildren() {
		// Fixed at 7, matching the range handled by getChild and the child count that reify
		// checks.
		return 7;
	}
	@Override()
	public Lazy getSynthesized(final int key) {
		// Reads the shared per-production equation table. A key with no equation in this
		// production yields null, and such attributes are then answered through the forward.
		return synthesizedAttributes[key];
	}
	@Override()
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override()
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override()
	public boolean hasForward() {
		// Always true, so every instance of this production forwards.
		return true;
	}
	@Override()
	public Node evalForward(final DecoratedNode context) {
		// The forward tree is the fwd local decorated in this node's context and then undecorated.
		// The fwd equation in initProductionAttributeDefinitions decides which production that
		// tree is.
		return (NProductionStmt)context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_117_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef).undecorate();
	}
	@Override()
	public Lazy getForwardInheritedAttributes(final int key) {
		return forwardInheritedAttributes[key];
	}
	@Override()
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override()
	public final int getNumberOfLocalAttrs() {
		// Size of the shared local tables. getNameOfLocalAttr indexes occurs_local with the same
		// keys that getLocal uses for localAttributes.
		return num_local_attrs;
	}
	@Override()
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override()
	public String getName() {
		// Full production name. The Prodleton and Factory return the same string, and the getType
		// and reify error messages embed it.
		return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
	}
	@Override()
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(this.getChild_dl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:restrictedAttributeDef'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	
	/**
	 * Must run before any instance is evaluated, because it fills the static tables read by the
	 * accessors above. For each collection attribute, a CollectionAttribute is created only when
	 * the slot is still null, and then its base is set. An object already placed in that slot is
	 * therefore reused rather than replaced.
	 */
	static void initProductionAttributeDefinitions() {
		// The Expr child receives this statement's own downSubst unchanged, so type substitutions
		// pass through the statement to the expression as they arrived.
		childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}};
		// The unparse is "\trestricted " dl "." attr " = " e ";".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Builds the string from nested right-associated String appends, each tail wrapped in
			// a Thunk. For example, if the left side unparses as top, the attribute as a and the
			// expression as 1, the result is a tab, then "restricted top.a = 1;".
			final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("\trestricted "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" = "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
							}})}, null);
						}})}, null);
					}})}, null);
				}})}, null);
			}})}, null);
		}};
		// productionAttributes, defs and uniqueSignificantExpression each get the empty list as
		// their base. The statement itself therefore contributes nothing to any of the three
		// collections.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
		// Fixed false: the statement reports that it contains no pluck, whatever its expression
		// holds.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return false;
		}};
		// The error list for this equation. The attribute child's found flag is checked first, and
		// the left side's found flag is read only if the attribute was found. If either is false
		// the list is empty. If both are true, the attribute's declaration is matched as described
		// below.
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_103_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Boolean)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue()? new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<NAttributeDclInfo> matchExpr = new Thunk(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() {return (NAttributeDclInfo)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);}});
				// Fallback shared by every failed branch: a one-element list holding an err at
				// this statement's location. Its message ends with the attribute's unparse. For an
				// attribute a, the message reads "Restricted equations can only be used for
				// attributes declared to be restricted; a is not restricted".
				return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)(Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:105:9\n"))));}});
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
								// Pnew on the context yields this node as an Alocation, and its
								// location annotation becomes the error's location.
								return ((Alocation)(Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
							}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Restricted equations can only be used for "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("attributes declared to be restricted; "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not restricted")}, null);
									}})}, null);
								}})}, null);
							}}));
						}}), ConsCell.nil);
					}})).eval();
				}});
				// Tests the decorated declaration against PrestrictedInhDcl and then
				// PrestrictedSynDcl. On no match, it moves to that declaration's forward and tests
				// again. A declaration that forwards to a restricted inherited or synthesized
				// declaration therefore passes. The loop ends at the first match or at a node with
				// no forward.
				return new PatternLazy<DecoratedNode, ConsCell>() {
					public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						while(true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
							// A restricted inherited declaration allows the equation, so this
							// branch ends in the empty list.
							if(scrutineeNode instanceof PrestrictedInhDcl) {
								new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(0);}});
								new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)scrutinee.childAsIs(1);}});
								new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(2);}});
								return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<ConsCell> matchFailA = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell)matchFail.eval();
								}});
									return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<ConsCell> matchFailB = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)matchFailA.eval();
									}});
										return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)matchFailB.eval();}});
											return ConsCell.nil;
										}})).eval();
									}})).eval();
								}})).eval();
							}
							// A restricted synthesized declaration also allows the equation, and
							// likewise yields the empty list.
							if(scrutineeNode instanceof PrestrictedSynDcl) {
								new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {return (StringCatter)scrutinee.childAsIs(0);}});
								new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return (ConsCell)scrutinee.childAsIs(1);}});
								new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {return scrutinee.childDecorated(2);}});
								return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<ConsCell> matchFailC = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell)matchFail.eval();
								}});
									return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {final Thunk<ConsCell> matchFailD = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)matchFailC.eval();
									}});
										return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)matchFailD.eval();}});
											return ConsCell.nil;
										}})).eval();
									}})).eval();
								}})).eval();
							}
							// Follow forwards until a matching declaration is found
							if(!scrutineeIter.undecorate().hasForward()) {
								// Nothing matched and there is no forward left to follow, so the
								// one-error list is returned.
								return (ConsCell)matchFail.eval();
							}
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}.eval(context, ((NAttributeDclInfo)matchExpr.eval()).decorate(context, (Lazy[])null));
			}})).eval();}}).eval() : ConsCell.nil;
		}};
		// The left-hand side receives the decorated attribute child as defLHSattr, so it can
		// consult the attribute it is defining.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecorated(3);
		}};
		// The attribute reference receives the left-hand side's typerep as attrFor. Together with
		// the equation above, each of the two children receives something from the other. Both are
		// Lazy, so neither value is computed until it is requested.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
		}};
		// Picks the forward production in three cases, reading merrors lazily. If merrors is empty
		// and the attribute was found, it uses the attrDefDispatcher of the attribute's decorated
		// declaration. If merrors is empty and the attribute was not found, it uses the global
		// partialDefaultAttributeDef; an unknown name always lands here, because merrors' guard
		// fails and gives the empty list. Otherwise it uses PerrorAttributeDef partially applied
		// to merrors. The chosen factory gets the decorated left side, the decorated attribute,
		// the undecorated Expr and the location, so the restricted keyword and tokens are dropped.
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_117_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (Pnull.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_103_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef)).booleanValue()? ((Boolean)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()? ((NodeFactory)((Decorable)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo)): (NodeFactory)Util.<NodeFactory>uncheckedCast(Init.global_partialDefaultAttributeDef.eval()): PerrorAttributeDef.factory.invokePartial(new int[] { 0 }, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_103_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef) }).invokeNamedPartial(new int[] { 0 }, null, null)).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedLazy(1), context.childDecoratedLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(5)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((Alocation)(Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
		}})}, null);
		}};
	}
	/**
	 * Runtime type information for this production. It rebuilds nodes from reflected ASTs or raw
	 * arrays and reports the child types and child inherited-attribute tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedAttributeDef> {
		@Override()
		public PrestrictedAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			Object c_restrictedKwd;
			Object c_dl;
			Object c_dot;
			Object c_attr;
			Object c_equal;
			Object c_e;
			Object c_semi;
			Object a_silver_core_location;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedAttributeDef AST.");
			}
			if(childASTs.length != 7) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			int ia_silver_core_location = 0;
			
			c_restrictedKwd = null;
			try {
				c_restrictedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), childASTs[0]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_6", 7, 0, e);
			}
			c_dl = null;
			try {
				c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "dl", 7, 1, e);
			}
			c_dot = null;
			try {
				c_dot = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_4", 7, 2, e);
			}
			c_attr = null;
			try {
				c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "attr", 7, 3, e);
			}
			c_equal = null;
			try {
				c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_2", 7, 4, e);
			}
			c_e = null;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "e", 7, 5, e);
			}
			c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "_G_0", 7, 6, e);
			}
			a_silver_core_location = null;
			try {
				// The name check above guarantees exactly one annotation, so the location is
				// always at index 0 of annotationASTs.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedAttributeDef", "silver:core:location", e);
			}
			
			// Children are passed already reified, so the new node's getters only cast them.
			return new PrestrictedAttributeDef(c_restrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, a_silver_core_location);
		}
		@Override()
		public PrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			// Reads children and annotations positionally, with no length or type checks. children
			// must hold seven entries in grammar order, and annos must hold the location at index
			// 0. The counter is reset to 0 between the two arrays.
			int counter;
			
			counter = 0;
			
			final Object c_restrictedKwd = children[counter];
			counter++;
			final Object c_dl = children[counter];
			counter++;
			final Object c_dot = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_equal = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;
			counter = 0;
			
			final Object a_silver_core_location = annos[counter];
			counter++;
			
			return new PrestrictedAttributeDef(c_restrictedKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, a_silver_core_location);
		}
		@Override()
		public String getName() {
			return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
		}
		@Override()
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		@Override()
		public String getTypeUnparse() {
			// Signature text: the keyword and punctuation appear as quoted terminals, and only the
			// three named children carry types.
			return "top::ProductionStmt ::= 'restricted' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";
		}
		@Override()
		public int getChildCount() {
			return 7;
		}
		@Override()
		public int getAnnoCount() {
			// One annotation, the location, matching the single name reify accepts.
			return 1;
		}
		@Override()
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override()
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override()
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override()
	public RTTIManager.Prodleton<PrestrictedAttributeDef> getProdleton() {
		return prodleton;
	}
	/**
	 * Created when the class is initialised. getProdleton returns this single shared instance for
	 * every node.
	 */
	public static final RTTIManager.Prodleton<PrestrictedAttributeDef> prodleton = new Prodleton();
	/**
	 * Builds nodes from a seven-element child array and a one-element annotation array, in the
	 * same positional order as constructDirect. The origin context is not passed on to the node.
	 */
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a seven-parameter function with a named location parameter, applied in
			// turn to the seven child types, then the Location annotation type, and finally the
			// result type ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:restrictedAttributeDef";
		}
	}
	/**
	 * Shared factory instance, created once when the class is initialised.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
}
