/*
 * Computes the free-variable set of a value whose type is known only as a type variable. It does
 * this by decorating the value with a block context and reading its freeVars synthesized
 * attribute. Because the concrete type varies, the slots of its frame inherited attribute and
 * freeVars synthesized attribute arrive at run time as frameIndex and freeVarsIndex, stored on the
 * node and on Factory. The BlockContext child supplies the frame, and getChildInheritedAttributes
 * moves the statically numbered frame equation into the caller's slot before the value child is
 * decorated. Errors are wrapped in TraceException.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeSet;

import silver.compiler.definition.core.NBlockContext;

public final class PgetFreeVars extends FunctionNode {
  public static final int i_frame = 0;
  public static final int i_x = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_getFreeVars;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int type_a0 = 0;
  /**
   * Counts the inherited attributes known to occur on type variable a0. The next line takes slot 0
   * for frame and leaves the count at 1, which sizes the value child's static equation array.
   */
  public static int count_inh__ON__a0 = 0;
  public static final int silver_compiler_definition_core_frame__ON__a0 = count_inh__ON__a0++;
  /**
   * -1 marks the BlockContext child as concretely typed. type_a0 (0) marks the value child as
   * typed by a0, which triggers the slot remapping in getChildInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,type_a0};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NBlockContext.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[count_inh__ON__a0];
  }
  private Object frame;
  private Object x;
  /**
   * Slots of frame and freeVars on whatever concrete type a0 stands for in this call. They are
   * fixed for the life of the node.
   */
  public final int d_silver_compiler_definition_core_frame_a0;
  public final int d_silver_compiler_definition_core_freeVars_a0;
  public PgetFreeVars(final int frameIndex, final int freeVarsIndex, final Object frame, final Object x) {
    super();
    this.frame = frame;
    this.x = x;
    this.d_silver_compiler_definition_core_frame_a0 = frameIndex;
    this.d_silver_compiler_definition_core_freeVars_a0 = freeVarsIndex;
  }
  public final NBlockContext getChild_frame() {
    final NBlockContext result = (NBlockContext)Util.demand(frame);
    frame = result;
    return result;
  }
  public final Object getChild_x() {
    final Object result = Util.demand(x);
    x = result;
    return result;
  }
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_frame();
    case 1: return getChild_x();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return frame;
    case 1: return x;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    if (localInhContextTypeVars[i] == 0) {
      // Same remapping as getChildInheritedAttributes, applied to any local whose entry in
      // localInhContextTypeVars is 0.
      final Lazy[] res = new Lazy[d_silver_compiler_definition_core_frame_a0 + 1];
      res[d_silver_compiler_definition_core_frame_a0] = localInheritedAttributes[i][silver_compiler_definition_core_frame__ON__a0];
      return res;
    } else return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    // For the a0-typed child, builds an array just large enough to reach the frame slot and copies
    // the equation from static slot 0 into it. For example, frameIndex 5 gives a length-6 array
    // with only index 5 set. A new array is built on every call, and the other slots stay null.
    if (childInhContextTypeVars[i] == 0) {
      final Lazy[] res = new Lazy[d_silver_compiler_definition_core_frame_a0 + 1];
      res[d_silver_compiler_definition_core_frame_a0] = childInheritedAttributes[i][silver_compiler_definition_core_frame__ON__a0];
      return res;
    } else return childInheritedAttributes[i];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:patternmatching:getFreeVars";
  }
  public static TreeSet<Object> invoke(final OriginContext originCtx, final int frameIndex, final int freeVarsIndex, final Object frame, final Object x) {
    try {
      final DecoratedNode context = new PgetFreeVars(frameIndex, freeVarsIndex, frame, x).decorate(originCtx);
      // Decorates the value child and reads the synthesized attribute at the freeVars slot stored
      // on the node, then casts the result to the TreeSet behind the declared Set String.
      return (TreeSet<Object>)context.childDecorated(1).synthesized(((PgetFreeVars)(Object)context.undecorate()).d_silver_compiler_definition_core_freeVars_a0);
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:getFreeVars", t);
    }
  }
  /**
   * Returns a factory bound to one pair of slot indices, so every application through it uses the
   * same concrete type's attribute layout.
   */
  public static final NodeFactory<TreeSet<Object>> getFactory(final int frameIndex, final int freeVarsIndex) {
    return new Factory(frameIndex, freeVarsIndex);
  }
  public static final class Factory extends NodeFactory<TreeSet<Object>> {
    public final int d_silver_compiler_definition_core_frame_a0;
    public final int d_silver_compiler_definition_core_freeVars_a0;
    public Factory(final int frameIndex, final int freeVarsIndex) {
      super();
      this.d_silver_compiler_definition_core_frame_a0 = frameIndex;
      this.d_silver_compiler_definition_core_freeVars_a0 = freeVarsIndex;
    }
    public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgetFreeVars.invoke(originCtx, d_silver_compiler_definition_core_frame_a0, d_silver_compiler_definition_core_freeVars_a0, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // A fresh type variable on each call keeps separate uses of the polymorphic type from
      // sharing one variable.
      final VarTypeRep freshTypeVar_23528 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), freshTypeVar_23528), new AppTypeRep(new BaseTypeRep("silver:util:treeset:Set"), new BaseTypeRep("String")));
    }
    public final String toString() { return "silver:compiler:extension:patternmatching:getFreeVars"; }
  }
}
