/*
 * Represents a list expression in the rewrite AST: a node with one child holding a sequence of
 * expressions, stored lazily and forced once on first access. Its meaning comes from forwarding,
 * which rebuilds the child's expressions as a cons/nil chain, and from a pp attribute. That
 * attribute is read from static tables shared by all instances and filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds nodes from generic AST values during
 * reification, and Factory builds them when the production is used as a function value.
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

public final class PlistASTExpr extends NASTExpr {
  public static final int i_vals = 0;
  public static final String[] childTypes = {"silver:rewrite:ASTExprs"};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_listASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the static block fills row 0 with an array sized to the inherited
   * attributes of the child's nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NASTExprs.num_inh_attrs];
  }
  /**
   * Either a pending thunk or the forced NASTExprs; getChild_vals overwrites it with the forced
   * value so later reads skip evaluation.
   */
  private Object child_vals;
  public PlistASTExpr(final NOriginInfo origin, final Object c_vals) {
    super();
    this.child_vals = c_vals;
  }
  public PlistASTExpr(final Object c_vals) {
    this(null, c_vals);
  }
  public final NASTExprs getChild_vals() {
    // Forces the value if needed; a child of any other type fails the cast.
    final NASTExprs result = (NASTExprs)Util.demand(child_vals);
    child_vals = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_vals();
      default: return null;
    }
  }
  /**
   * Unlike getChild this never forces, so callers may receive a thunk; other indices give null.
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
 * Folds right over the list from the child's astExprs attribute, with the consListASTExpr factory
 * as the step and a nilListASTExpr as the seed. For a list [a, b] this gives consListASTExpr(a,
 * consListASTExpr(b, nilListASTExpr())); for an empty list, only the nil node.
 */
public Node evalForward(final DecoratedNode context) {
 return (Node)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsListASTExpr.factory, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() { 
   return new PnilListASTExpr();
 }
}), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs)))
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
    return "silver:rewrite:listASTExpr";
  }
  /**
   * Forces the child and unifies its type with ASTExprs; a mismatch throws SilverInternalError,
   * and a SilverException from this block is rethrown as a TraceException naming child 'vals'. The
   * returned type does not depend on the child.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExprs"), Reflection.getType(getChild_vals()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'vals' of production 'silver:rewrite:listASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  /**
   * Must run before any node's pp is demanded, because getSynthesized reads this shared table and
   * an unset slot is null.
   */
  static void initProductionAttributeDefinitions() {
  //silver_langutil_pp
synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// Builds cat(cat(text("["), pp(ppImplode(text(", "), child pps))), text("]")), joining the child's
// pps documents with commas inside brackets, so child documents x and y render as [x, y]. Every
// part is wrapped in a thunk and built only on demand.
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
}), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pps__ON__silver_rewrite_ASTExprs));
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
 * Reification checks, in order, that the requested type unifies with ASTExpr, that exactly one
 * child AST is given and that there are no annotations. It raises SilverError on the first
 * failure, then reifies the child as ASTExprs.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PlistASTExpr> {
  public PlistASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert (annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:listASTExpr AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production silver:rewrite:listASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[]{};
    // Compared with an empty array, so any annotation name is rejected.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames))    {
      throw new SilverError("Production silver:rewrite:listASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_vals = null;
    try {
      c_vals = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExprs"), childASTs[0]);
    }
    catch(final SilverException e) {
      // Child failures are rewrapped with the production and child names to locate the error.
      throw new ChildReifyTraceException("silver:rewrite:listASTExpr", "vals", 1, 0, e);
    }
    return new PlistASTExpr(c_vals);
  }
  /**
   * Uses children[0] as given, without forcing it; annos is not read.
   */
  public PlistASTExpr constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_vals = children[counter];
    ++counter;
    counter = 0;
    return new PlistASTExpr(c_vals);
  }
  public String getName() {
    return "silver:rewrite:listASTExpr";
  }
  public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
    return NASTExpr.nonterminalton;
  }
  public String getTypeUnparse() {
    return "top::ASTExpr ::= vals::ASTExprs ";
  }
  public int getChildCount() {
    return 1;
  }
  public int getAnnoCount() {
    return 0;
  }
  public String[] getOccursInh() {
    return PlistASTExpr.occurs_inh;
  }
  public String[] getChildTypes() {
   return PlistASTExpr.childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return PlistASTExpr.childInheritedAttributes;
  }
};
public static final RTTIManager.Prodleton<PlistASTExpr> prodleton = new Prodleton();
public RTTIManager.Prodleton<PlistASTExpr> getProdleton() {
 return PlistASTExpr.prodleton;
}
/**
 * Applies the production as a function: only children[0] is read, and the origin context and
 * annotations are not used.
 */
public static final class Factory extends NodeFactory<NASTExpr> {
  public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PlistASTExpr(children[0]);
  }
  /**
   * One ASTExprs argument with no named parameters, returning ASTExpr.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}
), new BaseTypeRep("silver:rewrite:ASTExprs")), new BaseTypeRep("silver:rewrite:ASTExpr"));
  }
  public final String toString() {
    return "silver:rewrite:listASTExpr";
  }
}
public static final NodeFactory<NASTExpr> factory = new Factory();
}
