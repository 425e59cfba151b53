/*
 * Represents a list pattern in the rewrite AST: one child holding a sequence of patterns, kept
 * lazily and forced once when first read. Forwarding rebuilds that sequence as a chain of
 * consListASTPattern nodes ending in nilListASTPattern. The pp attribute comes from static tables
 * shared by every instance and populated by initProductionAttributeDefinitions. The nested
 * Prodleton reconstructs nodes from generic AST values, and Factory creates them when the
 * production is applied as a function.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfoldr;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.PppImplode;
import silver.langutil.pp.Ptext;

public final class PlistASTPattern extends NASTPattern {
  public static final int i_vals = 0;
  public static final String[] childTypes = {"silver:rewrite:ASTPatterns"};
  /**
   * Taken from Init; it sizes the four local-attribute arrays below, so they share one index
   * space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Indexed by child number; row 0 is allocated in the static block with one slot per inherited
   * attribute of the child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NASTPatterns.num_inh_attrs];
  }
  /**
   * Starts as whatever the constructor received, possibly a thunk, and is replaced by the forced
   * NASTPatterns on the first getChild_vals call.
   */
  private Object child_vals;
  public PlistASTPattern(final NOriginInfo origin, final Object c_vals) {
    super();
    this.child_vals = c_vals;
  }
  public PlistASTPattern(final Object c_vals) {
    this(null, c_vals);
  }
  public final NASTPatterns getChild_vals() {
    // Util.demand evaluates a pending thunk; a value of another type fails the cast to
    // NASTPatterns.
    final NASTPatterns result = (NASTPatterns)Util.demand(child_vals);
    child_vals = result;
    return result;
  }
  /**
   * Forces the child for index 0; any other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_vals();
      default: return null;
    }
  }
  /**
   * Returns the stored value unforced, which may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_vals;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
public boolean hasForward() {
 return true;
}
/**
 * Right fold over the list read from the child's astPatterns attribute, applying the
 * consListASTPattern factory to each element and the accumulated tail, starting from a
 * nilListASTPattern. Patterns [p, q] become consListASTPattern(p, consListASTPattern(q,
 * nilListASTPattern())); no patterns leave only the nil node.
 */
public Node evalForward(final DecoratedNode context) {
 return (Node)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsListASTPattern.factory, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new PnilListASTPattern();
 }
}), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns)))
;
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
    return "silver:rewrite:listASTPattern";
  }
  /**
   * Evaluates the child and unifies its type with ASTPatterns; a mismatch throws
   * SilverInternalError, and a SilverException raised here is wrapped in a TraceException that
   * names child 'vals'. Otherwise the result is always ASTPattern.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(getChild_vals()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTPattern'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }
  /**
   * Populates the shared pp slot; it has to run before pp is requested on any node, since the slot
   * is null until then.
   */
  static void initProductionAttributeDefinitions() {
  //silver_langutil_pp
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// The document is cat(cat(text("["), pp(ppImplode(text(", "), child pps))), text("]")): the
// child's pps documents separated by a comma and space and enclosed in brackets, so documents x
// and y print as [x, y]. Each piece is a thunk, evaluated only when needed.
return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new Ptext(new StringCatter("["));
 }
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return PppImplode.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new Ptext(new StringCatter(", "));
 }
}), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
 }
})}
, null);
 }
}));
 }
}), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new Ptext(new StringCatter("]"));
 }
}));
 }
};
  }
/**
 * Reconstructs the production from an AST: the requested type must unify with ASTPattern, exactly
 * one child AST must be present and no annotations may appear. The first failing check raises
 * SilverError, and the child is then reified as ASTPatterns.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PlistASTPattern> {
  public PlistASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Only evaluated with assertions enabled; the check below compares names alone.
    assert (annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:listASTPattern AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:listASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[]{};
    // Equality with an empty array means any annotation name fails.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))    {
      throw new SilverError("Production silver:rewrite:listASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_vals = null;
    try {
      c_vals = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[0]);
    }
    catch(final SilverException e) {
      // Rewraps a child failure with the production and child names so the trace shows which child
      // failed.
      throw new ChildReifyTraceException("silver:rewrite:listASTPattern", "vals", 1, 0, e);
    }
    return new PlistASTPattern(c_vals);
  }
  /**
   * Takes children[0] as is, without forcing it; annos is not read.
   */
  public PlistASTPattern constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_vals = children[counter];
    ++counter;
    counter = 0;
    return new PlistASTPattern(c_vals);
  }
  public String getName() {
    return "silver:rewrite:listASTPattern";
  }
  public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
    return NASTPattern.nonterminalton;
  }
  public String getTypeUnparse() {
    return "top::ASTPattern ::= vals::ASTPatterns ";
  }
  public int getChildCount() {
    return 1;
  }
  public int getAnnoCount() {
    return 0;
  }
  public String[] getOccursInh() {
    return PlistASTPattern.occurs_inh;
  }
  public String[] getChildTypes() {
   return PlistASTPattern.childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return PlistASTPattern.childInheritedAttributes;
  }
};
/**
 * Single instance shared by all nodes through getProdleton.
 */
public static final RTTIManager.Prodleton<PlistASTPattern> prodleton = new Prodleton();
public RTTIManager.Prodleton<PlistASTPattern> getProdleton() {
 return PlistASTPattern.prodleton;
}
public static final class Factory extends NodeFactory<NASTPattern> {
  /**
   * Only children[0] is used; the origin context and annotations are not read.
   */
  public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PlistASTPattern(children[0]);
  }
  /**
   * A one-argument function type from ASTPatterns to ASTPattern, with no named parameters.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPattern"));
  }
  public final String toString() {
    return "silver:rewrite:listASTPattern";
  }
}
public static final NodeFactory<NASTPattern> factory = new Factory();
}
