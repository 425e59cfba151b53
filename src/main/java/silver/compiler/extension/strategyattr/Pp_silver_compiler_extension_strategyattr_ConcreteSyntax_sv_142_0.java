/*
 * Represents the concrete-syntax strategy expression `allBottomUp ( s )` as a node with four
 * children: the keyword token, the left parenthesis, the inner strategy `s` and the right
 * parenthesis. A location value goes to the superclass as an annotation. Children are stored as
 * possibly-unevaluated objects; each is forced on first typed access and the forced value is
 * cached in its field. Attribute equations live in static tables shared by every instance:
 * initProductionAttributeDefinitions fills the `unparse` and `ast` synthesized slots and the
 * `givenGenName` inherited slot for child `s`, and the instance getters read those tables by
 * index. Prodleton rebuilds nodes from reflective AST values after checking type, arity and
 * annotations, while Factory builds them directly from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 extends silver.compiler.extension.strategyattr.NStrategyExpr_c {

  // Constructor
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final NOriginInfo _origin, Object _child_childAllBottomUp, Object _child_childLeftParen, Object _child_childS, Object _child_childRightParen, Object _child_childLocation) {
    // Only the location annotation goes to the superclass; the four syntactic children are kept in
    // this class exactly as passed, which may be unevaluated thunks.
    super(_child_childLocation);
    this.childAllBottomUp = _child_childAllBottomUp;
    this.childLeftParen = _child_childLeftParen;
    this.childS = _child_childS;
    this.childRightParen = _child_childRightParen;
  }
  /** Convenience constructor for when the origin is not meaningful for the new node. */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final Object _child_childAllBottomUp, Object _child_childLeftParen, Object _child_childS, Object _child_childRightParen, Object _child_childLocation) {
    // Delegates with a null origin, so nodes built this way (including by Factory and Prodleton)
    // carry no origin information.
    this(null, _child_childAllBottomUp, _child_childLeftParen, _child_childS, _child_childRightParen, _child_childLocation);
  }

  // Children
  public static final int i__G_3 = 0;
  /**
   * These index constants match the case numbers in getChild and getChildLazy, the slot order in
   * childTypes, and the order in which reify and constructDirect read child arrays.
   */
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;

  /**
   * Holds either an unevaluated value or, after the first getChild__G_3 call, the forced token
   * itself; getChildLazy returns whichever form is currently stored.
   */
  private Object childAllBottomUp;
  public final silver.compiler.extension.strategyattr.TAllBottomUp_t getChild__G_3() {
    // demand forces the stored object if it is still lazy; writing the result back below means
    // later calls skip re-evaluation.
    silver.compiler.extension.strategyattr.TAllBottomUp_t tmp = (silver.compiler.extension.strategyattr.TAllBottomUp_t) common.Util.<silver.compiler.extension.strategyattr.TAllBottomUp_t>demand(childAllBottomUp);
    childAllBottomUp = tmp;
    return tmp;
  }
  private Object childLeftParen;
  public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
    silver.compiler.definition.core.TLParen_t tmp = (silver.compiler.definition.core.TLParen_t) common.Util.<silver.compiler.definition.core.TLParen_t>demand(childLeftParen);
    childLeftParen = tmp;
    return tmp;
  }
  private Object childS;
  /**
   * Forcing and caching follow the same pattern for the inner strategy expression, which is the
   * only child the attribute equations decorate.
   */
  public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
    silver.compiler.extension.strategyattr.NStrategyExpr_c tmp = (silver.compiler.extension.strategyattr.NStrategyExpr_c) common.Util.<silver.compiler.extension.strategyattr.NStrategyExpr_c>demand(childS);
    childS = tmp;
    return tmp;
  }
  private Object childRightParen;
  public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
    silver.compiler.definition.core.TRParen_t tmp = (silver.compiler.definition.core.TRParen_t) common.Util.<silver.compiler.definition.core.TRParen_t>demand(childRightParen);
    childRightParen = tmp;
    return tmp;
  }
  /**
   * Forces and returns the child at the given index; any index outside 0 to 3 falls through the
   * switch and yields null instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return getChild__G_3();
      case 1:
        return getChild__G_2();
      case 2:
        return getChild_s();
      case 3:
        return getChild__G_0();
    }
    return null;
  }
  /**
   * Unlike getChild, returns the stored field without forcing it, so the result may be a thunk or
   * an already-forced value depending on earlier calls.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return childAllBottomUp;
      case 1:
        return childLeftParen;
      case 2:
        return childS;
      case 3:
        return childRightParen;
    }
    return null;
  }
  public final int getNumberOfChildren() {
    // The location annotation is not a child, so the count stays at four even though the
    // constructor takes five values.
    return 4;
  }
  // Attribute access
  public common.Lazy getSynthesized(final int i) {
    // Reads the static table shared by all instances; the index comes from an Init constant, and a
    // slot with no equation in initProductionAttributeDefinitions holds null.
    return synthesizedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    // Only slot 2 (child `s`) has an array allocated, so other indices return null.
    return childInheritedAttributes[i];
  }

  // Forward accesses
  public boolean hasForward() {
    // Because this returns false, callers are expected never to reach evalForward.
    return false;
  }
  
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if something asks this node to forward despite hasForward being false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int i) {
    // No forward exists, so every slot in this table stays null.
    return forwardInheritedAttributes[i];
  }

  // Introduced local attributes
  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  // Inherited attributes for locals
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  /**
   * The local-attribute count comes from Init; the arrays sized by it are allocated here but not
   * filled in this class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final java.lang.String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public java.lang.String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
  }

  /**
   * Forces every child and unifies its runtime type with the expected one, so calling getType
   * evaluates all four children. A SilverException raised while checking a child is rethrown as a
   * TraceException that names that child.
   */
  public final common.TypeRep getType() {
    // Construct children's type, too, for unification.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t"), common.Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _silver_autoEx) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", _silver_autoEx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _silver_autoEx) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", _silver_autoEx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _silver_autoEx) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", _silver_autoEx);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException _silver_autoEx) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", _silver_autoEx);
    }
    // The node's own type is fixed; no type variables flow from the children into the result.
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
  /**
   * Must run before the unparse, ast or givenGenName slots are read, since the tables start out
   * null until it fills them.
   */
  static void initProductionAttributeDefinitions() {
    
    // Production attrs for silver:langutil:unparse
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Wraps the unparse of child `s` in the keyword text; for example, if `s` unparses to `id`,
      // the result is `allBottomUp(id)`.
      return ((new common.StringCatter((new common.StringCatter("allBottomUp(")), (new common.StringCatter((common.StringCatter) (context.childDecorated(2)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), (new common.StringCatter(")")))))));
    }};
    // End production attribute silver:langutil:unparse.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Builds the abstract `allBottomUp` node from three lazy values: the `ast` of child `s`,
      // this node's inherited `givenGenName`, and a thunk producing the location annotation of the
      // undecorated node returned by silver.core.Pnew. Nothing is evaluated until the abstract
      // node demands it.
      return (new silver.compiler.extension.strategyattr.PallBottomUp((context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location()); }}))));
    }};
    
    // Supplies the inherited `givenGenName` for child `s` from this node's own value of the same
    // attribute.
    childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      // Appends the suffix via the String semigroup; for example, a parent name `foo` gives the
      // child `foo_allBottomUp_arg`, and nesting repeats the suffix at each level.
      return ((new silver.core.Isilver_core_Semigroup_String()).getMember_append()).invoke(new OriginContext(context.undecorate(), null), new Object[]{(context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), (new common.StringCatter("_allBottomUp_arg"))}, null);
    }};
  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0> {
    /**
     * Rebuilds a node from generic AST values; checks run in order, result type, then child count,
     * then annotation names, before any child is reified.
     */
    public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] _childASTs, final java.lang.String[] _annotationNames, final NAST[] _annotationASTs) {
      // Only enforced when Java assertions are enabled; reify later reads _annotationASTs[0], so
      // the two arrays must line up.
      assert( _annotationNames.length == _annotationASTs.length );
      java.lang.Object _child_childAllBottomUp = null;
      java.lang.Object _child_childLeftParen = null;
      java.lang.Object _child_childS = null;
      java.lang.Object _child_childRightParen = null;
      java.lang.Object _child_childLocation = null;
      
      // Unification
      common.TypeRep _t_resultType = resultType;
      common.TypeRep _t_expected = (new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
      // Fails when the requested result type cannot unify with StrategyExpr_c, for example when
      // reifying into an unrelated nonterminal.
      if (!common.TypeRep.unify(_t_resultType, _t_expected))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + _t_expected.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 AST.");
        
      // Child Checking
      if (_childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 expected 4 child(ren), but got " + _childASTs.length + ".");
        
      // Annotation Checking
      
      final java.lang.String[] _expectedAnnoNames = new java.lang.String[]{"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so the only accepted annotation list
      // is the single location name.
      if (!java.util.Arrays.equals(_annotationNames, _expectedAnnoNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 expected " + common.Util.namesToString(_expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(_annotationNames, "none") + ".");
      
      
      // Child and Annotation Reification
      try {
        // Each child is reified against its expected type; a failure is rethrown naming the child
        // and its index so the trace points to the faulty position.
        _child_childAllBottomUp = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t"), _childASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_3", _childASTs.length, 0, e); }
      
      try {
        _child_childLeftParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), _childASTs[1]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_2", _childASTs.length, 1, e); }
      
      try {
        _child_childS = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), _childASTs[2]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "s", _childASTs.length, 2, e); }
      
      try {
        _child_childRightParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), _childASTs[3]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_0", _childASTs.length, 3, e); }
      
      try {
        // The location is reified from the first annotation AST, which the name check above has
        // already tied to the location annotation.
        _child_childLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), _annotationASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "silver:core:location", e); }
      
      // Uses the constructor without an origin, so reified nodes have a null origin.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(_child_childAllBottomUp, _child_childLeftParen, _child_childS, _child_childRightParen, _child_childLocation);
    }
    /**
     * Takes children and annotations in the order of the index constants, with the index reset to
     * 0 for the annotation array. Lengths are not checked, so a shorter array fails with
     * ArrayIndexOutOfBoundsException.
     */
    public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 constructDirect(final Object[] _children, final Object[] _annotations) {
      int _index = 0;
      final Object _child_childAllBottomUp = _children[_index];
      _index++;
      final Object _child_childLeftParen = _children[_index];
      _index++;
      final Object _child_childS = _children[_index];
      _index++;
      final Object _child_childRightParen = _children[_index];
      _index++;
      _index = 0;
      final Object _child_childLocation = _annotations[_index];
      _index++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(_child_childAllBottomUp, _child_childLeftParen, _child_childS, _child_childRightParen, _child_childLocation);
    }
    public java.lang.String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
    }
    public common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }
    public java.lang.String getTypeUnparse() {
      // Human-readable signature of this production, giving the token order the children must
      // follow.
      return " => top::StrategyExpr_c ::= 'allBottomUp' '(' s::StrategyExpr_c ')' ";
    }
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      // Returns an occurs_inh array inherited from the superclass, since this class declares none
      // of its own.
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the same static Prodleton.
   */
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0> getProdleton() {
    return prodleton;
  }
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0> prodleton = new Prodleton();
  public static final NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> factory = new Factory();

  // Factory to allow the appearance of constructing this node (for higher-order terms)
  public static final class Factory extends NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> {
    public final silver.compiler.extension.strategyattr.NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context argument is not used, so nodes made through the factory also have no
      // origin.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried type nested from inside out: a four-argument function with a `location`
      // annotation, applied to the four child types and Location, with StrategyExpr_c last as the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}),
        new BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t")),
        new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
        new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    
    public final java.lang.String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
    }
  }
  
  /**
   * Only child `s` is a nonterminal that gets decorated; the three token slots are null.
   */
  public static final java.lang.String[] childTypes = new java.lang.String[]{null,
    null,
    "silver:compiler:extension:strategyattr:StrategyExpr_c",
    null
  };
  /**
   * Sized to the nonterminal's inherited-attribute count but never filled, because this production
   * does not forward.
   */
  public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * One entry per child, each -1.
   */
  public final static int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * The static block below allocates an inherited-attribute array only for index 2 (child `s`);
   * the token children keep null entries.
   */
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  static {
    
    // Inherited attribute slots for the decorated child s.
    childInheritedAttributes[2] = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
    
  }
}
