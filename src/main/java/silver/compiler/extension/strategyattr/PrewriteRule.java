/*
 * Defines the runtime node for a rewrite-rule strategy with three children (a name, a type
 * expression and a match-rule list) and two annotations. It also holds the factory and reflection
 * support that build that node. Children are stored possibly unevaluated; the typed getters force
 * them and cache the result in the same field. initProductionAttributeDefinitions fills the static
 * tables shared by all instances: unparse, lifted strategies, errors, the totality flags, the
 * pattern size given to the rule list, and the partial translation. The partial translation builds
 * a case expression whose rules come from wrappedRules.
 */
package silver.compiler.extension.strategyattr;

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

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A rewrite rule used as a strategy: a case over the term (named id) with the rules of ml. Its
 * partial translation gives just the result of the first rule that matches, and nothing when none
 * does.
 */
public final class PrewriteRule extends NStrategyExpr {
	/**
	 * Child positions. getChild, getChildLazy, childTypes, reify and Factory.invoke all use this
	 * order.
	 */
	public static final int i_id = 0;
	public static final int i_ty = 1;
	public static final int i_ml = 2;
	public static final String[] childTypes = {"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:TypeExpr","silver:compiler:extension:patternmatching:MRuleList"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_rewriteRule;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block sizes each row by the inherited-attribute count of that
	 * child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or the forced node, depending on whether getChild_id has
	 * run yet.
	 */
	private Object child_id;
	private Object child_ty;
	private Object child_ml;
	
	static {
		// Rows must exist before initProductionAttributeDefinitions writes into row 2.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}
	public PrewriteRule(final NOriginInfo origin, Object c_id, Object c_ty, Object c_ml, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
		super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		// Children are stored as given, without being forced.
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child_ml = c_ml;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public PrewriteRule(Object c_id, Object c_ty, Object c_ml, Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) { this((NOriginInfo)null, c_id, c_ty, c_ml, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location); }
	public final silver.compiler.definition.core.NName getChild_id() {
		// Util.demand forces the stored value. Writing the result back means later calls skip
		// re-demanding, and getChildLazy returns the forced node from then on.
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName)Util.demand(child_id);
		child_id = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_ty() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
		silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList)Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	/**
	 * Forces the child; getChildLazy below returns it without forcing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild_ty();
			case 2: return this.getChild_ml();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_id;
			case 1: return this.child_ty;
			case 2: return this.child_ml;
			default: return null;
		}
	}
	/**
	 * Must agree with childTypes, the childInheritedAttributes rows and Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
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
	public Node evalForward(final DecoratedNode context) {
		// Callers must check hasForward first; reaching this method means the forwarding contract
		// was broken.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:rewriteRule erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:rewriteRule";
	}
	/**
	 * Forces all three children and unifies each with its declared type, which can bind type
	 * variables inside them. Any SilverException raised while checking a child is rethrown as a
	 * TraceException naming that child. The returned type is always the StrategyExpr base type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:rewriteRule'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:strategyattr:rewriteRule'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:strategyattr:rewriteRule'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The id child is not printed. For example, if ty unparses to "Expr" and ml to "a
				// -> b", the result is "rule on Expr of a -> b end".
				return new StringCatter(new StringCatter("rule on "), new StringCatter((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" of "), new StringCatter((StringCatter)context.childDecorated(2).synthesized(silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end")))));
			}
		};
		// The collection object is created only when the slot is empty, so an object already
		// stored there, with its pieces, is kept.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { ((Object[])synthesizedAttributes)[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base is the empty list, so a rewrite rule lifts no strategies.
				return ConsCell.nil;
			}
		});
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base errors are the type-expression errors followed by the rule-list errors,
				// joined by the List append and passed lazily.
				return ((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(2, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
		});
		// The rules checked as a case of their own, once their patterns are right.
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Pnull is true only when the rule list reported no errors. For example, if ml
				// reports two errors, this piece adds nothing, so rule checking never runs on
				// rules that already failed.
				return silver.core.Pnull.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue() ? Init.ruleCheckErrors(context) : ConsCell.nil;
			}
		});
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// A rule fails when none of its patterns matches the term, so it is not total.
				return Boolean.valueOf(false);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Boolean.valueOf(false);
			}
		};
		childInheritedAttributes[2][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each rule is matched against exactly one value, the single scrutinee built in
				// partialTranslation.
				return Integer.valueOf(1);
			}
		};
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a case with one scrutinee, the id name as a base expression at this
				// node's location, and the wrapped rules. The fallback expression is a call to
				// silver:core:nothing with no arguments, and the result type is a fresh type
				// variable.
				return new silver.compiler.extension.patternmatching.PcaseExpr(new ConsCell(new silver.compiler.definition.core.PbaseExpr(new silver.compiler.definition.core.PqNameId(context.childDecorated(0).undecorate(), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ConsCell.nil), wrappedRules(context), Boolean.valueOf(true), silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new StringCatter("silver:core:nothing"), ConsCell.nil), silver.compiler.definition.type.PfreshType.invoke(new OriginContext(context.undecorate(), null)), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
			}
		};
	}
	
	public static final class Prodleton extends RTTIManager.Prodleton<PrewriteRule> {
		/**
		 * Checks the result type, the child count and the exact annotation names first. It then
		 * reifies the children in order id, ty, ml and the annotations in order genName, location.
		 */
		public PrewriteRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:rewriteRule AST.");
			// Exactly three child ASTs are accepted; any other count is rejected before
			// reification starts.
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected 3 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName","silver:core:location"};
			// Order matters: Arrays.equals rejects the right names given in another order.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_id = null;
			try {
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(SilverException e) {
				// The failure is wrapped with the child name, the child count 3 and the index 0,
				// so the trace shows which child failed.
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "id", 3, 0, e);
			}
			Object c_ty = null;
			try {
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ty", 3, 1, e);
			}
			Object c_ml = null;
			try {
				c_ml = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ml", 3, 2, e);
			}
			Object a_silver_compiler_extension_strategyattr_genName = null;
			try {
				a_silver_compiler_extension_strategyattr_genName = (Object)Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:compiler:extension:strategyattr:genName", e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:core:location", e);
			}
			return new PrewriteRule(c_id, c_ty, c_ml, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		/**
		 * Reads purely by position, children 0 to 2 and annotations 0 to 1. counter stays 0, so
		 * shorter arrays throw.
		 */
		public PrewriteRule constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_id = (Object)children[0+counter];
			Object c_ty = (Object)children[1+counter];
			Object c_ml = (Object)children[2+counter];
			counter = 0;
			Object a_silver_compiler_extension_strategyattr_genName = (Object)annos[0+counter];
			Object a_silver_core_location = (Object)annos[1+counter];
			return new PrewriteRule(c_id, c_ty, c_ml, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:rewriteRule"; }
		
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() { return NStrategyExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::StrategyExpr ::= id::Name ty::TypeExpr ml::MRuleList ";}
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PrewriteRule> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PrewriteRule> getProdleton() { return prodleton; }
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children and annotations are passed through in positional order; originCtx is
			// ignored.
			return new PrewriteRule(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried shape of the constructor: three positional children (Name, TypeExpr,
			// MRuleList), then the named annotations as String and Location, yielding
			// StrategyExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"genName","location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:rewriteRule";
		}
	}

	/**
	 * The rules of the rewrite rule with each result wrapped in just, so that the case expression
	 * they make yields nothing exactly when no rule matches.
	 */
	static ConsCell wrappedRules(final DecoratedNode context) {
		// The match-rule list is read from the decorated ml child and copied into a Java list so
		// it can be walked by index.
		final java.util.List<Object> rules = ((ConsCell)context.childDecorated(2).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)).toList();
		ConsCell result = ConsCell.nil;
		// Walks from last to first and prepends, which keeps the original order. For example, with
		// rules [r1, r2, r3]: i=2 gives [r3'], i=1 gives [r2', r3'], and i=0 gives [r1', r2',
		// r3']. An empty list returns nil.
		for (int i = rules.size() - 1; i >= 0; i--) {
			// List elements may be unevaluated, so each one is forced to a node before its
			// children are read.
			final common.Node r = (common.Node)Util.demand(rules.get(i));
			final Object l = ((silver.core.Alocation)r).getAnno_silver_core_location();
			// Child 2 is the result expression and is taken without forcing; children 0 and 1 are
			// reused as they stand in the new rule.
			final Object e = r.getChildLazy(2);
			// Wraps the result as a call to silver:core:just with that one argument, placed at the
			// rule's own location.
			final Object just = silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), l, new StringCatter("silver:core:just"), new ConsCell(e, ConsCell.nil));
			result = new ConsCell(new silver.compiler.extension.patternmatching.PmatchRule(r.getChildLazy(0), r.getChildLazy(1), just, l), result);
		}
		return result;
	}
}
