/*
 * Represents an AST value for a nonterminal production: a production name String, a list of child
 * ASTs and a list of named annotation ASTs. Each child field may hold an unevaluated value; its
 * getChild_ accessor demands it and writes the forced value back, so later reads skip the
 * evaluation. duplicate forces the children and recursively duplicates the two list children,
 * whereas copy and duplicateForForwarding reuse the stored child objects unchanged and alter only
 * the origin. The Prodleton reifies each of the three subnodes against its declared type, and the
 * Factory builds a node from a three-element child array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PnonterminalAST extends NAST {
 /**
  * Slots follow i_prodName, i_children and i_annotations; the prodName slot holds null both here
  * and in childInheritedAttributes, while slots 1 and 2 name their nonterminals.
  */
 public static final String[] childTypes = 
 {	
	null
	,"silver:core:ASTs"	
	,"silver:core:NamedASTs"	
 };
 /**
  * Not final because the accessors replace a possibly unevaluated value with its demanded result.
  */
 private Object child_prodName;
 private Object child_children;
 private Object child_annotations;
 public static final int i_prodName = 0;
 public static final int i_children = 1;
 public static final int i_annotations = 2;
 public static final int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST; 
 public static final String[] occurs_local = new String[num_local_attrs];
 public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST.num_inh_attrs];
 public static final Lazy[] synthesizedAttributes = new Lazy[NAST.num_syn_attrs];
 /**
  * Rows for slots 1 and 2 are sized by the inherited-attribute counts of ASTs and NamedASTs; being
  * static, they are shared by every instance.
  */
 public static final Lazy[][] childInheritedAttributes = {
	
	null
	,new Lazy[NASTs.num_inh_attrs]
	,new Lazy[NNamedASTs.num_inh_attrs]
 };
 public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
 public static final int[] childInhContextTypeVars = {
	-1
	,-1
	,-1
 };
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];

 /**
  * Children are stored as given, without being forced.
  */
 public PnonterminalAST(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
	super(origin);
this.child_prodName = c_prodName;
this.child_children = c_children;
this.child_annotations = c_annotations;

 }
 public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
	 this(null, c_prodName, c_children, c_annotations);
 }
 public final StringCatter getChild_prodName() {
	// Writing the demanded value back means getChildLazy returns the forced value once this has
	// run; a child that is not a StringCatter fails the cast here.
	final StringCatter undecorated = (StringCatter) Util.demand(child_prodName);
	child_prodName = undecorated;
	return undecorated;
  }
  public final NASTs getChild_children() {
	final NASTs undecorated = (NASTs) Util.demand(child_children);
	child_children = undecorated;
	return undecorated;
  }
  public final NNamedASTs getChild_annotations() {
	final NNamedASTs undecorated = (NNamedASTs) Util.demand(child_annotations);
	child_annotations = undecorated;
	return undecorated;
  }

 @Override
 public Object getChild(final int index) {
	switch(index) {
	// These cases force the child through its accessor, while getChildLazy below returns the raw
	// field as stored.
	case 0: return getChild_prodName();
	case 1: return getChild_children();
	case 2: return getChild_annotations();
	default: return null;
	}
 }

 @Override
 public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return child_prodName;
	case 1: return child_children;
	case 2: return child_annotations;
	default: return null;
	}
 }
 @Override
 public final int getNumberOfChildren() {
	return 3;
 }
 @Override
 public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
 }
 @Override
 public Lazy[] getLocalInheritedAttributes(final int key){
	return localInheritedAttributes[key];
 }
 @Override
 public Lazy[] getChildInheritedAttributes(final int key){
	return childInheritedAttributes[key];
 }
 @Override
 public boolean hasForward() {
	return false;
 }
 @Override
 public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError ("Production silver:core:nonterminalAST erroneously claimed to forward");
 }
 @Override 
 public Lazy getForwardInheritedAttributes(final int index) {
	//should never be invoked
	return forwardInheritedAttributes[index];
 }
 @Override 
 public Lazy getLocal(final int key) {
   return localAttributes[key];
 }
 @Override
 public final int getNumberOfLocalAttrs() {
   return num_local_attrs;
 }
 @Override
 public final String getNameOfLocalAttr(final int i){
   return occurs_local[i];
 }
 @Override
 public String getName() {
	return "silver:core:nonterminalAST";
 }

/**
 * prodName is reused as forced, but children and annotations are each duplicated with a null redex
 * and the same rule, so those sub-lists get an origin pointing at the old sub-list without a
 * redex, whatever redex this node receives.
 */
@Override
public NAST duplicate (final Object redex, final Object rule) {
  if (redex != null)
    return new PnonterminalAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, redex, rule, true), this.getChild_prodName(),  this.getChild_children().duplicate(null, rule),  this.getChild_annotations().duplicate(null, rule));
  else
    return new PnonterminalAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, true), this.getChild_prodName(),  this.getChild_children().duplicate(null, rule),  this.getChild_annotations().duplicate(null, rule));
}

/**
 * The context's lhs becomes the redex for this node only; the sub-lists still get a null redex.
 */
@Override
public NAST duplicate(final OriginContext oc) {
	return duplicate(oc.lhs, oc.rulesAsSilverList());
}

@Override
public NAST copy(final Object redex, final Object rule) {
  Object actual_origin;
  Object actual_originRules;
  Object actual_newlyConstructed;
  if (origin instanceof PoriginOriginInfo) {
    final PoriginOriginInfo info = ((PoriginOriginInfo)origin);
    actual_origin = info.getChild_origin();
    actual_originRules = info.getChild_originNotes();
    actual_newlyConstructed = info.getChild_newlyConstructed();
  } else if (origin instanceof PoriginAndRedexOriginInfo) {
    final PoriginAndRedexOriginInfo info = ((PoriginAndRedexOriginInfo)origin);
    actual_origin = info.getChild_origin();
    actual_originRules = info.getChild_originNotes();
    actual_newlyConstructed = info.getChild_newlyConstructed();
  } else {
    return this; // no origin info to copy from
  }
  // The raw child fields are passed, so unevaluated children stay unevaluated and are shared
  // between this node and the copy.
  return new PnonterminalAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, actual_origin, actual_originRules, (redex instanceof DecoratedNode ? ((DecoratedNode)redex).undecorate() : (Node)redex), rule, actual_newlyConstructed), this.child_prodName, this.child_children, this.child_annotations);
}

@Override
public NAST duplicateForForwarding(final Object redex, final String dbgNoteString) {
  // As in copy, the raw child fields are shared, and the origin notes are a one-element list
  // holding the debug string.
  return new PnonterminalAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(dbgNoteString)), ConsCell.nil), true), this.child_prodName, this.child_children, this.child_annotations);
}

/**
 * Each child is forced and its runtime type must unify with its declared type, checked in the
 * order prodName, children, annotations; a SilverException is wrapped in a TraceException naming
 * that child, so the first mismatching child is the one reported. If all three pass, the result is
 * the AST base type.
 */
public final TypeRep getType() {
try {
if (!TypeRep.unify(new BaseTypeRep("String"),  Reflection.getType(getChild_prodName()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new TraceException("While constructing type of child '" + "prodName" + "'" + " of production '" + "silver:core:nonterminalAST" + "'" , e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:core:ASTs"),  Reflection.getType(getChild_children()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new TraceException("While constructing type of child '" + "children" + "'" + " of production '" + "silver:core:nonterminalAST" + "'" , e);
}
try {
if (!TypeRep.unify(new BaseTypeRep("silver:core:NamedASTs"),  Reflection.getType(getChild_annotations()))) throw new SilverInternalError("Unification failed.");
} catch (SilverException e) {
throw new TraceException("While constructing type of child '" + "annotations" + "'" + " of production '" + "silver:core:nonterminalAST" + "'" , e);
}

return new BaseTypeRep("silver:core:AST");}

static void initProductionAttributeDefinitions() {

}

public static final class Prodleton extends RTTIManager.Prodleton<PnonterminalAST> {

  @Override
  public PnonterminalAST reify(final NAST origAST, final ConsCell rules, final TypeRep returnType, final NAST[] subnodes, final String[] annotationNames, final NAST[] annotationRHSes) {
    // This assert runs only when assertions are enabled; the checks below always run.
    assert annotationNames.length == annotationRHSes.length;
    final TypeRep prodTy = new BaseTypeRep("silver:core:AST");
    if (!TypeRep.unify(returnType, prodTy))
      throw new SilverError("reify is constructing " + returnType.toString() + ", but found " + prodTy.toString() + " production " + getName() + " AST.");
    if (subnodes.length != 3)
      throw new SilverError("Production " + getName() + " expected 3 child(ren), but got " + subnodes.length + ".");

    // check annotation names
    final String[] expectedAnnotations = {};
    if (!Arrays.equals(annotationNames, expectedAnnotations))
      throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    // Each subnode is reified in order against its declared type with the same rules list; a
    // failure is wrapped in a ChildReifyTraceException carrying the production name, child name,
    // child count 3 and child index.
    Object c_prodName = null;
    try {
      c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), subnodes[0]);
    } catch (final SilverException s) {
      throw new ChildReifyTraceException("silver:core:nonterminalAST", "prodName", 3, 0, s);
    }
    Object c_children = null;
    try {
      c_children = Reflection.reify(rules, new BaseTypeRep("silver:core:ASTs"), subnodes[1]);
    } catch (final SilverException s) {
      throw new ChildReifyTraceException("silver:core:nonterminalAST", "children", 3, 1, s);
    }
    Object c_annotations = null;
    try {
      c_annotations = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedASTs"), subnodes[2]);
    } catch (final SilverException s) {
      throw new ChildReifyTraceException("silver:core:nonterminalAST", "annotations", 3, 2, s);
    }
    // origAST and rules become the origin, tagged SET_FROM_REIFICATION_OIT.
    return new PnonterminalAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_prodName, c_children, c_annotations);
  }

  @Override
  public PnonterminalAST constructDirect(final Object[] children, final Object[] annotations) {
    // Children are read through the index constants, and the array needs at least three entries;
    // annotations are ignored and the node gets a null origin.
    Object c_prodName = children[PnonterminalAST.i_prodName];


    int counter = 1;
    Object c_children = children[PnonterminalAST.i_children];

    counter = 2;
    Object c_annotations = children[PnonterminalAST.i_annotations];

    counter = 0;
    return new PnonterminalAST(c_prodName, c_children, c_annotations);


  }

  @Override
  public String getName() {
    return "silver:core:nonterminalAST";
  }

  @Override
  public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
    return NAST.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "top::AST ::= prodName::String children::ASTs annotations::NamedASTs ";
  }

  @Override
  public int getChildCount() {
    return 3;
  }

  @Override
  public int getAnnoCount() {
    return 0;
  }

  @Override
  public String[] getOccursInh() { return occurs_inh; }

  @Override
  public String[] getChildTypes() {
    return childTypes;
  }

  @Override
  public common.Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }

}

@Override
public RTTIManager.Prodleton<PnonterminalAST> getProdleton() { return prodleton; }

public static final RTTIManager.Prodleton<PnonterminalAST> prodleton = new Prodleton();

public static final NodeFactory<NAST> factory = new Factory();

public static final class Factory extends NodeFactory<NAST> {
  @Override
  public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // The literal indexes 0, 1 and 2 match i_prodName, i_children and i_annotations.
    return new PnonterminalAST(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
  }
  @Override
  public final AppTypeRep getType() {
    final TypeRep lhsType = new BaseTypeRep("silver:core:AST");
    final TypeRep fnType = new FunctionTypeRep(3, new String[] {});
    // Parameter types are applied innermost first in child order, String then ASTs then NamedASTs,
    // and the outermost application supplies the AST result type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(fnType, new BaseTypeRep("String")), new BaseTypeRep("silver:core:ASTs")), new BaseTypeRep("silver:core:NamedASTs")), lhsType);
  }
  @Override
  public final String toString() { return "silver:core:nonterminalAST"; }
}

}
