/*
 * Builds the concrete case-expression node and lowers it by forwarding. evalForward picks the
 * forward. When the rule list reports errors, the node becomes an errorExpr carrying them.
 * Otherwise it becomes an abstract caseExpr whose expression list comes from exprsList and whose
 * fallback comes from failureExpr. initProductionAttributeDefinitions fills the static tables with
 * this node's own unparse, the base of its freeVars collection and the rule list's
 * matchRulePatternSize, and the last two are both derived from exprsList over child 1. Prodleton
 * and Factory build instances from a reified AST or from plain argument arrays, with the children
 * in index order and location as the only annotation.
 */
package silver.compiler.extension.patternmatching;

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
 * The concrete case expression. It forwards to the abstract caseExpr with the matched expressions,
 * the lowered rules, a failure expression that raises an error naming the location, and a fresh
 * result type.
 */
public final class PcaseExpr_c extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions in constructor order. getChild, getChildLazy and numbered context calls such
	 * as childDecorated(1) and childDecorated(4) all rely on these same numbers, so reordering the
	 * children means changing every one of them.
	 */
	public static final int i__G_0 = 0;
	public static final int i_es = 1;
	public static final int i__G_2 = 2;
	public static final int i__G_3 = 3;
	public static final int i_ml = 4;
	public static final int i__G_5 = 5;
	/**
	 * One entry per child. The token children at 0, 2, 3 and 5 have null, and only es and ml get
	 * inherited-attribute arrays in the static block below.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Exprs",null,null,"silver:compiler:extension:patternmatching:MRuleList",null};
	/**
	 * Comes from Init. occurs_local, localAttributes and localInheritedAttributes are all sized by
	 * it and indexed by the same local numbers.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every caseExpr_c node shares one set of equations, indexed by
	 * Expr attribute numbers. A slot stays null until initProductionAttributeDefinitions fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Six rows, one per child. The rows for token children stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the six children: none has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either what the constructor received or, after its getter has run,
	 * the demanded value.
	 */
	private Object child__G_0;
	private Object child_es;
	private Object child__G_2;
	private Object child__G_3;
	private Object child_ml;
	private Object child__G_5;
	
	static {
		// These arrays must exist before initProductionAttributeDefinitions writes
		// matchRulePatternSize into row 4. The static block runs at class initialisation, which
		// comes before that static method can run.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}
	/**
	 * The location goes to the Expr superclass as its annotation. The children are stored as
	 * given, without being demanded.
	 */
	public PcaseExpr_c(final NOriginInfo origin, Object c__G_0, Object c_es, Object c__G_2, Object c__G_3, Object c_ml, Object c__G_5, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child__G_0 = c__G_0;
		this.child_es = c_es;
		this.child__G_2 = c__G_2;
		this.child__G_3 = c__G_3;
		this.child_ml = c_ml;
		this.child__G_5 = c__G_5;
	}
	/**
	 * Same as the main constructor, with a null origin.
	 */
	public PcaseExpr_c(Object c__G_0, Object c_es, Object c__G_2, Object c__G_3, Object c_ml, Object c__G_5, Object a_silver_core_location) { this((NOriginInfo)null, c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location); }
	/**
	 * Each getter demands its child, casts it to the expected token or nonterminal class and
	 * writes it back, so getChildLazy later returns the forced value. A child of another class
	 * fails here with a ClassCastException.
	 */
	public final silver.compiler.extension.patternmatching.TCase_kwd getChild__G_0() {
		silver.compiler.extension.patternmatching.TCase_kwd result = (silver.compiler.extension.patternmatching.TCase_kwd)Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}
	public final silver.compiler.definition.core.NExprs getChild_es() {
		silver.compiler.definition.core.NExprs result = (silver.compiler.definition.core.NExprs)Util.demand(child_es);
		child_es = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TOf_kwd getChild__G_2() {
		silver.compiler.extension.patternmatching.TOf_kwd result = (silver.compiler.extension.patternmatching.TOf_kwd)Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.TOpt_Vbar_t getChild__G_3() {
		silver.compiler.extension.patternmatching.TOpt_Vbar_t result = (silver.compiler.extension.patternmatching.TOpt_Vbar_t)Util.demand(child__G_3);
		child__G_3 = result;
		return result;
	}
	public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
		silver.compiler.extension.patternmatching.NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList)Util.demand(child_ml);
		child_ml = result;
		return result;
	}
	public final silver.compiler.definition.core.TEnd_kwd getChild__G_5() {
		silver.compiler.definition.core.TEnd_kwd result = (silver.compiler.definition.core.TEnd_kwd)Util.demand(child__G_5);
		child__G_5 = result;
		return result;
	}
	/**
	 * Indices 0 to 5 force the child through its getter. Any other index gives null rather than an
	 * exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild__G_0();
			case 1: return this.getChild_es();
			case 2: return this.getChild__G_2();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_ml();
			case 5: return this.getChild__G_5();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as it is, which is whatever the constructor received if the
	 * matching getter has not yet run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child__G_0;
			case 1: return this.child_es;
			case 2: return this.child__G_2;
			case 3: return this.child__G_3;
			case 4: return this.child_ml;
			case 5: return this.child__G_5;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 6;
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
	/**
	 * Always true, so evalForward supplies the node this production stands for.
	 */
	public boolean hasForward() {
		return true;
	}
	public Node evalForward(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Rules whose patterns have errors are not compiled: the case stands for those errors.
		if (!silver.core.Pnull.invoke(originCtx, context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue())
			return new silver.compiler.definition.core.PerrorExpr(context.childDecoratedSynthesizedLazy(4, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
		// The expression list is a thunk, so exprsList walks child 1 only when caseExpr needs it.
		// The rules come lazily from ml's matchRuleList, and the failure expression is also built
		// on demand from this node's location. For case a, b of ... end with no rule errors,
		// caseExpr gets the list [a, b], the rules, false, a call of error and a fresh type.
		return (Node)(new PcaseExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return exprsList(context.childAsIs(1)); }}), context.childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return failureExpr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()); }}), silver.compiler.definition.type.PfreshType.invoke(originCtx), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()));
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
		return "silver:compiler:extension:patternmatching:caseExpr_c";
	}
	/**
	 * Forces each child in turn and unifies its runtime type with the declared one. The first
	 * mismatch stops the check, and its SilverException is wrapped in a TraceException naming that
	 * child. When all six pass, the node's type is Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Exprs"), Reflection.getType(this.getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(this.getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(this.getChild__G_3())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(this.getChild__G_5())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:patternmatching:caseExpr_c'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// Rebuilds the text from the two nonterminal children and re-inserts the keywords as
		// literals; the optional bar child is not printed. If es unparses to x, y and the rules to
		// p -> 1, the result is case x, y of p -> 1 end.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(new StringCatter("case ")), new StringCatter((StringCatter)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs)), new StringCatter((StringCatter)(new StringCatter(" of ")), new StringCatter((StringCatter)(context.childDecorated(4).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList)), (StringCatter)(new StringCatter(" end"))))));
			}
		};
		// The slot may already hold a collection, so a CAfreeVars is created only when it is still
		// null. The base is then set on whatever collection is there.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The matched expressions' free variables and the rules' (each less the names its patterns bind).
				Object fv = context.childDecorated(4).synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList);
				// Walks the expressions in source order. Each one is decorated with this node as
				// parent and no inherited attributes supplied, and its freeVars set is appended in
				// front of the running set. For es = x, y and rule free variables {z}, fv grows
				// from {z} to {x, z} to {x, y, z}.
				for (ConsCell es = exprsList(context.childAsIs(1)); !es.nil(); es = es.tail()) {
					fv = new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {((Node)es.head()).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), fv}, null);
				}
				return fv;
			}
		});
		// Tells the rule list how many expressions are matched, counted from the same flattened
		// list the forward uses. case a, b of gives 2, and an Exprs that is neither exprsSingle
		// nor exprsCons gives 0.
		childInheritedAttributes[4][Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return exprsList(context.childAsIs(1)).length();
			}
		};
	}
	
	/**
	 * Rebuilds a caseExpr_c from an AST. The requested type must unify with Expr, there must be
	 * exactly six child ASTs, and the only annotation allowed is location. Each child is then
	 * reified against its declared type in order 0 to 5, and the first failure is rethrown with
	 * the child's name and index.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr_c> {
		public PcaseExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr_c AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr_c expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c__G_0 = null;
			try {
				c__G_0 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_0", 6, 0, e);
			}
			Object c_es = null;
			try {
				c_es = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "es", 6, 1, e);
			}
			Object c__G_2 = null;
			try {
				c__G_2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_2", 6, 2, e);
			}
			Object c__G_3 = null;
			try {
				c__G_3 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_3", 6, 3, e);
			}
			Object c_ml = null;
			try {
				c_ml = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "ml", 6, 4, e);
			}
			Object c__G_5 = null;
			try {
				c__G_5 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "_G_5", 6, 5, e);
			}
			Object a_silver_core_location = null;
			try {
				// The location annotation is reified last, only after all six children have
				// succeeded.
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr_c", "silver:core:location", e);
			}
			return new PcaseExpr_c(c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
		}
		/**
		 * Takes the children positionally and the location from annos[0]. counter stays 0, so the
		 * offsets are just the plain indices.
		 */
		public PcaseExpr_c constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_0 = (Object)children[0+counter];
			Object c_es = (Object)children[1+counter];
			Object c__G_2 = (Object)children[2+counter];
			Object c__G_3 = (Object)children[3+counter];
			Object c_ml = (Object)children[4+counter];
			Object c__G_5 = (Object)children[5+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PcaseExpr_c(c__G_0, c_es, c__G_2, c__G_3, c_ml, c__G_5, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:extension:patternmatching:caseExpr_c"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * Signature text for this production. The optional bar appears as an unnamed child.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'case' es::Exprs 'of' Opt_Vbar_t ml::MRuleList 'end' ";}
		public int getChildCount() { return 6; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PcaseExpr_c> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PcaseExpr_c> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * originCtx is not used. The six children and the location are passed in the constructor's
		 * order.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcaseExpr_c(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
		public final AppTypeRep getType() {
			// The type is a curried application: a six-child function with the named annotation
			// location is applied to the six child types, then to Location, then to the result
			// Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Case_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:caseExpr_c";
		}
	}

	/**
	 * The expressions of an Exprs list, in order.
	 */
	static ConsCell exprsList(final Object exprs) {
		// Children are read with getChildLazy, so the expressions themselves are not forced and
		// only the Exprs nodes along the spine are demanded. The match is on the undecorated
		// class, so any other production, even one that forwards to exprsSingle or exprsCons,
		// yields the empty list. For a, b, c the spine cons(a, cons(b, single(c))) gives [a, b,
		// c], with one level of recursion per element.
		final Node n = (Node)Util.demand(exprs);
		if (n instanceof silver.compiler.definition.core.PexprsSingle)
			return new ConsCell(n.getChildLazy(0), ConsCell.nil);
		if (n instanceof silver.compiler.definition.core.PexprsCons)
			return new ConsCell(n.getChildLazy(0), exprsList(n.getChildLazy(2)));
		return ConsCell.nil;
	}

	/**
	 * The expression run when no rule matches: a call of silver:core:error with a message naming
	 * the file and line of the case expression.
	 */
	static Object failureExpr(final Object l) {
		final silver.core.NLocation loc = (silver.core.NLocation)Util.demand(l);
		final DecoratedNode dl = loc.decorate(common.TopNode.singleton, (Lazy[])null);
		final String where = dl.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":" + dl.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + dl.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
		// The text is stored as a source lexeme, with its surrounding quotes and an escaped
		// newline, so the string constant reads as if written in the program. The same location
		// serves both the token and the expression.
		final Object msg = new silver.compiler.definition.core.PstringConst(new silver.compiler.definition.core.TString_t(new StringCatter("\"Error: pattern match failed at " + where + "\\n\""), loc), loc);
		// Builds a call of the function named silver:core:error with this message as its one
		// argument, placed at the case expression's location.
		return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new OriginContext(null, null), loc, new StringCatter("silver:core:error"), new ConsCell(msg, ConsCell.nil));
	}
}
