/*
 * Represents one parse-tree node of the ExprInhs form `$ExprInhs{ e }`, holding an antiquote
 * token, a left curly, an Expr child and a right curly, plus a location annotation. Children are
 * stored unevaluated, and each getter forces its child with Util.demand and caches the result in
 * place. The node forwards to an empty ExprInhs whose location is computed lazily. The one
 * synthesized equation here, unparse, reads the Expr child's own unparse. Factory and Prodleton
 * rebuild nodes from child arrays or reified ASTs, and unparse works only after
 * initProductionAttributeDefinitions has filled synthesizedAttributes.
 */
package silver.compiler.extension.silverconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInhs;
import silver.compiler.definition.core.PexprInhsEmpty;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PantiquoteExprInhs extends NExprInhs {


  // Constructor
  public  PantiquoteExprInhs(final NOriginInfo origin, final Object  antiquote, final Object  lCurly, final Object  e, final Object  rCurly, final Object loc) {
    // Only loc is handed to the superclass; the four children are kept as given, whether thunks or
    // plain values, and are forced later by their getters.
    super(loc);
    this.childAntiquote = antiquote;
    this.childLCurly = lCurly;
    this.childE = e;
    this.childRCurly = rCurly;
  }

  // Convenience constructor
  public  PantiquoteExprInhs(final Object  antiquote, final Object  lCurly, final Object  e, final Object  rCurly, final Object loc) {
    // Passes a null origin, so callers without origin information reach the same field setup.
    this(null, antiquote,lCurly,e,rCurly, loc);
  }
  

  // Child access and meta-data
  
  public static final int i__G_3 = 0;
  private Object childAntiquote;
  public final TAntiquoteExprInhs_t getChild__G_3() {
    // Forces the stored child if it is still a thunk; the cast fails at runtime if the forced
    // value is not the token type.
    final TAntiquoteExprInhs_t result = (TAntiquoteExprInhs_t) common.Util.demand(childAntiquote);
    // Overwrites the thunk with its value so later calls skip re-evaluation.
    childAntiquote = result;
    return result;
  }
  public static final int i__G_2 = 1;
  private Object childLCurly;
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) common.Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }
  public static final int i_e = 2;
  private Object childE;
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(childE);
    childE = result;
    return result;
  }
  public static final int i__G_0 = 3;
  private Object childRCurly;
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) common.Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }

  // Implement getChild[at] for this production
  public Object getChild(final int index) {
    // Maps indexes 0 to 3 to antiquote, left curly, e and right curly in that order, forcing the
    // child; any other index yields null.
    switch (index) {
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_e: return getChild_e();
    case i__G_0: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Unlike getChild, returns the stored object without forcing it, so the result may be a thunk or
   * an already demanded value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_3: return childAntiquote;
    case i__G_2: return childLCurly;
    case i_e: return childE;
    case i__G_0: return childRCurly;
    default: return null;
    }
  }

  /**
   * Only index 2, the Expr child, carries a nonterminal type name; the token children at 0, 1 and
   * 3 are null.
   */
  public static final String[] childTypes = new String[]
  { null
  , null
  , "silver:compiler:definition:core:Expr"
  , null
  };

  // Number of children:
  public final int getNumberOfChildren() { return 4; }

  // Accessors for the decorated interface.
  public Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }

  // Synthesized attributes
  public static final Lazy[] synthesizedAttributes = new Lazy[NExprInhs.num_syn_attrs];

  /**
   * Indexed by local attribute key, so key must be below num_local_attrs.
   */
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  // Inherited attribute equations for each child; only the Expr child has any.
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  static {
     // Only child 2 gets a slot array sized to NExpr's inherited attribute count, so
     // getChildInheritedAttributes returns null for the token children.
     childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  
  public boolean hasForward()
  {
    // Always true, which makes the runtime use evalForward for attributes not defined on this
    // production.
    return true;
  }
  
  // This is the actual forward for this declaration
  public Node evalForward(final DecoratedNode context) {
    // Builds the forward as an empty ExprInhs, so `$ExprInhs{ e }` contributes no
    // inherited-attribute equations through its forward.
    return
    new PexprInhsEmpty(new Thunk(new common.Thunk.Evaluable<Object>() {
       public final Object eval() {
       // Evaluated only when the forward's location is demanded: it calls Pnew with a fresh origin
       // context built from the undecorated node and reads the location annotation of the result.
       return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
       }
       }));
  }

  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PantiquoteExprInhs.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return PantiquoteExprInhs.occurs_local[i];
  }
  /**
   * The local attribute count comes from Init, and the sizes of occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars all derive from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExprInhs;

  public static final String [] occurs_local = new String [num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExprInhs.num_inh_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // The Prodleton class instance.
  public static final RTTIManager.Prodleton<PantiquoteExprInhs> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PantiquoteExprInhs> getProdleton() {
    return prodleton;
  }
  
  // Get and type-specific members.
  public String getName() { return "silver:compiler:extension:silverconstruction:antiquoteExprInhs"; }
  /**
   * Forces every child and unifies its runtime type with the expected type; a failure is wrapped
   * in a TraceException that names the child.
   */
  public final TypeRep getType() {
    try {
    if(!TypeRep.unify(
      new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t"),
      Reflection.getType(getChild__G_3())
    )) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) { throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", ex); }
    try {
    if(!TypeRep.unify(
      new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),
      Reflection.getType(getChild__G_2())
    )) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", ex); }
    try {
    if(!TypeRep.unify(
      new BaseTypeRep("silver:compiler:definition:core:Expr"),
      Reflection.getType(getChild_e())
    )) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", ex); }
    try {
    if(!TypeRep.unify(
      new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),
      Reflection.getType(getChild__G_0())
    )) throw new SilverInternalError("Unification failed.");
    } catch(SilverException ex) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", ex); }

    // After all four checks pass, the node's type is always plain ExprInhs, with no type variables
    // to resolve.
    return new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
  }


  // Initialize the equations.
  static void initProductionAttributeDefinitions() {
    

    // Registers the unparse equation in the shared static array, so this must run before any
    // node's unparse is demanded.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] =
      new Lazy() {
        public final Object eval(final DecoratedNode context) {
          
          OriginContext originCtx = context.originCtx;
          // Decorates child 2 and wraps its unparse in braces; for example, if e unparses to "x +
          // 1", the result is "$ExprInhs{x + 1}".
          return new StringCatter(new StringCatter("$ExprInhs{"), new StringCatter(((StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}")));
        }
      };

  
  }

  // Production factory
  public static final NodeFactory<NExprInhs> factory = new Factory();

  public static final class Factory extends NodeFactory<NExprInhs> {
    public Factory() {}
    public final NExprInhs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Child order must be antiquote, left curly, e, right curly, and annotations[0] must be the
      // location.
      return new PantiquoteExprInhs(children[0], children[1], children[2], children[3], annotations[0]);
    }
    // Plus meta-data:
    public final AppTypeRep getType() {
      // Curried type: a four-argument function with one named location parameter, applied in turn
      // to the four child types and Location, and yielding ExprInhs.
      return
      new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new AppTypeRep(
                  new FunctionTypeRep(
                    4, new String[]{"location"}
                  ),
                  new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t")
                ),
                new BaseTypeRep("silver:compiler:definition:core:LCurly_t")
              ),
              new BaseTypeRep("silver:compiler:definition:core:Expr")
            ),
            new BaseTypeRep("silver:compiler:definition:core:RCurly_t")
          ),
          new BaseTypeRep("silver:core:Location")
        ),
        new BaseTypeRep("silver:compiler:definition:core:ExprInhs")
      );
    }
    public final String toString() { return "silver:compiler:extension:silverconstruction:antiquoteExprInhs"; }
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteExprInhs> {
    public Prodleton() { }

    public final String getName() { return "silver:compiler:extension:silverconstruction:antiquoteExprInhs"; }
    public final RTTIManager.Nonterminalton<NExprInhs> getNonterminalton() { return NExprInhs.nonterminalton; }
    /**
     * Rebuilds a node from an AST after checking the requested result type, the child count and
     * the annotation names, then reifies each child and the location against its expected type.
     */
    public final PantiquoteExprInhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;

      // Ensure production matches type.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ExprInhs");
      // Rejects the AST when the caller expects a type that does not unify with ExprInhs.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteExprInhs AST.");
      // Exactly four child ASTs are accepted; any other count is a SilverError reporting the count
      // found.
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExprInhs expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // Ensure annotation names
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same length and order, so the only accepted annotation list is
      // exactly ["silver:core:location"].
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExprInhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children:
      Object child_childAntiquote = null;
      try {
        // Each child failure is rethrown with the production name, child name, child total 4 and
        // the child's index, so the error points at the failing position.
        child_childAntiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t"), childASTs[0]);
      } catch(SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_3", 4, 0, ex);
      }
      Object child_childLCurly = null;
      try {
        child_childLCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch(SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_2", 4, 1, ex);
      }
      Object child_childE = null;
      try {
        child_childE = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "e", 4, 2, ex);
      }
      Object child_childRCurly = null;
      try {
        child_childRCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch(SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_0", 4, 3, ex);
      }

      // Reify annotations:
      Object location = null;
      try {
        // The location is read at index 0, the only position the name check above allows.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(SilverException ex) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "silver:core:location", ex);
      }

      // Construct node:
      return new PantiquoteExprInhs(child_childAntiquote,child_childLCurly,child_childE,child_childRCurly, location);
    }
    /**
     * Takes children in the order antiquote, left curly, e, right curly; counter restarts at 0 for
     * the separate annotation array, whose first entry is the location.
     */
    public final PantiquoteExprInhs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_childAntiquote = (Object) children[counter];
      counter++;
      final Object child_childLCurly = (Object) children[counter];
      counter++;
      final Object child_childE = (Object) children[counter];
      counter++;
      final Object child_childRCurly = (Object) children[counter];
      counter++;
      counter = 0;
      final Object location = (Object) annos[counter];
      counter++;
      return new PantiquoteExprInhs(child_childAntiquote, child_childLCurly, child_childE, child_childRCurly, location);
    }
    // Plus meta-data:
    public final int getChildCount() { return 4; }
    public final int getAnnoCount() { return 1; }
    /**
     * Returns the inherited-attribute names shared by all ExprInhs productions, since this class
     * declares none of its own.
     */
    public final String[] getOccursInh() {
      return PantiquoteExprInhs.occurs_inh;
    }
    public final String[] getChildTypes() {
      return PantiquoteExprInhs.childTypes;
    }
    public final Lazy[][] getChildInheritedAttributes() {
      return PantiquoteExprInhs.childInheritedAttributes;
    }
    public final String getTypeUnparse() {
      // Describes the concrete syntax: the `$ExprInhs` token, then braces around one Expr named e.
      return "top::ExprInhs ::= '$ExprInhs' '{' e::Expr '}' ";
    }
  }
}
