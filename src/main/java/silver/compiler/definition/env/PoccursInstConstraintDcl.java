/*
 * Represents one declaration that an attribute occurs on a nonterminal type. It holds the
 * attribute name fnat, the nonterminal type ntty, the attribute's type atty and a type variable
 * list tvs. The sourceGrammar and sourceLocation annotations are handed to NOccursDclInfo.
 * Children are stored as given and forced on first access by the getters, which cache the forced
 * value. initProductionAttributeDefinitions fills the shared synthesizedAttributes table, so
 * fullName, attrOccurring and typeScheme are only available once it has run. Nodes are built
 * directly, through the Factory, or from an AST by the Prodleton's reify, which checks each part's
 * type first.
 */
package silver.compiler.definition.env;

/**
 * The occurrence of attribute fnat on ntty, known from an occurs-on constraint of an instance.
 */
public final class PoccursInstConstraintDcl extends NOccursDclInfo {
  /**
   * These positions must match the order used by childTypes, the constructors, constructDirect,
   * reify and the Factory, which all read children positionally.
   */
  public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_tvs = 3;
  /**
   * Only ntty and atty name a nonterminal type; the String and list children have null entries,
   * matching the null slots of childInheritedAttributes.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursInstConstraintDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Read only through getForwardInheritedAttributes, and this production does not forward since
   * hasForward returns false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NOccursDclInfo.num_inh_attrs];
  /**
   * Shared by every node of this production and indexed by the OccursDclInfo attribute numbers
   * through getSynthesized; its slots stay null until initProductionAttributeDefinitions fills
   * them.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOccursDclInfo.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the two Type children get inherited-attribute slots, sized for Type, because they are
    // the children the attribute definitions decorate; slots 0 and 3 stay null.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  private Object fnat; // child of type String
  private Object ntty; // child of type Type
  private Object atty; // child of type Type
  private Object tvs; // child of type [TyVar]
  public PoccursInstConstraintDcl(final silver.core.NOriginInfo origin, final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // The children are kept as passed, forced or not, while the two annotations go to the
    // NOccursDclInfo constructor.
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.fnat = fnat;
    this.ntty = ntty;
    this.atty = atty;
    this.tvs = tvs;
  }
  public PoccursInstConstraintDcl(final Object fnat, final Object ntty, final Object atty, final Object tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // Delegates with a null origin.
    this(null, fnat, ntty, atty, tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public final common.StringCatter getChild_fnat() {
    // Forcing on first use and storing the result back means later calls reuse the forced value; a
    // value of the wrong class fails here with a ClassCastException.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fnat);
    fnat = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ntty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ntty);
    ntty = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_atty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(atty);
    atty = result;
    return result;
  }
  public final common.ConsCell getChild_tvs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(tvs);
    tvs = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an index outside 0 to 3 yields null.
    switch(index) {
      case 0:
        return this.getChild_fnat();
      case 1:
        return this.getChild_ntty();
      case 2:
        return this.getChild_atty();
      case 3:
        return this.getChild_tvs();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it, so the result may still be a thunk.
    switch(index) {
      case 0:
        return this.fnat;
      case 1:
        return this.ntty;
      case 2:
        return this.atty;
      case 3:
        return this.tvs;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 4;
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
    // Returns false, so decoration is not expected to call evalForward, which only throws.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursInstConstraintDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:env:occursInstConstraintDcl";
  }
  public final common.TypeRep getType() {
    // Calling this forces all four children. Each one's runtime type must unify with its declared
    // type, checked in child order. The first failure is wrapped with that child's name, and on
    // success the result is always the OccursDclInfo base type.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fnat()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ntty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_atty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_tvs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:occursInstConstraintDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }
  /**
   * The Lazy objects installed here are static and shared by all nodes of this production, so this
   * must run before any node is asked for these attributes.
   */
  static void initProductionAttributeDefinitions() {
    // found under the nonterminal type's name
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates ntty using the inherited slots allocated for child 1 and reads its typeName,
        // so the key is the type's name rather than the Type value itself.
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
      }
    };

    // the attribute
    synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // fnat is a String and needs no decoration, so it is read as is.
        return context.childAsIs(0);
      }
    };

    // the attribute's type on the nonterminal
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // atty is taken lazily and undecorated again before wrapping, so monoType receives a plain
        // Type and atty is not evaluated at this point.
        return new silver.compiler.definition.type.PmonoType(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PoccursInstConstraintDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PoccursInstConstraintDcl>{
    public PoccursInstConstraintDcl constructDirect ( Object [] children, Object [] annotations ) {
      {
          // Reads the four children and then the two annotations by position; counter restarts at
          // 0 because annotations come from a separate array.
          int counter= 0 ;
	      final Object fnat = children [ counter ];
	      counter++ ;
	      final Object ntty = children [ counter ];
	      counter++ ;
	      final Object atty = children [ counter ];
	      counter++ ;
	      final Object tvs = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	      final Object a_silver_compiler_definition_env_sourceGrammar = annotations [ counter ];
	      counter++ ;
	      final Object a_silver_compiler_definition_env_sourceLocation = annotations [ counter ];
	      counter++ ;
	    return new PoccursInstConstraintDcl ( fnat, ntty, atty, tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation );
      }
    }
    public PoccursInstConstraintDcl reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      // The requested result type must unify with OccursDclInfo before any child is looked at.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:occursInstConstraintDcl AST.");
      }
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursInstConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares element by element, so both the count and the order matter:
      // sourceLocation given before sourceGrammar is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursInstConstraintDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fnat = null;
      Object ntty = null;
      Object atty = null;
      Object tvs = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // Each child is reified against its declared type, and a failure is rethrown with the
        // child's name, the total of 4 and its index so the trace points at it.
        fnat = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "fnat", 4, 0, e);
      }
      try {
        ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "ntty", 4, 1, e);
      }
      try {
        atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "atty", 4, 2, e);
      }
      try {
        tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "tvs", 4, 3, e);
      }
      try {
        // Annotations are reified the same way, sourceGrammar as String and sourceLocation as
        // Location, with failures naming the annotation.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Uses the constructor without an origin, so the rebuilt node gets a null origin.
      return new PoccursInstConstraintDcl(fnat, ntty, atty, tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:definition:env:occursInstConstraintDcl";
    }
    public common.RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return NOccursDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      // Text form of the signature, to be kept in step with childTypes and the child order.
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type tvs::[TyVar] ";
    }
    @Override public int getChildCount() { return 4; }
    @Override public int getAnnoCount() { return 2; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PoccursInstConstraintDcl> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NOccursDclInfo>{
    public final NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node positionally from the two arrays; the origin context is not stored on it.
      return new PoccursInstConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: the four child types, then sourceGrammar as String and sourceLocation as
      // Location, both named in FunctionTypeRep, yielding OccursDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
}
    public final String toString() {
      return "silver:compiler:definition:env:occursInstConstraintDcl";
    }
  }
}
