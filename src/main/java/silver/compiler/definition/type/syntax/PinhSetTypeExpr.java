/*
 * Builds the tree node for a brace-delimited set of inherited attribute names inside a type
 * expression. It has three children (an opening-brace token, a FlowSpecInhs list and a
 * closing-brace token) and a location annotation. Children may arrive as unevaluated thunks; each
 * getter forces its child once and caches the result in the field. Attribute equations live in
 * shared static Lazy tables that stay empty until initProductionAttributeDefinitions fills them;
 * the decorated runtime then reads them by index through getSynthesized, getLocal and the related
 * accessors. Prodleton rebuilds the node from an AST by reflection, and Factory builds it from
 * positional argument arrays.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.flow.syntax.NFlowSpecInhs;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PinhSetType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnub;
import silver.core.Psort;

public final class PinhSetTypeExpr extends NTypeExpr {
  /**
   * Child index constants in child order: _G_2 (the opening brace) is 0, inhs is 1 and _G_0 (the
   * closing brace) is 2, matching the switch cases in getChild and getChildLazy.
   */
  public static final int i__G_2 = 0;
  public static final int i_inhs = 1;
  public static final int i__G_0 = 2;
  /**
   * Only index 1 names a nonterminal type; the entries for the two token children are null.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:flow:syntax:FlowSpecInhs", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is one slot per child, but the static block allocates an inner array only for slot 1, so
   * slots 0 and 2 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child gets -1 here, one entry per child.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a pending thunk or the forced value; the getters below replace
   * the thunk with its value on first use.
   */
  private Object child_lcurly;
  private Object child_inhs;
  private Object child_rcurly;
  public static final RTTIManager.Prodleton<PinhSetTypeExpr> prodleton;
  public static final NodeFactory<NTypeExpr> factory;
  static {
    // Sized to the FlowSpecInhs inherited-attribute count, so the onNt equation installed in
    // initProductionAttributeDefinitions can be stored at its index for child 1.
    childInheritedAttributes[1] = new Lazy[NFlowSpecInhs.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }
  
  /**
   * foriginExpr carries the location annotation and goes to the superclass; the child objects are
   * stored unevaluated.
   */
  public PinhSetTypeExpr(final NOriginInfo origin, final Object child_lcurly, final Object child_inhs, final Object child_rcurly, final Object foriginExpr) {
    super(foriginExpr);
    this.child_lcurly = child_lcurly;
    this.child_inhs = child_inhs;
    this.child_rcurly = child_rcurly;
  }
  
  /**
   * Same as the main constructor with a null origin; Prodleton.reify, constructDirect and Factory
   * all build through this one.
   */
  public PinhSetTypeExpr(final Object child_lcurly, final Object child_inhs, final Object child_rcurly, final Object foriginExpr) {
    this(null, child_lcurly, child_inhs, child_rcurly, foriginExpr);
  }
  
  /**
   * Util.demand forces a thunk if one is stored, and writing the result back means later calls
   * skip evaluation. The cast throws ClassCastException if the child has the wrong runtime type.
   */
  public final TInhSetLCurly_t getChild__G_2() {
    final Object undecorated = Util.demand(this.child_lcurly);
    this.child_lcurly = undecorated;
    return (TInhSetLCurly_t) undecorated;
  }
  
  public final NFlowSpecInhs getChild_inhs() {
    final Object undecorated = Util.demand(this.child_inhs);
    this.child_inhs = undecorated;
    return (NFlowSpecInhs) undecorated;
  }
  
  public final TRCurly_t getChild__G_0() {
    final Object undecorated = Util.demand(this.child_rcurly);
    this.child_rcurly = undecorated;
    return (TRCurly_t) undecorated;
  }
  
  /**
   * Forces the requested child through its getter. Any index outside 0 to 2 returns null rather
   * than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
    case 0:
      return this.getChild__G_2();
    case 1:
      return this.getChild_inhs();
    case 2:
      return this.getChild__G_0();
    default:
      return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, so the result may still be a thunk.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0:
      return this.child_lcurly;
    case 1:
      return this.child_inhs;
    case 2:
      return this.child_rcurly;
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * Looks up the equation in the shared table by attribute index; an attribute with no equation
   * installed yields null.
   */
  public Lazy getSynthesized(final int i) {
    return PinhSetTypeExpr.synthesizedAttributes[i];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PinhSetTypeExpr.localInheritedAttributes[i];
  }
  
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PinhSetTypeExpr.childInheritedAttributes[i];
  }
  
  /**
   * This production never forwards, so evalForward below only raises an internal error if it is
   * ever called.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:inhSetTypeExpr erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int i) {
    return PinhSetTypeExpr.forwardInheritedAttributes[i];
  }
  
  public Lazy getLocal(final int i) {
    return PinhSetTypeExpr.localAttributes[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
  }
  
  /**
   * Runtime type information for this production: how to reify it from an AST, its child and
   * annotation counts, and its type signature.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PinhSetTypeExpr> {
    /**
     * Checks run in order and each failure raises SilverError. First the requested result type
     * must unify with TypeExpr. Next there must be exactly three child ASTs; for example, two
     * children give "expected 3 child(ren), but got 2.". Last the annotation names must be exactly
     * silver:core:location. Each child is then reified against its expected type, and a failure is
     * wrapped with the child's name, the child count and its index.
     */
    public PinhSetTypeExpr reify(final NAST origAST, final ConsCell _rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final int ia_silver_core_location = 0;
      // Holds only when assertions are enabled at run time; otherwise the two arrays are not
      // compared.
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep type = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if (!TypeRep.unify(resultType, type)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + type.toString() + " production silver:compiler:definition:type:syntax:inhSetTypeExpr AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:inhSetTypeExpr expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] givenAnnotationsList = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so a missing, extra or renamed annotation
      // is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, givenAnnotationsList)) {
        throw new SilverError(
          "Production silver:compiler:definition:type:syntax:inhSetTypeExpr expected " + Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object reflect_child_1 = null;
      try {
        reflect_child_1 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "_G_2", 3, 0, e);
      }
      Object reflect_child_2 = null;
      try {
        reflect_child_2 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "inhs", 3, 1, e);
      }
      Object reflect_child_3 = null;
      try {
        reflect_child_3 = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "_G_0", 3, 2, e);
      }
      Object foriginExpr = null;
      try {
        // The single annotation AST at index 0 is reified as a Location and becomes foriginExpr.
        foriginExpr = Reflection.reify(_rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "silver:core:location", e);
      }
      return new PinhSetTypeExpr(reflect_child_1, reflect_child_2, reflect_child_3, foriginExpr);
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return PinhSetTypeExpr.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PinhSetTypeExpr.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PinhSetTypeExpr.childInheritedAttributes;
    }
    
    @Override
    public PinhSetTypeExpr constructDirect(final Object[] children, final Object[] annotations) {
      final int[] counters = {0};
      final Object child_lcurly = children[counters[0]];
      counters[0]++;
      final Object child_inhs = children[counters[0]];
      counters[0]++;
      final Object child_rcurly = children[counters[0]];
      counters[0]++;
      counters[0] = 0;
      final Object foriginExpr = annotations[counters[0]];
      counters[0]++;
      return new PinhSetTypeExpr(child_lcurly, child_inhs, child_rcurly, foriginExpr);
    }
    
    public String getName() {
      return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
    }
    
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::TypeExpr ::= InhSetLCurly_t inhs::FlowSpecInhs '}' ";
    }
  }
  
  public RTTIManager.Prodleton<PinhSetTypeExpr> getProdleton() {
    return PinhSetTypeExpr.prodleton;
  }
  
  /**
   * Installs this production's attribute equations into the static tables. Each Lazy is later
   * evaluated with the DecoratedNode for one instance of this production, so any attribute read
   * before this method runs finds no equation.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse is "{" + the inhs child's unparse + "}"; for example, a child that unparses to X
    // gives {X}.
    PinhSetTypeExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new StringCatter(
          new StringCatter("{"), new StringCatter(((StringCatter) (((DecoratedNode) (context.childDecorated(1))).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs))), new StringCatter("}")));
      }
    };
    // Reads the inhs child's inhList lazily, removes duplicates with string equality (nub), sorts
    // the result with string ordering and wraps it in PinhSetType. Both steps sit in thunks, so
    // nothing is computed until the type's contents are demanded. For example, ["b","a","b"]
    // becomes ["a","b"].
    PinhSetTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PinhSetType(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Psort.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Pnub.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(),
                  context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs));
              }
            }));
          }
        }));
      }
    };
    // The inhs child, as decorated directly, receives an error type for onNt. The typerep and
    // unparse equations read this decoration.
    PinhSetTypeExpr.childInheritedAttributes[1][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PerrorType();
      }
    };
    // The local ntInhs is the undecorated inhs child, which gets a second decoration with the
    // inherited attributes assigned below. That decoration, unlike the child's, carries the
    // enclosing TypeExpr's real onNt.
    PinhSetTypeExpr.localAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((NFlowSpecInhs) (((DecoratedNode) (context.childDecorated(1))).undecorate()));
      }
    };
    // config for the local decoration is copied from the enclosing TypeExpr.
    PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // grammarName for the local decoration is copied from the enclosing TypeExpr.
    PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // env for the local decoration is copied from the enclosing TypeExpr, so names in the set
    // resolve against the surrounding environment.
    PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // flowEnv for the local decoration is copied from the enclosing TypeExpr.
    PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // The local decoration gets the enclosing TypeExpr's onNt, not the error type that the inhs
    // child receives.
    PinhSetTypeExpr.localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    // errorsInhSet comes from the local ntInhs decoration, which has the real onNt, rather than
    // from the inhs child.
    PinhSetTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode) (context.localDecorated(Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr)))
          .synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
      }
    };
    // Sorts the inhList of the local ntInhs decoration and wraps it in PinhSetType. No nub step is
    // applied here, so duplicates remain: ["b","a","b"] becomes ["a","b","b"].
    PinhSetTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new PinhSetType(new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return Psort.invoke(new common.OriginContext(context.undecorate(), null), new Isilver_core_Ord_String(), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((DecoratedNode) (context.localDecorated(Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr)))
                  .synthesized(silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
              }
            }));
          }
        }));
      }
    };
  }
  
  /**
   * Forces all three children and checks that each one's runtime type unifies with its declared
   * type. A failed unification raises SilverInternalError, and any SilverException is wrapped in a
   * TraceException that names the child. When all checks pass, the result is TypeExpr.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), Reflection.getType(this.getChild_inhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  
  /**
   * Builds nodes from positional arrays: children[0] to children[2] and annotations[0] as the
   * location. The OriginContext argument is not passed on.
   */
  public final static class Factory extends NodeFactory<NTypeExpr> {
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhSetTypeExpr(children[0], children[1], children[2], annotations[0]);
    }
    
    /**
     * A curried function type built by nested application. FunctionTypeRep(3, {"location"}) takes
     * three positional parameters and one named location parameter, and the innermost application
     * supplies the first argument. The order is the opening-brace token, then FlowSpecInhs, then
     * the closing-brace token, then Location, with TypeExpr as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(new AppTypeRep(
            new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t")),
            new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
          new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    
    /**
     * Returns the full production name, the same string that getName returns on the node and on
     * Prodleton.
     */
    public final String toString() {
      return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
    }
  }
}
