package silver.compiler.definition.type;

// function unify
/**
 * The most general substitution making te1 and te2 equal; failed when there is none.
 */
public final class Punify extends common.FunctionNode {
  // Child indices
  public static final int i_te1 = 0;
  public static final int i_te2 = 1;
  // Occurs on local attribute offset
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_unify;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Child Inherited attributes
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  // Local attributes
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  // Local inherited attributes
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[i_te1] = new common.Lazy[NType.num_inh_attrs];
    childInheritedAttributes[i_te2] = new common.Lazy[NType.num_inh_attrs];
  }
  // Child inherited attribute occurs_on perspective table
  public static final int[] childInhContextTypeVars = {-1, -1};
  // Local attribute context table
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_te1;
  private Object child_te2;

  public Punify(final Object child_te1, final Object child_te2) {
    super();
    this.child_te1 = child_te1;
    this.child_te2 = child_te2;
  }

  public final NType getChild_te1() {
    final NType demanded_result = ((NType)common.Util.demand(this.child_te1));
    this.child_te1 = demanded_result;
    return demanded_result;
  }

  public final NType getChild_te2() {
    final NType demanded_result = ((NType)common.Util.demand(this.child_te2));
    this.child_te2 = demanded_result;
    return demanded_result;
  }

  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_te1();
    case 1: return getChild_te2();
    default: return null; }
  }

  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return this.child_te1;
    case 1: return this.child_te2;
    default: return null; }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Local inherited attribute accessor
  public common.Lazy[] getLocalInheritedAttributes(int key) {
    return Punify.localInheritedAttributes[key];
  }
  // Child inherited attribute accessor
  public common.Lazy[] getChildInheritedAttributes(int key) {
    return Punify.childInheritedAttributes[key];
  }

  // Local attribute accessor
  public common.Lazy getLocal(int key) {
    return Punify.localAttributes[key];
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
    return "silver:compiler:definition:type:unify";
  }

  public static final common.NodeFactory<NSubstitution> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NSubstitution> {
    public Factory() { super(); }

    public final NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return Punify.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:unify";
    }

  }

  // child unwrapper
  public static NSubstitution invoke(final common.OriginContext originCtx, final Object c_te1, final Object c_te2) {
    try {
      final common.DecoratedNode context = new Punify(c_te1, c_te2).decorate(originCtx);
      // Every Throwable, a failed cast of a child to Type included, is rethrown below wrapped with
      // this function's name.
      return Punify.unifyTypes(originCtx, (NType)context.childAsIs(0), (NType)context.childAsIs(1));
    } catch(Throwable __t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:unify", __t);
    }
  }

  /**
   * Unification by cases on the two types. A variable binds to the other type unless it occurs in
   * it; an error type agrees with anything; constructors agree when their parts do.
   */
  static NSubstitution unifyTypes(final common.OriginContext originCtx, final NType t1, final NType t2) {
    final silver.core.CEq eq = new Isilver_core_Eq_silver_compiler_definition_type_TyVar();
    // The same variable on both sides must give the empty substitution here. Falling through to
    // bindVar would find the variable among its own free variables and fail the occurs check.
    if (t1 instanceof PvarType && t2 instanceof PvarType
        && ((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {((PvarType)t1).getChild_tv(), ((PvarType)t2).getChild_tv()}, null)).booleanValue()) {
      return PemptySubst.invoke(originCtx);
    }
    // a nonterminal reference met by a type variable (an argument at a polymorphic function's or a class
    // member's parameter) makes its choice as at a parameter of its nonterminal type: undecorated
    if (t1 instanceof PvarType && t2 instanceof PntOrDecType) {
      return unifyNtOrDec(originCtx, (PntOrDecType)t2, t1, false);
    }
    // This mirrors the case above with t1 as the reference. first=true keeps t1 on the left when
    // the two are unified.
    if (t2 instanceof PvarType && t1 instanceof PntOrDecType) {
      return unifyNtOrDec(originCtx, (PntOrDecType)t1, t2, true);
    }
    // Variables are bound before the error type is checked. A variable meeting an error type is
    // therefore bound to it rather than left free.
    if (t1 instanceof PvarType) {
      return bindVar(originCtx, ((PvarType)t1).getChild_tv(), t2);
    }
    if (t2 instanceof PvarType) {
      return bindVar(originCtx, ((PvarType)t2).getChild_tv(), t1);
    }
    // This is reached only when neither side is a variable. An error type on either side then
    // succeeds with nothing bound.
    if (t1 instanceof PerrorType || t2 instanceof PerrorType) {
      return PemptySubst.invoke(originCtx);
    }
    // A reference meeting a concrete type is handled before the constructor cases. It never
    // reaches the failure at the end just for being a different class.
    if (t1 instanceof PntOrDecType) {
      return unifyNtOrDec(originCtx, (PntOrDecType)t1, t2, true);
    }
    if (t2 instanceof PntOrDecType) {
      return unifyNtOrDec(originCtx, (PntOrDecType)t2, t1, false);
    }
    if (t1 instanceof PskolemType && t2 instanceof PskolemType) {
      // Rigid constants agree only when their variables are equal and are never bound.
      return ((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {((PskolemType)t1).getChild_tv(), ((PskolemType)t2).getChild_tv()}, null)).booleanValue() ? PemptySubst.invoke(originCtx) : PerrorSubstitution.invoke(originCtx, t1);
    }
    if (t1 instanceof PappType && t2 instanceof PappType) {
      // The constructor parts are unified first, then the argument parts under that result; see
      // unifyBoth.
      return unifyBoth(originCtx, ((PappType)t1).getChild_c(), ((PappType)t2).getChild_c(), ((PappType)t1).getChild_a(), ((PappType)t2).getChild_a());
    }
    if (t1 instanceof PdecoratedType && t2 instanceof PdecoratedType) {
      return unifyBoth(originCtx, (NType)t1.getChild(0), (NType)t2.getChild(0), (NType)t1.getChild(1), (NType)t2.getChild(1));
    }
    if (t1 instanceof PpartiallyDecoratedType && t2 instanceof PpartiallyDecoratedType) {
      return unifyBoth(originCtx, (NType)t1.getChild(0), (NType)t2.getChild(0), (NType)t1.getChild(1), (NType)t2.getChild(1));
    }
    if (t1 instanceof PnonterminalType && t2 instanceof PnonterminalType) {
      // Nonterminal types, like terminal types below, agree exactly when their names print the
      // same.
      return t1.getChild(0).toString().equals(t2.getChild(0).toString()) ? PemptySubst.invoke(originCtx) : PerrorSubstitution.invoke(originCtx, t1);
    }
    if (t1 instanceof PterminalType && t2 instanceof PterminalType) {
      return t1.getChild(0).toString().equals(t2.getChild(0).toString()) ? PemptySubst.invoke(originCtx) : PerrorSubstitution.invoke(originCtx, t1);
    }
    if (t1 instanceof PfunctionType && t2 instanceof PfunctionType) {
      // Function types need equal params and the same named parameter names in the same order.
      // Nothing inside is unified, so no variable is bound.
      return ((PfunctionType)t1).getChild_params().equals(((PfunctionType)t2).getChild_params())
          && stringList(((PfunctionType)t1).getChild_namedParams()).equals(stringList(((PfunctionType)t2).getChild_namedParams()))
          ? PemptySubst.invoke(originCtx) : PerrorSubstitution.invoke(originCtx, t1);
    }
    if (t1 instanceof PinhSetType && t2 instanceof PinhSetType) {
      // Inherited attribute sets compare as sorted sets of names, so order and repeats are
      // ignored: [b, a, a] agrees with [a, b].
      return new java.util.TreeSet<String>(stringList((common.ConsCell)t1.getChild(0))).equals(new java.util.TreeSet<String>(stringList((common.ConsCell)t2.getChild(0))))
          ? PemptySubst.invoke(originCtx) : PerrorSubstitution.invoke(originCtx, t1);
    }
    if ((t1 instanceof PintType && t2 instanceof PintType) || (t1 instanceof PboolType && t2 instanceof PboolType)
        || (t1 instanceof PstringType && t2 instanceof PstringType) || (t1 instanceof PfloatType && t2 instanceof PfloatType) || (t1 instanceof PterminalIdType && t2 instanceof PterminalIdType)) {
      return PemptySubst.invoke(originCtx);
    }
    // a type that another grammar adds (as [a]) is what it forwards to; one without parts (as the
    // list type constructor) is only itself
    if (t1.hasForward()) {
      // Forwarding is tried on t1 before t2. The side is decorated with no inherited attributes,
      // forwarded once and unified again, so a forward to another forwarding type recurses.
      return unifyTypes(originCtx, (NType)t1.decorate(common.TopNode.singleton, (common.Lazy[])null).forward().undecorate(), t2);
    }
    if (t2.hasForward()) {
      return unifyTypes(originCtx, t1, (NType)t2.decorate(common.TopNode.singleton, (common.Lazy[])null).forward().undecorate());
    }
    // The same production with no children on both sides is always equal.
    if (t1.getClass() == t2.getClass() && t1.getNumberOfChildren() == 0) {
      return PemptySubst.invoke(originCtx);
    }
    // one named by its first child and holding its parameters last (as a foreign type) agrees with
    // the same type of the same name when the parameters agree
    if (t1.getClass() == t2.getClass() && t1.getNumberOfChildren() > 1 && t1.getChild(0) instanceof common.StringCatter && t1.getChild(0).toString().equals(t2.getChild(0).toString())
        && t1.getChild(t1.getNumberOfChildren() - 1) instanceof common.ConsCell) {
      // This case covers the same production whose first child is a name string, equal on both
      // sides, and whose last child is a list of parameter types.
      NSubstitution s = PemptySubst.invoke(originCtx);
      // Both parameter lists are walked together until both are empty, so lists of different
      // lengths fail on the next line.
      for (common.ConsCell p1 = (common.ConsCell)t1.getChild(t1.getNumberOfChildren() - 1), p2 = (common.ConsCell)t2.getChild(t2.getNumberOfChildren() - 1); !p1.nil() || !p2.nil(); p1 = p1.tail(), p2 = p2.tail()) {
        if (p1.nil() || p2.nil()) return PerrorSubstitution.invoke(originCtx, t1);
        // Each pair is unified under the substitution built so far and then composed in. A
        // variable bound by an earlier parameter is thus seen by later ones.
        s = PcomposeSubst.invoke(originCtx, s, unifyTypes(originCtx, PperformSubstitution.invoke(originCtx, (NType)common.Util.demand(p1.head()), s), PperformSubstitution.invoke(originCtx, (NType)common.Util.demand(p2.head()), s)));
      }
      return s;
    }
    // Anything else, two different constructors included, fails with t1 in the error substitution.
    return PerrorSubstitution.invoke(originCtx, t1);
  }

  /**
   * A reference that may be taken undecorated or decorated: once hidden is bound, as hidden;
   * otherwise the choice that t asks for (decorated with inhs where t is decorated, else the
   * nonterminal itself) must unify with t, and hidden is bound to it. The two are unified in the
   * order given (first: t1 was the first type), so of two variables the first is bound.
   */
  private static NSubstitution unifyNtOrDec(final common.OriginContext originCtx, final PntOrDecType t1, final NType t2, final boolean first) {
    // The hidden variable records the choice. Once it is bound to anything but a variable, that
    // type stands in for the reference.
    final NType hidden = t1.getChild_hidden();
    if (!(hidden instanceof PvarType)) {
      return first ? unifyTypes(originCtx, hidden, t2) : unifyTypes(originCtx, t2, hidden);
    }
    // A decorated or partially decorated t2 picks that form over the nonterminal with inhs.
    // Anything else, a variable included, picks the bare nonterminal.
    final NType choice = t2 instanceof PdecoratedType ? new PdecoratedType(t1.getChild_nt(), t1.getChild_inhs())
        : t2 instanceof PpartiallyDecoratedType ? new PpartiallyDecoratedType(t1.getChild_nt(), t1.getChild_inhs()) : t1.getChild_nt();
    final NSubstitution s1 = first ? unifyTypes(originCtx, choice, t2) : unifyTypes(originCtx, t2, choice);
    // hidden is bound to the choice after applying s1, so it holds the choice with every variable
    // s1 bound filled in.
    final NSubstitution s2 = bindVar(originCtx, ((PvarType)hidden).getChild_tv(), PperformSubstitution.invoke(originCtx, choice, s1));
    return PcomposeSubst.invoke(originCtx, s1, s2);
  }

  private static NSubstitution unifyBoth(final common.OriginContext originCtx, final NType l1, final NType l2, final NType r1, final NType r2) {
    // The right parts are unified only after applying s1. A variable bound on the left is then not
    // bound differently on the right.
    final NSubstitution s1 = unifyTypes(originCtx, l1, l2);
    final NSubstitution s2 = unifyTypes(originCtx, PperformSubstitution.invoke(originCtx, r1, s1), PperformSubstitution.invoke(originCtx, r2, s1));
    return PcomposeSubst.invoke(originCtx, s1, s2);
  }

  private static NSubstitution bindVar(final common.OriginContext originCtx, final NTyVar tv, final NType t) {
    // the occurs check: a variable is never bound to a type containing it
    final common.ConsCell fv = (common.ConsCell)t.decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
    final silver.core.CEq eq = new Isilver_core_Eq_silver_compiler_definition_type_TyVar();
    // For example, binding a to [a] fails here because a is free in [a].
    for (common.ConsCell l = fv; !l.nil(); l = l.tail()) {
      if (((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {l.head(), tv}, null)).booleanValue()) {
        return PerrorSubstitution.invoke(originCtx, t);
      }
    }
    // This is a one-pair substitution mapping tv to t.
    return new Psubst(new common.ConsCell(new silver.core.Ppair(tv, t), common.ConsCell.nil), false);
  }

  private static java.util.List<String> stringList(common.ConsCell l) {
    final java.util.ArrayList<String> r = new java.util.ArrayList<String>();
    for (; !l.nil(); l = l.tail()) {
      // Each head is demanded before printing, so a lazy name compares by its value.
      r.add(common.Util.demand(l.head()).toString());
    }
    return r;
  }

}
