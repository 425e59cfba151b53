/*
 * Represents a Def node built from two environment items, one for a type declaration and one for a
 * value declaration, each held unevaluated until first accessed. Its synthesized attributes
 * typeList and valueList each wrap one child in a one-element list, so one node adds exactly one
 * entry to each list. Attribute slots sit in static arrays shared by every instance and filled by
 * initProductionAttributeDefinitions; until that runs, those slots hold null. Prodleton rebuilds
 * instances from ASTs after checking the result type, the child count and that no annotations are
 * present, while Factory and constructDirect build directly from raw arrays without those checks.
 */
package silver.compiler.definition.env;

/**
 * Production class for: silver:compiler:definition:env:typeValueDef
 */
public final class PtypeValueDef extends NDef {
  /**
   * Child indices used for childInheritedAttributes and by childDecoratedLazy inside the attribute
   * definitions; they must match the order of the constructor arguments.
   */
  public static final int i_td = 0;
  public static final int i_vd = 1;
  public static final String[] childTypes = new String[] { null, null };
  /** The total number of local + forward occurring attributes in the program. */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeValueDef;
  /** The names of occurring local attributes (including forward occurring attributes) in the program. */
  public static final String [] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 2, one entry per child; the inner arrays are allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  static {
    // Both children get an empty slot array sized to NEnvItem's inherited-attribute count.
    childInheritedAttributes[i_td] = new common.Lazy[NEnvItem.num_inh_attrs];
    childInheritedAttributes[i_vd] = new common.Lazy[NEnvItem.num_inh_attrs];
  }
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  // Child Values //
  
  private Object td;
  /**
   * Not final because each child accessor overwrites its field with the demanded value.
   */
  private Object vd;
  
  // Constructors //
  
  public PtypeValueDef(final silver.core.NOriginInfo origin, final Object td, final Object vd) {
    super();
    this.td = td;
    this.vd = vd;
  }
  
  public PtypeValueDef(final Object td, final Object vd) {
    // Delegates with a null origin.
    this(null, td, vd);
  }
  
  
  // Child Access //
  
  public final NEnvItem getChild_td() {
    // The result is cast to NEnvItem, so a child that demands to anything else throws
    // ClassCastException here.
    final NEnvItem undecTd = (NEnvItem) common.Util.demand(td);
    // Writing the demanded node back means later calls, and getChildLazy, see the node rather than
    // the original object.
    td = undecTd;
    return undecTd;
  }
  public final NEnvItem getChild_vd() {
    final NEnvItem undecVd = (NEnvItem) common.Util.demand(vd);
    vd = undecVd;
    return undecVd;
  }
  /**
   * Indices other than 0 and 1 return null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_td();
      case 1: return getChild_vd();
      default: return null;
    }
  }
  /**
   * Returns the stored objects without demanding them; after a getChild_ call they are the
   * demanded nodes.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.td;
      case 1: return this.vd;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Indexes the shared static array directly, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always false, which is why evalForward only throws.
   */
  public final boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeValueDef erroneously claimed to forward");
  }
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public final common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:typeValueDef";
  }
  /**
   * Calling this demands both children through their accessors, and it returns Def whatever the
   * children turn out to be once both checks pass.
   */
  public final common.TypeRep getType() {
    
    { // Type unification for child 'td'
      try {
        // For example, a td child of type EnvItem<ValueDclInfo> fails to unify with
        // EnvItem<TypeDclInfo>, raising SilverInternalError that the catch below wraps.
        if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")), common.Reflection.getType(getChild_td())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        // The catch covers both errors thrown by unify itself and the explicit unification-failure
        // throw above, tagging either with the child name.
        throw new common.exceptions.TraceException("While constructing type of child 'td' of production 'silver:compiler:definition:env:typeValueDef'", e);
      }
    }
    
    { // Type unification for child 'vd'
      try {
        if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), common.Reflection.getType(getChild_vd())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'vd' of production 'silver:compiler:definition:env:typeValueDef'", e);
      }
    }
    
    return new common.BaseTypeRep("silver:compiler:definition:env:Def");
  }
  static void initProductionAttributeDefinitions() {
    
    // typeList is cons of the td child onto nil, giving a one-element list; the element is the
    // child passed through Thunk.transformUndecorate, not the decorated child.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(
          new common.OriginContext(context.undecorate(), null),
          common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_td)),
          common.ConsCell.nil  );
      }
    };
    
    // valueList mirrors typeList using vd: with td = A and vd = B, typeList is [A] and valueList
    // is [B].
    synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(
          new common.OriginContext(context.undecorate(), null),
          common.Thunk.transformUndecorate(context.childDecoratedLazy(PtypeValueDef.i_vd)),
          common.ConsCell.nil  );
      }
    };
    
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeValueDef> {
    public PtypeValueDef reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Def");
      // A caller asking for a nonterminal other than Def gets a SilverError naming both types.
      if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeValueDef AST.");
      if (childASTs.length != 2)
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeValueDef expected 2 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals against an empty array fails for any supplied annotation name.
      final String[] expectedAnnotationNames = new String[] { };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:typeValueDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object td = null;
      Object vd = null;
      // Each child is reified against its expected type; a failure is rethrown with the child
      // name, child count and index for tracing.
      try {
        td = 
          common.Reflection.reify(rules, 
            new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")),
            childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeValueDef", "td", childASTs.length, 0, e);
      }
      try {
        vd = 
          common.Reflection.reify(rules, 
            new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")),
            childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:typeValueDef", "vd", childASTs.length, 1, e);
      }
      
      return new PtypeValueDef(td, vd);
    }
    /**
     * annos is not read, and children are taken in index order, td then vd.
     */
    public PtypeValueDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object td = children[counter];
      counter++;
      final Object vd = children[counter];
      counter++;
      counter = 0;
      
      return new PtypeValueDef(td, vd);
    }
    public final String getName() {
      return "silver:compiler:definition:env:typeValueDef";
    }
    public final common.RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature of the production; it matches the unification targets used in
      // getType and reify.
      return "top::Def ::= td::EnvItem<TypeDclInfo> vd::EnvItem<ValueDclInfo> ";
    }
    public final int getChildCount() {
      return 2;
    }
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return PtypeValueDef.occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public final common.RTTIManager.Prodleton<PtypeValueDef> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared Prodleton, returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PtypeValueDef> prodleton = new Prodleton();
  public static final common.NodeFactory<NDef> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NDef> {
    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only the first two entries of children; originCtx and annotations are not read.
      return new PtypeValueDef(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a two-argument function with no named annotations, applied to
      // EnvItem<TypeDclInfo> and then EnvItem<ValueDclInfo>, yielding Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {  }), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"))), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() {
      return "silver:compiler:definition:env:typeValueDef";
    }
  }
  
}
