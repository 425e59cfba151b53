/*
 * Expression that matches the value of e against the patterns pr in order, with t as the declared
 * result type and f as the value when no pattern matches. Type checking threads one substitution
 * from e into pr and from pr into f, and the node's own upSubst also unifies t with f's type. The
 * patterns receive e's type under e's substitution, turned into a decorated type when it is an
 * undecorated nonterminal. Errors gather the children's errors plus patternTypeErrors.
 * matchTranslation builds the Java code: an anonymous PatternLazy whose body runs the patterns'
 * code and then returns f.
 */
package silver.compiler.modification.primitivepattern;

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
import common.CollectionAttribute;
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
 * Production {@code silver:compiler:modification:primitivepattern:matchPrimitive}: matches the value of e against the primitive patterns pr in order, and gives the expression of the first that matches, or f when none does; t is the type of the whole.
 */
public final class PmatchPrimitive extends silver.compiler.definition.core.NExpr {
	/**
	 * Child positions 0 to 3; patternTypeErrors and matchTranslation read children through these
	 * constants.
	 */
	public static final int i_e = 0;
	public static final int i_t = 1;
	public static final int i_pr = 2;
	public static final int i_f = 3;
	/**
	 * Declared nonterminal type of each child, in index order.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr","silver:compiler:definition:type:syntax:TypeExpr","silver:compiler:modification:primitivepattern:PrimPatterns","silver:compiler:definition:core:Expr"};
	/**
	 * Local attribute count from Init; it sizes occurs_local and the two local tables.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_matchPrimitive;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * All four rows get arrays in the static block, since every child is a nonterminal and may
	 * receive inherited equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds what the constructor received until its getter forces it and stores
	 * the result.
	 */
	private Object child_e;
	private Object child_t;
	private Object child_pr;
	private Object child_f;
	
	static {
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.modification.primitivepattern.NPrimPatterns.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}
	/**
	 * The origin argument is not kept; the location annotation goes to the superclass, and
	 * patternTypeErrors later reads it back as the error position.
	 */
	public PmatchPrimitive(final NOriginInfo origin, Object c_e, Object c_t, Object c_pr, Object c_f, Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_e = c_e;
		this.child_t = c_t;
		this.child_pr = c_pr;
		this.child_f = c_f;
	}
	/**
	 * Used by Factory and Prodleton, with a null origin.
	 */
	public PmatchPrimitive(Object c_e, Object c_t, Object c_pr, Object c_f, Object a_silver_core_location) { this((NOriginInfo)null, c_e, c_t, c_pr, c_f, a_silver_core_location); }
	public final silver.compiler.definition.core.NExpr getChild_e() {
		// Forces the child and caches it, so later calls skip Util.demand; a value of another node
		// type fails the cast.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr)Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final silver.compiler.modification.primitivepattern.NPrimPatterns getChild_pr() {
		silver.compiler.modification.primitivepattern.NPrimPatterns result = (silver.compiler.modification.primitivepattern.NPrimPatterns)Util.demand(child_pr);
		child_pr = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_f() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)Util.demand(child_f);
		child_f = result;
		return result;
	}
	/**
	 * getChild forces each child through its getter, while getChildLazy returns the field
	 * unforced; both give null for an index outside 0 to 3.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_e();
			case 1: return this.getChild_t();
			case 2: return this.getChild_pr();
			case 3: return this.getChild_f();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return this.child_e;
			case 1: return this.child_t;
			case 2: return this.child_pr;
			case 3: return this.child_f;
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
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
	 * hasForward returns false, so evalForward throws SilverInternalError if it is ever reached.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:matchPrimitive erroneously claimed to forward");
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
		return "silver:compiler:modification:primitivepattern:matchPrimitive";
	}
	/**
	 * Unifies each forced child's runtime type with its declared type and wraps a failure in a
	 * TraceException that names the child; the result is the Expr type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:matchPrimitive'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:compiler:modification:primitivepattern:matchPrimitive'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), Reflection.getType(this.getChild_pr())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'pr' of production 'silver:compiler:modification:primitivepattern:matchPrimitive'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_f())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'f' of production 'silver:compiler:modification:primitivepattern:matchPrimitive'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static void initProductionAttributeDefinitions() {
		// The unparse uses e, t and f only; for example e "x", t "Integer" and f "0" give "match x
		// return Integer else -> 0 end".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter("match " + context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + " return " + context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + " else -> " + context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + " end");
			}
		};
		// The type of the whole match is t's declared type, not one computed from the branches;
		// upSubst is where f's type is checked against it.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// The errors collection holder is created only if its slot is empty. Its base lists, in
		// this order, e's errors, t's errors, pr's errors, patternTypeErrors, then f's errors.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each append keeps its left list first; patternTypeErrors gives the empty list
				// unless its single error case holds, so it usually adds nothing.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell)common.AppendCell.append((ConsCell)context.childDecorated(2).synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns), (ConsCell)common.AppendCell.append(patternTypeErrors(context), (ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)))));
			}
		});
		// Free variables are e's united with those of pr and f; the inner union is wrapped in a
		// Thunk, so it is built only when the outer append demands it.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null); } })}, null);
			}
		});
		// f's upSubst is the end of the chain e, pr, f, so it already holds the work of all three.
		// Both types are brought under it before unifying, and the unifier's result is composed
		// onto it. For example, if t is Integer and sub binds f's type variable to Integer, the
		// unification adds nothing new; if f has type String, the two types do not unify.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type of the failure expression is unified with the match's type as the substitution so far has them.
				final Object sub = context.childDecorated(3).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
				return silver.compiler.definition.type.PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), sub, silver.compiler.definition.type.Punify.invoke(new OriginContext(context.undecorate(), null),
					silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), sub),
					silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), sub)));
			}
		};
		// Delegates to matchTranslation, which needs the decorated node to reach the children's
		// attributes.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return matchTranslation(context);
			}
		};
		// e and f are both told they are not the root expression.
		childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// finalSubst is passed unchanged to e, pr and f.
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		childInheritedAttributes[3][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// e starts from the substitution this node receives; pr then starts from e's upSubst and f
		// from pr's, so checking runs e, then the patterns, then f.
		childInheritedAttributes[0][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(0).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		childInheritedAttributes[2][Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final Object ty = context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
				// An undecorated nonterminal value is decorated before it is matched (see matchTranslation),
				// so the patterns see it decorated.
				final Object ety = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), ty,
					context.childDecorated(0).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
				// The type is decorated with no inherited attributes only to read its
				// isNonterminal and isDecorated flags.
				final DecoratedNode et = ((common.Decorable)ety).decorate(context, (Lazy[])null);
				// A nonterminal-or-decorated type is left as it is. Otherwise an undecorated
				// nonterminal type becomes a decorated type over it with a fresh inherited set,
				// and any other type falls through unchanged.
				if (!(ety instanceof silver.compiler.definition.type.PntOrDecType) && ((Boolean)et.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue()
					&& !((Boolean)et.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue()) {
					return new silver.compiler.definition.type.PdecoratedType(ety, silver.compiler.definition.type.PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)));
				}
				// Under e's substitution: a child of a parameterized production bound by an enclosing pattern has a
				// skolem type that its refinement there takes to the type matched (Integer for pair(0, _) on Pair<Integer a>).
				return ety;
			}
		};
		// returnType is t's declared type; branchTyped unifies branches with it.
		childInheritedAttributes[2][Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(1).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// f continues from the substitution the patterns produced.
		childInheritedAttributes[3][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(2).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
			}
		};
		//EQUATIONS
	}
	
	/**
	 * The substitution after a literal or list pattern's checks, with the type of its expression (child
	 * expr) unified with the type the match returns.
	 */
	public static Object branchTyped(final DecoratedNode context, final Object subst, final int expr) {
		// context is the node that holds the PrimPattern returnType attribute, and expr is the
		// index of its branch expression child. Both the branch type and returnType are brought
		// under subst before unifying, and the unifier's result is composed onto subst. For
		// example, with returnType Integer and a branch of type Integer, the unification adds
		// nothing; with a branch of type String, they do not unify.
		final OriginContext oc = new OriginContext(context.undecorate(), null);
		return silver.compiler.definition.type.PcomposeSubst.invoke(oc, subst, silver.compiler.definition.type.Punify.invoke(oc,
			silver.compiler.definition.type.PperformSubstitution.invoke(oc, context.childDecorated(expr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), subst),
			silver.compiler.definition.type.PperformSubstitution.invoke(oc, context.inherited(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), subst)));
	}

	/** An error when the patterns do not fit the type of the value matched. */
	public static ConsCell patternTypeErrors(final DecoratedNode context) {
		// before is the substitution after e; after is the one after all patterns, which pr
		// computes starting from before.
		final Object before = context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		final Object after = context.childDecorated(i_pr).synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		// Only literal patterns are checked here; production and list patterns check their own types.
		Object prim = context.childAsIs(i_pr);
		while (prim instanceof PconsPattern) prim = ((PconsPattern)prim).getChild(0);
		// The walk takes child 0 of each PconsPattern down to the first pattern, then child 0 of a
		// PonePattern found there, so only that first pattern decides whether the literal check
		// applies. getChild forces each child it visits.
		if (prim instanceof PonePattern) prim = ((PonePattern)prim).getChild(0);
		// Integer, string, float and boolean pattern productions count as literal; any other first
		// pattern gives no error here.
		final boolean literal = prim instanceof PintegerPattern || prim instanceof PstringPattern || prim instanceof PfloatPattern || prim instanceof PbooleanPattern;
		// An error is made only when e's substitution had not failed and the patterns' did. If
		// before has not failed and after has, the result is one error; if both have failed, or
		// neither, the result is empty, so a failure already present after e is not reported
		// again.
		if (!literal || failed(context, before) || !failed(context, after)) {
			return ConsCell.nil;
		}
		// The type in the message is e's type under finalSubst, so variables that were solved
		// appear as their solutions.
		final Object ety = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null),
			context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
			context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		final Object pp = silver.compiler.definition.type.PprettyType.invoke(new OriginContext(context.undecorate(), null), ety);
		// The error is placed at this match's location annotation and is the only element of the
		// returned list.
		return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(),
			new StringCatter("The patterns do not match the type of the value matched, " + pp)), ConsCell.nil);
	}

	/**
	 * Decorates the substitution with no inherited attributes and reads its failure flag.
	 */
	private static boolean failed(final DecoratedNode context, final Object subst) {
		return ((Boolean)((common.Decorable)subst).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue();
	}

	/** The Java type of a type after the final substitution of this expression. */
	public static String finalTransType(final DecoratedNode context, final Object ty) {
		// Applies finalSubst to ty and returns the text of its transType; matchTranslation uses it
		// for t.
		final Object t = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), ty,
			context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		return ((common.Decorable)t).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
	}

	/**
	 * The Java code of a match: a PatternLazy applied to the value of e, whose eval tries the
	 * patterns in order (each returns when it matches) and gives f otherwise. A decorated node is
	 * named scrutinee (and scrutineeNode undecorated) and its forwards are tried in turn; a list is
	 * also named scrutineeIter.
	 */
	public static StringCatter matchTranslation(final DecoratedNode context) {
		// Unlike the scrutineeType equation, which uses e's upSubst, the translation uses the
		// inherited finalSubst.
		final Object ety = silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null),
			context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
			context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		final DecoratedNode et = ((common.Decorable)ety).decorate(context, (Lazy[])null);
		// A nonterminal-or-decorated type that nothing resolved is taken as decorated, as child references take it.
		final boolean decorated = ety instanceof silver.compiler.definition.type.PntOrDecType || ((Boolean)et.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type)).booleanValue();
		// sty is common.DecoratedNode for a decorated or nonterminal scrutinee and otherwise the
		// type's transType text; that choice picks one of the three code shapes below.
		final boolean nonterminal = ((Boolean)et.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type)).booleanValue();
		final String sty = decorated || nonterminal ? "common.DecoratedNode" : et.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
		// rty is the Java type of t; it becomes eval's return type and the cast applied to f.
		final String rty = finalTransType(context, context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
		final String e = context.childDecorated(i_e).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
		final String pats = context.childDecorated(i_pr).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns).toString();
		// For example, rty "Integer" with f translating to "0" gives "return (Integer)(0);"; each
		// shape runs this when no pattern has returned.
		final String fail = "return (" + rty + ")(" + context.childDecorated(i_f).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ");";
		// Decorated shape: each loop pass binds scrutinee to scrutineeIter and runs the pattern
		// code, which returns on a match. If none match and the node does not forward, f is
		// returned; otherwise scrutineeIter moves to the forward and the patterns are tried again,
		// so a pattern can match a forward of the value.
		if (decorated || nonterminal) {
			// e as ensureDecoratedExpr gives it (an undecorated tree decorated with nothing), decorated as a forward of e so it has e's inherited attributes.
			final String scrutinee = "(common.DecoratedNode)(" + new DecoratedNode((common.Node)silver.compiler.extension.patternmatching.PensureDecoratedExpr.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(i_e)), context, null, context.childDecorated(i_e)).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr) + ")";
			// scrutineeIter is the only reassigned variable; scrutinee is a fresh final local each
			// pass, so the pattern code sees the node of the current pass.
			return new StringCatter("new common.PatternLazy<common.DecoratedNode, " + rty + ">() { public final " + rty + " eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.undecorate(); "
				+ pats + " if(!scrutineeNode.hasForward()) { " + fail + " } scrutineeIter = scrutinee.forward(); } } }.eval(context, " + scrutinee + ")");
		}
		if (sty.equals("common.ConsCell")) {
			// List shape: scrutinee and scrutineeIter name the same list and there is no loop; the
			// value of e is cast to common.ConsCell.
			return new StringCatter("new common.PatternLazy<common.ConsCell, " + rty + ">() { public final " + rty + " eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) { final common.ConsCell scrutinee = scrutineeIter; "
				+ pats + " " + fail + " } }.eval(context, (common.ConsCell)(" + e + "))");
		}
		// Any other type: scrutinee is declared with sty, e's value is cast to it, the patterns
		// run, and f is returned if none did.
		return new StringCatter("new common.PatternLazy<" + sty + ", " + rty + ">() { public final " + rty + " eval(final common.DecoratedNode context, final " + sty + " scrutinee) { "
			+ pats + " " + fail + " } }.eval(context, (" + sty + ")(" + e + "))");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PmatchPrimitive> {
		/**
		 * Rebuilds a node from an AST. The requested type must unify with Expr, there must be four
		 * children and exactly the location annotation, and each child is reified against its
		 * declared type. A failure is rethrown naming the child, or the annotation, that failed.
		 */
		public PmatchPrimitive reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:matchPrimitive AST.");
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:modification:primitivepattern:matchPrimitive expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:modification:primitivepattern:matchPrimitive expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
			Object c_e = null;
			try {
				c_e = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "e", 4, 0, e);
			}
			Object c_t = null;
			try {
				c_t = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "t", 4, 1, e);
			}
			Object c_pr = null;
			try {
				c_pr = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "pr", 4, 2, e);
			}
			Object c_f = null;
			try {
				c_f = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "f", 4, 3, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:matchPrimitive", "silver:core:location", e);
			}
			return new PmatchPrimitive(c_e, c_t, c_pr, c_f, a_silver_core_location);
		}
		public PmatchPrimitive constructDirect(final Object[] children, final Object[] annos) {
			// children holds e, t, pr and f at offsets 0 to 3, and annos holds the location at 0;
			// counter stays 0.
			int counter = 0;
			Object c_e = (Object)children[0+counter];
			Object c_t = (Object)children[1+counter];
			Object c_pr = (Object)children[2+counter];
			Object c_f = (Object)children[3+counter];
			counter = 0;
			Object a_silver_core_location = (Object)annos[0+counter];
			return new PmatchPrimitive(c_e, c_t, c_pr, c_f, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:modification:primitivepattern:matchPrimitive"; }
		
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		/**
		 * Signature text listing e, t, pr and f in child order.
		 */
		public String getTypeUnparse() { return "top::Expr ::= e::Expr t::TypeExpr pr::PrimPatterns f::Expr ";}
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() {return occurs_inh;}
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; } }
	public static final RTTIManager.Prodleton<PmatchPrimitive> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmatchPrimitive> getProdleton() { return prodleton; }
	public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
		/**
		 * The origin context is unused; children go to the constructor unforced.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmatchPrimitive(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried constructor type: four children plus a location annotation, applied to Expr,
			// TypeExpr, PrimPatterns, Expr and Location, giving Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:matchPrimitive";
		}
	}
}
