/*
 * Builds the IO action that has no effect and yields its child v. stateOut returns the inherited
 * stateIn token exactly as it came in, and stateVal returns v. initProductionAttributeDefinitions
 * installs both. getType reports IO applied to v's runtime type, which forces v. Prodleton
 * rebuilds the node from an AST, using a fresh type variable so that the value type comes from the
 * requested result type. Factory builds the node directly from a children array.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

/**
 * Production node for returnIO: the IO<a> that does nothing and yields its child v. The incoming
 * IO token passes through unchanged. This is pure of the IO Applicative.
 */
public final class PreturnIO extends NIO {
  /**
   * Index of the single child, v, used by the switches and by the stateVal definition.
   */
  public static final int i_v = 0;

  /**
   * One entry per child; v is of a type variable, not a nonterminal.
   */
  public static final String[] childTypes = {
    null};

  public static final int num_local_attrs = Init.count_local__ON__silver_core_returnIO;

  public static final String[] occurs_local =
        new String[PreturnIO.num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes =
        new Lazy[NIO.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes =
        new Lazy[NIO.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes =
        new Lazy[PreturnIO.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PreturnIO.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1,};

  public static final int[] localInhContextTypeVars =
        new int[PreturnIO.num_local_attrs];

  private Object child_v;

  /**
   * The origin argument is accepted but not stored.
   */
  public PreturnIO(final NOriginInfo origin, final Object c_v) {
    super();
    this.child_v = c_v;
  }

  public PreturnIO(final Object c_v) {
    this(null, c_v);
  }

  public final Object getChild_v() {
    // Forces v and caches the result in the field, so later calls skip evaluation.
    final Object result = Util.demand(this.child_v);
    this.child_v = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case i_v:
      return this.getChild_v();
    }
    // Any index other than i_v yields null.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case i_v:
      return this.child_v;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so this throw only signals an internal inconsistency.
    throw new SilverInternalError("Production silver:core:returnIO erroneously" +
        " claimed to forward");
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
    return "silver:core:returnIO";
  }

  public final TypeRep getType() {
    // Asking for the type forces v, because the IO's argument type is read from v's runtime value.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), Reflection.getType(this.getChild_v()));
  }

  /**
   * Must run before any returnIO node is decorated; until then the attribute tables hold nulls.
   */
  static void initProductionAttributeDefinitions() {
    // The token comes out as it went in: returning a value is no effect.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Demands the inherited token and returns it unchanged, so sequencing through this node
        // adds no effect to the state.
        return context.inherited(Init.silver_core_stateIn__ON__silver_core_IO);
      }
    };
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Yields child v through childAsIs. The token is not read, so the value is available
        // without demanding any state.
        return context.childAsIs(PreturnIO.i_v);
      }
    };
  }

  public static final RTTIManager.Prodleton<PreturnIO> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PreturnIO> {
    @Override
    public PreturnIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // A fresh type variable; unifying it with resultType binds it, so a request for IO<Integer>
      // makes the child be reified as Integer.
      final VarTypeRep valueType = new VarTypeRep();
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), valueType);
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
        givenType.toString() + " production silver:core:returnIO AST.");
      }
      // Exactly one child AST is required.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:core:returnIO expected 1 child(ren), but got " +
        childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so any annotation name given at all is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:returnIO expected " + Util.namesToString(expectedAnnotationNames,
          "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      try {
        // Uses valueType as bound by the unification above to reify the child.
        c_v = Reflection.reify(rules, valueType, childASTs[0]);
      } catch (final SilverException e) {
        // A failure reifying v is wrapped with the production and child names.
        throw new ChildReifyTraceException("silver:core:returnIO", "v", 1, 0, e);
      }
      return new PreturnIO(c_v);
    }
    @Override public PreturnIO constructDirect(final Object[] children, final Object[] annos) {
      // Only children[0] is used; annos is not consulted.
      return new PreturnIO(children[0]);
    }
    @Override public String getName() { return "silver:core:returnIO"; }
    @Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    @Override public String getTypeUnparse() {
      return "top::IO<a> ::= v::a ";
    }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PreturnIO> getProdleton() { return prodleton; }

  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context and annotations are ignored.
      return new PreturnIO(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep valueType = new VarTypeRep();
      // The same type variable is used for the argument and for the IO's parameter, giving a
      // one-argument function type from a to IO<a>.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), valueType), new AppTypeRep(new BaseTypeRep("silver:core:IO"), valueType));
    }

    @Override
    public final String toString() {
      return "silver:core:returnIO";
    }
  }
}
