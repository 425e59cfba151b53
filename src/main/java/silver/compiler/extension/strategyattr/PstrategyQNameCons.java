/*
 * Defines a tree node for a dotted strategy name: a strategy-name token, a colon token and a
 * nested strategy name. Its children are forced lazily, and its static attribute tables are
 * indexed by slot and shared by every node of this production. The synthesized attribute installed
 * by initProductionAttributeDefinitions turns the node into a core qNameCons, taking the nested
 * part from the same attribute of the qn child. The nested Prodleton rebuilds nodes from AST
 * values after checking type, child count and annotation names, while Factory builds them from
 * positional arrays and reports the curried constructor type.
 */
package silver.compiler.extension.strategyattr;

public final class PstrategyQNameCons extends NStrategyQName {
  /**
   * Child slot indices 0, 1 and 2; getChild, getChildLazy and the reify error traces all use these
   * same positions.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_qn = 2;
  /**
   * Only slot 2 has a nonterminal type name; the two token children have null entries.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyQName"};
  /**
   * The local-attribute count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so with a count of zero those arrays are
   * empty and any getLocal call throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyQNameCons;
  public static final String[] occurs_local = new String[PstrategyQNameCons.num_local_attrs];
  /**
   * These tables are static, so all nodes of this production share one set of attribute
   * definitions, read by slot index through the getters below.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyQName.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyQName.num_syn_attrs];
  /**
   * Rows for the two token children stay null, so getChildInheritedAttributes(0) or (1) returns
   * null rather than an array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PstrategyQNameCons.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PstrategyQNameCons.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PstrategyQNameCons.num_local_attrs];

  static {
    // only the nonterminal child qn receives inherited attributes
    childInheritedAttributes[i_qn] = new common.Lazy[NStrategyQName.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and its getter overwrites it with the forced value on first use.
   */
  private Object child_id;
  private Object child__G_1;
  private Object child_qn;

  /**
   * The location annotation goes to the superclass constructor; only the three children are kept
   * in this class.
   */
  public PstrategyQNameCons(final silver.core.NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_id = c_id;
    this.child__G_1 = c__G_1;
    this.child_qn = c_qn;
  }
  public PstrategyQNameCons(final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_qn, a_silver_core_location);
  }
  /**
   * common.Util.demand forces the stored value and the cast checks it is a StrategyName_t token;
   * writing the result back means later calls skip the forcing. A child of the wrong type shows up
   * here as a ClassCastException.
   */
  public final silver.compiler.extension.strategyattr.TStrategyName_t getChild_id() {
    final silver.compiler.extension.strategyattr.TStrategyName_t result = (silver.compiler.extension.strategyattr.TStrategyName_t)common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  public final silver.compiler.definition.core.TColon_t getChild__G_1() {
    final silver.compiler.definition.core.TColon_t result = (silver.compiler.definition.core.TColon_t)common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final silver.compiler.extension.strategyattr.NStrategyQName getChild_qn() {
    final silver.compiler.extension.strategyattr.NStrategyQName result = (silver.compiler.extension.strategyattr.NStrategyQName)common.Util.demand(child_qn);
    child_qn = result;
    return result;
  }
  /**
   * Forces the child at the given slot; any index other than 0, 1 or 2 gives null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_id:
        return getChild_id();
      case i__G_1:
        return getChild__G_1();
      case i_qn:
        return getChild_qn();
      default:
        return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result may still be a thunk, or the cached
   * value if a getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_id:
        return child_id;
      case i__G_1:
        return child__G_1;
      case i_qn:
        return child_qn;
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * The index is an attribute slot from Init and is not range-checked, so an out-of-range slot
   * throws ArrayIndexOutOfBoundsException.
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
   * This production never forwards, so evalForward is reached only if a caller ignores this false
   * answer.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:strategyQNameCons erroneously claimed to forward");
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
    return "silver:compiler:extension:strategyattr:strategyQNameCons";
  }
  /**
   * Forces each child and unifies its runtime type with the declared one, in the order id, _G_1,
   * qn. The first mismatch or failure is wrapped in a TraceException naming that child; if all
   * three pass, the production's result type StrategyQName is returned.
   */
  public final common.TypeRep getType() {
    
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), common.Reflection.getType(this.getChild_id())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), common.Reflection.getType(this.getChild_qn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qn' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
  }
  
  /**
   * Fills the ast slot of the shared synthesized table; until this runs, that slot holds null and
   * getSynthesized returns null for it. The Lazy builds a qNameCons from four parts: a name from
   * the id token, child 1 passed lazily as is, the ast attribute of decorated child 2, also
   * lazily, and a location read from the result of calling Pnew on this decorated node.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
    
        final common.OriginContext originCtx = context.originCtx;
    
        return
            new silver.compiler.definition.core.PqNameCons(
            new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The Thunk defers building the name until qNameCons demands it; the id token is
            // fetched twice, once for its lexeme and once for its location.
            return
                silver.compiler.definition.core.Pname.invoke(
                new common.OriginContext(context.undecorate(),null),((silver.compiler.extension.strategyattr.TStrategyName_t)(context.childAsIs(0))).lexeme,((silver.compiler.extension.strategyattr.TStrategyName_t)(context.childAsIs(0))).location
                );
          }
        }),
            context.childAsIsLazy(1),
            context.childDecoratedSynthesizedLazy(2,Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName),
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
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyQNameCons> {
    
    /**
     * Checks, in order, that the requested type unifies with StrategyQName, that there are exactly
     * 3 children and that the annotation names are exactly [silver:core:location]. It then reifies
     * each child and the annotation, and wraps the first failure with the production name and the
     * child's name and position.
     */
    public PstrategyQNameCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; with them off, an empty annotationASTs
      // would instead fail at annotationASTs[0] below.
      assert annotationNames.length == annotationASTs.length;
    
      final int ia_silver_core_location = 0;
    
    
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyQNameCons AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameCons expected 3 child(ren), but got " + childASTs.length + ".");
      }
    
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order as well as names, so a missing, extra or renamed
      // annotation is rejected; an empty array, for example, is reported as "none".
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyQNameCons expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
    
      Object c_id = null, c__G_1 = null, c_qn = null, a_silver_core_location = null;
      // Children are reified in slot order, and the first failure stops the rest;
      // ChildReifyTraceException receives the child count 3 and the failing slot index.
      try {c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), childASTs[0]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "id", 3, 0, e);}
      try {c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "_G_1", 3, 1, e);}
      try {c_qn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[2]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "qn", 3, 2, e);}
      try { a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);}
          catch (common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "silver:core:location", e);}
      return
          new silver.compiler.extension.strategyattr.PstrategyQNameCons(
          c_id,
          c__G_1,
          c_qn,
          a_silver_core_location
          );
    
    }
    
    /**
     * Reads children in slot order with a running counter, then resets the counter to 0 to read
     * the annotation. Arrays shorter than 3 children or 1 annotation throw
     * ArrayIndexOutOfBoundsException; extra entries are ignored.
     */
    public PstrategyQNameCons constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_qn = children[counter];
      counter++;
    
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
    
      return
          new silver.compiler.extension.strategyattr.PstrategyQNameCons(
          c_id,
          c__G_1,
          c_qn,
          a_silver_core_location
          );
    }
    
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyQNameCons";
    }
    
    public common.RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() {
      return NStrategyQName.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // The child order in this signature matches childTypes, the slot constants and
      // getChildCount.
      return " => top::StrategyQName ::= id::StrategyName_t ':' qn::StrategyQName ";
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return PstrategyQNameCons.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PstrategyQNameCons.childTypes;
    }
    
    /**
     * Returns the shared static table itself, not a copy, so writes through it affect every node
     * of this production.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return PstrategyQNameCons.childInheritedAttributes;
    }

  }

  public common.RTTIManager.Prodleton<PstrategyQNameCons> getProdleton() {
    return prodleton;
  }
  /**
   * A single Prodleton instance serves all nodes; getProdleton returns this same object.
   */
  public static final common.RTTIManager.Prodleton<PstrategyQNameCons> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NStrategyQName> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NStrategyQName> {
    /**
     * Maps positional arrays straight onto the constructor: children 0 to 2, then annotation 0.
     */
    public final NStrategyQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    
          return
              new silver.compiler.extension.strategyattr.PstrategyQNameCons(
              children[0],
              children[1],
              children[2],
              annotations[0]
              );
    
    }
    /**
     * Builds the curried type from the inside out. The innermost FunctionTypeRep declares 3
     * positional parameters and the named location annotation, and each AppTypeRep applies one
     * type in the order StrategyName_t, Colon_t, StrategyQName, Location. The last applied type,
     * StrategyQName, is the result.
     */
    public final common.AppTypeRep getType() {
      return
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.AppTypeRep(
          new common.FunctionTypeRep(
          
          3,
          new String[] {
              
              "location"
          }
          ),
          
          new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t")),
          new common.BaseTypeRep("silver:compiler:definition:core:Colon_t")),
          new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")),
          new common.BaseTypeRep("silver:core:Location")),
          new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyQNameCons";
    }
  }

}
