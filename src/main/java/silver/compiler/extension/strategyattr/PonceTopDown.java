/*
 * Builds the onceTopDown strategy node, which has one strategy child s and the annotations genName
 * and location, and which computes nothing itself but forwards to a rewritten tree. evalForward
 * builds a recComb that binds a name to choice(s, oneTraversal(nameRef(name))), so the strategy
 * refers back to itself through that name. The name comes from the local recVarName, which
 * initProductionAttributeDefinitions fills into static attribute tables indexed by Init constants.
 * Prodleton rebuilds the node from AST values during reification, and Factory builds it from
 * positional arrays; both create it through the three-argument constructor.
 */
package silver.compiler.extension.strategyattr;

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
 * The static tables below are shared by every instance and indexed by attribute slot numbers,
 * while each instance holds only its child and, through the superclass constructor, its
 * annotations.
 */
public final class PonceTopDown extends NStrategyExpr {
  public static final int i_s = 0;
  /**
   * One entry per child, in child order; index i_s selects the single strategy child.
   */
  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * The local slot count comes from Init, so occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars share that length and are indexed by the
   * same Init constants.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_onceTopDown;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes =  new Lazy[num_syn_attrs];
  /**
   * The outer length of 1 matches the one child; the static block gives slot 0 a table of
   * num_inh_attrs entries, so inherited equations for s can be stored per attribute index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds one entry, aligned with the single child in childTypes.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unforced thunk or, after getChild_s has run, the forced NStrategyExpr.
   */
  private Object child_s;
  /**
   * Annotations go to the superclass; the child is stored as given, so it can stay unevaluated
   * until first demanded.
   */
  public PonceTopDown(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_s = c_s;
  }
  public PonceTopDown(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Forces the child on demand and caches the result in the field.
   */
  public final NStrategyExpr getChild_s() {
    final NStrategyExpr tmp_child_s = (NStrategyExpr) Util.demand(child_s);
    // Writing the forced value back means later calls, and getChildLazy, return the node itself
    // instead of demanding the thunk again.
    child_s = tmp_child_s;
    return tmp_child_s;
  }
  /**
   * Only index 0 is a child; any other index yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_s: return getChild_s();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns whatever is stored, which is still a thunk until getChild_s has
   * run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_s: return child_s;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Returning true lets attribute requests fall back to the tree built by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Every argument is wrapped in a thunk, so no sub-tree, name or string below is built until a
   * consumer of the forwarded tree demands it.
   */
  @SuppressWarnings("unchecked")
  public Node evalForward(final common.DecoratedNode context) {
    // The first recComb argument is the bound name, made by makeName from the recVarName local
    // read through localAsIsLazy; makeQName below reads the same local, so the reference inside
    // the traversal and the binding name agree.
    return new PrecComb(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return silver.compiler.metatranslation.PmakeName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_157_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // Each Ploc is a fixed span in StrategyUtils.sv, not this node's location annotation, so
        // the forwarded nodes report the same positions wherever onceTopDown was written.
        return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 10, 160, 27, 4524, 4541);
      }}));
    }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // The original child goes through transformUndecorate, so the choice receives an undecorated
      // tree as its left alternative.
      return new silver.compiler.extension.strategyattr.Pchoice(common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The right alternative is a oneTraversal around a reference to the recursive name; this
        // reference is what makes the forwarded strategy recursive.
        return new silver.compiler.extension.strategyattr.PoneTraversal(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.compiler.extension.strategyattr.PnameRef(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return silver.compiler.metatranslation.PmakeQName.invoke(new common.OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_157_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 55, 160, 81, 4569, 4595);
                }
              }));
            }
          }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // Each generated node gets a genName built by appending a fixed suffix to this node's
            // genName: a genName of "x" gives "x_right_one_arg" here, "x_right" for the traversal,
            // and plain "x" for the choice and the recComb.
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override public final Object eval() {
                  // The genName is read by passing the decorated context through silver.core.Pnew
                  // and casting the result to AgenName; the same expression is repeated at every
                  // genName use below.
                  return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                }
              })
            , new common.StringCatter("_right_one_arg")}), null);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 55, 160, 81, 4569, 4595);
        }
      }));
    }
  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
    // The "_right" suffix marks the traversal as the right operand of the choice.
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override public final Object eval() {
          return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
        }
      })
    , new common.StringCatter("_right")}), null);
  }
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 51, 160, 82, 4565, 4596);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  // Appending the empty string leaves genName unchanged, so the choice and the outer recComb below
  // share this node's genName.
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    })
  , new common.StringCatter("")}), null);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 31, 160, 82, 4545, 4596);
}
}));
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
      }
    })
  , new common.StringCatter("")}), null);
}
}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
  return new silver.core.Ploc(new common.StringCatter("StrategyUtils.sv"), 160, 6, 160, 82, 4520, 4596);
}
}));
}
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
/**
 * key is one of the Init local indexes, such as the recVarName slot filled in
 * initProductionAttributeDefinitions.
 */
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public String getName() {
  return "silver:compiler:extension:strategyattr:onceTopDown";
}
/**
 * Checks that the child unifies with StrategyExpr before reporting the fixed result type. A
 * SilverException raised during the check is rethrown wrapped in a TraceException that names child
 * s.
 */
public final TypeRep getType() {
  try {
    // Calling getChild_s forces the child, so asking for this node's type evaluates s.
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(final SilverException e) {
    throw new TraceException(
    "While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:onceTopDown'",
      e);
  }
  return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
/**
 * Part of the RTTIManager.Prodleton for production: onceTopDown
 * 
 */
public static final class Prodleton extends RTTIManager.Prodleton<PonceTopDown> {
  /**
   * Validates the AST shape before building anything: the result type, the child count and the
   * annotation names. Each failed check throws a SilverError that names the production.
   */
  @Override
  public PonceTopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Names and values are parallel arrays, so annotationASTs[k] is the value for
    // annotationNames[k].
    assert (annotationNames.length == annotationASTs.length);
    final Object [] annotations = new Object[2];
    final Object[] children = new Object[1];
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    if(!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:onceTopDown AST.");
    if(1 != childASTs.length)
      throw new SilverError("Production silver:compiler:extension:strategyattr:onceTopDown expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName","silver:core:location"};
    // Arrays.equals is order-sensitive, so the names must arrive as genName then location;
    // {location, genName}, a missing name or an extra name is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:extension:strategyattr:onceTopDown expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
    try {
      // The child is reified at StrategyExpr; a failure is wrapped with the production name, child
      // name, child count and index, so the trace points at s.
      children[i_s] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[i_s]);
    } catch (final SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "s", 1, i_s, e);
    }
    try {
      // Annotation 0 is reified as String and annotation 1 as Location, matching the order checked
      // above.
      annotations[0] = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
    } catch(final SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "silver:compiler:extension:strategyattr:genName", e);
    }
    try {
      annotations[1] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
    } catch(final SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:onceTopDown", "silver:core:location", e);
    }
    // constructDirect takes the arrays in the same positional order that Factory uses.
    PonceTopDown result = constructDirect(children, annotations);
    return result;
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:onceTopDown";
  }
  @Override
  public PonceTopDown constructDirect(final Object[] children, final Object[] anno) {
    int counter = 0;
    Object s = children[counter];
    counter++;
    // The counter restarts at 0 because children and annotations are separate arrays: children[0]
    // is s, anno[0] is genName and anno[1] is location.
    counter = 0;
    Object genName = anno[counter];
    counter++;
    Object location = anno[counter];
    counter++;
    return new PonceTopDown(s,genName,location);
  }
  public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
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
    return PonceTopDown.occurs_inh;
  }
  public String[] getChildTypes() {
    return PonceTopDown.childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return PonceTopDown.childInheritedAttributes;
  }
}
public RTTIManager.Prodleton<PonceTopDown> getProdleton() {
  return prodleton;
}
static void initProductionAttributeDefinitions() {
  // The local's value is "onceTopDown_" followed by the text of an integer from genInt; for
  // example, 42 gives "onceTopDown_42". evalForward reads this slot for both the binding and the
  // reference.
  localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_157_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
      new common.StringCatter("onceTopDown_")
    , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), (new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return silver.core.PgenInt.invoke(new common.OriginContext(context.undecorate(), null));
        }
      })}), null);
    }
  })}), null);
}
};
}
/**
 * These singletons are returned by getProdleton and used as this production's factory.
 */
public static final RTTIManager.Prodleton<PonceTopDown> prodleton = new Prodleton();
public static final NodeFactory<NStrategyExpr> factory = new Factory();
/**
 * Part of the NodeFactory for production: onceTopDown
 * 
 */
public static final class Factory extends NodeFactory<NStrategyExpr> {
  /**
   * children[0] is s; annotations[0] and annotations[1] must be genName and location in that
   * order, because they are passed positionally.
   */
  @Override
  public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PonceTopDown(children[0],annotations[0],annotations[1]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried type: a function with one positional parameter and the named parameters genName and
    // location, applied to StrategyExpr, String and Location in that order, yielding StrategyExpr.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"genName","location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:strategyattr:onceTopDown";
  }
}
}
