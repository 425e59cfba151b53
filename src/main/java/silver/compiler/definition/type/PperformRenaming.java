/*
 * Implements a two-argument function from a Type and a Substitution to a Type. invoke wraps the
 * arguments in a node of this class, decorates it, and returns the flatRenamed attribute of the
 * decorated Type child. Children are kept as given and forced on first typed access, and the
 * forced value replaces the stored one. Static per-class tables hold the inherited and local
 * attribute definitions used during decoration. Any failure inside invoke is rethrown as a
 * TraceException carrying this function's name.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

// function performRenaming
public final class PperformRenaming extends FunctionNode {
  // Child indices
  public static final int i_te = 0;
  public static final int i_s = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performRenaming;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  // Local attributes
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  // Local inherited attributes
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // The Type child and the Substitution child get rows sized from NType's and NSubstitution's
    // inherited attribute counts respectively.
    childInheritedAttributes[i_te] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_s] = new Lazy[NSubstitution.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the Type argument, possibly unevaluated, until getChild_te demands it and stores the
   * resulting NType.
   */
  private Object child_te;
  private Object child_s;

  public PperformRenaming(final Object child_te, final Object child_s) {
    super();
    this.child_te = child_te;
    this.child_s = child_s;
  }

  public final NType getChild_te() {
    // Util.demand forces the value, and the assignment below caches it so repeated calls do not
    // re-evaluate it.
    final NType demanded_result = ((NType)Util.demand(this.child_te));
    this.child_te = demanded_result;
    return demanded_result;
  }

  public final NSubstitution getChild_s() {
    final NSubstitution demanded_result = ((NSubstitution)Util.demand(this.child_s));
    this.child_s = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te();
    case 1: return getChild_s();
    default: return null; }
  }

  /**
   * Returns the raw stored value without forcing it. Any index but 0 or 1 gives null.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te;
    case 1: return this.child_s;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PperformRenaming.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public Lazy[] getChildInheritedAttributes(int key) {
    return PperformRenaming.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public Lazy getLocal(int key) {
    return PperformRenaming.localAttributes[key];
  }
  // Local attributes count accessor
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local attribute name accessor
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:performRenaming";
  }

  public static final NodeFactory<NType> factory = new Factory();

  public static final class Factory extends NodeFactory<NType> {
    public Factory() { super(); }

    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the Type and children[1] the Substitution, passed straight to invoke.
      return PperformRenaming.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // The type of a curried function from Type to Substitution to Type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:performRenaming";
    }

  }

  // child unwrapper
  public static NType invoke(final OriginContext originCtx, final Object l, final Object r) {
    try {
      // Decorating the node lets the synthesized flatRenamed attribute be computed on its first
      // child.
      DecoratedNode undec = new PperformRenaming(l,r).decorate(originCtx);
      // Child 0 is the Type argument. Its flatRenamed value, cast to NType, is returned as the
      // function's result.
      return (NType)(undec.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
    } catch(Throwable __t) {
      // Every Throwable, including runtime errors, is wrapped so the trace records this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:performRenaming", __t);
    }
  }

}
