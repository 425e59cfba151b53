/*
 * Boolean check over an attribute name and a decorated environment, answered from two local
 * attributes whose definitions are registered through Init. invoke decorates a three-child node
 * and evaluates a short-circuit OR of three tests. The result is true when the local at
 * Inh_sv_97_2_d is null, or the type local at Inh_sv_98_2_ty is not decorable in the environment,
 * or the attribute name is contained in that type's minimum reference set. The child accessors use
 * the same demand-and-cache pattern as the other function nodes.
 */
package silver.compiler.analysis.warnings.flow;

import common.StringCatter;

import silver.compiler.definition.env.PgetMinRefSet;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Isilver_core_Eq_String;
import silver.core.Pcontains;
import silver.core.Pnull;

public final class PlocalAttrViaReference extends common.FunctionNode {
  /**
   * Child slot indices, in constructor order; invoke reads attrName and e by these indices.
   */
  public static final int i_sigName = 0;
  public static final int i_attrName = 1;
  public static final int i_e = 2;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference;
  public static final String[] occurs_local = new String[PlocalAttrViaReference.num_local_attrs];
  /**
   * There are three child slots. This class has no static block, so each slot keeps its default
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PlocalAttrViaReference.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PlocalAttrViaReference.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PlocalAttrViaReference.num_local_attrs];

  /**
   * Each child field starts as the constructor argument and is overwritten by the demanded value
   * the first time its getter runs.
   */
  private Object sigName;
  private Object attrName;
  private Object e;


  
  public PlocalAttrViaReference(final Object sigName, final Object attrName, final Object e) {
    super();
    this.sigName = sigName;
    this.attrName = attrName;
    this.e = e;
  }

  /**
   * Demands sigName, casts it to StringCatter, and caches it back into the field for later calls.
   */
  public final StringCatter getChild_sigName() {
    final StringCatter tmpSigName = (StringCatter)common.Util.demand(this.sigName);
    this.sigName = tmpSigName;
    return tmpSigName;
  }

  public final StringCatter getChild_attrName() {
    final StringCatter tmpAttrName = (StringCatter)common.Util.demand(this.attrName);
    this.attrName = tmpAttrName;
    return tmpAttrName;
  }

  public final common.DecoratedNode getChild_e() {
    final common.DecoratedNode tmpE = (common.DecoratedNode)common.Util.demand(this.e);
    this.e = tmpE;
    return tmpE;
  }

  /**
   * Indices 0 to 2 force the matching child; any other index returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_sigName();
    case 1: return this.getChild_attrName();
    case 2: return this.getChild_e();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.sigName;
    case 1: return this.attrName;
    case 2: return this.e;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PlocalAttrViaReference.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PlocalAttrViaReference.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return PlocalAttrViaReference.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PlocalAttrViaReference.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PlocalAttrViaReference.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:analysis:warnings:flow:localAttrViaReference";
  }

  

  public static Boolean
      invoke(final common.OriginContext originCtx, final Object sigName, final Object attrName, final Object e) {
    try {
      // The OR below is evaluated left to right and stops at the first true result. If the d local
      // is null, neither the ty local nor the environment is consulted. If the type is not
      // decorable, the minimum reference set is never built. Only when both earlier tests fail
      // does the containment test decide the result: attrName "x" against a set holding "x" gives
      // true, and against a set without it gives false.
      final common.DecoratedNode context = (new PlocalAttrViaReference(sigName, attrName, e)).decorate(originCtx);

      // begin function body
      return ((Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_97_2_d__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference))) || (!((Boolean)PisDecorable.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference)), context.childAsIsLazy(silver.compiler.analysis.warnings.flow.PlocalAttrViaReference.i_e)).booleanValue())) || ((Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), context.childAsIsLazy(silver.compiler.analysis.warnings.flow.PlocalAttrViaReference.i_attrName), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Wrapping getMinRefSet in a thunk means the set is computed only if Pcontains actually
        // demands it. Like PisDecorable, it takes the undecorated ty local and the e child as is.
        return PgetMinRefSet.invoke(originCtx, common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_98_2_ty__ON__silver_compiler_analysis_warnings_flow_localAttrViaReference)), context.childAsIsLazy(silver.compiler.analysis.warnings.flow.PlocalAttrViaReference.i_e));
      }})))));
    } catch (Throwable t) {
      // Every failure inside the body is rethrown wrapped with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:localAttrViaReference", t);
    }
  }

  /**
   * Maps children[0], children[1] and children[2] to sigName, attrName and e; the named-argument
   * array is ignored.
   */
  public static final class Factory extends common.NodeFactory<Boolean> {
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PlocalAttrViaReference.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: String to String to Decorated Env to Boolean, nested one application per
      // argument.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:localAttrViaReference";
    }
  }
  public static final common.NodeFactory<Boolean> factory = new PlocalAttrViaReference.Factory();
}
