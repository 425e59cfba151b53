/*
 * Represents a convenience-aspect equation kind built from a `using` token child and a `<-` token
 * child, plus a location annotation. The two children are stored lazily, and the typed getters
 * force them on first access and store the forced value back into the field. Attribute equations
 * live in static tables that every instance shares, and initProductionAttributeDefinitions fills
 * them. The equation builder yields a partially applied contains-append attribute definition,
 * while pretty-print and unparse both give the fixed text "using <-". Instances come from the
 * constructor, from Factory.invoke with positional arrays, or from reify after it validates an
 * AST.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.compiler.modification.collection.PattrContainsAppend;
import silver.compiler.modification.collection.TContains_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.langutil.pp.Ptext;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 extends NConvenienceAspectEquationKind  {
/**
 * Child slot indices: the Using_t child is at position 0 and the Contains_t child at position 1,
 * matching childTypes, the constructor order and the order of the factory's children array.
 */
public static final int i__G_1 = 0;
public static final int i__G_0 = 1;
public static final Class<?>[] childTypes = new Class<?>[] {TUsing_t.class,TContains_t.class};

  /**
   * These tables are static and sized from counts held in Init, so every instance shares them, and
   * each slot stays null until an equation is stored in it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, and each row starts null, so getChildInheritedAttributes returns null for a
   * child that has no inherited equations assigned.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds whatever the constructor received, which may be a deferred value; the typed getter
   * replaces it with the result of Util.demand.
   */
  private Object usingChild;
  private Object containsChild;

  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0(final Object using, final Object contains, final Object a_silver_core_location ) {
    super(a_silver_core_location);
    this.usingChild = using;

    this.containsChild = contains;

  }
  public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 rtConstruct(final NOriginInfo origin, final Object using, final Object contains, final Object a_silver_core_location) {
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0(using,contains,a_silver_core_location);
  }

/**
 * Forces the child through Util.demand and writes the result back into the field, so later calls
 * and getChildLazy see the forced value and the work is not repeated.
 */
public final TUsing_t getChild__G_1() {
    return (TUsing_t)(this.usingChild=Util.demand(this.usingChild));
  }

  public final TContains_t getChild__G_0() {
    return (TContains_t)(this.containsChild=Util.demand(this.containsChild));
  }
  /**
   * Dispatches by slot index to the forcing getters; any index other than 0 or 1 returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i__G_1:
      return this.getChild__G_1();
    case i__G_0:
      return this.getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so a caller can pass a child on unevaluated;
   * before the first getChild call it may still be a deferred value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i__G_1:
      return usingChild;
    case i__G_0:
      return containsChild;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Looks the index up in the shared synthesized table: an attribute with no equation here gives
   * null, and an index at or past num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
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
   * This production has no forward, so evalForward should never run; it throws to flag a caller
   * that ignored hasForward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 erroneously claimed to forward");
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
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0";
  }

  /**
   * Forces both children and checks that each unifies with its declared terminal type, wrapping
   * any failure in a TraceException that names the child; when both pass, the result is always the
   * ConvenienceAspectEquationKind base type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), Reflection.getType(this.getChild__G_1()))) {
             throw new SilverInternalError("Unification failed.");
      };
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), Reflection.getType(this.getChild__G_0()))) {
             throw new SilverInternalError("Unification failed.");
      };
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  }
  /**
   * Stores this production's equations for three synthesized attributes into the shared table;
   * until this has run, getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
      
        // Partially applies the contains-append attribute definition, filling argument positions
        // 1, 3 and 5 with thunks for the ., <- and ; tokens and leaving the other positions to the
        // caller. Each token is created only when its thunk is forced, with a bogus location built
        // under an origin context over the undecorated node.
        synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return PattrContainsAppend.factory.invokePartial(new int[]{1,3,5},new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TContains_t(new StringCatter("<-"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
return
                      new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
            }
})}).invokeNamedPartial(new int[]{0},null,null); }
        };
      
        // Pretty-print and unparse both render the fixed text using <-, whatever text the child
        // tokens carry.
        synthesizedAttributes[Init.silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return
                new Ptext(new StringCatter("using <-")); }
        };
      
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
          return
                new StringCatter("using <-"); }
        };
      
  }

/**
 * Rebuilds this production from a reflected AST. It first checks that the requested result type
 * unifies with ConvenienceAspectEquationKind, then that exactly two child ASTs are given, then
 * that the annotations are exactly the location annotation. Each failed check throws a SilverError
 * before any child is reified.
 */
public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  assert(annotationNames.length == annotationASTs.length);
  // Get our bearings:
  final int inhLocation = 0;

  
  // Check we're not reifying something we're not supposed to:
  final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind");
  if(!TypeRep.unify(resultType, givenType)) {
  	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 AST.");
  }
  
  // Check the number of children is actually what we expect:
  if(childASTs.length != 2) {
    throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 expected 2 child(ren), but got " + childASTs.length + ".");
  }
  
  // Check the annotations are actually what we expect:
  final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
  // Arrays.equals compares length and order, so a missing, extra or renamed annotation fails this
  // check.
  if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
    throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
  }
  
    // Reify all children:
  
    Object _G_1 = null;
    // Each child is reified against its expected terminal type. A failure is rethrown with the
    // child's name, the child count 2 and its index, so the trace shows which position broke.
    try { 
      _G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:constructparser:Using_t"), childASTs[0]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0", "_G_1", 2, 0, e);
    }
  
    Object _G_0 = null;
    try { 
      _G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:Contains_t"), childASTs[1]);
    } catch(SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0", "_G_0", 2, 1, e);
    }
  
    Object a_silver_core_location = null;
    try {
      // Relies on the name check above, which fixes the annotation count at one, and on
      // annotationASTs matching annotationNames in length.
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch(SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0", "silver:core:location", e);
    }
  
  return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0(_G_1,_G_0,a_silver_core_location);
}
/**
 * Shared factory that builds this production from positional child and annotation arrays.
 */
public static final NodeFactory<NConvenienceAspectEquationKind> factory = new Factory();

public static final class Factory extends NodeFactory<NConvenienceAspectEquationKind> {
  public Factory() { super(); }
  @Override
  public final NConvenienceAspectEquationKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Takes children[0] as the Using_t child, children[1] as the Contains_t child and
    // annotations[0] as the location, and passes them through unforced.
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0(children[0],children[1],annotations[0]);
  }
  @Override
  public final AppTypeRep getType() {
    // Describes the constructor as a function of two positional children plus the named location
    // annotation. The nested AppTypeRep applies Using_t, Contains_t and Location in that order,
    // then the ConvenienceAspectEquationKind result.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:constructparser:Using_t")), new BaseTypeRep("silver:compiler:modification:collection:Contains_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"));
  }
  @Override
  public final String toString() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0";
  }
}

}
