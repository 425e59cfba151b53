/*
 * Carries out the deleteFiles action: the static invoke demands the IOToken and the string list
 * and calls IOToken.deleteFiles, returning an IOVal<Boolean>. PdeleteFiles' res local and this
 * Factory call invoke directly. The node form keeps the list and token lazy and caches each one
 * after its getter forces it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PdeleteFilesT extends FunctionNode {
  /**
   * Child 0 is the file list, though the index name is i_s, and child 1 is the IO token.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFilesT;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row for each of the two children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * These fields start as thunks and are overwritten by the evaluated values once getChild_s or
   * getChild_i demands them.
   */
  private Object files;
  private Object io;

  
  public PdeleteFilesT(final Object files, final Object io) {
    
    this.files = files;
    this.io = io;

  }

  /**
   * The list is returned as a raw ConsCell, and its elements are not checked or forced here.
   */
  public final ConsCell getChild_s() {
    final ConsCell result = (ConsCell) Util.demand(this.files);
    this.files = result;
    return result;
  }

  public final IOToken getChild_i() {
    final IOToken result = (IOToken) Util.demand(this.io);
    this.io = result;
    return result;
  }
  @SuppressWarnings("unused")
  @Override
  public Object getChild(final int i) {
    // 0 selects the list, 1 the token, and anything else returns null.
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
    case 0: return this.files;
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
    return PdeleteFilesT.localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PdeleteFilesT.childInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return PdeleteFilesT.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PdeleteFilesT.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int lcl) {
    return PdeleteFilesT.occurs_local[lcl];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFilesT";
  }


  /**
   * io is demanded before files because the receiver is evaluated first. Any Throwable, whether a
   * failed cast, an error while demanding, or a failure inside deleteFiles, is rethrown as a
   * TraceException naming this function.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object files, final Object io) {
    try {
      return ((IOToken)Util.demand(io)).deleteFiles((ConsCell)Util.demand(files));
    } catch(final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:deleteFilesT", t);
    }
  }

  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional arguments: children[0] is the list and children[1] is the token; annotations go
      // unused.
      return PdeleteFilesT.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument curried function from [String] and IOToken to IOVal<Boolean>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
    }
    @Override
    public final String toString() {
      return "silver:core:deleteFilesT";
    }
  }

}
