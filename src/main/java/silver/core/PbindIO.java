/*
 * Represents an IO action built by sequencing: it runs io, passes its value to f, and runs the IO
 * that f returns. The children are kept lazy and read through the generic getters. The behaviour
 * lives in the static attribute tables, which initProductionAttributeDefinitions fills with a
 * local 'res' and with stateOut and stateVal, both read from 'res'. Prodleton rebuilds a node from
 * an AST after checking the type, the child count and the annotations, and Factory builds one
 * directly from two children.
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
 * Production node for bindIO: the IO<b> that runs io, passes its value to f, and runs the IO that f
 * returns on the token io left. This is bind of the IO Bind instance. It never forwards.
 */
public final class PbindIO extends NIO {
  /**
   * Child indices, used by the switches below and by the attribute definitions to reach io and f.
   */
  public static final int i_io = 0;
  public static final int i_f = 1;

  /**
   * One entry per child: io is an IO tree, f a function.
   */
  public static final String[] childTypes = {
    "silver:core:IO", null};

  public static final int num_local_attrs = Init.count_local__ON__silver_core_bindIO;

  public static final String[] occurs_local =
        new String[PbindIO.num_local_attrs];

  /**
   * Sized by NIO's count of inherited attributes and read by getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes =
        new Lazy[NIO.num_inh_attrs];

  /**
   * Indexed by NIO's synthesized attribute numbers; initProductionAttributeDefinitions places
   * stateOut and stateVal here.
   */
  public static final Lazy[] synthesizedAttributes =
        new Lazy[NIO.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  /**
   * Holds 'res' at its Init index once initProductionAttributeDefinitions has run.
   */
  public static final Lazy[] localAttributes =
        new Lazy[PbindIO.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PbindIO.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1,};

  public static final int[] localInhContextTypeVars =
        new int[PbindIO.num_local_attrs];

  private Object child_io;
  private Object child_f;

  public PbindIO(final NOriginInfo origin, final Object c_io, final Object c_f) {
    super();
    this.child_io = c_io;
    this.child_f = c_f;
  }

  public PbindIO(final Object c_io, final Object c_f) {
    this(null, c_io, c_f);
  }

  /**
   * Forces io and stores the forced node back, so the next call returns it without a demand; a
   * value that is not an NIO fails the cast.
   */
  public final NIO getChild_io() {
    final NIO result = (NIO) Util.demand(this.child_io);
    this.child_io = result;
    return result;
  }

  /**
   * Caches f the same way; it must be a NodeFactory, the runtime form of a function value.
   */
  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case i_io:
      return this.getChild_io();
    case i_f:
      return this.getChild_f();
    }
    // Any index other than i_io and i_f falls out of the switch and gives null.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case i_io:
      return this.child_io;
    case i_f:
      return this.child_f;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 2;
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

  /**
   * Paired with evalForward below, which throws a SilverInternalError if it is ever reached
   * despite this false.
   */
  @Override public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:bindIO erroneously" +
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
    return "silver:core:bindIO";
  }

  /**
   * The result type is the IO type of what f returns, which is not known until f has run, so it is
   * left as a fresh type variable.
   */
  public final TypeRep getType() {
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new VarTypeRep());
  }

  /**
   * Must run before any bindIO node is decorated; until then the attribute tables hold nulls.
   */
  static void initProductionAttributeDefinitions() {
    // The local 'res' runs both steps once per decoration: io under the inherited stateIn token,
    // then the IO that f makes from io's value under the token io returned. Both synthesized
    // attributes read this same local, so no effect happens twice.
    localAttributes[Init.silver_core_bindIO_res__ON__silver_core_bindIO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = new OriginContext(context.undecorate(), null);
        // The first step is decorated under this node's context and gets the inherited stateIn as
        // a lazy value, so the token is not forced here.
        final DecoratedNode first = PevalIO.invoke(originCtx, context.childAsIsLazy(PbindIO.i_io),
              context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)).decorate(context, (Lazy[]) null);
        // f receives a Thunk, so io's iovalue is computed only when f's body uses its argument.
        final Object next = ((NodeFactory<? extends Object>) context.childAsIs(PbindIO.i_f)).invoke(originCtx, new Object[] {
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return first.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
              }
            })}, null);
        // The token passed to the second step is a Thunk over first's io attribute, so the second
        // step starts from the state that io left.
        return PevalIO.invoke(originCtx, next, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return first.synthesized(Init.silver_core_io__ON__silver_core_IOVal);
              }
            }));
      }
    };
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // stateOut is the token left after both steps, taken from the io attribute of res.
        return context.localDecorated(Init.silver_core_bindIO_res__ON__silver_core_bindIO).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // stateVal is the second step's value, the iovalue of res; io's own value appears only as
        // f's argument.
        return context.localDecorated(Init.silver_core_bindIO_res__ON__silver_core_bindIO).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }

  public static final RTTIManager.Prodleton<PbindIO> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PbindIO> {
    @Override
    public PbindIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // fromType stands for io's value type a and is bound only through the children; toType is
      // the b of the IO<b> being asked for.
      final VarTypeRep fromType = new VarTypeRep();
      final VarTypeRep toType = new VarTypeRep();
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), toType);
      // For a requested IO<Integer>, unification binds toType to Integer, so f below must reify as
      // (IO<Integer> ::= a); a result type that is not an IO is rejected here.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
        givenType.toString() + " production silver:core:bindIO AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:core:bindIO expected 2 child(ren), but got " +
        childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // bindIO takes no annotations, so any name given fails the comparison with the empty array.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:bindIO expected " + Util.namesToString(expectedAnnotationNames,
          "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_io = null;
      try {
        // io is reified first, which can bind fromType from its AST before f is reified against
        // the same variable.
        c_io = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:IO"), fromType), childASTs[0]);
      } catch (final SilverException e) {
        // Reify failures are rewrapped with the production name, the child name, the child count 2
        // and this child's index 0.
        throw new ChildReifyTraceException("silver:core:bindIO", "io", 2, 0, e);
      }
      Object c_f = null;
      try {
        c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), givenType), childASTs[1]);
      } catch (final SilverException e) {
        // The same wrapping is used for f, with index 1.
        throw new ChildReifyTraceException("silver:core:bindIO", "f", 2, 1, e);
      }
      return new PbindIO(c_io, c_f);
    }
    /**
     * Builds the node from already-made children with no type or count checks.
     */
    @Override public PbindIO constructDirect(final Object[] children, final Object[] annos) {
      return new PbindIO(children[0], children[1]);
    }
    @Override public String getName() { return "silver:core:bindIO"; }
    @Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    @Override public String getTypeUnparse() {
      return "top::IO<b> ::= io::IO<a> f::(IO<b> ::= a) ";
    }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PbindIO> getProdleton() { return prodleton; }

  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed on unforced.
      return new PbindIO(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep fromType = new VarTypeRep();
      final VarTypeRep toType = new VarTypeRep();
      final TypeRep toIO = new AppTypeRep(new BaseTypeRep("silver:core:IO"), toType);
      // Type (IO<b> ::= IO<a> (IO<b> ::= a)), with toIO shared between f's result and the overall
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), fromType)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toIO)), toIO);
    }

    @Override
    public final String toString() {
      return "silver:core:bindIO";
    }
  }
}
