/*
 * Represents a convenience-aspect equation kind that has no children, only a location annotation.
 * Its equation builder yields the plain attribute definition, partially applied to ., = and ;
 * tokens. Its pretty-print and unparse forms are both empty. The attribute tables are static,
 * shared by every instance and filled by initProductionAttributeDefinitions. Instances come from
 * the constructor, from Factory.invoke, or from reify after it validates the AST.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Pnotext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 extends NConvenienceAspectEquationKind  {

/**
 * There are no children, so childTypes and childInheritedAttributes are empty, getChild and
 * getChildLazy return null for every index, and reify rejects any child AST.
 */
public static final Class<?>[] childTypes = new Class<?>[] {};

  /**
   * These tables are static and sized from counts held in Init, so every instance shares them, and
   * each slot stays null until an equation is stored in it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Only the location annotation is taken, and it goes straight to the superclass.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0(final Object a_silver_core_location ) {
    super(a_silver_core_location);

  }
  public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 rtConstruct(final NOriginInfo origin, final Object a_silver_core_location) {
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0(a_silver_core_location);
  }

public Object getChild(final int index) {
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

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  /**
   * An attribute with no equation in the shared table gives null, and an index at or past
   * num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * The table has zero rows, so any key throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Never expected to run, because hasForward reports false; it throws to flag a caller that
   * ignored that.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0";
  }

  /**
   * With no children to unify, the type is always the ConvenienceAspectEquationKind base type.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  }
  /**
   * Must run before these attributes are demanded; until then getSynthesized returns null for
   * them.
   */
  static void initProductionAttributeDefinitions() {
      
        // Partially applies the attribute definition, filling positions 1, 3 and 5 with deferred
        // ., = and ; tokens and leaving the other positions to the caller. Each token gets a bogus
        // location from an origin context over the undecorated node, and is created only when
        // forced.
        synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return PattributeDef.factory.invokePartial(new int[]{1,3,5},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
})}).invokeNamedPartial(new int[]{0},null,null); }
        };
      
        // Pretty-print yields an empty document and unparse an empty string, so this kind adds no
        // visible text.
        synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return
                new Pnotext(); }
        };
      
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return
                new StringCatter(""); }
        };
      
  }

/**
 * Checks that the result type unifies with ConvenienceAspectEquationKind, that no child ASTs are
 * given and that the annotations are exactly the location, then reifies the location. Any mismatch
 * throws a SilverError naming this production.
 */
public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);
  // Get our bearings:
  final int inhLocation = 0;

  
  // Check we're not reifying something we're not supposed to:
  final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  if(!TypeRep.unify(resultType, givenType)) {
  	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 AST.");
  }
  
  // Check the number of children is actually what we expect:
  if(childASTs.length != 0) {
    throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 expected 0 child(ren), but got " + childASTs.length + ".");
  }
  
  // Check the annotations are actually what we expect:
  final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
  // Arrays.equals needs the same names in the same order, so a missing, extra or renamed
  // annotation fails this check.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  
    Object a_silver_core_location = null;
    try {
      // A reification failure is rethrown with the production and annotation names, so the trace
      // shows where it broke.
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0", "silver:core:location", e);
    }
  
  return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0(a_silver_core_location);
}
public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
  public Factory() { super(); }
  @Override
  public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Ignores the children array and reads only annotations[0], as the location.
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0(annotations[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // A FunctionTypeRep with zero positional parameters and the named location, applied to
    // Location and returning ConvenienceAspectEquationKind.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0";
  }
}

}
