/*
 * Defines the synDcl production, a node for one synthesized attribute declaration in the
 * environment, with three children: a name string, a list of bound type variables, and a type. The
 * attribute equations live in static arrays shared by every instance and are filled in by
 * initProductionAttributeDefinitions. Until that runs, getSynthesized returns null for every
 * index. Children are held either as thunks or as values and are forced on first access. Nodes are
 * built in three ways: the constructor, the Factory (positional arrays), or the Prodleton, which
 * reifies an AST and checks its types, child count and annotation names first.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.Node;
import common.OriginContext;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsynDcl extends NAttributeDclInfo {
  /**
   * Child slot indices. getChild, getChildLazy and the attribute equations all use them, so they
   * must match the parameter order of the constructor and of the Factory.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only slot 2 names a nonterminal type. The string and list children are null here.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_synDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
  /**
   * Only slot 2 (ty) receives an inherited-attribute array, in the static block below. Slots 0 and
   * 1 stay null because they hold a string and a list, not decorable nodes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  /**
   * Sized from Init's local-attribute count for this production. The entries keep Java's default
   * of zero unless assigned elsewhere.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  /**
   * Each child field first holds whatever the caller passed, which may be an unevaluated thunk.
   * The matching getter replaces it with the forced value.
   */
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  /**
   * Only the children and the two annotations are stored. The annotations are passed to the
   * superclass.
   */
  public PsynDcl(final NOriginInfo _origin, Object c_fn, Object c_bound, Object c_ty, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  public PsynDcl(final Object c_fn, final Object c_bound, final Object c_ty, Object a_silver_compiler_definition_env_sourceGrammar, Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public final common.StringCatter getChild_fn() {
    // Demanding the value and writing it back means a thunk runs at most once per node. Later
    // calls and getChildLazy then see the plain value.
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  public final common.ConsCell getChild_bound() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_bound);
    this.child_bound = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Maps a slot index to its forced child. Any index outside 0 to 2 yields null rather than an
    // exception.
    switch (index) {
      case i_fn: return getChild_fn();
      case i_bound: return getChild_bound();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object without forcing it, so the caller may get either a thunk or a
    // value, depending on whether the typed getter has already run.
    switch (index) {
      case i_fn: return child_fn;
      case i_bound: return child_bound;
      case i_ty: return child_ty;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared equation table. An index past the inherited-attribute count throws
    // ArrayIndexOutOfBoundsException.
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
  public boolean hasForward() {
    // This production never forwards, so evalForward below is only reachable if the caller ignores
    // this flag.
    return false;
  }
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:synDcl erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:env:synDcl";
  }
  /**
   * Forces all three children and unifies each one's runtime type with its declared type: String,
   * [TyVar] and Type, in that order. The first mismatch is wrapped in a TraceException naming that
   * child. When all three match, the result is always the AttributeDclInfo base type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _se) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:synDcl'", _se);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _se) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:synDcl'", _se);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _se) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:synDcl'", _se);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Installs the three equations this production defines into the shared array, at slots numbered
   * by Init. It must run before any node's synthesized attributes are demanded.
   */
  static void initProductionAttributeDefinitions() {
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // fullName is the fn child passed through undecorated, so demanding it forces only that
        // child.
        return context.childAsIs(silver.compiler.definition.env.PsynDcl.i_fn);
      }
    };
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // typeScheme wraps the bound list and the ty child in a polyType. Both are passed lazily,
        // and ty is undecorated after lazy decoration, so neither child is forced when the
        // polyType is built.
        return new silver.compiler.definition.type.PpolyType(context.childAsIsLazy(silver.compiler.definition.env.PsynDcl.i_bound), common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(silver.compiler.definition.env.PsynDcl.i_ty)));
      }
    };
    silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // isSynthesized is the constant true for every synDcl node.
        return true;
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PsynDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsynDcl> {
    @Override
    public PsynDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_compiler_definition_env_sourceGrammar = 0;
      int ia_silver_compiler_definition_env_sourceLocation = 1;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", " + "but found " + givenType.toString() + " production silver:compiler:definition:env:synDcl AST.");
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:synDcl " + "expected 3 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals compares in order, so the annotations must arrive as exactly sourceGrammar
      // then sourceLocation. The same names in the reverse order are rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:synDcl " + "expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object a_silver_compiler_definition_env_sourceLocation = null;
      Object c_ty = null;
      Object c_bound = null;
      Object c_fn = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      // Children are reified one at a time against their declared types. A failure reports the
      // production, the child name, the arity 3 and the child's index, for example ("bound", 3,
      // 1).
      try {
        c_fn = common.Reflection.<common.StringCatter>reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException _se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:synDcl", "fn", 3, 0, _se);
      }
      try {
        c_bound = common.Reflection.<common.ConsCell>reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (common.exceptions.SilverException _se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:synDcl", "bound", 3, 1, _se);
      }
      try {
        c_ty = common.Reflection.<silver.compiler.definition.type.NType>reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException _se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:synDcl", "ty", 3, 2, _se);
      }
      try {
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.<common.StringCatter>reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (common.exceptions.SilverException _se) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:synDcl", "silver:compiler:definition:env:sourceGrammar", _se);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.<silver.core.NLocation>reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (common.exceptions.SilverException _se) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:synDcl", "silver:compiler:definition:env:sourceLocation", _se);
      }
      // All children are already reified values here, so the getters' demand calls are trivial on
      // this path.
      return new PsynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PsynDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations positionally. The counter is reset to zero between the two
      // arrays, so children must hold at least 3 entries and annos at least 2.
      int counter = 0;
      Object c_fn = children[counter++];
      Object c_bound = children[counter++];
      Object c_ty = children[counter++];
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];
      return new PsynDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:env:synDcl";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    @Override
    public int getChildCount() {
      return 3;
    }
    @Override
    public int getAnnoCount() {
      return 2;
    }
    @Override
    public String[] getOccursInh() {
      return silver.compiler.definition.env.PsynDcl.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return silver.compiler.definition.env.PsynDcl.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.definition.env.PsynDcl.childInheritedAttributes;
    }
  }
  @Override
  public common.RTTIManager.Prodleton<PsynDcl> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NAttributeDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on. The node is built from children 0 to 2 and
      // annotations 0 to 1 in declaration order.
      return new PsynDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried type built inside out: a three-argument function with named parameters
      // sourceGrammar and sourceLocation, applied to String, [TyVar] and Type, then to String and
      // Location for the two named ones, returning AttributeDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:synDcl";
    }
  }
}
