/*
 * Represents a function or production signature as a node with five children: the name, the
 * constraint list, the input elements, the output element and the named-parameter elements. Its
 * attributes are computed by Lazy equations kept in static tables that
 * initProductionAttributeDefinitions fills, so those entries stay null until that method has run.
 * The equations read children through a DecoratedNode and decorate list elements on demand. The
 * function typerep is built from the input, named and output element types, and freeVariables and
 * typeScheme are derived from it. Prodleton builds instances from reflected ASTs with type checks,
 * while Factory builds them directly from a child array.
 */
package silver.compiler.definition.env;

/**
 * The signature of a production or function: name, constraints, children, result and named parameters.
 */
public final class PnamedSignature extends NNamedSignature {
  public static final int i_fn = 0;
  public static final int i_ctxs = 1;
  public static final int i_ie = 2;
  public static final int i_oe = 3;
  public static final int i_np = 4;
  /**
   * Only index 3, the single NamedSignatureElement child, names a nonterminal type; the string and
   * list children are null here.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:env:NamedSignatureElement", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_namedSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every PnamedSignature shares one set of equations; they are sized
   * by NNamedSignature's attribute counts.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedSignature.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedSignature.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the oe child gets inherited-attribute slots; list elements are instead decorated one by
    // one inside the equations.
    childInheritedAttributes[3] = new common.Lazy[NNamedSignatureElement.num_inh_attrs];
  }
  private Object fn; // child of type String
  private Object ctxs; // child of type [Context]
  private Object ie; // child of type [NamedSignatureElement]
  private Object oe; // child of type NamedSignatureElement
  private Object np; // child of type [NamedSignatureElement]
  /**
   * Each child is stored unevaluated, and a thunk is forced only when its getter runs.
   */
  public PnamedSignature(final silver.core.NOriginInfo origin, final Object fn, final Object ctxs, final Object ie, final Object oe, final Object np) {
    super();
    this.fn = fn;
    this.ctxs = ctxs;
    this.ie = ie;
    this.oe = oe;
    this.np = np;
  }
  /**
   * Delegates with a null origin.
   */
  public PnamedSignature(final Object fn, final Object ctxs, final Object ie, final Object oe, final Object np) {
    this(null, fn, ctxs, ie, oe, np);
  }
  /**
   * Forces the child with Util.demand, casts it to the expected runtime type, and caches it in the
   * field, so later getter calls reuse the forced value; every getter below works the same way.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  public final common.ConsCell getChild_ctxs() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(ctxs);
    ctxs = result;
    return result;
  }
  public final common.ConsCell getChild_ie() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(ie);
    ie = result;
    return result;
  }
  public final NNamedSignatureElement getChild_oe() {
    final NNamedSignatureElement result = (NNamedSignatureElement)common.Util.demand(oe);
    oe = result;
    return result;
  }
  public final common.ConsCell getChild_np() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(np);
    np = result;
    return result;
  }
  /**
   * Indices follow the i_ constants and are forced through the getters; any other index falls
   * through to null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_fn();
      case 1:
        return this.getChild_ctxs();
      case 2:
        return this.getChild_ie();
      case 3:
        return this.getChild_oe();
      case 4:
        return this.getChild_np();

    }
    return null;
  }
  /**
   * Returns the raw field contents without forcing, so an unevaluated child comes back as its
   * thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.fn;
      case 1:
        return this.ctxs;
      case 2:
        return this.ie;
      case 3:
        return this.oe;
      case 4:
        return this.np;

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
   * The production never forwards, so evalForward must not be reached; if it is called anyway, it
   * throws an internal error.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:namedSignature erroneously claimed to forward");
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
    return "silver:compiler:definition:env:namedSignature";
  }
  /**
   * Checks each child's runtime type against its declared type by unification, in child order, and
   * this forces all five children. A failed check is rethrown as a TraceException naming the
   * child, and only when all five pass is the fixed NamedSignature type returned.
   */
  public final common.TypeRep getType() {
    try {
      // A false result from unify is turned into a SilverInternalError, so a mismatch is reported
      // instead of being silently accepted.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:namedSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_ctxs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:env:namedSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), common.Reflection.getType(this.getChild_ie()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ie' of production 'silver:compiler:definition:env:namedSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), common.Reflection.getType(this.getChild_oe()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'oe' of production 'silver:compiler:definition:env:namedSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), common.Reflection.getType(this.getChild_np()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'np' of production 'silver:compiler:definition:env:namedSignature'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
  }
  /**
   * Fills the shared synthesized table with one Lazy per attribute. Until this runs,
   * getSynthesized returns null for these indices.
   */
  static void initProductionAttributeDefinitions() {
    // the name of the production or function
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // fullName is child 0 exactly as given, with no decoration.
        return context.childAsIs(0);
      }
    };

    // its children
    synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The input element list is returned as stored, with its elements left undecorated.
        return context.childAsIs(2);
      }
    };

    // its result
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The output element is read as a decorated child and then undecorated, so the attribute
        // holds a plain node.
        return context.childDecorated(3).undecorate();
      }
    };

    // its named parameters
    synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(4);
      }
    };

    // the names of its children
    synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
        // Each element is decorated with this signature as parent and no extra inherited
        // attributes, only to read its elementName; the loop ends at the nil cell, so an empty
        // list adds nothing.
        for (common.ConsCell l = (common.ConsCell)context.childAsIs(2); !l.nil(); l = l.tail()) {
          names.add(((common.Node)common.Util.demand(l.head())).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
        // Builds the ConsCell from the back so the order matches ie. For example, elements a and b
        // give cons(nb, nil) first and then cons(na, that), which is [na, nb]; an empty ie gives
        // nil.
        common.ConsCell result = common.ConsCell.nil;
        for (int i = names.size() - 1; i >= 0; i--) {
          result = new common.ConsCell(names.get(i), result);
        }
        return result;
      }
    };

    // its constraints
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The constraints are child 1 as given.
        return context.childAsIs(1);
      }
    };

    // the function type of the signature
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // (output ::= inputs; named parameters)
        final java.util.ArrayList<Object> tys = new java.util.ArrayList<Object>();
        // tys collects the input types, then the named parameter types, then the output type last.
        // names holds only the named parameter names, in the same order as their types.
        final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
        for (common.ConsCell l = (common.ConsCell)context.childAsIs(2); !l.nil(); l = l.tail()) {
          tys.add(((common.Node)common.Util.demand(l.head())).decorate(context, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
        // Each named element is decorated once and read for both its type and its name, which
        // keeps the two lists aligned.
        for (common.ConsCell l = (common.ConsCell)context.childAsIs(4); !l.nil(); l = l.tail()) {
          final common.DecoratedNode e = ((common.Node)common.Util.demand(l.head())).decorate(context, (common.Lazy[])null);
          tys.add(e.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
          names.add(e.synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement));
        }
        // The output type is appended last, so it becomes the final element of args.
        tys.add(context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
        common.ConsCell args = common.ConsCell.nil;
        for (int i = tys.size() - 1; i >= 0; i--) {
          args = new common.ConsCell(tys.get(i), args);
        }
        common.ConsCell named = common.ConsCell.nil;
        for (int i = names.size() - 1; i >= 0; i--) {
          named = new common.ConsCell(names.get(i), named);
        }
        // The arity counts only positional inputs: tys.size() minus one for the output and minus
        // the named count. For example, two inputs, one named parameter and an output give four
        // types, so the arity is 4 - 1 - 1 = 2; appTypes then applies the function type to all
        // four types in order.
        return ((common.NodeFactory)silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(context.originCtx, new Object[] {new silver.compiler.definition.type.PfunctionType(tys.size() - 1 - names.size(), named), args}, null);
      }
    };

    // the type's variables
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Takes this node's own typerep, decorates it with this node as parent and reads its free
        // variables, so any change to the typerep equation changes this result too.
        return ((silver.compiler.definition.type.NType)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };

    // the type over its variables, with its constraints
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // All three parts are passed lazily, so building the scheme forces neither the type nor
        // its free variables; the constraints come straight from child 1.
        return new silver.compiler.definition.type.PconstraintType(context.contextSynthesizedLazy(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), context.childAsIsLazy(1), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PnamedSignature> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedSignature>{
    /**
     * Children are read by position in constructor order, and no annotations are taken.
     */
    public PnamedSignature constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object fn = children [ counter ];
	      counter++ ;
	      final Object ctxs = children [ counter ];
	      counter++ ;
	      final Object ie = children [ counter ];
	      counter++ ;
	      final Object oe = children [ counter ];
	      counter++ ;
	      final Object np = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PnamedSignature ( fn, ctxs, ie, oe, np );
      }
    }
    /**
     * Rebuilds a node from AST pieces after three checks in order: the result type must unify with
     * NamedSignature, there must be exactly five child ASTs, and there must be no annotations. A
     * failed check throws a SilverError naming the production.
     */
    public PnamedSignature reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // This is a Java assert, so it is checked only when assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:namedSignature AST.");
      }
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignature expected 5 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation name makes Arrays.equals false and
      // reification fails.
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:namedSignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      Object ctxs = null;
      Object ie = null;
      Object oe = null;
      Object np = null;
      // Each child is reified against its declared type, and a failure is rethrown as a
      // ChildReifyTraceException carrying the child name, the child count 5 and that child's
      // index.
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "fn", 5, 0, e);
      }
      try {
        ctxs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ctxs", 5, 1, e);
      }
      try {
        ie = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "ie", 5, 2, e);
      }
      try {
        oe = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"), childASTs[3]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "oe", 5, 3, e);
      }
      try {
        np = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), childASTs[4]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:namedSignature", "np", 5, 4, e);
      }
      // The checked children go through the constructor that takes no origin.
      return new PnamedSignature(fn, ctxs, ie, oe, np);
    }
    public String getName() {
      return "silver:compiler:definition:env:namedSignature";
    }
    public common.RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() {
      return NNamedSignature.nonterminalton;
    }
    public String getTypeUnparse() {
      // A readable signature that lists the children in constructor order.
      return "top::NamedSignature ::= fn::String ctxs::[Context] ie::[NamedSignatureElement] oe::NamedSignatureElement np::[NamedSignatureElement] ";
    }
    /**
     * These counts must agree with reify's length check and with Factory's array indexing.
     */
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
  public common.RTTIManager.Prodleton<PnamedSignature> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NNamedSignature> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NNamedSignature>{
    /**
     * Builds the node straight from the first five array entries, with no type checks and no
     * decoration; originCtx and annotations are not read.
     */
    public final NNamedSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnamedSignature(children[0], children[1], children[2], children[3], children[4]);
    }
    public final common.AppTypeRep getType() {
      // Curried type of the constructor: a five-argument function applied to String, [Context],
      // [NamedSignatureElement], NamedSignatureElement and [NamedSignatureElement], producing
      // NamedSignature.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
}
    public final String toString() {
      return "silver:compiler:definition:env:namedSignature";
    }
  }
}
