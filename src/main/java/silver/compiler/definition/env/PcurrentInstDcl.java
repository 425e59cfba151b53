/*
 * Represents a type class instance declaration as a tree node with two lazily held children, the
 * class name fn and the instance type ty, plus the sourceGrammar and sourceLocation annotations
 * handed to the parent constructor. Attribute equations live in static tables shared by every node
 * of this production. initProductionAttributeDefinitions fills the fullName and typeScheme slots,
 * and getSynthesized hands them out by index during decoration. Nodes are built from plain
 * argument arrays by Factory or Prodleton.constructDirect, or by Prodleton.reify from AST values
 * after it checks the result type, child count and annotation names. The production never
 * forwards.
 */
package silver.compiler.definition.env;

/**
 * The instance of type class fn for type ty that is being defined.
 */
public final class PcurrentInstDcl extends NInstDclInfo {
  public static final int i_fn = 0;
  public static final int i_ty = 1;
  /**
   * Type names per child, in child order; only ty, at index 1, has a nonterminal type name, and
   * the String child fn has null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  /**
   * Size of the local attribute tables below, taken from the shared Init counter for this
   * production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_currentInstDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * One inherited-attribute table per child, indexed by child position; the static block allocates
   * only slot 1, so slot 0 for fn stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The ty child gets a table sized to every inherited attribute of Type, so equations can be
    // stored by Type's attribute index.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  /**
   * Holds an unevaluated thunk until getChild_fn demands it, then holds the evaluated value in its
   * place.
   */
  private Object fn; // child of type String
  private Object ty; // child of type Type
  public PcurrentInstDcl(final silver.core.NOriginInfo origin, final Object fn, final Object ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.fn = fn;
    this.ty = ty;
  }
  public PcurrentInstDcl(final Object fn, final Object ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, fn, ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces fn and writes the result back into the field, so later calls and getChildLazy see the
   * evaluated StringCatter instead of re-running the thunk.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 yields fn and 1 yields ty, both forced; any other index, including a negative one,
    // gives null rather than an exception.
    switch(index) {
      case 0:
        return this.getChild_fn();
      case 1:
        return this.getChild_ty();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Uses the same indexing as getChild but returns the stored object without forcing it, so the
    // result may still be a thunk.
    switch(index) {
      case 0:
        return this.fn;
      case 1:
        return this.ty;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up a shared equation by synthesized-attribute index; slots that
    // initProductionAttributeDefinitions did not fill are null.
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
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false; it always throws.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:currentInstDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:env:currentInstDcl";
  }
  public final common.TypeRep getType() {
    // Checks each child against its declared type in turn, fn as String and then ty as Type,
    // forcing both children; a SilverException in either step is rethrown as a TraceException that
    // names that child.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:currentInstDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:currentInstDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }
  /**
   * Fills the shared synthesized table; until this runs, getSynthesized returns null for fullName
   * and typeScheme on every node of this production.
   */
  static void initProductionAttributeDefinitions() {
    // the type class's name
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns child 0 as stored, without decoration or any other work.
        return context.childAsIs(0);
      }
    };

    // the instance type
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Takes ty lazily, turns the decorated child back into a plain Type value, and wraps it in
        // PmonoType.
        return new silver.compiler.definition.type.PmonoType(common.Thunk.transformUndecorate(context.childDecoratedLazy(1)));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PcurrentInstDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PcurrentInstDcl>{
    /**
     * Reads children and then annotations by position: children[0] is fn and children[1] is ty,
     * then the counter is reset so that annotations[0] is sourceGrammar and annotations[1] is
     * sourceLocation; extra entries are ignored and a short array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PcurrentInstDcl constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object fn = children [ counter ];
	      counter++ ;
	      final Object ty = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	      final Object a_silver_compiler_definition_env_sourceGrammar = annotations [ counter ];
	      counter++ ;
	      final Object a_silver_compiler_definition_env_sourceLocation = annotations [ counter ];
	      counter++ ;
	    return new PcurrentInstDcl ( fn, ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation );
      }
    }
    /**
     * Rebuilds a node from AST values in steps: resultType must unify with InstDclInfo, there must
     * be exactly two child ASTs, and the annotation names must be sourceGrammar and sourceLocation
     * in that order; only then is each value reified against its declared type.
     */
    public PcurrentInstDcl reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:currentInstDcl AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:currentInstDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares in order, so the same two names given as sourceLocation then
      // sourceGrammar are rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:currentInstDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      Object ty = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      // Each child failure is wrapped with the production name, the child's name, the child count
      // 2 and the child's index, so an error deep inside a nested AST can be traced back to this
      // slot.
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:currentInstDcl", "fn", 2, 0, e);
      }
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:currentInstDcl", "ty", 2, 1, e);
      }
      // The annotations are reified as String and silver:core:Location, in the order the name
      // check above requires.
      try {
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:currentInstDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:currentInstDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PcurrentInstDcl(fn, ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:definition:env:currentInstDcl";
    }
    public common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::InstDclInfo ::= fn::String ty::Type ";
    }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 2; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PcurrentInstDcl> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NInstDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NInstDclInfo>{
    public final NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps arguments by position like constructDirect: children[0] is fn, children[1] is ty,
      // annotations[0] is sourceGrammar and annotations[1] is sourceLocation; originCtx is not
      // passed on.
      return new PcurrentInstDcl(children[0], children[1], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Builds the curried function type by applying a two-argument function with the named
      // annotations sourceGrammar and sourceLocation to String, Type, String and Location in turn,
      // ending in InstDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
}
    public final String toString() {
      return "silver:compiler:definition:env:currentInstDcl";
    }
  }
}
