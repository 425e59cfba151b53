/*
 * Represents one "id :: t" element, made of a name, a double-colon token and a type expression,
 * with lazily demanded children and a location annotation. Its attribute equations sit in static
 * Lazy tables shared by every instance, and initProductionAttributeDefinitions fills them;
 * getSynthesized reads those slots directly, so that method must run before a decorated node asks
 * for an attribute. The equations produce an unparse string, a named signature element, a
 * one-element base list for defs, and an error when the name is already bound in the environment.
 * The nested Prodleton rebuilds a node from AST values after type, arity and annotation checks,
 * and Factory builds one from positional arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PgetValueDclInScope;
import silver.compiler.definition.env.PlhsDef;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

@SuppressWarnings("unused")
public final class PproductionLHS extends NProductionLHS {
  /**
   * Child indices; getChild, getChildLazy and every equation below use these to address the name
   * (0), the token (1) and the type expression (2).
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * Nonterminal names of each child by index; the token slot is null because that child is a
   * terminal, not a nonterminal.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", };
  /**
   * The local count comes from Init, and occurs_local, localAttributes and
   * localInheritedAttributes are all sized by it, so one index addresses the same local in each.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionLHS;
  public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionLHS.num_inh_attrs];
/**
 * One slot per synthesized attribute of the nonterminal, shared by all instances; only the four
 * slots assigned in initProductionAttributeDefinitions are set here, and getSynthesized returns
 * them as they are.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionLHS.num_syn_attrs];
/**
 * Inherited equations for each child, indexed by child position; slot 1 is never allocated because
 * the token child takes no inherited attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
// Each inner array is sized by the inherited-attribute count of that child's nonterminal, so an
// attribute index of Name or TypeExpr can be used on it directly.
childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field first holds whatever the constructor received, possibly a thunk; its getter
 * overwrites it with the demanded value so later reads skip evaluation.
 */
private Object child_id;
private Object child__G_1;
private Object child_t;
  /**
   * Children are stored undemanded, and only the location annotation goes to the NProductionLHS
   * constructor.
   */
  public PproductionLHS(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
super(a_silver_core_location);
	this.child_id = c_id;
	this.child__G_1 = c__G_1;
	this.child_t = c_t;
  }
  /**
   * Same as the form above with a null origin; reify, constructDirect and Factory all build nodes
   * through this one.
   */
  public PproductionLHS(final Object c_id, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_t, a_silver_core_location);
  }
  public final NName getChild_id() {
    // Util.demand forces a thunk, and writing the result back memoizes it; a value of the wrong
    // kind fails here with a ClassCastException rather than when the node was built.
    final NName result = (NName) Util.demand(this.child_id);
    this.child_id = result;
    return result;
  }
  public final TColonColon_t getChild__G_1() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  /**
   * Forcing accessor by index; any index other than 0, 1 or 2 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_id: return this.getChild_id();
      case i__G_1: return this.getChild__G_1();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }
  /**
   * Returns the stored field without forcing it, so the result is a thunk or an already demanded
   * child depending on whether getChild ran before.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_id: return this.child_id;
      case i__G_1: return this.child__G_1;
      case i_t: return this.child_t;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * No range or null check: a key outside the synthesized table throws, and a slot this production
   * does not define returns null.
   */
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean hasForward() { return false; }
  /**
   * Only reached if a caller ignores hasForward, which returns false.
   */
  public Node evalForward(DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:core:productionLHS erroneously claimed to forward"); }
  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public String getName() { return "silver:compiler:definition:core:productionLHS"; }
  /**
   * Demands all three children and unifies each with its declared type, wrapping any failure in a
   * TraceException that names the child; the result has no type variables, so it is always
   * ProductionLHS.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'t\' of production \'silver:compiler:definition:core:productionLHS\'", e);
    }
    
    return new BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
  }
  /**
   * Each equation receives the DecoratedNode and reads child and inherited attributes through it
   * as lazy values, so nothing is computed until that attribute is demanded.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Unparse is the name's unparse appended to "::" and the type's unparse, so a name x with
        // type Integer gives "x::Integer"; the inner append sits in a Thunk and is built only when
        // the string is needed.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
                            new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("::"),context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
                              }})}, null);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pairs the name string with the type representation of the TypeExpr child, both handed
        // over lazily.
        return new PnamedSignatureElement(context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
                            context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
      }
    };
    // The defs collection object is created only when its slot is empty, so one already in place
    // keeps what was added to it; setBase then supplies this production's own value.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS); }
(((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS])).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is a one-element list holding a lhs definition built from the inherited grammar
        // name, the location of the type child, the name string and the type representation.
        return Pcons.invoke(new OriginContext(context.undecorate(), null),new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return PlhsDef.invoke(new OriginContext(context.undecorate(), null),context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS),new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              // The location comes from the value Pnew returns for the decorated
                              // type child, read through its location annotation.
                              return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(i_t)))).getAnno_silver_core_location();
                              }}),context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
                            context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                              }}),ConsCell.nil);
      }
    });
    // As with defs, the errors collection is created only if absent; addPiece adds this
    // production's contribution to it instead of setting a base.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS); }
(((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS])).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Looks the name up in the inherited env with getValueDclInScope and tests whether the
        // result list is longer than 1; a length of 1 or 0 gives the empty list, while 2 or more
        // gives a list with one error.
        return ((boolean)((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return ((NodeFactory)Util.uncheckedCast(
                                new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return PgetValueDclInScope.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS));
                              }})}, null);
                              }}),Integer.valueOf(1)}, null)).booleanValue()
                      ? Pcons.invoke(new OriginContext(context.undecorate(), null),new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              // The error is located at the name child and reads, for a name x,
                              // "Value 'x' is already bound."; location and message are both
                              // thunks, built only when read.
                              return new Perr(
                                  new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                                  new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null),context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                              }}),
                                  new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Value \'"),new Thunk(new Thunk.Evaluable<Object> () {
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),new StringCatter("\' is already bound.")}, null);
                              }})}, null);
                              }}));
                              }}),ConsCell.nil)
                      : ConsCell.nil);
      }
    });
  }
  /**
   * Runtime type information for this production, used to rebuild a node from AST values or to
   * build one from arrays of children and annotations.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PproductionLHS> {
    /**
     * Checks run in a fixed order: requested type, child count, exact annotation names, then each
     * child and the location are reified in turn; the first failure throws an error naming the
     * production, and for a child also its name, the child count and its index.
     */
    public PproductionLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      @SuppressWarnings("hiding")
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
      // resultType may contain type variables that unify binds to ProductionLHS; a different fixed
      // type fails and produces the error naming both types.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionLHS AST."); }
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:productionLHS expected 3 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location", };
      // Arrays.equals demands exactly the one location annotation, so a missing or extra one fails
      // here; reading annotationASTs[0] below depends on this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:productionLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      @SuppressWarnings("hiding")
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "id", 3, 0, e);
      }
      @SuppressWarnings("hiding")
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "_G_1", 3, 1, e);
      }
      @SuppressWarnings("hiding")
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "t", 3, 2, e);
      }
      
      @SuppressWarnings("hiding")
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionLHS", "silver:core:location", e);
      }
      return new PproductionLHS(c_id, c__G_1, c_t, a_silver_core_location);
    }
    /**
     * Does no checking: children must hold name, token and type in that order and annos the
     * location first; counter is reset to 0 so annos is read from its start.
     */
    public PproductionLHS constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter++];
      final Object c__G_1 = children[counter++];
      final Object c_t = children[counter++];
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new PproductionLHS(c_id, c__G_1, c_t, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:core:productionLHS"; }
    public RTTIManager.Nonterminalton<NProductionLHS> getNonterminalton() { return NProductionLHS.nonterminalton; }
    public String getTypeUnparse() { return "top::ProductionLHS ::= id::Name '::' t::TypeExpr "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PproductionLHS> getProdleton() { return prodleton; }
  /**
   * Single shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PproductionLHS> prodleton = new Prodleton();
  public static final NodeFactory<NProductionLHS> factory = new Factory();
  
  // The Factory gives you a convenient way to build trees.
  public static final class Factory extends NodeFactory<NProductionLHS> {
    @Override
    public final NProductionLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PproductionLHS(
        children[0],children[1],children[2],
        annotations[0]);
      }
    @Override
    public final AppTypeRep getType() {
      // Curried function type of three children plus a named location argument, applied in turn to
      // Name, ColonColon_t, TypeExpr and Location, with ProductionLHS as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionLHS"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:productionLHS"; }
  }
  
  }
