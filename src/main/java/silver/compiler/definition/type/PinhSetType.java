/*
 * Represents a Type tree node with one child, a list of strings. The child is stored unevaluated
 * and forced the first time it is read. Attribute evaluation uses static tables that every
 * instance shares. initProductionAttributeDefinitions fills two synthesized slots: kindrep and
 * freeVariables. The accessor methods index into those tables by attribute number. Nodes are built
 * by the constructors, by Factory, or by Prodleton; Prodleton first checks the requested result
 * type, the child count and the annotations, then reifies the child from an AST. The node never
 * forwards.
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

public final class PinhSetType extends NType {
	public static final int i_inhs = 0;
	public static final String[] childTypes = {null};
	/**
	 * All local-attribute tables below take their size from this count, so they stay in step with
	 * each other.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSetType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These arrays are sized by the attribute counts inherited from NType, and their slots stay
	 * null until assigned; this file assigns only two synthesized slots.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row because there is one child, and nothing in this file allocates row 0.
	 * getChildInheritedAttributes(0) therefore returns null unless the row is set somewhere.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one entry per child, matching the single child inhs.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the unevaluated child or, once getChild_inhs has run, the forced ConsCell.
   * getChildLazy returns whichever of the two is stored at that moment.
   */
  private Object child_inhs;
  public PinhSetType(final NOriginInfo origin, final Object c_inhs) {
    super();
    this.child_inhs = c_inhs;
  }
  public PinhSetType(final Object c_inhs) {
    this(null, c_inhs);
  }
  public final ConsCell getChild_inhs() {
    // Util.demand forces the value, and storing the result back means later calls return it
    // without evaluating again. If the forced value is not a ConsCell, the cast throws.
    ConsCell result = (ConsCell) Util.demand(this.child_inhs);
    this.child_inhs = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_inhs: return this.getChild_inhs();
      // Any index other than i_inhs returns null instead of throwing.
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_inhs: return this.child_inhs;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which always returns false here.
    throw new SilverInternalError("Production silver:compiler:definition:type:inhSetType erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:type:inhSetType";
  }
  public final TypeRep getType() {
    try {
      // Unifying forces the child, so getType evaluates inhs. A child whose runtime type does not
      // unify with a list of String raises an internal error, and the catch wraps it with the
      // child's name.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_inhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'inhs\' of production \'silver:compiler:definition:type:inhSetType\'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // The origin context is read but unused, and each demand builds a fresh PinhSetKind.
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
      return new PinhSetKind();
  }
      };
    // The only child is a list of strings, not a Type, so the free-variable list is always empty.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
      return ConsCell.nil;
  }
      };
  }
  public static final RTTIManager.Prodleton<PinhSetType> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSetType> {
    @Override
    public PinhSetType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert runs only when the JVM enables assertions; the annotation-name check below
      // applies either way.
      assert (annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
      // Rejects the AST when the requested type cannot unify with Type, for example when a Context
      // is being reified.
      if (TypeRep.unify(resultType, givenType) == false)
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:inhSetType AST.");
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:definition:type:inhSetType expected 1 child(ren), but got "+childASTs.length+".");
      String[] expectedAnnotationNames = new String[] {};
      if (Arrays.equals(annotationNames, expectedAnnotationNames) == false)
        throw new SilverError("Production silver:compiler:definition:type:inhSetType expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
      Object c_inhs = null;
      try {
        // Reifies the child against a list of String. A failure is rethrown with the child name,
        // the child count 1 and the index 0, so the trace points at inhs.
        c_inhs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhSetType", "inhs", 1, 0, s);
      }
      PinhSetType result = new PinhSetType(c_inhs);
      return result;
    }
    @Override
    public PinhSetType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // The counter walks the children array by position; annos is not read because the production
      // takes no annotations.
      Object c_inhs = children[counter];
      counter++;
      counter = 0;
      PinhSetType result = new PinhSetType(c_inhs);
      return result;
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:inhSetType";
    }
    @Override
    public RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Type ::= inhs::[String] ";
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
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PinhSetType> getProdleton() { return prodleton; }
  public static final NodeFactory<NType> factory = new Factory();
  public static final class Factory extends NodeFactory<NType> {
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; originCtx and annotations are dropped.
      return new PinhSetType(children[0]);
    }
    public final AppTypeRep getType() {
      // A curried type of one parameter, a list of String, returning Type; the 1 matches the child
      // count.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }
    public final String toString() { return "silver:compiler:definition:type:inhSetType"; }
  }
}
