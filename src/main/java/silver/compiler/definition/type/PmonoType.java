/*
 * Represents a PolyType that is just a single Type, with no bound variables and no type-class
 * contexts. The one child is stored as a possibly unevaluated object; the first call to
 * getChild_ty forces it and caches the result. All attribute tables are static and shared by every
 * instance. initProductionAttributeDefinitions fills the synthesized slots, so it has to run
 * before any decorated node reads them. Prodleton rebuilds a node from an AST after checking the
 * result type, the child count and that there are no annotations, while Factory builds one
 * straight from a children array.
 */
package silver.compiler.definition.type;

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

public final class PmonoType extends NPolyType {
  /**
   * Index of the single child; getChild, getChildLazy and the attribute equations all address the
   * child through this value.
   */
  public static final int i_ty = 0;
  /**
   * One entry per child, naming the nonterminal that child must be.
   */
  public static final String childTypes[] = {"silver:compiler:definition:type:Type",
    };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_monoType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables indexed by attribute numbers from Init; a slot stays null until
   * initProductionAttributeDefinitions or other code assigns an equation to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NPolyType.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NPolyType.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
          public static final int childInhContextTypeVars[] = {-1};
          public static final int localInhContextTypeVars[] = new int[num_local_attrs];
  static { childInheritedAttributes[i_ty] = new Lazy[NType.num_inh_attrs]; }
  /**
   * Holds either a pending thunk or the already-demanded value; getChild_ty overwrites it with the
   * forced value.
   */
  private Object child_ty;
  @SuppressWarnings("unchecked")
  public final NType getChild_ty() { final NType result = (NType) Util.demand(child_ty); child_ty = result; return result;}
  /**
   * The origin argument is accepted but not stored, so the node keeps no origin information.
   */
  public PmonoType(final NOriginInfo origin, final Object c_ty) {
    
    
    
    this.child_ty = c_ty;


  }
  public PmonoType(final Object c_ty) {
    this(null, c_ty);
  }
  /**
   * Forces the child for index 0; any other index yields null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_ty();
    default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so it may still be a thunk.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_ty;
    default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * No forwarding is defined here, so evalForward is not meant to be reached and throws if it is.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public Node evalForward(final DecoratedNode context) {
    
    throw new SilverInternalError("Production silver:compiler:definition:type:monoType erroneously claimed to forward");
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:definition:type:monoType";
  }
  /**
   * Checks that the forced child unifies with Type and wraps any failure in a TraceException
   * naming child 'ty'; if the check passes, the result is always PolyType.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:monoType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:PolyType");
  }
  /**
   * A monotype binds nothing, so boundVars and contexts are empty lists, and both typerep and
   * monoType give back the child Type itself.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      return ConsCell.nil;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      return ConsCell.nil;
    }};
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      // The child is decorated through the context and then undecorated, which returns the plain
      // Type node.
      return (NType) context.childDecorated(i_ty).undecorate();
    }};
    synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      
      return (NType) context.childDecorated(i_ty).undecorate();
    }};
  }
  @SuppressWarnings("fallthrough")
  public static final class Prodleton extends RTTIManager.Prodleton<PmonoType> {
    /**
     * Checks run in order: the result type, then the child count, then the annotations, and only
     * after that is the child reified. A wrong AST therefore fails before any child work is done.
     */
    public PmonoType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:PolyType");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:monoType AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:monoType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // An empty expected array means any supplied annotation name makes Arrays.equals false and
      // raises the error.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:monoType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ty;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (SilverException e) {
        // The arguments name the production and the child, the total child count (1) and the
        // failing index (0).
        throw new ChildReifyTraceException("silver:compiler:definition:type:monoType", "ty", 1, 0, e);
      }
      return new PmonoType(c_ty);
    }
    /**
     * Takes children in order from the array; annos is ignored, and resetting counter has no
     * effect on the result.
     */
    public PmonoType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ty = children[counter];
      counter++;
      counter = 0;
      return new PmonoType(c_ty);
    }
    public String getName() {
      return "silver:compiler:definition:type:monoType";
    }
    public RTTIManager.Nonterminalton<NPolyType> getNonterminalton() {
      return NPolyType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::PolyType ::= ty::Type ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public static final RTTIManager.Prodleton<PmonoType> prodleton = new Prodleton();
  @Override public RTTIManager.Prodleton<PmonoType> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NPolyType> factory = new Factory();
  public static final class Factory extends NodeFactory<NPolyType> {
    public Factory() { }
    @Override
    public final NPolyType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored; only children[0] is used.
      return new PmonoType(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Encodes a one-argument function from Type to PolyType as nested type applications: the
      // function constructor is applied to the argument type, and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:monoType";
    }
  }
}
