/*
 * Represents one interface item whose single child is a list of four-part tuples (String, String,
 * [String], [String]). It contributes that list and a true flag to two collection attributes
 * shared by interface items. The child is stored unevaluated and forced on first access through
 * getChild_val, which caches the result back into the field. initProductionAttributeDefinitions
 * must run before those attributes are looked up, because it fills the shared static
 * synthesizedAttributes array. The nested Prodleton rebuilds an instance from a reflected AST
 * after checking type, child count and annotations, while Factory builds one straight from a
 * children array.
 */
package silver.compiler.definition.flow.env;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PspecDefsInterfaceItem extends NInterfaceItem {

/**
 * Index of the only child, matched by the switches in getChild and getChildLazy.
 */
public static final int i_val = 0;
public static final String[] childTypes = {null};

/**
 * Sizes every local-attribute table below; all of them are static, so every instance of this
 * production shares the same entries.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem;
public static final String[] occurs_local = new String[PspecDefsInterfaceItem.num_local_attrs];
/**
 * These tables start with null slots; initProductionAttributeDefinitions fills two of the
 * synthesized slots, and a lookup of any slot left unfilled returns null.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
/**
 * One row per child, but the row itself is not allocated here, so getChildInheritedAttributes(0)
 * returns null until a row is assigned.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[PspecDefsInterfaceItem.num_local_attrs];
/**
 * Rows are likewise left unallocated, one per local attribute.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[PspecDefsInterfaceItem.num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[PspecDefsInterfaceItem.num_local_attrs];
/**
 * Holds either an unevaluated value or, after getChild_val has run, the forced list.
 */
private Object child_val;
/**
 * The origin argument is not retained; only the child value is stored.
 */
public PspecDefsInterfaceItem(final NOriginInfo origin, Object c_val) {
  child_val = c_val;
  
}

/**
 * Builds the item with a null origin.
 */
public PspecDefsInterfaceItem(Object c_val) {
  this(null, c_val);
}

/**
 * Util.demand forces the stored value, and writing it back means later calls skip the evaluation;
 * a demanded value that is not a ConsCell fails the cast with ClassCastException.
 */
public final ConsCell getChild_val() {
  ConsCell result = (ConsCell)Util.demand(child_val);
  this.child_val = result;
  return result;
}

/**
 * Index 0 yields the forced child; any other index yields null rather than an exception.
 */
@Override
public Object getChild(final int index) {
  switch(index) {
    case 0:
      return getChild_val();
    default:
      return null;
}}

/**
 * Unlike getChild, this returns the field as stored without forcing it, so it may be unevaluated
 * or already the cached list.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
    case 0:
      return child_val;
    default:
      return null;
}}

@Override
public final int getNumberOfChildren() {
  return 1;
}

/**
 * Reads the shared static table, so all instances give the same answer; an index outside the table
 * throws ArrayIndexOutOfBoundsException.
 */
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

/**
 * Always false, and evalForward only throws, so callers must test hasForward before asking for a
 * forward.
 */
@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production " + "silver:compiler:definition:flow:env:specDefsInterfaceItem" + " erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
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
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

@Override
public String getName() {
  return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
}

/**
 * Forces the child and checks that its runtime type unifies with the list-of-nested-pairs type for
 * [(String,String,[String],[String])], then reports InterfaceItem as the node's type. A
 * SilverException from the check is rethrown as a TraceException that names the child val.
 */
public final TypeRep getType() {
  try {
    if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), Reflection.getType(this.getChild_val()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } 
  catch(SilverException e) {
    throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:flow:env:specDefsInterfaceItem'", e);
  }
  return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
}

/**
 * The shared slot for each collection attribute is created only when it is still null, but every
 * call appends a new piece, so a second call adds the same contribution again.
 */
static void initProductionAttributeDefinitions() {
  if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAspecDefs(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return context.childAsIs(0);
    }
  });
  if (synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSpecDefs(Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
  }
  ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return true;
    }
  });
}

/**
 * Shared instance handed out by getProdleton.
 */
public static final RTTIManager.Prodleton<PspecDefsInterfaceItem> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PspecDefsInterfaceItem> {
  @Override
  public PspecDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Takes effect only when Java assertions are enabled.
    assert(annotationNames.length == annotationASTs.length);
    final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
    if(!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:specDefsInterfaceItem AST.");
    }
    if(childASTs.length != 1) {
      throw new SilverError("Production " + "silver:compiler:definition:flow:env:specDefsInterfaceItem" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {};
    // Comparing with an empty array passes only when annotationNames is also empty.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production " + "silver:compiler:definition:flow:env:specDefsInterfaceItem" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_val = null;
    try {
      c_val = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))), childASTs[0]);
    } 
    catch(final SilverException e) {
      // The wrapped failure records the production name, the child name val, the child count 1 and
      // the failing index 0.
      throw new ChildReifyTraceException("silver:compiler:definition:flow:env:specDefsInterfaceItem", "val", (1), (0), e);
    }
    return new PspecDefsInterfaceItem(c_val);
  }

  @Override
  public PspecDefsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_val = children[counter];
    counter++;
    counter = 0;
    return new PspecDefsInterfaceItem(c_val);
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
  }

  @Override
  public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
    return NInterfaceItem.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    // Human-readable signature of the production.
    return "top::InterfaceItem ::= val::[(String,String,[String],[String])] ";
  }

  @Override
  public int getChildCount() {
    return 1;
  }

  @Override
  public int getAnnoCount() {
    return 0;
  }

  @Override
  public String[] getOccursInh() {
    return PspecDefsInterfaceItem.occurs_inh;
  }

  @Override
  public String[] getChildTypes() {
    return PspecDefsInterfaceItem.childTypes;
  }

  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return PspecDefsInterfaceItem.childInheritedAttributes;
  }
}

@Override
public RTTIManager.Prodleton<PspecDefsInterfaceItem> getProdleton() {
  return PspecDefsInterfaceItem.prodleton;
}

public static final NodeFactory<NInterfaceItem> factory = new Factory();

public static final class Factory extends NodeFactory<NInterfaceItem> {
  @Override
  public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PspecDefsInterfaceItem(children[0]);
  }

  @Override
  public final AppTypeRep getType() {
    // A one-parameter function type applied first to the tuple-list type and then to InterfaceItem
    // as the result.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
  }

  @Override
  public final String toString() {
    return "silver:compiler:definition:flow:env:specDefsInterfaceItem";
  }
}
}
