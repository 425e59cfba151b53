/*
 * Represents a class body item written as `id :: ty = e ;`, holding six children (a name, the `::`
 * token, a type expression, the `=` token, an expression, the `;` token) plus a location
 * annotation. Children are stored as given and pass through Util.demand on first access through
 * their getters, which then write the result back into the field. The only attribute equation
 * defined here is unparse; other attributes come from forwarding to a
 * PdefaultConstraintClassBodyItem that carries an empty constraint list and a generated `=>`
 * token. Static tables indexed by attribute or child number hold the attribute equations and are
 * shared by every instance, filled by initProductionAttributeDefinitions and the static block.
 * Prodleton rebuilds nodes from AST values with arity, annotation and type checks, while Factory
 * builds them from plain child arrays.
 */
package silver.compiler.definition.core;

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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class 
PdefaultClassBodyItem extends NClassBodyItem {
  // Production Attribute Definitions:
  static void initProductionAttributeDefinitions() {
    // Joins the unparse strings of id, ty and e with the literals " :: ", " = " and ";", so a name
    // x, type Integer and expression 1 give "x :: Integer = 1;"; the three token children are not
    // read, their text is written directly.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter(context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + " :: " + context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) + " = " + context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + ";");
      }
    };
  }
  

  /**
   * Child indices follow grammar order id '::' ty '=' e ';'; the _G_ indices name the terminal
   * children, and the same numbers index childTypes, childInheritedAttributes, getChild and
   * getChildLazy.
   */
  public static final int i_id = 0;
  public static final int i__G_4 = 1;
  public static final int i_ty = 2;
  public static final int i__G_2 = 3;
  public static final int i_e = 4;
  public static final int i__G_0 = 5;
  /**
   * Positions 1, 3 and 5 are null because those are the terminal children; only the nonterminal
   * children have a type name listed here.
   */
  public static final String[] childTypes = new String[] {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null};
  /**
   * Sizes every per-local table below (localAttributes, occurs_local, localInheritedAttributes,
   * localInhContextTypeVars), so they must all agree with this count.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_defaultClassBodyItem;

/**
 * Passes the stored child through Util.demand and stores the result back, so later calls read the
 * demanded value directly; the same pattern holds for the five getters below.
 */
public final NName getChild_id() {
   Object undecorated_term = Util.demand(child_id);
   child_id = undecorated_term;
   return (NName) undecorated_term;
 }
public final TColonColon_t getChild__G_4() {
   Object undecorated_term = Util.demand(child_colonColon);
   child_colonColon = undecorated_term;
   return (TColonColon_t) undecorated_term;
 }
public final NTypeExpr getChild_ty() {
   Object undecorated_term = Util.demand(child_ty);
   child_ty = undecorated_term;
   return (NTypeExpr) undecorated_term;
 }
public final TEqual_t getChild__G_2() {
   Object undecorated_term = Util.demand(child_equal);
   child_equal = undecorated_term;
   return (TEqual_t) undecorated_term;
 }
public final NExpr getChild_e() {
   Object undecorated_term = Util.demand(child_e);
   child_e = undecorated_term;
   return (NExpr) undecorated_term;
 }
public final TSemi_t getChild__G_0() {
   Object undecorated_term = Util.demand(child_semi);
   child_semi = undecorated_term;
   return (TSemi_t) undecorated_term;
 }

/**
 * Goes through the demanding getters; any index outside 0 to 5 returns null instead of throwing.
 */
public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_id();
      case 1: return getChild__G_4();
      case 2: return getChild_ty();
      case 3: return getChild__G_2();
      case 4: return getChild_e();
      case 5: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw field without demanding it, so a child that has not been evaluated yet stays
   * that way.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_id;
      case 1: return child_colonColon;
      case 2: return child_ty;
      case 3: return child_equal;
      case 4: return child_e;
      case 5: return child_semi;
      default: return null;
    }
  }
public final int getNumberOfChildren() {
  return 6;
}
  /**
   * Static tables are shared by every instance and indexed by attribute number; a null entry means
   * this production supplies no equation for that attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NClassBodyItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NClassBodyItem.num_syn_attrs];
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * One row per local or child; the static block allocates rows only for id, ty and e, so the rows
   * for the terminal children (1, 3, 5) stay null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdefaultClassBodyItem.num_local_attrs][];
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
/**
 * Returning true means attributes not defined by this production are looked up on the tree built
 * by evalForward.
 */
public final boolean hasForward() {
  return true;
}
  /**
   * Builds the forward node by passing id, ty and e through Thunk.transformUndecorate of their
   * decorated children, passing the three tokens as they are, and placing an empty PnilConstraint
   * and a new `=>` token between the `::` token and the type. Each new piece is wrapped in a
   * Thunk, so it is built only when the forward tree asks for it. Both the forward node and the
   * empty constraint take the location annotation of the term Pnew returns for this context, and
   * the `=>` token gets PbogusLoc's location.
   */
  public final Node evalForward(final DecoratedNode context) {
    return new PdefaultConstraintClassBodyItem(Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), context.childAsIsLazy(i__G_4), 
                                               new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return 
                                                  new PnilConstraint(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
                                                     ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
                                                 }}), 
                                               new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
                                                   new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null))); 
                                                 }}), 
                                               Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i__G_2), 
                                               Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), 
                                               new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return (
                                                          (Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }}));
}
  public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  /**
   * Local attribute equations, indexed by the same keys as occurs_local and getNameOfLocalAttr.
   */
  public static final Lazy[] localAttributes = new Lazy[PdefaultClassBodyItem.num_local_attrs];
  public Lazy getLocal(final int key) { return localAttributes[key]; }
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
  public static final String[] occurs_local = new String[PdefaultClassBodyItem.num_local_attrs];
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() {
  return "silver:compiler:definition:core:defaultClassBodyItem";
}
/**
 * Demands each child in order and unifies its runtime type with the expected base type; a failed
 * unification throws, and any SilverException raised in a step is rewrapped in a TraceException
 * that names the child. Only when all six pass does it return ClassBodyItem.
 */
public final TypeRep getType() {
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
  }
  return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
}
  /**
   * All six entries are -1, meaning no child takes an inherited context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PdefaultClassBodyItem.num_local_attrs];
  /**
   * Each field holds whatever the constructor received until the matching getter replaces it with
   * its demanded value.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_ty;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;

  /**
   * The location annotation goes to the superclass; the children are stored as given, without
   * being evaluated or checked.
   */
  public PdefaultClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object anno_silver_core_location) {
    super(anno_silver_core_location);
    child_id = c_id;
    child_colonColon = c_colonColon;
    child_ty = c_ty;
    child_equal = c_equal;
    child_e = c_e;
    child_semi = c_semi;
  }
  /**
   * Same as the main constructor with a null origin.
   */
  public PdefaultClassBodyItem(final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object anno_silver_core_location) {
    this(null, c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, anno_silver_core_location);
  }

  @SuppressWarnings("unchecked")
  public static final RTTIManager.Prodleton<PdefaultClassBodyItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdefaultClassBodyItem> {
    /**
     * Checks the requested result type against ClassBodyItem, then requires exactly six child ASTs
     * and exactly the single annotation name silver:core:location. It then reifies each child
     * against its expected type in grammar order and builds the node, so the first failing child
     * stops the work. A failure is rethrown with the production name, child name, child count and
     * position.
     */
    @Override
    public PdefaultClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int locationIndex = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError(
            "reify is constructing " + resultType.toString() +
            ", but found " + givenType.toString() +
            " production silver:compiler:definition:core:defaultClassBodyItem AST.");
      }


      if (childASTs.length != 6) {
        throw new SilverError(
            "Production silver:compiler:definition:core:defaultClassBodyItem expected 6 child(ren), but got " +
            childASTs.length + ".");
      }

      // Arrays.equals needs the exact one-element array, so a missing, extra or renamed annotation
      // fails here before any child is reified.
      if (!Arrays.equals(annotationNames, new String[] {"silver:core:location"})) {
        throw new SilverError(
            "Production silver:compiler:definition:core:defaultClassBodyItem expected " +
            Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), but got " +
            Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "id", 6, 0, e);
      }
      Object c_colonColon = null;
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_4", 6, 1, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "ty", 6, 2, e);
      }
      Object c_equal = null;
      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_2", 6, 3, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "e", 6, 4, e);
      }
      Object c_semi = null;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_0", 6, 5, e);
      }

      Object anno_silver_core_location = null;
      try {
        // Index 0 is correct only because the check above has fixed annotationNames to the single
        // location name.
        anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "silver:core:location", e);
      }

      return new PdefaultClassBodyItem(c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, anno_silver_core_location);
    }

    /**
     * Reads the six children in grammar order with a running index, then the one annotation; there
     * is no length check, so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PdefaultClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int ci = 0;
      final Object c_id = children[ci++];
      final Object c_colonColon = children[ci++];
      final Object c_ty = children[ci++];
      final Object c_equal = children[ci++];
      final Object c_e = children[ci++];
      final Object c_semi = children[ci++];
      int ai = 0;
      final Object anno_silver_core_location = annos[ai++];
      return new PdefaultClassBodyItem(c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, anno_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:defaultClassBodyItem";
    }
    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return NClassBodyItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // The signature text matches the six children in order, with the three tokens shown as
      // quoted literals.
      return "top::ClassBodyItem ::= id::Name '::' ty::TypeExpr '=' e::Expr ';' ";
    }
    @Override
    public int getChildCount() {
      return 6;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    @Override
    public String[] getOccursInh() {
      return PdefaultClassBodyItem.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PdefaultClassBodyItem.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PdefaultClassBodyItem.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PdefaultClassBodyItem> getProdleton() {
    return prodleton;
  }

  static { 
    // Allocates inherited-attribute rows for the three nonterminal children, each sized by its own
    // nonterminal's inherited-attribute count, so equations can later be stored by index.
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
  }  public static final class Factory extends NodeFactory<NClassBodyItem> {
    public Factory() { super(); }
    /**
     * Builds the node positionally from children[0..5] and annotations[0], in the same order as
     * the constructor.
     */
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdefaultClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    /**
     * Describes the constructor as a function of six children plus the named annotation
     * "location", applied in turn to the six child types and Location, giving ClassBodyItem as its
     * result.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:defaultClassBodyItem";
    }
  }
  /**
   * One shared factory instance for callers that build this production from child arrays.
   */
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
}
