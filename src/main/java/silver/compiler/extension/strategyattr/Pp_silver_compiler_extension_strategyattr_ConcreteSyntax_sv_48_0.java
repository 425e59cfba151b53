/*
 * Gives the all(s) strategy syntax its attribute equations and its reflection support. Children
 * may be passed unevaluated; the typed getters force each one once and cache it, while
 * getChildLazy exposes whatever is currently stored. Static Lazy tables are indexed by Init's
 * attribute ids, shared by all instances and filled by initProductionAttributeDefinitions: unparse
 * and ast read child s, and s inherits a suffixed givenGenName. Prodleton rebuilds nodes from
 * reflected ASTs after checking type, arity and annotations, or from plain arrays, and Factory
 * builds them straight from arrays.
 */
package silver.compiler.extension.strategyattr;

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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Node for the concrete syntax 'all' '(' s::StrategyExpr_c ')'. The four children are stored in
 * source order: the 'all' keyword, the left paren, the nested strategy s, and the right paren.
 * The node carries a single location annotation and never forwards.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 extends NStrategyExpr_c {
  /**
   * These indexes serve as the case labels in getChild and getChildLazy and as the childASTs
   * positions in reify, so changing one moves all three.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
  /**
   * The terminal children have null entries; only s at index 2 has a nonterminal type.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
  /**
   * The count comes from Init; occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  /**
   * Shared by every instance; each slot is null until initProductionAttributeDefinitions stores an
   * equation for that attribute id.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * Four rows, but the static block allocates only the row for s, so the terminal rows stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static { childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs]; }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Minus one for each of the four children.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the keyword child as passed, possibly a thunk, until getChild__G_3 replaces it with the
   * forced token.
   */
  private Object child_all;
  private Object child_lparen;
  private Object child_s;
  private Object child_rparen;
  /**
   * The location goes to the superclass; the children are stored without forcing, so building a
   * node never evaluates them.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(final NOriginInfo origin, final Object c_all, final Object c_lparen, final Object c_s, final Object c_rparen, final Object location) {
    super(location);
    this.child_all = c_all;
    this.child_lparen = c_lparen;
    this.child_s = c_s;
    this.child_rparen = c_rparen;
  }
  
  /**
   * Passes a null origin to the full constructor; reify, constructDirect and Factory all use this
   * form.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(final Object c_all, final Object c_lparen, final Object c_s, final Object c_rparen, final Object location) {
    this(null, c_all, c_lparen, c_s, c_rparen, location);
  }
  
  /**
   * Forces the stored value, casts it to TAll_t and caches it back in the field. A child of the
   * wrong type fails here with ClassCastException, not at construction.
   */
  public final TAll_t getChild__G_3() {
  TAll_t result = (TAll_t)(Util.demand(child_all));
  child_all = result;
  return result;
  }
  
  public final TLParen_t getChild__G_2() {
  TLParen_t result = (TLParen_t)(Util.demand(child_lparen));
  child_lparen = result;
  return result;
  }
  
  /**
   * s is the only nonterminal child and the one the attribute equations decorate.
   */
  public final NStrategyExpr_c getChild_s() {
  NStrategyExpr_c result = (NStrategyExpr_c)(Util.demand(child_s));
  child_s = result;
  return result;
  }
  
  public final TRParen_t getChild__G_0() {
  TRParen_t result = (TRParen_t)(Util.demand(child_rparen));
  child_rparen = result;
  return result;
  }
  
  /**
   * Forces and caches through the typed getters; indexes other than 0 to 3 return null.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case i__G_3: return getChild__G_3();
    case i__G_2: return getChild__G_2();
    case i_s: return getChild_s();
    case i__G_0: return getChild__G_0();
    default:
      return null;
    }
  }
  
  /**
   * Does no forcing, so before any typed getter runs this can return a thunk, and afterwards it
   * returns the forced value.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i__G_3: return child_all;
    case i__G_2: return child_lparen;
    case i_s: return child_s;
    case i__G_0: return child_rparen;
    default:
      return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /**
   * Returns null for the terminal child indexes, whose rows are never allocated.
   */
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * With forwarding off, forwardInheritedAttributes gets no entries and evalForward only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 erroneously claimed to forward");
  }
  
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public final String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0";
  }
  
  public final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> getProdleton() {
    return prodleton;
  }
  
  /**
   * Calling this forces every child. Each child's reflected type must unify with its declared
   * type; the first mismatch throws inside a TraceException naming that child, and later children
   * are not checked.
   */
  public final TypeRep getType() {
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:All_t"), Reflection.getType(getChild__G_3())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", ex);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", ex);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", ex);
    }
    try {
        if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
        {
          throw new SilverInternalError("Unification failed.");
        }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", ex);
    }
    // Once all children check out, the node's own type is the plain StrategyExpr_c base type.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
  
  /**
   * Until this runs, the unparse and ast slots and s's givenGenName slot are null, so
   * getSynthesized and getChildInheritedAttributes find no equations.
   */
  static void initProductionAttributeDefinitions() {
    
// The unparse output is "all(" followed by the unparse of s and then ")". For example, if s
// unparses to "id", the result is "all(id)". The parenthesis children are not consulted, and no
// spaces are inserted.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
  @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
  }
};

// The abstract tree is an allTraversal over the ast of s. It passes this node's inherited
// givenGenName through lazily. The location is taken from the location annotation of the
// undecorated node, which the thunk reaches through Pnew. That work is deferred until someone
// demands it.
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
  @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new PallTraversal(context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(
            new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return ((Alocation)(Util.<Object>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
              }
            }
            ));
  }
};

// s receives the parent's givenGenName with "_all_arg" appended. For a parent name "foo", s gets
// "foo_all_arg". Nested all(...) expressions each add the suffix again, which keeps generated
// names distinct per nesting level.
childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
  @Override public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // Appends with the String Semigroup instance, so the result is the parent's lazy name followed
    // by the literal suffix.
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {
      context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
      new StringCatter("_all_arg")
    }, null);
  }
};

  }
  

  /**
   * Single descriptor returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> {
    /**
     * Checks run in order: result type, then exactly 4 children, then an annotation list equal to
     * just silver:core:location. A list with extra, missing or differently named annotations
     * throws SilverError before any child is reified.
     */
    public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 reify(NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Position of the location annotation in annotationASTs; with only one annotation allowed it
      // stays 0.
      int ia_location = 0;
      {
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 AST.");
      }
      }
      {
      if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      }
      {
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!(Arrays.equals(annotationNames, expectedAnnotationNames))) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      }
      Object c_all = null;
      // Children are reified in source order against their declared types. A failure is rethrown
      // with the child name, the arity 4 and the index, and the remaining children are skipped.
      try {
        c_all = (Object)Reflection.reify(rules, new  BaseTypeRep("silver:compiler:extension:strategyattr:All_t"), childASTs[i__G_3]);
      } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_3", 4, 0, ex); }
      Object c_lparen = null;
      try {
        c_lparen = (Object)Reflection.reify(rules, new  BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_2]);
      } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_2", 4, 1, ex); }
      Object c_s = null;
      try {
        c_s = (Object)Reflection.reify(rules, new  BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[i_s]);
      } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "s", 4, 2, ex); }
      Object c_rparen = null;
      try {
        c_rparen = (Object)Reflection.reify(rules, new  BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
      } catch(SilverException ex) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_0", 4, 3, ex); }
      Object location = null;
      try {
        // Annotation failures use their own trace exception, which carries the annotation name
        // instead of an index.
        location = (Object)Reflection.reify(rules, new  BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
      } catch(SilverException ex) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "silver:core:location", ex); }
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(c_all, c_lparen, c_s, c_rparen, location);
    }
    /**
     * Expects children to hold at least 4 entries and annos at least 1. No types are checked, so a
     * wrong value surfaces only when a getter casts it.
     */
    public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_all = children[counter];
      counter += 1;
      final Object c_lparen = children[counter];
      counter += 1;
      final Object c_s = children[counter];
      counter += 1;
      final Object c_rparen = children[counter];
      counter += 1;
      // Annotations are numbered from 0, separately from children.
      counter = 0;
      final Object location = annos[counter];
      counter += 1;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(c_all, c_lparen, c_s, c_rparen, location);
    }
    
    
      public final String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0"; }
      public final RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
      /**
       * Shows the result StrategyExpr_c built from 'all', '(', s and ')'.
       */
      public final String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'all' '(' s::StrategyExpr_c ')' "; }
      public final int getChildCount() { return 4; }
      public final int getAnnoCount() { return 1; }
      public final String[] getOccursInh() { return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.occurs_inh; }
      /**
       * These unqualified names refer to the outer class's static arrays.
       */
      public final String[] getChildTypes() { return childTypes; }
      public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    }
  
  /**
   * Shared factory instance for this production.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  
  /**
   * Builds nodes from positional arrays: children[0..3] in source order and annotations[0] as the
   * location. No checks are made.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried function type: FunctionTypeRep with four children and the named parameter
      // "location", applied to All_t, LParen_t, StrategyExpr_c and RParen_t, then to Location, and
      // finally to the StrategyExpr_c result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:All_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0";
    }
  }
}
