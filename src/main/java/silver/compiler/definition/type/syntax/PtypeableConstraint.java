/*
 * Defines the syntax-tree node for a `runtimeTypeable t` constraint: a keyword token child, a
 * TypeExpr child `t` and a `location` annotation. Children are kept as possibly unevaluated values
 * and are forced and cached on first access. The static attribute tables are shared by every
 * instance and hold null entries until initProductionAttributeDefinitions fills them. Once filled,
 * they give the node's unparse text, its one-element contexts list, the error pieces it takes from
 * `t`, and a local instance declaration that feeds its defs. Prodleton and Factory let reflection
 * and generic code build the node from ASTs or argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PtcInstDef;
import silver.compiler.definition.type.PtypeableContext;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;

/**
 * Production node whose behaviour comes from the static attribute tables indexed by attribute ids
 * from Init; instances hold only their two children and the location passed to the superclass.
 */
public final class PtypeableConstraint extends NConstraint {

  /* Pre-compute children information. */
  public static final int i__G_1 = 0;
  /**
   * Child positions: 0 is the keyword token and 1 is `t`. The attribute definitions below use i_t
   * to reach the TypeExpr child, and getChild/getChildLazy use the same order.
   */
  public static final int i_t = 1;

  /**
   * Index 0 is null because the keyword child is a token, not a nonterminal; index 1 names the
   * TypeExpr nonterminal.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * Local attribute count taken from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars so that local ids from Init index them
   * directly.
   */
  public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized to NConstraint's inherited attribute count; nothing in this class fills it, and
   * hasForward reports false.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
  /**
   * One slot per synthesized attribute of Constraint, filled by
   * initProductionAttributeDefinitions; getSynthesized returns null for any slot left empty.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes;

  /* And possibly attributes for the local attributes */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  static {
    // Two rows, one per child, but only row 1 gets an array, so getChildInheritedAttributes(0)
    // returns null for the keyword token.
    childInheritedAttributes = new Lazy[2][];
    childInheritedAttributes[1] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /* And the knowledge of where the type and context variables are, if at all */
  public static final int childInhContextTypeVars[] = { -1, -1 };

  /**
   * Filled with zeros by Java array initialisation, one entry per local attribute.
   */
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  /**
   * Runtime type information used by reflection to name the production, report its signature and
   * counts, and rebuild instances from ASTs or raw arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeableConstraint> {

    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }

    @Override
    public String getName() { return "silver:compiler:definition:type:syntax:typeableConstraint"; }
    @Override
    public String getTypeUnparse() { return "top::Constraint ::= 'runtimeTypeable' t::TypeExpr "; }

    @Override
    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public int getChildCount() { return 2; }

    /**
     * The single annotation is `location`, which reify and constructDirect read from index 0.
     */
    @Override
    public int getAnnoCount() { return 1; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

    /**
     * Checks run before any child is built: the requested type must unify with Constraint, there
     * must be exactly 2 child ASTs, and the annotation names must equal exactly
     * {"silver:core:location"}. For example, 3 children give "expected 2 child(ren), but got 3.".
     */
    public PtypeableConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      
      int counter = 0;
      
      { TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeableConstraint AST.");
        }
      }
      
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:typeableConstraint expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      String[] annNamesExpected = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, annNamesExpected)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeableConstraint expected " + Util.namesToString(annNamesExpected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object g1 = null;
      // counter is incremented only after a successful reify, so a failure reports the position of
      // the child that failed.
      try { g1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd"), childASTs[counter]); counter++; } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "_G_1", childASTs.length, counter, e); }
      
      Object t = null;
      try { t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[counter]); counter++; } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "t", childASTs.length, counter, e); }
      
      // Reset so the same counter indexes annotationASTs starting at 0.
      counter = 0;
      
      Object location = null;
      try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[counter]); counter++; } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeableConstraint", "silver:core:location", e); }
      
      return new PtypeableConstraint(g1, t, location);
    }

    /**
     * Performs no type, count or annotation checks; it assumes children has at least 2 entries and
     * annos at least 1, and stores the values as given without forcing them.
     */
    public PtypeableConstraint constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      
      Object g1 = children[counter];
      counter++;
      
      Object t = children[counter];
      counter++;
      
      counter = 0;
      
      Object location = annos[counter];
      counter++;
      
      return new PtypeableConstraint(g1, t, location);
    }


  }

  public static final RTTIManager.Prodleton<PtypeableConstraint> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PtypeableConstraint> getProdleton() { return prodleton; }

  /**
   * Construct a node of type silver:compiler:definition:type:syntax:Constraint, for production silver:compiler:definition:type:syntax:typeableConstraint.
   */
  public PtypeableConstraint(
           Object a_g1,
           Object a_t,
           Object a_location) {
    // Delegates with a null origin.
    this(null, a_g1, a_t, a_location);
  }
  public PtypeableConstraint(
           NOriginInfo origin,
           Object a_g1,
           Object a_t,
           Object a_location) {
    super(a_location);
    this.child_g1 = a_g1;
    this.child_t = a_t;
  }
  private Object child_g1;
  public final TRuntimeTypeable_kwd getChild__G_1() {
    // Forces the stored value, which may be a thunk, and casts it. A value of another type fails
    // here with a ClassCastException.
    TRuntimeTypeable_kwd undecCast = (TRuntimeTypeable_kwd)Util.demand(child_g1);
    // Writing the forced value back means later calls skip the demand and return the same object.
    child_g1 = undecCast;
    return undecCast;
  }
  private Object child_t;
  public final NTypeExpr getChild_t() {
    NTypeExpr undecCast = (NTypeExpr)Util.demand(child_t);
    child_t = undecCast;
    return undecCast;
  }
  /**
   * Forces and caches the child at the given index; indices other than 0 and 1 return null.
   */
  public Object getChild(int index) {
    switch (index) {
      case 0: return getChild__G_1();
      case 1: return getChild_t();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so callers may receive an unevaluated thunk.
   */
  public Object getChildLazy(int index) {
    switch (index) {
      case 0: return child_g1;
      case 1: return child_t;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }


  /* Give normal definitions of functions */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The production defines every attribute itself, so decoration never needs a forward tree;
   * evalForward throws if it is asked for one anyway.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:typeableConstraint erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int key) {
    return occurs_local[key];
  }

  public String getName() { return "silver:compiler:definition:type:syntax:typeableConstraint"; }

  /**
   * Forces both children and checks that each unifies with its declared type. A mismatch or an
   * error raised while getting a child's type is wrapped in a TraceException that names the child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:typeableConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:typeableConstraint'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }


  /* Top-level attribute contribution definitions */
  static void initProductionAttributeDefinitions() {
    // unparse appends "runtimeTypeable " to t's unparse through the String semigroup; if t
    // unparses as "Integer", the result is "runtimeTypeable Integer".
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("runtimeTypeable "), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
      }
    }};
    // contexts is a one-element list whose head is a thunk, so the PtypeableContext is built over
    // t's typerep only when the list head is demanded.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PtypeableContext(context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
    }}), ConsCell.nil);
      }
    }};
    // errors is a collection attribute: its slot is created only if empty, and each definition
    // adds a piece instead of replacing the slot, so pieces from several definitions combine.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        // First piece: the tyvar errors reported by `t`.
        return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }});
    // Same guard before adding the second errors piece.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        // Second piece: the kind errors `t` reports for kind star.
        return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }});
    // Local instDcl: decorates the inherited constraintPos with no inherited attributes and reads
    // its typeableInstDcl, a NodeFactory. It then calls that factory with t's typerep, the
    // inherited grammarName and a thunk for the location.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_235_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        // The location comes from the node that Pnew returns for this context, cast to Alocation;
        // inside the thunk this happens only if the factory's result demands it.
        return ((NodeFactory)((Decorable)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }}) }, null);
      }
    }};
    // defs uses the same guarded collection pattern as errors; this production adds one piece.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAdefs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      {
        // The piece is a one-element list holding a PtcInstDef over the undecorated local instDcl,
        // so the local attribute is computed only when the def is forced.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PtcInstDef(Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_235_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint)));
    }}), ConsCell.nil);
      }
    }});
  }

  /**
   * Shared factory that lets generic code build this production without naming the class.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();

  public static final class Factory extends NodeFactory<NConstraint> {
    /**
     * Children and annotations are positional: children[0] is the keyword, children[1] is `t`,
     * annotations[0] is location.
     */
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtypeableConstraint(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type with 2 positional parameters and the named `location`: keyword, then
      // TypeExpr, then Location, producing Constraint.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:RuntimeTypeable_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
    public final String toString() { return "silver:compiler:definition:type:syntax:typeableConstraint"; }
  }

}
