/*
 * Represents a WaterItem tree node whose single child is a LiteralQuote terminal, and defines what
 * that node adds to the templating output: an escaped string form and a pretty-printing document.
 * Each node holds only its lazily demanded child and the location annotation. All attribute
 * definitions live in static arrays that every instance shares and that
 * initProductionAttributeDefinitions fills. Nodes are built directly through Factory.invoke or
 * Prodleton.constructDirect from positional argument arrays, or by Prodleton.reify, which checks
 * and converts an AST form before calling the same two-argument constructor.
 */
package silver.compiler.extension.templating.syntax;

import silver.core.NOriginInfo;

public final class PwaterQuote extends silver.compiler.extension.templating.syntax.NWaterItem {
  /**
   * i__G_0 is the index of the only child; childTypes has one slot per child, left null here.
   */
  public static final int i__G_0 = 0; public static final String[] childTypes = {null};

  /**
   * Passes the location to the superclass and keeps the child as given, which may still be an
   * unevaluated value that getChild__G_0 demands later.
   */
  public PwaterQuote(final NOriginInfo origin, final Object child, final Object loc) {
    super(loc);
    this.literal = child;
    
    

  }

  /**
   * Shorter form used by the factory, constructDirect and reify; it delegates with a null origin.
   */
  public PwaterQuote(final Object child, final Object loc) {
    this(null, child, loc);
  }

  /**
   * Holds either the child not yet demanded or, after the first getChild__G_0 call, the demanded
   * LiteralQuote terminal itself.
   */
  private Object literal;
  /**
   * Forces the child with common.Util.demand, casts it to TLiteralQuote and writes the result
   * back, so later calls and getChildLazy see the evaluated terminal instead of repeating the
   * work; a child of another class fails here with a ClassCastException.
   */
  public final silver.compiler.extension.templating.syntax.TLiteralQuote getChild__G_0() { silver.compiler.extension.templating.syntax.TLiteralQuote result = (silver.compiler.extension.templating.syntax.TLiteralQuote)common.Util.demand(literal); literal = result; return result; }
  @Override
  public Object getChild(final int index)  {
    // Index 0 is the only child; any other index, negative ones included, yields null rather than
    // an exception.
    switch(index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }
  

  @Override
  public Object getChildLazy(final int index)  {
    // Unlike getChild, returns the stored value without demanding it, so before the first
    // getChild__G_0 call it can still be unevaluated.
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
    // Looks up the shared static table by attribute index; slots this production does not define
    // stay null, and the two it does define are null until initProductionAttributeDefinitions has
    // run.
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
    // The production defines its attributes itself, so it reports no forward; evalForward below is
    // only reached if a caller ignores this answer.
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context)  {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:waterQuote erroneously claimed to forward");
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
   * The local count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, all static and shared by every
   * waterQuote node.
   */
  public static final int num_local_attrs = silver.compiler.extension.templating.syntax.Init.count_local__ON__silver_compiler_extension_templating_syntax_waterQuote;
  public final int getNumberOfLocalAttrs()  {
    return num_local_attrs;
  }
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.templating.syntax.NWaterItem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.templating.syntax.NWaterItem.num_syn_attrs];
  /**
   * One row per child, indexed by child number; the rows start out null as Java initializes them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final String getNameOfLocalAttr(final int i)  {
    return occurs_local[i];
  }
  @Override
  public String getName()  {
    return "silver:compiler:extension:templating:syntax:waterQuote";
  }
  @Override
  public final common.TypeRep getType()  {
    try {
      // Demands the child and unifies its runtime type with LiteralQuote; a SilverException raised
      // during that work is rethrown inside a TraceException naming child _G_0, and on success the
      // node's type is WaterItem.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralQuote"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:waterQuote'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem");
  }
  
  
  /**
   * Fills the two synthesized-attribute slots this production defines, at indexes taken from Init;
   * until this runs, getSynthesized returns null for them, so it must be called before a node is
   * asked for these attributes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // waterString yields two characters, a backslash followed by a double quote, so the quote
        // appears escaped in the string form.
        return new common.StringCatter("\\\"");
      }
    };
    
    
    synthesizedAttributes[silver.compiler.extension.templating.syntax.Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // waterDoc instead wraps the bare double-quote character in a Ptext document, giving
        // unescaped text for pretty-printed output.
        return new silver.langutil.pp.Ptext(new common.StringCatter("\""));
      }
    };
    
  }
  
  /**
   * A single shared runtime descriptor for this production, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterQuote> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterQuote> {
    public Prodleton() { super(); }
    @Override
    public silver.compiler.extension.templating.syntax.PwaterQuote reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and their ASTs must pair one to one, since annotationASTs[0] is later
      // read as the location.
      assert annotationNames.length == annotationASTs.length;
      int cLocation = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem");
      // The requested result type must unify with WaterItem; otherwise the AST is for the wrong
      // nonterminal and a SilverError reports both types.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:syntax:waterQuote AST.");
      if(childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:waterQuote expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals demands exactly one annotation, named silver:core:location; no annotations,
      // extra ones or a different name are all rejected with a message listing the expected and
      // the found names.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:waterQuote expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object literal = null;
      try {
        // The child is reified as LiteralQuote first, then the location; a failure in either step
        // is rewrapped so the trace names the production and the child or annotation that broke.
        literal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralQuote"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:waterQuote", "_G_0", 1, 0, e);
      }
      Object location = null;
      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:waterQuote", "silver:core:location", e);
      }
      return new silver.compiler.extension.templating.syntax.PwaterQuote(literal, location);
    }
    @Override
    public silver.compiler.extension.templating.syntax.PwaterQuote constructDirect(final Object[] args, final Object[] annos) {
      int i = 0;
      final Object child = args[i++];
      // The counter restarts at 0 for annos because each array is indexed from its own start; only
      // the first element of each is read.
      i = 0;
      final Object loc = annos[i++];
      return new silver.compiler.extension.templating.syntax.PwaterQuote(child, loc);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:syntax:waterQuote";
    }
    @Override
    public common.RTTIManager.Nonterminalton<silver.compiler.extension.templating.syntax.NWaterItem> getNonterminalton() {
      return silver.compiler.extension.templating.syntax.NWaterItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Textual signature of the production: a WaterItem built from one LiteralQuote.
      return "top::WaterItem ::= LiteralQuote ";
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
      return silver.compiler.extension.templating.syntax.PwaterQuote.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return silver.compiler.extension.templating.syntax.PwaterQuote.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return silver.compiler.extension.templating.syntax.PwaterQuote.childInheritedAttributes;
    }
    
  }
  
  @Override
  public common.RTTIManager.Prodleton<silver.compiler.extension.templating.syntax.PwaterQuote> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<silver.compiler.extension.templating.syntax.NWaterItem> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.extension.templating.syntax.NWaterItem> {
    public Factory() { super(); }
    
    @Override
    public final silver.compiler.extension.templating.syntax.NWaterItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the child from children[0] and the location from annotations[0], in the same order
      // as constructDirect.
      return new silver.compiler.extension.templating.syntax.PwaterQuote(children[0], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The nested AppTypeRep values apply a FunctionTypeRep, built with count 1 and the single
      // annotation name location, to LiteralQuote, then Location, then WaterItem, matching the
      // child, annotation and result of this production.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralQuote")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:templating:syntax:WaterItem"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:extension:templating:syntax:waterQuote";
    }
  }
  
  /**
   * Holds one entry for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
}
