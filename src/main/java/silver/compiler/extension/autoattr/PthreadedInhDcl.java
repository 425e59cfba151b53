/*
 * A production of the AttributeDclInfo nonterminal that records a threaded inherited attribute. It
 * holds four children (an inh name string, a syn name string, a list of bound TyVars and a Type)
 * and passes the sourceGrammar and sourceLocation annotations to its superclass. Instances come
 * from Prodleton.reify (from an AST, with type and arity checks), Prodleton.constructDirect or
 * Factory.invoke (from raw arrays, unchecked), or the constructors. Children may be stored
 * unevaluated and are forced and cached by the getters. All instances share static attribute
 * tables, and the synthesized entries stay null until initProductionAttributeDefinitions fills
 * them.
 */
package silver.compiler.extension.autoattr;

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
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Final production class with no forward. Its per-node state is the four child slots below, and
 * all attribute equations live in shared static arrays.
 */
public  final  class PthreadedInhDcl extends NAttributeDclInfo {

  /**
   * Each child slot holds either an unevaluated thunk or an already forced value. The typed
   * getters overwrite the slot with the forced result, so later reads skip evaluation.
   */
  private Object child_inh;
  private Object child_syn;
  private Object child_bound;
  private Object child_ty;

  /**
   * Reflection singleton that builds and describes this production for runtime type information.
   */
  public static final RTTIManager.Prodleton<PthreadedInhDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PthreadedInhDcl> {

    @Override
    public PthreadedInhDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // Unification is tried first, so asking for any other nonterminal fails here before any
      // child is looked at.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedInhDcl AST." );

      if (childASTs.length != 4) throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected 4 child(ren), but got " + childASTs.length + "." );
      String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares in order, so the annotations must arrive as sourceGrammar then
      // sourceLocation. The same two names in reverse order are rejected, and that order fixes the
      // indices 0 and 1 used below.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:autoattr:threadedInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_inh = null;
      try {
        // A child that fails to reify is rethrown as ChildReifyTraceException carrying the child
        // name, the arity 4 and its index, so the error points at the bad child.
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "inh", 4, 0, e);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "syn", 4, 1, e);
      }
      Object c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "bound", 4, 2, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "ty", 4, 3, e);
      }

      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotation failures are wrapped in the same way but tagged with the full annotation name
        // instead of an index.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }

      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Builds a node from already evaluated arrays with no type or count checks. children must hold
     * inh, syn, bound, ty at indices 0 to 3 and annos the two annotations in the reify order.
     * Shorter arrays throw ArrayIndexOutOfBoundsException, and extra elements are ignored.
     */
    public PthreadedInhDcl constructDirect(Object[] children, Object[] annos) {

      int counter = 0;

      Object c_inh = children[counter];
      counter++;

      Object c_syn = children[counter];
      counter++;

      Object c_bound = children[counter];
      counter++;

      Object c_ty = children[counter];
      counter++;

      // Reset because annotations are indexed from zero in their own array.
      counter = 0;

      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;

      Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;

      return new PthreadedInhDcl(c_inh, c_syn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    public String getName() { return "silver:compiler:extension:autoattr:threadedInhDcl"; }
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
    /**
     * Human-readable signature: four children and the AttributeDclInfo result, with annotations
     * omitted.
     */
    public String getTypeUnparse() { return "top::AttributeDclInfo ::= inh::String syn::String bound::[TyVar] ty::Type "; }
    public int getChildCount() { return 4; }
    public int getAnnoCount() { return 2; }
    public String[] getOccursInh() { return PthreadedInhDcl.occurs_inh; }
    public String[] getChildTypes() { return PthreadedInhDcl.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PthreadedInhDcl.childInheritedAttributes; }
  }

  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * Same positional layout as constructDirect. originCtx is not passed on, and the node gets a
     * null origin through the six-argument constructor.
     */
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PthreadedInhDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried function type built from the inside out: a function taking four positional
      // arguments plus named sourceGrammar and sourceLocation, applied to String, String, [TyVar],
      // Type, then String and Location for the annotations, yielding AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    public final String toString() { return "silver:compiler:extension:autoattr:threadedInhDcl"; }
  }

  /**
   * Local count comes from the grammar's Init, and the local tables below are sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only child 3 is a nonterminal, so it alone carries a type name. The three entries for the
   * String, String and list children stay null.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type"};
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAttributeDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAttributeDclInfo.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    // Only the ty child gets inherited-attribute slots, sized for NType, so
    // getChildInheritedAttributes returns null for keys 0 to 2.
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Annotations go to the superclass and the four children are stored as given, possibly as
   * thunks.
   */
  public PthreadedInhDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    child_inh = c_inh;
    child_syn = c_syn;
    child_bound = c_bound;
    child_ty = c_ty;
  }
  /**
   * Convenience form that supplies a null origin.
   */
  public PthreadedInhDcl(final Object c_inh, final Object c_syn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_inh, c_syn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Util.demand forces a thunk if one is stored. The cast throws ClassCastException if the slot
   * holds a value of another type.
   */
  public final StringCatter getChild_inh() {
    StringCatter result = (StringCatter)Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  public final StringCatter getChild_syn() {
    StringCatter result = (StringCatter)Util.demand(child_syn);
    child_syn = result;
    return result;
  }
  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell)Util.demand(child_bound);
    child_bound = result;
    return result;
  }
  public final NType getChild_ty() {
    NType result = (NType)Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  /**
   * Forces the child at the index. Any index outside 0 to 3 gives null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_inh();
    case 1:
      return getChild_syn();
    case 2:
      return getChild_bound();
    case 3:
      return getChild_ty();
    default:
      return null;
    }
  }
  /**
   * Returns the stored slot without forcing it, so the caller may receive a thunk or a value,
   * depending on whether a getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return child_inh;
    case 1:
      return child_syn;
    case 2:
      return child_bound;
    case 3:
      return child_ty;
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Child positions, matching the order of the getChild switch and the constructor parameters.
   */
  public final static int i_inh = 0;
  public final static int i_syn = 1;
  public final static int i_bound = 2;
  public final static int i_ty = 3;

  /**
   * Reads the shared static table with no bounds check. An entry not set by
   * initProductionAttributeDefinitions is returned as null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always false, so evalForward should never be reached. It throws if it is.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:threadedInhDcl erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:autoattr:threadedInhDcl";
  }

  /**
   * Forces all four children and checks each one's runtime type against its declared type. A
   * failure is wrapped in a TraceException naming the child, and the result type is always
   * AttributeDclInfo.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:threadedInhDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }

  /**
   * Installs this production's synthesized equations into the static table shared by every
   * instance. Each Lazy reads its children through the DecoratedNode passed in, not through
   * instance fields.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // fullName is the inh name (child 0) taken as is, not the syn name. A declaration with inh
        // "a" and syn "b" has fullName "a".
        return context.childAsIs(0);
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // typeScheme quantifies the bound type variables (child 2, passed lazily) over the
        // declared type (child 3), which is taken decorated and then undecorated inside a thunk so
        // that nothing is evaluated until the scheme is used.
        return new PpolyType(context.childAsIsLazy(2), Thunk.transformUndecorate(context.childDecoratedLazy(3)));
      }
    };
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Marks the declaration as inherited.
        return true;
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorated access to this attribute is handled by a partial application of the
        // inherited-attribute access handler.
        return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { 0 }, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Undecorated access first goes through accessBounceDecorate, with the decorated-access
        // handler supplied at position 0 as a thunk, so that handler is only built when the bounce
        // is evaluated.
        return PaccessBounceDecorate.factory.invokePartial(new int[] { 0 }, new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] { 0 }, null, null);
          }
        }) });
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Attribute definitions are dispatched as ordinary inherited-attribute definitions.
        return PinheritedAttributeDef.factory.invokeNamedPartial(new int[] { 0 }, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Occurrence declarations use the default attribution handler.
        return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] { 0 }, null, null);
      }
    };
    synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Propagation fixes argument position 1 to the syn name (child 1, passed lazily) before
        // the named partial application, so propagating this attribute refers to both the inh
        // attribute and its paired syn attribute.
        return PpropagateThreadedInh.factory.invokePartial(new int[] { 1 }, new Object[] { context.childAsIsLazy(1) }).invokeNamedPartial(new int[] { 0 }, null, null);
      }
    };
  }
  /**
   * Returns the shared singleton, not a per-instance object.
   */
  public RTTIManager.Prodleton<PthreadedInhDcl> getProdleton() { return prodleton; }
}
