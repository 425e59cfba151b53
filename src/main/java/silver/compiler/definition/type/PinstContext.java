/*
 * Represents an instance constraint as a two-child Context node, with a String class name and a
 * Type, and it never forwards. Its synthesized attributes are installed in static tables by
 * initProductionAttributeDefinitions. There, freeVariables comes from the type child alone, while
 * substituted and flatRenamed each build a new instContext that keeps the class child as is and
 * swaps in the type child's matching result. Children are held as passed in and replaced by their
 * results on first demand. Prodleton rebuilds nodes from positional arrays or from reified ASTs
 * after checking result type, child count and annotations, and Factory builds them from a child
 * array.
 */
package silver.compiler.definition.type;

/**
 * The constraint that type t has an instance of type class cls.
 */
public final class PinstContext extends NContext {
  public static final int i_cls = 0;
  public static final int i_t = 1;
  /**
   * The String child has no nonterminal type name here, so its entry is null; only the Type child
   * at index 1 is named.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_instContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContext.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NContext.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only child 1 gets inherited-attribute slots, sized for Type; entry 0 stays null, matching
    // the null entry for the String child in childTypes.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Holds the value as passed in until getChild_cls demands it, then the demanded StringCatter.
   */
  private Object cls; // child of type String
  private Object t; // child of type Type
  public PinstContext(final silver.core.NOriginInfo origin, final Object cls, final Object t) {
    super();
    this.cls = cls;
    this.t = t;
  }
  public PinstContext(final Object cls, final Object t) {
    // Delegates with a null origin.
    this(null, cls, t);
  }
  public final common.StringCatter getChild_cls() {
    // The cast throws ClassCastException if the demanded value is not a StringCatter; on success
    // the field is overwritten so demand runs once.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(cls);
    cls = result;
    return result;
  }
  public final NType getChild_t() {
    final NType result = (NType)common.Util.demand(t);
    t = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_cls();
      case 1:
        return this.getChild_t();

    }
    // Indexes other than 0 and 1 fall through the switch and return null.
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.cls;
      case 1:
        return this.t;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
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
  @Override
  public boolean hasForward() {
    // Because this is false, evalForward is not expected to run; it throws SilverInternalError if
    // it is.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:instContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:instContext";
  }
  public final common.TypeRep getType() {
    try {
      // Demands the cls child and checks that its runtime type unifies with String; a mismatch
      // raises SilverInternalError, which the catch below wraps.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_cls()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      // The wrapper names the child and the production, so a failure inside either check shows
      // which child was wrong.
      throw new common.exceptions.TraceException("While constructing type of child 'cls' of production 'silver:compiler:definition:type:instContext'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:instContext'", e);
    }
    // Reached only when both children unify, and the result is always the Context base type.
    return new common.BaseTypeRep("silver:compiler:definition:type:Context");
  }
  static void initProductionAttributeDefinitions() {
    // the variables of the instance type
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The class name contributes no type variables, so the free variables are exactly those of
        // the decorated type child.
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };

    // substitute into the instance type
    synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The class name is reused without decorating it, and only the type child is replaced; for
        // example, if the substitution maps t to Integer, the result is instContext(cls, Integer).
        return new PinstContext(context.childAsIs(0), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };

    // rename in the instance type
    synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Same shape as substituted, but taking the type child's flatRenamed result.
        return new PinstContext(context.childAsIs(0), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PinstContext> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinstContext>{
    public PinstContext constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      // Reads children positionally, with index 0 as cls and index 1 as t, so the array needs
	      // at least two entries.
	      final Object cls = children [ counter ];
	      counter++ ;
	      final Object t = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PinstContext ( cls, t );
      }
    }
    public PinstContext reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // This length check runs only when Java assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Context");
      // Unifying the requested type with Context rejects a request for any other nonterminal
      // before any child is touched.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:instContext AST.");
      }
      // Exactly two child ASTs are accepted; for example, three gives the error reading expected 2
      // child(ren), but got 3.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:instContext expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // No annotations are expected, so any non-empty annotationNames array fails this equality
      // check.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:instContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object cls = null;
      Object t = null;
      try {
        // Each child is reified against its declared type; a failure is rethrown with the
        // production name, the child name, the child count 2 and this child's index.
        cls = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:instContext", "cls", 2, 0, e);
      }
      try {
        t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:instContext", "t", 2, 1, e);
      }
      // Built with the two-argument constructor, so the node gets a null origin.
      return new PinstContext(cls, t);
    }
    public String getName() {
      return "silver:compiler:definition:type:instContext";
    }
    public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Context ::= cls::String t::Type ";
    }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PinstContext> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NContext> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NContext>{
    public final NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are not used; children[0] and children[1] become cls and t.
      return new PinstContext(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a two-argument function applied first to String and then to Type, with
      // Context as its result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
}
    public final String toString() {
      return "silver:compiler:definition:type:instContext";
    }
  }
}
