/*
 * Models an expression written as traverse ( h :: t ), keeping its six children as possibly
 * unevaluated objects that are forced and cached on first access. Its meaning comes entirely from
 * forwarding: the transform local combines the traverseTransform attributes of children h and t
 * into a PconsListCongruence, evalForward reflects that value into an AST, and then translates it
 * back into an expression at this node's location. The unparse attribute rebuilds the source text
 * from the unparse of h and t. The nested Prodleton and Factory create instances from reflected
 * ASTs or from plain arrays, both in the same six-slot child order.
 * initProductionAttributeDefinitions fills the shared static tables, so it has to run before any
 * decorated node of this kind asks for unparse or the transform local.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.reflect.util.Preflect;
import silver.rewrite.PconsListCongruence;

/**
 * Production silver:compiler:extension:rewriting:traverseConsList
 */
public  final class PtraverseConsList extends NExpr {

  /**
   * These positions index getChild, getChildLazy and childInheritedAttributes, and they follow the
   * constructor's parameter order, so renumbering one slot means changing every switch and array
   * that uses it.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_h = 2;
  public static final int i__G_2 = 3;
  public static final int i_t = 4;
  public static final int i__G_0 = 5;
  /**
   * One entry per child slot in index order: the nonterminal type name for i_h and i_t, and null
   * for the four token slots.
   */
  public static final String[] childTypes = {
    null,
    null,
    "silver:compiler:definition:core:AppExpr",
    null,
    "silver:compiler:definition:core:AppExpr",
    null
  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsList;
  /**
   * Holds the names of the locals, one per slot; getNameOfLocalAttr reads it by index.
   */
  public static final String[] occurs_local = new String[PtraverseConsList.num_local_attrs];
  /**
   * These tables are static, so every instance of the production shares them; entries stay null
   * until initProductionAttributeDefinitions stores a Lazy in them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PtraverseConsList.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtraverseConsList.num_local_attrs][];
  /**
   * Holds -1 for each of the six children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PtraverseConsList.num_local_attrs];
  static {
    // Only the two AppExpr children get inherited-attribute arrays, sized to AppExpr's inherited
    // count; the token slots keep null because nothing decorates them.
    childInheritedAttributes[i_h] = new Lazy[NAppExpr.num_inh_attrs];
    childInheritedAttributes[i_t] = new Lazy[NAppExpr.num_inh_attrs];
  }

  /**
   * Each field first holds whatever the constructor received, possibly a thunk, and the matching
   * getter swaps in the forced value.
   */
  private Object child_traverse;
  private Object child_lparen;
  private Object child_h;
  private Object child_colonColon;
  private Object child_t;
  private Object child_rparen;

  /**
   * The location goes to the superclass, and the six children are stored without being evaluated.
   */
  public PtraverseConsList(final NOriginInfo origin, final Object c_traverse, final Object c_lparen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rparen, final Object location) {
    super(	location
		);
    this.child_traverse = c_traverse;
    this.child_lparen = c_lparen;
    this.child_h = c_h;
    this.child_colonColon = c_colonColon;
    this.child_t = c_t;
    this.child_rparen = c_rparen;
  }

  /**
   * Same as the main constructor, with a null origin.
   */
  public PtraverseConsList(final Object c_traverse, final Object c_lparen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rparen, final Object location) {
    this((NOriginInfo)null, c_traverse, c_lparen, c_h, c_colonColon, c_t, c_rparen, location);
  }

  /**
   * Util.demand forces the stored object, and writing the result back means later calls skip the
   * evaluation; the cast fails at runtime if the forced value is not a TTraverse_t.
   */
  public final TTraverse_t getChild__G_5() {
    final TTraverse_t result = (TTraverse_t) Util.demand(child_traverse);
    child_traverse = result;
    return result;
  }

  public final TLParen_t getChild__G_4() {
    final TLParen_t result = (TLParen_t) Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }

  public final NAppExpr getChild_h() {
    final NAppExpr result = (NAppExpr) Util.demand(child_h);
    child_h = result;
    return result;
  }

  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
    child_colonColon = result;
    return result;
  }

  public final NAppExpr getChild_t() {
    final NAppExpr result = (NAppExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t) Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }

  /**
   * Forces the child at the given position; an index outside 0–5 yields null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_5();
      case 1: return this.getChild__G_4();
      case 2: return this.getChild_h();
      case 3: return this.getChild__G_2();
      case 4: return this.getChild_t();
      case 5: return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the raw stored object, which is still a thunk unless the matching getter has already
   * run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_traverse;
      case 1: return child_lparen;
      case 2: return child_h;
      case 3: return child_colonColon;
      case 4: return child_t;
      case 5: return child_rparen;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Must agree with the index constants, the size of childInheritedAttributes and
    // Prodleton.getChildCount.
    return 6;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The index follows NExpr's synthesized numbering; an index this production never defines
    // returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Every instance forwards, so evalForward must always be able to build the replacement tree.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the forward tree by calling Ptranslate with two thunks, so neither argument is
    // computed until Ptranslate demands it: the first gives the location, the second gives the
    // reflected AST of the transform local.
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
	
	@Override
	public final Object eval() {
	  {
        // Pnew is applied to the context and the result is read as an Alocation to fetch its
        // location annotation; each thunk makes its own OriginContext from the undecorated node.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}}}), new Thunk(new Thunk.Evaluable<Object>() {
	
	@Override
	public final Object eval() {
	  {
        // Preflect turns the new transform value into an AST, which is the form Ptranslate
        // consumes.
        return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
	
	@Override
	public final Object eval() {
	  {
        // Reads the transform local lazily through the context, so this only works once
        // localAttributes holds an entry for that index.
        return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_93_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList)));}}}));}}}));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtraverseConsList.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtraverseConsList.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:rewriting:traverseConsList";
  }

  /**
   * Forces all six children and unifies each one's runtime type with its declared type. A failed
   * unification raises SilverInternalError, which is wrapped in a TraceException naming the child.
   * With no type variables, the result is always Expr.
   */
  @Override
  public final TypeRep getType() {
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t");
    TypeRep childTy = Reflection.getType(getChild__G_5());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:definition:core:LParen_t");
    TypeRep childTy = Reflection.getType(getChild__G_4());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:definition:core:AppExpr");
    TypeRep childTy = Reflection.getType(getChild_h());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:definition:core:ColonColon_t");
    TypeRep childTy = Reflection.getType(getChild__G_2());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:definition:core:AppExpr");
    TypeRep childTy = Reflection.getType(getChild_t());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    try {
    TypeRep cRep = new BaseTypeRep("silver:compiler:definition:core:RParen_t");
    TypeRep childTy = Reflection.getType(getChild__G_0());
      if (!TypeRep.unify(cRep, childTy)) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsList'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Runtime type information for this production, used to rebuild instances from ASTs or arrays
   * and to describe their shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsList>{

    /**
     * Checks that the requested type unifies with Expr, that there are exactly 6 child ASTs and
     * that the annotation names are exactly the location annotation, and only then reifies the
     * children in order. Because counter advances only after a child succeeds, it is the failing
     * child's index in the error: a failure on h reports 2 of 6.
     */
    @Override
    public PtraverseConsList reify (
        final NAST origAST, final ConsCell rules,
        final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs ) {
      // This assertion only runs when the JVM has assertions enabled; otherwise mismatched lengths
      // show up later as array errors.
      assert annotationNames.length == annotationASTs.length;

      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        if( !TypeRep.unify(resultType, givenType) )
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseConsList AST.");

      }
      if( childASTs.length != 6 )
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsList expected 6 child(ren), but got " + childASTs.length + ".");

      {
	final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        // Arrays.equals compares length and order, so any extra, missing or renamed annotation is
        // rejected here.
        if( !Arrays.equals(annotationNames, expectedAnnotationNames) )
          throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
      }
      int counter = 0;

      Object c_traverse = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t");
	c_traverse = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_5", 6, counter, e);
      }
      Object c_lparen = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:definition:core:LParen_t");
	c_lparen = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_4", 6, counter, e);
      }
      Object c_h = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:definition:core:AppExpr");
	c_h = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "h", 6, counter, e);
      }
      Object c_colonColon = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:definition:core:ColonColon_t");
	c_colonColon = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_2", 6, counter, e);
      }
      Object c_t = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:definition:core:AppExpr");
	c_t = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "t", 6, counter, e);
      }
      Object c_rparen = null;
      try {
	final TypeRep childType = new BaseTypeRep("silver:compiler:definition:core:RParen_t");
	c_rparen = Reflection.reify(rules, childType, childASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "_G_0", 6, counter, e);
      }
      // counter is reused as the index into annotationASTs.
      counter = 0;

      Object location = null;
      try {
	final TypeRep annotationType = new BaseTypeRep("silver:core:Location");
	location = Reflection.reify(rules, annotationType, annotationASTs[counter]);
        counter += 1;
      } catch(SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsList", "silver:core:location", e);
      }
      counter = 0;

      return new PtraverseConsList(
          c_traverse,
          c_lparen,
          c_h,
          c_colonColon,
          c_t,
          c_rparen,
          location);
    }

    /**
     * Performs no type or arity checks: the children must already be in the order of the index
     * constants, and annos[0] must be the location. Shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public PtraverseConsList constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_traverse = null;
      c_traverse = children[counter];
      counter += 1;
      Object c_lparen = null;
      c_lparen = children[counter];
      counter += 1;
      Object c_h = null;
      c_h = children[counter];
      counter += 1;
      Object c_colonColon = null;
      c_colonColon = children[counter];
      counter += 1;
      Object c_t = null;
      c_t = children[counter];
      counter += 1;
      Object c_rparen = null;
      c_rparen = children[counter];
      counter += 1;
      counter = 0;
      Object location = null;
      location = annos[counter];
      counter += 1;
      return new PtraverseConsList(
          c_traverse,
          c_lparen,
          c_h,
          c_colonColon,
          c_t,
          c_rparen,
          location);
    }

    @Override
    public String getName(){
      return "silver:compiler:extension:rewriting:traverseConsList";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton(){
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse(){
      // Gives the production's signature as readable text for error messages and reflection.
      return "top::Expr ::= 'traverse' '(' h::AppExpr '::' t::AppExpr ')' ";
    }

    @Override
    public int getChildCount(){
      return 6;
    }

    @Override
    public int getAnnoCount(){
      return 1;
    }

    @Override
    public String[] getOccursInh(){
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes(){
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes(){
      return childInheritedAttributes;
    }
  }

  /**
   * Single shared Prodleton returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PtraverseConsList> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PtraverseConsList> getProdleton() {
    return prodleton;
  }

  /**
   * Builds instances from positional arrays: children[0] through children[5] in slot order and
   * annotations[0] as the location.
   */
  public static final class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseConsList(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type with six children and one named location annotation, applied in
      // order to the types of the Traverse, LParen, AppExpr, ColonColon, AppExpr and RParen
      // children and to Location, with Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}),new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")),new BaseTypeRep("silver:compiler:definition:core:LParen_t")),new BaseTypeRep("silver:compiler:definition:core:AppExpr")),new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")),new BaseTypeRep("silver:compiler:definition:core:AppExpr")),new BaseTypeRep("silver:compiler:definition:core:RParen_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString(){
      return "silver:compiler:extension:rewriting:traverseConsList";
    }
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  static void initProductionAttributeDefinitions() {
      // Concatenates "traverse (", the unparse of child 2 (h), " :: ", the unparse of child 4 (t)
      // and ")". For example, if h unparses to x and t to xs, the result is traverse (x :: xs).
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(
        (new StringCatter("traverse (")),
        (new StringCatter(
        (StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr),
        (new StringCatter(
        (new StringCatter(" :: ")),
        (new StringCatter(
        (StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr),
        (new StringCatter(")")))))))));
      }
    };

      // Neither child is forced here: PconsListCongruence receives references to the attribute
      // computations, which run only when the congruence value itself is used.
      localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_93_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList] = new Lazy() { 
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Lazy traverseTransform attributes of the head and tail children
        final Object child_h_decorated = context.childDecoratedSynthesizedLazy(i_h, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr);
        final Object child_t_decorated = context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr);
        return
            new PconsListCongruence(
            child_h_decorated,
            child_t_decorated)
        ;
      }
    };

  }

}
