/*
 * Represents a Type node built from two Type children, te and i, which are stored unresolved and
 * resolved and cached by their getters. The node never forwards. Its shared static equation table
 * defines two synthesized attributes: a star kind regardless of the children, and free variables
 * formed as the union of both children's free variables. The Prodleton reifies the node from ASTs
 * after checking the result type, child count and annotations, and the Factory builds it from two
 * positional children.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.NodeFactory;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdecoratedType extends NType {
  /**
   * The origin argument is not stored. Both children are kept as passed until a getter resolves
   * them.
   */
  public PdecoratedType(final NOriginInfo origin, final Object c_te, final Object c_i) {
    super();
    this.child_te = c_te;
    this.child_i = c_i;
  }

  public PdecoratedType(final Object c_te, final Object c_i) {
    this(null, c_te, c_i);
  }

  public static final int i_te = 0;

  public final NType getChild_te() {
    // demand resolves the stored object, and the cast requires an NType. Storing the result back
    // makes later reads, including getChildLazy, see the resolved child.
    final NType result = (NType) common.Util.<NType>demand(this.child_te);
    this.child_te = result;
    return result;
  }

  private Object child_te;

  public static final int i_i = 1;
  /**
   * Both children are declared as Type, which is why each has an inherited-attribute array in
   * childInheritedAttributes.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};

  public final NType getChild_i() {
    final NType result = (NType) common.Util.<NType>demand(this.child_i);
    this.child_i = result;
    return result;
  }

  private Object child_i;

  @Override
  public final Object getChild(final int index) {
    // Resolves the child through its getter, so a call may trigger evaluation. Indexes other than
    // 0 and 1 give null.
    switch (index) {
    case 0: return this.getChild_te();
    case 1: return this.getChild_i();
    default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    // Returns the field as stored: unresolved until a getter has run, and resolved afterwards.
    switch (index) {
    case 0: return this.child_te;
    case 1: return this.child_i;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public final common.Lazy getSynthesized(final int index) {
    // Looks up the shared static table, so the result is the same for every decoratedType node. An
    // attribute with no equation in initProductionAttributeDefinitions gives null.
    return this.synthesizedAttributes[index];
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public final boolean hasForward() {
    // Because there is no forward, evalForward throws if it is ever called.
    return false;
  }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:decoratedType erroneously claimed to forward");
  }

  @Override
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    return this.localAttributes[key];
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
  public final String getName() {
    return "silver:compiler:definition:type:decoratedType";
  }

  @Override
  public final common.TypeRep getType() {
    // Verifies that te and then i are each a Type at runtime, resolving each child along the way.
    // A failed unify becomes a TraceException that names the offending child, for example 'i' when
    // the second child holds a Kind.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_te()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:decoratedType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:decoratedType'", e);
    }
    // Once both checks pass, the node's own type is Type.
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_decoratedType;

  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_definition_type_decoratedType];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];

  /**
   * Each child gets its own array sized for NType's inherited attributes, in positions 0 and 1.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] { new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs], new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs] };

  public static final common.Lazy[] localAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_definition_type_decoratedType];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_definition_type_decoratedType][];

  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_definition_type_decoratedType];

  /**
   * Registers the synthesized equations into the static table shared by all instances. It must run
   * before any node's attributes are read.
   */
  static void initProductionAttributeDefinitions() {
    // kindrep: builds a new starKind on each evaluation without looking at either child.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            return new silver.compiler.definition.type.PstarKind();
          }
        };
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            // freeVariables: decorates both children, reads each one's freeVariables lazily, and
            // combines the two with setUnionTyVars. The result therefore depends on both te and i,
            // not only on te.
            return silver.compiler.definition.type.PsetUnionTyVars.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
          }
        };
  }

  @SuppressWarnings("unchecked")
  public final static class Prodleton extends common.RTTIManager.Prodleton<PdecoratedType> {
    public final String getName() {
      return "silver:compiler:definition:type:decoratedType";
    }

    public final common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return silver.compiler.definition.type.NType.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Type ::= te::Type i::Type ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

    /**
     * Checks, in order, that the requested type unifies with Type, that there are exactly 2 child
     * ASTs, and that there are no annotations, throwing SilverError on the first failure. With 3
     * child ASTs, for instance, the error reads "expected 2 child(ren), but got 3.".
     */
    public final PdecoratedType reify(final NAST origAST, ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:definition:type:decoratedType" + " AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:decoratedType" + " expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:decoratedType" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_te = null;
      Object c_i = null;

      try {
        // Both children are reified against Type. A failure is wrapped with the child's name, the
        // count 2 and its index, so a bad second child reports "i" at index 1.
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:decoratedType", "te", 2, 0, e);
      }
      try {
        c_i = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:decoratedType", "i", 2, 1, e);
      }

      return new PdecoratedType(c_te, c_i);
    }

    /**
     * Takes te from position 0 and i from position 1. annos is not read, and an array shorter than
     * two entries throws ArrayIndexOutOfBoundsException.
     */
    public final PdecoratedType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_te = children[counter];
      counter++;
      final Object c_i = children[counter];
      counter++;

      counter = 0;
      return new PdecoratedType(c_te, c_i);
    }
  }

  public final static common.RTTIManager.Prodleton<PdecoratedType> prodleton = new Prodleton();

  @Override
  public final common.RTTIManager.Prodleton<PdecoratedType> getProdleton() {
    return this.prodleton;
  }

  @SuppressWarnings("unchecked")
  public final static class Factory extends NodeFactory<NType> {
    /**
     * Positional construction for functional use. originCtx and annotations are not used.
     */
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdecoratedType(children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried function type: a two-argument FunctionTypeRep applied to Type and Type, yielding
      // Type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:decoratedType";
    }
  }

  public final static NodeFactory<NType> factory = new Factory();
}
