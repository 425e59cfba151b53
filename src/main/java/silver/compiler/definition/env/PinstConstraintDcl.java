/*
 * Represents an instance-constraint declaration node with three children (a String, a Type and a
 * list of TyVar) and two annotations (source grammar and source location), which are handed to the
 * superclass. Children are stored as possibly unevaluated values, and each getter forces its child
 * on first access and caches the result back into the field. All instances share static attribute
 * tables; initProductionAttributeDefinitions fills the fullName and typeScheme slots, and
 * getSynthesized just indexes those tables, so it returns null for a slot until that setup has
 * run. Prodleton rebuilds a node from an AST after checking its type, arity and annotations, while
 * Factory and constructDirect build one from positional arrays.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PinstConstraintDcl extends NInstDclInfo {
/**
 * Child positions used by getChild, getChildLazy, the attribute equations and reify error reports;
 * they match the order of the constructor parameters.
 */
public static final int i_fntc = 0;
public static final int i_ty = 1;
public static final int i_tvs = 2;
/**
 * Only the ty child at index 1 has a nonterminal type name here; the String child and the list
 * child are null.
 */
public static final String[] childTypes = {null,"silver:compiler:definition:type:Type",null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instConstraintDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One slot per child; the static block sizes only slot 1 (ty) to NType's inherited attribute
 * count, so the slots for children 0 and 2 stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the three children.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either an unevaluated value or, after its getter has run once, the forced
 * result.
 */
private Object child_fntc;
private Object child_ty;
private Object child_tvs;

public PinstConstraintDcl(final NOriginInfo origin, final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

this.child_fntc = c_fntc;
this.child_ty = c_ty;
this.child_tvs = c_tvs;
}
/**
 * Delegates with a null origin; reify and Factory build nodes through this path.
 */
public PinstConstraintDcl(final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
this(null, c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public final StringCatter getChild_fntc() {
 // Util.demand forces the stored value, and writing it back means later calls skip evaluation.
 StringCatter result = (StringCatter) Util.demand(child_fntc);
 child_fntc = result;
 return result;
}
public final NType getChild_ty() {
 NType result = (NType) Util.demand(child_ty);
 child_ty = result;
 return result;
}
public final ConsCell getChild_tvs() {
 ConsCell result = (ConsCell) Util.demand(child_tvs);
 child_tvs = result;
 return result;
}
@Override
public Object getChild(final int index) {
 switch(index) {
  case 0 : return getChild_fntc();
  case 1 : return getChild_ty();
  case 2 : return getChild_tvs();
  default : return null;
 }
}
@Override
public Object getChildLazy(final int index) {
 switch(index) {
  case 0 : return child_fntc;
  case 1 : return child_ty;
  case 2 : return child_tvs;
  default : return null;
 }
}
public final int getNumberOfChildren() {
 return 3;
}

@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public boolean hasForward() {
	return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:env:instConstraintDcl erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(int index) {
	return occurs_local[index];
}

public String getName() {
	return "silver:compiler:definition:env:instConstraintDcl";
}

public final TypeRep getType() {
	// Each child is forced and its runtime type unified with its declared type, in the order fntc,
	// ty, tvs. Any SilverException raised during a step is rethrown as a TraceException naming
	// that child, so a failure in ty is reported before tvs is examined.
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fntc()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
	}
	try {
		// The list child must unify with the application of the list constructor to TyVar,
		// matching childTypes and the Prodleton signature.
		if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
}
static void initProductionAttributeDefinitions() {
// fullName is child 0 (the String) returned as is, without decoration.
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy()  {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 {
  return context.childAsIs(0);
 }}}
// typeScheme wraps the ty child in a PmonoType. It passes a thunk built from the lazily decorated
// child, so ty is not forced while the attribute is being set up.
;synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy()  {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
 {
  return new PmonoType(Thunk.<NType>transformUndecorate(context.childDecoratedLazy(i_ty)));
 }}}
;}
public static final class Prodleton extends common.RTTIManager.Prodleton<PinstConstraintDcl> {
 public Prodleton() {}
 @Override
 public PinstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);

  // These fixed annotation positions hold only because the Arrays.equals check below has already
  // required this exact order.
  int ia_silver_compiler_definition_env_sourceGrammar = 0;
  int ia_silver_compiler_definition_env_sourceLocation = 1;
  TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  if(!TypeRep.unify(resultType, givenType)) {
   throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:env:instConstraintDcl" + " AST.");
  }
  if(childASTs.length != 3) {
  	throw new SilverError("Production silver:compiler:definition:env:instConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
  }

  String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
  // Arrays.equals requires the same length and order, so supplying only sourceGrammar, or both
  // names swapped, is rejected with a message listing the expected and received names.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
   throw new SilverError("Production silver:compiler:definition:env:instConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }

  Object c_fntc = null;
  Object c_ty = null;
  Object c_tvs = null;
  Object a_silver_compiler_definition_env_sourceGrammar = null;
  Object a_silver_compiler_definition_env_sourceLocation = null;
  try {
    c_fntc = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
  } catch(SilverException e) {
    // The trace exception records the production name, the child name, the child count of 3 and
    // the child index, so a bad ty AST is reported as child 1 of 3.
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "fntc", 3, i_fntc, e);
  }
  try {
    c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
  } catch(SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "ty", 3, i_ty, e);
  }
  try {
    c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
  } catch(SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "tvs", 3, i_tvs, e);
  }
  try {
  	a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
  } catch(SilverException e) {
  	throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
  }
  try {
  	a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
  } catch(SilverException e) {
  	throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
  }
  // The origin is not reified from the AST, so the constructor without an origin is used.
  return new PinstConstraintDcl(c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
 }
 @Override
 public PinstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
  // One counter walks children in the order fntc, ty, tvs and is then reset for the annotations
  // sourceGrammar and sourceLocation. Extra entries are ignored, and a short array throws
  // ArrayIndexOutOfBoundsException.
  int counter = 0;
  Object c_fntc = children[counter++];
  Object c_ty = children[counter++];
  Object c_tvs = children[counter++];
 
  counter = 0;
  Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
  Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];
  return new PinstConstraintDcl(c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
 }
 @Override
 public String getName() { return "silver:compiler:definition:env:instConstraintDcl"; }
 @Override
 public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() { return NInstDclInfo.nonterminalton; }
 @Override
 public String getTypeUnparse() {
  // The signature text shown for this production, using the same child names and order as the
  // constructor.
  return "top::InstDclInfo ::= fntc::String ty::Type tvs::[TyVar] ";
 }
 @Override
 public int getChildCount() { return 3; }
 @Override
 public int getAnnoCount() { return 2; }
 @Override
 public String[] getOccursInh() { return PinstConstraintDcl.occurs_inh; }
 @Override
 public String[] getChildTypes() { return childTypes; }
 @Override
 public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * A single shared Prodleton instance, returned by getProdleton for every node.
 */
public static final RTTIManager.Prodleton<PinstConstraintDcl> prodleton = new Prodleton();
@Override
public RTTIManager.Prodleton<PinstConstraintDcl> getProdleton() { return prodleton; }
public static final NodeFactory<NInstDclInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NInstDclInfo> {
	public Factory() {}

	@Override
	public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The arrays are positional: children must be fntc, ty, tvs, and the annotations must be
		// sourceGrammar then sourceLocation, the same order constructDirect assumes.
		return new PinstConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds a curried type from the inside out. A FunctionTypeRep with three positional
		// parameters and the two named annotations is applied to String, Type and the TyVar list,
		// then to String and Location for the annotations, and finally to the InstDclInfo result.
		// The argument order matches invoke.
		return new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new FunctionTypeRep(3, new String[]{ "sourceGrammar", "sourceLocation" }),
		new BaseTypeRep("String")),
		new BaseTypeRep("silver:compiler:definition:type:Type")),
		new AppTypeRep(
		new BaseTypeRep("[]"),
		new BaseTypeRep("silver:compiler:definition:type:TyVar"))),
		new BaseTypeRep("String")),
		new BaseTypeRep("silver:core:Location")), 
		new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
	 }
	 @Override
	 public final String toString() {
		 // Gives the production's full name, the same string that getName and the error messages
		 // use.
		 return "silver:compiler:definition:env:instConstraintDcl";
	 }
}
}
