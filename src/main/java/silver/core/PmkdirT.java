/*
 * PmkdirT is the function behind mkdir's res local. Its static invoke forces an IOToken and a
 * path, then calls the token's mkdir and returns the IOVal that call produces. A PmkdirT node only
 * stores the two children lazily for reflective access. The Factory lets the function be used as a
 * first-class value by forwarding its children array to invoke.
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
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/**
 * Function node for mkdirT: creates the directory named by 's' and any missing parents, sequenced
 * by the IO token 'i'. It yields an IOVal holding whether the directory was created and the next
 * token.
 */
public final class PmkdirT extends FunctionNode {
  /**
   * Child indices used by getChild and getChildLazy: 0 is the path and 1 is the IO token.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_mkdirT;

  public static final String[] occurs_local =
        new String[PmkdirT.num_local_attrs];

  /**
   * Two slots, one per child. Keys other than 0 and 1 throw ArrayIndexOutOfBoundsException in
   * getChildInheritedAttributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

  public static final Lazy[] localAttributes =
        new Lazy[PmkdirT.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
        new Lazy[PmkdirT.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1,};

  public static final int[] localInhContextTypeVars =
        new int[PmkdirT.num_local_attrs];

  private Object child_s;
  private Object child_i;

  public PmkdirT(final Object c_s, final Object c_i) {
    super();
    this.child_s = c_s;
    this.child_i = c_i;
  }

  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(this.child_s);
    // Writes the forced path back, so later reads find a forced value in place of the thunk.
    this.child_s = result;
    return result;
  }

  public final IOToken getChild_i() {
    final IOToken result = (IOToken) Util.demand(this.child_i);
    // The same write-back for the token; a value that is not an IOToken fails the cast here.
    this.child_i = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
    case i_s:
      return this.getChild_s();
    case i_i:
      return this.getChild_i();
    }
    // Any index other than 0 or 1 falls through to null.
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case i_s:
      return this.child_s;
    case i_i:
      return this.child_i;
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:core:mkdirT";
  }

  /**
   * The token is forced before the path, so evaluation order is token then path. Any Throwable,
   * including a cast failure, is rethrown as a TraceException naming this function.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
    try {

    // Each cast runs after its demand, so a child of the wrong runtime type surfaces as a
    // ClassCastException, which the catch below wraps.
    return ((IOToken) common.Util.demand(c_i)).mkdir((StringCatter) common.Util.demand(c_s));

    }
catch(final Throwable t) {  throw new TraceException("Error while evaluating function silver:core:mkdirT" , t);
  }
  }

  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the path and children[1] the token, matching the order of invoke's
      // parameters; any further entries are ignored.
      return PmkdirT.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type (String, IOToken) -> IOVal<Boolean>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
    }

    @Override
    public final String toString() {
      return "silver:core:mkdirT";
    }
  }
}
