/*
 * Models the strategy expression `reduce` with one child strategy `s` and the `genName` and
 * `location` annotations. It gets its meaning only by forwarding: `evalForward` builds
 * `repeatS(recComb(x, choice(someTraversal(nameRef(x)), s)))`, where `x` is a fresh recursion
 * variable. The static attribute tables are shared by every instance.
 * `initProductionAttributeDefinitions` fills the one local slot, the variable name, which the
 * forward reads both where `x` is bound and where it is referenced. `Prodleton` rebuilds nodes
 * from an AST after checking its shape, and `Factory` builds them from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import java.util.Arrays;

/**
 * Node for the `reduce` production. The child is held lazily in `child_s` and is forced only by
 * `getChild_s`, by `getChild(0)` or by `getType`.
 */
public final class Preduce extends NStrategyExpr {
  /**
   * Index of child `s` in the child arrays. `evalForward` uses it to fetch the decorated child.
   */
  public static final int i_s = 0;
  /**
   * Declared type of each child, in child order. It matches the single entry used by `getType` and
   * `reify`.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};

  @SuppressWarnings("unchecked")
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_reduce;
  /**
   * Local attribute names, indexed like `localAttributes`. `getNameOfLocalAttr` reads from here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  @SuppressWarnings("unchecked")
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];static {
    childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  @SuppressWarnings("unchecked")
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unforced thunk or, after `getChild_s`, the demanded `NStrategyExpr` itself.
   */
  private Object child_s;

  /**
   * Shared reflection helper used to reify and construct this production generically.
   */
  public static final common.RTTIManager.Prodleton<Preduce> prodleton = new Prodleton();
  /**
   * Shared factory that builds this production from child and annotation arrays.
   */
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  /**
   * `child_s` may be a thunk. It is not forced here, so building a node never evaluates its child.
   */
  public Preduce(final silver.core.NOriginInfo origin, Object child_s, Object anno_silver_compiler_extension_strategyattr_genName, Object anno_silver_core_location) {
    super(anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);

    this.child_s = child_s;
  }
  /**
   * Convenience form used by `reify`, `constructDirect` and `Factory`, which passes a null origin.
   */
  public Preduce(Object child_s, Object anno_silver_compiler_extension_strategyattr_genName, Object anno_silver_core_location) {
    this(null, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Forces the child and writes the result back into `child_s`. Later calls then demand an already
   * evaluated value instead of re-running the thunk.
   */
  public final NStrategyExpr getChild_s() {
  NStrategyExpr result = (NStrategyExpr)common.Util.demand(child_s);
  child_s = result;
    return result;
  }
  /**
   * Only index 0 exists. Any other index returns null rather than throwing.
   */
  public Object getChild(int i) {
  switch(i) {
    case 0: return getChild_s();
    default: return null;
  }
  }
  /**
   * Returns the stored object as is, which is a thunk before the first `getChild_s` and the forced
   * node after it.
   */
  public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return child_s;
    default: return null;
  }
  }
  public final int getNumberOfChildren() {
  return 1;
  }

  /**
   * No range check. An index at or above `NStrategyExpr.num_syn_attrs` throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];

  }

  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree entirely out of thunks, so no part is constructed until it is
   * demanded. The outer `repeatS` gets `genName` unchanged (appended with ""). Each inner node
   * gets a suffixed name: `recComb` and `choice` both use `_repeat_arg`, `someTraversal` uses
   * `_repeat_arg_left`, and `nameRef` uses `_repeat_arg_left_some_arg`. Every one of these reads
   * `genName` through `Pnew(context)`.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new silver.compiler.extension.strategyattr.PrepeatS(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The recursive combinator binds the variable built at its first argument over the choice in
    // its second.
    return new silver.compiler.extension.strategyattr.PrecComb(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The binder name comes from the `recVarName` local. It is the same slot that `makeQName`
    // reads below, rather than a fresh `genInt` call, so the binding and the reference agree.
    return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_47_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(17), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(34), java.lang.Integer.valueOf(1281), java.lang.Integer.valueOf(1298));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The choice puts `someTraversal` first and the original child `s` second.
    return new silver.compiler.extension.strategyattr.Pchoice(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Applies the recursion variable to some children of the current term.
    return new silver.compiler.extension.strategyattr.PsomeTraversal(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // Reference to the recursion variable bound by the enclosing `recComb`.
    return new silver.compiler.extension.strategyattr.PnameRef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_47_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(43), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(69), java.lang.Integer.valueOf(1307), java.lang.Integer.valueOf(1333));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    // With a `genName` of `g`, this yields `g_repeat_arg_left_some_arg`.
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
  }
}), new common.StringCatter("_repeat_arg_left_some_arg")}, null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(43), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(69), java.lang.Integer.valueOf(1307), java.lang.Integer.valueOf(1333));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
  }
}), new common.StringCatter("_repeat_arg_left")}, null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(70), java.lang.Integer.valueOf(1302), java.lang.Integer.valueOf(1334));
  }
}));
  }
}), common.Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
  }
}), new common.StringCatter("_repeat_arg")}, null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(38), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(90), java.lang.Integer.valueOf(1302), java.lang.Integer.valueOf(1354));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
  }
}), new common.StringCatter("_repeat_arg")}, null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(13), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(90), java.lang.Integer.valueOf(1277), java.lang.Integer.valueOf(1354));
  }
}));
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
  }
}), new common.StringCatter("")}, null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(6), java.lang.Integer.valueOf(50), java.lang.Integer.valueOf(91), java.lang.Integer.valueOf(1270), java.lang.Integer.valueOf(1355));
  }
}));
  }

  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() { return "silver:compiler:extension:strategyattr:reduce"; }

  /**
   * Forces the child to check its runtime type. A failure is rethrown as a `TraceException` that
   * names child `s` and this production.
   */
  public final common.TypeRep getType() {
    try {
      // `unify` returning false is turned into an internal error. Exceptions it throws are wrapped
      // by the catch below.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:reduce'", e);
    }
          return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      
  }

  /**
   * Installs the `recVarName` local into the shared table. This must happen before any
   * `evalForward` runs, because the forward reads that slot through `localAsIsLazy`.
   */
  static void initProductionAttributeDefinitions() {
    // Fresh name for the recursion variable: "reduce_" followed by a generated integer
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_47_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce] = new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            common.OriginContext originCtx = context.originCtx;
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("reduce_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null));
  }
})}, null);
  }
})}, null);
          }
        };
  }

  /**
   * Reflection hooks for this production. The child and annotation counts and names here must
   * match the constructor's parameter order.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Preduce> {
    public Prodleton() {}

    /**
     * Validates the AST shape in order: the result type must unify with `StrategyExpr`, there must
     * be exactly one child, and the annotation names must match exactly. Only then is each part
     * reified with its declared type.
     */
    public Preduce reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int index_anno_silver_compiler_extension_strategyattr_genName = 0;
      int index_anno_silver_core_location = 1;
      common.TypeRep expr_type = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // For example, a `resultType` of `String` fails to unify and raises a `SilverError` before
      // any child is touched.
      if(!common.TypeRep.unify(resultType, expr_type))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + expr_type.toString() + " production silver:compiler:extension:strategyattr:reduce AST.");
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:reduce expected 1 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // `Arrays.equals` is order sensitive, so `location` before `genName` is rejected even though
      // both are present.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:reduce expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object child_s;
      Object anno_silver_compiler_extension_strategyattr_genName;
      try {
        child_s = null;
        // Child failures are wrapped with the production and child name so nested reify errors
        // show their path.
        child_s = common.Reflection.<Object>reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:reduce", "s", 1, 0, e);
      }
      Object anno_silver_core_location;
      try {
        anno_silver_compiler_extension_strategyattr_genName = null;
        // `annotationASTs[0]` is taken as `genName` and `[1]` as `location`. That order is valid
        // only because of the name check above.
        anno_silver_compiler_extension_strategyattr_genName = common.Reflection.<Object>reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:reduce", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        anno_silver_core_location = null;
        anno_silver_core_location = common.Reflection.<Object>reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:reduce", "silver:core:location", e);
      }
      return new Preduce(child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    }

    /**
     * Reads `children[0]`, then resets `counter` so annotations start at `annos[0]` (`genName`)
     * and `annos[1]` (`location`). Extra array entries are ignored.
     */
    public Preduce constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      Object child_s = children[counter];
      counter++;
      counter = 0;
      Object anno_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object anno_silver_core_location = annos[counter];
      counter++;
      Preduce result = new Preduce(child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
      return result;
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:reduce";
    }
    public common.RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }
    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Returns the shared static `prodleton`, the same object for every node.
   */
  public common.RTTIManager.Prodleton<Preduce> getProdleton() {
    return prodleton;
  }

  /**
   * Generic constructor used when the production is applied as a function value.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    public Factory() {}
  
    @Override
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The positions are fixed: one child, then `genName`, then `location`. A shorter array
      // throws `ArrayIndexOutOfBoundsException`.
      return new Preduce(children[0], annotations[0], annotations[1]);
    }
  
    @Override
    public final common.AppTypeRep getType() {
      // Curried function type with one positional parameter (`StrategyExpr`), then the named
      // `genName` (`String`) and `location` (`Location`), returning `StrategyExpr`. This mirrors
      // `getTypeUnparse` plus the two annotations.
      return 
      	new common.AppTypeRep(
      		new common.AppTypeRep(
      			new common.AppTypeRep(
	      			new common.AppTypeRep(
	      				new common.FunctionTypeRep(1, new String[]{"genName", "location"}),
	      				new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
	      				new common.BaseTypeRep("String")),
	      				new common.BaseTypeRep("silver:core:Location")),
	      				new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")
      	);
    }
  
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:reduce";
    }
  
  }
}
