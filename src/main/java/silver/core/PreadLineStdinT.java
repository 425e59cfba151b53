/*
 * Implements readLineStdinT as a function node whose only argument is an IOToken i and whose
 * result is an IOVal<Maybe<String>>. The static invoke demands the token and delegates to
 * IOToken.readLineStdin, wrapping any Throwable in a TraceException named after the function.
 * PreadLineStdin's local res and this file's Factory both reach it through invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PreadLineStdinT extends FunctionNode {
  /**
   * Index of the only child, the token.
   */
  public static final int i_i = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_readLineStdinT;

  public static final String[] occurs_local =
        new String[PreadLineStdinT.num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[] localAttributes =
        new Lazy[PreadLineStdinT.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PreadLineStdinT.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1,};

  public static final int[] localInhContextTypeVars =
        new int[PreadLineStdinT.num_local_attrs];

  private Object child_i;

  /**
   * Stores the token as given, which may not have been demanded yet.
   */
  public PreadLineStdinT(final Object c_i) {
    super();
    this.child_i = c_i;
  }

  /**
   * Demands the token once and caches it in the field; a value that is not an IOToken fails the
   * cast.
   */
  public final IOToken getChild_i() {
    final IOToken result = (IOToken) Util.demand(this.child_i);
    this.child_i = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case i_i:
      return this.getChild_i();
    }
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case i_i:
      return this.child_i;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
    return "silver:core:readLineStdinT";
  }

  /**
   * Static and independent of any instance, so the token is demanded on each call and nothing is
   * cached.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object c_i) {
    try {

    // Anything thrown here, including a failed cast of a non-IOToken argument, surfaces as the
    // TraceException below.
    return ((IOToken) common.Util.demand(c_i)).readLineStdin();

    }
catch(final Throwable t) {  throw new TraceException("Error while evaluating function silver:core:readLineStdinT" , t);
  }
  }

  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] must be the token; an empty array throws before invoke runs.
      return PreadLineStdinT.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a one-argument function from IOToken to IOVal<Maybe<String>>.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
    }

    @Override
    public final String toString() {
      return "silver:core:readLineStdinT";
    }
  }
}
