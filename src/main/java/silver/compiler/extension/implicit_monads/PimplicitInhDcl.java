/*
 * Builds the environment entry for an inherited attribute, with children `fn` (its String name),
 * `bound` (a list of TyVar) and `ty` (its Type), plus the `sourceGrammar` and `sourceLocation`
 * annotations that it hands to the superclass. Children are stored lazily and forced on first
 * access through their getters. `initProductionAttributeDefinitions` fills one static table that
 * all instances share. In that table, `fullName` is `fn` and `typeScheme` is a polyType over
 * `bound` and `ty`. `isInherited` is true and `isSynthesized` is false, and each dispatcher or
 * handler attribute is a partially applied factory. The production does not forward. `Prodleton`
 * lets runtime reflection rebuild instances from an AST or from plain arrays, and `Factory` builds
 * them directly from positional children and annotations.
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

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PimplicitInhDcl extends NAttributeDclInfo {


  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Declared child types by index: only `ty` is a nonterminal, so `fn` and `bound` have null
   * entries.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized for the full set of inherited attributes, although `hasForward` reports that this
   * production does not forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
  /**
   * Shared by every instance and indexed by attribute key; `getSynthesized` reads it directly, so
   * a key left unset here yields null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Only `ty` gets an inherited-attribute array, because it is the only nonterminal child; the
    // entries for `fn` and `bound` stay null.
    childInheritedAttributes[i_ty] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_fn;
  private Object child_bound;
  private Object child_ty;
  /**
   * Each child argument may be a thunk or a value, and it is stored as given. The two annotations
   * go to the superclass constructor.
   */
  public PimplicitInhDcl(final NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * Delegates with a null origin.
   */
  public PimplicitInhDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public final StringCatter getChild_fn() {
    // Forces the stored thunk and caches the String in the field; the other two getters work the
    // same way for their children.
    return (StringCatter) (child_fn = Util.demand(child_fn));
  }
  public final ConsCell getChild_bound() {
    return (ConsCell) (child_bound = Util.demand(child_bound));
  }
  public final NType getChild_ty() {
    return (NType) (child_ty = Util.demand(child_ty));
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_fn: return this.getChild_fn();
      case i_bound: return this.getChild_bound();
      case i_ty: return this.getChild_ty();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Raw stored values, possibly unevaluated, so a caller can pass a child on without forcing it.
    switch (index) {
      case i_fn: return this.child_fn;
      case i_bound: return this.child_bound;
      case i_ty: return this.child_ty;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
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
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:implicit_monads:implicitInhDcl erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:implicitInhDcl";
  }
  @Override
  public final TypeRep getType() {
    try {
      // Checks each child's runtime type against its declared type in the order `fn`, `bound`,
      // `ty`; this forces all three children. A failed unification is wrapped in a
      // `TraceException` that names the child concerned.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:implicitInhDcl'", e);
    }
    // The result type does not depend on the children, so reaching this line only confirms that
    // all three unified.
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Populates the shared synthesized-attribute table. It must run before any instance's
   * synthesized attributes are demanded, since lookups read the array directly.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      // The attribute value is a partially applied function built by the implicitInhAttributeDef
      // factory, not a finished node; whoever reads it supplies the remaining argument.
      return silver.compiler.extension.implicit_monads.PimplicitInhAttributeDef.factory.invokeNamedPartial(new int [] {0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int [] {0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      // Wraps the inherited decorated-access handler in accessBounceDecorate. The inner handler is
      // passed as a `Thunk`, so it is only built if the bounce actually uses it.
      return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int [] {0}, new Object[] {
        new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int [] {0}, null, null);
          }
        })});
    }};
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int [] {0}, null, null);
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      // `fn` is a String, so it is returned as is, without decoration.
      return context1.childAsIs(i_fn);
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      // Both children are passed lazily: `bound` as is, and `ty` decorated and then undecorated
      // through `transformUndecorate`, so neither is forced until the polyType reads it. For
      // example, bound `[a]` with ty `a` gives polyType(`[a]`, `a`).
      return new silver.compiler.definition.type.PpolyType(context1.childAsIsLazy(i_bound), Thunk.<NType>transformUndecorate(context1.childDecoratedLazy(i_ty)));
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      // Constant answer: this entry never describes a synthesized attribute.
      return false;
    }};
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() { @Override public final Object eval(final DecoratedNode context1) {
      final OriginContext originCtx = context1.originCtx;
      return true;
    }};
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PimplicitInhDcl> {
    public Prodleton() {}
    @Override
    public PimplicitInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the checks that follow run regardless.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
      // The requested result type must unify with AttributeDclInfo before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitInhDcl AST.");
      // For example, an AST with 2 children fails here, before any reification work is done.
      if (childASTs.length != 3) throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // `Arrays.equals` is order-sensitive, so the annotations must arrive exactly as
      // sourceGrammar and then sourceLocation; the reversed order is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_fn = null;
      try {
        // Each child is reified against its declared type. A failure reports the production, the
        // child's name, the child count 3 and the child's index.
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "fn", 3, 0, e); }
      Object c_bound = null;
      try {
        c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "bound", 3, 1, e); }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "ty", 3, 2, e); }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // The annotations are read by the fixed indexes declared above, which the earlier name
        // check guarantees line up.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "silver:compiler:definition:env:sourceGrammar", e); }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhDcl", "silver:compiler:definition:env:sourceLocation", e); }
      // Uses the constructor without an origin.
      return new PimplicitInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public PimplicitInhDcl constructDirect(final Object[] children, final Object[] annos) {
      // `counter` walks `children` in declaration order and is then reset to walk `annos`. The
      // arrays need at least 3 and 2 elements respectively, or indexing throws.
      int counter = 0;

      final Object c_fn = children[counter];
      ++counter;
      final Object c_bound = children[counter];
      ++counter;
      final Object c_ty = children[counter];
      ++counter;

      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      ++counter;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      ++counter;

      return new PimplicitInhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    @Override
    public String getName() { return "silver:compiler:extension:implicit_monads:implicitInhDcl"; }
    @Override
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() { return NAttributeDclInfo.nonterminalton; }
    /**
     * Readable signature of the production, matching the child order used by the constructors and
     * by `reify`.
     */
    @Override
    public String getTypeUnparse() { return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type "; }
    @Override
    public int getChildCount() { return 3; }
    @Override
    public int getAnnoCount() { return 2; }
    @Override
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public static final RTTIManager.Prodleton<PimplicitInhDcl> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PimplicitInhDcl> getProdleton() { return prodleton; }
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    public Factory() { super(); }
    @Override
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are taken purely by position, in the same order as the
      // constructor parameters.
      return new PimplicitInhDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Signature: a function of 3 positional arguments plus the named `sourceGrammar` and
      // `sourceLocation`. It is applied in turn to String, [TyVar], Type, String and Location, and
      // yields AttributeDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String [] {"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:implicit_monads:implicitInhDcl"; }
  }
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
}
