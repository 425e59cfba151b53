/*
 * Defines a Silver production that wraps one core Expr child as a StrategyExpr and carries two
 * annotations, genName and location. Its attribute tables are static arrays shared by every
 * instance, and initProductionAttributeDefinitions fills them. That method defines only unparse,
 * which wraps the child's unparse text. Nodes are built by the constructors, by Factory, or by
 * Prodleton, which can build one directly from arrays or reify one from an AST after checking its
 * type, child count and annotation names. Demanding the forward tree raises a Silver error.
 */
package silver.compiler.extension.strategyattr.construction;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public   final class PantiquoteStrategyExpr extends NStrategyExpr {

  /**
   * Position of child e, used by getChild, getChildLazy and the row of childInheritedAttributes.
   */
  public static final int i_e = 0;
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};
  /**
   * Local attribute count taken from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr;
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * These tables are indexed by the attribute indices of StrategyExpr, so their lengths come from
   * NStrategyExpr's counts rather than from this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NStrategyExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  @SuppressWarnings("unchecked")
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The single child is an Expr, so its inherited attribute row is sized by Expr's inherited
    // attribute count, not StrategyExpr's.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
  }

  public static final RTTIManager.Prodleton<PantiquoteStrategyExpr> prodleton = new Prodleton();

  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  // Constructor
  public PantiquoteStrategyExpr(final NOriginInfo origin, final Object a_e, final Object a_gen__ON__silver_compiler_extension_strategyattr_genName, final Object a_location) {
    // Only the annotations go to the superclass; this constructor does not store the origin
    // argument.
    super(a_gen__ON__silver_compiler_extension_strategyattr_genName, a_location);
    this.e = a_e;
  }

  // Constructor without origin information
  public PantiquoteStrategyExpr(final Object a_e, final Object a_gen__ON__silver_compiler_extension_strategyattr_genName, final Object a_location) {
    // Delegates with a null origin.
    this(null, a_e, a_gen__ON__silver_compiler_extension_strategyattr_genName, a_location);
  }

  // Accessors for children
  private Object e;
  /**
   * Util.demand forces e if it is still lazy, and the result is written back so that later calls
   * skip evaluation.
   */
  public final NExpr getChild_e() {
    NExpr undecE = (NExpr) Util.demand(e);
    e = undecE;
    return undecE;
  }
  /**
   * getChild forces the child, while getChildLazy returns the field as it is: a thunk before the
   * first getChild_e call, the Expr after it.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_e();
    // Any index other than 0 yields null instead of throwing.
    default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return e;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }

  // Attribute accessors
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Forwarding control
  @Override
  public boolean hasForward() {return true;}
  // Forward tree construction
  public Node evalForward(final DecoratedNode context) {
    // The forward tree is the result of invoking error with "no forward", so demanding this node's
    // forward raises that error.
    return (Node) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("no forward")));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }


  // Production name
  public String getName() {
    return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr";
  }
  // Type of RHS
  public final TypeRep getType() {
    try{
      // Checks at run time that the forced child's type unifies with Expr, and wraps a failure in
      // a trace naming child e.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr'", ex);
    }
    // The left-hand side type is always StrategyExpr, so nothing from unification flows into it.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  // Set attribute definitions for production -- called in initialization
  static void initProductionAttributeDefinitions() {

    // Set synthesized attributes
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {

        common.OriginContext originCtx = context.originCtx;
        // Reads the child's unparse through its decorated form and wraps it; for example, the
        // child text "x + 1" gives "$StrategyExpr{x + 1}".
        return new common.StringCatter(new common.StringCatter("$StrategyExpr{"), new common.StringCatter(((common.StringCatter)((DecoratedNode)context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteStrategyExpr> {
    public String getName() {
      return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= e::Expr ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      // Counts the two annotations, genName and location, which are separate from the one child.
      return 2;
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
    public PantiquoteStrategyExpr reify(NAST orig, ConsCell flowDefs, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; otherwise a length mismatch
      // surfaces later as an index error or a failed name check.
      assert(annotationNames.length == annotationASTs.length);
      final int i_annotation_gen__ON__silver_compiler_extension_strategyattr_genName = 0;
      final int i_annotation_location = 1;
      TypeRep rt;
      rt = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Rejects the AST when the requested type cannot unify with StrategyExpr, before any child
      // is reified.
      if (!TypeRep.unify(resultType, rt)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + rt.toString() + " production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] annotations = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals also compares order, so the same two names given as location then genName
      // are rejected; the index constants above depend on this order.
      if (!Arrays.equals(annotationNames, annotations)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr expected " + Util.namesToString(annotations, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object a_e = null;
      {
        try {
          // Reifies the single child as an Expr, and wraps any failure so the trace names this
          // production and child e.
          a_e = Reflection.reify(flowDefs, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
        } catch(SilverException ex) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "e", 1, 0, ex);
        }
      }
      Object a_gen__ON__silver_compiler_extension_strategyattr_genName = null;
      {
        try {
          // Index 0 is genName, reified as String; the name check above guarantees that this index
          // and index 1 exist.
          a_gen__ON__silver_compiler_extension_strategyattr_genName = Reflection.reify(flowDefs, new BaseTypeRep("String"), annotationASTs[0]);
        } catch(SilverException ex) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "silver:compiler:extension:strategyattr:genName", ex);
        }
      }
      Object a_location = null;
      {
        try {
          a_location = Reflection.reify(flowDefs, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
        } catch(SilverException ex) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr", "silver:core:location", ex);
        }
      }

      // The three-argument constructor is used, so the node gets no origin.
      return new PantiquoteStrategyExpr(a_e, a_gen__ON__silver_compiler_extension_strategyattr_genName, a_location);
    }
    public PantiquoteStrategyExpr constructDirect(Object[] children, Object[] annotations) {
      Object a_e = null;
      int offset = 0;
      // Takes children positionally: children[0] is e.
      a_e = children[offset];
      offset++;
      // offset restarts at 0 because annotations are a separate array: annotations[0] is genName
      // and annotations[1] is location.
      offset = 0;
      Object a_gen__ON__silver_compiler_extension_strategyattr_genName = null;
      Object a_location = null;
      a_gen__ON__silver_compiler_extension_strategyattr_genName = annotations[offset];
      offset++;
      a_location = annotations[offset];
      offset++;
      return new PantiquoteStrategyExpr(a_e, a_gen__ON__silver_compiler_extension_strategyattr_genName, a_location);
    }
  }

  public RTTIManager.Prodleton<PantiquoteStrategyExpr> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NStrategyExpr> {
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect; originCtx is not used.
      return new PantiquoteStrategyExpr(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried type built inside out: the function rep takes the Expr child and the String and
      // Location for the named annotations genName and location, and returns StrategyExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:construction:antiquoteStrategyExpr";
    }
  }
}
