/*
 * Holds one Silver node of the globalValueDcl production: a ValueDclInfo made of a name string, a
 * list of bound TyVars, a list of Contexts, a Type, and the sourceGrammar and sourceLocation
 * annotations. Children are kept as possibly unevaluated objects, and the getChild_ accessors
 * force them on first use. Attribute equations live in static Lazy tables shared by every
 * instance, and initProductionAttributeDefinitions fills the synthesized ones; until it runs,
 * getSynthesized returns null for them. Nodes come from the constructor, from the Factory's
 * positional arrays, or from Prodleton.reify, which checks type, child count and annotation names
 * before building. The production never forwards.
 */
package silver.compiler.definition.env;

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
import common.TypeRep;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PglobalValueDcl extends NValueDclInfo {
  /**
   * Child positions, in constructor order; getChild, getChildLazy and the equations' childAsIs(0)
   * to childDecoratedLazy(3) all rely on this numbering.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_contexts = 2;
  public static final int i_ty = 3;
  /**
   * Only the fourth child, ty, records a type name here; the three other entries are null.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalValueDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so they are shared by every instance and are indexed by attribute
   * numbers taken from Init.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child (4 in total). The static block below allocates only row 3, so rows 0 to 2
   * stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * Holds -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the ty child gets inherited-attribute slots, sized by NType.num_inh_attrs, because it
    // is the only child that is decorated, in the typeScheme equation.
    childInheritedAttributes[3] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Each field holds either a pending thunk or an already computed value. The matching getChild_
   * accessor replaces the field with the forced result.
   */
  private Object fn;
  private Object bound;
  private Object contexts;
  private Object ty;

  /**
   * Children are stored exactly as passed, without being evaluated. The annotations go to the
   * NValueDclInfo constructor.
   */
  public PglobalValueDcl(final NOriginInfo origin, final Object fn, final Object bound, final Object contexts, final Object ty, final Object sourceGrammar_item, final Object sourceLocation_item) {
    super(sourceGrammar_item, sourceLocation_item);

    this.fn = fn;
    this.bound = bound;
    this.contexts = contexts;
    this.ty = ty;
  }

  /**
   * Same as the main constructor, with a null origin.
   */
  public PglobalValueDcl(final Object fn, final Object bound, final Object contexts, final Object ty, final Object sourceGrammar_item, final Object sourceLocation_item) {
    this(null, fn, bound, contexts, ty, sourceGrammar_item, sourceLocation_item);
  }

  public final StringCatter getChild_fn() {
    // demand forces the stored thunk, and writing the result back means later calls skip
    // evaluation. If a value of another type was stored, the cast throws a ClassCastException.
    StringCatter result = (StringCatter)common.Util.demand(this.fn);
    fn = result;
    return result;
  }

  public final ConsCell getChild_bound() {
    ConsCell result = (ConsCell)common.Util.demand(this.bound);
    bound = result;
    return result;
  }

  public final ConsCell getChild_contexts() {
    ConsCell result = (ConsCell)common.Util.demand(this.contexts);
    contexts = result;
    return result;
  }

  public final NType getChild_ty() {
    NType result = (NType)common.Util.demand(this.ty);
    ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Indexes outside 0 to 3 return null instead of throwing.
    switch (index) {
      case i_fn: return getChild_fn();
      case i_bound: return getChild_bound();
      case i_contexts: return getChild_contexts();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }

  /**
   * Returns the stored object without forcing it. This is a thunk or a value, depending on whether
   * the matching getChild_ accessor has already run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fn: return fn;
      case i_bound: return bound;
      case i_contexts: return contexts;
      case i_ty: return ty;
      default: return null;
    }
  }

  @Override
public final int getNumberOfChildren() {
return 4; }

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


  /**
   * Because this returns false, callers should never reach evalForward, which throws an internal
   * error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:globalValueDcl erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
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
    return "silver:compiler:definition:env:globalValueDcl";
  }

  /**
   * Forces all four children and unifies each runtime type with its declared type. Any mismatch or
   * unification error is wrapped in a TraceException that names the failing child. When every
   * check passes, the result is always ValueDclInfo.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }

    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }

    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), Reflection.getType(getChild_contexts())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:globalValueDcl'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueDcl> {
    @Override
    public PglobalValueDcl reify(final NAST original, final common.ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
      // Names and values are paired by position, so the two arrays must have the same length.
      assert(annotationNames.length == annotationValues.length);

      // Annotation slots follow the order of annotationNames2: sourceGrammar at 0, sourceLocation
      // at 1.
      final int counter_annotations_silver_compiler_definition_env_sourceGrammar = 0;
      final int counter_annotations_silver_compiler_definition_env_sourceLocation = 1;

      TypeRep resultType2 = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
      // The requested result type must unify with ValueDclInfo. A request for any other
      // nonterminal fails here, before any child is reified.
      if (!TypeRep.unify(resultType, resultType2))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + resultType2.toString() + " production silver:compiler:definition:env:globalValueDcl AST.");
      if(children.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalValueDcl expected 4 child(ren), but got " + children.length + ".");

      String[] annotationNames2 = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // The names must match exactly and in the same order. For example, a reversed pair or a
      // single sourceGrammar name is rejected.
      if (!java.util.Arrays.equals(annotationNames, annotationNames2))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalValueDcl expected " + common.Util.namesToString(annotationNames2, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against its declared type, for example children[1] as [TyVar]. A
      // failure is rethrown with the production name, the child name, the child count 4 and the
      // child index.
      Object child_fn = null;
      try {
        child_fn = Reflection.reify(rules, new BaseTypeRep("String"), children[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "fn", 4, 0, e);
      }
      Object child_bound = null;
      try {
        child_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), children[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "bound", 4, 1, e);
      }
      Object child_contexts = null;
      try {
        child_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), children[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "contexts", 4, 2, e);
      }
      Object child_ty = null;
      try {
        child_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), children[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "ty", 4, 3, e);
      }
      Object annotation_silver_compiler_definition_env_sourceGrammar = null;
      try {
        // Annotations are reified in the same way, sourceGrammar as a String and sourceLocation as
        // a silver:core:Location, and errors name the annotation.
        annotation_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationValues[counter_annotations_silver_compiler_definition_env_sourceGrammar]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }

      Object annotation_silver_compiler_definition_env_sourceLocation = null;
      try {
        annotation_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationValues[counter_annotations_silver_compiler_definition_env_sourceLocation]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceLocation", e);
      }

      return new PglobalValueDcl(child_fn, child_bound, child_contexts, child_ty, annotation_silver_compiler_definition_env_sourceGrammar, annotation_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PglobalValueDcl constructDirect(Object[] children, Object[] annotations) {
      // Does no checking: the arrays must already hold fn, bound, contexts, ty, then
      // sourceGrammar, sourceLocation. The counter is reset to 0 so the same cursor reads the
      // annotation array.
      int c = 0;
      Object fn = children[c++];
      Object bound = children[c++];
      Object contexts = children[c++];
      Object ty = children[c++];
      c = 0;
      Object sourceGrammar = annotations[c++];
      Object sourceLocation = annotations[c++];
      return new PglobalValueDcl(fn, bound, contexts, ty, sourceGrammar, sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:globalValueDcl";
    }

    @Override
    public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
      return NValueDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::ValueDclInfo ::= fn::String bound::[TyVar] contexts::[Context] ty::Type ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  @Override
  public common.RTTIManager.Prodleton<PglobalValueDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared Prodleton returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PglobalValueDcl> prodleton = new Prodleton();

  public static final NodeFactory<NValueDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NValueDclInfo> {
    public Factory() { super(); }

    @Override
    public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads the arrays by fixed position, in the same order as constructDirect, and performs no
      // type checks.
      return new PglobalValueDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a curried function. FunctionTypeRep(4, names) marks four
      // positional children plus the named annotations. Applying String, [TyVar], [Context], Type,
      // then String for sourceGrammar and Location for sourceLocation yields ValueDclInfo.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
    }

    @Override
    public final String toString() { return "silver:compiler:definition:env:globalValueDcl"; }
  }

  /**
   * Must run before any fullName or typeScheme is demanded on a node of this production; otherwise
   * those table slots are still null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // fullName is the fn child taken as is, so a node built with name "foo:bar" reports fullName
      // "foo:bar".
      return context.childAsIs(0);
    }}
    ;
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() { @Override public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // typeScheme wraps the bound and contexts children lazily, together with ty. The ty child is
      // taken in its decorated form and then undecorated, also lazily. None of the three is
      // evaluated until the constraintType's children are demanded.
      return new PconstraintType(context.childAsIsLazy(1), context.childAsIsLazy(2), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
    }}
    ;
  }
}
