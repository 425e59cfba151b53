/*
 * Wraps the Silver function checkTailCompleteness as a node with four lazily held children: a list
 * of lists of decorated patterns, a Boolean, and decorated Env and FlowEnv nodes. Callers go
 * through invoke or the Factory. invoke builds a fresh node, decorates it with the given origin
 * context, reads its local result attribute and returns that undecorated as a Maybe. A child is
 * forced only when its getter asks for it, and the forced value then replaces the stored thunk.
 * The attribute tables are static, so every instance shares them.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Util;

import silver.core.NMaybe;

public final class PcheckTailCompleteness extends FunctionNode {
  
  /**
   * Child indexes used by getChild and getChildLazy; they follow the constructor's argument order.
   */
  public final static int i_patts=0;
  public final static int i_firstPattsVarCompleted=1;
  public final static int i_env=2;
  public final static int i_flowEnv=3;
  /**
   * Expected runtime class of each child, in the same index order as the constants above.
   */
  public static final Class<?> childTypes[] = new Class<?>[] {
    ConsCell.class,
    Boolean.class,
    DecoratedNode.class,
    DecoratedNode.class};
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkTailCompleteness;
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * Static, so shared by every instance; indexed by child position, with one slot per child for
   * that child's inherited-attribute thunks.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[4][];

  /**
   * Indexed by local attribute key and sized from the count in Init, so a key at or above
   * num_local_attrs throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each child field holds either an unevaluated argument or, once its getter has run, the
   * demanded value.
   */
  private Object child_patts;
  private Object child_firstPattsVarCompleted;
  private Object child_env;
  private Object child_flowEnv;
  public PcheckTailCompleteness(final Object c_patts, final Object c_firstPattsVarCompleted, final Object c_env, final Object c_flowEnv) {
    super();
    this.child_patts = c_patts;
    this.child_firstPattsVarCompleted = c_firstPattsVarCompleted;
    this.child_env = c_env;
    this.child_flowEnv = c_flowEnv;
  }
  public final
    ConsCell
    getChild_patts () {
    // The demanded value is written back into the field, so later calls return it without
    // evaluating again.
    this.child_patts = Util.<ConsCell>demand(this.child_patts);
    return (ConsCell)(this.child_patts);
  }
  
  public final
    Boolean
    getChild_firstPattsVarCompleted () {
    this.child_firstPattsVarCompleted = Util.<Boolean>demand(this.child_firstPattsVarCompleted);
    return (Boolean)(this.child_firstPattsVarCompleted);
  }
  
  public final
    DecoratedNode
    getChild_env () {
    this.child_env = Util.<DecoratedNode>demand(this.child_env);
    return (DecoratedNode)(this.child_env);
  }
  
  public final
    DecoratedNode
    getChild_flowEnv () {
    this.child_flowEnv = Util.<DecoratedNode>demand(this.child_flowEnv);
    return (DecoratedNode)(this.child_flowEnv);
  }
  public final Object getChild(final int index) {
    switch(index) {
      case (int)i_patts: return this.getChild_patts();
      case (int)i_firstPattsVarCompleted: return this.getChild_firstPattsVarCompleted();
      case (int)i_env: return this.getChild_env();
      case (int)i_flowEnv: return this.getChild_flowEnv();
      // Indexes outside 0 to 3 yield null rather than throwing.
      default: return null;
    }
  }
  public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored field without forcing it, so a child whose getter never ran is handed
      // back in its unevaluated form.
      case (int)i_patts: return this.child_patts;
      case (int)i_firstPattsVarCompleted: return this.child_firstPattsVarCompleted;
      case (int)i_env: return this.child_env;
      case (int)i_flowEnv: return this.child_flowEnv;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }

  
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final Lazy getLocal (final int key){
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:extension:patternmatching:checkTailCompleteness";
  }
  public static final NMaybe invoke(final common.OriginContext originCtx, final Object c_patts, final Object c_firstPattsVarCompleted, final Object c_env, final Object c_flowEnv) {
    try {
      // A new node is built and decorated on every call, so nothing computed here carries over
      // between calls.
      final DecoratedNode context = new PcheckTailCompleteness(c_patts, c_firstPattsVarCompleted, c_env, c_flowEnv).decorate(originCtx);
      // undecorate strips the decoration so the caller receives the plain Maybe value.
      return (NMaybe)context.localDecorated(Init.result__ON__silver_compiler_extension_patternmatching_checkTailCompleteness).undecorate();
    } catch(final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkTailCompleteness", t);
    }
  }
  /**
   * Shared factory for callers that pass children as an array.
   */
  public static final common.NodeFactory<? extends NMaybe> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NMaybe> {
    public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Named arguments are ignored; the array must hold the children in index order from i_patts
      // to i_flowEnv.
      return PcheckTailCompleteness.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    public final common.AppTypeRep getType() {
      // Builds the type by nested application onto a four-argument function rep: it takes
      // [[Decorated Pattern]], Boolean, Decorated Env and Decorated FlowEnv, and returns
      // Maybe<[Pattern]>.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new common.BaseTypeRep("Boolean")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
    }
    public final String toString() {
      return "silver:compiler:extension:patternmatching:checkTailCompleteness";
    }
  }
}
