/*
 * Represents one declaration entry for a TypeDclInfo value, holding four children (a String name,
 * a list of Kind, and two Booleans) plus two annotations that are passed to the superclass
 * constructor. Children are stored as thunks or values, and the typed getters force them and cache
 * the results. The static attribute tables are shared by every instance. Those tables are filled
 * by initProductionAttributeDefinitions, which computes fullName, typeScheme, kindrep and isType
 * from the children. The nested Prodleton rebuilds instances from ASTs (with checks on type, child
 * count and annotations) or from plain arrays, and Factory builds them from positional arguments.
 */
package silver.compiler.definition.env;

public final class PntDcl extends NTypeDclInfo {
  /**
   * Child positions shared by getChild, getChildLazy and the reify and constructDirect orderings:
   * fn=0, ks=1, closed=2, tracked=3.
   */
  public static final int i_fn = 0;
  public static final int i_ks = 1;
  public static final int i_closed = 2;
  public static final int i_tracked = 3;
  public static final String[] childTypes = {null,null,null,null};
  /**
   * The local-attribute count comes from Init, and every per-local array below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_ntDcl;
  public static final String[] occurs_local = new String[PntDcl.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeDclInfo.num_inh_attrs];
  /**
   * Indexed by attribute numbers from Init; only the slots set in
   * initProductionAttributeDefinitions hold a Lazy, and the others stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeDclInfo.num_syn_attrs];
  /**
   * The outer length is 4, one entry per child; no inner arrays are allocated here, so each entry
   * stays null unless assigned elsewhere.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PntDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PntDcl.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PntDcl.num_local_attrs];
  /**
   * Each child field holds whatever the caller passed, possibly an unevaluated thunk, until the
   * matching getter replaces it with the forced value.
   */
  private Object child_fn;
  private Object child_ks;
  private Object child_closed;
  private Object child_tracked;
  /**
   * The origin argument is not stored by this constructor; only the two annotations go to the
   * superclass.
   */
  public PntDcl(final silver.core.NOriginInfo __origin, final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_ks = c_ks;
    this.child_closed = c_closed;
    this.child_tracked = c_tracked;
  }
  /**
   * Same as the main constructor with a null origin; reify and constructDirect use this form.
   */
  public PntDcl(final Object c_fn, final Object c_ks, final Object c_closed, final Object c_tracked, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null,c_fn,c_ks,c_closed,c_tracked,a_silver_compiler_definition_env_sourceGrammar,a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Forces the child through Util.demand and writes the result back into the field, so later calls
   * skip evaluation; a value of another runtime type fails at the cast.
   */
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }
  public final common.ConsCell getChild_ks() {
    common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_ks);
    this.child_ks = result;
    return result;
  }
  public final Boolean getChild_closed() {
    Boolean result = (Boolean) common.Util.demand(this.child_closed);
    this.child_closed = result;
    return result;
  }
  public final Boolean getChild_tracked() {
    Boolean result = (Boolean) common.Util.demand(this.child_tracked);
    this.child_tracked = result;
    return result;
  }
  /**
   * Forces the selected child through its typed getter; any index outside 0..3 yields null rather
   * than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_fn: {
        return getChild_fn();
      }
      case i_ks: {
        return getChild_ks();
      }
      case i_closed: {
        return getChild_closed();
      }
      case i_tracked: {
        return getChild_tracked();
      }
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result is a thunk or an already-cached
   * value depending on whether a getter ran earlier; out-of-range indices yield null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_fn: {
        return this.child_fn;
      }
      case i_ks: {
        return this.child_ks;
      }
      case i_closed: {
        return this.child_closed;
      }
      case i_tracked: {
        return this.child_tracked;
      }
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Returns null for any attribute index that initProductionAttributeDefinitions did not fill.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * This production never forwards, so evalForward must not be reached; it throws if it is.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:ntDcl erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PntDcl.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:ntDcl";
  }
  /**
   * Forces each child in order (fn, ks, closed, tracked) and unifies its runtime type with the
   * declared one; the first mismatch is wrapped in a TraceException that names the child. Only if
   * all four pass is the TypeDclInfo base type returned.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:ntDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), common.Reflection.getType(getChild_ks()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ks' of production 'silver:compiler:definition:env:ntDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_closed()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'closed' of production 'silver:compiler:definition:env:ntDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_tracked()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tracked' of production 'silver:compiler:definition:env:ntDcl'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
  }
  /**
   * Until this runs, the synthesized slots are null and getSynthesized returns null for them; it
   * fills four shared slots used by every PntDcl node.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is child 0 (fn) returned as-is, without decoration.
    PntDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(0);
      }
    };
    // typeScheme wraps a nonterminal type built lazily from children 0, 1 and 3 (fn, ks, tracked);
    // child 2 (closed) does not take part.
    PntDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PmonoType(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.PnonterminalType(context.childAsIsLazy(0), context.childAsIsLazy(1), context.childAsIsLazy(3));
          }
        }));
      }
    };
    // kindrep folds arrowKind from the right over ks, starting at starKind. For example, ks=[a,b]
    // gives arrowKind(a, arrowKind(b, starKind)), and an empty ks gives starKind.
    PntDcl.synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(silver.core.Pfoldr.invoke(new common.OriginContext(context.undecorate(), null), silver.compiler.definition.type.ParrowKind.factory, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.compiler.definition.type.PstarKind();
          }
        }), context.childAsIsLazy(1)));
      }
    };
    // Every ntDcl entry reports isType as true.
    PntDcl.synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
  /**
   * Shared singleton that exposes reflection and reification for this production.
   */
  final public static common.RTTIManager.Prodleton<PntDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PntDcl> {
    /**
     * Validates the request before any child is reified, then reifies fn, ks, closed and tracked
     * in order, followed by both annotations. Each failure is rethrown with the production name
     * and the position of the child or annotation.
     */
    public PntDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
            final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
            // The caller's expected result type must unify with TypeDclInfo; otherwise a
            // SilverError reports both types.
            if (!common.TypeRep.unify(resultType, givenType)) {
              throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:ntDcl AST.");
            }
            // Exactly four child ASTs are required, matching getChildCount.
            if (childASTs.length != 4) {
              throw new common.exceptions.SilverError("Production silver:compiler:definition:env:ntDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
            }
            // Annotation names must match this array exactly, order included, so that
            // annotationASTs[0] is the grammar and annotationASTs[1] is the location.
            final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
            if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
              throw new common.exceptions.SilverError("Production silver:compiler:definition:env:ntDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
            }
            Object c_fn = null;
            Object c_ks;
            // A failure here is wrapped as ChildReifyTraceException with the production name, the
            // child name, the total child count 4 and the child's index 0; the later blocks follow
            // the same pattern for indices 1 to 3.
            try {
              c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
              c_ks = null;
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "fn", 4, 0, e);
            }
            Object c_closed;
            try {
              c_ks = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), childASTs[1]);
              c_closed = null;
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "ks", 4, 1, e);
            }
            Object c_tracked;
            try {
              c_closed = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
              c_tracked = null;
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "closed", 4, 2, e);
            }
            Object a_silver_compiler_definition_env_sourceGrammar;
            try {
              c_tracked = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[3]);
              a_silver_compiler_definition_env_sourceGrammar = null;
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:ntDcl", "tracked", 4, 3, e);
            }
            Object a_silver_compiler_definition_env_sourceLocation;
            try {
              // Annotations are reified with their declared types: String for sourceGrammar and
              // Location for sourceLocation.
              a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
              a_silver_compiler_definition_env_sourceLocation = null;
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceGrammar", e);
            }
            try {
              a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
            } catch(common.exceptions.SilverException e) {
              throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:ntDcl", "silver:compiler:definition:env:sourceLocation", e);
            }
            return new PntDcl(c_fn, c_ks, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Reads children positionally as fn, ks, closed, tracked, then resets the counter to read
     * annos as sourceGrammar, sourceLocation; array lengths are not checked.
     */
    public PntDcl constructDirect(final Object[] children, final Object[] annos) {
        int counter = 0;
        final Object c_fn = children[counter];
        counter++;
        final Object c_ks = children[counter];
        counter++;
        final Object c_closed = children[counter];
        counter++;
        final Object c_tracked = children[counter];
        counter++;
        counter = 0;
        final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
        counter++;
        final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
        counter++;
        return new PntDcl(c_fn, c_ks, c_closed, c_tracked, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    public String getName() { return "silver:compiler:definition:env:ntDcl"; }
    public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }

    public int getAnnoCount() {
        return 2;
    }
    public int getChildCount() { return 4; }
    /**
     * Signature text describing the result and the four typed children, in the same order as the
     * child indices.
     */
    public String getTypeUnparse() { return "top::TypeDclInfo ::= fn::String ks::[Kind] closed::Boolean tracked::Boolean "; }
    public String[] getOccursInh() { return PntDcl.occurs_inh; }
    public String[] getChildTypes() { return PntDcl.childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return PntDcl.childInheritedAttributes; }

    }
    public common.RTTIManager.Prodleton<PntDcl> getProdleton() { return prodleton; }

  public static final common.NodeFactory<NTypeDclInfo> factory =
    new Factory();

  public static final class Factory extends common.NodeFactory<NTypeDclInfo> {
    /**
     * The origin context is ignored; children[0..3] and annotations[0..1] map directly to the
     * constructor parameters.
     */
    public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PntDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: FunctionTypeRep with 4 positional parameters and the two annotation names is
      // applied in turn to String, [Kind], Boolean and Boolean, then to String and Location for
      // the annotations, and finally to the TypeDclInfo result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar","sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Kind"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
    }
    public final String toString() { return "silver:compiler:definition:env:ntDcl"; }
  }
}
