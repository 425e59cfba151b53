/*
 * Holds the declaration record for a restricted synthesized attribute as a node of the
 * attribute-declaration nonterminal, with three children: a name, a list of type variables and a
 * type. Each child is stored lazily, and its getter forces it and caches the forced value in the
 * same field. Synthesized attribute values come from static Lazy tables shared by every instance,
 * which initProductionAttributeDefinitions fills; until it runs, those slots are null. The
 * production never forwards. The nested Prodleton rebuilds a node from an AST after checking the
 * result type, the child count and the annotation names, and the Factory builds nodes from
 * positional child and annotation arrays.
 */
package silver.compiler.extension.implicit_monads;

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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrestrictedSynDcl extends NAttributeDclInfo {
  /**
   * Child positions used by getChild, getChildLazy, childInheritedAttributes and the DecoratedNode
   * child accessors in the attribute definitions below.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only the ty slot names a nonterminal type; the fn and bound slots are null, which matches ty
   * being the only child that gets an inherited-attribute table below.
   */
  public static final String[] childTypes = new String[] {
    null,
    null,
    "silver:compiler:definition:type:Type"
  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  /**
   * Only slot 2 (ty) gets an array, so getChildInheritedAttributes returns null for positions 0
   * and 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Every child has -1 here, one entry per child position.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each of these fields starts as whatever the caller passed, possibly an unevaluated thunk, and
   * is replaced by the forced value on first access through its getter.
   */
  private Object fn;
  private Object bound;
  private Object ty;
  /**
   * The two trailing arguments are the sourceGrammar and sourceLocation annotations and are handed
   * to the superclass; the three children are stored unevaluated.
   */
  public PrestrictedSynDcl(final NOriginInfo origin, final Object fn, final Object bound,
      final Object ty, final Object child_sourceGrammar,
      final Object child_sourceLocation) {
    super(child_sourceGrammar, child_sourceLocation);

    this.fn = fn;
    this.bound = bound;
    this.ty = ty;
  }

  public PrestrictedSynDcl(final Object fn, final Object bound, final Object ty,
      final Object child_sourceGrammar, final Object child_sourceLocation) {
    // Delegates with a null origin, so nodes built this way carry no origin information.
    this(null, fn, bound, ty, child_sourceGrammar, child_sourceLocation);
  }

  /**
   * Access the child fn.
   * @return Child fn of type String
   */
  public final StringCatter getChild_fn() {
    // Util.demand forces a thunk, and writing the result back means later calls skip the
    // evaluation; the cast fails if the child does not evaluate to a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(fn);
    fn = result;
    return result;
  }

  /**
   * Access the child bound.
   * @return Child bound of type [TyVar]
   */
  public final ConsCell getChild_bound() {
    final ConsCell result = (ConsCell) Util.demand(bound);
    bound = result;
    return result;
  }

  /**
   * Access the child ty.
   * @return Child ty of type Type
   */
  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(ty);
    ty = result;
    return result;
  }

  /**
   * Unlike getChildLazy, this forces the child. Any position other than 0 to 2 yields null rather
   * than an exception.
   */
  public Object getChild(final int state) {
    switch(state) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Returns the stored field as is, which may still be an unevaluated thunk if the matching getter
   * has not run yet.
   */
  public Object getChildLazy(final int state) {
    switch(state) {
      case 0: return fn;
      case 1: return bound;
      case 2: return ty;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Indexes the shared static table directly, so an index outside the nonterminal's synthesized
   * range throws ArrayIndexOutOfBoundsException, and a slot not filled by
   * initProductionAttributeDefinitions returns null.
   */
  public Lazy getSynthesized(final int state) {
    return synthesizedAttributes[state];
  }

  public Lazy[] getLocalInheritedAttributes(final int state) {
    return localInheritedAttributes[state];
  }

  public Lazy[] getChildInheritedAttributes(final int state) {
    return childInheritedAttributes[state];
  }

  public boolean hasForward() { return false; }

  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int state) {
    return forwardInheritedAttributes[state];
  }

  public Lazy getLocal(final int state) {
    return localAttributes[state];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int state) {
    return occurs_local[state];
  }

  public String getName() { return "silver:compiler:extension:implicit_monads:restrictedSynDcl"; }
  /**
   * Forces all three children and checks each one's runtime type against its declared type, in the
   * order fn, bound, ty, so the first mismatch is the one reported. A failed unification or any
   * SilverException is rethrown as a TraceException naming the child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:restrictedSynDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  static void initProductionAttributeDefinitions() {
    // Each entry is indexed by the attribute's slot number on AttributeDclInfo. Most of these
    // evaluators ignore the context apart from reading originCtx and return a partially applied
    // production from another factory.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.extension.implicit_monads.PrestrictedSynAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The undecorated handler is accessBounceDecorate partially applied to the same
        // synDecoratedAccessHandler used above. It is passed as a Thunk, so that handler is only
        // built when accessBounceDecorate forces it.
        return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
          }
        })});
      }
    };

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // fullName is child 0, fn, returned without decoration.
        return context.childAsIs(0);
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds a polyType from the bound list (child 1, still lazy) and the ty child (child 2),
        // undecorated. transformUndecorate wraps the lazy decorated child, so neither child is
        // forced while the polyType is built.
        return new PpolyType(context.childAsIsLazy(1), Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This production always reports itself as synthesized; the next entry always reports it
        // as not inherited.
        return true;
      }
    };

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }

  public RTTIManager.Prodleton<PrestrictedSynDcl> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PrestrictedSynDcl> prodleton;
  static {
    // One shared Prodleton per production, returned by getProdleton for every instance.
    prodleton = new Prodleton();
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedSynDcl> {
    /**
     * Checks run in a fixed order: result type, child count, annotation names, then each child and
     * each annotation is reified in position order. The first failure stops the process, so later
     * children are never reified.
     */
    public PrestrictedSynDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; otherwise mismatched lengths surface later as an
      // index error or a name mismatch.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // unify can bind type variables inside resultType, so a caller asking for a polymorphic type
      // ends up with it fixed to AttributeDclInfo.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedSynDcl AST.");
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals needs the same length and order, so sourceLocation listed before
      // sourceGrammar, or an extra or missing name, is rejected even when the same names are
      // present.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object child_fn = null;
      Object child_bound = null;
      Object child_ty = null;
      try {
        child_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(final SilverException e) {
        // The 3 and 0 are the child count and this child's position, for the error trace; the
        // following handlers pass positions 1 and 2.
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "fn", 3, 0, e);
      }
      try {
        child_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "bound", 3, 1, e);
      }
      try {
        child_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "ty", 3, 2, e);
      }
      Object annotation_silver_compiler_definition_env_sourceGrammar = null;
      Object annotation_silver_compiler_definition_env_sourceLocation = null;
      try {
        annotation_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        annotation_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // The reified annotations fill the constructor's sourceGrammar and sourceLocation
      // parameters, and no origin is attached.
      return new PrestrictedSynDcl(child_fn, child_bound, child_ty, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
    }

    public PrestrictedSynDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Indices work out to fn 0, bound 1, ty 2 and sourceGrammar 0, sourceLocation 1, the same
      // order as Factory.invoke.
      final int child_fn = 0;
      final int child_bound = child_fn + 1;
      final int child_ty = child_bound + 1;
      final int ANNOTATION_silver_compiler_definition_env_sourceGrammar = 0;
      final int ANNOTATION_silver_compiler_definition_env_sourceLocation = ANNOTATION_silver_compiler_definition_env_sourceGrammar + 1;
      return new PrestrictedSynDcl(children[child_fn], children[child_bound], children[child_ty], annotations[ANNOTATION_silver_compiler_definition_env_sourceGrammar], annotations[ANNOTATION_silver_compiler_definition_env_sourceLocation]);
    }

    public String getName() {
      return "silver:compiler:extension:implicit_monads:restrictedSynDcl";
    }

    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }

    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 2; }

    /**
     * occurs_inh is inherited from the nonterminal class, so it is the same array for every
     * production of that nonterminal.
     */
    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx is not passed on, so nodes built through the factory carry no origin, as with
      // the five-argument constructor.
      return new PrestrictedSynDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    public final AppTypeRep getType() {
      // A curried type: FunctionTypeRep(3, ...) takes three positional children plus the two named
      // annotations, and the nested AppTypeReps apply it in turn to String, [TyVar], Type, String
      // and Location, with AttributeDclInfo as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }

    public final String toString() {
        return "silver:compiler:extension:implicit_monads:restrictedSynDcl";
    }
  }
}
