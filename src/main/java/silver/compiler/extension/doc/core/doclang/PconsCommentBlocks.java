/*
 * Represents one cons cell of a strict list of documentation comment blocks: a head `block`, the
 * remaining `rest`, and a `location` annotation. Children may be stored as unevaluated thunks; the
 * typed getters force them on first access and store the forced value back. Three synthesized list
 * attributes (paramBlocks, otherBlocks, configArgs) are each computed by appending the head's
 * value to the rest's value, so entries from `block` come first. The nested Prodleton rebuilds
 * instances from reflected ASTs or raw arrays, and Factory builds them from child and annotation
 * arrays. The static attribute tables are shared by every instance, and
 * initProductionAttributeDefinitions populates the synthesized entries.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsCommentBlocks extends NDclCommentStrictBlocks {
  /**
   * Child positions: they index getChild, getChildLazy, childInheritedAttributes and
   * childInhContextTypeVars, and match positions 0 and 1 in the childASTs and factory children
   * arrays.
   */
  public static final int i_block = 0; 
  public static final int i_rest = 1; 
  
    /**
     * Declared nonterminal of each child in index order (block, then rest); returned by
     * Prodleton.getChildTypes.
     */
    public static final String[] childTypes = 
                                             {"silver:compiler:extension:doc:core:doclang:DclCommentBlock","silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"};
  
    /**
     * Count comes from Init; occurs_local, localAttributes, localInheritedAttributes and
     * localInhContextTypeVars are all sized by it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentBlocks;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static tables are shared by all instances of this production; getSynthesized and
   * getForwardInheritedAttributes read them by attribute index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each sized by that child's own nonterminal inherited-attribute count rather
   * than this node's.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_block] = new Lazy[NDclCommentBlock.num_inh_attrs];
    childInheritedAttributes[i_rest] = new Lazy[NDclCommentStrictBlocks.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each holds either a thunk or an already-forced value; the getters below replace the thunk with
   * the forced value.
   */
  private Object child_block;
  private Object child_rest;
  
    public PconsCommentBlocks(final NOriginInfo origin, final Object child_block, final Object child_rest, final Object annotation_location_silver_core_Location) {
    super(annotation_location_silver_core_Location);
    this.child_block = child_block;
    this.child_rest = child_rest;
    
  }
  
    /**
     * Delegates with a null origin; Prodleton and Factory both construct through this form.
     */
    public PconsCommentBlocks(final Object e_block, final Object e_rest, final Object a_location_silver_core_Location) {
    this(null, e_block, e_rest, a_location_silver_core_Location);
  }
  public final NDclCommentBlock getChild_block() {
    // Util.demand forces the stored value; writing it back into the field lets later calls and
    // getChildLazy see the forced node instead of the thunk.
    final NDclCommentBlock undecorated = (NDclCommentBlock) Util.demand(this.child_block);
    this.child_block = undecorated;
    return undecorated;
  }
  public final NDclCommentStrictBlocks getChild_rest() {
    final NDclCommentStrictBlocks undecorated = (NDclCommentStrictBlocks) Util.demand(this.child_rest);
    this.child_rest = undecorated;
    return undecorated;
  }
  
  /**
   * Forcing access by index; any index other than 0 or 1 yields null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case i_block: return getChild_block();
      case i_rest: return getChild_rest();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored object without forcing it, so the result may still be
   * a thunk.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_block: return this.child_block;
      case i_rest: return this.child_rest;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  /**
   * The production defines its attributes directly, so it never forwards; evalForward throws if
   * called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:consCommentBlocks";
  }
  
  /**
   * Forces both children and checks that each child's runtime type unifies with its declared
   * nonterminal; a failure is wrapped in a TraceException naming the child. On success the result
   * is always DclCommentStrictBlocks.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"), Reflection.getType(getChild_block()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'block' of production 'silver:compiler:extension:doc:core:doclang:consCommentBlocks'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), Reflection.getType(getChild_rest()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:core:doclang:consCommentBlocks'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
  }
  
  /**
   * Fills the shared synthesized table once; each Lazy is evaluated per decorated node, using that
   * node's context to reach its children.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
      // The list semigroup's append joins the head's paramBlocks with the rest's. For example, [a]
      // from block and [b, c] from rest give [a, b, c]. Both arguments are passed as lazy child
      // attributes, so they are evaluated only when append demands them.
      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).
        invoke(
        new OriginContext(context.undecorate(), null),
        new Object[]{
        
        context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock),
        context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks)}, 
        null);
      }
    };
    // Same append pattern as paramBlocks, applied to otherBlocks: block's entries come before
    // rest's.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).
        invoke(
        new OriginContext(context.undecorate(), null),
        new Object[]{
        
        context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock),
        context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks)}, 
        null);
      }
    };
    // Same append pattern again, applied to configArgs.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      
      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).
        invoke(
        new OriginContext(context.undecorate(), null),
        new Object[]{
        
        context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock),
        context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks)}, 
        null);
      }
    };
  }
  
  /**
   * Runtime type information for this production: reify rebuilds a node from a reflected AST after
   * validating it, and constructDirect builds one from raw arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PconsCommentBlocks> {
    @Override
    public PconsCommentBlocks reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The name and AST arrays for annotations must line up, because the location AST is later
      // read by position.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
    TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
      // Unifying the requested type with DclCommentStrictBlocks rejects a request for any other
      // nonterminal before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:consCommentBlocks AST.");
      }
      // Exactly two child ASTs are required; for example, a list of three gives "expected 2
      // child(ren), but got 3."
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares length and each element, so missing, extra or differently named
      // annotations all fail; only the single name silver:core:location passes.
      final String[] expectedAnnotationNames = { "silver:core:location" };
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks expected " +
            Util.namesToString(expectedAnnotationNames, "no") +
            " annotation(s), but got " + Util.namesToString(annotationNames, "none") + '.');
        }
      Object child_block = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the child
        // name, the child count (2) and the child's position, so the error points at the offending
        // subtree.
        child_block = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "block", 2, 0, e);
      }
        Object child_rest = null;
      try {
        child_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "rest", 2, 1, e);
      }
        Object annotation_location_silver_core_Location = null;
      try { 
        // Index 0 is the location AST, because the name check above allows exactly one annotation.
        annotation_location_silver_core_Location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "silver:core:location", e);
      }
      return new PconsCommentBlocks(child_block, child_rest, annotation_location_silver_core_Location);
    }
    @Override
    public PconsCommentBlocks constructDirect(final Object[] children, final Object[] annotations) {
      // A single counter walks the children array, then is reset to 0 so it can walk the
      // annotations array; children must be ordered block, rest.
      int i=0;
      final Object child_block = children[i++];
      final Object child_rest = children[i++];
      i=0;
      final Object anno_location_silver_core_Location = annotations[i++];
      return new PconsCommentBlocks(child_block, child_rest, anno_location_silver_core_Location);
    }
    public String getName() { return "silver:compiler:extension:doc:core:doclang:consCommentBlocks"; }
    /**
     * All instances report DclCommentStrictBlocks as their nonterminal, which matches the type
     * checked in reify and getType.
     */
    public RTTIManager.Nonterminalton<NDclCommentStrictBlocks> getNonterminalton() { return NDclCommentStrictBlocks.nonterminalton; }
    public String getTypeUnparse() { return "top::DclCommentStrictBlocks ::= block::DclCommentBlock rest::DclCommentStrictBlocks "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  /**
   * Single shared Prodleton returned by every instance's getProdleton.
   */
  public static final RTTIManager.Prodleton<PconsCommentBlocks> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PconsCommentBlocks> getProdleton() {
    return prodleton;
  }
  
  /**
   * Function-style constructor for this production, used by code that builds nodes through a
   * NodeFactory.
   */
  public static final class Factory extends NodeFactory<NDclCommentStrictBlocks> {
    @Override
    public final NDclCommentStrictBlocks invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional mapping: children[0] is block, children[1] is rest, and annotations[0] is
      // location; nothing is forced here.
      return new PconsCommentBlocks(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // location:Location -> DclCommentBlock -> DclCommentStrictBlocks -> DclCommentStrictBlocks
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"))), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"))), (new BaseTypeRep("silver:core:Location"))), (new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks")));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:doc:core:doclang:consCommentBlocks"; }
  }
  /**
   * Shared factory instance for building consCommentBlocks nodes as DclCommentStrictBlocks.
   */
  public static final NodeFactory<NDclCommentStrictBlocks> factory = new Factory();
  
}
