/*
 * Defines one production of a documentation-comment block, one that holds a prodattr token,
 * whitespace, an identifier token, more whitespace and a list of comment lines, plus a location
 * annotation. Children are stored as plain Objects that may still be thunks, and each typed getter
 * forces and caches its child. Attribute equations live in static tables that every instance
 * shares and that initProductionAttributeDefinitions fills. The body equation renders the block as
 * a Markdown warning-hint section titled with the identifier, and otherBlocks wraps that text
 * under the key "prodAttr". The nested Factory and Prodleton build instances from child arrays or
 * from reified AST values, checking arity, types and annotation names first.
 */
package silver.compiler.extension.doc.core.doclang;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PprodattrBlock extends NDclCommentBlock {
  /**
   * Positional child indices used by getChild, getChildLazy, the factory arrays and the reify
   * child order, so they must stay in constructor order 0 to 4.
   */
  public static final int i__G_4 = 0;
  public static final int i__G_3 = 1;
  public static final int i_id = 2;
  public static final int i__G_1 = 3;
  public static final int i_content = 4;
  /**
   * Only the content child (index 4) names a nonterminal type; the other four slots are null,
   * matching the four token or whitespace children.
   */
  public static final String[] childTypes = {
      null,
      null,
      null,
      null,
      "silver:compiler:extension:doc:core:doclang:DclCommentLines"
  };
  /**
   * The local-attribute count comes from Init, and it sizes the three local tables and
   * localInhContextTypeVars below, so all of them share one key range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_prodattrBlock;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by every PprodattrBlock; per-node values come from
   * evaluating a Lazy against a DecoratedNode, not from instance state.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDclCommentBlock.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * Has one row per child (5); rows stay null unless filled in the static block, so only index
   * i_content has an inherited-attribute array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Each entry is -1 for all five children, one per child index.
   */
  public static final int[] childInhContextTypeVars = {
      -1,
      -1,
      -1,
      -1,
      -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the constructor received (possibly an unevaluated thunk)
   * and is overwritten with the demanded value the first time its getter runs.
   */
  private Object child_prodattr;
  private Object child_whitespaceBefore;
  private Object child_id;
  private Object child_whitespaceAfter;
  private Object child_content;

  static {
    // Only the content child carries inherited attributes.
    childInheritedAttributes[i_content] = new common.Lazy[NDclCommentLines.num_inh_attrs];
    
  }

  /**
   * A singleton reflection helper for this production, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PprodattrBlock> prodleton = new silver.compiler.extension.doc.core.doclang.PprodattrBlock.Prodleton();
  public static final common.NodeFactory<NDclCommentBlock> factory = new Factory();
  
  /**
   * The origin argument is accepted but not stored; only location is passed to the superclass, and
   * the five children are kept unevaluated.
   */
  public PprodattrBlock(final NOriginInfo origin, final Object c_prodattr, final Object c_whitespaceBefore, final Object c_id, final Object c_whitespaceAfter, final Object c_content, final Object location) {
    super(location);
    this.child_prodattr = c_prodattr;
    this.child_whitespaceBefore = c_whitespaceBefore;
    this.child_id = c_id;
    this.child_whitespaceAfter = c_whitespaceAfter;
    this.child_content = c_content;
    
  }
  
  /**
   * Used by Factory, Prodleton.reify and constructDirect, all of which pass a null origin through
   * to the full constructor.
   */
  public PprodattrBlock(final Object c_prodattr, final Object c_whitespaceBefore, final Object c_id, final Object c_whitespaceAfter, final Object c_content, final Object location) {
    this(null, c_prodattr, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
    
  }
  
  /**
   * Each typed getter forces its field through common.Util.demand, casts to the expected type and
   * writes the result back, so later calls skip re-evaluation; a wrong runtime type fails here
   * with a ClassCastException.
   */
  public final TProdattr_t getChild__G_4() {
    final TProdattr_t result = (TProdattr_t) common.Util.demand(child_prodattr);
    child_prodattr = result;
    return result;
    
  }
  
  public final TWhitespace_t getChild__G_3() {
    final TWhitespace_t result = (TWhitespace_t) common.Util.demand(child_whitespaceBefore);
    child_whitespaceBefore = result;
    return result;
    
  }
  
  public final TId_t getChild_id() {
    final TId_t result = (TId_t) common.Util.demand(child_id);
    child_id = result;
    return result;
    
  }
  
  public final TWhitespace_t getChild__G_1() {
    final TWhitespace_t result = (TWhitespace_t) common.Util.demand(child_whitespaceAfter);
    child_whitespaceAfter = result;
    return result;
    
  }
  
  public final NDclCommentLines getChild_content() {
    final NDclCommentLines result = (NDclCommentLines) common.Util.demand(child_content);
    child_content = result;
    return result;
    
  }
  
  /**
   * Any index outside 0 to 4 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i__G_4: return getChild__G_4();
      case i__G_3: return getChild__G_3();
      case i_id: return getChild_id();
      case i__G_1: return getChild__G_1();
      case i_content: return getChild_content();
      default: return null;
      
    }
  }
  
  /**
   * Unlike getChild this returns the stored field as-is, so the caller may receive an unevaluated
   * thunk if the child has not been demanded yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_4: return this.child_prodattr;
      case i__G_3: return this.child_whitespaceBefore;
      case i_id: return this.child_id;
      case i__G_1: return this.child_whitespaceAfter;
      case i_content: return this.child_content;
      default: return null;
      
    }
  }
  
  public final int getNumberOfChildren() {
    return 5;
    
  }
  
  /**
   * Returns the shared equation for that attribute index, or null when
   * initProductionAttributeDefinitions set no equation for it.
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
   * Because this returns false, callers should not reach evalForward, which throws an internal
   * error if they do.
   */
  public boolean hasForward() {
    return false;
    
  }
  
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock erroneously claimed to forward");
    
  }
  
  /**
   * The forward table is never filled in the shown code, so each lookup here returns null.
   */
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
    return "silver:compiler:extension:doc:core:doclang:prodattrBlock";
    
  }
  
  /**
   * Forces all five children in order and unifies each runtime type with its declared type; the
   * first mismatch raises an internal error, which is wrapped in a TraceException naming the
   * failing child before the nonterminal type DclCommentBlock is returned.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t"),
          common.Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
        
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
      
    }
    try {
      if(!common.TypeRep.unify(
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"),
          common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
        
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
      
    }
    try {
      if(!common.TypeRep.unify(
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"),
          common.Reflection.getType(getChild_id()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
        
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
      
    }
    try {
      if(!common.TypeRep.unify(
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"),
          common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
        
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
      
    }
    try {
      if(!common.TypeRep.unify(
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"),
          common.Reflection.getType(getChild_content()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
        
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
      
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
    
  }
  
  /**
   * Must run before any node is decorated, since attribute lookups read the static tables it
   * fills; it sets equations for four synthesized attributes of DclCommentBlock.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the body string as a right-nested chain of String appends, each tail wrapped in a
    // Thunk so later parts are computed only when needed; for id "foo" with content body "Bar."
    // the result is {{< hint warning >}}, a newline, **Production Attribute `foo`** ending in a
    // backslash-newline hard break, a space, Bar., a newline and {{< /hint >}}.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
          new common.StringCatter("{{< hint warning >}}\n**Production Attribute `"),
          new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                ((TId_t) context.childAsIs(silver.compiler.extension.doc.core.doclang.PprodattrBlock.i_id)).lexeme,
                new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                      new common.StringCatter("`**\\\n "),
                      new common.Thunk(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
                            context.childDecoratedSynthesizedLazy(silver.compiler.extension.doc.core.doclang.PprodattrBlock.i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines),
                            new common.StringCatter("\n{{< /hint >}}")
                          }, null);
                          
                        }
                      })
                    }, null);
                    
                  }
                })
              }, null);
              
            }
          })
        }, null);
        
      }
    };
    // Produces a one-element list holding the pair ("prodAttr", body); body is fetched lazily from
    // this same node, so the markup above is shared instead of rebuilt.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ppair(new common.StringCatter("prodAttr"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
            
          }
        }), common.ConsCell.nil);
        
      }
    };
    // This block adds no parameter blocks, so the list is empty.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
        
      }
    };
    // It contributes no configuration arguments either, so this is also an empty list.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
        
      }
    };
    
  }
  
  public static final class Factory extends common.NodeFactory<NDclCommentBlock> {
    /**
     * Expects exactly five children in constructor order and the location annotation at
     * annotations[0]; the originCtx argument is not passed on.
     */
    public final NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.compiler.extension.doc.core.doclang.PprodattrBlock(
          children[0],
          children[1],
          children[2],
          children[3],
          children[4],
          annotations[0]);
      
    }
    
    /**
     * Describes the constructor as a curried function type, a five-argument function with the
     * named annotation location applied in turn to the five child types, then Location, then the
     * result type DclCommentBlock.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
          new common.AppTypeRep(
              new common.AppTypeRep(
                  new common.AppTypeRep(
                      new common.AppTypeRep(
                          new common.AppTypeRep(
                              new common.AppTypeRep(
                                  new common.FunctionTypeRep(5, new String[] {"location" }),
                                  new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t")
                                  ),
                              new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")
                              ),
                          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")
                          ),
                      new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")
                      ),
                  new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")
                  ),
              new common.BaseTypeRep("silver:core:Location")
              ),
          new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock")
          );
      
    }
    
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:prodattrBlock";
      
    }
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodattrBlock> {
    /**
     * Rebuilds a node from reflected ASTs after three checks in order: the requested type must
     * unify with DclCommentBlock, there must be exactly 5 child ASTs, and the annotation names
     * must equal exactly the single name silver:core:location; each failure is raised as a
     * SilverError.
     */
    public PprodattrBlock reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs are parallel arrays, so their lengths must match.
      assert annotationNames.length == annotationASTs.length;
      // Location is the only annotation, so its AST is at index 0.
      final int locationIndex = 0;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:prodattrBlock AST.");
        
      }
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock expected 5 child(ren), but got " + childASTs.length + ".");
        
      }
      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location"
        };
      // Arrays.equals compares order and length, so a missing, extra or renamed annotation fails
      // here before any child is reified.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
        
      }
      Object c_prodattr = null;
      Object c_whitespaceBefore = null;
      Object c_id = null;
      Object c_whitespaceAfter = null;
      Object c_content = null;
      Object location = null;
      // Children are reified one at a time in index order, each against its declared type; a
      // failure is wrapped with the child name, the child count 5 and the child index so the trace
      // points at the bad child.
      try {
        c_prodattr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t"), childASTs[0]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_4", 5, 0, e);
        
      }
      try {
        c_whitespaceBefore = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_3", 5, 1, e);
        
      }
      try {
        c_id = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "id", 5, 2, e);
        
      }
      try {
        c_whitespaceAfter = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_1", 5, 3, e);
        
      }
      try {
        c_content = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[4]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "content", 5, 4, e);
        
      }
      try {
        // Runs only after every child has reified without error, and reads the location from
        // annotationASTs[0].
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "silver:core:location", e);
        
      }
      // Goes through the origin-less constructor, so the rebuilt node carries no origin.
      return new PprodattrBlock(c_prodattr, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
      
    }
    
    /**
     * Takes children by position with a running counter, then resets the counter to 0 to index the
     * separate annotation array; neither array length is checked, so a short array throws
     * ArrayIndexOutOfBoundsException.
     */
    public PprodattrBlock constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prodattr = children[counter];
      counter = counter + 1;
      final Object c_whitespaceBefore = children[counter];
      counter = counter + 1;
      final Object c_id = children[counter];
      counter = counter + 1;
      final Object c_whitespaceAfter = children[counter];
      counter = counter + 1;
      final Object c_content = children[counter];
      counter = counter + 1;
      counter = 0;
      final Object location = annos[counter];
      counter = counter + 1;
      return new PprodattrBlock(c_prodattr, c_whitespaceBefore, c_id, c_whitespaceAfter, c_content, location);
      
    }
    
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:prodattrBlock";
      
    }
    
    public common.RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
      
    }
    
    public String getTypeUnparse() {
      // A readable signature of the production, with the two whitespace children and the prodattr
      // token left unnamed.
      return "top::DclCommentBlock ::= Prodattr_t Whitespace_t id::Id_t Whitespace_t content::DclCommentLines ";
      
    }
    
    /**
     * This count (5) and the annotation count below (1) must agree with reify, constructDirect and
     * the index constants.
     */
    public int getChildCount() {
      return 5;
      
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
    
    /**
     * Exposes the same shared static array that the static block fills, not a copy.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
      
    }
  }
  
  /**
   * Every instance returns the one shared Prodleton singleton.
   */
  public common.RTTIManager.Prodleton<PprodattrBlock> getProdleton() {
    return prodleton;
    
  }
}
