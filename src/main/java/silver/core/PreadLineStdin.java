/*
 * Represents the readLineStdin production of the IO nonterminal, which has no children and yields
 * IO<Maybe<String>>. Decoration evaluates the local res by calling PreadLineStdinT.invoke with the
 * lazy inherited stateIn token. stateOut and stateVal then expose the io and iovalue attributes of
 * that decorated local. The static attribute tables are shared by all instances and are filled by
 * initProductionAttributeDefinitions. Prodleton reifies the node from an AST after checking its
 * type, arity and annotations, and Factory builds it directly.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PreadLineStdin extends NIO {
  /**
   * Empty because the production has no children; childInheritedAttributes and
   * childInhContextTypeVars are zero length for the same reason.
   */
  public static final String[] childTypes = new String[0];

  public static final int num_local_attrs = Init.count_local__ON__silver_core_readLineStdin;

  public static final String[] occurs_local =
        new String[PreadLineStdin.num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes =
        new Lazy[NIO.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes =
        new Lazy[NIO.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final Lazy[] localAttributes =
        new Lazy[PreadLineStdin.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PreadLineStdin.num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[0];

  public static final int[] localInhContextTypeVars =
        new int[PreadLineStdin.num_local_attrs];

  /**
   * The origin is accepted but not kept, so every instance has the same content.
   */
  public PreadLineStdin(final NOriginInfo origin) {
    super();
  }

  public PreadLineStdin() {
    this(null);
  }

  /**
   * With no children the switch has no cases, so every index returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
    }
    return null;
  }

  /**
   * Same as getChild: null for every index, since there is no child to return.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 0;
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
   * evalForward below throws if it is called despite this.
   */
  @Override public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:readLineStdin erroneously" +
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
    return "silver:core:readLineStdin";
  }

  /**
   * The type is constant; unlike readFile, there is no child to unify first.
   */
  public final TypeRep getType() {
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
  }

  /**
   * Until this runs, the localAttributes and synthesizedAttributes slots read through getLocal and
   * getSynthesized are null.
   */
  static void initProductionAttributeDefinitions() {
    // res is the IOVal<Maybe<String>> returned by readLineStdinT; the incoming stateIn token is
    // passed lazily and demanded inside invoke.
    localAttributes[Init.silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PreadLineStdinT.invoke(new OriginContext(context.undecorate(), null),
              context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
      }
    };
    // stateOut is the io attribute of the decorated res local.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
    };
    // stateVal is the iovalue attribute of the same local, the Maybe<String> result.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_core_IO_sv_74_2_res__ON__silver_core_readLineStdin).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
    };
  }

  public static final RTTIManager.Prodleton<PreadLineStdin> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PreadLineStdin> {
    @Override
    public PreadLineStdin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled; otherwise a length mismatch is not caught
      // here.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
      // Example: asking for IO<String> fails because Maybe<String> does not unify with String, and
      // the message reports both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
        givenType.toString() + " production silver:core:readLineStdin AST.");
      }
      // Any child AST is rejected; for example, one child gives "expected 0 child(ren), but got
      // 1."
      if(childASTs.length != 0) {
        throw new SilverError("Production silver:core:readLineStdin expected 0 child(ren), but got " +
        childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Any annotation name makes Arrays.equals against the empty array false.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:readLineStdin expected " + Util.namesToString(expectedAnnotationNames,
          "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new PreadLineStdin();
    }
    /**
     * Reads neither children nor annos, so any arrays, even null ones, produce a node.
     */
    @Override public PreadLineStdin constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PreadLineStdin();
    }
    @Override public String getName() { return "silver:core:readLineStdin"; }
    @Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    @Override public String getTypeUnparse() {
      return "top::IO<Maybe<String>> ::= ";
    }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override public RTTIManager.Prodleton<PreadLineStdin> getProdleton() { return prodleton; }

  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores all arguments; each call returns a new node.
      return new PreadLineStdin();
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a zero-argument function producing IO<Maybe<String>>.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
    }

    @Override
    public final String toString() {
      return "silver:core:readLineStdin";
    }
  }
}
