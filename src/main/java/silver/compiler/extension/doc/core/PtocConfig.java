/*
 * Represents one Boolean-valued DocConfigSetting named tocConfig, which keeps its single child
 * lazily in child_v and forces it on first demand through getChild_v. Nodes are built either by
 * the Factory from a positional children array or by the Prodleton, which rebuilds a node from an
 * AST after checking its result type, arity and annotations. Attribute equations live in static
 * tables shared by every instance and indexed by numbers from Init, so
 * initProductionAttributeDefinitions must fill them before getSynthesized is asked for them.
 * hasForward reports false, and evalForward throws if it is called anyway.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtocConfig extends silver.compiler.extension.doc.core.NDocConfigSetting {
/**
 * Index of child v; 0 is the only child index that getChild and getChildLazy answer with a value.
 */
public static final int i_v = 0;
/**
 * Per-child type names; the single entry, for the Boolean child v, is null.
 */
public static final String[] childTypes = new String[]{null};
public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_tocConfig;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.extension.doc.core.NDocConfigSetting.num_inh_attrs];
@SuppressWarnings("unchecked")
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.extension.doc.core.NDocConfigSetting.num_syn_attrs];
/**
 * One inherited-attribute slot per child; v's slot is never allocated here, so it stays null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either the unevaluated child value or, once getChild_v has run, the forced Boolean.
 */
private Object child_v;
public PtocConfig(final NOriginInfo origin, Object c_v) {
child_v = c_v;
}
public PtocConfig(Object c_v) {
this(null, c_v);
}

public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.NDocConfigSetting> {
  public Factory() {}
  @Override
  public final silver.compiler.extension.doc.core.NDocConfigSetting invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Children are taken positionally, and originCtx and annotations are not passed on, so the
    // node is built with a null origin.
    return new PtocConfig(children[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // Curried type built inside out: a one-argument function type applied to Boolean, then to
    // DocConfigSetting as the result, i.e. Boolean -> DocConfigSetting.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:doc:core:tocConfig";
  }
}
public static final NodeFactory<silver.compiler.extension.doc.core.NDocConfigSetting> factory = new Factory();

public final Boolean getChild_v() {
  // Forces the stored value and writes it back, so later calls and getChildLazy see the Boolean
  // instead of evaluating it again.
  final Boolean tmp = (Boolean) Util.demand(child_v);
  child_v = tmp;
  return tmp;
}

public Object getChild(final int i) {
  switch (i) {
  case 0: return getChild_v();
  // Any index other than 0 yields null rather than throwing.
  default:
    return null;
  }
}

public Object getChildLazy(final int i) {
  switch (i) {
  // Returns the field as it is, which may still be unevaluated if getChild_v has not run yet.
  case 0: return child_v;
  default:
    return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}

@Override
public common.Lazy getSynthesized(final int i) {
  return synthesizedAttributes[i];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError("Production silver:compiler:extension:doc:core:tocConfig erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

@Override
public common.Lazy getLocal(final int i) {
  return localAttributes[i];
}

@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:compiler:extension:doc:core:tocConfig";
}

public RTTIManager.Prodleton<PtocConfig> getProdleton() {
  return prodleton;
}

public final TypeRep getType() {
  try {
// Forces v and checks that its runtime type unifies with Boolean; a failure is wrapped so the
// trace names child v.
if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_v()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch(SilverException e) {
    throw new TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:doc:core:tocConfig'", e);
  }
  return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
}

/**
 * Fills the fileScope slot of the shared table; its equation returns true without reading v or
 * using originCtx.
 */
static void initProductionAttributeDefinitions() {
  { synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new common.Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return true;
        }
      }; }
}

public static final class Prodleton extends RTTIManager.Prodleton<PtocConfig> {
  public Prodleton() {}
  @Override
  public PtocConfig reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Precondition that each annotation name pairs with one annotation AST; the check only runs
    // with assertions enabled.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
    // Rejects the AST when the requested result type cannot unify with DocConfigSetting, e.g. a
    // caller that asks for a CommentItem.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:tocConfig AST.");
    }
    if (childASTs.length != 1) {
      throw new SilverError("Production silver:compiler:extension:doc:core:tocConfig expected 1 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = new String[] {  };
    // No annotations are expected, so any non-empty annotationNames array fails this comparison.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:doc:core:tocConfig expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    java.lang.Object reified_0;
    try {
      reified_0 = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
    } catch (SilverException e) {
      // Passes the production, child name v, child count 1 and index 0 so the error points at the
      // failing child.
      throw new ChildReifyTraceException("silver:compiler:extension:doc:core:tocConfig", "v", 1, 0, e);
    }
    return new PtocConfig(reified_0);
  }
  @Override
  public final PtocConfig constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    // Takes the one child positionally; annos are ignored because the production declares none.
    final Object c_v = children[counter];
    ++counter;
    counter = 0;
    return new PtocConfig(c_v);
  }
  @Override
  public final int getChildCount() {
    return 1;
  }
  @Override
  public final int getAnnoCount() {
    return 0;
  }
  @Override
  public final String getName() {
    return "silver:compiler:extension:doc:core:tocConfig";
  }
  @Override
  public final String getTypeUnparse() {
    return "top::DocConfigSetting ::= v::Boolean ";
  }
  @Override
  public final RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
    return NDocConfigSetting.nonterminalton;
  }
  @Override
  public final common.Lazy[][] getChildInheritedAttributes() {
    return PtocConfig.childInheritedAttributes;
  }
  @Override
  public final String[] getOccursInh() {
    return PtocConfig.occurs_inh;
  }
  @Override
  public final String[] getChildTypes() {
    return PtocConfig.childTypes;
  }
}
public static final RTTIManager.Prodleton<PtocConfig> prodleton = new Prodleton();
}
