/*
 * Represents a Context node that relates two Type children, i1 and i2. Both children are stored
 * unevaluated and each is forced and cached by its getter. Static tables shared by every instance
 * hold the attribute definitions. initProductionAttributeDefinitions assigns freeVariables as the
 * union of the two children's free variables. A static block allocates the inherited-attribute
 * rows for both children. Nodes are built by the constructors, by Factory, or by Prodleton;
 * Prodleton reifies i1 and then i2 from AST children after checking the result type, the child
 * count and the annotations. The node never forwards.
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

public final class PinhSubsetContext extends NContext {
	public static final int i_i1 = 0;
	public static final int i_i2 = 1;
	public static final String[] childTypes = {"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSubsetContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Rows are indexed by child position, 0 for i1 and 1 for i2, and are allocated in the static
	 * block at the end of the class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * There is one entry per child, in the order i1, i2.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either an unevaluated value or the NType its getter has forced and
   * stored back.
   */
  private Object child_i1;
  private Object child_i2;
  public PinhSubsetContext(final NOriginInfo origin, final Object c_i1, final Object c_i2) {
    super();
    this.child_i1 = c_i1;
    this.child_i2 = c_i2;
  }
  public PinhSubsetContext(final Object c_i1, final Object c_i2) {
    this(null, c_i1, c_i2);
  }
  public final NType getChild_i1() {
    // Forces i1 and caches it; a value that is not an NType fails the cast.
    NType result = (NType) Util.demand(this.child_i1);
    this.child_i1 = result;
    return result;
  }
  public final NType getChild_i2() {
    // Same as getChild_i1, for the second child.
    NType result = (NType) Util.demand(this.child_i2);
    this.child_i2 = result;
    return result;
  }
  public Object getChild(final int index) {
    switch(index) {
      case i_i1: return this.getChild_i1();
      // Indices follow i_i1 and i_i2; any other index returns null.
      case i_i2: return this.getChild_i2();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_i1: return this.child_i1;
      // Returns the stored value without forcing it, so the result may still be unevaluated.
      case i_i2: return this.child_i2;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    // key 0 or 1 returns that child's row; any other key throws ArrayIndexOutOfBoundsException.
    return this.childInheritedAttributes[key];
  }
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward, which always returns false here.
    throw new SilverInternalError("Production silver:compiler:definition:type:inhSubsetContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:inhSubsetContext";
  }
  /**
   * The children are checked in order. If i1 fails, i2 is never forced, and each failure is
   * wrapped with the name of the child that failed.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_i1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'i1\' of production \'silver:compiler:definition:type:inhSubsetContext\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_i2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'i2\' of production \'silver:compiler:definition:type:inhSubsetContext\'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }
  static void initProductionAttributeDefinitions() {
    // This is the only attribute this file defines for the node.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Each child's free variables are passed as a lazy from the decorated node, so neither is
        // computed until the union needs it; the new origin context is built from the undecorated
        // node.
        OriginContext originCtx = context.originCtx;
    /**
    top::Context ::= i1::Type i2::Type
    {
      top.freeVariables = 
        psetUnionTyVars(
          i1.freeVariables,
          i2.freeVariables
        );
    }
     */
      return PsetUnionTyVars.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
  }
      };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetContext> {
    @Override
    public PinhSubsetContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert runs only when the JVM enables assertions; the annotation-name check below
      // applies either way.
      assert (annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      if (TypeRep.unify(resultType, givenType) == false)
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:inhSubsetContext AST.");
      // Exactly two AST children are required; both one and three are rejected.
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected 2 child(ren), but got "+childASTs.length+".");
      String[] expectedAnnotationNames = new String[] {};
      if (Arrays.equals(annotationNames, expectedAnnotationNames) == false)
        throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
      Object c_i1 = null;
      try {
        // i1 is reified before i2. If i1 fails, i2 is never reified, and the exception records the
        // child count 2 and index 0.
        c_i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext", "i1", 2, 0, s);
      }
      Object c_i2 = null;
      try {
        // The failure of the second child reports index 1, again with the child count 2.
        c_i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext", "i2", 2, 1, s);
      }
      PinhSubsetContext result = new PinhSubsetContext(c_i1, c_i2);
      return result;
    }
    @Override
    public PinhSubsetContext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // The counter reads i1 and then i2 by position; annos is not read because the production
      // takes no annotations.
      Object c_i1 = children[counter];
      counter++;
      Object c_i2 = children[counter];
      counter++;
      counter = 0;
      PinhSubsetContext result = new PinhSubsetContext(c_i1, c_i2);
      return result;
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:inhSubsetContext";
    }
    @Override
    public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Context ::= i1::Type i2::Type ";
    }
    @Override
    public int getChildCount() {
      return 2;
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
  public RTTIManager.Prodleton<PinhSubsetContext> getProdleton() { return prodleton; }
  /**
   * This static field comes after the Prodleton class in the file but still initializes with the
   * class, and getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PinhSubsetContext> prodleton = new Prodleton();
  public static final NodeFactory<NContext> factory = new Factory();
  public static final class Factory extends NodeFactory<NContext> {
    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position, i1 from slot 0 and i2 from slot 1; originCtx and
      // annotations are dropped.
      return new PinhSubsetContext(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // A curried type of two parameters, Type and then Type, returning Context; the 2 matches the
      // child count.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }
    public final String toString() { return "silver:compiler:definition:type:inhSubsetContext"; }
  }
  static {
    // Each child's row is sized by NType.num_inh_attrs because both children are Type nodes; the
    // slots stay null until definitions are stored in them.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
}
