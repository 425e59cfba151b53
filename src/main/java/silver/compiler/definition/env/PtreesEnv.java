/*
 * Builds an environment node from five children: four EnvScope values for types, values,
 * attributes and instances, and a String-keyed Map of OccursDclInfo.
 * initProductionAttributeDefinitions binds each of the five synthesized attributes to the child at
 * the same position, so reading one hands back that child. getType demands all five children and
 * checks their types in order before answering Env. Prodleton reifies the children from ASTs and
 * Factory builds from plain arrays, both in the order typeTree, valueTree, attrTree, instTree,
 * occursTree.
 */
package silver.compiler.definition.env;

/**
 * An environment: one scoped tree of declarations per namespace (types, values, attributes, instances), innermost scope first, and the attribute occurrences by nonterminal name.
 */
public final class PtreesEnv extends NEnv {
  /**
   * Child positions shared by getChild, getChildLazy, the attribute equations, reify and both
   * constructors. Reordering one means reordering all of them.
   */
  public static final int i_typeTree = 0;
  public static final int i_valueTree = 1;
  public static final int i_attrTree = 2;
  public static final int i_instTree = 3;
  public static final int i_occursTree = 4;
  /**
   * Null for occursTree because it is a Map rather than an EnvScope. To match, the static block
   * fills childInheritedAttributes only for indices 0 to 3.
   */
  public static final String[] childTypes = { "silver:compiler:definition:env:EnvScope", "silver:compiler:definition:env:EnvScope", "silver:compiler:definition:env:EnvScope", "silver:compiler:definition:env:EnvScope", null };
  /**
   * All tables from here on are static, shared by every PtreesEnv instance and read through the
   * getters below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_treesEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NEnv.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NEnv.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, five in all.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each EnvScope child gets an array sized by EnvScope's inherited-attribute count.
    // childInheritedAttributes[4] stays null, so getChildInheritedAttributes(4) returns null.
    childInheritedAttributes[0] = new common.Lazy[NEnvScope.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NEnvScope.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NEnvScope.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NEnvScope.num_inh_attrs];
  }
  /**
   * Each child field holds the caller's value until its getter replaces it with the demanded one.
   */
  private Object typeTree; // child of type EnvScope
  private Object valueTree; // child of type EnvScope
  private Object attrTree; // child of type EnvScope
  private Object instTree; // child of type EnvScope
  private Object occursTree; // child of type EnvTree<OccursDclInfo>
  /**
   * origin is not stored; the five children are kept in constructor order.
   */
  public PtreesEnv(final silver.core.NOriginInfo origin, final Object typeTree, final Object valueTree, final Object attrTree, final Object instTree, final Object occursTree) {
    super();
    this.typeTree = typeTree;
    this.valueTree = valueTree;
    this.attrTree = attrTree;
    this.instTree = instTree;
    this.occursTree = occursTree;
  }
  public PtreesEnv(final Object typeTree, final Object valueTree, final Object attrTree, final Object instTree, final Object occursTree) {
    this(null, typeTree, valueTree, attrTree, instTree, occursTree);
  }
  /**
   * Casts the demanded child to NEnvScope and stores it back, so a second call reuses it. A value
   * that is not an NEnvScope throws ClassCastException here; the next three getters behave the
   * same way.
   */
  public final NEnvScope getChild_typeTree() {
    final NEnvScope result = (NEnvScope)common.Util.demand(typeTree);
    typeTree = result;
    return result;
  }
  public final NEnvScope getChild_valueTree() {
    final NEnvScope result = (NEnvScope)common.Util.demand(valueTree);
    valueTree = result;
    return result;
  }
  public final NEnvScope getChild_attrTree() {
    final NEnvScope result = (NEnvScope)common.Util.demand(attrTree);
    attrTree = result;
    return result;
  }
  public final NEnvScope getChild_instTree() {
    final NEnvScope result = (NEnvScope)common.Util.demand(instTree);
    instTree = result;
    return result;
  }
  /**
   * No cast is applied, so any demanded value is accepted here; its type is checked only in
   * getType.
   */
  public final Object getChild_occursTree() {
    final Object result = (Object)common.Util.demand(occursTree);
    occursTree = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices outside 0 to 4 fall through to return null.
    switch(index) {
      case 0:
        return this.getChild_typeTree();
      case 1:
        return this.getChild_valueTree();
      case 2:
        return this.getChild_attrTree();
      case 3:
        return this.getChild_instTree();
      case 4:
        return this.getChild_occursTree();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns fields without demanding them, so a child may still be in its original, undemanded
    // form here.
    switch(index) {
      case 0:
        return this.typeTree;
      case 1:
        return this.valueTree;
      case 2:
        return this.attrTree;
      case 3:
        return this.instTree;
      case 4:
        return this.occursTree;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * hasForward is false, so evalForward is not expected to run, and it throws SilverInternalError
   * if it does.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:treesEnv erroneously claimed to forward");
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
    return "silver:compiler:definition:env:treesEnv";
  }
  /**
   * Each step demands a child, takes its reflected type and unifies it with the expected one. The
   * first failing child stops the check, with its error wrapped in a TraceException naming that
   * child. For example, if valueTree reflected to some other type, typeTree would already have
   * been demanded and checked, and the trace would name valueTree.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), common.Reflection.getType(this.getChild_typeTree()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'typeTree' of production 'silver:compiler:definition:env:treesEnv'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), common.Reflection.getType(this.getChild_valueTree()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'valueTree' of production 'silver:compiler:definition:env:treesEnv'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), common.Reflection.getType(this.getChild_attrTree()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attrTree' of production 'silver:compiler:definition:env:treesEnv'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), common.Reflection.getType(this.getChild_instTree()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'instTree' of production 'silver:compiler:definition:env:treesEnv'", e);
    }
    try {
      // occursTree is checked against a Map from String to OccursDclInfo, not against EnvScope
      // like the other four children.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), common.Reflection.getType(this.getChild_occursTree()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'occursTree' of production 'silver:compiler:definition:env:treesEnv'", e);
    }
    // Reached only when all five checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:env:Env");
  }
  /**
   * Must run before any synthesized attribute is read, because getSynthesized only indexes this
   * table. Each equation returns the child at the matching position through childAsIs and does no
   * lookup of its own.
   */
  static void initProductionAttributeDefinitions() {
    // the typeTree namespace
    synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(0);
      }
    };

    // the valueTree namespace
    synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(1);
      }
    };

    // the attrTree namespace
    synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(2);
      }
    };

    // the instTree namespace
    synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(3);
      }
    };

    // the occursTree namespace
    synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(4);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PtreesEnv> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtreesEnv>{
    /**
     * Takes children by position 0 to 4 with no count or type check. Annotations are ignored
     * because treesEnv has none.
     */
    public PtreesEnv constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object typeTree = children [ counter ];
	      counter++ ;
	      final Object valueTree = children [ counter ];
	      counter++ ;
	      final Object attrTree = children [ counter ];
	      counter++ ;
	      final Object instTree = children [ counter ];
	      counter++ ;
	      final Object occursTree = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PtreesEnv ( typeTree, valueTree, attrTree, instTree, occursTree );
      }
    }
    public PtreesEnv reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when JVM assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:Env");
      // The requested result type must unify with Env. Otherwise reify stops with a SilverError
      // that names both types.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:treesEnv AST.");
      }
      // A wrong child count is rejected before any child is reified, so indexing childASTs[0] to
      // [4] below cannot go out of range.
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:treesEnv expected 5 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation name at all fails Arrays.equals.
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:treesEnv expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified one by one in position order. The first failure ends reify with a
      // ChildReifyTraceException carrying the child name, arity 5 and the child's index.
      Object typeTree = null;
      Object valueTree = null;
      Object attrTree = null;
      Object instTree = null;
      Object occursTree = null;
      try {
        typeTree = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:treesEnv", "typeTree", 5, 0, e);
      }
      try {
        valueTree = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:treesEnv", "valueTree", 5, 1, e);
      }
      try {
        attrTree = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:treesEnv", "attrTree", 5, 2, e);
      }
      try {
        instTree = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:EnvScope"), childASTs[3]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:treesEnv", "instTree", 5, 3, e);
      }
      try {
        // The last child is reified as a Map from String to OccursDclInfo, the same type that
        // getType checks.
        occursTree = common.Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), childASTs[4]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:treesEnv", "occursTree", 5, 4, e);
      }
      return new PtreesEnv(typeTree, valueTree, attrTree, instTree, occursTree);
    }
    public String getName() {
      return "silver:compiler:definition:env:treesEnv";
    }
    public common.RTTIManager.Nonterminalton<NEnv> getNonterminalton() {
      return NEnv.nonterminalton;
    }
    public String getTypeUnparse() {
      // Text form of the signature. Here occursTree is written EnvTree<OccursDclInfo>, while reify
      // and getType use the Map type.
      return "top::Env ::= typeTree::EnvScope valueTree::EnvScope attrTree::EnvScope instTree::EnvScope occursTree::EnvTree<OccursDclInfo> ";
    }
    @Override public int getChildCount() { return 5; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PtreesEnv> getProdleton() {
    // Returns the one static Prodleton shared by all instances.
    return prodleton;
  }
  public static final common.NodeFactory<NEnv> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NEnv>{
    public final NEnv invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; children go by position into the constructor that
      // takes no origin.
      return new PtreesEnv(children[0], children[1], children[2], children[3], children[4]);
    }
    public final common.AppTypeRep getType() {
      // A five-argument function type with no named annotations, applied in order to four EnvScope
      // types and the String-to-OccursDclInfo Map, with Env as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:EnvScope")), new common.BaseTypeRep("silver:compiler:definition:env:EnvScope")), new common.BaseTypeRep("silver:compiler:definition:env:EnvScope")), new common.BaseTypeRep("silver:compiler:definition:env:EnvScope")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:env:Env"));
}
    public final String toString() {
      return "silver:compiler:definition:env:treesEnv";
    }
  }
}
