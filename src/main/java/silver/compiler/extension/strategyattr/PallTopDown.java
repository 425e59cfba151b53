/*
 * Represents a StrategyExpr node with one StrategyExpr child `s` plus `genName` and `location`
 * annotations, and gives it meaning only by forwarding. `evalForward` builds a `PrecComb` that
 * binds the name held in the `recVarName` local. Its body is a `Pchoice` between `s` and a
 * `PallTraversal` over a `PnameRef` back to that same name, and each built node's `genName` is
 * derived from this node's `genName`. The local is filled by `initProductionAttributeDefinitions`,
 * which must run before any forward reads it. The nested `Prodleton` rebuilds nodes from ASTs or
 * plain arrays, and `Factory` builds them from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Pnew;

public final class PallTopDown extends NStrategyExpr {
  public static final int i_s = 0;
  /**
   * One entry per child, in child order; `getChildTypes` hands out this same array, so its length
   * must stay in step with `getNumberOfChildren` and `getChildCount`.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * Sizes every per-local table below; the `recVarName` local's index comes from `Init`, and that
   * index is also the key used by `localAsIsLazy` in `evalForward`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_allTopDown;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * Outer length 1 matches the single child. The static block then gives child 0 one slot per
   * inherited attribute of StrategyExpr.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  static {
    childInheritedAttributes[0] =  new common.Lazy[NStrategyExpr.num_inh_attrs];
  }
  /**
   * Indexed by local key and read through `getLocal`; the `recVarName` slot is assigned in
   * `initProductionAttributeDefinitions`.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a not-yet-evaluated thunk or the demanded Node; `getChild_s` replaces the first
   * with the second.
   */
  private Object child_s;

  /**
   * The `origin` argument is not passed on; only `genName` and `location` reach the superclass,
   * and `s` is stored unevaluated.
   */
  public PallTopDown(final NOriginInfo origin, final Object s, final Object genName, final Object location) {
    super(genName, location);
    this.child_s = s;
  }

  /**
   * Used by `reify`, `constructDirect` and `Factory`, none of which supply origin information.
   */
  public PallTopDown(final Object s, final Object genName, final Object location) {
    this(null, s, genName, location);
  }

  /**
   * Forces the stored child and writes the result back into `child_s`, so the thunk is evaluated
   * once and later calls just cast the cached Node.
   */
  public final NStrategyExpr getChild_s() {
    common.Node result = (common.Node)common.Util.demand(this.child_s);
    this.child_s = result;
    return (NStrategyExpr)result;
  }

  /**
   * Index 0 is the only child and is forced via `getChild_s`; any other index yields null rather
   * than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  /**
   * Same indexing as `getChild`, but returns whatever `child_s` currently holds, which may still
   * be an unevaluated thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_s;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Always true: this production has no synthesized equations of its own in the shown code, and
   * everything comes from the tree `evalForward` builds.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds `PrecComb(name, Pchoice(s, PallTraversal(PnameRef(qname, g+"_right_all_arg"),
   * g+"_right"), g), g)`, where `g` is this node's `genName`. Each argument is a thunk, so nothing
   * is computed until the forward tree demands it. For example, if `g` is "x", the reference is
   * named "x_right_all_arg" and the traversal "x_right".
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PrecComb(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The binder name is made from the same `recVarName` local that `makeQName` reads below,
        // so the reference inside the body is built from the same text as the name it should refer
        // to.
        return PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_97_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Fixed span given as the location of the name node; each node built below gets its
            // own fixed span in the same way.
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(10),
              Integer.valueOf(100),
              Integer.valueOf(27),
              Integer.valueOf((2727 /* begin location at line 100 column 10 absolute 2727 */)),
              Integer.valueOf((2744 /* end location at line 100 column 27 absolute 2744 */))
            );
          }
        })
      );
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // First alternative is the child `s` itself, taken from the decorated context and
        // undecorated, so it is rebuilt in the forward tree without this node's inherited
        // attributes.
        return new Pchoice(
          common.Thunk.<silver.compiler.extension.strategyattr.NStrategyExpr>transformUndecorate((common.Thunk<common.DecoratedNode>) context.childDecoratedLazy(0)),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Second alternative, reached only through the nested thunks; its argument is the
        // reference back to the recursion name.
        return new PallTraversal(
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PnameRef(
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Qualified-name form of the local, matching the plain name given to `PrecComb` above.
        return PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_97_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(55),
              Integer.valueOf(100),
              Integer.valueOf(81),
              Integer.valueOf((2772 /* begin location at line 100 column 55 absolute 2772 */)),
              Integer.valueOf((2798 /* end location at line 100 column 81 absolute 2798 */))
            );
          }
        })
      );
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Reads this node's `genName` annotation through the result of `Pnew` on the context; the
        // same lookup is repeated for each derived name below.
        return ((AgenName)(common.Util.<AgenName>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    }), new common.StringCatter("_right_all_arg")}, null);
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(55),
              Integer.valueOf(100),
              Integer.valueOf(81),
              Integer.valueOf((2772 /* begin location at line 100 column 55 absolute 2772 */)),
              Integer.valueOf((2798 /* end location at line 100 column 81 absolute 2798 */))
            );
          }
        })
      );
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The traversal node's `genName` is `g` plus "_right"; with `g` "x" that is "x_right".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((AgenName)(common.Util.<AgenName>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    }), new common.StringCatter("_right")}, null);
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(51),
              Integer.valueOf(100),
              Integer.valueOf(82),
              Integer.valueOf((2768 /* begin location at line 100 column 51 absolute 2768 */)),
              Integer.valueOf((2799 /* end location at line 100 column 82 absolute 2799 */))
            );
          }
        })
      );
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Appending the empty string leaves `g` unchanged, so the choice node shares this node's
        // `genName`.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((AgenName)(common.Util.<AgenName>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    }), new common.StringCatter("")}, null);
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(31),
              Integer.valueOf(100),
              Integer.valueOf(82),
              Integer.valueOf((2748 /* begin location at line 100 column 31 absolute 2748 */)),
              Integer.valueOf((2799 /* end location at line 100 column 82 absolute 2799 */))
            );
          }
        })
      );
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The outer `PrecComb` also receives `g` unchanged, the same value as the choice node.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((AgenName)(common.Util.<AgenName>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    }), new common.StringCatter("")}, null);
      }
    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ploc(
              new common.StringCatter("StrategyUtils.sv"),
              Integer.valueOf(100),
              Integer.valueOf(6),
              Integer.valueOf(100),
              Integer.valueOf(82),
              Integer.valueOf((2723 /* begin location at line 100 column 6 absolute 2723 */)),
              Integer.valueOf((2799 /* end location at line 100 column 82 absolute 2799 */))
            );
          }
        })
      );
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Returns the `Lazy` for a local key; for the `recVarName` key this is null until
   * `initProductionAttributeDefinitions` has run.
   */
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:strategyattr:allTopDown";
  }

  /**
   * Checks that the forced child unifies with StrategyExpr before reporting the fixed StrategyExpr
   * type. Forcing the child here means a failing child thunk surfaces as a `TraceException` that
   * names child `s`.
   */
  public final TypeRep getType() {
    try {
      // A false result from `unify` means the child has some other nonterminal type, which is
      // reported as an internal error rather than a user error.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:allTopDown'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Installs the `recVarName` equation into the shared static `localAttributes`. Until this runs,
   * `evalForward` has no definition to read for the recursion name.
   */
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_97_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Result is "allTopDown_" followed by the decimal text of the `PgenInt` value; if that
        // value is 12, the local becomes "allTopDown_12".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter("allTopDown_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Called only when the `toString` thunk is demanded, so no number is drawn for a node
        // whose local is never read.
        return PgenInt.invoke(new common.OriginContext(context.undecorate(), null));
      }
    })}, null);
      }
    })}, null);
      }
    };
  }

  /**
   * Runtime type information for this production, used to rebuild nodes from AST values and to
   * describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PallTopDown> {
    public Prodleton() {}

    /**
     * Validates in order the result type, the child count and the annotation names, then reifies
     * the child and each annotation. Each failure is wrapped in an exception naming the part that
     * failed.
     */
    public PallTopDown reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Check that the production type matches
      final int genNameIndex = 0, locationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // `resultType` may carry type variables; unification fixes them to StrategyExpr or rejects,
      // for example, a request to build some other nonterminal.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:allTopDown AST.");
      }

      // Exactly one child AST is accepted; zero or two children fail here before any reification.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:allTopDown expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
          "silver:compiler:extension:strategyattr:genName",
          "silver:core:location",
      };
      // `Arrays.equals` compares order as well as contents, so the names must be exactly `genName`
      // then `location`, matching `genNameIndex` 0 and `locationIndex` 1 above.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:allTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object s =  null;
      Object genName =  null;
      Object location =  null;
      // Invoke the child reifiers here, to compute s...
      try {
        // The child is reified at the fixed StrategyExpr type, so a child AST of any other
        // nonterminal fails here and is reported as child `s`.
        s =  Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);

        genName =  null;
      } catch (SilverException e) {
        // The arguments 1 and 0 accompany the child count and the failing child's index in the
        // trace.
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "s", 1, 0, e);
      }

      // Invoke the annotation reifiers here, to compute genName and location...
      try {
        // `annotationASTs[0]` is `genName` because the name check above has already fixed the
        // order.
        genName =  Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);

        location =  null;
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // Location is reified separately so a failure is reported against `silver:core:location`
        // rather than `genName`.
        location =  Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);

      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:allTopDown", "silver:core:location", e);
      }

      // Uses the constructor without origin information, so reified nodes carry none.
      return new PallTopDown(s, genName, location);
    }

    /**
     * Expects `children[0]` to be `s`, and `annos[0]` and `annos[1]` to be `genName` and
     * `location`. Shorter arrays throw `ArrayIndexOutOfBoundsException`, and extra entries are
     * ignored.
     */
    public PallTopDown constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object s = children[counter];
      counter++;

      // The counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object genName = annos[counter];
      counter++;
      final Object location = annos[counter];
      counter++;

      return new PallTopDown(s, genName, location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:allTopDown";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Describes the signature as a result of StrategyExpr built from one StrategyExpr child named
     * `s`.
     */
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    public int getChildCount() {
      return 1;
    }

    /**
     * Two annotations, `genName` and `location`, as checked in `reify` and read in
     * `constructDirect`.
     */
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PallTopDown.occurs_inh;
    }

    public String[] getChildTypes() {
      return PallTopDown.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return PallTopDown.childInheritedAttributes;
    }
  }

  /**
   * Single shared instance returned by every node's `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PallTopDown> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PallTopDown> getProdleton() {
    return prodleton;
  }

  public final static class Factory extends NodeFactory<NStrategyExpr> {
    public Factory() {}

    /**
     * `originCtx` is not used; the child comes from index `i_s` (0), and the annotations must be
     * ordered `genName` then `location`.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PallTopDown(children[PallTopDown.i_s], annotations[0], annotations[1]);
    }

    /**
     * Describes a function with one positional StrategyExpr parameter and named annotation
     * parameters `genName` (String) and `location` (Location), returning StrategyExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,
          new String[] {"genName", "location"}),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:allTopDown";
    }
  }

  /**
   * Shared factory instance used to build this production from argument arrays.
   */
  public final static NodeFactory<NStrategyExpr> factory = new Factory();

}
