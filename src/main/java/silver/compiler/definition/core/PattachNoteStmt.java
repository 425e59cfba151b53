/*
 * Models one attachNote statement, a ProductionStmt built from a keyword token, a note expression
 * and a semicolon, in the compiler's runtime tree. Each child is stored as given, possibly
 * unevaluated. The typed getters force a child on first access and cache the result. Attribute
 * equations live in static tables shared by every instance. initProductionAttributeDefinitions
 * fills them, and it depends on the static block having already allocated the note child's
 * inherited-attribute array. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from positional children plus the location annotation.
 */
package silver.compiler.definition.core;

import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PattachNoteStmt extends NProductionStmt {
  /**
   * Child positions match the switch order in getChild: keyword at 0, note expression at 1,
   * semicolon at 2.
   */
  public static final int i__G_2 = 0;
  public static final int i_note = 1;
  public static final int i__G_0 = 2;
  /**
   * Only the note child at index 1 has a named nonterminal type; both token children carry null.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Expr", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attachNoteStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * One slot per child, but only slot 1 is ever allocated, by the static block, so slots 0 and 2
   * stay null and getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Every child gets -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<PattachNoteStmt> prodleton = new PattachNoteStmt.Prodleton();
  public static final common.NodeFactory<NProductionStmt> factory = new PattachNoteStmt.Factory();

  /**
   * The location goes to the superclass constructor, and the three children are kept exactly as
   * passed, so any of them may still be a thunk.
   */
  public PattachNoteStmt(final NOriginInfo origin, final Object c_kwd, final Object c_note, final Object c_semi, final Object location) {
    super(location);
    child_kwd = c_kwd;
    child_note = c_note;
    child_semi = c_semi;
  }

  /**
   * Delegates with a null origin.
   */
  public PattachNoteStmt(final Object c_kwd, final Object c_note, final Object c_semi, final Object location) {
    this(null, c_kwd, c_note, c_semi, location);
  }

  private Object child_kwd;

  public final silver.compiler.definition.core.TAttachNote_kwd getChild__G_2() {
    // demand evaluates a deferred child. Writing the result back into the field means later calls
    // skip evaluation. A child of the wrong runtime type fails here with a ClassCastException.
    silver.compiler.definition.core.TAttachNote_kwd result = (silver.compiler.definition.core.TAttachNote_kwd)common.Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }

  private Object child_note;

  public final silver.compiler.definition.core.NExpr getChild_note() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_note);
    child_note = result;
    return result;
  }

  private Object child_semi;

  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t)common.Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Forces the requested child through its typed getter; any index outside 0..2 yields null rather
   * than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild__G_2();
      case 1: return getChild_note();
      case 2: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so the caller gets either a thunk or an evaluated
   * node, depending on whether the typed getter has already run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_kwd;
      case 1: return child_note;
      case 2: return child_semi;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int lcl) {
    return localInheritedAttributes[lcl];
  }

  public common.Lazy[] getChildInheritedAttributes(final int chl) {
    return childInheritedAttributes[chl];
  }

  /**
   * With no forward, attributes without an equation in these tables have no fallback, and
   * evalForward is never expected to run.
   */
  @Override public boolean hasForward() {
    return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:attachNoteStmt erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int fwd) {
    return forwardInheritedAttributes[fwd];
  }

  public common.Lazy getLocal(final int lcl) {
    return localAttributes[lcl];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:attachNoteStmt";
  }

  /**
   * Unifies each child's runtime type with its expected base type in child order, which forces all
   * three children. The first failure is wrapped in a TraceException naming that child, so later
   * children are not checked.
   */
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:attachNoteStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_note()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'note' of production 'silver:compiler:definition:core:attachNoteStmt'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attachNoteStmt'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse appends "attachNote " and the note child's unparse using the String semigroup; for a
    // note unparsing as "x" the result is "attachNote x", with no semicolon emitted.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
                        final common.OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), /*silver_langutil_unparse*/
new Object[] {new StringCatter("attachNote "), /*silver_langutil_unparse*/
context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
      }
    };
    // The note expression is always told it is not a root expression.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
                        final common.OriginContext originCtx = context.originCtx;
return false;
      }
    };
    // The note expression receives an empty list of origin rules.
    childInheritedAttributes[1][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
                        final common.OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
      }
    };
    // Yields a one-element list holding the decorated note child, so the note itself becomes this
    // statement's only origin rule definition.
    synthesizedAttributes[Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
                        final common.OriginContext originCtx = context.originCtx;
return /*silver_compiler_definition_core_originRuleDefs*/
Pcons.invoke(new OriginContext(context.undecorate(), null), /*silver_compiler_definition_core_originRuleDefs*/
context.childDecoratedLazy(1), common.ConsCell.nil);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PattachNoteStmt> {
    public Prodleton() {
      super();
    }

    /**
     * Validates before building anything. The result type must unify with ProductionStmt, there
     * must be exactly 3 child ASTs, and the annotation names must equal ["silver:core:location"]
     * exactly, in order. Each child is then reified in index order, with i recording the position
     * for error traces.
     */
    public PattachNoteStmt reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This is checked only when Java assertions are enabled; otherwise mismatched arrays surface
      // later as an index error.
      assert annotationNames.length == annotationASTs.length;

      int i = 0;
      common.TypeRep typeRep = null;
      Object child_G_2 = null;
      Object note = null;
      Object child_G_0 = null;
      Object location = null;
      typeRep = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if (!common.TypeRep.unify(resultType, typeRep)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + typeRep.toString() + " production silver:compiler:definition:core:attachNoteStmt AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attachNoteStmt expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:attachNoteStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        // A failure reifying child 0 is rethrown as a ChildReifyTraceException carrying the
        // production name, child name, child count 3 and index 0.
        child_G_2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd"), childASTs[i]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "_G_2", 3, i, e);
      }
      i++;
      try {
        note = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "note", 3, i, e);
      }
      i++;
      try {
        child_G_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "_G_0", 3, i, e);
      }
      // Annotations are indexed separately from children, so the counter restarts at 0 for the
      // location annotation.
      i = 0;
      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[i]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:attachNoteStmt", "silver:core:location", e);
      }
      i++;
      return new PattachNoteStmt(child_G_2, note, child_G_0, location);
    }

    /**
     * Unlike reify, this performs no checks. It needs at least 3 children and 1 annotation or it
     * throws ArrayIndexOutOfBoundsException, and values are taken by position without type checks.
     */
    @Override public PattachNoteStmt constructDirect(final Object[] children, final Object[] annos) {
      int i = 0;
      final Object child_G_2 = children[i];
      i++;
      final Object note = children[i];
      i++;
      final Object child_G_0 = children[i];
      i++;
      i = 0;
      final Object location = annos[i];
      i++;
      return new PattachNoteStmt(child_G_2, note, child_G_0, location);
    }

    public String getName() {
      return "silver:compiler:definition:core:attachNoteStmt";
    }

    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    public String getTypeUnparse() {
      // The human-readable signature of this production, with the keyword and semicolon written as
      // literal tokens.
      return "top::ProductionStmt ::= 'attachNote' note::Expr ';' ";
    }

    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      // Matches the single location annotation expected by reify and consumed by constructDirect.
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override public RTTIManager.Prodleton<PattachNoteStmt> getProdleton() {
    return PattachNoteStmt.prodleton;
  }

  static {
    // Sized to the Expr nonterminal's inherited-attribute count so the isRoot and originRules
    // equations can be stored by index. This must have run before
    // initProductionAttributeDefinitions writes into slot 1.
    childInheritedAttributes[1] = new common.Lazy[NExpr.num_inh_attrs];
  }

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    @Override public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken positionally, keyword, note and semicolon, and annotations[0] is used
      // as the location. The origin context argument is not passed on.
      return new PattachNoteStmt(children[0], children[1], children[2], annotations[0]);
    }

    @Override public final common.AppTypeRep getType() {
      // Builds a curried function type by applying a 3-argument function type with a named
      // location annotation to the keyword, Expr, Semi_t and Location types, in that order, with
      // ProductionStmt as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:AttachNote_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override public final String toString() {
      return "silver:compiler:definition:core:attachNoteStmt";
    }
  }
}
