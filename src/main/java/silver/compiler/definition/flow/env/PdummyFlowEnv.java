/*
 * Production of FlowEnv with no children, no forward and no data. Every way to build one (the
 * constructor, rtConstruct, reify and the factory) returns a fresh node with nothing in it.
 * initProductionAttributeDefinitions registers no equations, so the synthesized and local slot
 * arrays get no entries here. reify first checks the requested type, the child count and the
 * annotation names, and throws SilverError on any mismatch.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdummyFlowEnv extends NFlowEnv {

// Constructor for reification and the factory
public PdummyFlowEnv() {
  super();
  
}

public static PdummyFlowEnv rtConstruct(final NOriginInfo origin) {
  // The origin is ignored; the node keeps no origin information.
  return new PdummyFlowEnv();
}


public final static Class<?>[] childTypes = new Class[0];

public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_dummyFlowEnv;
public final static String[] occurs_local = new String[PdummyFlowEnv.num_local_attrs];
public final static Lazy[] forwardInheritedAttributes = new Lazy[NFlowEnv.num_inh_attrs];
/**
 * Read by getSynthesized. This production sets no entries here, so its slots stay null unless
 * filled elsewhere.
 */
public final static Lazy[] synthesizedAttributes = new Lazy[NFlowEnv.num_syn_attrs];
/**
 * Zero-length array, so any key passed to getChildInheritedAttributes throws
 * ArrayIndexOutOfBoundsException.
 */
public final static Lazy[][] childInheritedAttributes = new Lazy[0][];
public final static Lazy[] localAttributes = new Lazy[PdummyFlowEnv.num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[PdummyFlowEnv.num_local_attrs][];

public Lazy[] getLocalInheritedAttributes(final int key) {
  return PdummyFlowEnv.localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return PdummyFlowEnv.childInheritedAttributes[key];
}

public Lazy getLocal(final int index) {
  return PdummyFlowEnv.localAttributes[index];
}

public final int getNumberOfLocalAttrs() {
  return PdummyFlowEnv.num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return PdummyFlowEnv.occurs_local[index];
}

public Object getChild(final int index) {
  // There are no children, so every index yields null.
  switch(index) {
    default:
      return null;
  }
}

public Object getChildLazy(final int index) {
  switch(index) {
    default:
      return null;
  }
}

public final int getNumberOfChildren() {
  return 0;
}

public Lazy getSynthesized(final int index) {
  return PdummyFlowEnv.synthesizedAttributes[index];
}

public boolean hasForward() {
  // With false here the decoration machinery has no reason to call evalForward.
  return false;
}

public Node evalForward(final DecoratedNode context) {
  // Reached only if evalForward is called even though hasForward reports false.
  throw new SilverInternalError("Production silver:compiler:definition:flow:env:dummyFlowEnv erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {
  return PdummyFlowEnv.forwardInheritedAttributes[index];
}

public String getName() {
  return "silver:compiler:definition:flow:env:dummyFlowEnv";
}

public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
}

/**
 * Empty: this production adds no attribute equations.
 */
static void initProductionAttributeDefinitions() { }

public static PdummyFlowEnv reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // This assert runs only with assertions enabled. Otherwise mismatched lengths still meet the
  // annotation name check below.
  assert (annotationNames.length == annotationASTs.length);
  final TypeRep givenType = (new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
  // For example, asking reify to build some other nonterminal fails to unify with FlowEnv and
  // throws, naming both types.
  if (!TypeRep.unify(resultType, givenType)) {
    throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:dummyFlowEnv AST.");
  }
  // Zero children are expected. For example, one child AST gives "expected 0 child(ren), but got
  // 1."
  if (childASTs.length != 0) {
    throw new SilverError("Production silver:compiler:definition:flow:env:dummyFlowEnv expected 0 child(ren), but got " + childASTs.length + ".");
  }
  final String[] expectedAnnotationNames = new String[0];
  // Only an empty name list passes; any annotation name at all fails the comparison.
  if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:definition:flow:env:dummyFlowEnv expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  
  return new PdummyFlowEnv();
}

public final static NodeFactory<NFlowEnv> factory = new Factory();

public final static class Factory extends NodeFactory<NFlowEnv> {
  public final NFlowEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Children and annotations are ignored, since the production takes none.
    return new PdummyFlowEnv();
  }

  public final AppTypeRep getType() {
    // Function of no arguments returning FlowEnv.
    return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
  }

  public final String toString() {
    return "silver:compiler:definition:flow:env:dummyFlowEnv";
  }
}

}
