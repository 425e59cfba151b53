/*
 * Represents a constrained polymorphic type as a node with three children: a list of bound TyVars,
 * a list of Contexts, and a Type. Children are stored as given and resolved on first access
 * through the typed getters, which write the resolved value back into the field. Attribute
 * equations live in static Lazy arrays that every instance shares, so
 * initProductionAttributeDefinitions must have filled them before getSynthesized returns anything
 * but null. Both the contexts and typerep equations read this node's boundVars attribute, which
 * links the bound list to its fresh replacements. The Prodleton builds instances reflectively from
 * ASTs, and the Factory builds them from positional children.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconstraintType extends NPolyType {
  /**
   * The origin argument is not stored. Children are kept exactly as passed and are not resolved
   * here, so an expensive or failing child costs nothing until a getter is called.
   */
  public PconstraintType(final NOriginInfo origin, final Object c_bound, final Object c_contexts, final Object c_ty) {
    super();
    this.child_bound = c_bound;
    this.child_contexts = c_contexts;
    this.child_ty = c_ty;
  }

  /**
   * Delegates with a null origin, which the main constructor ignores anyway.
   */
  public PconstraintType(final Object c_bound, final Object c_contexts, final Object c_ty) {
    this(null, c_bound, c_contexts, c_ty);
  }

  /**
   * These index constants match the switch cases in getChild and getChildLazy and the child
   * positions read by the attribute equations, such as childAsIsLazy(0) for bound.
   */
  public static final int i_bound = 0;

  public final ConsCell getChild_bound() {
    // demand resolves the stored object, and the cast throws ClassCastException if it is not a
    // ConsCell. Writing the result back means later calls skip the resolve step and getChildLazy
    // then sees the resolved list.
    final ConsCell result = (ConsCell) common.Util.<ConsCell>demand(this.child_bound);
    this.child_bound = result;
    return result;
  }

  private Object child_bound;

  public static final int i_contexts = 1;

  public final ConsCell getChild_contexts() {
    final ConsCell result = (ConsCell) common.Util.<ConsCell>demand(this.child_contexts);
    this.child_contexts = result;
    return result;
  }

  private Object child_contexts;

  public static final int i_ty = 2;
  /**
   * Only ty gets a nonterminal name. The two list children have null entries, matching the null
   * slots for them in childInheritedAttributes.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};

  public final NType getChild_ty() {
    final NType result = (NType) common.Util.<NType>demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  private Object child_ty;

  @Override
  public final Object getChild(final int index) {
    // Resolves the child through its typed getter. An index outside 0 to 2 yields null rather than
    // throwing.
    switch (index) {
    case 0: return this.getChild_bound();
    case 1: return this.getChild_contexts();
    case 2: return this.getChild_ty();
    default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    // Returns the raw field, which is either the unresolved value or, after a getter has run, the
    // resolved one.
    switch (index) {
    case 0: return this.child_bound;
    case 1: return this.child_contexts;
    case 2: return this.child_ty;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public final common.Lazy getSynthesized(final int index) {
    // The index is an attribute number from Init. Because the array is static, every
    // constraintType node returns the same Lazy, and it is evaluated against the DecoratedNode
    // passed to it.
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
    // Because this is false, evalForward is never expected to be reached, and it throws if called.
    return false;
  }

  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:constraintType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:constraintType";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Checks each child's runtime type against its declared type in the order bound, contexts,
      // ty. Each check resolves that child. A failed unify throws SilverInternalError, which the
      // catch wraps in a TraceException naming the child. For example, a bound holding Contexts
      // fails here and the trace names 'bound'.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_contexts()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:constraintType'", e);
    }
    // After all three checks pass, the node's type is PolyType regardless of the child values.
    return new common.BaseTypeRep("silver:compiler:definition:type:PolyType");
  }

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_constraintType;

  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_definition_type_constraintType];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.NPolyType.num_inh_attrs];

  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.NPolyType.num_syn_attrs];

  /**
   * Only child 2 (ty) gets an array sized for NType's inherited attributes. The list children have
   * null slots.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[][] { null, null, new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs] };

  public static final common.Lazy[] localAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_definition_type_constraintType];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_compiler_definition_type_constraintType][];

  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };

  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_definition_type_constraintType];

  /**
   * Fills the shared synthesized-attribute table once for all instances. Each equation is a Lazy
   * that works from the DecoratedNode it is given, not from fields of this class.
   */
  static void initProductionAttributeDefinitions() {
    // boundVars: passes the bound list (child 0, undecorated) to freshTyVars to produce fresh type
    // variables for it.
    synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            return silver.compiler.definition.type.PfreshTyVars.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
          }
        };
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            // contexts: maps over child 1 (the contexts list) with the list Functor's map. The
            // mapped function is freshenContextWith with its arguments 1 and 2 fixed to the bound
            // list and this node's boundVars, leaving argument 0 open for each context. The Thunk
            // delays building that partial application until map demands it.
            return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
    public final Object eval() {



      return silver.compiler.definition.type.PfreshenContextWith.factory.invokePartial(new int[] {1, 2}, new Object[] {context.childAsIsLazy(0), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType)});
    }
  }), context.childAsIsLazy(1)}, null);
          }
        };
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            // typerep: takes child 2 decorated, converts it back to an undecorated Type with
            // transformUndecorate, and freshens it using the bound list and the boundVars
            // attribute. This is the same pair that the contexts equation uses.
            return silver.compiler.definition.type.PfreshenTypeWith.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(0), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
          }
        };
    synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] =
        new common.Lazy() {
          public final Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;



            // monoType: demanding it raises an error through core's error function. uncheckedCast
            // lets that call stand where any result type is expected.
            return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new StringCatter("Expected a mono type but found a (constraint) poly type!")));
          }
        };
  }

  @SuppressWarnings("unchecked")
  public final static class Prodleton extends common.RTTIManager.Prodleton<PconstraintType> {
    public final String getName() {
      return "silver:compiler:definition:type:constraintType";
    }

    public final common.RTTIManager.Nonterminalton<NPolyType> getNonterminalton() {
      return silver.compiler.definition.type.NPolyType.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text in the source language's notation. It lists three children and no
      // annotations, consistent with getChildCount and getAnnoCount.
      return "top::PolyType ::= bound::[TyVar] contexts::[Context] ty::Type ";
    }

    public int getChildCount() {
      return 3;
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
     * Checks run in order, and each throws SilverError on failure. First, the requested type must
     * unify with PolyType. Next, there must be exactly 3 child ASTs, so with 2 the message reads
     * "expected 3 child(ren), but got 2.". Finally, no annotations may be given. Each child is
     * then reified against its declared type, and a failure is wrapped with the child's name, the
     * child count and its index.
     */
    public final PconstraintType reify(final NAST origAST, ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Holds only when assertions are enabled. Otherwise, mismatched arrays pass through to the
      // annotation-name check.
      assert (annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:PolyType");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:compiler:definition:type:constraintType" + " AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:constraintType" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      // The production declares no annotations, so Arrays.equals accepts only an empty
      // annotationNames array.
      final String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:constraintType" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_bound = null;
      Object c_contexts = null;
      Object c_ty = null;

      try {
        c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:constraintType", "bound", 3, 0, e);
      }
      try {
        c_contexts = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:constraintType", "contexts", 3, 1, e);
      }
      try {
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:constraintType", "ty", 3, 2, e);
      }

      // Uses the constructor without an origin, so the node carries no origin information.
      return new PconstraintType(c_bound, c_contexts, c_ty);
    }

    /**
     * Reads children strictly by position: bound, contexts, ty. The array needs at least three
     * entries, or an ArrayIndexOutOfBoundsException is thrown. annos is not read.
     */
    public final PconstraintType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_bound = children[counter];
      counter++;
      final Object c_contexts = children[counter];
      counter++;
      final Object c_ty = children[counter];
      counter++;

      counter = 0;
      return new PconstraintType(c_bound, c_contexts, c_ty);
    }
  }

  public final static common.RTTIManager.Prodleton<PconstraintType> prodleton = new Prodleton();

  @Override
  public final common.RTTIManager.Prodleton<PconstraintType> getProdleton() {
    return this.prodleton;
  }

  @SuppressWarnings("unchecked")
  public final static class Factory extends NodeFactory<NPolyType> {
    /**
     * Builds the node from positional children. originCtx and annotations are not used.
     */
    public final NPolyType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconstraintType(children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // Describes the constructor as a curried function: a three-argument FunctionTypeRep with no
      // named parameters, applied in turn to [TyVar], [Context] and Type, yielding PolyType.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:PolyType"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:constraintType";
    }
  }

  public final static NodeFactory<NPolyType> factory = new Factory();
}
