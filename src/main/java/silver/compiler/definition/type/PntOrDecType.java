/*
 * Represents a nonterminal type whose choice between taking it undecorated or decorated is still
 * open, as a Type node with three Type children: nt, inhs and hidden. Children start as the values
 * passed in and are replaced by their demanded NType on first access. The attributes installed by
 * initProductionAttributeDefinitions gather free variables from all three children and print only
 * nt. For substituted and flatRenamed, they inspect the transformed hidden child first and
 * collapse the whole node to it unless it is still a PvarType or PskolemType, in which case a new
 * ntOrDecType is rebuilt. Prodleton and Factory construct nodes positionally or from reified ASTs.
 */
package silver.compiler.definition.type;

/**
 * A reference to nonterminal type nt that may be taken either undecorated or decorated with inhs; the variable hidden is bound to the choice once it is known.
 */
public final class PntOrDecType extends NType {
  /**
   * Child positions shared with getChild, getChildLazy and the childDecorated indexes used in the
   * attribute definitions.
   */
  public static final int i_nt = 0;
  public static final int i_inhs = 1;
  public static final int i_hidden = 2;
  public static final String[] childTypes = { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_ntOrDecType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  /**
   * One row per child; the static block gives each row one slot per inherited attribute of Type.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Each child field holds the value as passed in until its getter demands it, then holds the
   * demanded NType.
   */
  private Object nt; // child of type Type
  private Object inhs; // child of type Type
  private Object hidden; // child of type Type
  public PntOrDecType(final silver.core.NOriginInfo origin, final Object nt, final Object inhs, final Object hidden) {
    super();
    this.nt = nt;
    this.inhs = inhs;
    this.hidden = hidden;
  }
  public PntOrDecType(final Object nt, final Object inhs, final Object hidden) {
    // Delegates with a null origin.
    this(null, nt, inhs, hidden);
  }
  public final NType getChild_nt() {
    // The cast throws ClassCastException if the demanded value is not an NType; otherwise the
    // field is overwritten so demand runs once per child.
    final NType result = (NType)common.Util.demand(nt);
    nt = result;
    return result;
  }
  public final NType getChild_inhs() {
    final NType result = (NType)common.Util.demand(inhs);
    inhs = result;
    return result;
  }
  public final NType getChild_hidden() {
    final NType result = (NType)common.Util.demand(hidden);
    hidden = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_nt();
      case 1:
        return this.getChild_inhs();
      case 2:
        return this.getChild_hidden();

    }
    // Any index other than 0, 1 or 2 returns null.
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.nt;
      case 1:
        return this.inhs;
      case 2:
        return this.hidden;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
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
    // No forwarding; evalForward throws SilverInternalError if it is called anyway.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:ntOrDecType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:ntOrDecType";
  }
  public final common.TypeRep getType() {
    try {
      // Checks run in the order nt, inhs, hidden, demanding each child; the first one that fails
      // to unify with Type stops getType with a TraceException naming that child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:type:ntOrDecType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_inhs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:ntOrDecType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_hidden()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'hidden' of production 'silver:compiler:definition:type:ntOrDecType'", e);
    }
    // Reached only after all three children unify with Type.
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // the variables of all three parts
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passes a three-element list of lazy free-variable sets, from nt, inhs and hidden in that
        // order, to PsetUnionTyVarsAll, with an origin context built from the undecorated node.
        return PsetUnionTyVarsAll.invoke(new common.OriginContext(context.undecorate(), null), new common.ConsCell(context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new common.ConsCell(context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), new common.ConsCell(context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), common.ConsCell.nil))));
      }
    };

    // substituting may settle the hidden choice
    synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The hidden child is transformed first because its result decides which shape comes back.
        final NType h = (NType)context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type);
        // Worked case: if the substitution turns hidden into an intType, that PintType is returned
        // and nt and inhs are never substituted; if hidden is still a variable or a skolem, the
        // node is rebuilt below.
        if (!(h instanceof PvarType) && !(h instanceof PskolemType)) {
          // once the hidden type is known the choice is made
          return h;
        }
        // The already computed h is reused as the new hidden child, and nt and inhs are
        // substituted only on this path.
        return new PntOrDecType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type), h);
      }
    };

    // renaming may settle the hidden choice
    synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Same decision as substituted, made on the flatRenamed result of hidden.
        final NType h = (NType)context.childDecorated(2).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type);
        if (!(h instanceof PvarType) && !(h instanceof PskolemType)) {
          // once the hidden type is known the choice is made
          return h;
        }
        // Rebuilt with the renamed nt and inhs plus the renamed h when hidden is still a variable
        // or a skolem.
        return new PntOrDecType(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type), h);
      }
    };

    // printed as the nonterminal type
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Only nt is printed; inhs and hidden never appear in the text.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PntOrDecType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PntOrDecType>{
    public PntOrDecType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      // Children are read positionally as nt, inhs and hidden, so the array needs at least
	      // three entries.
	      final Object nt = children [ counter ];
	      counter++ ;
	      final Object inhs = children [ counter ];
	      counter++ ;
	      final Object hidden = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PntOrDecType ( nt, inhs, hidden );
      }
    }
    public PntOrDecType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      // A requested type that does not unify with Type is rejected before any child is reified.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:ntOrDecType AST.");
      }
      // Exactly three child ASTs are accepted; for example, two gives expected 3 child(ren), but
      // got 2.
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:ntOrDecType expected 3 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // No annotations are expected, so any annotation name fails.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:ntOrDecType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object nt = null;
      Object inhs = null;
      Object hidden = null;
      try {
        // Each child is reified as a Type in order; a failure is rethrown with the production
        // name, the child's name, the count 3 and its index.
        nt = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:ntOrDecType", "nt", 3, 0, e);
      }
      try {
        inhs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:ntOrDecType", "inhs", 3, 1, e);
      }
      try {
        hidden = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:ntOrDecType", "hidden", 3, 2, e);
      }
      // Built through the three-argument constructor, so the origin is null.
      return new PntOrDecType(nt, inhs, hidden);
    }
    public String getName() {
      return "silver:compiler:definition:type:ntOrDecType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= nt::Type inhs::Type hidden::Type ";
    }
    @Override public int getChildCount() { return 3; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PntOrDecType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are not read; children 0, 1 and 2 become nt, inhs and hidden.
      return new PntOrDecType(children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a three-argument function applied to Type three times, with Type as its
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:ntOrDecType";
    }
  }
}
