/*
 * Models the documentation-comment block written as `@config name = value` as a tree node with
 * seven children and one location annotation. The seven children are a config token, three
 * whitespace tokens, an identifier token, an equals token and a ConfigValue subtree. Children are
 * kept in the form they were given (possibly unevaluated) and are forced on first access by the
 * typed getters, which cache the forced value back into the field. Attribute equations live in
 * static tables shared by every instance, filled once by initProductionAttributeDefinitions. The
 * nested Prodleton rebuilds a node from an AST with type, arity and annotation checks, while
 * Factory builds one straight from argument arrays.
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
import silver.core.PhackUnparse;
import silver.core.Ppair;

public final class PconfigBlock extends NDclCommentBlock {
  
  /**
   * Each constant is a child's position, and the same position is used by getChild, getChildLazy,
   * childTypes and childInheritedAttributes; the order matches the constructor's child parameters,
   * so reordering any one of these breaks the others.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_param = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i__G_1 = 5;
  public static final int i_value = 6;
  
  /**
   * Only position 6, the value child, has a nonterminal type name; the six token children are null
   * here.
   */
  public static final String[] childTypes = {
    null,
    null,
    null,
    null,
    null,
    null,
    "silver:compiler:extension:doc:core:doclang:ConfigValue"
  };
  /**
   * The local attribute count comes from Init, and occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_configBlock;
  
  public static final String [] occurs_local = new String[num_local_attrs];
  
  // Attribute definitions
  public static final Lazy[] forwardInheritedAttributes    = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes         = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * One row per child, but only row 6 is allocated in the static block below, so
   * getChildInheritedAttributes returns null for token positions 0 to 5.
   */
  public static final Lazy[][] childInheritedAttributes    = new Lazy[7][];
  public static final Lazy[] localAttributes               = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes    = new Lazy[num_local_attrs][];
  
  static {
    // Sized by the value child's own inherited-attribute count, because only that child is
    // decorated and receives inherited attributes.
    childInheritedAttributes[6] = new Lazy[NConfigValue.num_inh_attrs];
  }
  
  /**
   * -1 for each of the seven children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either an unevaluated value or the forced result; the matching getter
   * overwrites it with the forced result on first call.
   */
  private Object child_config;
  private Object child_ws_before_param;
  private Object child_param;
  private Object child_ws_after_param;
  private Object child_equals;
  private Object child_ws_after_equals;
  private Object child_value;
  
  /**
   * Children are stored exactly as passed, without forcing; only the location annotation goes to
   * the superclass constructor.
   */
  public PconfigBlock(final NOriginInfo origin, Object c_config, Object c_ws_before_param, Object c_param, Object c_ws_after_param, Object c_equals, Object c_ws_after_equals, Object c_value, Object a_silver_core_location) {
    super(a_silver_core_location);
    
    this.child_config = c_config;
    this.child_ws_before_param = c_ws_before_param;
    this.child_param = c_param;
    this.child_ws_after_param = c_ws_after_param;
    this.child_equals = c_equals;
    this.child_ws_after_equals = c_ws_after_equals;
    this.child_value = c_value;
  }
  /**
   * Delegates with a null origin.
   */
  public PconfigBlock(Object c_config, Object c_ws_before_param, Object c_param, Object c_ws_after_param, Object c_equals, Object c_ws_after_equals, Object c_value, Object a_silver_core_location) {
    this(null, c_config, c_ws_before_param, c_param, c_ws_after_param, c_equals, c_ws_after_equals, c_value, a_silver_core_location);
  }
  
  /**
   * Util.demand forces the stored child and the result is written back, so later calls return the
   * cached object without re-evaluating; the cast throws ClassCastException if the forced value is
   * not a TConfig_t.
   */
  public final TConfig_t getChild__G_6() {
    TConfig_t result = (TConfig_t)Util.demand(this.child_config);
    this.child_config = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern for the whitespace before the parameter name.
   */
  public final TWhitespace_t getChild__G_5() {
    TWhitespace_t result = (TWhitespace_t)Util.demand(this.child_ws_before_param);
    this.child_ws_before_param = result;
    return result;
  }
  
  /**
   * Forces and caches the identifier token whose lexeme becomes the configuration key in the body
   * and configArgs equations.
   */
  public final TId_t getChild_param() {
    TId_t result = (TId_t)Util.demand(this.child_param);
    this.child_param = result;
    return result;
  }
  
  public final TWhitespace_t getChild__G_3() {
    TWhitespace_t result = (TWhitespace_t)Util.demand(this.child_ws_after_param);
    this.child_ws_after_param = result;
    return result;
  }
  
  public final TEquals_t getChild__G_2() {
    TEquals_t result = (TEquals_t)Util.demand(this.child_equals);
    this.child_equals = result;
    return result;
  }
  
  public final TWhitespace_t getChild__G_1() {
    TWhitespace_t result = (TWhitespace_t)Util.demand(this.child_ws_after_equals);
    this.child_ws_after_equals = result;
    return result;
  }
  
  /**
   * Forces and caches the value subtree; this is the only child with a nonterminal type.
   */
  public final NConfigValue getChild_value() {
    NConfigValue result = (NConfigValue)Util.demand(this.child_value);
    this.child_value = result;
    return result;
  }
  
  /**
   * Forces the child at the given position through the typed getters; any index outside 0 to 6
   * yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild__G_5();
      case 2: return this.getChild_param();
      case 3: return this.getChild__G_3();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild__G_1();
      case 6: return this.getChild_value();
      default: return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, so the result may still be unevaluated;
   * out-of-range indexes yield null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_config;
      case 1: return this.child_ws_before_param;
      case 2: return this.child_param;
      case 3: return this.child_ws_after_param;
      case 4: return this.child_equals;
      case 5: return this.child_ws_after_equals;
      case 6: return this.child_value;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 7;
  }
  
  /**
   * Looks up the static table shared by all instances, indexed by an attribute id from Init; the
   * slot is null until initProductionAttributeDefinitions has set it.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * No forwarding, so evalForward below is never expected to be reached and throws if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode $context) {
    throw new SilverInternalError("Production " + "silver:compiler:extension:doc:core:doclang:configBlock" + " erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:configBlock";
  }
  
  /**
   * Forces every child and checks each against its declared base type, in child order; a
   * unification failure or any SilverException is rewrapped in a TraceException naming the
   * offending child, and on success the node's type is always DclCommentBlock.
   */
  public final TypeRep getType() {
    // Found type of "_G_6", so "Config_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), Reflection.getType(this.getChild__G_6()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "_G_5", so "Whitespace_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_5()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "param", so "Id_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), Reflection.getType(this.getChild_param()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'param' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "_G_3", so "Whitespace_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_3()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "_G_2", so "Equals_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t"), Reflection.getType(this.getChild__G_2()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "_G_1", so "Whitespace_t" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_1()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    // Found type of "value", so "ConfigValue" must unify with given type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"), Reflection.getType(this.getChild_value()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException se) {
      throw new TraceException("While constructing type of child 'value' of production 'silver:compiler:extension:doc:core:doclang:configBlock'", se);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  
  /**
   * Fills the shared synthesized-attribute table; it must run before attributes are demanded on
   * any instance, since getSynthesized returns whatever the slot holds, null included.
   */
  static void initProductionAttributeDefinitions() {
    
    // Builds the body string as right-nested Semigroup appends whose tails are thunks, so each
    // later piece is only evaluated when the append demands it. The parameter token is read
    // undecorated via childAsIs(2) and the value is unparsed from its lazily decorated form at
    // position 6. For a parameter lexeme `width` the result is `@config width = ` followed by the
    // hackUnparse text of the value.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("@config "),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{((TId_t)context.childAsIs(2)).lexeme,new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" = "),new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PhackUnparse.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(6)); }})}, null); }})}, null); }})}, null);
      }
    };
    
    // A config block contributes no other-blocks entries, so this is the empty list.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    
    // A config block contributes no parameter blocks either.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    
    // A one-element list whose head thunk pairs the parameter lexeme with the undecorated value
    // and whose tail is nil. For `@config width = ...` this gives a list holding the pair of
    // `width` and the value node.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ppair(((TId_t)context.childAsIs(2)).lexeme,Thunk.transformUndecorate(context.childDecoratedLazy(6))); }}), ConsCell.nil);
      }
    };
    
  }
  
  /**
   * Single shared runtime-type descriptor for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PconfigBlock> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PconfigBlock> {
    
    /**
     * Validates before building anything, in this order: result type, child count, annotation
     * names. It then reifies the children in position order and finally the location annotation.
     * The assert on matching lengths only runs when Java assertions are enabled.
     */
    public PconfigBlock reify(final NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Total child count, passed to each ChildReifyTraceException along with the failing child's
      // index.
      final int num_c_silver_compiler_extension_doc_core_body = 7;
      assert annotationNames.length == annotationASTs.length;
      Object c_config, c_ws_before_param, c_param, c_ws_after_param, c_equals, c_ws_after_equals, c_value;
      Object a_silver_core_location;
      
      int ia_silver_core_location = 0;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // The caller's requested type must unify with DclCommentBlock; asking this production for
      // any other type fails here before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:doc:core:doclang:configBlock" + " AST.");
      
      // Exactly seven child ASTs are required; six or eight both raise a SilverError.
      if (childASTs.length != 7) {
        throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:configBlock" + " expected 7 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the exact array, so the annotation list must be precisely the
      // single name silver:core:location; none, an extra one or a different name all fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:configBlock" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Each child is reified against its declared type; a failure is rethrown with the child's
      // name and index so the error points at the specific position.
      try {
        c_config = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t"), childASTs[0]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_6", num_c_silver_compiler_extension_doc_core_body, 0, se);
      }
      
      try {
        c_ws_before_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_5", num_c_silver_compiler_extension_doc_core_body, 1, se);
      }
      
      try {
        c_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "param", num_c_silver_compiler_extension_doc_core_body, 2, se);
      }
      
      try {
        c_ws_after_param = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_3", num_c_silver_compiler_extension_doc_core_body, 3, se);
      }
      
      try {
        c_equals = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t"), childASTs[4]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_2", num_c_silver_compiler_extension_doc_core_body, 4, se);
      }
      
      try {
        c_ws_after_equals = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[5]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "_G_1", num_c_silver_compiler_extension_doc_core_body, 5, se);
      }
      
      try {
        c_value = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue"), childASTs[6]);
      } catch (SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "value", num_c_silver_compiler_extension_doc_core_body, 6, se);
      }
      
      // The single annotation is reified as a Location after all children succeed.
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:configBlock", "silver:core:location", se);
      }
      
      return new PconfigBlock(c_config, c_ws_before_param, c_param, c_ws_after_param, c_equals, c_ws_after_equals, c_value, a_silver_core_location);
    }
    
    /**
     * Reads children strictly by position 0 to 6 and the annotation from position 0 of annos,
     * resetting the counter in between. There is no length check: a shorter array throws
     * ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public PconfigBlock constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      Object c_config = (Object)children[counter];
      counter++;
      Object c_ws_before_param = (Object)children[counter];
      counter++;
      Object c_param = (Object)children[counter];
      counter++;
      Object c_ws_after_param = (Object)children[counter];
      counter++;
      Object c_equals = (Object)children[counter];
      counter++;
      Object c_ws_after_equals = (Object)children[counter];
      counter++;
      Object c_value = (Object)children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = (Object)annos[counter];
      counter++;
      return new PconfigBlock(c_config, c_ws_before_param, c_param, c_ws_after_param, c_equals, c_ws_after_equals, c_value, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:configBlock";
    }
    
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    
    /**
     * Human-readable signature; the unnamed token children appear with their types only.
     */
    public String getTypeUnparse() {
      return "top::DclCommentBlock ::= Config_t Whitespace_t param::Id_t Whitespace_t Equals_t Whitespace_t value::ConfigValue ";
    }
    
    /**
     * Must agree with getNumberOfChildren and the seven-entry arrays above.
     */
    public int getChildCount() {
      return 7;
    }
    
    /**
     * One annotation, the location.
     */
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
   public RTTIManager.Prodleton<PconfigBlock> getProdleton() {
     return prodleton;
   }
   
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
  
    /**
     * Maps argument positions straight to constructor parameters without forcing anything, so
     * children stay lazy until a getter demands them.
     */
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconfigBlock(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
  
    public final AppTypeRep getType() {
      // Curried type built inside out: a seven-child function type with the named location
      // annotation is applied to the seven child types in order, then to Location, then to the
      // result type DclCommentBlock, giving nine applications in all.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Config_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Equals_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:ConfigValue")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
  
    /**
     * Prints as the production's full name, the same string getName returns.
     */
    public final String toString() { return "silver:compiler:extension:doc:core:doclang:configBlock"; }
  
  }
  
}
