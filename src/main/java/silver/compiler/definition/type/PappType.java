/*
 * Represents applying one type, c, to another, a, as a tree node with two lazily held children.
 * Each instance stores only its children. The attribute equations and inherited-attribute slot
 * tables are static and shared by all instances, and initProductionAttributeDefinitions installs
 * the three synthesized equations defined here. The getters just index those tables. The Prodleton
 * rebuilds a node from a child array or, with checks, from an AST, and the Factory builds one from
 * an argument array for generic calls.
 */
package silver.compiler.definition.type;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PappType extends NType {
  public static final int i_c = 0;
  public static final int i_a = 1;
  public static final String[] childTypes = { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };
  /**
   * Sized from the Init count for this production; occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars all share this length, so one local key
   * indexes each of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_appType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  /**
   * The outer index is the child position, 0 for c and 1 for a, matching i_c and i_a. Each inner
   * array, made in the static block, holds one slot per inherited attribute of Type.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Holds whatever the constructor received until getChild_c runs, after which it holds the
   * demanded NType itself.
   */
  private Object c; // child of type silver.compiler.definition.type.NType
  private Object a; // child of type silver.compiler.definition.type.NType
  public PappType(final NOriginInfo origin, final Object c, final Object a) {
    super();
    this.c = c;
    this.a = a;
  }
  public PappType(final Object c, final Object a) {
    this(null, c, a);
  }
  public final NType getChild_c() {
    // The demanded result is written back, so later calls and getChildLazy(0) see the NType rather
    // than the value first stored.
    final NType result = (NType)common.Util.demand(c);
    c = result;
    return result;
  }
  public final NType getChild_a() {
    final NType result = (NType)common.Util.demand(a);
    a = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Maps 0 to c and 1 to a; any other index falls through to null rather than throwing.
    switch(index) {
      case 0:
        return this.getChild_c();
      case 1:
        return this.getChild_a();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the stored field without demanding it, so a caller gets the
    // evaluated child only if the typed getter has already run.
    switch(index) {
      case 0:
        return this.c;
      case 1:
        return this.a;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table; a slot this class does not assign stays null, as do the three
    // it does assign until initProductionAttributeDefinitions has run.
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:appType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:appType";
  }
  public final common.TypeRep getType() {
    // Demands both children and checks that each one's runtime type unifies with Type, c first,
    // then a; a failure in either check is rethrown as a TraceException naming that child.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_c()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:compiler:definition:type:appType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:type:appType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // Looks up c's kind and follows forwards on it until an arrowKind appears, then returns that
    // arrow's second child undecorated. For example, if c's kind is arrowKind(k1, arrowKind(k3,
    // k4)), the result is arrowKind(k3, k4).
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // If c has kind k1 -> k2, the application has kind k2; otherwise it falls back to *
        final common.Thunk<NKind> matchFail = new common.Thunk<NKind>(new common.Thunk.Evaluable<NKind>() {
          @Override
          public final NKind eval() {
            new common.Thunk<NKind>(new common.Thunk.Evaluable<NKind>() {
              @Override
              public final NKind eval() {
                return (NKind)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type Type.sv:137:4\n")));
              }
            });
            return new PstarKind();
          }
        });
        // Decorates c's kindrep with this node as parent and no inherited attributes, so the loop
        // can test the undecorated production and step through forward().
        common.DecoratedNode scrutineeIter = ((NKind)context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).decorate(context, (common.Lazy[])null);
        while (true) {
          if (scrutineeIter.undecorate() instanceof ParrowKind) {
            return (NKind)scrutineeIter.childDecorated(1).undecorate();
          }
          if (!scrutineeIter.undecorate().hasForward()) {
            return matchFail.eval();
          }
          // Each pass moves to the forwarded kind, so a chain of forwards is followed until it
          // ends in an arrow or in a node with no forward.
          scrutineeIter = scrutineeIter.forward();
        }
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Both children's freeVariables are passed lazily, so neither set is computed unless
        // PsetUnionTyVars demands it.
        return PsetUnionTyVars.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
      }
    };

    synthesizedAttributes[Init.silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Taken from c only; the argument a does not affect this result.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_tracked__ON__silver_compiler_definition_type_Type);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PappType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PappType>{
    /**
     * Reads children 0 and 1 as c and a and never reads annotations; the array must hold at least
     * two entries or indexing throws.
     */
    public PappType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
        
	      final Object c = children [ counter ];
	      counter++ ;
	    
	      final Object a = children [ counter ];
	      counter++ ;
	    
	      counter = 0 ;
	    return new PappType ( c, a );
      }
    }
    /**
     * Rejects the AST unless resultType unifies with Type, there are exactly two child ASTs, and
     * the annotation names equal an empty array, meaning no annotations at all. Each child is then
     * reified as a Type, c before a, and a child's failure is rethrown with its name, the child
     * count 2 and its index.
     */
    public PappType reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:appType AST.");
      }
      
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:appType expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      String [] expectedAnnotationNames = new String[0];
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:appType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
        
      Object c = null;
      Object a = null;
      
      try {
        c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "c", 2, 0, e);
      }
      try {
        a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "a", 2, 1, e);
      }
      
      return new PappType(c, a);
    }
    public String getName() {
      return "silver:compiler:definition:type:appType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= c::Type a::Type ";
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
  public common.RTTIManager.Prodleton<PappType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the two-argument constructor, so the node gets a null origin; originCtx and
      // annotations are not read.
      return new PappType(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Describes the constructor as a two-parameter FunctionTypeRep applied in turn to three Type
      // representations, one per child and one for the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:appType";
    }
  }
}
