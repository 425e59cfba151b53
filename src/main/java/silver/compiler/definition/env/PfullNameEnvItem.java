/*
 * Wraps one declaration value as an EnvItem node whose itemName is that declaration's fullName,
 * found at run time by scanning the declaration's synthesized attributes by name. The dcl child is
 * held lazily and is forced and cached by getChild_dcl. The static attribute tables are shared by
 * every instance. initProductionAttributeDefinitions fills the dcl and itemName slots, which stay
 * null until it runs. The Prodleton rebuilds the node from a child array or a reified AST, and the
 * Factory builds it from positional children.
 */
package silver.compiler.definition.env;

/**
 * An environment item holding declaration dcl under its full name.
 */
public final class PfullNameEnvItem extends NEnvItem {
  public static final int i_dcl = 0;
  public static final String[] childTypes = { null };
  /**
   * Local-attribute count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so their indices are Init's local keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_fullNameEnvItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NEnvItem.num_inh_attrs];
  /**
   * Indexed by Init's EnvItem synthesized-attribute numbers and shared by all instances; only the
   * dcl and itemName slots are set in this class.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NEnvItem.num_syn_attrs];
  /**
   * One slot for the single child, but its inner array is not allocated in this class, so
   * getChildInheritedAttributes(0) returns null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds whatever was passed in until getChild_dcl replaces it with the demanded value; typed
   * Object because the child's type is the type parameter a.
   */
  private Object dcl; // child of type a
  /**
   * The origin argument is not stored, and there are no annotations to hand to the superclass.
   */
  public PfullNameEnvItem(final silver.core.NOriginInfo origin, final Object dcl) {
    super();
    this.dcl = dcl;
  }
  public PfullNameEnvItem(final Object dcl) {
    this(null, dcl);
  }
  public final Object getChild_dcl() {
    // Writing the demanded value back means later calls, and getChildLazy, see the value instead
    // of what the constructor received.
    final Object result = (Object)common.Util.demand(dcl);
    dcl = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 is the only child; any other index falls through to null instead of throwing.
    switch(index) {
      case 0:
        return this.getChild_dcl();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        // Returns the field without demanding it, so before any getChild_dcl call this is whatever
        // the constructor got.
        return this.dcl;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 1;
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
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so the runtime should not reach this; if it does, the error names
    // the production.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:fullNameEnvItem erroneously claimed to forward");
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
    return "silver:compiler:definition:env:fullNameEnvItem";
  }
  public final common.TypeRep getType() {
    // A fresh type variable is unified with dcl's run-time type, so the result is EnvItem applied
    // to that type; demanding dcl here forces the child.
    final common.VarTypeRep a = new common.VarTypeRep();
    try {
      if (!common.TypeRep.unify(a, common.Reflection.getType(this.getChild_dcl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      // Wraps a failure from getType or from unification with the name of the child being typed.
      throw new common.exceptions.TraceException("While constructing type of child 'dcl' of production 'silver:compiler:definition:env:fullNameEnvItem'", e);
    }
    return new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), a);
  }
  static void initProductionAttributeDefinitions() {
    // the declaration itself
    synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The dcl attribute is the child as given, not decorated.
        return context.childAsIs(0);
      }
    };

    // found under the declaration's full name
    synthesizedAttributes[Init.silver_compiler_definition_env_itemName__ON__silver_compiler_definition_env_EnvItem] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // itemName is not stored on this node but computed from the child each time the attribute
        // is evaluated.
        return PfullNameEnvItem.fullNameOf(context.childAsIs(0));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PfullNameEnvItem> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfullNameEnvItem>{
    public PfullNameEnvItem constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      // The counter reset prepares for reading annotations, but this production has none, so
	      // the annotations array is never read.
	      final Object dcl = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PfullNameEnvItem ( dcl );
      }
    }
    public PfullNameEnvItem reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      // EnvItem has one type parameter, the type of the declaration it holds.
      final common.VarTypeRep a = new common.VarTypeRep();
      // Unifying the requested type with EnvItem<a> binds a to the caller's element type, which
      // then drives how the child AST is reified.
      common.TypeRep t1 = new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), a);
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:fullNameEnvItem AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:fullNameEnvItem expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // The expected list is empty, so any annotation name at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:fullNameEnvItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object dcl = null;
      try {
        dcl = common.Reflection.reify(rules, a, childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // Wraps a reification failure with the production and child name so the trace shows where
        // the AST was bad.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:fullNameEnvItem", "dcl", 1, 0, e);
      }
      return new PfullNameEnvItem(dcl);
    }
    public String getName() {
      return "silver:compiler:definition:env:fullNameEnvItem";
    }
    public common.RTTIManager.Nonterminalton<NEnvItem> getNonterminalton() {
      return NEnvItem.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::EnvItem ::= dcl::a ";
    }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PfullNameEnvItem> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NEnvItem> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NEnvItem>{
    public final NEnvItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Both the origin context and the annotations array are ignored; only children[0] is used.
      return new PfullNameEnvItem(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes the production as a one-argument function whose argument is an unconstrained
      // type variable and whose result is EnvItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.VarTypeRep()), new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"));
}
    public final String toString() {
      return "silver:compiler:definition:env:fullNameEnvItem";
    }
  }
  /**
   * The fullName attribute of a declaration, whichever kind of declaration it is.
   */
  static Object fullNameOf(final Object dcl) {
    // The demanded value is cast to Node, so a dcl that is not a Node fails here with a
    // ClassCastException.
    final common.Node n = (common.Node)common.Util.demand(dcl);
    // Linear scan over the node's synthesized-attribute names; the first index whose name matches
    // wins.
    for (int i = 0; i < n.getNumberOfSynAttrs(); i++) {
      if ("silver:compiler:definition:env:fullName".equals(n.getNameOfSynAttr(i))) {
        // The node is decorated with the top node and no inherited attributes, so a fullName
        // equation that needed an inherited attribute would find none supplied. For a funDcl whose
        // nonterminal lists fullName, the matching index leads to PfunDcl's equation, which reads
        // fullName from its signature.
        return n.decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(i);
      }
    }
    // Reached only when no synthesized attribute has the fullName name, so every declaration kind
    // passed here must carry that attribute.
    throw new common.exceptions.SilverInternalError("Declaration " + n.getName() + " has no full name");
  }
}
