/*
 * Represents one parsed constraint of the shape 'attribute' QName BracketedOptTypeExprs TypeExpr
 * 'occurs' 'on' TypeExpr as a tree node whose seven children are stored unevaluated and forced on
 * first access through typed getters. All behaviour lives in static tables shared by every
 * instance: initProductionAttributeDefinitions fills them with lazy equations for the unparse
 * string, the contexts list, pieces of the errors, occursDefs and lexicalTyVarKinds collections,
 * and six locals, and those slots stay null until it runs. Most equations start from the attribute
 * lookup on the QName child at index 1, which yields dcl, fName and atTypeScheme; rewrite combines
 * the scheme's bound variables with the supplied type arguments, attrTy renames the scheme's type
 * through rewrite, and instDcl hands attrTy to a function taken from the inherited constraintPos.
 * The nested Prodleton rebuilds nodes from an AST or from positional arrays, and Factory builds
 * them from positional arrays.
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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pimplode;
import silver.core.Pnew;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Every per-production table below is static, so each instance reads the same equations; an
 * instance itself stores only its seven children, with the location annotation passed up to the
 * NConstraint superclass.
 */
public final class PsynOccursConstraint extends NConstraint {
  /**
   * Positions of the seven children, in the same order used by getChild, getChildLazy, childTypes,
   * both constructors, reify and Factory; the keyword tokens sit at 0, 4 and 5, the QName at 1,
   * the bracketed arguments at 2 and the two TypeExpr children at 3 and 6.
   */
  public static final int i__G_6 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i_i = 3;
  public static final int i__G_2 = 4;
  public static final int i__G_1 = 5;
  public static final int i_t = 6;
  /**
   * Nonterminal type name for each child position; entries 0, 4 and 5 are null because those
   * children are keyword tokens (Attribute_kwd, Occurs_kwd and On_kwd, as getType checks) rather
   * than nonterminals.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:TypeExpr", null, null, "silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars;
   * initProductionAttributeDefinitions writes localAttributes at the indices for dcl, fName,
   * atTypeScheme, rewrite, attrTy and instDcl.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint;
  /**
   * Names of local attributes by index, read by getNameOfLocalAttr; nothing in this class writes
   * to it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes given to a forward; since hasForward returns false, nothing
   * in this class fills these slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Equations for synthesized attributes indexed by attribute id; getSynthesized reads a slot
   * directly, so a slot not set by initProductionAttributeDefinitions yields null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child position; the static block gives rows 1, 2, 3 and 6 an array sized for that
   * child's nonterminal, while rows 0, 4 and 5, the keyword tokens, stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  /**
   * Equations for this production's locals, filled by initProductionAttributeDefinitions and read
   * through getLocal and the context.local... calls inside the equations.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Per-local tables of inherited equations; this class allocates no rows, so
   * getLocalInheritedAttributes returns null for any local unless a row is set elsewhere.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the seven children, matching childTypes and getNumberOfChildren in
   * length.
   */
  public static final int[] childInhContextTypeVars =
  new int[] {-1, -1, -1, -1, -1, -1, -1};
  /**
   * Sized by num_local_attrs and left at Java's default of zero in every slot.
   */
  public static final int[] localInhContextTypeVars =
  new int[num_local_attrs];
  
  static {
    // Only the four nonterminal children get inherited-attribute arrays, each sized by its
    // nonterminal's inherited-attribute count: QName, BracketedOptTypeExprs, and TypeExpr twice.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
  }
  
  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk;
   * its typed getter overwrites it with the demanded value, so getChildLazy returns either form
   * depending on whether that getter has already run.
   */
  private Object childAttributeKwd;
  private Object child_at;
  private Object child_attl;
  private Object child_i;
  private Object childOccursKwd;
  private Object childOnKwd;
  private Object child_t;
  /**
   * Stores the children as given without evaluating any of them, so building a node costs nothing
   * even when a child is an expensive thunk; only the location annotation is handed to the
   * superclass.
   */
  public PsynOccursConstraint(final NOriginInfo origin, Object c_attributeKwd, Object c_at, Object c_attl, Object c_i, Object c_occursKwd, Object c_onKwd, Object c_t, Object a_silver_core_location) {
    super(a_silver_core_location);
    this.childAttributeKwd = c_attributeKwd;
    this.child_at = c_at;
    this.child_attl = c_attl;
    this.child_i = c_i;
    this.childOccursKwd = c_occursKwd;
    this.childOnKwd = c_onKwd;
    this.child_t = c_t;
  }
  /**
   * Convenience form that passes a null origin to the full constructor; Factory, reify and
   * constructDirect all build nodes through this one.
   */
  public PsynOccursConstraint(Object c_attributeKwd, Object c_at, Object c_attl, Object c_i, Object c_occursKwd, Object c_onKwd, Object c_t, Object a_silver_core_location) {
    this(null, c_attributeKwd, c_at, c_attl, c_i, c_occursKwd, c_onKwd, c_t, a_silver_core_location);
  }
  /**
   * Forces child 0 and casts it to TAttribute_kwd; writing the result back into the field means
   * later calls return the cached value instead of demanding again. A child of another type fails
   * here with ClassCastException.
   */
  public final TAttribute_kwd getChild__G_6() {
    TAttribute_kwd result = (TAttribute_kwd) Util.demand(childAttributeKwd);
    childAttributeKwd = result;
    return result;
  }
  /**
   * Same force-and-cache pattern for the QName child; the equations below reach this child through
   * context.childDecorated(1) instead of this getter.
   */
  public final NQName getChild_at() {
    NQName result = (NQName) Util.demand(child_at);
    child_at = result;
    return result;
  }
  /**
   * Forces and caches the BracketedOptTypeExprs child, whose types, missingCount and unparse
   * attributes feed the wildcard, arity and kind checks, rewrite and the contexts entry.
   */
  public final NBracketedOptTypeExprs getChild_attl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  /**
   * Forces and caches the TypeExpr child at index 3; its kind is checked against InhSet, and when
   * it is a type variable its name is reported with kind InhSet in lexicalTyVarKinds.
   */
  public final NTypeExpr getChild_i() {
    NTypeExpr result = (NTypeExpr) Util.demand(child_i);
    child_i = result;
    return result;
  }
  /**
   * Forces and caches the Occurs_kwd token; the unparse equation writes the keyword as literal
   * text instead of reading this token.
   */
  public final TOccurs_kwd getChild__G_2() {
    TOccurs_kwd result = (TOccurs_kwd) Util.demand(childOccursKwd);
    childOccursKwd = result;
    return result;
  }
  /**
   * Forces and caches the On_kwd token; like the other keyword tokens it is reached only through
   * getChild, getType and the reflection paths.
   */
  public final TOn_kwd getChild__G_1() {
    TOn_kwd result = (TOn_kwd) Util.demand(childOnKwd);
    childOnKwd = result;
    return result;
  }
  /**
   * Forces and caches the TypeExpr child at index 6; its typerep flows into contexts and instDcl,
   * and its errorsKindStar errors are added to this node's errors.
   */
  public final NTypeExpr getChild_t() {
    NTypeExpr result = (NTypeExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Forcing accessor by position for generic traversal; each case goes through the typed getter,
   * so the field is cached afterwards, and any index outside 0 to 6 returns null instead of
   * throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild__G_6();
    case 1: return getChild_at();
    case 2: return getChild_attl();
    case 3: return getChild_i();
    case 4: return getChild__G_2();
    case 5: return getChild__G_1();
    case 6: return getChild_t();
    default: return null;
    }
  }
  /**
   * Non-forcing accessor: returns the stored field, still a thunk if the matching typed getter has
   * not run, or the cached value once it has; indices outside 0 to 6 give null.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return childAttributeKwd;
    case 1: return child_at;
    case 2: return child_attl;
    case 3: return child_i;
    case 4: return childOccursKwd;
    case 5: return childOnKwd;
    case 6: return child_t;
    default: return null;
    }
  }
  /**
   * Fixed at seven: three keyword tokens plus QName, BracketedOptTypeExprs and two TypeExpr
   * children.
   */
  public final int getNumberOfChildren() { return 7; }
  /**
   * Reads the shared static table without any check, so an index past the table throws
   * ArrayIndexOutOfBoundsException and a slot never filled returns null.
   */
  public Lazy getSynthesized(final int i) { 
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) { 
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) { 
    return childInheritedAttributes[i];
  }
  /**
   * This production never forwards, so every attribute it has must come from the tables filled in
   * initProductionAttributeDefinitions.
   */
  public boolean hasForward() { return false; }
  /**
   * Any call is an internal error because hasForward returns false; the message names this
   * production.
   */
  public Node evalForward(final DecoratedNode context) { 
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:synOccursConstraint erroneously claimed to forward");
  }
  /**
   * Returns the shared forward-inherited slot; with no forward, nothing in this class fills these
   * slots, so the result is null.
   */
  public Lazy getForwardInheritedAttributes(final int i) { 
    return forwardInheritedAttributes[i];
  }
  /**
   * Returns the shared equation for a local; like getSynthesized it performs no check, so a slot
   * left unfilled returns null.
   */
  public Lazy getLocal(final int i) { 
    return localAttributes[i];
  }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  /**
   * Fully qualified production name; the same string appears in the messages of getType,
   * evalForward, reify and the Prodleton.
   */
  public String getName() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
  /**
   * Checks each child in order 0 to 6 by unifying its runtime type, obtained through Reflection,
   * with the expected base type, then returns Constraint. Each check forces its child, so calling
   * this evaluates all seven. A false unification throws SilverInternalError, and any
   * SilverException raised inside a check is rewrapped in a TraceException naming the child; for
   * example a bad token at index 4 is reported as child '_G_2'.
   */
  public final TypeRep getType() { 
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_6()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:synOccursConstraint'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }
  /**
   * Fills the static equation tables; until it runs, every slot it sets is null. Collection
   * attributes (errors, occursDefs, lexicalTyVarKinds) are created once if their slot is empty and
   * then receive one piece per contribution, so pieces accumulate instead of overwriting. Plain
   * synthesized attributes and locals are assigned directly, so running this again replaces them.
   */
  static void initProductionAttributeDefinitions() {
    ((Object[])synthesizedAttributes)[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // unparse concatenates, through right-nested String appends each deferred in a Thunk, the
      // text 'attribute ', the QName's unparse, the bracketed arguments' unparse with no space
      // before it, a space, child 3's unparse, ' occurs on ' and child 6's unparse; parts A, B, C
      // and D give 'attribute AB C occurs on D'.
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("attribute "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" occurs on "), context.childDecoratedSynthesizedLazy(6, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, (Lazy[])null);
              } }) }, (Lazy[])null);
            } }) }, (Lazy[])null);
          } }) }, (Lazy[])null);
        } }) }, (Lazy[])null);
      } }) }, (Lazy[])null);
    } };
    ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // contexts is a one-element list holding a synOccursContext built from fName, the supplied
      // type arguments of child 2, attrTy undecorated, the typerep of child 3 and the typerep of
      // child 6, each passed as a lazy reference rather than an evaluated value.
      return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new PsynOccursContext(context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(6, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      } }), ConsCell.nil);
    } };
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // dcl is the declaration returned by looking the QName child up as an attribute; the
      // synthesized-attribute error reads it only after checking the lookup's found flag, so a
      // failed lookup does not demand it there.
      return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
    } };
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // fName is the lookup's full name, reused in the contexts entry, the 'is not a synthesized
      // attribute' message and instDcl.
      return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
    } };
    // Creates the errors collection on first use; the same guard precedes every addPiece in this
    // method, so each piece can be added whichever one runs first.
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // First errors piece: the lookup's own errors list, passed through unchanged.
      return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
    } });
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Reports an error only when the lookup found a declaration and that dcl is not synthesized;
      // the && short-circuit keeps dcl from being demanded when found is false, and either false
      // condition yields the empty list.
      return ((Boolean)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // The error location is the location annotation of the undecorated QName child, obtained
          // through new(...) and cast to Alocation.
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
        } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // Appends ' is not a synthesized attribute' to fName; a full name such as 'g:a' gives
          // 'g:a is not a synthesized attribute'.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), new common.StringCatter(" is not a synthesized attribute")}, (Lazy[])null);
        } }));
      } }), ConsCell.nil) : ConsCell.nil;
    } });
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // A missingCount above 0 on the bracketed arguments yields exactly one error; a count of 1
      // or 3 gives the same single message, and 0 gives the empty list.
      return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf((int)0L)}, (Lazy[])null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // Located at child 2, the bracketed arguments, where the _ that the message refers to
          // appears.
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)))).getAnno_silver_core_location();
        } }), new common.StringCatter("Attribute type arguments cannot contain _"));
      } }), ConsCell.nil) : ConsCell.nil;
    } });
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Arity check first: compares the number of bound variables in atTypeScheme with the number
      // of types supplied in child 2. If they differ, the message reads '<name> expects N type
      // variables, but M were provided.'; for example 2 bound variables and 1 argument give
      // 'expects 2 type variables, but 1 were provided.' Only when the counts match does the kind
      // comparison in the else branch run, so this piece yields at most one of the two errors.
      return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // boundVars of the decorated scheme; the same local is demanded again for the message,
          // the kind check and rewrite.
          return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
        } }) }, (Lazy[])null);
      } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // The supplied count comes from the types attribute of child 2, not from its unparse text.
        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, (Lazy[])null);
      } }) }, (Lazy[])null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // Both the arity and the kind errors are located at the QName child, not at the
          // bracketed arguments.
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
        } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // The name in these two messages is the QName's name attribute, whereas the
          // synthesized-attribute check prints fName.
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" expects "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                // Both counts go through Integer's toString instance before being spliced into the
                // message.
                return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                  return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                    return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                  } }) }, (Lazy[])null);
                } }) }, (Lazy[])null);
              } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" type variables, but "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, (Lazy[])null);
                    } }) }, (Lazy[])null);
                  } }), new common.StringCatter(" were provided.") }, (Lazy[])null);
                } }) }, (Lazy[])null);
              } }) }, (Lazy[])null);
            } }) }, (Lazy[])null);
          } }) }, (Lazy[])null);
        } }));
      } }), ConsCell.nil) : ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // Kind check: maps each bound variable of the scheme to its TyVar kindrep and each
        // supplied type to its Type kindrep, then compares the two lists with list inequality
        // built on Kind's equality; with equal lengths already guaranteed by the else branch, any
        // position whose kinds differ triggers the error.
        return ((NodeFactory)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NKind>() {
          public final NKind invoke(final OriginContext origin, final Object[] inputs, final Object[] contexts) {
            // Each bound variable is decorated with this node as its parent context and no extra
            // inherited attributes before kindrep is read.
            return (NKind)((Decorable)Util.demandIndex(inputs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
          }
          public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
          // Label used only when the lambda is printed; it has no effect on evaluation.
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:157:16"; }
        }, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
        } }) }, (Lazy[])null);
      } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // Same mapping over the supplied argument types, reading the Type kindrep instead of the
        // TyVar one.
        return ((NodeFactory)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NKind>() {
          public final NKind invoke(final OriginContext origin, final Object[] inputs, final Object[] contexts) {
            return (NKind)((Decorable)Util.demandIndex(inputs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
          }
          public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
          public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:157:59"; }
        }, context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, (Lazy[])null);
      } }) }, (Lazy[])null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
        } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" has kind "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                // The expected kind is printed from a right fold of arrowKind over the bound
                // variables' kinds starting from starKind: kinds k1 and k2 fold to arrowKind(k1,
                // arrowKind(k2, starKind)), and an empty list leaves starKind itself.
                return PprettyKind.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                  return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), ParrowKind.factory, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                    return new PstarKind();
                  } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                    return ((NodeFactory)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NKind>() {
                                public final NKind invoke(final OriginContext origin, final Object[] inputs, final Object[] contexts) {
                                  return (NKind)((Decorable)Util.demandIndex(inputs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                                }
                                public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
                                public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:159:77"; }
                              }, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                                return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                              } }) }, (Lazy[])null);
                  } })));
                } }));
              } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                // The actual kinds follow the text ' but type variable(s) have kind(s) ' and the
                // message ends with a full stop.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter(" but type variable(s) have kind(s) "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                    // Each supplied type is mapped through prettyKind composed with its kindrep
                    // and the results are joined with ', '; two arguments of kinds K1 and K2 print
                    // as 'K1, K2'.
                    return Pimplode.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                      return ((NodeFactory)new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                        return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.undecorate(), null), PprettyKind.factory, new NodeFactory<NKind>() {
                                  public final NKind invoke(final OriginContext origin, final Object[] inputs, final Object[] contexts) {
                                    return (NKind)((Decorable)Util.demandIndex(inputs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                  }
                                  public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind")); }
                                  public final String toString() { return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:160:86"; }
                                }));
                      } }), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs) }, (Lazy[])null);
                    } }));
                  } }), new common.StringCatter(".") }, (Lazy[])null);
                } }) }, (Lazy[])null);
              } }) }, (Lazy[])null);
            } }) }, (Lazy[])null);
          } }) }, (Lazy[])null);
        } }));
      } }), ConsCell.nil) : ConsCell.nil;
    } });
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Child 3 must have kind InhSet: its typerep's kindrep is compared with a fresh inhSetKind,
      // and a mismatch yields one error reading '<unparse> has kind <k>, but kind InhSet is
      // expected here'; a match gives the empty list.
      return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // The kind is obtained by decorating child 3's typerep with this node as context and
        // reading kindrep.
        return ((Decorable)context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // The comparison goes through an Eq instance built from Kind's compareTo and isEqual
        // attributes, not through reference identity, so a freshly built inhSetKind can compare
        // equal.
        return new PinhSetKind();
      } }) }, (Lazy[])null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // This error is located at child 3 itself, the type being checked.
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(3)))).getAnno_silver_core_location();
        } }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
          // The message uses direct StringCatter concatenation instead of Semigroup append, and
          // decorates the typerep again to get the kind it prints.
          return new common.StringCatter(((common.StringCatter)context.childDecorated(3).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new common.StringCatter(new common.StringCatter(" has kind "), new common.StringCatter(PprettyKind.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            return ((Decorable)context.childDecorated(3).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
          } })), new common.StringCatter(", but kind InhSet is expected here"))));
        } }));
      } }), ConsCell.nil) : ConsCell.nil;
    } });
    if (((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // Child 6 checks its own kind through its errorsKindStar attribute, and those errors are
      // added to this node's errors unchanged.
      return context.childDecorated(6).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
    } });
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // atTypeScheme is the lookup's typeScheme; its boundVars drive the arity and kind checks and
      // rewrite, and its typerep is what attrTy renames.
      return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
    } };
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_Constraint_sv_171_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // rewrite passes the scheme's bound variables and child 2's supplied types, both lazily, to
      // zipVarsAndTypesIntoSubstitution.
      return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
      } }), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
    } };
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // attrTy applies rewrite to the scheme's typerep through performRenaming, passing the
      // rewrite local undecorated.
      return PperformRenaming.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      } }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_171_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint)));
    } };
    ((Object[])localAttributes)[Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      // instDcl reads the inherited constraintPos, decorates it, takes its occursInstDcl function
      // and applies it to five lazy arguments: fName, the typerep of child 6, attrTy, the
      // inherited grammarName and this node's location. Because the function comes from an
      // inherited attribute, the result depends on the position the parent assigns to this
      // constraint.
      return ((NodeFactory)((Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[])null).synthesized(Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint), context.childDecoratedSynthesizedLazy(6, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
        // The location here is this node's own annotation, unlike the error pieces, which point at
        // individual children.
        return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      } }) }, (Lazy[])null);
    } };
    // occursDefs receives a piece holding exactly one entry, the undecorated instDcl.
    if (((Object[])synthesizedAttributes)[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_174_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint)), ConsCell.nil);
    } });
    // lexicalTyVarKinds matches on child 3: if it is a typeVariableTypeExpr, directly or after
    // following forwards, the piece is one pair of the variable's lexeme with inhSetKind; any
    // other shape yields the empty list. A bare variable x gives [(x, InhSet)].
    if (((Object[])synthesizedAttributes)[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] == null) ((Object[])synthesizedAttributes)[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
      return new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
        // The scrutinee is child 3 in decorated form, computed only when the match starts.
        final Thunk<DecoratedNode> matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>(){ public final DecoratedNode eval() { return context.childDecorated(3); }});
        return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
          // Fallback used when no case matches; it returns the empty list.
          final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
            return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
              new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
                return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:178:4\n")));
              } });
              return ConsCell.nil;
            } }).eval();
          } });
          // Loop: tests the current node's undecorated production; if it does not match, moves to
          // its forward and tests again, stopping with the fallback once a node has no forward.
          return new PatternLazy<DecoratedNode, ConsCell>(){ public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              final Node scrutineeNode = scrutinee.undecorate();
              // Only typeVariableTypeExpr matches; its child 0 is read as-is as the identifier
              // token.
              if (scrutineeNode instanceof PtypeVariableTypeExpr) {
                final Thunk<TIdLower_t> tvPv = new Thunk(new Thunk.Evaluable<TIdLower_t>(){ public final TIdLower_t eval() {
                  return (TIdLower_t)scrutinee.childAsIs(0);
                }});
                return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
                  new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
                    return (ConsCell)matchFail.eval();
                  } });
                  return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>(){ public final ConsCell eval() {
                      final Thunk<TIdLower_t> tv = new Thunk(new Thunk.Evaluable<TIdLower_t>(){ public final TIdLower_t eval() { return (TIdLower_t)tvPv.eval(); }});
                      return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                        // The pair's key is the token's lexeme text and its kind is a fresh
                        // inhSetKind, whatever kind the variable might have elsewhere.
                        return new Ppair(((TIdLower_t)tv.eval()).lexeme, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
                          return new PinhSetKind();
                        } }));
                      } }), ConsCell.nil);
                  } }).eval();
                } }).eval();
              }
              // Follow forwards until the pattern matches or there is nothing left to try
              if (!scrutineeIter.undecorate().hasForward()) {
                return (ConsCell)matchFail.eval();
              }
              // Takes one forward step; the loop re-reads scrutinee from scrutineeIter at the top,
              // so the instanceof test sees the forwarded node.
              scrutineeIter = scrutineeIter.forward();
            }
          } }.eval(context, (DecoratedNode)matchExpr.eval());
        } }).eval();
      } }).eval();
    } });
  }
  /**
   * Reflection support: reify rebuilds a node from an AST, constructDirect from positional arrays,
   * and the remaining methods expose this production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsynOccursConstraint> {
    /**
     * Validates before building: the requested result type must unify with Constraint, there must
     * be exactly seven child ASTs, and the annotation names must equal exactly the single name
     * 'silver:core:location'. Each child is then reified against its expected type in order 0 to
     * 6, followed by the location annotation; the first failure stops the whole process.
     */
    @Override public PsynOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Declare variables to store the child terms
      Object attributeKwd;
      Object c_at;
      Object c_attl;
      Object c_i;
      Object occursKwd;
      Object onKwd;
      Object c_t;
      Object a_silver_core_location;
      // Ensure lengths of annotations match
      assert annotationNames.length == annotationASTs.length;
      // Ensure result type is Constraint
      int locationIndex = 0;
      // givenType is this production's own result type, so a caller asking for any type that does
      // not unify with Constraint is rejected.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      // The SilverError message names both the requested and the found type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:synOccursConstraint AST.");
      }
      // Ensure length of child ASTs match
      if (childASTs.length != 7) {
        // An AST with 6 children, for instance, reports 'expected 7 child(ren), but got 6.'
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected " + 7 + " child(ren), but got " + childASTs.length + ".");
      }
      // Ensure annotation names match
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same length and order, so a missing location or any extra
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:synOccursConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children
      attributeKwd = null;
      // Each reify failure is rewrapped with the production name, the child's name, the child
      // count 7 and its position; a bad QName AST is reported as child 'at' at position 1.
      try {
        attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
        c_at = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_6", 7, 0, e);
      }
      try {
        c_at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
        c_attl = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "at", 7, 1, e);
      }
      try {
        c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
        c_i = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "attl", 7, 2, e);
      }
      try {
        c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
        occursKwd = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "i", 7, 3, e);
      }
      try {
        occursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[4]);
        onKwd = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_2", 7, 4, e);
      }
      try {
        onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[5]);
        c_t = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "_G_1", 7, 5, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
        a_silver_core_location = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "t", 7, 6, e);
      }
      // Reify annotations
      try {
        // The earlier name check guarantees exactly one annotation, so it is read from
        // annotationASTs[0] and reified as a Location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:synOccursConstraint", "silver:core:location", e);
      }
      // Builds the node through the convenience constructor, so its origin is null.
      return new PsynOccursConstraint(attributeKwd, c_at, c_attl, c_i, occursKwd, onKwd, c_t, a_silver_core_location);
    }
    /**
     * Reads children 0 to 6 and annotations[0] by position with no length or type checks; a
     * shorter array throws ArrayIndexOutOfBoundsException, and a child of the wrong type surfaces
     * only when its getter casts it.
     */
    @Override public PsynOccursConstraint constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object attributeKwd = children[counter];
      counter++;
      Object c_at = children[counter];
      counter++;
      Object c_attl = children[counter];
      counter++;
      Object c_i = children[counter];
      counter++;
      Object occursKwd = children[counter];
      counter++;
      Object onKwd = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      // The counter restarts at zero because the annotations come from a separate array.
      counter = 0;
      Object a_silver_core_location = annotations[counter];
      counter++;
      return new PsynOccursConstraint(attributeKwd, c_at, c_attl, c_i, occursKwd, onKwd, c_t, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() { return NConstraint.nonterminalton; }
    /**
     * Readable signature listing the children in the same order as the index constants.
     */
    public String getTypeUnparse() { return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs i::TypeExpr 'occurs' 'on' t::TypeExpr "; }
    public int getChildCount() { return 7; }
    /**
     * The single annotation is the location.
     */
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  /**
   * Instance access to the shared static prodleton, so code holding only a node can reach its
   * reflection data.
   */
  public RTTIManager.Prodleton<PsynOccursConstraint> getProdleton() { return prodleton; }
  
  /**
   * Single shared Prodleton for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PsynOccursConstraint> prodleton = new Prodleton();
  /**
   * Shared factory for building this production from argument arrays wherever a function producing
   * Constraint is needed.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();
  
  /**
   * Builds nodes positionally with no checks; its getType describes the same signature as a
   * curried function.
   */
  public static final class Factory extends NodeFactory<NConstraint> {
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      return new PsynOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], children[6], anno[0]);
    }
    /**
     * Function type with seven child arguments in index order plus the named 'location' annotation
     * of type Location, returning Constraint.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint")); }
    public final String toString() { return "silver:compiler:definition:type:syntax:synOccursConstraint"; }
  }
}
