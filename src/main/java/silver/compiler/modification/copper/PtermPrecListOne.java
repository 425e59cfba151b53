/*
 * Holds a single QName child plus a location and defines no equations itself, because
 * initProductionAttributeDefinitions is empty, so every attribute is answered by the forward.
 * evalForward wraps the undecorated child as the head of a termPrecList whose tail is a
 * termPrecListNull. The static attribute tables are sized from Init and shared by every instance.
 * The child is stored as a possibly unevaluated value: getChild_n forces it and caches the result,
 * while getChildLazy hands back whatever is currently stored. Prodleton.reify validates the AST
 * shape, then reifies the child and the annotation, and Factory and constructDirect take
 * children[0] and annotations[0].
 */
package silver.compiler.modification.copper;

import common.Lazy;
import common.OriginContext;

import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production for a terminal precedence list holding one QName child (the last name of a
 * comma-separated list); it has no attribute equations of its own and gets its meaning by
 * forwarding to a one-element list built from termPrecList and termPrecListNull.
 */
public final class PtermPrecListOne extends NTermPrecList {
  /**
   * Index of the only child, and it is matched in both getChild switches.
   */
  public static final int i_n = 0;
  public static final String[] childTypes = { "silver:compiler:definition:core:QName" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecListOne;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row, for child 0; the static block sizes it to QName's inherited-attribute count so
   * equations can be stored per attribute index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1,  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a pending thunk or the forced QName; getChild_n replaces it with the forced
   * value.
   */
  private Object child_n;

  /**
   * origin is accepted but not kept, and only the location goes to the superclass.
   */
  public PtermPrecListOne(final NOriginInfo origin, final Object c_n /* silver:compiler:definition:core:QName */, final Object a_silver_core_location /* silver:core:Location */) {
    super( a_silver_core_location);
    this.child_n = c_n;

  }

  public PtermPrecListOne(final Object c_n /* silver:compiler:definition:core:QName */, final Object a_silver_core_location /* silver:core:Location */) {
    this(null, c_n, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQName getChild_n() {
    // Util.demand forces a pending value, and the cast throws ClassCastException if the result is
    // not an NQName. The value is written back so later calls skip the forcing.
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) common.Util.demand(child_n);
    child_n = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_n: return getChild_n();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored object without forcing it, so the caller sees a thunk until getChild_n
      // has run once.
      case i_n: return child_n;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The forward is a termPrecList whose head is this node's child n, undecorated, and
    // whose tail is a termPrecListNull. The tail and both location annotations stay in thunks,
    // so nothing is built until demanded.
    return 
                                  new PtermPrecList(common.Thunk.<NQName>transformUndecorate(context.childDecoratedLazy(0)),
                                          new common.Thunk(                                          new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
                return new PtermPrecListNull(                                          new common.Thunk(                                              new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
                // The tail's location: silver.core.Pnew is applied to child 0's decorated thunk,
                // the result is cast to Alocation, and its location annotation is read.
                return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location(); }})); }}), new common.Thunk(                                          new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
                // The outer list's location is computed the same way as the tail's, but in its own
                // thunk, so each one evaluates it separately when demanded.
                return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location(); }}))
        ;
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
    return "silver:compiler:modification:copper:termPrecListOne";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces the child through getChild_n and checks that its runtime type unifies with QName. A
    // SilverException raised here is rewrapped with the child's name, and the node's own type is
    // fixed.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_n())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'n\' of production 'silver:compiler:modification:copper:termPrecListOne'", e);
    }
    return new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
  }

  /**
   * Empty by design of the forwarding: no attribute slot is filled, so every attribute lookup
   * falls through to the forward.
   */
  static void initProductionAttributeDefinitions() {
  }

  public static final common.RTTIManager.Prodleton<PtermPrecListOne> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtermPrecListOne> {


    @Override
    public PtermPrecListOne reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " +resultType.toString() + ", but found "+ givenType.toString() + " production silver:compiler:modification:copper:termPrecListOne AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecListOne expected 1 child(ren), but got " +  childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecListOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_n = null;
      Object a_silver_core_location;
      // On failure the trace names child "n" as index 0 of 1 children.
      try { c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]); } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termPrecListOne", "n", 1, 0, e);
      }
      a_silver_core_location = null;
      // annotationASTs[0] is the location, as the name check above guarantees; failures are
      // rewrapped naming the annotation.
      try { a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecListOne", "silver:core:location", e);
      }

      return new PtermPrecListOne(c_n, a_silver_core_location);
    }

    @Override
    public PtermPrecListOne constructDirect(final Object[] children, final Object[] annos) {
      // counter walks each array separately and resets to 0 before the annotations, so children[0]
      // is the QName and annos[0] is the location.
      int counter = 0;
      final Object c_n = children[counter];
      ++counter;

      counter = 0;
      final Object a_silver_core_location = annos[counter];
      ++counter;

      return new PtermPrecListOne(c_n, a_silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:modification:copper:termPrecListOne"; }

    @Override
    public common.RTTIManager.Nonterminalton<NTermPrecList> getNonterminalton() {
      return NTermPrecList.nonterminalton;
    }

    public String getTypeUnparse() { return "top::TermPrecList ::= n::QName "; }

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 1; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return PtermPrecListOne.childInheritedAttributes; }

  }
  public common.RTTIManager.Prodleton<PtermPrecListOne> getProdleton() { return prodleton; }

  public static final common.NodeFactory<NTermPrecList> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTermPrecList> {
    @Override
    public final NTermPrecList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children[0] is the QName, annotations[0] is the location, and originCtx is not
      // used.
      return new PtermPrecListOne(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type shape: QName, then the location annotation, to TermPrecList; the 1 and
      // "location" give the annotation count and name.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:termPrecListOne";
    }
  }

}
