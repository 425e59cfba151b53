/*
 * Represents a function kind from k1 to k2 as a tree node with two lazily held children. Each
 * instance holds only its children. The equations and attribute slot tables are static and shared,
 * and initProductionAttributeDefinitions installs the two synthesized equations, baseKind and
 * argKinds, both of which recurse into k2. The Prodleton and Factory create instances from child
 * arrays or ASTs, and getType checks that both children are Kinds.
 */
package silver.compiler.definition.type;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class ParrowKind extends NKind {
  public static final int i_k1 = 0;
  public static final int i_k2 = 1;
  public static final String[] childTypes = { "silver:compiler:definition:type:Kind", "silver:compiler:definition:type:Kind" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_arrowKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKind.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKind.num_syn_attrs];
  /**
   * Indexed by child position, 0 for k1 and 1 for k2; each inner array from the static block has
   * one slot per inherited attribute of Kind.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new common.Lazy[NKind.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NKind.num_inh_attrs];
  }
  /**
   * Starts as whatever the constructor received and is replaced by the NKind that getChild_k1
   * demands.
   */
  private Object k1; // child of type silver.compiler.definition.type.NKind
  private Object k2; // child of type silver.compiler.definition.type.NKind
  public ParrowKind(final NOriginInfo origin, final Object k1, final Object k2) {
    super();
    this.k1 = k1;
    this.k2 = k2;
  }
  public ParrowKind(final Object k1, final Object k2) {
    this(null, k1, k2);
  }
  public final NKind getChild_k1() {
    final NKind result = (NKind)common.Util.demand(k1);
    k1 = result;
    return result;
  }
  public final NKind getChild_k2() {
    // Writing the demanded value back keeps getChildLazy(1) consistent with what getChild(1)
    // returned.
    final NKind result = (NKind)common.Util.demand(k2);
    k2 = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices other than 0 and 1 return null.
    switch(index) {
      case 0:
        return this.getChild_k1();
      case 1:
        return this.getChild_k2();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which is the demanded NKind only if the typed getter ran earlier.
    switch(index) {
      case 0:
        return this.k1;
      case 1:
        return this.k2;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Slots this class does not assign stay null; baseKind and argKinds are filled only once
    // initProductionAttributeDefinitions has run.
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:arrowKind erroneously claimed to forward");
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
    return "silver:compiler:definition:type:arrowKind";
  }
  public final common.TypeRep getType() {
    // Demands k1 then k2 and requires each child's runtime type to unify with Kind; a failure is
    // wrapped in a TraceException naming the child.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_k1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'k1' of production 'silver:compiler:definition:type:arrowKind'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_k2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'k2' of production 'silver:compiler:definition:type:arrowKind'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Kind");
  }
  static void initProductionAttributeDefinitions() {
    // Passes baseKind straight up from k2, so a chain of arrows reports the base of its last
    // result kind: arrowKind(A, arrowKind(B, C)) gets C's baseKind.
    synthesizedAttributes[Init.silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind);
      }
    };

    // Conses k1, taken undecorated, onto k2's argKinds, both passed lazily; for arrowKind(A,
    // arrowKind(B, C)) this gives A, then B, then C's argKinds.
    synthesizedAttributes[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<ParrowKind> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<ParrowKind>{
    /**
     * Takes children 0 and 1 as k1 and k2; annotations are not read, and a shorter array makes
     * indexing throw.
     */
    public ParrowKind constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
        
	      final Object k1 = children [ counter ];
	      counter++ ;
	    
	      final Object k2 = children [ counter ];
	      counter++ ;
	    
	      counter = 0 ;
	    return new ParrowKind ( k1, k2 );
      }
    }
    /**
     * Checks in order that resultType unifies with Kind, that there are exactly two child ASTs and
     * that no annotation names are given, throwing SilverError at the first failure. It then
     * reifies k1 and k2 as Kinds, wrapping a child's failure with its name, the count 2 and its
     * index.
     */
    public ParrowKind reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Kind");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:arrowKind AST.");
      }
      
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:arrowKind expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      String [] expectedAnnotationNames = new String[0];
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:arrowKind expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
        
      Object k1 = null;
      Object k2 = null;
      
      try {
        k1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:arrowKind", "k1", 2, 0, e);
      }
      try {
        k2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:arrowKind", "k2", 2, 1, e);
      }
      
      return new ParrowKind(k1, k2);
    }
    public String getName() {
      return "silver:compiler:definition:type:arrowKind";
    }
    /**
     * Ties this production to the shared Kind nonterminal description.
     */
    public common.RTTIManager.Nonterminalton<NKind> getNonterminalton() {
      return NKind.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Kind ::= k1::Kind k2::Kind ";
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
  public common.RTTIManager.Prodleton<ParrowKind> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NKind> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NKind>{
    public final NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds with a null origin; originCtx and annotations are not used.
      return new ParrowKind(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // A two-parameter FunctionTypeRep applied in turn to three Kind representations, so both
      // arguments and the result are Kinds.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
}
    public final String toString() {
      return "silver:compiler:definition:type:arrowKind";
    }
  }
}
