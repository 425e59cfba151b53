/*
 * Represents the empty list of named AST values as a childless node of the NamedASTs nonterminal
 * that never forwards and takes no annotations. All attribute tables and the child-type list are
 * static, so every instance shares them, and an instance holds only its origin record. duplicate,
 * copy and duplicateForForwarding each rebuild the node with a different kind of origin record.
 * The Prodleton rebuilds it from a reflected AST after checking its type, child count and
 * annotation names, and the Factory builds it from an origin context.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PnilNamedAST extends NNamedASTs {
 /**
  * Empty because the production has no children; the Prodleton's getChildTypes hands out this same
  * array.
  */
 public static final String[] childTypes = 
 {	
 };
 /**
  * This count sizes occurs_local, localAttributes, localInheritedAttributes and
  * localInhContextTypeVars; being static, anything stored in them applies to every instance, not
  * just one node.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_core_nilNamedAST; 
 public static final String[] occurs_local = new String[num_local_attrs];
 public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedASTs.num_inh_attrs];
 public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTs.num_syn_attrs];
 /**
  * With no child slots this table has no rows.
  */
 public static final Lazy[][] childInheritedAttributes = {
	
 };
 public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
 public static final int[] childInhContextTypeVars = {
	
 };
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];

 /**
  * origin may be null, as the no-argument constructor passes; copy then finds neither origin class
  * and returns the node itself.
  */
 public PnilNamedAST(final NOriginInfo origin) {
	super(origin);
 }
 public PnilNamedAST() {
	 this(null);
 }
 @Override
 public Object getChild(final int index) {
	// Every index falls to the default, since the production has no children.
	switch(index) {
	
	default: return null;
	}
 }

 @Override
 public Object getChildLazy(final int index) {
	switch(index) {
	
	default: return null;
	}
 }
 @Override
 public final int getNumberOfChildren() {
	return 0;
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
	throw new SilverInternalError ("Production silver:core:nilNamedAST erroneously claimed to forward");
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
	return "silver:core:nilNamedAST";
 }

/**
 * The new node's origin points back at this node and the rule; when a redex is given, the origin
 * also records the redex, and otherwise only this node is recorded. The trailing true is the flag
 * that copy later reads back as newlyConstructed.
 */
@Override
public NNamedASTs duplicate (final Object redex, final Object rule) {
  if (redex != null)
    return new PnilNamedAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, redex, rule, true));
  else
    return new PnilNamedAST(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, true));
}

@Override
public NNamedASTs duplicate(final OriginContext oc) {
	// The context's lhs serves as the redex, so a non-null lhs always selects the origin record
	// that includes the redex.
	return duplicate(oc.lhs, oc.rulesAsSilverList());
}

/**
 * Unlike duplicate, the new origin does not point at this node; it carries over the origin, notes
 * and newly-constructed flag already recorded here, then adds the redex (undecorated first when it
 * is a DecoratedNode) and the rule, tagged SET_AT_ACCESS_OIT.
 */
@Override
public NNamedASTs copy(final Object redex, final Object rule) {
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
  return new PnilNamedAST(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, actual_origin, actual_originRules, (redex instanceof DecoratedNode ? ((DecoratedNode)redex).undecorate() : (Node)redex), rule, actual_newlyConstructed));
}

@Override
public NNamedASTs duplicateForForwarding(final Object redex, final String dbgNoteString) {
  // The origin notes become a one-element list holding the debug string wrapped in a StringCatter.
  return new PnilNamedAST(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(dbgNoteString)), ConsCell.nil), true));
}

public final TypeRep getType() {

// No children exist, so there is nothing to unify and the type is the bare NamedASTs base type.
return new BaseTypeRep("silver:core:NamedASTs");}

static void initProductionAttributeDefinitions() {

}

public static final RTTIManager.Prodleton<PnilNamedAST> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedAST> {

  @Override
  public PnilNamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep returnType, final NAST[] subnodes, final String[] annotationNames, final NAST[] annotationRHSes) {
    // Checks run in order: the requested type must unify with NamedASTs, there must be zero
    // subnodes, and annotationNames must equal an empty array; the first failure raises a
    // SilverError. On success origAST and rules become the origin, tagged
    // SET_FROM_REIFICATION_OIT.
    assert annotationNames.length == annotationRHSes.length;
    final TypeRep prodTy = new BaseTypeRep("silver:core:NamedASTs");
    if (!TypeRep.unify(returnType, prodTy))
      throw new SilverError("reify is constructing " + returnType.toString() + ", but found " + prodTy.toString() + " production " + getName() + " AST.");
    if (subnodes.length != 0)
      throw new SilverError("Production " + getName() + " expected 0 child(ren), but got " + subnodes.length + ".");

    // check annotation names
    final String[] expectedAnnotations = {};
    if (!Arrays.equals(annotationNames, expectedAnnotations))
      throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    return new PnilNamedAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true));
  }

  @Override
  public PnilNamedAST constructDirect(final Object[] children, final Object[] annotations) {


    int counter = 0;

    counter = 0;
    // Both input arrays are ignored, and the node gets a null origin.
    return new PnilNamedAST();


  }

  @Override
  public String getName() {
    return "silver:core:nilNamedAST";
  }

  @Override
  public RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() {
    return NNamedASTs.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    return "top::NamedASTs ::= ";
  }

  @Override
  public int getChildCount() {
    return 0;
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
public RTTIManager.Prodleton<PnilNamedAST> getProdleton() { return prodleton; }

public static final NodeFactory<NNamedASTs> factory = new Factory();

public static final class Factory extends NodeFactory<NNamedASTs> {
  @Override
  public final NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // children and annotations are ignored; only the origin comes from the context.
    return new PnilNamedAST(originCtx.makeNewConstructionOrigin(true));
  }
  @Override
  public final AppTypeRep getType() {
    final TypeRep lhsType = new BaseTypeRep("silver:core:NamedASTs");
    // With zero parameters the single application to lhsType supplies only the result type.
    final TypeRep fnType = new FunctionTypeRep(0, new String[] {});
    return new AppTypeRep(fnType, lhsType);
  }
  @Override
  public final String toString() { return "silver:core:nilNamedAST"; }
}

}
