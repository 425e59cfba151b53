/*
 * Builds an InterfaceItem node whose single child is a list of ParserSpec values, and adds that
 * list to the parserSpecs collection attribute and the constant true to the hasParserSpecs
 * collection attribute. initProductionAttributeDefinitions has to run before these attributes are
 * read, because it fills the shared static synthesizedAttributes table that getSynthesized reads.
 * Nodes come from three paths: the constructors, Factory.invoke, and the Prodleton, which either
 * reifies the child from an AST after checking the result type, the child count and that there are
 * no annotations, or builds the node directly from a children array. The child is kept lazily and
 * demanded once, both by getChild_val and by getType, which unifies its runtime type with
 * [ParserSpec].
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PparserSpecsInterfaceItem extends NInterfaceItem {
 /**
  * Index of the only child; getChild and getChildLazy return null for any other index.
  */
 public static final int i_val = 0;
	public static final String[] childTypes = { null };
 public static final int num_local_attrs	= Init.count_local__ON__silver_compiler_definition_concrete_syntax_parserSpecsInterfaceItem;
 public static final String[] occurs_local = new String [num_local_attrs];
 /**
  * These tables are static, so every node of this production shares them;
  * initProductionAttributeDefinitions fills the two synthesized slots.
  */
 public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
 public static final common.Lazy[] synthesizedAttributes      = new common.Lazy[num_syn_attrs];
 public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
 public static final common.Lazy[] localAttributes            = new common.Lazy[num_local_attrs];
 public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * A single -1 entry, one for each child.
	 */
	public static final int[] childInhContextTypeVars            = new int[] { -1 };
	public static final int[] localInhContextTypeVars            = new int[num_local_attrs];
 /**
  * Holds a thunk until getChild_val demands it, then the resulting ConsCell.
  */
 private Object val;

 public PparserSpecsInterfaceItem(final NOriginInfo origin, final Object val) {
  super();
	
this.val = val;
 }
 /**
  * Passes a null origin to the main constructor.
  */
 public PparserSpecsInterfaceItem(final Object val) {
  this(null, val);
 }
 // Demands the child once and keeps the demanded value
 public final ConsCell getChild_val() {
  ConsCell result = (ConsCell) common.Util.demand(val);
  val = result;
  return result;
 }

 public Object getChild(final int index) {
  switch (index) {
   case i_val: return getChild_val();
   default: return null;
  }
 }
 /**
  * Returns the stored field as it is, without demanding it, so the result may still be a thunk.
  */
 public Object getChildLazy(final int index) {
  switch (index) {
   case i_val: return val;
   default: return null;
  }
 }
 public final int getNumberOfChildren() {
  return 1;
 }


 public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

 @Override
 public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

 public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
 public boolean hasForward()	{ return false; }

	@Override
 public common.Node evalForward(final common.DecoratedNode context) {

  throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem erroneously claimed to forward");
 }

	@Override
 public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
 public common.Lazy getLocal(final int key) { return localAttributes[key]; }
 public final int getNumberOfLocalAttrs()	{ return num_local_attrs; }
 public final String	getNameOfLocalAttr(final int index)	{ return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem";
	}

	@Override
	public final TypeRep getType() {

	try {
	// Forces the child, then unifies the list-of-ParserSpec type with the child's runtime type; a
	// failed unification or any SilverException is rethrown as a TraceException that names child
	// val.
	if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")), common.Reflection.getType(this.getChild_val())))
	throw new SilverInternalError("Unification failed.");
	} catch (SilverException ex) {
	throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem'", ex);
	}

	// Reached only after unification succeeds; the result type is always InterfaceItem.
	return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
 }

 static void initProductionAttributeDefinitions() {
		// The null check creates each collection attribute only on the first call, but addPiece
		// runs on every call, so each call appends another contribution.
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null)
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy(){
		public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Contributes the child at index 0 as it is, which is the undecorated [ParserSpec] list.
return context.childAsIs(0);
		}});
		if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null)
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new common.Lazy(){
		public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// Every node of this production contributes true to hasParserSpecs.
return true;
		}});
 }

 public final static common.RTTIManager.Prodleton<PparserSpecsInterfaceItem> prodleton = new Prodleton();
 public final static class Prodleton extends common.RTTIManager.Prodleton<PparserSpecsInterfaceItem> {
  @Override
  public PparserSpecsInterfaceItem reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
   assert annotationNames.length == annotationASTs.length;

   TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
   // The requested result type has to unify with InterfaceItem; for example, asking for a
   // ParserSpec here fails with SilverError.
   if(!TypeRep.unify(resultType, givenType))
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem AST.");

   // Exactly one child AST is accepted; two would give "expected 1 child(ren), but got 2."
   if(childASTs.length != 1)
    throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
   String[] expectedAnnotationNames = { };
   // The expected annotation list is empty, so any supplied annotation name makes the arrays
   // differ and raises SilverError.
   if(!Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new SilverError("Production silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object val = null;
		try {
	// Reifies the child as [ParserSpec]; on failure, the exception records the production, child
	// val, the child count 1 and index 0.
	val = common.Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")), childASTs[0]);
		  } catch (SilverException ex) {
   throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem", "val", 1, 0, ex);
  }
  return new PparserSpecsInterfaceItem(val);
  }
  @Override
  public PparserSpecsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
   // Only children[0] is read, and annos is ignored because this production has no annotations.
   int counter = 0;
   Object val = children[counter];
   counter++;
   counter = 0;
   return new PparserSpecsInterfaceItem(val);
  }
  public String getName() { return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem"; }
  public common.RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; }
  /**
   * The signature text reports the production's shape for display.
   */
  public String getTypeUnparse() { return "top::InterfaceItem ::= val::[ParserSpec] "; }
  public int getChildCount() { return 1; }
  public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return PparserSpecsInterfaceItem.occurs_inh; }
  public String[] getChildTypes() { return PparserSpecsInterfaceItem.childTypes; }
  public common.Lazy[][] getChildInheritedAttributes() { return PparserSpecsInterfaceItem.childInheritedAttributes; }
 }
 public common.RTTIManager.Prodleton<PparserSpecsInterfaceItem> getProdleton() { return prodleton; }

 public final static common.NodeFactory<NInterfaceItem> factory = new Factory();
 /**
  * invoke builds the node from children[0]; originCtx and annotations are not used.
  */
 public final static class Factory extends common.NodeFactory<NInterfaceItem> {
  public Factory() { super(); }
  @Override
  public final NInterfaceItem	invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
	  return new PparserSpecsInterfaceItem(children[0]);
  }
  @Override
  public final AppTypeRep	getType() {
	  // A one-argument function type from [ParserSpec] to InterfaceItem, with no named parameters.
	  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String []{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
  }
  @Override
  public final String	toString() { return "silver:compiler:definition:concrete_syntax:parserSpecsInterfaceItem"; }
 }
}
