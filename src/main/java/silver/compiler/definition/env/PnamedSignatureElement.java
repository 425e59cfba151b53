/*
 * Represents one named signature element, a name string paired with a type, as a tree node whose
 * attribute equations live in static tables shared by every instance. Children are stored as
 * possibly unevaluated values; the first getter call forces a child and the forced value replaces
 * the stored one. The synthesized table holds nothing until initProductionAttributeDefinitions
 * fills it with the name, short name, type and free-variable equations. The nested Prodleton
 * rebuilds instances from reflected ASTs or a raw child array. Factory builds instances from a
 * child array and reports the curried function type String -> Type -> NamedSignatureElement.
 */
package silver.compiler.definition.env;

/**
 * A child (or named parameter) of a signature: its name and type.
 */
public final class PnamedSignatureElement extends NNamedSignatureElement {
  public static final int i_n = 0;
  public static final int i_ty = 1;
  /**
   * Child type names by index; the String child is not a nonterminal, so its slot is null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignatureElement;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedSignatureElement.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedSignatureElement.num_syn_attrs];
  /**
   * One slot per child; only the Type child at index 1 gets an inherited-attribute array, set in
   * the static block below, while the String child's slot stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  /**
   * Each child field holds either an unforced value or, once its getter has run, the forced
   * result.
   */
  private Object n; // child of type String
  private Object ty; // child of type Type
  public PnamedSignatureElement(final silver.core.NOriginInfo origin, final Object n, final Object ty) {
    super();
    this.n = n;
    this.ty = ty;
  }
  public PnamedSignatureElement(final Object n, final Object ty) {
    this(null, n, ty);
  }
  /**
   * Forces the name child through Util.demand and writes the result back, so later calls and
   * getChildLazy see the evaluated StringCatter instead of the thunk; a value of another class
   * fails the cast with ClassCastException.
   */
  public final common.StringCatter getChild_n() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(n);
    n = result;
    return result;
  }
  /**
   * Same force-and-cache step as getChild_n, for the Type child.
   */
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Indices follow i_n and i_ty; any other index, negative ones included, falls through to null
    // instead of throwing.
    switch(index) {
      case 0:
        return this.getChild_n();
      case 1:
        return this.getChild_ty();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, returns the field as stored, which may still be unforced if the matching
    // getter has not run.
    switch(index) {
      case 0:
        return this.n;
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
    // Looks up the shared table: an index past num_syn_attrs throws
    // ArrayIndexOutOfBoundsException, and a slot not set in initProductionAttributeDefinitions
    // yields null.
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
  /**
   * Only reachable by a caller that ignores hasForward returning false; it throws instead of
   * building a forward tree.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignatureElement erroneously claimed to forward");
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
    return "silver:compiler:definition:env:namedSignatureElement";
  }
  public final common.TypeRep getType() {
    // Checks each child's runtime type against its declared type before returning the production's
    // type; reading a child here forces it, and any SilverException, a unification failure
    // included, is wrapped with that child's name.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_n()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:namedSignatureElement'", e);
    }
    // Reached only when both children unify; the returned type does not depend on the children's
    // values.
    return new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
  }
  static void initProductionAttributeDefinitions() {
    // the element's name
    synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(0);
      }
    };

    // the name without its grammar
    synthesizedAttributes[Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final String n = context.childAsIs(0).toString();
        // Keeps only the text after the last ':'. For example, "a:b:foo" gives "foo". A name with
        // no ':' gives lastIndexOf -1, so substring(0) returns the whole name.
        return new common.StringCatter(n.substring(n.lastIndexOf(':') + 1));
      }
    };

    // the element's type
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Reads child 1 through the decorated context and returns it undecorated, so the attribute
        // yields a plain Type node.
        return context.childDecorated(1).undecorate();
      }
    };

    // the type's variables
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignatureElement] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Delegates to the Type child's own freeVariables attribute and returns that value
        // unchanged.
        return context.childDecorated(1).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PnamedSignatureElement> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedSignatureElement>{
    /**
     * Reads children positionally, n then ty; the annotations array is not read because the
     * production declares none.
     */
    public PnamedSignatureElement constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object n = children [ counter ];
	      counter++ ;
	      final Object ty = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PnamedSignatureElement ( n, ty );
      }
    }
    /**
     * Rebuilds a node from an AST. The requested type must unify with NamedSignatureElement, there
     * must be exactly two child ASTs and no annotations. Each child is then reified against its
     * declared type, n before ty.
     */
    public PnamedSignatureElement reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:namedSignatureElement AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignatureElement expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // Arrays.equals against an empty array, so any annotation name at all makes the check fail.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignatureElement expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object n = null;
      Object ty = null;
      try {
        n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // Passes the production name, child name, child count 2 and index 0 so the trace says
        // which child failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "n", 2, 0, e);
      }
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignatureElement", "ty", 2, 1, e);
      }
      return new PnamedSignatureElement(n, ty);
    }
    public String getName() {
      return "silver:compiler:definition:env:namedSignatureElement";
    }
    public common.RTTIManager.Nonterminalton<NNamedSignatureElement> getNonterminalton() {
      return NNamedSignatureElement.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::NamedSignatureElement ::= n::String ty::Type ";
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
  public common.RTTIManager.Prodleton<PnamedSignatureElement> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NNamedSignatureElement> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NNamedSignatureElement>{
    public final NNamedSignatureElement invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional order as constructDirect; originCtx and annotations are not read.
      return new PnamedSignatureElement(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried form: FunctionTypeRep(2) with no annotation names, applied to String, then Type,
      // then the result NamedSignatureElement.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"));
}
    public final String toString() {
      return "silver:compiler:definition:env:namedSignatureElement";
    }
  }
}
