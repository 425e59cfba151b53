/*
 * Models the return section of a declaration doc comment as a tree node with three children: the
 * return keyword token, the whitespace after it, and the comment lines. Each child is held as
 * given and forced on first access, and the forced value replaces the stored one. Attribute
 * definitions live in static tables shared by every instance and indexed by attribute numbers.
 * initProductionAttributeDefinitions fills them and must run before getSynthesized is used, or
 * lookups return null. Prodleton rebuilds the node from an AST or a plain child array, and Factory
 * builds it from child and annotation arrays.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

@SuppressWarnings("unused")
public final class PreturnBlock extends NDclCommentBlock {
  /**
   * Child slot numbers used by getChild, getChildLazy and reify: the keyword token is slot 0, the
   * whitespace slot 1, and the comment lines slot 2.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_content = 2;
  /**
   * Only slot 2 names a nonterminal type; the two token slots hold null.
   */
  public static final String[] childTypes = {null,null,"silver:compiler:extension:doc:core:doclang:DclCommentLines"};
  /**
   * This count, supplied by Init, sizes occurs_local, localAttributes, localInheritedAttributes
   * and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_returnBlock;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * Only slot 2 gets an inherited-attribute array, sized for DclCommentLines; slots 0 and 1 stay
   * null, matching their null entries in childTypes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[2] = new Lazy[NDclCommentLines.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child slot holds -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the forced value by its getter.
   */
  private Object childReturnKeyword;
  private Object childWhitespace;
  private Object childContent;
  public static final RTTIManager.Prodleton<PreturnBlock> prodleton = new Prodleton();
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  // Constructor
  public  PreturnBlock(final NOriginInfo origin, final Object returnKeyword, final Object whitespace, final Object content, final Object location) {
    super(location);
    this.childReturnKeyword = returnKeyword;
    this.childWhitespace = whitespace;
    this.childContent = content;
  }
  // Constructor without origin info
  public  PreturnBlock(final Object returnKeyword, final Object whitespace, final Object content, final Object location) {
    // Passes null for the origin and delegates to the full constructor.
    this(null, returnKeyword, whitespace, content, location);
  }
  public final TReturn_t getChild__G_2() {
    // Util.demand forces the stored value; writing it back means later calls skip evaluation, and
    // the cast fails if the value is not a Return_t.
    final TReturn_t result = (TReturn_t) Util.demand(this.childReturnKeyword);
    this.childReturnKeyword = result;
    return result;
  }
  public final TWhitespace_t getChild__G_1() {
    final TWhitespace_t result = (TWhitespace_t) Util.demand(this.childWhitespace);
    this.childWhitespace = result;
    return result;
  }
  public final NDclCommentLines getChild_content() {
    final NDclCommentLines result = (NDclCommentLines) Util.demand(this.childContent);
    this.childContent = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Maps slot numbers to the forcing getters; any index other than 0, 1 or 2 returns null
    // instead of throwing.
    switch (index) {
    case 0: return this.getChild__G_2();
    case 1: return this.getChild__G_1();
    case 2: return this.getChild_content();
    
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field, which is an unforced thunk until the matching getter has run and the
    // forced value afterwards.
    switch (index) {
    case 0: return this.childReturnKeyword;
    case 1: return this.childWhitespace;
    case 2: return this.childContent;
    
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return PreturnBlock.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PreturnBlock.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PreturnBlock.childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:returnBlock erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PreturnBlock.forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PreturnBlock.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PreturnBlock.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:returnBlock";
  }
  public final TypeRep getType() {
    // Forcing each child in turn, checks that its runtime type unifies with the declared type; a
    // failure is wrapped in a TraceException naming the child, and children after the failing one
    // are not checked.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t"), Reflection.getType(this.getChild__G_2())))
          throw new SilverInternalError("Unification failed.");
    }
    catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:returnBlock'", s);
    }
  
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_1())))
          throw new SilverInternalError("Unification failed.");
    }
    catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:returnBlock'", s);
    }
  
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(this.getChild_content())))
          throw new SilverInternalError("Unification failed.");
    }
    catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:returnBlock'", s);
    }
  
  
    // Reached only when all three checks pass; the node's type is always the plain DclCommentBlock
    // type.
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  static void initProductionAttributeDefinitions() {
    // The body is built as opening text plus a thunk that appends the content's body and the
    // closing line; for content body "the sum" the result is "{{< hint info >}}\n**Return**\\\n
    // the sum\n{{< /hint >}}", where the backslash before the newline is a Markdown hard line
    // break.
    PreturnBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
          new OriginContext(context.undecorate(), null),
          new Object[] {
            new StringCatter("{{< hint info >}}\n**Return**\\\n "),
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Deferred in a thunk, so the content child's body is computed only when the
                // concatenation needs it.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(
                  new OriginContext(context.undecorate(), null),
                  new Object[] {
                    context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines),
                    new StringCatter("\n{{< /hint >}}")
                  },
                  null
                );
              }
            })
          },
          null
        );
      }
    };
    // Gives a one-element list holding the pair ("return", this node's own body); the body is read
    // lazily, so it is not computed until the pair's second part is demanded.
    PreturnBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(
          new OriginContext(context.undecorate(), null),
          new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Ppair(
                new StringCatter("return"),
                context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock)
              );
            }
          }),
          ConsCell.nil
        );
      }
    };
    // A return section contributes no parameter entries.
    PreturnBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // Nor does it contribute configuration arguments.
    PreturnBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
  }
  /**
   * Runtime descriptor used for reflection: rebuilding the node from an AST and reporting its
   * name, signature and arity.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PreturnBlock> {
    public  Prodleton() {
      
    }
    @Override
    public PreturnBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // Unification may bind type variables inside resultType; it fails if the caller asked for a
      // type other than DclCommentBlock.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:returnBlock AST.");
      }
      // Check that children AST length agrees with count
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:returnBlock expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so an AST with no annotations or with any
      // extra one is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:returnBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object returnKeyword = null;
      Object whitespace = null;
      Object content = null;
      Object location = null;
      try {
        // Each child is reified against its declared type; a failure is wrapped with the child
        // name, the count 3 and the child's index.
        returnKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t"), childASTs[0]);
      }
      catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "_G_2", 3, 0, s);
      }
      try {
        whitespace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
      }
      catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "_G_1", 3, 1, s);
      }
      try {
        content = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[2]);
      }
      catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "content", 3, 2, s);
      }
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
      }
      catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "silver:core:location", s);
      }
      // Uses the constructor without origin information, so the rebuilt node carries a null
      // origin.
      return new PreturnBlock(returnKeyword, whitespace, content, location);
    }
    @Override
    public PreturnBlock constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object returnKeyword = children[counter];
      counter++;
      final Object whitespace = children[counter];
      counter++;
      final Object content = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PreturnBlock(returnKeyword, whitespace, content, location);
    }
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:returnBlock";
    }
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    public String getTypeUnparse() {
      // Unparsed form of the production signature; only the content child is named.
      return "top::DclCommentBlock ::= Return_t Whitespace_t content::DclCommentLines ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PreturnBlock.occurs_inh;
    }
    public String[] getChildTypes() {
      return PreturnBlock.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PreturnBlock.childInheritedAttributes;
    }
  
  }
  
  public RTTIManager.Prodleton<PreturnBlock> getProdleton() {
    return prodleton;
  }
  public final static class Factory extends NodeFactory<NDclCommentBlock> {
    public  Factory() {
      
    }
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps array positions straight to constructor arguments, with the single annotation as the
      // location.
      return new PreturnBlock(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Nests applications onto a three-argument function type with one named annotation: the
      // three child types, then Location for the location annotation, then the DclCommentBlock
      // result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:returnBlock";
    }
  }
  
}
