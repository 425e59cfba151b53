/*
 * Splits a list of expressions into two lists: bindings for expressions whose monadic type matches
 * an expected monad, and the remaining expressions. Each expression is paired by position with an
 * entry of a type list. The static invoke builds a node from its fifteen children, decorates it,
 * and runs a cascade of lazy pattern matches. An empty expression list yields two empty lists. An
 * empty type list yields no bindings and the whole expression list. Two non-empty lists decorate
 * the head expression with the environment, substitution and monad children, then read its
 * mtyperep. A matching head adds a binding of its type, the expression and a local name, plus a
 * reference to that name; any other head is kept as is, and both outcomes extend the pair held in
 * the local subcall attribute.
 */
package silver.compiler.extension.implicit_monads;

/**
 * Function node for monadicMatchTypesNames: each instance holds the fifteen arguments of one call
 * as possibly unevaluated children, and its decorated form is the context in which every lazy
 * expression in invoke reads children and locals.
 */
public final class PmonadicMatchTypesNames extends common.FunctionNode {
  
	/**
	 * Positions of the arguments among the node's children. They must agree with the constructor
	 * order, both switches below, the Factory's array indexes and the parameter order in getType,
	 * because the body reaches children only through these constants.
	 */
	public static final int i_elst = 0;
	public static final int i_tylst = 1;
	public static final int i_env = 2;
	public static final int i_sub = 3;
	public static final int i_f = 4;
	public static final int i_gn = 5;
	public static final int i_cg = 6;
	public static final int i_c = 7;
	public static final int i_fe = 8;
	public static final int i_names = 9;
	public static final int i_loc = 10;
	public static final int i_index = 11;
	public static final int i_em = 12;
	public static final int i_iR = 13;
	public static final int i_oR = 14;
  /**
   * Local attribute count taken from the grammar's Init class. It sizes the four local arrays
   * below and is what getNumberOfLocalAttrs reports, so the newName and subcall local indexes used
   * in the body must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames;
  /**
   * Names of local attributes indexed by local slot, read by getNameOfLocalAttr; this class
   * allocates the array but writes no entries.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One inherited-attribute table per child, fifteen in all. Only the slots for sub, f, fe, loc
   * and em are allocated in the static block, which are exactly the children the body reaches
   * through childDecorated; every other entry stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[15][];
  /**
   * Lazy definitions for local attributes by slot, returned as is by getLocal.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1, in the same child order as the i_ constants.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Shared factory instance, assigned in the static block once the child tables exist.
   */
  public static final common.NodeFactory<silver.core.NPair> factory;
  
  static {
    // Each table is sized by the child nonterminal's own inherited-attribute count, so attribute
    // indexes of that nonterminal can be stored directly as positions.
    childInheritedAttributes[i_sub] = new common.Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
    childInheritedAttributes[i_f] = new common.Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
    childInheritedAttributes[i_fe] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childInheritedAttributes[i_loc] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
    childInheritedAttributes[i_em] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    factory = new Factory();
  }
  
  /**
   * Each child field starts as the argument exactly as passed, possibly a thunk, and is replaced
   * by the forced value the first time its getter runs.
   */
  private Object child_elst;
  private Object child_tylst;
  private Object child_env;
  private Object child_sub;
  private Object child_f;
  private Object child_gn;
  private Object child_cg;
  private Object child_c;
  private Object child_fe;
  private Object child_names;
  private Object child_loc;
  private Object child_index;
  private Object child_em;
  private Object child_iR;
  private Object child_oR;
  
  /**
   * Stores the arguments without forcing them, so no child is evaluated until the body or a getter
   * demands it.
   */
  public PmonadicMatchTypesNames(final Object c_elst, final Object c_tylst, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_names, final Object c_loc, final Object c_index, final Object c_em, final Object c_iR, final Object c_oR) {
    super();
    this.child_elst = c_elst;
    this.child_tylst = c_tylst;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_f = c_f;
    this.child_gn = c_gn;
    this.child_cg = c_cg;
    this.child_c = c_c;
    this.child_fe = c_fe;
    this.child_names = c_names;
    this.child_loc = c_loc;
    this.child_index = c_index;
    this.child_em = c_em;
    this.child_iR = c_iR;
    this.child_oR = c_oR;
  
  }
  /**
   * Forces the stored value with Util.demand, casts it to the declared type and writes it back, so
   * later calls and getChildLazy see the evaluated value instead of the original thunk; every
   * child getter follows this pattern.
   */
  public final common.ConsCell getChild_elst() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(child_elst);
    child_elst = result;
    return result;
  }
  
  public final common.ConsCell getChild_tylst() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(child_tylst);
    child_tylst = result;
    return result;
  }
  
  public final common.DecoratedNode getChild_env() {
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_env);
    child_env = result;
    return result;
  }
  
  public final silver.compiler.definition.type.NSubstitution getChild_sub() {
    silver.compiler.definition.type.NSubstitution result = (silver.compiler.definition.type.NSubstitution) common.Util.demand(child_sub);
    child_sub = result;
    return result;
  }
  
  public final silver.compiler.definition.core.NBlockContext getChild_f() {
    silver.compiler.definition.core.NBlockContext result = (silver.compiler.definition.core.NBlockContext) common.Util.demand(child_f);
    child_f = result;
    return result;
  }
  
  public final common.StringCatter getChild_gn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(child_gn);
    child_gn = result;
    return result;
  }
  
  public final java.util.TreeMap<Object, common.ConsCell> getChild_cg() {
    java.util.TreeMap<Object, common.ConsCell> result = (java.util.TreeMap<Object, common.ConsCell>) common.Util.demand(child_cg);
    child_cg = result;
    return result;
  }
  
  public final common.DecoratedNode getChild_c() {
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_c);
    child_c = result;
    return result;
  }
  
  public final silver.compiler.definition.flow.env.NFlowEnv getChild_fe() {
    silver.compiler.definition.flow.env.NFlowEnv result = (silver.compiler.definition.flow.env.NFlowEnv) common.Util.demand(child_fe);
    child_fe = result;
    return result;
  }
  
  public final common.ConsCell getChild_names() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(child_names);
    child_names = result;
    return result;
  }
  
  public final silver.core.NLocation getChild_loc() {
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_loc);
    child_loc = result;
    return result;
  }
  
  public final java.lang.Integer getChild_index() {
    java.lang.Integer result = (java.lang.Integer) common.Util.demand(child_index);
    child_index = result;
    return result;
  }
  
  public final silver.compiler.definition.type.NType getChild_em() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_em);
    child_em = result;
    return result;
  }
  
  /**
   * The boxed flag is only forwarded by the body as the isRoot inherited attribute of the
   * decorated head expression.
   */
  public final java.lang.Boolean getChild_iR() {
    java.lang.Boolean result = (java.lang.Boolean) common.Util.demand(child_iR);
    child_iR = result;
    return result;
  }
  
  /**
   * Holds the list the body forwards as the originRules inherited attribute of the decorated head
   * expression.
   */
  public final common.ConsCell getChild_oR() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(child_oR);
    child_oR = result;
    return result;
  }
  
  /**
   * Forces and caches a child by position through its typed getter; any index outside 0 to 14
   * yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_elst();
      case 1: return getChild_tylst();
      case 2: return getChild_env();
      case 3: return getChild_sub();
      case 4: return getChild_f();
      case 5: return getChild_gn();
      case 6: return getChild_cg();
      case 7: return getChild_c();
      case 8: return getChild_fe();
      case 9: return getChild_names();
      case 10: return getChild_loc();
      case 11: return getChild_index();
      case 12: return getChild_em();
      case 13: return getChild_iR();
      case 14: return getChild_oR();
      default: return null;
    }
  }
  
  /**
   * Returns a child exactly as currently stored: a thunk until its getter has run, the forced
   * value afterwards. Out-of-range indexes give null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_elst;
      case 1: return child_tylst;
      case 2: return child_env;
      case 3: return child_sub;
      case 4: return child_f;
      case 5: return child_gn;
      case 6: return child_cg;
      case 7: return child_c;
      case 8: return child_fe;
      case 9: return child_names;
      case 10: return child_loc;
      case 11: return child_index;
      case 12: return child_em;
      case 13: return child_iR;
      case 14: return child_oR;
      default: return null;
    }
  }
  
  /**
   * Must match the fifteen i_ constants and the length of childInheritedAttributes and
   * childInhContextTypeVars.
   */
  @Override
  public final int getNumberOfChildren() {
    return 15;
  }

  /**
   * Indexes the static arrays directly, so a key at or above num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Gives null for children whose table was left unallocated, which is all but sub, f, fe, loc and
   * em.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override 
  public String getName() {
    // The same qualified name appears in the TraceException message and in Factory.toString.
    return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames";
  }

  
  /**
   * Decorates a fresh node for these arguments, then evaluates the chain of nested thunks at once.
   * The returned Pair is therefore chosen now, while its two components remain thunks evaluated
   * later.
   */
  public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object c_elst, final Object c_tylst, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_names, final Object c_loc, final Object c_index, final Object c_em, final Object c_iR, final Object c_oR) {
    // Only failures raised while choosing the case are wrapped here; the thunks inside the
    // returned pair run later, outside this try.
    try {
    // This decorated node is the context every Lazy and thunk below uses to read children and the
    // newName and subcall locals.
    final common.DecoratedNode context = new PmonadicMatchTypesNames(c_elst, c_tylst, c_env, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_names, c_loc, c_index, c_em, c_iR, c_oR).decorate(originCtx);
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // The first scrutinee is the expression list elst; the second, matchExpr1, is the type list
    // tylst.
    common.Thunk<common.ConsCell> matchExpr0 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return (common.ConsCell) context.childAsIs(0);
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    common.Thunk<common.ConsCell> matchExpr1 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return (common.ConsCell) context.childAsIs(1);
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // Fallback used when elst is not empty. It tries the remaining cases in order: an empty tylst,
    // then two non-empty lists, and finally the error.
    common.Thunk<silver.core.NPair> matchFail0 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // Fallback used when tylst is not empty; it handles the case where both lists have a head.
    common.Thunk<silver.core.NPair> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // Last fallback of the cascade: produces the result of silver.core.Perror with a fixed
    // pattern-match-failure message.
    common.Thunk<silver.core.NPair> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) common.Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:177:9\n")));
  }
});
    
    // First cons pattern, applied to elst: binds e to the head expression and etl to the rest. An
    // empty elst falls through to matchFail2.
    return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
	public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
    common.ConsCell scrutinee = scrutineeIter;
    // Check to see if we have more elements to pattern match
    if (!scrutineeIter.nil()) {
      // Head and tail are separate thunks over the same scrutinee, so neither is read until
      // something uses it.
      common.Thunk<silver.compiler.definition.core.NExpr> e = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
	public final silver.compiler.definition.core.NExpr eval() {
    return (silver.compiler.definition.core.NExpr) scrutinee.head();
  }
});
      
      common.Thunk<common.ConsCell> etl = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return scrutinee.tail();
  }
});
      
      // Have more, let's move onto the next stage
      return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // matchFail3 to matchFail6 each delegate one step back, so a failure anywhere in the nested
    // patterns ends at matchFail2.
    common.Thunk<silver.core.NPair> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail2.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    common.Thunk<silver.core.NPair> matchFail4 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail3.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    common.Thunk<silver.core.NPair> matchFail5 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail4.eval();
  }
});
    
    // Second cons pattern, applied to tylst: binds t to the head type and ttl to the rest. An
    // empty tylst goes through matchFail5 back to the error.
    return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
	public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
    common.ConsCell scrutinee = scrutineeIter;
    // Check to see if we have more elements to pattern match
    if (!scrutineeIter.nil()) {
      common.Thunk<silver.compiler.definition.type.NType> t = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
	public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) scrutinee.head();
  }
});
      
      common.Thunk<common.ConsCell> ttl = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return scrutinee.tail();
  }
});
      
      // Have more, let's move onto the next stage
      return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    common.Thunk<silver.core.NPair> matchFail6 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail5.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail6.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return (common.ConsCell) ttl.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
	public final silver.compiler.definition.type.NType eval() {
    return (silver.compiler.definition.type.NType) t.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
	public final common.ConsCell eval() {
    return (common.ConsCell) etl.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // Alias for the head expression. The undecorated value is what lands in the result, while a
    // decorated copy supplies its type.
    common.Thunk<silver.compiler.definition.core.NExpr> expr = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
	public final silver.compiler.definition.core.NExpr eval() {
    return (silver.compiler.definition.core.NExpr) e.eval();
  }
});
    
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    // Decorates expr under this node and reads its mtyperep synthesized attribute. The resulting
    // thunk is passed to isMonad and monadsMatch and placed in the binding.
    common.Thunk<silver.compiler.definition.type.NType> exprType = new common.Thunk(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
	public final silver.compiler.definition.type.NType eval() {
    // The twelve attribute indexes pair by position with the twelve Lazy values that follow: env,
    // mDownSubst, frame, grammarName, downSubst, finalSubst, compiledGrammars, config, flowEnv,
    // expectedMonad, isRoot, originRules. Reordering one array without the other hands an
    // attribute the wrong value.
    return (silver.compiler.definition.type.NType) ((silver.compiler.definition.core.NExpr) expr.eval()).decorate(context, common.Util.populateInh(silver.compiler.definition.core.NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr}, new common.Lazy[] {new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Each Lazy reads a child of the function node when its attribute is demanded; env is
        // handed over still decorated.
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_env);
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The substitution child is undecorated first, and this same substitution feeds
        // mDownSubst, downSubst and finalSubst.
        return (silver.compiler.definition.type.NSubstitution) context.childDecorated(i_sub).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // frame receives the block context f, undecorated.
        return (silver.compiler.definition.core.NBlockContext) context.childDecorated(i_f).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // grammarName, compiledGrammars and config are forwarded unchanged from gn, cg and c.
        return context.childAsIs(i_gn);
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (silver.compiler.definition.type.NSubstitution) context.childDecorated(i_sub).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (silver.compiler.definition.type.NSubstitution) context.childDecorated(i_sub).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_cg);
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_c);
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // flowEnv receives fe, undecorated.
        return (silver.compiler.definition.flow.env.NFlowEnv) context.childDecorated(i_fe).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // expectedMonad receives em, the same type the match test below compares the head's type
        // against.
        return (silver.compiler.definition.type.NType) context.childDecorated(i_em).undecorate();
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // isRoot and originRules forward iR and oR as given.
        return context.childAsIs(i_iR);
      }
    },new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_oR);
      }
    }})).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
  }
});
    
    // The head becomes a binding only if its type is a monad in env and the first component of
    // monadsMatch against em under sub is true. The && short-circuits, so monadsMatch is not
    // invoked when isMonad returns false.
    return silver.compiler.extension.implicit_monads.PisMonad.invoke(originCtx, exprType, context.childAsIsLazy(i_env)).booleanValue() && 
    	(boolean)(boolean) common.Util.<Boolean>uncheckedCast(silver.core.Pfst.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    return silver.compiler.extension.implicit_monads.PmonadsMatch.invoke(originCtx, exprType, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_em)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sub)));
  }
}))) ? new silver.core.Ppair(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	// Matching head: the first list gains one binding, placed ahead of the subcall's first list.
	public final Object eval() {
    return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    // The binding is (exprType, (expr, newName)), using the undecorated expression and the local
    // newName.
    return new silver.core.Ppair(exprType, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    return new silver.core.Ppair(expr, context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_174_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    // The remaining bindings are the fst of the decorated local subcall pair.
    return context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	// The second list gains a reference to newName in place of the expression. For example, if
	// subcall gives (B, R) and the head has type T, the result is ((T, (e, newName)) :: B,
	// reference :: R).
	public final Object eval() {
    return silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    return new silver.compiler.definition.core.PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    // The name and the base expression both take the undecorated loc child as their location.
    return silver.compiler.definition.core.PqName.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_174_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames));
  }
}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    return context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
  }
}));
  }
})) : new silver.core.Ppair(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	// Non-matching head: no binding is added, so the first list is exactly the subcall's fst.
	public final Object eval() {
    return context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    // The head expression itself is kept ahead of the subcall's snd; with subcall (B, R) the
    // result is (B, e :: R).
    return silver.core.Pcons.invoke(originCtx, expr, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public final Object eval() {
    return context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
  }
}));
  }
}));
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
    }
    // tylst has no head here, so the match falls back through matchFail5 to the error.
    return (silver.core.NPair) matchFail5.eval();
  }
}.eval(context, (common.ConsCell) matchExpr1.eval());
  }
}).eval();
  }
}).eval();
  }
}).eval();
    }
    // elst has no head here, so the match falls back to matchFail2.
    return (silver.core.NPair) matchFail2.eval();
  }
}.eval(context, (common.ConsCell) matchExpr0.eval());
  }
}).eval();
  }
});
    
    // Second case, reached only when elst is not empty: matches tylst against the empty list.
    return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    common.Thunk<silver.core.NPair> matchFail7 = new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail1.eval();
  }
});
    
    // An empty tylst gives no bindings and keeps the whole expression list, passed as the lazy
    // elst child. For example, elst [a, b] with tylst [] yields ([], [a, b]). A non-empty tylst
    // moves on through matchFail7 to the cons case.
    return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
	public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
    common.ConsCell scrutinee = scrutineeIter;
    // Check to see if our list has no more elements
    if (scrutinee.nil()) {
      return new silver.core.Ppair(common.ConsCell.nil, context.childAsIsLazy(i_elst));
    } else {
      return (silver.core.NPair) matchFail7.eval();
    }
  }
}.eval(context, (common.ConsCell) matchExpr1.eval());
  }
}).eval();
  }
}).eval();
  }
});
    
    // First case, on elst alone: an empty expression list yields two empty lists whatever tylst
    // holds, so ([], [t]) and ([], []) both give ([], []).
    return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
	public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
    common.ConsCell scrutinee = scrutineeIter;
    // Check to see if our list has no more elements
    if (scrutinee.nil()) {
      return (silver.core.NPair) new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    new common.Thunk(new common.Thunk.Evaluable<silver.core.NPair>() {
	public final silver.core.NPair eval() {
    return (silver.core.NPair) matchFail0.eval();
  }
});
    
    return new silver.core.Ppair(common.ConsCell.nil, common.ConsCell.nil);
  }
}).eval();
    }
    // A non-empty elst tries the later cases through matchFail0.
    return (silver.core.NPair) matchFail0.eval();
  }
}.eval(context, (common.ConsCell) matchExpr0.eval());
  }
}).eval();
  }
}).eval();
  }
}).eval();
    
    } catch (Throwable t) {
      // The function's qualified name is added so the failure can be traced to this call.
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:monadicMatchTypesNames", t);
    }
  }
  
  
  
  /**
   * Lets generic callers invoke the function with a positional argument array and query its type.
   */
  public static final class Factory extends common.NodeFactory<silver.core.NPair> {
    /**
     * Array positions 0 to 14 follow the i_ order. The function takes no named arguments, so
     * namedNotApplicable is not read.
     */
    @Override
    public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PmonadicMatchTypesNames.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], children[13], children[14]); }
    /**
     * Builds the curried type: a FunctionTypeRep of arity 15 with no named parameters, applied to
     * the fifteen parameter types in child order, then to the result type. The env and c
     * parameters are decorated, cg maps String to decorated RootSpec, and oR is a list of
     * decorated Expr. The result is Pair of a list of (Type, (Expr, String)) with a list of Expr.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(15, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("String"))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr")))); }
    @Override
    public final String toString() { return "silver:compiler:extension:implicit_monads:monadicMatchTypesNames"; }
  }
  
}
