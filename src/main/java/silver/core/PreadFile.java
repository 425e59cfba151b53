/*
 * Represents the readFile production of the IO nonterminal as a node with one String child s, and
 * wires its attributes to the readFileT function. When the node is decorated, the local res calls
 * PreadFileT.invoke with the child and the inherited stateIn token, both still lazy. The stateOut
 * and stateVal synthesized attributes then read the io and iovalue attributes of that decorated
 * local. The static Lazy arrays are shared by every instance and stay null until
 * initProductionAttributeDefinitions fills them, so it must run before any attribute is evaluated.
 * Prodleton rebuilds the node from an AST during reification, and Factory builds it from an
 * argument array.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PreadFile extends NIO {
  /**
   * Index of child s in getChild, getChildLazy and the res definition below.
   */
  public static final int i_s = 0;

  /**
   * One entry per child; the single entry is null rather than a type name.
   */
  public static final String[] childTypes = {
    null};

  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * all four share one index space keyed by the Init local constants.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_readFile;

  public static final String[] occurs_local =
        new String[PreadFile.num_local_attrs];

  /**
   * Sized by the IO nonterminal's inherited-attribute count and indexed by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes =
        new Lazy[NIO.num_inh_attrs];

  /**
   * Indexed by the Init synthesized-attribute constants for IO; initProductionAttributeDefinitions
   * fills the stateOut and stateVal slots.
   */
  public static final Lazy[] synthesizedAttributes =
        new Lazy[NIO.num_syn_attrs];

  /**
   * One row per child, holding the inherited-attribute equations supplied to that child; rows
   * start null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes =
        new Lazy[PreadFile.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PreadFile.num_local_attrs][];

  /**
   * One entry per child, matching getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = {-1,};

  public static final int[] localInhContextTypeVars =
        new int[PreadFile.num_local_attrs];

  /**
   * Holds the child exactly as passed in until getChild_s runs, then the demanded StringCatter.
   */
  private Object child_s;

  /**
   * The origin argument is accepted but not stored, so both constructors produce nodes with the
   * same content.
   */
  public PreadFile(final NOriginInfo origin, final Object c_s) {
    super();
    this.child_s = c_s;
  }

  public PreadFile(final Object c_s) {
    this(null, c_s);
  }

  /**
   * Demands the stored child, casts it to StringCatter and writes it back, so later calls and
   * getChildLazy see the demanded value; a value of another type fails here with
   * ClassCastException.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(this.child_s);
    this.child_s = result;
    return result;
  }

  /**
   * Any index other than i_s yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return this.getChild_s();
    }
    return null;
  }

  /**
   * Returns the field without demanding it: the value as first passed in, or the StringCatter if
   * getChild_s already ran.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      return this.child_s;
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

  /**
   * evalForward below throws if it is called anyway.
   */
  @Override public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:readFile erroneously" +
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
    return "silver:core:readFile";
  }

  /**
   * Demands the child and checks that it unifies with String before reporting the fixed type
   * IO<String>; a SilverException raised during the check is rethrown as a TraceException naming
   * child s.
   */
  public final TypeRep getType() {
    try {
    if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) {
      throw new SilverInternalError("Unification failed.");
    }  }
catch(SilverException e) {  throw new TraceException("While constructing type of child 's' of production 'silver:core:readFile'" , e);
  }
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
  }

  /**
   * Each Lazy receives the decorated node as its context and reaches the child and the inherited
   * attributes through it.
   */
  static void initProductionAttributeDefinitions() {
    // The local res holds the IOVal produced by readFileT. Both the child and the incoming stateIn
    // token are passed lazily, so neither is demanded until PreadFileT.invoke runs.
    localAttributes[Init.silver_core_IO_sv_158_2_res__ON__silver_core_readFile] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // A new OriginContext built from the undecorated node is passed, not the context's own
        // originCtx.
        return PreadFileT.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(PreadFile.i_s),
              context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
      }
    };
    // stateOut is the io attribute of the decorated res local, the token carried out of the call.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_158_2_res__ON__silver_core_readFile).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    // stateVal is the iovalue attribute of the same local, the String result of readFileT.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_158_2_res__ON__silver_core_readFile).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }

  public static final RTTIManager.Prodleton<PreadFile> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PreadFile> {
    @Override
    public PreadFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled; the checks below always run.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
      // Unification fails, for example, when the caller asks for IO<Integer>; the message then
      // shows both types and the production name.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
        givenType.toString() + " production silver:core:readFile AST.");
      }
      // Example: an AST with two children fails here with "expected 1 child(ren), but got 2."
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:core:readFile expected 1 child(ren), but got " +
        childASTs.length + ".");
      }
      // readFile takes no annotations, so any non-empty annotationNames fails the Arrays.equals
      // check.
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:readFile expected " + Util.namesToString(expectedAnnotationNames,
          "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;
      // Reifies the only child as a String; a failure is wrapped in a ChildReifyTraceException
      // tagged with the production and the child name s.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:readFile", "s", 1, 0, e);
      }
      return new PreadFile(c_s);
    }
    /**
     * Takes children[0] as the child and does not read annos; unlike reify it makes no count or
     * type check.
     */
    @Override public PreadFile constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_s = children[counter];
      ++counter;
      counter = 0;
      return new PreadFile(c_s);
    }
    @Override public String getName() { return "silver:core:readFile"; }
    @Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    @Override public String getTypeUnparse() {
      return "top::IO<String> ::= s::String ";
    }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PreadFile> getProdleton() { return prodleton; }

  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and wraps children[0] without demanding it.
      return new PreadFile(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a one-argument function from String to IO<String>.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")));
    }

    @Override
    public final String toString() {
      return "silver:core:readFile";
    }
  }
}
