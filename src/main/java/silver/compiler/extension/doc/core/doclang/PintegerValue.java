/*
 * Represents a ConfigValue node that holds a single integer-literal token, and supplies the hooks
 * the attribute-grammar runtime uses to evaluate it. The token child may arrive unevaluated and is
 * forced and cached on the first getChild_v call. Its equations sit in a static table shared by
 * all instances and filled by initProductionAttributeDefinitions. They give nothing for the
 * boolean and string views, and just the converted token text for the integer view. The nested
 * Prodleton rebuilds a node from a generic AST after checking its shape, and Factory builds one
 * straight from argument arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NOriginInfo;

public final class PintegerValue extends NConfigValue {
  /**
   * Index of the only child, the integer token.
   */
  public static final int i_v = 0;
  public static final String[] childTypes = { null, };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_integerValue;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Slots are indexed by Init attribute constants and stay null until
   * initProductionAttributeDefinitions runs. Only asBool, asString and asInteger are set here.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{ -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the constructor's value, possibly a thunk, until getChild_v replaces it with the forced
   * terminal.
   */
  private Object child_v;
  public PintegerValue(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child_v = c_v;
  }
  public PintegerValue(final Object c_v, final Object a_silver_core_location) {
    this(null, c_v, a_silver_core_location);
  }
  /**
   * Forces the child through common.Util.demand and caches it in child_v, so later calls skip
   * evaluation. A value that is not a ConfigValueInt_t throws ClassCastException.
   */
  public final TConfigValueInt_t getChild_v() {
    final TConfigValueInt_t result = (TConfigValueInt_t) common.Util.demand(child_v);
    child_v = result;
    return result;
  }
  /**
   * Only index 0 exists; any other index returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_v();
      default: return null;
    }
  }
  /**
   * Returns the child without forcing it.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_v;
      default: return null;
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
  /**
   * No forwarding takes place; every attribute comes from the equations in
   * initProductionAttributeDefinitions.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:integerValue erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:integerValue";
  }
  /**
   * Forces the child and checks that its runtime type unifies with ConfigValueInt_t. A failure is
   * reported as a TraceException naming child v; otherwise the node type ConfigValue is returned.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t"), common.Reflection.getType(getChild_v())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:doclang:integerValue'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
  }
  static void initProductionAttributeDefinitions() {
    // Synthesized attributes
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing();
      }
    }
    ;
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_asString__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Pnothing();
      }
    }
    ;
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_asInteger__ON__silver_compiler_extension_doc_core_doclang_ConfigValue] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The conversion is wrapped in a Thunk, so it runs only when the contents of the just
        // value are demanded. childAsIs(0) reads the raw token without decoration, and lexeme is
        // its matched text. A token whose lexeme is "42" gives just the result of toInteger
        // applied to "42".
        return new silver.core.Pjust(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {((TConfigValueInt_t)context.childAsIs(0)).lexeme}, null);
          }
        }
        ));
      }
    }
    ;
  }
  public static final common.RTTIManager.Prodleton<PintegerValue> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PintegerValue> {
    /**
     * Checks run in this order: the result type must unify with ConfigValue, there must be exactly
     * one child AST, and the annotation names must be exactly silver:core:location. The token and
     * the location are then reified against their types. A failure is rethrown naming the
     * production and either child v or the location annotation.
     */
    public PintegerValue reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length==annotationASTs.length);
      final int ia_silver_core_location = 0;
      {
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:integerValue AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:integerValue expected 1 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:integerValue expected " +  common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_v = null;
      Object a_silver_core_location;
      try {
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t"), childASTs[0]);
        a_silver_core_location = null;
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:integerValue", "v", 1, 0, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:integerValue", "silver:core:location", e);
      }
      return new PintegerValue(c_v, a_silver_core_location);
    }
    /**
     * Reads children[0] and then annos[0], resetting the counter between the two separate arrays.
     */
    public PintegerValue constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      final Object c_v = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PintegerValue(c_v, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:integerValue";
    }
    public common.RTTIManager.Nonterminalton<NConfigValue> getNonterminalton() {
      return NConfigValue.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ConfigValue ::= v::ConfigValueInt_t ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PintegerValue> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NConfigValue> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NConfigValue> {
    /**
     * Builds the node from children[0] and annotations[0], the same positions constructDirect
     * reads.
     */
    public final NConfigValue invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PintegerValue(children[0], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried type: a FunctionTypeRep of arity 1 with the named parameter location, applied to
      // the token type ConfigValueInt_t, then Location, then the result ConfigValue.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValueInt_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:integerValue";
    }
  }
}
