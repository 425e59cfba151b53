/*
 * Represents a non-empty list of flow definitions as a head FlowDef and a tail FlowDefs. Children
 * are stored possibly unevaluated and forced on first access, after which the forced value
 * replaces the stored one. Attribute equations live in static tables shared by every instance.
 * initProductionAttributeDefinitions fills twelve synthesized-attribute slots, each concatenating
 * the head's list with the tail's. The Prodleton rebuilds a node from an AST after checking type
 * and arity, and the Factory builds one from a children array.
 */
package silver.compiler.definition.flow.ast;

/**
 * A flow definition followed by the rest: each contribution list is the head's and then the tail's.
 */
public final class PconsFlow extends NFlowDefs {
  /**
   * Child positions used by getChild, getChildLazy and the childDecoratedSynthesizedLazy calls; h
   * is 0 and t is 1, matching the order of childTypes.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  /**
   * Type names of the children in position order, reported through the Prodleton.
   */
  public static final String[] childTypes = { "silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:FlowDefs" };
  /**
   * The local-attribute count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so keys passed to getLocal must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_consFlow;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the inherited-attribute index of FlowDefs; getForwardInheritedAttributes returns
   * the slot as stored, null if it was never set.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NFlowDefs.num_inh_attrs];
  /**
   * Indexed by the synthesized-attribute index of FlowDefs; twelve of these slots are filled by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowDefs.num_syn_attrs];
  /**
   * One row per child; the rows are allocated in the static block below, each sized for that
   * child's own nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The head row is sized by FlowDef's inherited count and the tail row by FlowDefs' count,
    // because the two children belong to different nonterminals.
    childInheritedAttributes[i_h] = new common.Lazy[NFlowDef.num_inh_attrs];
    childInheritedAttributes[i_t] = new common.Lazy[NFlowDefs.num_inh_attrs];
  }
  /**
   * Each holds either an unevaluated value or, after the first getChild_h or getChild_t call, the
   * forced child.
   */
  private Object h;
  private Object t;
  public PconsFlow(final silver.core.NOriginInfo origin, final Object h, final Object t) {
    super();
    this.h = h;
    this.t = t;
  }
  public PconsFlow(final Object h, final Object t) {
    this(null, h, t);
  }
  /**
   * Forcing and then writing back memoizes the child, so a later call demands the already-forced
   * node. The cast raises ClassCastException if the value is not a FlowDef.
   */
  public final NFlowDef getChild_h() {
    final NFlowDef result = (NFlowDef)common.Util.demand(h);
    h = result;
    return result;
  }
  public final NFlowDefs getChild_t() {
    final NFlowDefs result = (NFlowDefs)common.Util.demand(t);
    t = result;
    return result;
  }
  /**
   * Any index other than 0 or 1 yields null rather than an error.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_h();
      case 1: return this.getChild_t();
    }
    return null;
  }
  /**
   * Returns the stored field as is, without forcing it, so callers can hand the child on lazily.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.h;
      case 1: return this.t;
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Returns the same static table entry for every instance; the node-specific result comes from
   * evaluating the Lazy against a DecoratedNode.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * hasForward answers false, so evalForward only throws, signalling a caller that asked for a
   * forward anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:consFlow erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:flow:ast:consFlow";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs");
  }
  /**
   * Must run before any consFlow node is asked for one of these attributes; until then the slots
   * hold null.
   */
  static void initProductionAttributeDefinitions() {
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // childDecoratedSynthesizedLazy hands over each child's list lazily, and PappendList puts
        // the head's list in front. For example, head [a] and tail [b, c] give [a, b, c]. The head
        // is read with the FlowDef attribute index and the tail with the FlowDefs index, since
        // each child uses its own nonterminal's table.
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // If the tail is itself a consFlow, its value repeats this append one level down. The
        // final list therefore reads the definitions from left to right, each definition's entries
        // kept together.
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The decorated node's originCtx is passed to PappendList unchanged, as in every equation
        // here.
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
    // the head's and the tail's
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.PappendList.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
      }
    };
  }
  public static final common.RTTIManager.Prodleton<PconsFlow> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsFlow> {
    /**
     * Annotations are disregarded and the two children are passed to the constructor as given,
     * without forcing.
     */
    public PconsFlow constructDirect(final Object[] children, final Object[] annotations) {
      return new PconsFlow(children[0], children[1]);
    }
    /**
     * Validates before building: the requested type must unify with FlowDefs, and there must be
     * exactly two child ASTs and no annotation names.
     */
    public PconsFlow reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      if (!common.TypeRep.unify(resultType, new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs"))) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found silver:compiler:definition:flow:ast:FlowDefs production silver:compiler:definition:flow:ast:consFlow AST.");
      }
      if (childASTs.length != 2 || annotationNames.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:consFlow expected 2 child(ren) and no annotations, but got " + childASTs.length + ".");
      }
      final Object[] children = new Object[2];
      final common.TypeRep[] types = { new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs") };
      // Each child AST is reified against its expected type. A failure for child i is rethrown
      // wrapped with the production name, the child count and i, so the trace shows which of the 2
      // children failed.
      for (int i = 0; i < 2; i++) {
        try {
          children[i] = common.Reflection.reify(rules, types[i], childASTs[i]);
        } catch (final common.exceptions.SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:consFlow", "child", 2, i, e);
        }
      }
      return constructDirect(children, null);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:consFlow";
    }
    public common.RTTIManager.Nonterminalton<NFlowDefs> getNonterminalton() {
      return NFlowDefs.nonterminalton;
    }
    public String getTypeUnparse() {
      // Unparsed signature showing the production's shape, with head h and tail t.
      return "top::FlowDefs ::= h::FlowDef t::FlowDefs ";
    }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PconsFlow> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NFlowDefs> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NFlowDefs> {
    /**
     * The node is built from children[0] and children[1] alone; a shorter array raises
     * ArrayIndexOutOfBoundsException.
     */
    public final NFlowDefs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsFlow(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type FlowDef -> FlowDefs -> FlowDefs, so the factory can be applied like a
      // two-argument function.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs")), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:ast:consFlow";
    }
  }
}
