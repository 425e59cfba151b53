/*
 * Represents one DclCommentBlocks tree node built from a leading run of comment lines followed by
 * stricter comment blocks, and supplies the hooks the attribute-grammar runtime uses to evaluate
 * it. The children arrive as possibly unevaluated values. Each is forced on first typed access,
 * and the forced value is cached in the instance. Attribute equations live in static tables shared
 * by every instance and are filled only when initProductionAttributeDefinitions runs, so lookups
 * before that find null. The nested Prodleton rebuilds a node from a generic AST after checking
 * its shape, while Factory and constructDirect build one straight from argument arrays.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NOriginInfo;

public final class PinitialCommentBlocks extends NDclCommentBlocks {
  /**
   * Child indices used by getChild, getChildLazy and the childDecorated calls in the equations:
   * block is 0 and blocks is 1.
   */
  public static final int i_block = 0;
  public static final int i_blocks = 1;
  /**
   * Fully qualified child nonterminal names in child-index order, handed out by
   * Prodleton.getChildTypes.
   */
  public static final String[] childTypes = { "silver:compiler:extension:doc:core:doclang:DclCommentLines", "silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks", };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_initialCommentBlocks;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Indexed by synthesized-attribute constants from Init. Each slot stays null until
   * initProductionAttributeDefinitions assigns an equation, and only three slots are assigned
   * here.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static {
    // Each child gets its own inherited-attribute table, sized by that child's nonterminal count
    // of inherited attributes rather than this node's.
    childInheritedAttributes[0] = new common.Lazy[NDclCommentLines.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NDclCommentStrictBlocks.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either the raw value given to the constructor, which may be a thunk,
   * or, after the first demand, the forced node itself.
   */
  private Object child_block;
  private Object child_blocks;
  /**
   * Passes the location annotation to the superclass and stores both children as given, without
   * forcing either one.
   */
  public PinitialCommentBlocks(final NOriginInfo origin, final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child_block = c_block;
    child_blocks = c_blocks;
  }
  /**
   * Convenience constructor that supplies a null origin.
   */
  public PinitialCommentBlocks(final Object c_block, final Object c_blocks, final Object a_silver_core_location) {
    this(null, c_block, c_blocks, a_silver_core_location);
  }
  /**
   * Forces the block child through common.Util.demand and writes the result back, so later calls
   * return the cached node without evaluating again. A value that is not a DclCommentLines fails
   * here with ClassCastException.
   */
  public final NDclCommentLines getChild_block() {
    final NDclCommentLines result = (NDclCommentLines) common.Util.demand(child_block);
    child_block = result;
    return result;
  }
  public final NDclCommentStrictBlocks getChild_blocks() {
    final NDclCommentStrictBlocks result = (NDclCommentStrictBlocks) common.Util.demand(child_blocks);
    child_blocks = result;
    return result;
  }
  /**
   * Indexed access that forces the child. Any index other than 0 or 1 yields null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_block();
      case 1: return getChild_blocks();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the value is still a pending thunk until the
   * matching getChild_ call has run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_block;
      case 1: return child_blocks;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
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
   * This production defines its attributes directly and never forwards, so evalForward is never a
   * valid call on it.
   */
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
  }
  /**
   * Forces both children and checks at runtime that each unifies with its declared nonterminal
   * type. Any failure is wrapped in a TraceException naming the child; otherwise the node type
   * DclCommentBlocks is returned.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), common.Reflection.getType(getChild_block())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'block' of production 'silver:compiler:extension:doc:core:doclang:initialCommentBlocks'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), common.Reflection.getType(getChild_blocks())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'blocks' of production 'silver:compiler:extension:doc:core:doclang:initialCommentBlocks'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
  }
  /**
   * Installs the three synthesized-attribute equations into the shared static table. It must run
   * before any node of this production is asked for those attributes, and running it again only
   * replaces the same entries.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized attributes
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // otherBlocks prepends one pair to child 1's otherBlocks list: the tag "normal" with child
        // 0's body. If child 1 yields [p], the result is [("normal", body), p]. The head is a
        // Thunk and body is read lazily, so child 0 is not evaluated until that list element is
        // used.
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ppair(new common.StringCatter("normal"), context.childDecoratedSynthesizedLazy(0, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines));
          }
        }
        ), context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks));
      }
    }
    ;
    // paramBlocks here and configArgs below are both copied unchanged from child 1's attributes of
    // the same names; the comment lines in child 0 add nothing to either.
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
      }
    }
    ;
    synthesizedAttributes[silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks] = new common.Lazy() { 
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks);
      }
    }
    ;
  }
  /**
   * Runtime descriptor used to rebuild this production from an AST value or from argument arrays,
   * and to describe its shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinitialCommentBlocks> {
    /**
     * Checks run in this order: the requested result type must unify with DclCommentBlocks, there
     * must be exactly two child ASTs, and the annotation names must equal exactly the one-element
     * array silver:core:location as compared by Arrays.equals. Each child and the location are
     * then reified against their declared types. A failure is rethrown with the production name,
     * the child name, the child count and the index.
     */
    public PinitialCommentBlocks reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length==annotationASTs.length);
      final int ia_silver_core_location = 0;
      {
        final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks");
        if(!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:initialCommentBlocks AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks expected 2 child(ren), but got " + childASTs.length + ".");
      }
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:initialCommentBlocks expected " +  common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_block = null;
      Object c_blocks;
      try {
        c_block = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[0]);
        c_blocks = null;
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "block", 2, 0, e);
      }
      Object a_silver_core_location;
      try {
        c_blocks = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), childASTs[1]);
        a_silver_core_location = null;
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "blocks", 2, 1, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:initialCommentBlocks", "silver:core:location", e);
      }
      return new PinitialCommentBlocks(c_block, c_blocks, a_silver_core_location);
    }
    /**
     * Takes children[0], children[1] and annos[0]. The counter restarts at zero because children
     * and annotations are separate arrays, and shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public PinitialCommentBlocks constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      final Object c_block = children[counter];
      counter++;
      final Object c_blocks = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PinitialCommentBlocks(c_block, c_blocks, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
    }
    public common.RTTIManager.Nonterminalton<NDclCommentBlocks> getNonterminalton() {
      return NDclCommentBlocks.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::DclCommentBlocks ::= block::DclCommentLines blocks::DclCommentStrictBlocks ";
    }
    public int getChildCount() {
      return 2;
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
  public common.RTTIManager.Prodleton<PinitialCommentBlocks> getProdleton() {
    return prodleton;
  }
  public static final common.RTTIManager.Prodleton<PinitialCommentBlocks> prodleton = new Prodleton();
  public static final common.NodeFactory<NDclCommentBlocks> factory = new Factory();
  /**
   * Builds a node from positional arrays in the same order constructDirect reads them: two
   * children, then the location annotation.
   */
  public static final class Factory extends common.NodeFactory<NDclCommentBlocks> {
    public final NDclCommentBlocks invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinitialCommentBlocks(children[0], children[1], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes the constructor as a curried type. It starts from a FunctionTypeRep of arity 2
      // with the named parameter location, then applies DclCommentLines, DclCommentStrictBlocks,
      // Location and finally the result DclCommentBlocks.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:initialCommentBlocks";
    }
  }
}
