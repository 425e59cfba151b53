/*
 * Carries out the file deletion for the deleteFile production. The static invoke forces the
 * IOToken and the path, calls IOToken.deleteFile, and returns its IOVal<Boolean>, which holds the
 * new token and the Boolean result. PdeleteFile's res local and this class's Factory both call
 * invoke directly. The node form keeps its two children lazy and, on access, demands each one and
 * caches it back into its field.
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

public final class PdeleteFileT extends FunctionNode {
  /**
   * Child positions: 0 for the path and 1 for the IO token, the same order that invoke and Factory
   * use.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFileT;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two rows, one per child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds a thunk until its getter demands it, and afterwards holds the evaluated
   * value.
   */
  private Object path;
  private Object io;

  
  public PdeleteFileT(final Object path, final Object io) {
    
    this.path = path;
    this.io = io;

  }

  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(this.path);
    this.path = result;
    return result;
  }

  /**
   * Demanding io forces the IO state threaded in from before, and a value that is not an IOToken
   * fails the cast.
   */
  public final IOToken getChild_i() {
    final IOToken result = (IOToken) Util.demand(this.io);
    this.io = result;
    return result;
  }
  @SuppressWarnings("unused")
  @Override
  public Object getChild(final int i) {
    // Indices 0 and 1 map to the two getters; any other index returns null.
    switch(i) {
    case 0: return getChild_s();
    case 1: return getChild_i();
    default: return null;
    }
  }

  @SuppressWarnings("unused")
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.path;
    case 1: return this.io;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PdeleteFileT.localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PdeleteFileT.childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return PdeleteFileT.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PdeleteFileT.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int lcl) {
    return PdeleteFileT.occurs_local[lcl];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFileT";
  }


  /**
   * The receiver expression is evaluated before the argument, so io is demanded before path. Any
   * Throwable from either demand, from the casts or from deleteFile itself is wrapped in a
   * TraceException that names this function.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object path, final Object io) {
    try {
      return ((IOToken)Util.demand(io)).deleteFile((StringCatter)Util.demand(path));
    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:deleteFileT", t);
    }
  }

  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Arguments are positional: children[0] is the path and children[1] is the IO token;
      // annotations are ignored.
      return PdeleteFileT.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument curried function taking String and IOToken to IOVal<Boolean>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
    }
    @Override
    public final String toString() {
      return "silver:core:deleteFileT";
    }
  }

}
