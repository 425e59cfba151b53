/*
 * Represents the empty case of GeneratorComponents: a production with no children and a single
 * location annotation, whose unparse is the empty string. All attribute tables are static and
 * shared by every instance. initProductionAttributeDefinitions fills the unparse slot in them. The
 * Prodleton rebuilds an instance either from a reflected AST, after checking the result type,
 * child count and annotation names, or directly from an annotation array. Factory builds one from
 * annotations[0]. The production never forwards.
 */
package silver.compiler.extension.treegen;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilGeneratorComponent extends NGeneratorComponents {

/**
 * Empty because the production has no children; getChildTypes hands this array to reflection.
 */
public static final String[] childTypes = new String[] {};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized to the nonterminal's inherited attributes even though hasForward is false, so
 * getForwardInheritedAttributes can still index it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NGeneratorComponents.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NGeneratorComponents.num_syn_attrs];
/**
 * Zero-length, since there is no child to receive inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Accepts an origin but passes only the location to the superclass.
 */
public    PnilGeneratorComponent(final NOriginInfo origin, final Object parm_location) {
  super(parm_location);
  
  
  
}
/**
 * The form used by reify, constructDirect and Factory; it supplies a null origin.
 */
public    PnilGeneratorComponent(final Object parm_location) {
  this(null, parm_location);
  
  
}

/**
 * With no children, every index falls to the default and yields null.
 */
public Object getChild(final int index) {
  switch (index) {
  default: return null;
  }
  
}
public Object getChildLazy(final int index) {
  switch (index) {
  default: return null;
  }
  
}
public final int getNumberOfChildren() {
  return 0;
  
}
/**
 * Reads from the shared static table; the unparse slot is null until
 * initProductionAttributeDefinitions has run.
 */
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
  
}
public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
  
}
public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
  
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

/**
 * Since this returns false, evalForward is expected never to be called, and it throws an internal
 * error if it is.
 */
@Override
public boolean hasForward() {
  return false;
}
public Node evalForward(final DecoratedNode forwardContext) {
  throw new SilverInternalError("Production " + "silver:compiler:extension:treegen:nilGeneratorComponent" + " erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
  
}

public String getName() {
  return "silver:compiler:extension:treegen:nilGeneratorComponent";
}

public final TypeRep getType() {
  return new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
  
}

/**
 * Writes into the static table, so the definition applies to every instance at once rather than
 * per node.
 */
static void initProductionAttributeDefinitions() {
  
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
 	 /** The <code>unparse</code> synthesized attribute. */
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // An empty StringCatter, so whatever concatenates this component's unparse gains no text
      // from it.
      return new StringCatter("");
    }
  };
  
}


public static final RTTIManager.Prodleton<PnilGeneratorComponent> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PnilGeneratorComponent> {
  @Override
  public PnilGeneratorComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checked only when Java assertions are enabled; otherwise mismatched array lengths reach the
    // later indexing.
    assert (annotationNames.length == annotationASTs.length);
    int ia_silver_core_location = 0;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
    // Unification lets a result type that only unifies with GeneratorComponents pass, rather than
    // requiring an identical one; failure raises a SilverError naming both types.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:treegen:nilGeneratorComponent" + " AST.");
    }
    // Any child AST is an error, because the production takes none.
    if (childASTs.length != 0) {
      throw new SilverError("Production " + "silver:compiler:extension:treegen:nilGeneratorComponent" + " expected 0 child(ren), but got " + childASTs.length + ".");
    }
    
    final String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals compares length and order, so an extra, missing or differently named
    // annotation is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production " + "silver:compiler:extension:treegen:nilGeneratorComponent" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    Object tmp_location = null;
    try {
      ia_silver_core_location = 0;
      // Reifies the single annotation AST as a Location, using the supplied rules.
      tmp_location = Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
    } catch (final SilverException e) {
      // A reification failure is wrapped with the production and annotation names so the trace
      // shows which annotation failed.
      throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:nilGeneratorComponent", "silver:core:location", e);
    }
    final Object reflect_location = tmp_location;
    return new PnilGeneratorComponent(reflect_location);
    
  }
  @Override
  public PnilGeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    counter = 0;
    final Object anno_location = annos[counter];
    counter = counter + 1;
    return new PnilGeneratorComponent(anno_location);
    
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:nilGeneratorComponent";
  }
  @Override
  public RTTIManager.Nonterminalton<NGeneratorComponents> getNonterminalton() {
    return NGeneratorComponents.nonterminalton;
  }
  @Override
  public String getTypeUnparse() {
    // Signature text with an empty right-hand side, matching the zero children.
    return "top::GeneratorComponents ::= ";
  }
  @Override
  public int getChildCount() {
    // These counts must agree with childTypes (empty) and the single location annotation checked
    // in reify.
    return 0;
  }
  @Override
  public int getAnnoCount() {
    return 1;
  }
  @Override
  public String[] getOccursInh() {
    return PnilGeneratorComponent.occurs_inh;
  }
  @Override
  public String[] getChildTypes() {
    return PnilGeneratorComponent.childTypes;
  }
  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return PnilGeneratorComponent.childInheritedAttributes;
  }
}
@Override
public RTTIManager.Prodleton<PnilGeneratorComponent> getProdleton() {
  return prodleton;
}
  
  public static final class Factory extends NodeFactory<NGeneratorComponents> {

    @Override
    public final NGeneratorComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The location annotation is expected at annotations[0]; children are not read.
      return new PnilGeneratorComponent(annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: zero positional parameters, one named parameter location of type Location,
      // producing GeneratorComponents.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:nilGeneratorComponent";
    }
  }

  public static final NodeFactory<NGeneratorComponents> factory = new Factory();

}
