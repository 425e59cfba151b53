/*
 * Represents the Silver expression form 'traverse' '(' h '::' t ')' as a tree node with six
 * children and a location annotation. It gets its meaning only by forwarding: evalForward builds a
 * traverseConsList node whose head child is h, wrapped as a present application argument. Children
 * are stored unevaluated and forced on first access by the typed getters, which cache the forced
 * value in place. getType forces and checks every child against its expected type. The nested
 * Prodleton rebuilds a node from an AST or from raw arrays, and the Factory builds one from
 * positional arrays, both using the constructor's child order.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PtraverseConsListFirstPresent extends NExpr  {

  /**
   * The count of local attributes comes from Init and sizes every local-attribute table below; all
   * those tables are static, so they are shared by every instance of this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstPresent;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by NExpr inherited-attribute index and handed back unchanged by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One slot per child in child order; only slots 2 (h) and 4 (t) get arrays in the static block,
   * so the terminal children's slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child in child order; every entry is -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Nonterminal type name of each child by index: the terminal children at 0, 1, 3 and 5 are null,
   * and only h (2) and t (4) carry a type.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExpr", null};
  /**
   * These index constants match the positions used by getChild, getChildLazy and evalForward's
   * context calls; for example i_h = 2 is the index evalForward decorates as the list head.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_h = 2;
  public static final int i__G_2 = 3;
  public static final int i_t = 4;
  public static final int i__G_0 = 5;
  /**
   * Each child field first holds whatever the caller passed, which may be a thunk, and is
   * overwritten with the forced value by its typed getter.
   */
  private Object childTraverse;
  private Object childLparen;
  private Object child_h;
  private Object childColonColon;
  private Object child_t;
  private Object childRparen;
  static {
    // Each array is sized by that child's own nonterminal: h is an Expr, t is an AppExpr.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[4] = new Lazy[NAppExpr.num_inh_attrs];
  }
  
  /**
   * Stores the six children unforced in grammar order; only the location annotation goes to the
   * NExpr superclass.
   */
  public PtraverseConsListFirstPresent(final NOriginInfo origin, final Object c_traverse, final Object c_lparen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rparen, final Object a_silver_core_location) {
    super(a_silver_core_location);
    childTraverse = c_traverse;
    childLparen = c_lparen;
    child_h = c_h;
    childColonColon = c_colonColon;
    child_t = c_t;
    childRparen = c_rparen;
  }
  /**
   * Supplies a null origin; reify, constructDirect and Factory all build nodes through this
   * constructor.
   */
  public PtraverseConsListFirstPresent(final Object c_traverse, final Object c_lparen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rparen, final Object a_silver_core_location) {
    this(null, c_traverse, c_lparen, c_h, c_colonColon, c_t, c_rparen, a_silver_core_location);
  }
  /**
   * Util.demand forces a thunk into its value; writing the result back into the field means later
   * calls skip the forcing, and the cast fails with ClassCastException if the child is not a
   * TTraverse_t.
   */
  public final TTraverse_t getChild__G_5() {
    final TTraverse_t result = (TTraverse_t)Util.demand(childTraverse);
    childTraverse = result;
    return result;
  }
  public final TLParen_t getChild__G_4() {
    final TLParen_t result = (TLParen_t)Util.demand(childLparen);
    childLparen = result;
    return result;
  }
  /**
   * h must force to an NExpr; getType later checks that it is an Expr.
   */
  public final NExpr getChild_h() {
    final NExpr result = (NExpr)Util.demand(child_h);
    child_h = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t)Util.demand(childColonColon);
    childColonColon = result;
    return result;
  }
  /**
   * t must force to an NAppExpr, the remaining arguments after the '::'.
   */
  public final NAppExpr getChild_t() {
    final NAppExpr result = (NAppExpr)Util.demand(child_t);
    child_t = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t)Util.demand(childRparen);
    childRparen = result;
    return result;
  }
  /**
   * Goes through the typed getters, so reading a child forces and caches it; for example index 2
   * yields the NExpr h. An index outside 0 to 5 returns null and does not throw.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild__G_5();
    case 1: return getChild__G_4();
    case 2: return getChild_h();
    case 3: return getChild__G_2();
    case 4: return getChild_t();
    case 5: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Returns the stored field without forcing, so the result is a thunk until the matching typed
   * getter has run once, and the cached value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return childTraverse;
    case 1: return childLparen;
    case 2: return child_h;
    case 3: return childColonColon;
    case 4: return child_t;
    case 5: return childRparen;
    default: return null;
    }
    
  }
  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * Reads the shared static table, so every instance returns the same Lazy for an index; an
   * out-of-range index throws ArrayIndexOutOfBoundsException.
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
  /**
   * Returning true tells the runtime that attributes not defined here are taken from the node
   * built by evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  // Forwards to traverseConsList with the head wrapped as a present argument.
  public Node evalForward(final DecoratedNode context) {
    // Children 0, 1, 3 and 5 (the traverse, parenthesis and '::' terminals) pass through as-is; h
    // is undecorated and wrapped, and t is undecorated and passed on. Every argument is a thunk,
    // so nothing is built until the forward node demands it.
    return new PtraverseConsList(context.childAsIsLazy(0), context.childAsIsLazy(1), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The wrapper's location is taken from a copy of h, so the present argument carries the head
      // expression's own location rather than this node's.
      return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Pnew builds an undecorated copy of decorated h, and the cast to Alocation exposes its
        // location annotation.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();}}));}}), context.childAsIsLazy(3), Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childAsIsLazy(5), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The forward node's location comes from a copy of this whole node, so errors on the forward
      // point at the full traverse expression.
      return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}));
  }
  
  /**
   * Shares the static table across instances; the index is an NExpr inherited-attribute index.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
  
  public String getName() {
    return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
  }
  /**
   * Forces and unifies the children in order 0 to 5, so the first mismatching child is the one
   * reported; a failed unify throws SilverInternalError, which the catch wraps in a TraceException
   * naming that child. If all six pass, the type is always Expr.
   */
  public final TypeRep getType() {
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Left empty: this production defines no attributes of its own and relies on its forward.
   */
  static void initProductionAttributeDefinitions() {
    
  }
  /**
   * One shared prodleton instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<PtraverseConsListFirstPresent> prodleton = new PtraverseConsListFirstPresent.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsListFirstPresent> {

    @Override
    public PtraverseConsListFirstPresent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      Object a_silver_core_location;
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // A caller asking for a type that does not unify with Expr fails here before any child AST
      // is looked at.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseConsListFirstPresent AST.");
      // Exactly six child ASTs are required; five or seven both fail.
      if (childASTs.length != 6)
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstPresent expected 6 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals needs the exact one-element list in the same order, so a missing, extra or
      // differently named annotation fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstPresent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_traverse;
      Object c_lparen;
      Object c_h;
      Object c_colonColon;
      Object c_t;
      Object c_rparen;
      // Each child is reified against its expected type; a failure is wrapped with the production
      // name, the child name, the arity 6 and the child's index.
      try {
        c_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_5", 6, 0, e);
      }
      try {
        c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_4", 6, 1, e);
      }
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "h", 6, 2, e);
      }
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_2", 6, 3, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[4]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "t", 6, 4, e);
      }
      try {
        c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      }
      catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_0", 6, 5, e);
      }
      try {
        // Index 0 exists because the name check above allowed exactly one annotation, the
        // location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "silver:core:location", e);
      }
      return new PtraverseConsListFirstPresent(c_traverse, c_lparen, c_h, c_colonColon, c_t, c_rparen, a_silver_core_location);
    }
    @Override
    public PtraverseConsListFirstPresent constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_traverse = children[counter];
      counter = counter + 1;
      final Object c_lparen = children[counter];
      counter = counter + 1;
      final Object c_h = children[counter];
      counter = counter + 1;
      final Object c_colonColon = children[counter];
      counter = counter + 1;
      final Object c_t = children[counter];
      counter = counter + 1;
      final Object c_rparen = children[counter];
      counter = counter + 1;
      // The counter is reset so the annotations array is read from index 0, where the location
      // sits.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter = counter + 1;
      return new PtraverseConsListFirstPresent(c_traverse, c_lparen, c_h, c_colonColon, c_t, c_rparen, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text of the production, with '::' separating the head h from the tail t.
      return "top::Expr ::= 'traverse' '(' h::Expr '::' t::AppExpr ')' ";
    }
    public int getChildCount() {
      return 6;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PtraverseConsListFirstPresent.occurs_inh;
    }
    public String[] getChildTypes() {
      return PtraverseConsListFirstPresent.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PtraverseConsListFirstPresent.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PtraverseConsListFirstPresent> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory that builds this production from positional children and annotations.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must be in constructor order, with the location as annotation 0.
      return new PtraverseConsListFirstPresent(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried type built innermost first: a six-argument function with a location annotation,
      // applied to the six child types in order, then Location, and giving Expr as its result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
    }
  }
  
}
