/*
 * Defines the tree node for a strategy name made of a single StrategyName_t token, with one lazily
 * forced child and static attribute tables shared by all its nodes. The synthesized attribute
 * installed by initProductionAttributeDefinitions turns it into a core qNameId built from the
 * token's lexeme and location, a one-part name where the cons form yields a qNameCons. Prodleton
 * rebuilds nodes from AST values after checking type, child count and annotation names, and
 * Factory builds them from positional arrays and reports their curried type.
 */
package silver.compiler.extension.strategyattr;

public final class PstrategyQNameOne extends NStrategyQName {
  public static final int i_id = 0;
  public static final String[] childTypes = {null};
  /**
   * The local-attribute count from Init sizes all the local tables below; if it is zero they are
   * empty and any getLocal call throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyQNameOne;
  public static final String[] occurs_local = new String[PstrategyQNameOne.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyQName.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyQName.num_syn_attrs];
  /**
   * The single row, for the token child, is never allocated, so getChildInheritedAttributes(0)
   * returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PstrategyQNameOne.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PstrategyQNameOne.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PstrategyQNameOne.num_local_attrs];

  /**
   * Holds the constructor's value, possibly a thunk, until getChild_id replaces it with the forced
   * token.
   */
  private Object child_id;

  public PstrategyQNameOne(final silver.core.NOriginInfo origin, final Object c_id, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_id = c_id;
  }
  public PstrategyQNameOne(final Object c_id, final Object a_silver_core_location) {
    this(null, c_id, a_silver_core_location);
  }
  /**
   * Forces and casts the stored value to a StrategyName_t token, then caches it, so later calls
   * skip the forcing; a wrong type fails here with ClassCastException.
   */
  public final silver.compiler.extension.strategyattr.TStrategyName_t getChild_id() {
    final silver.compiler.extension.strategyattr.TStrategyName_t result = (silver.compiler.extension.strategyattr.TStrategyName_t)common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  /**
   * Only slot 0 exists; every other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_id:
        return getChild_id();
      default:
        return null;
    }
  }
  /**
   * Returns the raw stored value, which may still be unevaluated if getChild_id has not run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_id:
        return child_id;
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:strategyQNameOne erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:strategyQNameOne";
  }
  /**
   * Checks only the id child's runtime type; a failure is wrapped in a TraceException naming child
   * 'id', otherwise StrategyQName is returned.
   */
  public final common.TypeRep getType() {
    
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), common.Reflection.getType(this.getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:strategyQNameOne'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
  }
  
  /**
   * Fills the ast slot of the shared synthesized table, which stays null until this runs. The Lazy
   * builds a qNameId from a deferred name made from the token's lexeme and location, plus a
   * deferred location read from the result of calling Pnew on this decorated node.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
    
        final common.OriginContext originCtx = context.originCtx;
    
        return
            new silver.compiler.definition.core.PqNameId(
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
          // Runs only when qNameId demands the name; it reads child 0 as is, twice, once for the
          // lexeme and once for the location.
          public final Object eval() {
            return
                silver.compiler.definition.core.Pname.invoke(
                new common.OriginContext(context.undecorate(),null),((silver.compiler.extension.strategyattr.TStrategyName_t)(context.childAsIs(0))).lexeme,((silver.compiler.extension.strategyattr.TStrategyName_t)(context.childAsIs(0))).location
                );
          }
        }),
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return
                ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(
                new common.OriginContext(context.undecorate(),null),context
                ))).getAnno_silver_core_location();
          }
        })
            );

      }
    };
  }
  /**
   * One shared Prodleton instance serves every node; getProdleton returns this object.
   */
  public static final common.RTTIManager.Prodleton<PstrategyQNameOne> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyQNameOne> {
    
    /**
     * Checks, in order, that the requested type unifies with StrategyQName, that there is exactly
     * 1 child and that the annotation names are exactly [silver:core:location]. It then reifies
     * the child before the annotation, and the first failure is wrapped with the production name.
     */
    public PstrategyQNameOne reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Enforced only with Java assertions on; otherwise an empty annotationASTs would fail at
      // annotationASTs[0] below.
      assert annotationNames.length == annotationASTs.length;
    
      final int ia_silver_core_location = 0;
    
    
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyQNameOne AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameOne expected 1 child(ren), but got " + childASTs.length + ".");
      }
    
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals also compares length and order, so an empty, longer or renamed annotation
      // list is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameOne expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
    
      Object c_id = null, a_silver_core_location = null;
      // The ChildReifyTraceException receives child count 1 and slot 0 so the message can point at
      // the failing child.
      try {c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), childASTs[0]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameOne", "id", 1, 0, e);}
      try { a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameOne", "silver:core:location", e);}
      return
          new silver.compiler.extension.strategyattr.PstrategyQNameOne(
          c_id,
          a_silver_core_location
          );
    
    }
    
    /**
     * Reads the single child, then resets the counter to read annotation 0; shorter arrays throw
     * ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public PstrategyQNameOne constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
    
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
    
      return
          new silver.compiler.extension.strategyattr.PstrategyQNameOne(
          c_id,
          a_silver_core_location
          );
    }
    
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyQNameOne";
    }
    
    public common.RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() {
      return NStrategyQName.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return " => top::StrategyQName ::= id::StrategyName_t ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return PstrategyQNameOne.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PstrategyQNameOne.childTypes;
    }
    
    /**
     * Returns the shared static array itself, so changes through it reach every node of this
     * production.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PstrategyQNameOne.childInheritedAttributes;
    }

  }

  public common.RTTIManager.Prodleton<PstrategyQNameOne> getProdleton() {
    return prodleton;
  }
  
  public static final common.NodeFactory<NStrategyQName> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NStrategyQName> {
    /**
     * Maps children[0] and annotations[0] directly onto the constructor.
     */
    public final NStrategyQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    
          return
              new silver.compiler.extension.strategyattr.PstrategyQNameOne(
              children[0],
              annotations[0]
              );
    
    }
    /**
     * The innermost FunctionTypeRep declares 1 positional parameter plus the named location
     * annotation. The next AppTypeRep applies StrategyName_t, the one after applies Location, and
     * the outermost gives the StrategyQName result.
     */
    public final common.AppTypeRep getType() {
      return
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.FunctionTypeRep(
          
          1,
          new String[] {
              
              "location"
          }
          ),
          
          new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t")),
          new common.BaseTypeRep("silver:core:Location")),
          new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyQNameOne";
    }
  }

}
