/*
 * Represents a WaterItem tree node whose one child is a LiteralTab terminal, and gives that node
 * its two templating outputs: an escaped string form and a pretty-printing document. An instance
 * stores only the child, which it demands lazily, and the location passed to the superclass.
 * Attribute definitions sit in static tables that every waterTab node shares;
 * initProductionAttributeDefinitions fills them. Construction goes through Factory.invoke,
 * Prodleton.constructDirect or Prodleton.reify, and after validation all three end in the
 * two-argument constructor.
 */
package silver.compiler.extension.templating.syntax;

import silver.core.NOriginInfo;

public final class PwaterTab extends silver.compiler.extension.templating.syntax.NWaterItem {
  /**
   * The index of the single child is 0; childTypes keeps one null slot for it.
   */
  public static final int i__G_0 = 0; public static final String[] childTypes = {null};

  /**
   * The child is stored exactly as passed, possibly unevaluated, and the location goes to the
   * NWaterItem constructor.
   */
  public PwaterTab(final NOriginInfo origin, final Object child, final Object loc) {
    super(loc);
    this.literal = child;
    
    

  }

  /**
   * Delegates with a null origin; every construction path in this class uses this form.
   */
  public PwaterTab(final Object child, final Object loc) {
    this(null, child, loc);
  }

  /**
   * Before the first getChild__G_0 call this may be an unevaluated child; afterwards it is the
   * TLiteralTab terminal.
   */
  private Object literal;
  /**
   * Demands the stored child, casts it to TLiteralTab and caches the result in the field, so
   * demand runs on the thunk only once and getChildLazy then returns the terminal; a child of
   * another class fails here with a ClassCastException.
   */
  public final silver.compiler.extension.templating.syntax.TLiteralTab getChild__G_0() { silver.compiler.extension.templating.syntax.TLiteralTab result = (silver.compiler.extension.templating.syntax.TLiteralTab)common.Util.demand(literal); literal = result; return result; }
  @Override
  public Object getChild(final int index)  {
    // Only index 0 exists; every other index returns null.
    switch(index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }
  

  @Override
  public Object getChildLazy(final int index)  {
    // Returns the field without forcing it, so callers that must not trigger evaluation can
    // inspect the child.
    switch(index) {
      case 0: return literal;
      default: return null;
    }
  }
  
  
  public final int getNumberOfChildren()  {
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int idx)  {
    // Indexes into the shared synthesized table; a slot is null when this production does not
    // define that attribute, or before initProductionAttributeDefinitions has filled it.
    return synthesizedAttributes[idx];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key)  {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key)  {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward()  {
    // No forward exists because both attributes are defined directly, so evalForward just raises
    // an internal error.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context)  {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:waterTab erroneously claimed to forward");
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int key)  {
    return forwardInheritedAttributes[key];
  }
  @Override
  public common.Lazy getLocal(final int key)  {
    return localAttributes[key];
  }
  /**
   * Taken from Init; it fixes the length of every per-local table declared below, all static and
   * shared by every instance.
   */
  public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_waterTab;
  public final int getNumberOfLocalAttrs()  {
    return num_local_attrs;
  }
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.templating.syntax.NWaterItem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.templating.syntax.NWaterItem.num_syn_attrs];
  /**
   * One row per child, so exactly one row, initially null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final String getNameOfLocalAttr(final int i)  {
    return occurs_local[i];
  }
  @Override
  public String getName()  {
    return "silver:compiler:extension:templating:syntax:waterTab";
  }
  @Override
  public final common.TypeRep getType()  {
    try {
      // Forces the child and unifies its type with LiteralTab; any SilverException from that work
      // comes back as a TraceException naming child _G_0, and otherwise WaterItem is returned.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralTab"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:waterTab'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem");
  }
  
  
  /**
   * Installs the waterString and waterDoc definitions at the indexes Init supplies; getSynthesized
   * yields null for both until this has been called.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // waterString is the two characters backslash and t, the escaped spelling of a tab in
        // string form.
        return new common.StringCatter("\\t");
      }
    };
    
    
    synthesizedAttributes[silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // waterDoc holds an actual tab character inside a Ptext, so pretty-printed output gets the
        // raw tab.
        return new silver.langutil.pp.Ptext(new common.StringCatter("\t"));
      }
    };
    
  }
  
  /**
   * One runtime descriptor shared by all waterTab nodes and returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterTab> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterTab> {
    public Prodleton() { super(); }
    @Override
    public silver.compiler.extension.templating.syntax.PwaterTab reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Each annotation name needs a matching AST, because annotationASTs[0] is read as the
      // location below.
      assert annotationNames.length == annotationASTs.length;
      int cLocation = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem");
      // Rejects an AST whose requested type does not unify with WaterItem, reporting both types in
      // the SilverError.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:waterTab AST.");
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:waterTab expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // The annotation list must be exactly silver:core:location, with nothing added or missing;
      // any other list raises a SilverError naming the expected and the actual annotations.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:waterTab expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object literal = null;
      try {
        // The child is converted as LiteralTab before the location is converted as Location; each
        // failure is wrapped with the production name and the failing child or annotation for
        // tracing.
        literal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralTab"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:waterTab", "_G_0", 1, 0, e);
      }
      Object location = null;
      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:waterTab", "silver:core:location", e);
      }
      return new silver.compiler.extension.templating.syntax.PwaterTab(literal, location);
    }
    @Override
    public silver.compiler.extension.templating.syntax.PwaterTab constructDirect(final Object[] args, final Object[] annos) {
      int i = 0;
      final Object child = args[i++];
      // Reset because annos is indexed from 0 independently of args; each array contributes only
      // its first element.
      i = 0;
      final Object loc = annos[i++];
      return new silver.compiler.extension.templating.syntax.PwaterTab(child, loc);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:waterTab";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NWaterItem> getNonterminalton() {
      return silver.compiler.extension.templating.syntax.NWaterItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Printed signature: a WaterItem from one LiteralTab.
      return "top::WaterItem ::= LiteralTab ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    @Override
    public String[] getOccursInh() {
      return silver.compiler.extension.templating.syntax.PwaterTab.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return silver.compiler.extension.templating.syntax.PwaterTab.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.extension.templating.syntax.PwaterTab.childInheritedAttributes;
    }
    
  }
  
  @Override
  public common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterTab> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<silver.compiler.extension.templating.syntax.NWaterItem> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.extension.templating.syntax.NWaterItem> {
    public Factory() { super(); }
    
    @Override
    public final silver.compiler.extension.templating.syntax.NWaterItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes the child and annotations[0] the location, the same mapping
      // constructDirect uses.
      return new silver.compiler.extension.templating.syntax.PwaterTab(children[0], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Applies a FunctionTypeRep with count 1 and the annotation name location to LiteralTab,
      // then Location, ending in WaterItem, mirroring this production's child, annotation and
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralTab")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:templating:syntax:waterTab";
    }
  }
  
  /**
   * A single entry, one for each child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
}
