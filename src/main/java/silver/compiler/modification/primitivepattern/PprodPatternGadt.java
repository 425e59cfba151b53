package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PfreshInhSet;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.translation.java.core.PmakeProdName;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgenInt;
import silver.core.Pjust;
import silver.core.Pnew;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PzipWith;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.util.treeset.PremoveAll;

/**
 * A PrimPattern node with three children (a decorated qn, the binders ns and the branch expression
 * e) and a location annotation. It never forwards, so every attribute it answers comes from the
 * static equation tables below.
 */
public final class PprodPatternGadt extends NPrimPattern  {
  /**
   * Child positions used by getChild, getChildLazy and the child-indexed tables: qn at 0, ns at 1,
   * e at 2. They must agree with the constructor argument order and with the order of childTypes.
   */
  public static final int i_qn = 0;
  public static final int i_ns = 1;
  public static final int i_e = 2;
  /**
   * Nonterminal names of the children by position. qn's entry is null, matching the unset row 0 of
   * childInheritedAttributes, because qn arrives already typed as Decorated QName.
   */
  public static final String[] childTypes = {null, "silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:core:Expr", };

  /**
   * Number of local attributes this production declares, as counted in Init. It sizes
   * occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, and every
   * local key used in initProductionAttributeDefinitions indexes into these arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equation tables shared by every instance of this production. Each slot is indexed by an
   * attribute number from Init and holds the Lazy that computes that attribute for a given
   * DecoratedNode. This file assigns no slot of forwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NPrimPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NPrimPattern.num_syn_attrs];
  /**
   * One row per child position, indexed first by child and then by the inherited attribute number
   * of that child's nonterminal. Rows exist only where the static block below creates them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per local key, a row of inherited attribute equations used when that local is decorated.
   * errCheck1 and errCheck2 receive their finalSubst and downSubst through this table.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  static {
    // Rows are sized by the inherited-attribute counts of the child nonterminals, so ns and e can
    // be given equations. Row 0 stays null: qn is passed already decorated and gets no inherited
    // attributes from this production.
    childInheritedAttributes[1] = new Lazy[NVarBinders.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  public static final int[] childInhContextTypeVars = {-1, -1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either the value passed in or a lazy value. The typed accessors below
   * overwrite the field with the forced result the first time they are called.
   */
  private Object child_qn;

  private Object child_ns;

  private Object child_e;

  /**
   * Stores the children unforced and hands the location annotation to NPrimPattern. Nothing is
   * type-checked here; the child types are checked only when getType runs.
   */
  public PprodPatternGadt(final NOriginInfo origin, final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_qn = c_qn;
    this.child_ns = c_ns;
    this.child_e = c_e;
  }

  // main constructor
  public PprodPatternGadt(final Object c_qn, final Object c_ns, final Object c_e, final Object a_silver_core_location) {
    // Delegates to the constructor above with a null origin.
    this(null, c_qn, c_ns, c_e, a_silver_core_location);
  }

  // accessors for children
  public final DecoratedNode getChild_qn() {
    // Util.demand forces the child if it is still lazy. Writing the result back into the field
    // means later calls return the same object without forcing it again. The cast requires child 0
    // to be a DecoratedNode.
    DecoratedNode result = (DecoratedNode)Util.demand(child_qn);
    child_qn = result;
    return result;
  }

  /**
   * Same demand-and-cache pattern as getChild_qn, with the result typed as NVarBinders.
   */
  public final NVarBinders getChild_ns() {
    NVarBinders result = (NVarBinders)Util.demand(child_ns);
    child_ns = result;
    return result;
  }

  /**
   * Same demand-and-cache pattern, with the result typed as NExpr.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr)Util.demand(child_e);
    child_e = result;
    return result;
  }

  /**
   * Returns the forced child for indices 0 to 2 and null for any other index, so a caller must
   * stay within getNumberOfChildren.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_qn();
      case 1: return getChild_ns();
      case 2: return getChild_e();
      default: return null;
    }
  }

  /**
   * Uses the same positions as getChild but returns the stored field as it is. The value may still
   * be unforced if no typed accessor has run yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_qn;
      case 1: return child_ns;
      case 2: return child_e;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Reads the shared static table. The result is null for a synthesized attribute that has no
   * equation in initProductionAttributeDefinitions.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * The single runtime descriptor of this production, used by reflection. It reports the name, the
   * signature text and the child and annotation counts, and it rebuilds nodes from ASTs or from
   * raw arrays.
   */
  public static final RTTIManager.Prodleton<PprodPatternGadt> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PprodPatternGadt> {
    public String getName() { return "silver:compiler:modification:primitivepattern:prodPatternGadt"; }
    public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() {
      return NPrimPattern.nonterminalton;
    }

    public String getTypeUnparse() {
      // The human-readable signature lists only the three children. The location annotation is
      // reported separately by getAnnoCount.
      return "top::PrimPattern ::= qn::Decorated QName ns::VarBinders e::Expr ";
    }

    /**
     * These counts must agree with the length checks in reify and with the array layout
     * constructDirect expects.
     */
    public int getChildCount() { return 3; }
    public int getAnnoCount()  { return 1; }

    /**
     * occurs_inh is not declared in this file; it is inherited from NPrimPattern.
     */
    public String[] getOccursInh() { return PprodPatternGadt.occurs_inh; }

    public String[] getChildTypes() { return PprodPatternGadt.childTypes; }

    public Lazy[][] getChildInheritedAttributes() { return PprodPatternGadt.childInheritedAttributes; }

    /**
     * Rebuilds a node from reflected ASTs. The checks run in a fixed order before any child is
     * reified: the result type, then the child count, then the exact annotation names. A malformed
     * AST therefore fails with a SilverError naming this production instead of failing part-way
     * through building the children.
     */
    @Override
    public PprodPatternGadt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;

      // ensure AST is consistent with expected type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
      // Fails unless the requested result type unifies with the PrimPattern base type.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:prodPatternGadt AST.");

      // ensure correct number of children and annotations
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected 3 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals compares both length and order, so the annotation list must be exactly this
      // one name. An extra or missing annotation is rejected before any reification happens.
      String[] expectedAnnotationNames = {"silver:core:location", };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against the same type that getType and Factory.getType give its
      // position.
      Object c_qn; try {
        // qn is reified as Decorated QName. A SilverException is rethrown as a
        // ChildReifyTraceException that records the child name and its position, 0 of 3, so the
        // failing part of the AST can be located.
        c_qn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "qn", 3, 0, e); }

      Object c_ns; try {
        // ns is reified as VarBinders; a failure is reported as position 1 of 3.
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"), childASTs[1]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "ns", 3, 1, e); }

      Object c_e; try {
        // e is reified as Expr; a failure is reported as position 2 of 3.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "e", 3, 2, e); }

      Object a_silver_core_location;
      // Index 0 exists because the names check above required exactly one annotation. A failure
      // here is reported as an annotation error rather than a child error.
      try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
      catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "silver:core:location", e); }

      // Built through the main constructor, so the origin is null.
      return new PprodPatternGadt(c_qn, c_ns, c_e, a_silver_core_location);
    }

    /**
     * Takes the children in qn, ns, e order and the single location annotation. Unlike reify, it
     * performs no type or count checks, so the caller must pass arrays laid out exactly this way.
     */
    @Override
    public PprodPatternGadt constructDirect(final Object[] children, final Object[] annos) {
      int c = 0;
      Object c_qn = children[c++];
      Object c_ns = children[c++];
      Object c_e = children[c++];

      c = 0;
      Object a_silver_core_location = annos[c++];
      return new PprodPatternGadt(c_qn, c_ns, c_e, a_silver_core_location);
    }
  }

  public RTTIManager.Prodleton<PprodPatternGadt> getProdleton() {
    return prodleton;
  }

  // top::PrimPattern ::= qn::Decorated QName ns::VarBinders e::Expr 

	public static final class Factory extends NodeFactory<NPrimPattern> {
		@Override
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional construction: children[0] to children[2] are qn, ns and e, and
			// annotations[0] is the location.
			return new PprodPatternGadt(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type. FunctionTypeRep(3, [location]) is applied in turn to the
			// three child types, then to the Location type of the named annotation, and finally to
			// the result PrimPattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location", }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:primitivepattern:prodPatternGadt";
		}
	}
	public static final NodeFactory<NPrimPattern> factory = new Factory();
  /**
   * hasForward returns false, so decoration never needs a forward. Reaching this method means a
   * caller asked for a forward anyway, and it fails with an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:primitivepattern:prodPatternGadt erroneously claimed to forward");
  }
  /**
   * Indexed like the other tables. No slot is assigned in this file, because the production never
   * forwards.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Keys are this production's local numbers from Init, such as prod_type or scrutineeName. A key
   * with no equation yields null.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  /**
   * Returns the per-local row of inherited equations. The row is null for a local whose decoration
   * takes none.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns null for key 0, since qn is given no inherited attributes.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * The same count that sizes the local tables.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Reads occurs_local, which this file only allocates; its names are assigned elsewhere.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:primitivepattern:prodPatternGadt";
  }

  /**
   * Forwarding is never used. Each attribute that a forward would otherwise supply has to be
   * defined directly in the tables.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Checks at run time that each forced child has its declared type, one child at a time in qn,
   * ns, e order. A failed unification, or any error while computing a child's type, is wrapped in
   * a TraceException naming that child. The PrimPattern base type is returned only when all three
   * children pass.
   */
  public final TypeRep getType() {
    // Checking child types.
    // qn::Decorated QName
    try {
      final TypeRep cvt = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"));
      // Calling getChild_qn forces the child and caches it, as the accessors do.
      if (!TypeRep.unify(cvt, Reflection.getType(getChild_qn())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) { throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", s); }
    // ns::VarBinders
    try {
      final TypeRep cvt = new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders");
      if (!TypeRep.unify(cvt, Reflection.getType(getChild_ns())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) { throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", s); }
    // e::Expr
    try {
      final TypeRep cvt = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(cvt, Reflection.getType(getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:primitivepattern:prodPatternGadt'", s); }

    return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
  }

  /**
   * Fills the static tables. The equations are shared by all instances and read everything they
   * need from the DecoratedNode passed to eval, so nothing here belongs to one particular node.
   * Until this method has run, every table slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparses as qn's unparse, then "(", then ns's unparse, then ") -> ", then e's unparse. For
    // qn "foo", ns unparsing as "x" and e unparsing as "x", the result is "foo(x) -> x". Each
    // later append sits in a Thunk, so a piece is computed only when the string is forced.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
            context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
              new StringCatter("("),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  new StringCatter(") -> "),
                  context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null); }})}, null); }})}, null); }})}, null);
        }
      };
    // freeVars and errors are collection attributes. Each registration first creates the
    // collection if it is still absent, so the result does not depend on which registration runs
    // first. A CollectionAttribute gets one base and any number of added pieces.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The base passes ns's bound names and e's free variables to removeAll, so a name that
          // the pattern binds is not reported as free in the branch.
          return PremoveAll.invoke(new OriginContext(context.undecorate(), null),
            context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders),
            context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
        }
      }
    );

    // Arity check. When the lookup found a declaration and ns has a different number of binders
    // than the arity of prod_type, this yields one error at qn's location. For example, a
    // production "foo" with 2 inputs matched with 3 binders gives "foo has 2 parameters but 3
    // patterns were provided". The && short-circuits, so prod_type is never demanded for an empty
    // lookup, and a matching count yields the empty list.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_270_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Pnew takes qn out of its decoration so that its location annotation can be read for
          // the message.
          return !Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
            && !((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[]{
              context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type); }})}, null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)))).getAnno_silver_core_location(); }}),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                    new StringCatter(" has "),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type); }})}, null); }}),
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                        new StringCatter(" parameters but "),
                        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                            context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders)}, null); }}),
                          new StringCatter(" patterns were provided")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})); }}), ConsCell.nil)
            : ConsCell.nil;
        }
      };
    // Passes qn's lookup errors through unchanged, so an unknown name is reported by the lookup
    // itself.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        }
      }
    );
    // Tests only the first declaration found for qn. Each candidate node is undecorated and
    // checked for PprodDcl. If the check fails, the candidate's forward is followed until a
    // PprodDcl is reached, or until a node without a forward ends the search with the error. The
    // rest of the dcls list is never inspected.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // an empty lookup or a production declaration gives no error; anything else is not a production
          return new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // matchExpr is the value being matched: qn's lookupValue dcls list. It is forced
                  // only when the outer PatternLazy below is evaluated.
                  return (ConsCell)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
                }
              });
              return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // listMatchFail builds the single "<name> is not a production." error at qn's
                  // location. headMatchFail, and through it every inner failure, ends up calling
                  // this.
                  Thunk<ConsCell> listMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern PrimitiveMatch.sv:276:4\n")));
                            }
                          });
                          return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)))).getAnno_silver_core_location(); }}),
                              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                                context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                new StringCatter(" is not a production.")}, null); }})); }}), ConsCell.nil);
                        }
                      }).eval();
                    }
                  });
                  // Matches on the list shape. A non-empty list tests its head in the nested
                  // PatternLazy; an empty list falls through to the nil case further down and
                  // gives no error.
                  return new PatternLazy<ConsCell, ConsCell>() {
                    @Override
                    public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                      final ConsCell scrutinee = scrutineeIter;
                      if (!scrutineeIter.nil()) {
                        // The head is forced only inside the nested match, where it is decorated
                        // with this node as its context before being tested.
                        Thunk<NValueDclInfo> headValue = new Thunk(new Thunk.Evaluable<NValueDclInfo>() {
                          public final NValueDclInfo eval() {
                            return (NValueDclInfo)scrutinee.head();
                          }
                        });
                        new Thunk(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return scrutinee.tail();
                          }
                        });
                        return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            Thunk<ConsCell> headMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell)listMatchFail.eval();
                              }
                            });
                            return new PatternLazy<DecoratedNode, ConsCell>() {
                              @Override
                              public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                // Loops over the forwarding chain of the head declaration. Each
                                // step either returns the empty list on a PprodDcl or moves on to
                                // the forward, so a declaration that forwards to a production
                                // declaration is accepted.
                                while (true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  Node scrutineeNode = scrutinee.undecorate();
                                  // The test is on the undecorated node's class only; the
                                  // declaration's children are not checked, and a match yields the
                                  // empty list.
                                  if (scrutineeNode instanceof PprodDcl) {
                                    new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return scrutinee.childDecorated(0);
                                      }
                                    });
                                    new Thunk(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return (Boolean)scrutinee.childAsIs(1);
                                      }
                                    });
                                    return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        Thunk<ConsCell> prodMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)headMatchFail.eval();
                                          }
                                        });
                                        return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            Thunk<ConsCell> innerMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                return (ConsCell)prodMatchFail.eval();
                                              }
                                            });
                                            return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    return (ConsCell)innerMatchFail.eval();
                                                  }
                                                });
                                                return ConsCell.nil;
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // A node that does not forward cannot turn into a PprodDcl
                                  // later, so the search ends here with the error.
                                  if (!scrutineeIter.undecorate().hasForward()) {
                                    return (ConsCell)headMatchFail.eval();
                                  }
                                  // Moves on to the next node in the forward chain; the loop then
                                  // tests it in the same way.
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }.eval(context, ((NValueDclInfo)headValue.eval()).decorate(context, (Lazy[])null));
                          }
                        }).eval();
                      }
                      // Reached only for the empty list, because the non-empty branch above always
                      // returns.
                      if (scrutinee.nil()) {
                        return ConsCell.nil;
                      }
                      return (ConsCell)listMatchFail.eval();
                    }
                  }.eval(context, (ConsCell)matchExpr.eval());
                }
              }).eval();
            }
          }).eval();
        }
      }
    );
    // Pairs the production's contexts with its type. A normal production gets an empty context
    // list and the type representation of its scheme, so its branch is typed as an ordinary match
    // would be. Any other production goes through fullySkolemizeProductionType on qn's type
    // scheme, which returns the pair directly.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_282_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          if (normal(context)) {
            // normal already requires the scheme to have no contexts, so the empty list here loses
            // nothing.
            return new silver.core.Ppair(ConsCell.nil, ((Decorable)scheme(context)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
          }
          return PfullySkolemizeProductionType.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup); }}));
        }
      };
    localAttributes[Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // First component of the pair. contextOccursDefs and contextDefs zip it with the
          // signature's contexts, and the translation declares a typed scrutinee variable only
          // when it is non-empty.
          return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_282_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
        }
      };
    localAttributes[Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Second component of the pair. It supplies the arity checked by chk, the input types
          // that ns binds, and the output type that errCheck1 relates to the scrutinee.
          return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_282_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
        }
      };
    childInheritedAttributes[1][Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Each binder is typed by the matching input of prod_type. The binder types therefore
          // come from the same instance, skolemized or not, whose output errCheck1 checks against
          // the scrutinee.
          return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
        }
      };
    childInheritedAttributes[1][Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The first binder corresponds to position 0 of the input lists.
          return 0;
        }
      };
    childInheritedAttributes[1][Init.silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The input names come from the named signature of the found declaration. When the
          // lookup is empty, ns gets the empty list instead, and the found declaration is never
          // demanded.
          return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
            ? ConsCell.nil
            : (ConsCell)((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
        }
      };
    childInheritedAttributes[1][Init.silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Gives nothing for an empty lookup and otherwise just the found declaration, so ns can
          // tell a failed lookup apart from a real target.
          return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
            ? new Pnothing()
            : new Pjust(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup); }}));
        }
      };
    // Zips prod_contexts with the signature's contexts pair by pair and concatenates each pair's
    // contextPatternOccursDefs. Each call receives the signature's free variables, the scrutinee
    // name, this pattern's location and the grammar name. zipWith stops at the shorter list, so an
    // empty lookup (empty signature contexts) or a normal production (empty prod_contexts)
    // produces no defs.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PzipWith.invoke(new OriginContext(context.undecorate(), null),
              new NodeFactory<ConsCell>() {
                @Override
                public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // args[0] is a context from prod_contexts, decorated here to obtain its
                  // contextPatternOccursDefs function. args[1] is the matching context from the
                  // signature and is passed as that function's first argument.
                  return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{
                    Util.demandIndex(args, 1),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
                      ? ConsCell.nil
                      : (ConsCell)((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature); }}),
                    context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }}),
                    context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern)}, null);
                }

                @Override
                public final TypeRep getType() {
                  // The lambda's type: two Contexts in, a list of OccursDclInfo out.
                  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:294:6";
                }
              },
              context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
                ? ConsCell.nil
                : (ConsCell)((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature); }})); }})}, null);
        }
      };
    // ns sees the enclosing env extended with the occurs declarations derived from the
    // production's contexts. e later takes ns's env as the parent of its own scope.
    childInheritedAttributes[1][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PoccursEnv.invoke(new OriginContext(context.undecorate(), null),
            context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
            context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern));
        }
      };
    // errCheck1's final substitution is errCheck2's upSubst composed with the inherited
    // finalSubst. errCheck2 receives the same composition below, so the two checks are finalised
    // alike.
    localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }}),
            context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
        }
      };
    // The same equation as errCheck1's finalSubst.
    localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }}),
            context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
        }
      };
    // errCheck1 checks the production's output type, wrapped as a decorated type with a fresh
    // inherited set, against the scrutinee type. Its typeerror drives the "has type ... but we're
    // trying to match against ..." error.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Pcheck(
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PdecoratedType(
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type); }}),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)); }})); }}),
            context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
        }
      };
    // The message names qn, then errCheck1's leftpp (the production side), then its rightpp (the
    // scrutinee side). It is located at this pattern, not at qn.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((Boolean)context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                    new StringCatter(" has type "),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }}),
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                        new StringCatter(" but we're trying to match against "),
                        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }})}, null); }})}, null); }})}, null); }})}, null); }})); }}), ConsCell.nil)
            : ConsCell.nil;
        }
      }
    );
    // errCheck2 checks e's type against the return type expected of the whole match. Its typeerror
    // gives an error located at e.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Pcheck(
            context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
            context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
        }
      };
    // This message prints rightpp, the expected return type, before leftpp, e's actual type, which
    // is the reverse of the errCheck1 message.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((Boolean)context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location(); }}),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  new StringCatter("pattern expression should have type "),
                  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }}),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                      new StringCatter(" instead it has type "),
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); }})}, null); }})}, null); }})}, null); }})); }}), ConsCell.nil)
            : ConsCell.nil;
        }
      }
    );
    // upSubst passes downSubst through unchanged: the refinement computed for this branch never
    // reaches the enclosing match. A normal production's branch is checked in the enclosing chain
    // (errCheck1, e, errCheck2), so the match's type is learnt from it.
    synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
      new Lazy() {
        // The result depends on the normal helper. A normal production returns either e's upSubst
        // or errCheck2's upSubst; any other production returns the inherited downSubst.
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          if (normal(context)) {
            // a reference to a nonterminal child, whose choice (decorated or not) a type variable does not make, leaves the
            // match's type variable to the context, as a branch of a production that is not normal does
            final Object s = context.childDecorated(2).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
            // e's type and the expected return type are both read under e's upSubst, so a variable
            // that e's own checking already solved counts as solved.
            final Object et = PperformSubstitution.invoke(originCtx, context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s);
            final Object rt = PperformSubstitution.invoke(originCtx, context.inherited(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), s);
            // Example: if e's type is a nonterminal or decorated type while returnType is still an
            // unsolved variable, this returns e's upSubst without errCheck2's unification.
            if (et instanceof silver.compiler.definition.type.PntOrDecType && rt instanceof silver.compiler.definition.type.PvarType) {
              return s;
            }
            // In every other case the chain continues through errCheck2, which adds the
            // unification of e's type with returnType.
            return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
          }
          return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
        }
      };
    // The downward substitution for this check is the final substitution composed with the
    // refinement from unifying the scrutinee type with the output type. In effect, e is typed
    // under the equalities that this production implies (a normal production's, in the enclosing chain).
    localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // A normal production starts its branch from the substitution the match passes down, so
          // errCheck1 unifies the scrutinee with the output type in the same chain as the
          // surrounding code.
          if (normal(context)) {
            return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
          }
          // The refinement is composed onto the inherited finalSubst, not onto downSubst, and is
          // computed only when the composed substitution is demanded.
          return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null),
            context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PproduceRefinement.invoke(new OriginContext(context.undecorate(), null),
              context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PdecoratedType(
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type); }}),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PfreshInhSet.invoke(new OriginContext(context.undecorate(), null)); }})); }})); }}));
        }
      };
    childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // e's typing continues from errCheck1's result, which puts errCheck1 before e in the
          // chain.
          return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      };
    localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // errCheck2 continues from e's upSubst, which completes the chain errCheck1, then e,
          // then errCheck2.
          return context.childDecorated(2).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
        }
      };
    // e is finalized with the substitution that leaves errCheck2, not with the substitution this
    // pattern inherited (a normal production's e, with it).
    childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // For a normal production, e's checking already happened in the enclosing chain, so the
          // finalSubst of the whole match covers it.
          if (normal(context)) {
            return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
          }
          return context.localDecorated(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
        }
      };
    // Builds a fresh name of the form "__scrutinee_" followed by the integer from genInt, for
    // example __scrutinee_42. contextOccursDefs, contextDefs and the translation all read this one
    // local, so the declared variable and the defs refer to the same name.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
            new StringCatter("__scrutinee_"),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[]{
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PgenInt.invoke(new OriginContext(context.undecorate(), null)); }})}, null); }})}, null);
        }
      };
    // Works like contextOccursDefs but for the value environment. Each production context is first
    // put under e's finalSubst, then its contextPatternDefs produces Defs from the signature's
    // free variables, the scrutinee name, the location and the grammar name. An empty lookup or an
    // empty prod_contexts gives no defs, because zipWith stops at the shorter list.
    localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_332_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PzipWith.invoke(new OriginContext(context.undecorate(), null),
              new NodeFactory<ConsCell>() {
                @Override
                public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // e's finalSubst is read from e's inherited attribute. For a normal production
                  // that is the match's finalSubst; otherwise it is errCheck2's upSubst.
                  return (ConsCell)((NodeFactory)((Decorable)PperformContextSubstitution.invoke(originCtx, Util.demandIndex(args, 0),
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(2).inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr); }}))).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{
                    Util.demandIndex(args, 1),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
                      ? ConsCell.nil
                      : (ConsCell)((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature); }}),
                    context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(Pnew.invoke(originCtx, context))).getAnno_silver_core_location(); }}),
                    context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern)}, null);
                }

                @Override
                public final TypeRep getType() {
                  // The lambda's type: two Contexts in, a list of Def out.
                  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
                }

                @Override
                public final String toString() {
                  return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:334:6";
                }
              },
              context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup); }})).booleanValue()
                ? ConsCell.nil
                : (ConsCell)((Decorable)((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature); }})); }})}, null);
        }
      };
    // e gets a new scope whose defs are the context defs followed by ns's binder defs. The scope's
    // parent is ns's env, which already includes the occurs defs, so e sees all three kinds of
    // definition.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{
              context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_332_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
              context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders)}, null); }}),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(1).inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders); }}));
        }
      };

    // Emits one Java if-statement. It tests scrutineeNode against the production's class, and
    // declares the named scrutinee cast to that class only when prod_contexts is non-empty. Then
    // come ns's translation and a return of e's translation, cast to the Java type of the return
    // type under the inherited finalSubst. For a class P, scrutinee __scrutinee_3 and Java type T,
    // it reads: if(scrutineeNode instanceof P) { final P __scrutinee_3 = (P)scrutineeNode; <ns>
    // return (T)<e>; }
    synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
            new StringCatter("if(scrutineeNode instanceof "),
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PmakeProdName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); }})); }}),
              new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                new StringCatter(") { "),
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pnull.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).booleanValue()
                    ? new StringCatter("")
                    : new StringCatter(new StringCatter("final "),
                        new StringCatter(PmakeProdName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); }})),
                          new StringCatter(new StringCatter(" "),
                            new StringCatter((StringCatter)context.localAsIs(Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
                              new StringCatter(new StringCatter(" = ("),
                                new StringCatter(PmakeProdName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup); }})),
                                  new StringCatter(")scrutineeNode; "))))))); }}),
                  new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                    context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders),
                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                      new StringCatter(" return ("),
                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)PperformSubstitution.invoke(new OriginContext(context.undecorate(), null),
                            context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern),
                            context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern))).decorate(context, (Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type); }}),
                        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                          new StringCatter(")"),
                          new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{
                            context.childDecoratedSynthesizedLazy(2, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr),
                            new StringCatter("; }")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null);
        }
      };
  }

  /** The type scheme of the production named. */
  private static Object scheme(final DecoratedNode context) {
    // qn's lookup typeScheme, returned undecorated. normal and the normal branch of
    // prod_contexts_type decorate it themselves, with the current node as context.
    return ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
  }

  /**
   * Whether the production named is a normal one: no contexts, and its output type's arguments are distinct type
   * variables, each of its own (for example just :: Maybe<a> ::= a). Matching it refines nothing that the type
   * of the value matched does not give, so its branch is typed in the enclosing chain with a fresh instance of
   * its type rather than a skolemized one.
   */
  private static boolean normal(final DecoratedNode context) {
    // An empty lookup is never normal, and it is rejected before the scheme is consulted. A name
    // that is not found therefore goes down the skolemizing paths.
    if (Pnull.invoke(new OriginContext(context.undecorate(), null), ((DecoratedNode)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup))) {
      return false;
    }
    // Decorated once, then used for its contexts, its type representation and its bound variables.
    final DecoratedNode poly = ((Decorable)scheme(context)).decorate(context, (Lazy[])null);
    // Any context disqualifies the production, since a normal production must leave prod_contexts
    // empty.
    if (!((ConsCell)poly.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)).nil()) {
      return false;
    }
    // The output type of the scheme's type representation, for example Maybe<a> for just.
    Object out = ((Decorable)poly.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type);
    // Holds the extracted representation of each argument variable. add returns false on a repeat,
    // which is how duplicate variables are detected.
    final java.util.Set<Object> vars = new java.util.HashSet<Object>();
    // Peels one type application per step: getChild_a is an argument and getChild_c is the rest of
    // the type, and the loop ends at the type constructor. Example: Pair<a b> takes two steps and
    // passes; Pair<a a> fails on the second add; Expr<Integer> fails at once because Integer is
    // not a variable.
    for (; out instanceof silver.compiler.definition.type.PappType; out = ((silver.compiler.definition.type.PappType)out).getChild_c()) {
      final Object a = ((silver.compiler.definition.type.PappType)out).getChild_a();
      if (!(a instanceof silver.compiler.definition.type.PvarType)
          || !vars.add(((silver.compiler.definition.type.PvarType)a).decorate(context, (Lazy[])null).childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar))) {
        return false;
      }
    }
    // Every bound variable must appear as an output argument. For just :: Maybe<a> ::= a, vars is
    // {a} and boundVars is [a], so 1 equals 1 and the production is normal. For a production whose
    // output has no arguments but whose input uses a, the counts are 0 and 1, so it is not normal.
    return vars.size() == ((ConsCell)poly.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType)).length();
  }
}
