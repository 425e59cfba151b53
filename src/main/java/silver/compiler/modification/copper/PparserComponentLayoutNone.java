/*
 * Defines the syntax-tree node for a parser component written as the fixed text `layout {};`, with
 * four token children (layout keyword, left curly, right curly, semicolon) and one location
 * annotation. Each child is held as an unforced value and is forced on first access through its
 * getter. Attribute behaviour lives in static tables shared by every instance.
 * initProductionAttributeDefinitions fills them with the fixed unparse text and a Just of an empty
 * list for the customLayout collection. Instances are built by the constructors, by Factory from
 * argument arrays, or by the nested Prodleton from an AST (reify) or from plain arrays
 * (constructDirect); the node never forwards.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.CAcustomLayout;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PparserComponentLayoutNone extends NParserComponent {

/**
 * Position constants run in reverse of their names: _G_3 is position 0 (layout keyword) and _G_0
 * is position 3 (semicolon). getChild, getChildLazy, reify and constructDirect all use this same
 * order.
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i__G_1 = 2;
public static final int i__G_0 = 3;
/**
 * One entry per child, all null, returned as-is by Prodleton.getChildTypes.
 */
public static final String childTypes[] = {
null, null, null, null
};
/**
 * The local-attribute count from Init sizes occurs_local, localAttributes,
 * localInheritedAttributes and localInhContextTypeVars, so all four share one index range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserComponentLayoutNone;
public static final String[] occurs_local = new String [num_local_attrs];
/**
 * These tables are static, so every instance of this production shares them, indexed by attribute
 * numbers from Init. The getters read them directly, and a slot that was never filled comes back
 * as null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
/**
 * One outer slot per child (four); the inner arrays are not allocated here, so
 * getChildInheritedAttributes returns null for a child until something fills its slot.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy [4][];
public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy [PparserComponentLayoutNone.num_local_attrs][];
/**
 * -1 is set for each of the four children; the local array keeps Java's default of 0.
 */
public static final int childInhContextTypeVars[] = {-1,-1,-1,-1};
public static final int localInhContextTypeVars[] = new int [PparserComponentLayoutNone.num_local_attrs];

/**
 * Holds either the value passed to the constructor or, after the first getter call, the result of
 * Util.demand on it. Storing that result back means later calls demand the stored value rather
 * than the original argument.
 */
private Object child_layout;
public final TLayout_kwd getChild__G_3() {
  TLayout_kwd undecorated_child_layout = (TLayout_kwd) Util.demand(child_layout);
  child_layout = undecorated_child_layout;
  return undecorated_child_layout;
}
/**
 * Same demand-and-store-back pattern as the layout child.
 */
private Object child_lcurly;
public final TLCurly_t getChild__G_2() {
  TLCurly_t undecorated_child_lcurly = (TLCurly_t) Util.demand(child_lcurly);
  child_lcurly = undecorated_child_lcurly;
  return undecorated_child_lcurly;
}
private Object child_rcurly;
public final TRCurly_t getChild__G_1() {
  TRCurly_t undecorated_child_rcurly = (TRCurly_t) Util.demand(child_rcurly);
  child_rcurly = undecorated_child_rcurly;
  return undecorated_child_rcurly;
}
private Object child_semi;
public final TSemi_t getChild__G_0() {
  TSemi_t undecorated_child_semi = (TSemi_t) Util.demand(child_semi);
  child_semi = undecorated_child_semi;
  return undecorated_child_semi;
}

/**
 * The origin argument is accepted but not stored; only the location annotation reaches the
 * superclass.
 */
public PparserComponentLayoutNone(final NOriginInfo origin, Object _child_layout, Object _child_lcurly, Object _child_rcurly, Object _child_semi, final Object _anno_silver_core_location) {
  super(_anno_silver_core_location);
  child_layout = _child_layout;
  child_lcurly = _child_lcurly;
  child_rcurly = _child_rcurly;
  child_semi = _child_semi;
}
/**
 * Convenience form that passes a null origin to the full constructor.
 */
public PparserComponentLayoutNone(Object _child_layout, Object _child_lcurly, Object _child_rcurly, Object _child_semi, final Object _anno_silver_core_location) {
  this(null, _child_layout, _child_lcurly, _child_rcurly, _child_semi, _anno_silver_core_location);
}

/**
 * Returns forced children in the order of the position constants; an index outside 0 to 3 yields
 * null instead of throwing.
 */
@Override public Object getChild(final int index) {
  switch(index) {
    case 0:  return getChild__G_3();
    case 1:  return getChild__G_2();
    case 2:  return getChild__G_1();
    case 3:  return getChild__G_0();
    default: return null;
  }
}

/**
 * Returns the stored field without forcing it, so callers may get an unevaluated value;
 * out-of-range indexes give null.
 */
@Override public Object getChildLazy(final int index) {
  switch(index) {
    case 0:  return child_layout;
    case 1:  return child_lcurly;
    case 2:  return child_rcurly;
    case 3:  return child_semi;
    default: return null;
  }
}

public final int getNumberOfChildren() { return 4; }

@Override public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

@Override public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

@Override public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

/**
 * hasForward reports false, so evalForward is not expected to be called; if it is, it throws an
 * internal error naming the production.
 */
@Override public boolean hasForward() { return false; }
@Override public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:modification:copper:parserComponentLayoutNone erroneously" +
    " claimed to forward"
  );
}
@Override public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

@Override public Lazy getLocal(final int key) {
  return localAttributes[key];
}

public final int getNumberOfLocalAttrs() { return num_local_attrs; }

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

public String getName() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }

/**
 * Forces all four children and unifies each one's runtime type with its expected token type, in
 * position order. The first mismatch is wrapped in a TraceException naming that child. If all
 * pass, the result is the plain ParserComponent type, since nothing here depends on the children.
 */
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), Reflection.getType(getChild__G_3())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
  }
  
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
  }
  
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_1())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
  }
  
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:parserComponentLayoutNone'", e);
  }
  
  return new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
}

/**
 * Fills the shared static tables and must run before any instance's attributes are evaluated. The
 * unparse entry ignores the node and always builds the same text; originCtx is read but unused in
 * both thunks.
 */
static void initProductionAttributeDefinitions() {
  
  // top.langutil:unparse = "layout {};" ;
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] =
    new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("layout {};");
      }
    };
  
  // top.silver:compiler:definition:concrete_syntax:ast:customLayout <- Just([]);
  if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] == null) {
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = new CAcustomLayout(Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The contributed piece is Just of the empty list, the same for every node of this
        // production.
        return new Pjust(ConsCell.nil);
      }
    });
  
}

/**
 * Single shared instance returned by getProdleton for runtime type lookups and reification.
 */
public static final RTTIManager.Prodleton<PparserComponentLayoutNone> prodleton = new PparserComponentLayoutNone.Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PparserComponentLayoutNone> {
  public String getName() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }
  public RTTIManager.Nonterminalton<NParserComponent> getNonterminalton() { return NParserComponent.nonterminalton; }
  /**
   * Text of the production signature, shown as the type unparse; it lists the four tokens in child
   * order.
   */
  public String getTypeUnparse() { return "top::ParserComponent ::= 'layout' '{' '}' ';' "; }
  public int getChildCount() { return 4; }
  /**
   * Exactly one annotation, location, which matches expectedAnnotationNames in reify.
   */
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return PparserComponentLayoutNone.occurs_inh; }
  public String[] getChildTypes() { return PparserComponentLayoutNone.childTypes; }
  public Lazy[][] getChildInheritedAttributes() { return PparserComponentLayoutNone.childInheritedAttributes; }

  @Override
  public PparserComponentLayoutNone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;
    // Location is the only annotation, so it sits at index 0 of annotationASTs.
    int locationIndex = 0;
    
    {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:ParserComponent");
      // For example, a resultType of ParserComponent unifies and work continues, while any other
      // nonterminal type throws before any child is reified.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserComponentLayoutNone AST.");
    }
    
    if (childASTs.length != 4)
      throw new SilverError("Production silver:compiler:modification:copper:parserComponentLayoutNone expected 4 child(ren), but got " + childASTs.length + ".");
    
    final String[] expectedAnnotationNames = {
      "silver:core:location"
    };
    // Arrays.equals checks both length and order, so a missing, extra or renamed annotation is
    // rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:modification:copper:parserComponentLayoutNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    
    Object _child_layout = null;
    try { _child_layout = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]); } catch (common.exceptions.SilverException e) {  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_3", 4, 0, e); }
    Object _child_lcurly = null;
    try { _child_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]); } catch (common.exceptions.SilverException e) {  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_2", 4, 1, e); }
    Object _child_rcurly = null;
    try { _child_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]); } catch (common.exceptions.SilverException e) {  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_1", 4, 2, e); }
    Object _child_semi = null;
    try { _child_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]); } catch (common.exceptions.SilverException e) {  throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "_G_0", 4, 3, e); }
    Object _anno_silver_core_location = null;
    try { _anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserComponentLayoutNone", "silver:core:location", e);} 
    return new PparserComponentLayoutNone(_child_layout, _child_lcurly, _child_rcurly, _child_semi, _anno_silver_core_location);
  }
  
  @Override
  public PparserComponentLayoutNone constructDirect(final Object[] children, final Object[] annos) {
    int counter;
    
    counter = 0;
    Object _child_layout = children[counter];
    counter++;
    
    Object _child_lcurly = children[counter];
    counter++;
    
    Object _child_rcurly = children[counter];
    counter++;
    
    Object _child_semi = children[counter];
    counter++;
    
    // The counter is reset because annotations are read from a separate array starting at 0.
    counter = 0;
    Object _anno_silver_core_location = annos[counter];
    counter++;
    
    return new PparserComponentLayoutNone(_child_layout, _child_lcurly, _child_rcurly, _child_semi, _anno_silver_core_location);
  }
  
}
public RTTIManager.Prodleton<PparserComponentLayoutNone> getProdleton() { return prodleton; }

public static final NodeFactory<NParserComponent> factory = new PparserComponentLayoutNone.Factory();

public static final class Factory extends NodeFactory<NParserComponent> {
  @Override
  public final NParserComponent invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Same argument layout as constructDirect; the origin context passed in is not used.
    return new PparserComponentLayoutNone(children[0], children[1], children[2], children[3], annotations[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried type: a function of four positional parameters plus a named "location" parameter is
    // applied in turn to the four child token types and the Location type, ending in
    // ParserComponent as the result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }),new BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")),new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),new BaseTypeRep("silver:compiler:definition:core:Semi_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:modification:copper:ParserComponent"));
  }
  @Override
  public final String toString() { return "silver:compiler:modification:copper:parserComponentLayoutNone"; }
}

}
