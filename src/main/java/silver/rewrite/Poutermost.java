/*
 * Defines the outermost strategy node, which takes one Strategy child s and defines no attribute
 * equations of its own. Every attribute request is answered through its forward,
 * repeat(onceTopDown(s)), which evalForward builds lazily from the decorated child. The rest of
 * the class supports reflection and construction. The Prodleton reifies the node from an AST after
 * checking its type, its child count and the absence of annotations. The Factory builds it from a
 * child array. The child is stored unevaluated and forced on first access, which also caches the
 * forced value.
 */
package silver.rewrite;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Poutermost extends NStrategy {

  /**
   * The only child slot is 0. It is used by the child tables, the getChild switches and the
   * forward's childDecoratedLazy call.
   */
  public static final int i_s = 0;

  public static final String[] childTypes = {"silver:rewrite:Strategy"};

  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_outermost;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * There is one row for the single child. The static block gives it num_inh_attrs slots, and no
   * entries are assigned.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
  }

  /**
   * Holds the constructor argument, possibly a thunk, until getChild_s forces it and stores the
   * resulting NStrategy here.
   */
  private Object child_s;

  public Poutermost(final NOriginInfo origin, final Object s) {
    super();
    this.child_s = s;
  }

  public Poutermost(final Object s) {
    this(null, s);
  }

  public static final RTTIManager.Prodleton<Poutermost> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Poutermost> {

    public Prodleton() {
      super();
    }

    @Override
    public Poutermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order and fail fast: the requested type must unify with Strategy, exactly
      // one child AST must be given, and the annotation-name array must be empty.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:outermost AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:outermost expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object s = null;
      try {
        // Reifies the child as a Strategy. A failure is wrapped with the child name s, the count 1
        // and index 0.
        s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[i_s]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:outermost", "s", 1, i_s, e);
      }
      return new Poutermost(s);
    }

    @Override
    public final Poutermost constructDirect(Object[] children, Object[] annotations) {
      // Only position 0 is read, and the annotations argument is ignored.
      int i = 0;
      final Object s = children[i];
      i++;
      i = 0;
      return new Poutermost(s);
    }

    public final String getName() {
      return "silver:rewrite:outermost";
    }

    public final RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public final String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }

    public final int getChildCount() {
      return 1;
    }

    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return Poutermost.occurs_inh;
    }

    public final String[] getChildTypes() {
      return Poutermost.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return Poutermost.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<Poutermost> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {

    public Factory() {
      super();
    }

    @java.lang.Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
      // Builds from position 0 alone. The originCtx and _annotations arguments are not used.
      return new Poutermost(_children[0]);
    }

    @java.lang.Override
    public final AppTypeRep getType() {
      // Encodes the curried type: a one-argument function type applied to Strategy and returning
      // Strategy.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }

    @java.lang.Override
    public final String toString() {
      return "silver:rewrite:outermost";
    }
  }

  public final NStrategy getChild_s() {
    // Forces the stored child once and caches it, so repeated calls return the same NStrategy
    // without re-evaluation.
    final NStrategy result = (NStrategy) Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }

  public final Object getChild(int index) {
    switch (index) {
    case i_s:
      return this.getChild_s();
    default:
      return null;
    }
  }

  public final Object getChildLazy(int index) {
    switch (index) {
    case i_s:
      return this.child_s;
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final boolean hasForward() {
    // Returning true makes the runtime answer attribute requests through evalForward, since this
    // production's synthesized table gets no entries.
    return true;
  }

  // Forwards to repeat(onceTopDown(s))
  public final Node evalForward(final DecoratedNode context) {
    // The inner onceTopDown node is wrapped in a thunk, so it is created only when repeat demands
    // its child. It receives s as an undecorated tree taken from the lazily decorated child.
    return new Prepeat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

      @Override
      public final Object eval() {
        return new PonceTopDown(Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
      }
    }));
  }

  public final Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public final Lazy getLocal(int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:rewrite:outermost";
  }

  public final TypeRep getType() {
    // Forces s and checks that its runtime type unifies with Strategy. A failure is rethrown as a
    // TraceException naming child s.
    try {
      {
        if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(this.getChild_s())))
          throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:outermost'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Initializes defined attributes.
   */
  static void initProductionAttributeDefinitions() {
  }
}
