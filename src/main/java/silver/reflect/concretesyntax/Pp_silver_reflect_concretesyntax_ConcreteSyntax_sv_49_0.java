/*
 * Models the AST_c form written as a qualified name followed by "(" and ")": each node holds three
 * children (a name token and two parenthesis tokens) and a location annotation. Attribute
 * behaviour lives in static tables shared by every instance and filled by
 * initProductionAttributeDefinitions: unparse gives the name followed by "()", ast builds a
 * nonterminal AST from the name with empty child lists, and errors gets an empty base. The nested
 * Prodleton rebuilds a node from reflected ASTs after checking its type, child count and
 * annotation names, and Factory builds one straight from argument arrays. Child getters force and
 * cache their stored values, so getChild and getType may trigger evaluation but getChildLazy never
 * does.
 */
package silver.reflect.concretesyntax;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 extends NAST_c {
/**
 * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, and
 * is what getNumberOfLocalAttrs reports.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0;
public static final int i_prodName = 0;
/**
 * Index 1 is the "(" child (lParen) and index 2 below is the ")" child (rParen), matching the
 * switch cases in getChild and getChildLazy.
 */
public static final int i__G_1 = 1;
public static final int i__G_0 = 2;
public static final String[] childTypes = {null,null,null,};
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST_c.num_inh_attrs];
/**
 * Static, so one table serves every node of this kind; slots are indexed by Init constants and
 * stay null until initProductionAttributeDefinitions assigns them.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAST_c.num_syn_attrs];
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * One row per child, three in all; the rows themselves start out null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * Every child is marked -1 here.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Children are kept exactly as passed, possibly still unevaluated; only the location is handed to
 * the superclass.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final NOriginInfo origin, final Object c_prodName, final Object c_lParen, final Object c_rParen, final Object a_silver_core_location) {
super(a_silver_core_location);
child_prodName = c_prodName;
child_lParen = c_lParen;
child_rParen = c_rParen;
}
/**
 * Same as the main constructor with a null origin.
 */
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(final Object c_prodName, final Object c_lParen, final Object c_rParen, final Object a_silver_core_location) {
this(null,c_prodName,c_lParen,c_rParen,a_silver_core_location);
}
public final TQName_t getChild_prodName() {
  // Util.demand yields the forced value, which replaces the stored object so later calls skip
  // forcing; a value that is not a TQName_t fails the cast with ClassCastException.
  TQName_t result = (TQName_t)Util.demand(child_prodName);
  child_prodName = result;
  return result;
}
private Object child_prodName;
/**
 * Same force-and-cache pattern as getChild_prodName, for the "(" token at index 1.
 */
public final TLParen_t getChild__G_1() {
  TLParen_t result = (TLParen_t)Util.demand(child_lParen);
  child_lParen = result;
  return result;
}
private Object child_lParen;
/**
 * Same force-and-cache pattern, for the ")" token at index 2.
 */
public final TRParen_t getChild__G_0() {
  TRParen_t result = (TRParen_t)Util.demand(child_rParen);
  child_rParen = result;
  return result;
}
private Object child_rParen;
@Override
public Object getChild(final int index) {
  // Forces the chosen child through its getter; any index outside 0..2 yields null instead of
  // throwing.
  switch(index) {
  case 0:   return getChild_prodName();
  case 1:   return getChild__G_1();
  case 2:   return getChild__G_0();
  default:   return null;
  }
}
@Override
public Object getChildLazy(final int index) {
  // Returns the stored object without forcing it, so a caller may receive either a value or
  // something still unevaluated.
  switch(index) {
  case 0:   return child_prodName;
  case 1:   return child_lParen;
  case 2:   return child_rParen;
  default:   return null;
  }
}
public final int getNumberOfChildren() {
  return 3;
}
@Override
public Lazy getSynthesized(final int index) {
  // No bounds check: an index at or beyond NAST_c.num_syn_attrs throws
  // ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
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
  // Because this returns false, evalForward is reached only on an inconsistent call and throws.
  return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int key) {
  return forwardInheritedAttributes[key];
}
@Override
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
@Override
public String getName() {
  return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0";
}
@Override
public final TypeRep getType() {
  // Forces each child in turn and unifies its runtime type with the expected token type; a
  // mismatch becomes a TraceException naming that child, and only if all three pass is AST_c
  // returned.
  try {
    if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_prodName()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
  }
  try {
    if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
  }
  try {
    if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0'", e);
  }
  return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
}
/**
 * Until this runs, the unparse, ast and errors slots are null and getSynthesized returns null for
 * them.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // childAsIs(0) reads the name token without decorating it; for a lexeme of foo the result
      // concatenates to foo().
      return new StringCatter((((TQName_t)context.childAsIs(0))).lexeme, new StringCatter("()"));
    }
  };
  synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Builds the AST with the name's lexeme; the empty positional and named child lists sit
      // inside thunks, so they are created only when demanded, each with an origin taken from the
      // undecorated node.
      return new PnonterminalAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), (((TQName_t)context.childAsIs(0))).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new PnilAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
        }
      }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new PnilNamedAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
        }
      }));
    }
  };
  // The null check keeps an errors collection that is already in place rather than replacing it,
  // so other contributions attached to it survive.
  if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
  }
  (((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])).setBase(new Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return ConsCell.nil;
    }
  });
}
/**
 * Single shared instance that the runtime uses to reify and construct this production by name.
 */
public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> {
@Override
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  // Only checked when assertions are enabled; otherwise unequal lengths surface later as an index
  // error or pass unnoticed.
  assert (annotationNames.length == annotationASTs.length);
  int ia_silver_core_location = 0;

  common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  // The requested result type must unify with AST_c, otherwise a SilverError reports both types.
  if(!TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 AST."); }

  // Exactly three child ASTs are accepted; any other count fails before any child is reified.
  if(childASTs.length != 3) {
    throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected 3 child(ren), but got " + childASTs.length + ".");
  }

  // Names must equal exactly the single location name, so an empty array, an extra name or a
  // different name all fail.
  if(!java.util.Arrays.equals(annotationNames, new String[]{"silver:core:location", })) {
    throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 expected " + common.Util.namesToString(new String[]{"silver:core:location", }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  }

  Object c_prodName = null;
  try {
    // Each child is reified against its expected token type; a failure is wrapped with the child's
    // name, the child count 3 and its position 0.
    c_prodName = Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
  } catch(common.exceptions.SilverException exc) {
    throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "prodName", 3, 0, exc);
  }
  Object c_lParen = null;
  try {
    c_lParen = Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
  } catch(common.exceptions.SilverException exc) {
    throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_1", 3, 1, exc);
  }
  Object c_rParen = null;
  try {
    c_rParen = Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[2]);
  } catch(common.exceptions.SilverException exc) {
    throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "_G_0", 3, 2, exc);
  }

  Object a_silver_core_location = null;
  try {
    // The one annotation is reified as a Location from annotationASTs[0], the slot verified by the
    // name check above.
    a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
  } catch(common.exceptions.SilverException exc) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0", "silver:core:location", exc);
  }

  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(c_prodName, c_lParen, c_rParen, a_silver_core_location);
}
@Override
public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0 constructDirect(final Object[] children, final Object[] annos) {
 // Reads children strictly by position 0, 1, 2 and then resets the counter to read annotation 0;
 // shorter arrays throw ArrayIndexOutOfBoundsException.
 int counter = 0;
  Object c_prodName = children[counter];
  ++counter;
  Object c_lParen = children[counter];
  ++counter;
  Object c_rParen = children[counter];
  ++counter;

 counter = 0;
  Object a_silver_core_location = annos[counter];
  ++counter;

  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(c_prodName, c_lParen, c_rParen, a_silver_core_location);
}
@Override
public String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0"; }
@Override
public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() { return NAST_c.nonterminalton; }
/**
 * Human-readable signature of the production, shown as text only.
 */
@Override
public String getTypeUnparse() { return " => top::AST_c ::= prodName::QName_t '(' ')' "; }
@Override
public int getChildCount(){ return 3;}
/**
 * Matches the single location annotation that reify and constructDirect expect.
 */
@Override
public int getAnnoCount(){ return 1;}
@Override
public String[] getOccursInh() { return occurs_inh; }
@Override
public String[] getChildTypes() { return childTypes; }
@Override
public Lazy[][] getChildInheritedAttributes(){ return childInheritedAttributes;}
}
@Override
public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0> getProdleton(){ return prodleton;}
/**
 * Shared factory that builds nodes from positional arrays without any checks on type or count.
 */
public static final NodeFactory<NAST_c> factory = new Factory();
public static final class Factory extends NodeFactory<NAST_c> {
public Factory() {}
@Override
public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
  // Maps children 0..2 to name, "(" and ")" and annotation 0 to location, like constructDirect.
  return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(children[0], children[1], children[2], annotations[0]);
}
@Override
public final common.AppTypeRep getType() {
  // Nested applications describe a function of three children plus a named location argument:
  // applied to QName_t, LParen_t, RParen_t and Location in that order, it yields AST_c.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location",}), new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
}
@Override
public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0"; }
}
}
