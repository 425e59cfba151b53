/*
 * Implements a two-argument function from a Context and a Substitution to a Context. invoke wraps
 * both arguments in a node of this class, decorates it, and returns the flatRenamed attribute of
 * the decorated Context child. The node's children are stored unevaluated and demanded on first
 * typed access. Static per-class tables hold the inherited and local attribute definitions that
 * decoration consults. Any failure during evaluation resurfaces as a TraceException naming this
 * function.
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

// function performContextRenaming
public final class PperformContextRenaming extends FunctionNode {
  // Child indices
  public static final int i_c = 0;
  public static final int i_s = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performContextRenaming;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  // Local attributes
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  // Local inherited attributes
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // The Context and Substitution children have different inherited attribute counts, so each row
    // is sized from its own nonterminal.
    childInheritedAttributes[i_c] = new Lazy[NContext.num_inh_attrs];
    childInheritedAttributes[i_s] = new Lazy[NSubstitution.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the argument as given, possibly unevaluated, until getChild_c demands it. From then on
   * it holds the evaluated NContext.
   */
  private Object child_c;
  private Object child_s;

  public PperformContextRenaming(final Object child_c, final Object child_s) {
    super();
    this.child_c = child_c;
    this.child_s = child_s;
  }

  public final NContext getChild_c() {
    // Util.demand evaluates the argument once, and the write-back lets later accesses skip
    // evaluation.
    final NContext demanded_result = ((NContext)Util.demand(this.child_c));
    this.child_c = demanded_result;
    return demanded_result;
  }

  public final NSubstitution getChild_s() {
    final NSubstitution demanded_result = ((NSubstitution)Util.demand(this.child_s));
    this.child_s = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_c();
    case 1: return getChild_s();
    default: return null; }
  }

  /**
   * Returns the stored value without forcing it, and returns null for indices other than 0 and 1.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_c;
    case 1: return this.child_s;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PperformContextRenaming.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public Lazy[] getChildInheritedAttributes(int key) {
    return PperformContextRenaming.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public Lazy getLocal(int key) {
    return PperformContextRenaming.localAttributes[key];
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
    return "silver:compiler:definition:type:performContextRenaming";
  }

  public static final NodeFactory<NContext> factory = new Factory();

  public static final class Factory extends NodeFactory<NContext> {
    public Factory() { super(); }

    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The children array is positional: entry 0 is the Context, entry 1 the Substitution.
      return PperformContextRenaming.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // The type of a curried function from Context to Substitution to Context.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:performContextRenaming";
    }

  }

  // child unwrapper
  public static NContext invoke(final OriginContext originCtx, final Object l, final Object r) {
    try {
      // Decoration is needed because the result is a synthesized attribute read from the decorated
      // child rather than from a plain node.
      DecoratedNode undec = new PperformContextRenaming(l,r).decorate(originCtx);
      // Child 0 is the Context argument. Its flatRenamed value is the function's result, cast to
      // NContext.
      return (NContext)(undec.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context));
    } catch(Throwable __t) {
      // Catching Throwable means errors and runtime exceptions are also wrapped, adding this
      // function's name to the trace.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:performContextRenaming", __t);
    }
  }

}
