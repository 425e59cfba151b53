/*
 * Represents one node of a type term with two Type children, te and i, in an attribute-grammar
 * runtime. The children may arrive unevaluated; each is evaluated on first access and the result
 * replaces the stored value. All instances share static tables of attribute definitions, indexed
 * by numbers from Init. initProductionAttributeDefinitions fills the kindrep and freeVariables
 * entries, so it must run before getSynthesized is asked for them. Factory builds a node from a
 * child array, and Prodleton rebuilds one from an AST after checking its result type, child count
 * and annotations.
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

// top::Type ::= te::Type i::Type 
public final class PpartiallyDecoratedType extends NType {
  // Child indices
  public static final int i_te = 0;
  /**
   * These indices select the per-child rows of childInheritedAttributes and match the positions
   * used by getChild, getChildLazy and the Factory's children array.
   */
  public static final int i_i = 1;
  // Child type names table
  public static final String[] childTypes = {"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type"};
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_partiallyDecoratedType;
  /**
   * The name table is sized from the local attribute count in Init, and every entry starts as null
   * until some code assigns it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  // Forward inherited attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  // Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  // Child Inherited attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  // Local attributes
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  // Local inherited attributes
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Both children are Type nodes, so each child's inherited-attribute row has the same length as
    // NType's inherited attribute count.
    childInheritedAttributes[i_te] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_i] = new Lazy[num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The children are held as Object so a child can stay unevaluated until first demanded; after
   * that the field holds the evaluated NType.
   */
  private Object child_te;
  private Object child_i;

  public PpartiallyDecoratedType(final NOriginInfo __origin, final Object child_te, final Object child_i) {
    super();
    this.child_te = child_te;
    this.child_i = child_i;
  }
  public PpartiallyDecoratedType(final Object child_te, final Object child_i) {
    this(null, child_te, child_i);
  }

  public final NType getChild_te() {
    // Util.demand evaluates the stored child, and writing the result back means later calls reuse
    // the NType instead of evaluating again.
    final NType demanded_result = ((NType)Util.demand(this.child_te));
    this.child_te = demanded_result;
    return demanded_result;
  }

  public final NType getChild_i() {
    final NType demanded_result = ((NType)Util.demand(this.child_i));
    this.child_i = demanded_result;
    return demanded_result;
  }

  /**
   * Index 0 is te and 1 is i; any other index returns null rather than throwing. Unlike
   * getChildLazy, this forces evaluation.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te();
    case 1: return getChild_i();
    default: return null; }
  }

  /**
   * Returns the field as stored, without evaluating it. This is the unevaluated child before the
   * first getChild_te or getChild_i call, and the NType afterwards.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te;
    case 1: return this.child_i;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Synthesized attribute accessor
  public Lazy getSynthesized(int index) {
    // The index comes from Init's synthesized attribute numbering. Slots this production never
    // defines hold null.
    return PpartiallyDecoratedType.synthesizedAttributes[index];
  }
  // Local inherited attribute accessor
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PpartiallyDecoratedType.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public Lazy[] getChildInheritedAttributes(int key) {
    return PpartiallyDecoratedType.childInheritedAttributes[key];
  }
  /**
   * This production never forwards. evalForward below throws, so callers must check hasForward
   * before calling it.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:partiallyDecoratedType erroneously claimed to forward");
  }
  // Forward inherited attribute accessor
  public Lazy getForwardInheritedAttributes(int index) {
    return PpartiallyDecoratedType.forwardInheritedAttributes[index];
  }

  // Local attribute accessor
  public Lazy getLocal(int key) {
    return PpartiallyDecoratedType.localAttributes[key];
  }
  // Local attributes count accessor
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Local attribute name accessor
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:type:partiallyDecoratedType";
  }

  // Checks each child against its declared type
  public final TypeRep getType() {
    // Evaluates both children and unifies each runtime type with Type. A mismatch raises
    // SilverInternalError, and any SilverException is wrapped in a TraceException that names the
    // failing child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_te())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:partiallyDecoratedType'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:partiallyDecoratedType'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }

  public static final class Factory extends NodeFactory<NType> {
    public Factory() { super(); }

    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes te and children[1] becomes i; this path builds the node from those two
      // entries alone.
      return new PpartiallyDecoratedType(children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Describes a curried two-argument function, Type to Type to Type, matching the
      // constructor's two children and its result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:partiallyDecoratedType";
    }

  }

  static void initProductionAttributeDefinitions() {
    {
      PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          
          // The kind of this type term is always the star kind, whatever the children are.
          return new PstarKind();
        }
      };
    }
    {
      PpartiallyDecoratedType.synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          
          // Takes each child's freeVariables without forcing it (child 0 is te, child 1 is i) and
          // unions the two sets. A variable free in both children comes from both sides of the
          // union.
          return PsetUnionTyVars.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        }
      };
    }
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PpartiallyDecoratedType> {

    public PpartiallyDecoratedType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order: result type, then child count, then annotations, then each child. The
      // first failure stops reification with a SilverError.
      assert(annotationNames.length == annotationASTs.length);
    
      // resultType contains all the type constraints we need to check.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // Unification must succeed with Type. For example, a caller expecting a Context would get
      // the "reify is constructing" error.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() +
                ", but found " + givenType.toString() + " production silver:compiler:definition:type:partiallyDecoratedType AST.");
    
      // Exactly two child ASTs are required, so an AST with three children fails here before any
      // child is reified.
      if(childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:type:partiallyDecoratedType expected " + "2" + " child(ren), but got " + childASTs.length + ".");
    
      final String[] expectedAnnotationNames = new String[] {  };
      // The expected annotation list is empty, so any AST carrying even one annotation name is
      // rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:type:partiallyDecoratedType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    
      Object te = null;
      Object i = null;
      try {
        // Each child is reified as a Type. A failure is rethrown with the child's name, the total
        // of 2 and its index, 0 for te and 1 for i.
        te = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:partiallyDecoratedType", "te", 2, 0, e);
      }
      try {
        i = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:partiallyDecoratedType", "i", 2, 1, e);
      }
    
      return new PpartiallyDecoratedType(te, i);
    }

    public PpartiallyDecoratedType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are read in declaration order, te then i, by stepping the counter.
      final Object te = children[counter];
      counter++;
      final Object i = children[counter];
      counter++;
    
      counter = 0;
      return new PpartiallyDecoratedType(te, i);
    }

    public String getName() {
      return "silver:compiler:definition:type:partiallyDecoratedType";
    }

    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Type ::= te::Type i::Type ";
    }

    public int getChildCount() {
      return 2;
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

  /**
   * A single shared Prodleton serves every instance through getProdleton.
   */
  public static final RTTIManager.Prodleton<PpartiallyDecoratedType> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PpartiallyDecoratedType> getProdleton() { return prodleton; }
  public static final NodeFactory<NType> factory = new Factory();
}
