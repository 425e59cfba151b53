/*
 * Represents the expression form "rule on Type of | rules end" as a node of the Expr nonterminal.
 * It holds seven lazily supplied children: the keyword tokens, the type expression and the match
 * rule list. It also declares static, per-production attribute tables that
 * initProductionAttributeDefinitions fills with lazy equations. Those equations typecheck the
 * rules by rebuilding them as a local case expression (checkExpr) over a value of the declared
 * type. They also combine the errors of the children and that check, and build a strategy value
 * (transform). The value reflected from transform is passed with this node's location to translate
 * to make the local fwrd, which evalForward returns as the forward. Prodleton and Factory rebuild
 * the node from reflected ASTs or from plain arrays, in the same fixed child order.
 */
package silver.compiler.extension.rewriting;

import common.Thunk;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.rewrite.Psequence;

/**
 * Keeps only its seven children per instance. Every attribute equation lives in the static arrays
 * below, shared by all instances and indexed by attribute number, so behaviour is chosen per
 * production and not per node.
 */
public final class PruleExpr extends NExpr {
  /**
   * Child positions, in constructor order: rule keyword 0, on keyword 1, ty 2, of keyword 3,
   * optional bar 4, ml 5, end keyword 6. getChild, getChildLazy, reify and the Factory all rely on
   * this same order.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_ty = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_ml = 5;
  public static final int i__G_0 = 6;
  /**
   * One entry per child position; only the two nonterminal children, ty at 2 and ml at 5, carry a
   * type name, and the token children are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
  /**
   * Number of local attribute slots for this production; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars alike, so all four share the same local
   * indices.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_ruleExpr;
  /**
   * Read by getNameOfLocalAttr; the index is a local slot number from the Init constants used
   * below.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes given to the forward tree, indexed by Expr inherited
   * attribute number; only downSubst is set in this file.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Synthesized equations indexed by the Expr attribute number; slots left null mean this
   * production has no equation of its own for that attribute.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child. Only rows 2 and 5 are allocated in the static block, so rows for token
   * children stay null and getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  /**
   * Local attribute equations (freeTyVars, checkExpr, localErrors, finalRuleType, transform, fwrd)
   * indexed by their Init slot numbers.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Rows here are per local slot and hold the inherited equations given to that local when it is
   * decorated. Only the checkExpr row is written in the shown code, so that row must exist before
   * initProductionAttributeDefinitions runs.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Seven entries, one per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Rows for ty and ml are sized by their own nonterminals' inherited counts. The static
    // initializer runs when the class is initialised, before any static method such as
    // initProductionAttributeDefinitions, so the later writes into childInheritedAttributes[2] and
    // [5] always find an array.
    childInheritedAttributes[i_ty] = new common.Lazy[NTypeExpr.num_inh_attrs];
    // Sized by the MRuleList inherited count, since matchRulePatternSize, ruleIndex and
    // decRuleExprsIn are stored in this row.
    childInheritedAttributes[i_ml] = new common.Lazy[NMRuleList.num_inh_attrs];
  }
  /**
   * Children may arrive as unevaluated thunks or as values; they are stored as given and only
   * forced by the getters. The location annotation goes to the NExpr super constructor.
   */
  public PruleExpr(final silver.core.NOriginInfo __originCtx, final Object __c__rule, final Object __c__on, final Object __c__ty, final Object __c__of, final Object __c__optVbar, final Object __c__ml, final Object __c__end, final Object __a__location) {
    super(__a__location);
    child_rule = __c__rule;
    child_on = __c__on;
    child_ty = __c__ty;
    child_of = __c__of;
    child_optVbar = __c__optVbar;
    child_ml = __c__ml;
    child_end = __c__end;
  }
  /**
   * Builds the node with a null origin context; reify, constructDirect and Factory.invoke all go
   * through this constructor.
   */
  public PruleExpr(final Object __c__rule, final Object __c__on, final Object __c__ty, final Object __c__of, final Object __c__optVbar, final Object __c__ml, final Object __c__end, final Object __a__location) {
    this(null, __c__rule, __c__on, __c__ty, __c__of, __c__optVbar, __c__ml, __c__end, __a__location);
  }
  /**
   * Holds the rule token, first as whatever the constructor was given and then, after
   * getChild__G_6 runs, as the demanded TRule_t.
   */
  private Object child_rule;
  /**
   * Passes the stored object through demand, casts it, and writes the result back, so later calls
   * and getChildLazy see the evaluated token instead of the original thunk. A child of the wrong
   * type fails here with a ClassCastException.
   */
  public final TRule_t getChild__G_6() {
    final TRule_t __res = (TRule_t)common.Util.demand(child_rule);
    child_rule = __res;
    return __res;
  }
  private Object child_on;
  /**
   * Same demand, cast and write-back pattern for the on keyword at position 1.
   */
  public final TOn_kwd getChild__G_5() {
    final TOn_kwd __res = (TOn_kwd)common.Util.demand(child_on);
    child_on = __res;
    return __res;
  }
  private Object child_ty;
  /**
   * Yields the type expression at position 2. The equations reach it through
   * context.childDecorated(2) and do not use this getter, but getType and getChild do.
   */
  public final NTypeExpr getChild_ty() {
    final NTypeExpr __res = (NTypeExpr)common.Util.demand(child_ty);
    child_ty = __res;
    return __res;
  }
  private Object child_of;
  /**
   * Same demand, cast and write-back pattern for the of keyword at position 3.
   */
  public final TOf_kwd getChild__G_3() {
    final TOf_kwd __res = (TOf_kwd)common.Util.demand(child_of);
    child_of = __res;
    return __res;
  }
  private Object child_optVbar;
  /**
   * Same pattern for the optional bar at position 4. No equation in this file reads this child, so
   * its presence changes nothing but the stored tree.
   */
  public final TOpt_Vbar_t getChild__G_2() {
    final TOpt_Vbar_t __res = (TOpt_Vbar_t)common.Util.demand(child_optVbar);
    child_optVbar = __res;
    return __res;
  }
  private Object child_ml;
  /**
   * Yields the match rule list at position 5, the child most of the equations read through its
   * decorated form.
   */
  public final NMRuleList getChild_ml() {
    final NMRuleList __res = (NMRuleList)common.Util.demand(child_ml);
    child_ml = __res;
    return __res;
  }
  private Object child_end;
  /**
   * Same demand, cast and write-back pattern for the end keyword at position 6.
   */
  public final TEnd_kwd getChild__G_0() {
    final TEnd_kwd __res = (TEnd_kwd)common.Util.demand(child_end);
    child_end = __res;
    return __res;
  }
  /**
   * Dispatches on the index constants and so forces the chosen child. Any index outside 0..6 falls
   * through and yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i__G_6:
      return this.getChild__G_6();
    case i__G_5:
      return this.getChild__G_5();
    case i_ty:
      return this.getChild_ty();
    case i__G_3:
      return this.getChild__G_3();
    case i__G_2:
      return this.getChild__G_2();
    case i_ml:
      return this.getChild_ml();
    case i__G_0:
      return this.getChild__G_0();
    }
    return null;
  }
  /**
   * Returns the raw field without forcing it. Before the matching getter has run this is whatever
   * the constructor received; afterwards it is the evaluated child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_6:
      return child_rule;
    case i__G_5:
      return child_on;
    case i_ty:
      return child_ty;
    case i__G_3:
      return child_of;
    case i__G_2:
      return child_optVbar;
    case i_ml:
      return child_ml;
    case i__G_0:
      return child_end;
    }
    return null;
  }
  /**
   * Fixed at seven, matching childTypes, childInheritedAttributes and Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * Looks up the shared table. A null result means no equation here, and the attribute is taken
   * from the forward because hasForward returns true.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Returns the row of inherited equations for one local. For every local other than checkExpr the
   * row is whatever the array was created with, as nothing in this file fills it.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * Returns null for keys 0, 1, 3, 4 and 6, since only the ty and ml rows were allocated.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always true: this production forwards, so any attribute without an equation here is answered
   * by the tree that evalForward returns.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Decorates the fwrd local in this context and strips the decoration, giving the plain Expr
   * tree. Its own inherited attributes come from forwardInheritedAttributes, where downSubst is
   * overridden.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (NExpr)context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_252_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr).undecorate();
  }
  /**
   * Only the downSubst slot is filled in this file; other indices return null.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * Indexed by the same Init slot numbers that the equations use with localDecorated and
   * localAsIs.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PruleExpr.num_local_attrs;
  }
  /**
   * Reads occurs_local by local slot; it throws ArrayIndexOutOfBoundsException for an index at or
   * beyond num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PruleExpr.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:rewriting:ruleExpr";
  }
  /**
   * Checks that each of the seven children, forced through its getter, unifies with its declared
   * type, in child order. The first mismatch raises SilverInternalError, which the catch wraps in
   * a TraceException naming that child. The result is always the Expr base type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t")), common.Reflection.getType(getChild__G_6())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // Wrapping keeps the child name in the trace, so a failure at position 0 reads as child
      // '_G_6' rather than as a bare unification error.
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), common.Reflection.getType(getChild__G_5())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // Same check and wrapping for the on keyword at position 1.
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), common.Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // The ty child must be a TypeExpr node; a reflected tree that puts another nonterminal here
      // fails at this point.
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // Same check and wrapping for the of keyword at position 3.
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // Same check and wrapping for the optional bar at position 4.
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), common.Reflection.getType(getChild_ml())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // The ml child must unify with MRuleList; a failure is reported under the name 'ml'.
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      // Same check and wrapping for the end keyword at position 6.
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:ruleExpr'", e);
    }
    
    // Reached only when all seven checks passed, and the same Expr type is also returned by the
    // Factory's result and checked in reify.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Fills the shared tables once: unparse, freeVars and errors for this node, the locals with
   * their inherited equations, the inherited equations for ty and ml, and the forward's downSubst.
   * Every entry is a Lazy that runs only when the attribute is demanded on a decorated node, so
   * the order of assignments here does not decide evaluation order. The checkExpr row of
   * localInheritedAttributes must exist before this runs.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the text as nested String appends, each right side wrapped in a Thunk so it is only
    // joined when needed. With ty unparsing to "Expr" and ml to "x -> y" the result is "rule on
    // Expr of x -> y end". The optional bar child is not printed.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            new common.StringCatter("rule on "),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                  context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr /* unparse */),
                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                    return 
                        new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                        new common.StringCatter(" of "),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                          return 
                              new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                              context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList /* unparse */),
                              new common.StringCatter(" end")}, null);
                        }})}, null);
                  }})}, null);
            }})}, null);
      }
    };
    //synthesized attribute definitions
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:freeVars{silver:compiler:definition:core:Expr} */] == null)
    synthesizedAttributes[((int)silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:freeVars{silver:compiler:definition:core:Expr} */)] = new silver.compiler.definition.core.CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:freeVars{silver:compiler:definition:core:Expr} */);
    ((common.CollectionAttribute)synthesizedAttributes[((int)silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:freeVars{silver:compiler:definition:core:Expr} */)]).
        setBase(new common.Lazy() {
                // Sets the base value of the freeVars collection to ml's freeVars. The collection
                // object is created above only if the slot was still null, so a collection created
                // earlier keeps its other contributions.
                public final Object eval(final common.DecoratedNode context) {
                  final common.OriginContext originCtx = context.originCtx;
                  
                  return 
                      context.childDecorated(5). /* ml */
                      synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList /* silver:compiler:definition:core:freeVars{silver:compiler:extension:patternmatching:MRuleList} */);
                }
              });
    
    //local attribute definitions
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_199_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr /* local attribute freeTyVars{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      // Local freeTyVars: the type variable names written in ty that do not name a declared type.
      // For lexicalTypeVariables ["a", "b", "a"], nub gives each name once; if "b" has a type
      // declaration in env, the filter keeps only "a".
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            silver.core.Pfilter.invoke(new common.OriginContext(context.undecorate(), null), new common.NodeFactory<Boolean>() { public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
              // lambdaArgs slot 0 is the name under test; getTypeDcl is forced only inside null,
              // and only to see whether its list is empty.
              return silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return 
                    silver.compiler.definition.env.PgetTypeDcl.invoke(originCtx, common.Util.demandIndex(lambdaArgs, 0),
                                                                     context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:env{silver:compiler:definition:core:Expr} */));
              }}));
            }
              // Declares the lambda as String -> Boolean, matching what filter needs from its
              // predicate.
              public final common.TypeRep getType() {
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
              }
              public final String toString() {
                // Label used when the lambda is printed.
                return "lambda at silver:compiler:extension:rewriting:Rewriting.sv:200:11";
              }
            }, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // Duplicates are removed with String equality before filtering, so each name is
              // looked up once.
              return 
                  silver.core.Pnub.invoke(new common.OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(),
                                            context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr /* lexicalTypeVariables */));
            }}));
      }
    };
    // ty is decorated in a new scope over this Expr's env in which the freeTyVars names are added
    // as lexical type variables. A type such as "Maybe<a>" with undeclared "a" can then find "a"
    // in its env.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr /* silver:compiler:definition:env:env{silver:compiler:definition:type:syntax:TypeExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.undecorate(), null),
                                                                                       context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:grammarName{silver:compiler:definition:core:Expr} */),
                                                                                       new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                         // Location of ty, read by taking an undecorated copy
                                                                                         // with new and reading its location annotation; it
                                                                                         // is given to addNewLexicalTyVars along with the
                                                                                         // grammar name.
                                                                                         return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
                                                                                       }}),
                                                                                       common.ConsCell.nil,
                                                                                       context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_199_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr /* freeTyVars */));
            }}),
                                                  context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:env{silver:compiler:definition:core:Expr} */));
      }
    };
    
    //regular local equations
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            new PcaseExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                    // hackExprType stands for an expression of the given type, letting the case be
                    // typechecked without a real value to match on.
                    return 
                        new PhackExprType(
                              context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr /* typerep */),
                              Init.global_builtin
                            );
                  }}),
                   common.ConsCell.nil
                   );
            }}),
             context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList /* wrappedMatchRuleList */),
             // A rule fails on the terms it does not match: its case is partial, no missing case is warned about.
             Boolean.valueOf(true),
             new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
               // Fallback branch of the case: an error expression with an empty list, built with
               // the builtin location.
               return 
                   new PerrorExpr(
                        common.ConsCell.nil,
                        Init.global_builtin
                      );
             }}),
             context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr /* typerep */),
             Init.global_builtin
           );
      }
    };
    
    //inherited attribute equations
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:env{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:env{silver:compiler:definition:core:Expr} */);
      }
    };
    // flowEnv is passed to checkExpr unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:flow:env:flowEnv{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:flow:env:flowEnv{silver:compiler:definition:core:Expr} */);
      }
    };
    // checkExpr's finalSubst is its own upSubst, so the case is resolved against the substitution
    // it produced itself and not against this node's finalSubst.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:finalSubst{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */).
            synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:upSubst{silver:compiler:definition:core:Expr} */);
      }
    };
    // checkExpr is decorated with this node's grammar name unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:grammarName{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:grammarName{silver:compiler:definition:core:Expr} */);
      }
    };
    // frame passes through unchanged, so checkExpr is checked in the same frame as this
    // expression.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:frame{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:frame{silver:compiler:definition:core:Expr} */);
      }
    };
    // config passes through unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:env:config{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:env:config{silver:compiler:definition:core:Expr} */);
      }
    };
    // compiledGrammars passes through unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:env:compiledGrammars{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:env:compiledGrammars{silver:compiler:definition:core:Expr} */);
      }
    };
    // boundVars starts empty for checkExpr instead of taking this node's value.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][Init.silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr /* silver:compiler:extension:rewriting:boundVars{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            common.ConsCell.nil;
      }
    };
    // isRoot is copied from this node rather than fixed.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:isRoot{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:isRoot{silver:compiler:definition:core:Expr} */);
      }
    };
    // originRules passes through unchanged.
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:originRules{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:originRules{silver:compiler:definition:core:Expr} */);
      }
    };
    // Each match rule has exactly one pattern, matching the single scrutinee of checkExpr; a rule
    // written with two patterns would not match this size.
    childInheritedAttributes[5][silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList /* silver:compiler:extension:patternmatching:matchRulePatternSize{silver:compiler:extension:patternmatching:MRuleList} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            Integer.valueOf(1);
      }
    };
    // ml starts with ruleIndex 0.
    childInheritedAttributes[5][Init.silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList /* ruleIndex{silver:compiler:extension:patternmatching:MRuleList} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            Integer.valueOf(0);
      }
    };
    // ml receives the decRuleExprs computed by the decorated checkExpr. checkExpr's rules come
    // from ml's wrappedMatchRuleList, so that attribute must not depend on decRuleExprsIn, or
    // demanding either would cycle.
    childInheritedAttributes[5][Init.silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList /* decRuleExprsIn{silver:compiler:extension:patternmatching:MRuleList} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */).
            synthesized(Init.silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr /* silver:compiler:extension:rewriting:decRuleExprs{silver:compiler:definition:core:Expr} */);
      }
    };
    
    //local equation attribute definitions
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_227_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr /* local attribute localErrors{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
            context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr /* silver:langutil:errors{silver:compiler:definition:type:syntax:TypeExpr} */),
            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                  context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList /* errors */),
                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                    return 
                        ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                          // ruleErrors decorates and inspects checkExpr only when ml reports no
                          // errors; with pattern errors the list part is empty and checkExpr is
                          // never demanded here.
                          return silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue() ? Init.ruleErrors(context, context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */)) : common.ConsCell.nil;
                        }}),
                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                          return 
                              ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                              context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr /* silver:compiler:definition:type:syntax:errorsKindStar{silver:compiler:definition:type:syntax:TypeExpr} */),
                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                // The Strategy lookup goes through this node's inherited env; an
                                // empty result means the rewrite library's type is not visible
                                // here.
                                return 
                                    silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                      return 
                                          silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:rewrite:Strategy"),
                                                                                                   context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr /* silver:compiler:definition:core:env{silver:compiler:definition:core:Expr} */));
                                    }})).booleanValue() ? 
                                    silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                      // A single error at this node's own location, with the fixed
                                      // message asking for an import of silver:rewrite.
                                      return 
                                          new silver.langutil.Perr(
                                                 (new common.OriginContext(context.undecorate(), null)).makeNewConstructionOrigin(true),
                                                 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                   // The location comes from an undecorated copy of
                                                   // this whole node, not from ty.
                                                   return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                                                 }}),
                                                 new common.StringCatter("Term rewriting requires import of silver:rewrite")
                                               );
                                    }}),
                                     common.ConsCell.nil) : 
                                    common.ConsCell.nil;
                              }})}, null);
                        }})}, null);
                  }})}, null);
            }})}, null);
      }
    };
    
    // Creates the errors collection only if the slot is still empty, then sets its base. Any
    // contributions added elsewhere to the same collection object are kept.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr /* silver:langutil:errors{silver:compiler:definition:core:Expr} */] == null)
    synthesizedAttributes[((int)silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr /* silver:langutil:errors{silver:compiler:definition:core:Expr} */)] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr /* silver:langutil:errors{silver:compiler:definition:core:Expr} */);
    ((common.CollectionAttribute)synthesizedAttributes[((int)silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr /* silver:langutil:errors{silver:compiler:definition:core:Expr} */)]).
        setBase(new common.Lazy() {
                // Uses the forward's errors only when localErrors is empty; otherwise it returns
                // localErrors, and the forward is not asked for its errors.
                public final Object eval(final common.DecoratedNode context) {
                  final common.OriginContext originCtx = context.originCtx;
                  
                  return 
                      silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_227_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr /* localErrors */)).
                      booleanValue() ? context.forward().
                                         synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr /* silver:langutil:errors{silver:compiler:definition:core:Expr} */) : context.localAsIs(Init.silver_compiler_extension_rewriting_Rewriting_sv_227_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr /* localErrors */);
                }
              });
    //default forward inherited equations
    final common.Lazy downSubst;
    // Passes this node's own downSubst through. It is installed at the end of the method as
    // checkExpr's downSubst, so checking the rules starts from the substitution this expression
    // received.
    downSubst =
       new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:downSubst{silver:compiler:definition:core:Expr} */);
      }
    };
    // The forward gets as its downSubst the upSubst from checkExpr, not this node's downSubst. Any
    // type information learned while checking the rules reaches the forwarded tree this way. Rules whose
    // patterns have errors are not checked as a case (see errors), and give nothing.
    forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:downSubst{silver:compiler:definition:core:Expr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        // When ml has errors the forward gets this node's own downSubst and checkExpr's upSubst is
        // never demanded. For example, a pattern error in any rule makes the forward start from
        // the incoming substitution unchanged.
        if (!silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(5, silver.compiler.extension.patternmatching.Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue()) {
          return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
        }
        // Otherwise the forward continues from checkExpr's upSubst, which is also used below for
        // finalRuleType.
        return
            context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */).
            synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:upSubst{silver:compiler:definition:core:Expr} */);
      }
    };
    
    // Local finalRuleType: ty's typerep with checkExpr's upSubst applied, then freshened over the
    // free variables of the written typerep. For "rule on Maybe<a> of ...", the variables of the
    // written type are replaced with fresh ones after any refinement found while checking.
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_239_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr /* local attribute finalRuleType{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            silver.compiler.definition.type.PfreshenType.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null),
                                                                                  context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr /* typerep */),
                                                                                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                    return context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */).
                                                                                           synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:upSubst{silver:compiler:definition:core:Expr} */);
                                                                                  }}));
            }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // Free variables are taken from the typerep as written, not from the substituted
              // type, by decorating the Type with no inherited attributes and reading
              // freeVariables.
              return ((common.Decorable)context.childDecorated(2). /* ty */
                          synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr /* typerep */)).
                          decorate(context, (common.Lazy[])null).
                          synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type /* silver:compiler:definition:type:freeVariables{silver:compiler:definition:type:Type} */);
            }}));
      }
    };
    // Local transform: ml's transform on its own, or, when ml reports isPolymorphic, a sequence of
    // requireType on a constructed expression followed by ml's transform. That expression applies
    // silver:rewrite:anyASTExpr to a lambda with one parameter of type finalRuleType that returns
    // unit().
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_243_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation transform{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            ((Boolean)context.childDecorated(5). /* ml */
            synthesized(Init.silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList /* isPolymorphic */)).booleanValue() ? 
            new Psequence(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return 
                  new silver.rewrite.PrequireType(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                        return 
                            new PantiquoteASTExpr(
                                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                    return 
                                        new silver.compiler.definition.core.PapplicationExpr(
                                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                return 
                                                    new silver.compiler.definition.core.PbaseExpr(
                                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                            return 
                                                                new silver.compiler.definition.core.PqNameCons(
                                                                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                        return 
                                                                            new silver.compiler.definition.core.PnameIdLower(
                                                                                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                    return 
                                                                                        new silver.compiler.definition.core.TIdLower_t(
                                                                                              new common.StringCatter("silver"),
                                                                                              new silver.core.Ploc(
                                                                                                    new common.StringCatter("Rewriting.sv"),
                                                                                                    Integer.valueOf(247),
                                                                                                    Integer.valueOf(8),
                                                                                                    Integer.valueOf(247),
                                                                                                    Integer.valueOf(14),
                                                                                                    Integer.valueOf(8949),
                                                                                                    Integer.valueOf(8955)
                                                                                                  )
                                                                                            );
                                                                                  }}),
                                                                                   new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                     return 
                                                                                         new silver.core.Ploc(
                                                                                               new common.StringCatter("Rewriting.sv"),
                                                                                               Integer.valueOf(247),
                                                                                               Integer.valueOf(8),
                                                                                               Integer.valueOf(247),
                                                                                               Integer.valueOf(14),
                                                                                               Integer.valueOf(8949),
                                                                                               Integer.valueOf(8955)
                                                                                             );
                                                                                   }})
                                                                                 );
                                                                      }}),
                                                                       new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                         return 
                                                                             new silver.compiler.definition.core.TColon_t(
                                                                                   new common.StringCatter(":"),
                                                                                   new silver.core.Ploc(
                                                                                         new common.StringCatter("Rewriting.sv"),
                                                                                         Integer.valueOf(247),
                                                                                         Integer.valueOf(14),
                                                                                         Integer.valueOf(247),
                                                                                         Integer.valueOf(15),
                                                                                         Integer.valueOf(8955),
                                                                                         Integer.valueOf(8956)
                                                                                       )
                                                                                 );
                                                                       }}),
                                                                       new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                         return 
                                                                             new silver.compiler.definition.core.PqNameCons(
                                                                                   new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                     return 
                                                                                         new silver.compiler.definition.core.PnameIdLower(
                                                                                               new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                 return 
                                                                                                     new silver.compiler.definition.core.TIdLower_t(
                                                                                                           new common.StringCatter("rewrite"),
                                                                                                           new silver.core.Ploc(
                                                                                                                 new common.StringCatter("Rewriting.sv"),
                                                                                                                 Integer.valueOf(247),
                                                                                                                 Integer.valueOf(15),
                                                                                                                 Integer.valueOf(247),
                                                                                                                 Integer.valueOf(22),
                                                                                                                 Integer.valueOf(8956),
                                                                                                                 Integer.valueOf(8963)
                                                                                                               )
                                                                                                         );
                                                                                               }}),
                                                                                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                  return 
                                                                                                      new silver.core.Ploc(
                                                                                                            new common.StringCatter("Rewriting.sv"),
                                                                                                            Integer.valueOf(247),
                                                                                                            Integer.valueOf(15),
                                                                                                            Integer.valueOf(247),
                                                                                                            Integer.valueOf(22),
                                                                                                            Integer.valueOf(8956),
                                                                                                            Integer.valueOf(8963)
                                                                                                          );
                                                                                                }})
                                                                                              );
                                                                                   }}),
                                                                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                      return 
                                                                                          new silver.compiler.definition.core.TColon_t(
                                                                                                new common.StringCatter(":"),
                                                                                                new silver.core.Ploc(
                                                                                                      new common.StringCatter("Rewriting.sv"),
                                                                                                      Integer.valueOf(247),
                                                                                                      Integer.valueOf(22),
                                                                                                      Integer.valueOf(247),
                                                                                                      Integer.valueOf(23),
                                                                                                      Integer.valueOf(8963),
                                                                                                      Integer.valueOf(8964)
                                                                                                    )
                                                                                              );
                                                                                    }}),
                                                                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                      return 
                                                                                          new silver.compiler.definition.core.PqNameId(
                                                                                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                  return 
                                                                                                      new silver.compiler.definition.core.PnameIdLower(
                                                                                                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                              return 
                                                                                                                  new silver.compiler.definition.core.TIdLower_t(
                                                                                                                        new common.StringCatter("anyASTExpr"),
                                                                                                                        new silver.core.Ploc(
                                                                                                                              new common.StringCatter("Rewriting.sv"),
                                                                                                                              Integer.valueOf(247),
                                                                                                                              Integer.valueOf(23),
                                                                                                                              Integer.valueOf(247),
                                                                                                                              Integer.valueOf(33),
                                                                                                                              Integer.valueOf(8964),
                                                                                                                              Integer.valueOf(8974)
                                                                                                                            )
                                                                                                                      );
                                                                                                            }}),
                                                                                                             new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                               return 
                                                                                                                   new silver.core.Ploc(
                                                                                                                         new common.StringCatter("Rewriting.sv"),
                                                                                                                         Integer.valueOf(247),
                                                                                                                         Integer.valueOf(23),
                                                                                                                         Integer.valueOf(247),
                                                                                                                         Integer.valueOf(33),
                                                                                                                         Integer.valueOf(8964),
                                                                                                                         Integer.valueOf(8974)
                                                                                                                       );
                                                                                                             }})
                                                                                                           );
                                                                                                }}),
                                                                                                 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                   return 
                                                                                                       new silver.core.Ploc(
                                                                                                             new common.StringCatter("Rewriting.sv"),
                                                                                                             Integer.valueOf(247),
                                                                                                             Integer.valueOf(23),
                                                                                                             Integer.valueOf(247),
                                                                                                             Integer.valueOf(33),
                                                                                                             Integer.valueOf(8964),
                                                                                                             Integer.valueOf(8974)
                                                                                                           );
                                                                                                 }})
                                                                                               );
                                                                                    }}),
                                                                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                      return 
                                                                                          new silver.core.Ploc(
                                                                                                new common.StringCatter("Rewriting.sv"),
                                                                                                Integer.valueOf(247),
                                                                                                Integer.valueOf(15),
                                                                                                Integer.valueOf(247),
                                                                                                Integer.valueOf(33),
                                                                                                Integer.valueOf(8956),
                                                                                                Integer.valueOf(8974)
                                                                                              );
                                                                                    }})
                                                                                  );
                                                                       }}),
                                                                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                          return 
                                                                              new silver.core.Ploc(
                                                                                    new common.StringCatter("Rewriting.sv"),
                                                                                    Integer.valueOf(247),
                                                                                    Integer.valueOf(8),
                                                                                    Integer.valueOf(247),
                                                                                    Integer.valueOf(33),
                                                                                    Integer.valueOf(8949),
                                                                                    Integer.valueOf(8974)
                                                                                  );
                                                                        }})
                                                                      );
                                                          }}),
                                                           new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                             return 
                                                                 new silver.core.Ploc(
                                                                       new common.StringCatter("Rewriting.sv"),
                                                                       Integer.valueOf(247),
                                                                       Integer.valueOf(8),
                                                                       Integer.valueOf(247),
                                                                       Integer.valueOf(33),
                                                                       Integer.valueOf(8949),
                                                                       Integer.valueOf(8974)
                                                                     );
                                                           }})
                                                         );
                                              }}),
                                               new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                 // Opening parenthesis of the application's argument
                                                 // list.
                                                 return 
                                                     new silver.compiler.definition.core.TLParen_t(
                                                           new common.StringCatter("("),
                                                           new silver.core.Ploc(
                                                                 new common.StringCatter("Rewriting.sv"),
                                                                 Integer.valueOf(247),
                                                                 Integer.valueOf(33),
                                                                 Integer.valueOf(247),
                                                                 Integer.valueOf(34),
                                                                 Integer.valueOf(8974),
                                                                 Integer.valueOf(8975)
                                                               )
                                                         );
                                               }}),
                                                new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                  return 
                                                      new silver.compiler.definition.core.PoneAppExprs(
                                                            new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                              return 
                                                                  new silver.compiler.definition.core.PpresentAppExpr(
                                                                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                          return 
                                                                              new silver.compiler.modification.lambda_fn.Plambda_c(
                                                                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                      return 
                                                                                          new silver.compiler.modification.lambda_fn.TLambda_kwd(
                                                                                                new common.StringCatter("\\"),
                                                                                                new silver.core.Ploc(
                                                                                                      new common.StringCatter("Rewriting.sv"),
                                                                                                      Integer.valueOf(248),
                                                                                                      Integer.valueOf(10),
                                                                                                      Integer.valueOf(248),
                                                                                                      Integer.valueOf(11),
                                                                                                      Integer.valueOf(8986),
                                                                                                      Integer.valueOf(8987)
                                                                                                    )
                                                                                              );
                                                                                    }}),
                                                                                     new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                       return 
                                                                                           new silver.compiler.definition.core.PproductionRHSCons(
                                                                                                 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                   return 
                                                                                                       new silver.compiler.definition.core.PproductionRHSElemType(
                                                                                                             new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                               return 
                                                                                                                   new silver.compiler.definition.type.syntax.PtyperepTypeExpr(
                                                                                                                         Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_239_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr /* local attribute finalRuleType{silver:compiler:extension:rewriting:ruleExpr} */)),
                                                                                                                         Init.global_builtin
                                                                                                                       );
                                                                                                             }}),
                                                                                                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                return 
                                                                                                                    new silver.core.Ploc(
                                                                                                                          new common.StringCatter("Rewriting.sv"),
                                                                                                                          Integer.valueOf(248),
                                                                                                                          Integer.valueOf(12),
                                                                                                                          Integer.valueOf(248),
                                                                                                                          Integer.valueOf(71),
                                                                                                                          Integer.valueOf(8988),
                                                                                                                          Integer.valueOf(9047)
                                                                                                                        );
                                                                                                              }})
                                                                                                            );
                                                                                                }}),
                                                                                                 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                   return 
                                                                                                       new silver.compiler.definition.core.PproductionRHSNil(
                                                                                                             new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                               return 
                                                                                                                   new silver.core.Ploc(
                                                                                                                         new common.StringCatter("Rewriting.sv"),
                                                                                                                         Integer.valueOf(248),
                                                                                                                         Integer.valueOf(71),
                                                                                                                         Integer.valueOf(248),
                                                                                                                         Integer.valueOf(71),
                                                                                                                         Integer.valueOf(9047),
                                                                                                                         Integer.valueOf(9047)
                                                                                                                       );
                                                                                                             }})
                                                                                                           );
                                                                                                }}),
                                                                                                 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                   return 
                                                                                                       new silver.core.Ploc(
                                                                                                             new common.StringCatter("Rewriting.sv"),
                                                                                                             Integer.valueOf(248),
                                                                                                             Integer.valueOf(12),
                                                                                                             Integer.valueOf(248),
                                                                                                             Integer.valueOf(71),
                                                                                                             Integer.valueOf(8988),
                                                                                                             Integer.valueOf(9047)
                                                                                                           );
                                                                                                 }})
                                                                                               );
                                                                                     }}),
                                                                                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                        return 
                                                                                            new silver.compiler.modification.lambda_fn.TArrow_t(
                                                                                                  new common.StringCatter("->"),
                                                                                                  new silver.core.Ploc(
                                                                                                        new common.StringCatter("Rewriting.sv"),
                                                                                                        Integer.valueOf(248),
                                                                                                        Integer.valueOf(72),
                                                                                                        Integer.valueOf(248),
                                                                                                        Integer.valueOf(74),
                                                                                                        Integer.valueOf(9048),
                                                                                                        Integer.valueOf(9050)
                                                                                                      )
                                                                                                );
                                                                                      }}),
                                                                                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                        return 
                                                                                            new silver.compiler.definition.core.PapplicationEmpty(
                                                                                                  new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                    return 
                                                                                                        new silver.compiler.definition.core.PbaseExpr(
                                                                                                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                return 
                                                                                                                    new silver.compiler.definition.core.PqNameId(
                                                                                                                          new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                            return 
                                                                                                                                new silver.compiler.definition.core.PnameIdLower(
                                                                                                                                      new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                                        return 
                                                                                                                                            new silver.compiler.definition.core.TIdLower_t(
                                                                                                                                                  new common.StringCatter("unit"),
                                                                                                                                                  new silver.core.Ploc(
                                                                                                                                                        new common.StringCatter("Rewriting.sv"),
                                                                                                                                                        Integer.valueOf(248),
                                                                                                                                                        Integer.valueOf(75),
                                                                                                                                                        Integer.valueOf(248),
                                                                                                                                                        Integer.valueOf(79),
                                                                                                                                                        Integer.valueOf(9051),
                                                                                                                                                        Integer.valueOf(9055)
                                                                                                                                                      )
                                                                                                                                                );
                                                                                                                                      }}),
                                                                                                                                       new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                                         return 
                                                                                                                                             new silver.core.Ploc(
                                                                                                                                                   new common.StringCatter("Rewriting.sv"),
                                                                                                                                                   Integer.valueOf(248),
                                                                                                                                                   Integer.valueOf(75),
                                                                                                                                                   Integer.valueOf(248),
                                                                                                                                                   Integer.valueOf(79),
                                                                                                                                                   Integer.valueOf(9051),
                                                                                                                                                   Integer.valueOf(9055)
                                                                                                                                                 );
                                                                                                                                       }})
                                                                                                                                     );
                                                                                                                          }}),
                                                                                                                           new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                             return 
                                                                                                                                 new silver.core.Ploc(
                                                                                                                                       new common.StringCatter("Rewriting.sv"),
                                                                                                                                       Integer.valueOf(248),
                                                                                                                                       Integer.valueOf(75),
                                                                                                                                       Integer.valueOf(248),
                                                                                                                                       Integer.valueOf(79),
                                                                                                                                       Integer.valueOf(9051),
                                                                                                                                       Integer.valueOf(9055)
                                                                                                                                     );
                                                                                                                           }})
                                                                                                                         );
                                                                                                              }}),
                                                                                                               new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                                 return 
                                                                                                                     new silver.core.Ploc(
                                                                                                                           new common.StringCatter("Rewriting.sv"),
                                                                                                                           Integer.valueOf(248),
                                                                                                                           Integer.valueOf(75),
                                                                                                                           Integer.valueOf(248),
                                                                                                                           Integer.valueOf(79),
                                                                                                                           Integer.valueOf(9051),
                                                                                                                           Integer.valueOf(9055)
                                                                                                                         );
                                                                                                               }})
                                                                                                             );
                                                                                                  }}),
                                                                                                   new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                     return 
                                                                                                         new silver.compiler.definition.core.TLParen_t(
                                                                                                               new common.StringCatter("("),
                                                                                                               new silver.core.Ploc(
                                                                                                                     new common.StringCatter("Rewriting.sv"),
                                                                                                                     Integer.valueOf(248),
                                                                                                                     Integer.valueOf(79),
                                                                                                                     Integer.valueOf(248),
                                                                                                                     Integer.valueOf(80),
                                                                                                                     Integer.valueOf(9055),
                                                                                                                     Integer.valueOf(9056)
                                                                                                                   )
                                                                                                             );
                                                                                                   }}),
                                                                                                    new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                      return 
                                                                                                          new silver.compiler.definition.core.TRParen_t(
                                                                                                                new common.StringCatter(")"),
                                                                                                                new silver.core.Ploc(
                                                                                                                      new common.StringCatter("Rewriting.sv"),
                                                                                                                      Integer.valueOf(248),
                                                                                                                      Integer.valueOf(80),
                                                                                                                      Integer.valueOf(248),
                                                                                                                      Integer.valueOf(81),
                                                                                                                      Integer.valueOf(9056),
                                                                                                                      Integer.valueOf(9057)
                                                                                                                    )
                                                                                                              );
                                                                                                    }}),
                                                                                                     new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                                       return 
                                                                                                           new silver.core.Ploc(
                                                                                                                 new common.StringCatter("Rewriting.sv"),
                                                                                                                 Integer.valueOf(248),
                                                                                                                 Integer.valueOf(75),
                                                                                                                 Integer.valueOf(248),
                                                                                                                 Integer.valueOf(81),
                                                                                                                 Integer.valueOf(9051),
                                                                                                                 Integer.valueOf(9057)
                                                                                                               );
                                                                                                     }})
                                                                                                   );
                                                                                        }}),
                                                                                         new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                           return 
                                                                                               new silver.core.Ploc(
                                                                                                     new common.StringCatter("Rewriting.sv"),
                                                                                                     Integer.valueOf(248),
                                                                                                     Integer.valueOf(10),
                                                                                                     Integer.valueOf(248),
                                                                                                     Integer.valueOf(81),
                                                                                                     Integer.valueOf(8986),
                                                                                                     Integer.valueOf(9057)
                                                                                                   );
                                                                                         }})
                                                                                       );
                                                                             }}),
                                                                              new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                                return 
                                                                                    new silver.core.Ploc(
                                                                                          new common.StringCatter("Rewriting.sv"),
                                                                                          Integer.valueOf(248),
                                                                                          Integer.valueOf(10),
                                                                                          Integer.valueOf(248),
                                                                                          Integer.valueOf(81),
                                                                                          Integer.valueOf(8986),
                                                                                          Integer.valueOf(9057)
                                                                                        );
                                                                              }})
                                                                            );
                                                                  }}),
                                                                   new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                     return 
                                                                         new silver.core.Ploc(
                                                                               new common.StringCatter("Rewriting.sv"),
                                                                               Integer.valueOf(248),
                                                                               Integer.valueOf(10),
                                                                               Integer.valueOf(248),
                                                                               Integer.valueOf(81),
                                                                               Integer.valueOf(8986),
                                                                               Integer.valueOf(9057)
                                                                             );
                                                                   }})
                                                                 );
                                                       }}),
                                                        new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                          return 
                                                              new silver.compiler.definition.core.TRParen_t(
                                                                    new common.StringCatter(")"),
                                                                    new silver.core.Ploc(
                                                                          new common.StringCatter("Rewriting.sv"),
                                                                          Integer.valueOf(248),
                                                                          Integer.valueOf(81),
                                                                          Integer.valueOf(248),
                                                                          Integer.valueOf(82),
                                                                          Integer.valueOf(9057),
                                                                          Integer.valueOf(9058)
                                                                        )
                                                                  );
                                                        }}),
                                                         new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                           return 
                                                               new silver.core.Ploc(
                                                                     new common.StringCatter("Rewriting.sv"),
                                                                     Integer.valueOf(247),
                                                                     Integer.valueOf(8),
                                                                     Integer.valueOf(248),
                                                                     Integer.valueOf(82),
                                                                     Integer.valueOf(8949),
                                                                     Integer.valueOf(9058)
                                                                   );
                                                         }})
                                                       );
                                  }})
                                );
                      }}));
            }}),
             context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList /* transform */)) : 
            context.childDecorated(5). /* ml */
            synthesized(Init.silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList /* transform */);
      }
    };
    // Local fwrd: this node's location and the reflected value of an undecorated copy of transform
    // are given to translate. evalForward decorates this local and undecorates the result as the
    // forward tree.
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_252_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr /* local attribute fwrd{silver:compiler:extension:rewriting:ruleExpr} */] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
        return
            silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              // The location is read from an undecorated copy of this node, as for the import
              // error.
              return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
            }}),
                                                                   new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                     return 
                                                                         silver.reflect.util.Preflect.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                                                                           // new makes an undecorated copy of the decorated
                                                                           // transform local before reflect is applied.
                                                                           return 
                                                                               common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_243_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation transform{silver:compiler:extension:rewriting:ruleExpr} */)));
                                                                         }}));
                                                                   }}));
      }
    };
    
    //default local inherited equations
    localInheritedAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr /* local equation checkExpr{silver:compiler:extension:rewriting:ruleExpr} */][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr /* silver:compiler:analysis:typechecking:core:downSubst{silver:compiler:definition:core:Expr} */] = downSubst;
  }
  /**
   * Reflection support: rebuilds a PruleExpr from ASTs with type checks, or from plain arrays
   * without them, and answers fixed facts about the production.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PruleExpr> {
    /**
     * Checks, in order: the requested result type unifies with Expr, there are exactly seven child
     * ASTs, and the annotation names equal ["silver:core:location"]. It then reifies each child
     * against its expected type, stopping at the first failure.
     */
    public PruleExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise a shorter annotationASTs array
      // would fail later at the index read.
      assert(annotationNames.length == annotationASTs.length);
      
      // Position of the location annotation in annotationASTs; it is the only annotation.
      final int ia_silver_core_location = 0;
      
      final common.TypeRep givenType =  (new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
      // Unify may bind type variables in resultType, so a request for a variable type succeeds and
      // binds it to Expr.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:ruleExpr AST.");
      }
      // Rejects any count other than seven, before any child is reified.
      if (childASTs.length != 7) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
          (new common.StringCatter("silver:core:location")).toString()
          };
      // Arrays.equals compares order and length, so a missing location or any extra annotation is
      // rejected. With no annotations the message reports "none".
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:ruleExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Declared null outside the try blocks so they stay in scope for the constructor call at the
      // end.
      Object c__rule = null;
      Object c__on = null;
      Object c__ty = null;
      Object c__of = null;
      Object c__optVbar = null;
      Object c__ml = null;
      Object c__end = null;
      
      try {
        // Child 0 is reified against the rule token type; failures name child "_G_6" with position
        // 0 of 7.
        c__rule = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t")), childASTs[0]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_6", 7, 0, se);
      }
      try {
        // Child 1 against the on keyword type, reported as "_G_5" at position 1.
        c__on = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), childASTs[1]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_5", 7, 1, se);
      }
      try {
        // Child 2 must reify as a TypeExpr; failures name "ty".
        c__ty = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), childASTs[2]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ty", 7, 2, se);
      }
      try {
        // Child 3 against the of keyword type, reported as "_G_3".
        c__of = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), childASTs[3]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_3", 7, 3, se);
      }
      try {
        // Child 4 against the optional bar type, reported as "_G_2".
        c__optVbar = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), childASTs[4]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_2", 7, 4, se);
      }
      try {
        // Child 5 must reify as an MRuleList; failures name "ml".
        c__ml = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), childASTs[5]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "ml", 7, 5, se);
      }
      try {
        // Child 6 against the end keyword type, reported as "_G_0".
        c__end = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), childASTs[6]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "_G_0", 7, 6, se);
      }
      
      Object a__silver_core_location = null;
      
      try {
        // The location annotation is reified as a silver:core:Location from position 0.
        a__silver_core_location = common.Reflection.reify(rules, (new common.BaseTypeRep("silver:core:Location")), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:ruleExpr", "silver:core:location", se);
      }
      
      // All parts are built eagerly here and handed to the constructor with a null origin context.
      return
          new PruleExpr(c__rule, c__on, c__ty, c__of, c__optVbar, c__ml, c__end, a__silver_core_location);
    }
    /**
     * Reads children 0 through 6 and annotation 0 positionally without type or length checks; a
     * shorter array throws ArrayIndexOutOfBoundsException and extra elements are ignored.
     */
    public PruleExpr constructDirect(final Object[] children, final Object[] annotations) {
      int ic = 0;
      final Object c__rule = children[ic];
      ic++;
      final Object c__on = children[ic];
      ic++;
      final Object c__ty = children[ic];
      ic++;
      final Object c__of = children[ic];
      ic++;
      final Object c__optVbar = children[ic];
      ic++;
      final Object c__ml = children[ic];
      ic++;
      final Object c__end = children[ic];
      ic++;
      // The counter is reset so the annotations array is read from index 0.
      ic = 0;
      final Object a__silver_core_location = annotations[ic];
      ic++;
      return
          new PruleExpr(c__rule, c__on, c__ty, c__of, c__optVbar, c__ml, c__end, a__silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:rewriting:ruleExpr";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    /**
     * Signature text shown for this production.
     */
    public String getTypeUnparse() {
      return "top::Expr ::= 'rule' 'on' ty::TypeExpr 'of' Opt_Vbar_t ml::MRuleList 'end' ";
    }
    /**
     * Seven children and one annotation, matching reify's checks.
     */
    public int getChildCount() {
      return 7;
    }
    public int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return PruleExpr.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PruleExpr.childInheritedAttributes;
    }
    
  }
  /**
   * Returns the single shared Prodleton instance.
   */
  public common.RTTIManager.Prodleton<PruleExpr> getProdleton() {
    return prodleton;
  }
  /**
   * One instance per class, shared by every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PruleExpr> prodleton = new Prodleton();
  /**
   * Shared factory for building the node from child and annotation arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NExpr> {
    /**
     * Passes children 0 to 6 and annotation 0 straight to the eight-argument constructor, with no
     * type checks.
     */
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PruleExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * Curried function type: a seven-argument function with the named annotation "location",
     * applied in turn to the seven child types and then Location, giving Expr.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.AppTypeRep (
          new common.FunctionTypeRep (
          7,
          new String[]{"location"}
          ),
          new common.BaseTypeRep("silver:compiler:extension:rewriting:Rule_t")
          ),
          new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")
          ),
          new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")
          ),
          new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")
          ),
          new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")
          ),
          new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")
          ),
          new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")
          ),
          new common.BaseTypeRep("silver:core:Location")
          ),
          new common.BaseTypeRep("silver:compiler:definition:core:Expr")
          );
    }
    /**
     * Prints the production's full name.
     */
    public final String toString() {
      return "silver:compiler:extension:rewriting:ruleExpr";
    }
  }
}
