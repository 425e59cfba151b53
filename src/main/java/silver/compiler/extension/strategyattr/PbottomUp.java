/*
 * Defines the bottomUp production of StrategyExpr, which has one strategy child s and the genName
 * and location annotations. It computes no attributes of its own. Instead, evalForward builds a
 * replacement tree in which a rec combinator binds a fresh variable and sequences s after an all
 * traversal that refers back to that variable. Attribute requests are then answered through that
 * tree. The fresh name comes from the recVarName local set up in
 * initProductionAttributeDefinitions, and every generated node takes a genName derived from this
 * node's genName. The Prodleton rebuilds the node from an AST with strict shape checks, while
 * Factory and constructDirect build it from positional arrays.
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

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.Ploc;
import silver.core.Pnew;

public final class PbottomUp extends NStrategyExpr {

/**
 * Index of the only child. getChild, getChildLazy, reify and the forward tree all reach s through
 * it.
 */
public static final int i_s = 0;
public static final String [] childTypes = new String [] {"silver:compiler:extension:strategyattr:StrategyExpr"};
public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_bottomUp;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-production tables indexed by NStrategyExpr attribute numbers. The lookup methods below index
 * them directly, so an out-of-range key raises ArrayIndexOutOfBoundsException.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Slot 0 gets room for every StrategyExpr inherited attribute, since the forward reads s through
// childDecoratedLazy, which decorates it as a child.
childInheritedAttributes[0] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs];
}
private Object child_s;
/**
 * Forces the child on first use and caches it by overwriting the field with the evaluated node.
 */
public final NStrategyExpr getChild_s() {
  NStrategyExpr result = (NStrategyExpr)Util.demand(child_s);
  child_s = result;
  return result;
}
/**
 * Only the child is stored here; genName and location are handed to the NStrategyExpr constructor.
 */
public PbottomUp(final NOriginInfo origin, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
  super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  child_s = c_s;
}
public PbottomUp(final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
  this(null, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
}
@Override
public Object getChild(final int index) {
  switch(index) {
  case i_s: return this.getChild_s();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  switch(index) {
  case i_s: return child_s;
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() { return 1; }
@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
@Override
public boolean hasForward() { return true; }
// Forwards to a recursive strategy: rec name: (all(name) <* s)
@Override
public Node evalForward(final DecoratedNode context) {
  // PrecComb receives four thunks: the bound name, the body, the genName and the location. Nothing
  // is built until the forward tree is inspected.
  return (new PrecComb(new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      // The binder here (makeName) and the reference below (makeQName) both read recVarName from
      // this same decorated node, so the reference inside all(...) names the variable that rec
      // binds.
      return PmakeName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_57_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(10), Integer.valueOf(60), Integer.valueOf(27), Integer.valueOf(1563), Integer.valueOf(1580));
        }
      }));
    }
  }), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new Psequence(new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The traversal and its name reference get distinct genName values. For example, with a
          // genName of "s1", the reference receives "s1_fst_all_arg" and the all traversal
          // receives "s1_fst".
          return new PallTraversal(new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new PnameRef(new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PmakeQName.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_57_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(35), Integer.valueOf(60), Integer.valueOf(61), Integer.valueOf(1588), Integer.valueOf(1614));
                    }
                  }));
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // Pnew is applied to this context and its result is cast to AgenName so its
                      // genName annotation can be read. Every generated genName repeats this read.
                      return ((silver.compiler.extension.strategyattr.AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                    }
                  }), new StringCatter("_fst_all_arg")}, null);
                }
              }), new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(35), Integer.valueOf(60), Integer.valueOf(61), Integer.valueOf(1588), Integer.valueOf(1614));
                }
              }));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.compiler.extension.strategyattr.AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                }
              }), new StringCatter("_fst")}, null);
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(31), Integer.valueOf(60), Integer.valueOf(62), Integer.valueOf(1584), Integer.valueOf(1615));
            }
          }));
        }
      }), Thunk.transformUndecorate(context.childDecoratedLazy(PbottomUp.i_s)), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The sequence node, and further down the rec node, take genName with an empty suffix
          // appended.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((silver.compiler.extension.strategyattr.AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
            }
          }), new StringCatter("")}, null);
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(31), Integer.valueOf(60), Integer.valueOf(82), Integer.valueOf(1584), Integer.valueOf(1635));
        }
      }));
    }
  }), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((silver.compiler.extension.strategyattr.AgenName)Util.<AgenName>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
        }
      }), new StringCatter("")}, null);
    }
  }), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new Ploc(new StringCatter("StrategyUtils.sv"), Integer.valueOf(60), Integer.valueOf(6), Integer.valueOf(60), Integer.valueOf(82), Integer.valueOf(1559), Integer.valueOf(1635));
    }
  })));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
@Override
public java.lang.String getName() {
  return "silver:compiler:extension:strategyattr:bottomUp";
}
@Override
public final common.TypeRep getType() {
  try {
  // Reflection supplies the runtime type of s, which must unify with StrategyExpr. A
  // SilverException raised while checking this is rewrapped so the trace names child s.
  if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
    throw new SilverInternalError("Unification failed.");
  }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:bottomUp'", e);
  }
  // The production's own type is fixed and does not depend on s.
  return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
}
static void initProductionAttributeDefinitions() {
  // recVarName joins "bottomUp_" with the decimal text of the integer that genInt returns. For
  // example, 42 gives "bottomUp_42".
  localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_57_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("bottomUp_"), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return PgenInt.invoke(new OriginContext(context.undecorate(), null));
              }
            })}, null);
          }
        })}, null);
      }
    };
}
public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PbottomUp> {
  /**
   * Rebuilds a bottomUp node from AST pieces. The result type, child count and annotation names
   * are checked first. Then s, genName and location are reified with the given rules against
   * StrategyExpr, String and Location respectively.
   */
  public silver.compiler.extension.strategyattr.PbottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  final int ia_silver_compiler_extension_strategyattr_genName = 0;
  final int ia_silver_core_location = 1;
  // Annotation names and ASTs are paired by index. This assert only runs when assertions are
  // enabled.
  assert annotationNames.length == annotationASTs.length;
  silver.compiler.extension.strategyattr.PbottomUp res;
  final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  // The requested result type must unify with StrategyExpr before any child is reified.
  if(!TypeRep.unify(resultType, givenType)) {
  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:bottomUp AST.");
  }
  if(childASTs.length != 1) {
  throw new SilverError("Production silver:compiler:extension:strategyattr:bottomUp expected 1 child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[] {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
  // Arrays.equals is order-sensitive, so the AST must list genName before location and nothing
  // else. The indices 0 and 1 declared above assume that order.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
  throw new SilverError("Production silver:compiler:extension:strategyattr:bottomUp expected " + Util.<String>namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.<String>namesToString(annotationNames, "none") + ".");
  }
  Object c_s = null;
  Object a_silver_compiler_extension_strategyattr_genName = null;
  Object a_silver_core_location = null;
  try {
    // Each reification failure is rethrown wrapped with the production name and the part name.
    // Child s is reported as child 0 of 1.
    c_s = Reflection.reify(
      rules,
      new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"),
      childASTs[i_s]);
  } catch(SilverException e) {
    throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:bottomUp", "s", 1, 0, e);
  }
  try {
    a_silver_compiler_extension_strategyattr_genName = Reflection.reify(
      rules,
      new BaseTypeRep("String"),
      annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
  } catch(SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:bottomUp", "silver:compiler:extension:strategyattr:genName", e);
  }
  try {
    a_silver_core_location = Reflection.reify(
      rules,
      new BaseTypeRep("silver:core:Location"),
      annotationASTs[ia_silver_core_location]);
  } catch(SilverException e) {
    throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:bottomUp", "silver:core:location", e);
  }
  // Uses the three-argument constructor, which passes a null origin on.
  res = new silver.compiler.extension.strategyattr.PbottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  return res;
  }
  public PbottomUp constructDirect(Object[] children, Object[] annos) {
  // Children and annotations are consumed in order, so annos must hold genName first and location
  // second.
  int counter = 0;
  Object c_s = children[counter];
  counter++;
  int annoCounter = 0;
  Object a_silver_compiler_extension_strategyattr_genName = annos[annoCounter];
  annoCounter++;
  Object a_silver_core_location = annos[annoCounter];
  annoCounter++;
  return new PbottomUp(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  public java.lang.String getName() {
    return "silver:compiler:extension:strategyattr:bottomUp";
  }
  public RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
    return silver.compiler.extension.strategyattr.NStrategyExpr.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // The unparsed signature lists only the positional child; annotations do not appear in it.
    return "top::StrategyExpr ::= s::StrategyExpr ";
  }
  public int getChildCount() {
    return 1;
  }
  public int getAnnoCount() {
    // Two annotations, genName and location, matching expectedAnnotationNames in reify.
    return 2;
  }
  public String[] getOccursInh() {
    return occurs_inh;
  }
  public String[] getChildTypes() {
    return childTypes;
  }
  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}
public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PbottomUp> getProdleton() {
  return prodleton;
}
/**
 * Single shared Prodleton instance, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PbottomUp> prodleton = new silver.compiler.extension.strategyattr.PbottomUp.Prodleton();
public static final NodeFactory<NStrategyExpr> factory = new Factory();
public static final class Factory extends NodeFactory<NStrategyExpr> {
  public Factory() { super(); }
  @Override
  public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Arguments are positional: children[0] is s, annotations[0] is genName and annotations[1] is
    // location.
    return new PbottomUp(children[0], annotations[0], annotations[1]);
  }
  @Override
  public final AppTypeRep getType() {
    // Function type with one positional parameter and the named parameters genName and location.
    // It is applied in turn to StrategyExpr, String and Location and returns StrategyExpr. This
    // annotation order matches reify and constructDirect.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String [] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
  }
  public final String toString() {
    return "silver:compiler:extension:strategyattr:bottomUp";
  }
}
}
