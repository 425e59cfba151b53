/*
 * Defines the tree node for an antiquoted name inside quoted Silver code. It holds four children
 * (the antiquote token, '{', an expression and '}') plus a location annotation. Children arrive as
 * lazy values, and the typed getters force and cache them on first access; getChild wraps those
 * getters by position. Attribute equations live in static arrays shared by every instance:
 * initProductionAttributeDefinitions fills the unparse slot, and evalForward builds a plain name
 * from that unparse text. The nested Prodleton rebuilds a node from a reflected AST after checking
 * its type, child count and annotation names, while Factory builds one from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.Reflection;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

/**
 * Production "top::Name ::= '$name' '{' e::Expr '}'", an antiquoted name inside a quoted code
 * literal, where e computes the name's String.
 */
public final class Pantiquote_name extends NName {

  /**
   * Child position constants whose suffixes run opposite to position: i__G_3 is the first child
   * (the antiquote token) and i__G_0 is the last ('}').
   */
  public static final int i__G_3 = 0;
  
  public static final int i__G_2 = 1;
  
  public static final int i_e = 2;
  
  public static final int i__G_0 = 3;

  /**
   * Indexed by child position; only the Expr child at index 2 carries a type name, and the token
   * children are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};
  
  /**
   * Local attribute count taken from Init; it sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquote_name;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static and shared by every instance of this production, like the other attribute arrays; slots
   * are indexed by Name's attribute numbers and stay null until an equation is stored.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NName.num_inh_attrs];
  
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NName.num_syn_attrs];
  
  /**
   * One row per child position, four in all, matching getNumberOfChildren and getChildCount.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static { childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs]; }

  /**
   * Each child field first holds whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the demanded value the first time its typed getter runs.
   */
  private Object child_antiquote;
  private Object child_lcurly;
  private Object child_e;
  private Object child_rcurly;

  /**
   * Stores the children unevaluated and hands location to the NName superclass.
   */
  public Pantiquote_name(final NOriginInfo originCons, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object location) {
    super(location);
    child_antiquote = c_antiquote;
    child_lcurly = c_lcurly;
    child_e = c_e;
    child_rcurly = c_rcurly;
  }

  /**
   * Null-origin form used by reify, constructDirect and Factory.
   */
  public Pantiquote_name(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, location);
  }

  /**
   * Forces the stored child with Util.demand, casts it to the token type and writes it back, so
   * later calls return the cached value; a child of the wrong type surfaces here as a
   * ClassCastException.
   */
  public final TAntiquote_name_t getChild__G_3() {
    final TAntiquote_name_t result = (TAntiquote_name_t) common.Util.demand(child_antiquote);
    child_antiquote = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) common.Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) common.Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }

  /**
   * Forces and returns a child by position 0 to 3 by delegating to the typed getters; any other
   * index yields null.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild__G_3();
    case 1: return getChild__G_2();
    case 2: return getChild_e();
    case 3: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored value without forcing it, so an unevaluated thunk
   * comes back as is.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_antiquote;
    case 1: return child_lcurly;
    case 2: return child_e;
    case 3: return child_rcurly;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Looks up the shared static equation; the unparse slot stays null until
   * initProductionAttributeDefinitions has run.
   */
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  /**
   * Always true, so the runtime consults evalForward for every node of this production.
   */
  public boolean hasForward() {
    return true;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    // A Name has no errors of its own, so the antiquote forwards to a plain name spelled as the
    // antiquote itself ("$name{...}"), at this node's location; any use of it then reports that
    // text as an unknown name.
    return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      // Deferred, so the unparse string, and with it the Expr child's unparse, is computed only
      // when the forwarded name's text is needed.
      public final Object eval() {
        return context.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
      }
    }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Pnew applied to the context yields this node as a Name; casting it to Alocation reads
        // back the location annotation the constructor passed to the superclass.
        return ((Alocation)(common.Util.<Object>uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
      }
    }));
  }


  public common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Full production name; Prodleton.getName, Factory.toString and the reify error messages use the
   * same string, so they must change together.
   */
  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquote_name";
  }

  /**
   * Each child is unified with its declared type in turn; the first mismatch is wrapped with the
   * child's name so the trace shows which child failed. If every child matches, the production's
   * type is always Name.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t")), Reflection.getType(getChild__G_3())))
        throw new common.exceptions.SilverInternalError("Unification failed.");

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e())))
        throw new common.exceptions.SilverInternalError("Unification failed.");

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if (!common.TypeRep.unify((new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");

    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    return (new common.BaseTypeRep("silver:compiler:definition:core:Name"));
  }

  /**
   * Package-private static setup that stores the unparse equation into the shared array; it must
   * run before any node of this production is asked for unparse. For example, an Expr child that
   * unparses to x gives $name{x}.
   */
  static void initProductionAttributeDefinitions() {
    /*** START PRODUCTION ATTRIBUTE DEFINITIONS ***/
    // silver:compiler:extension:silverconstruction:antiquote_name.unparse
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Unparse reconstructs the surface syntax as "$name{" + unparse of child 2 (the Expr) +
        // "}"; the two curly token children are not consulted, so their text never affects the
        // result.
        return (new common.StringCatter((new common.StringCatter("$name{")), (new common.StringCatter(((common.StringCatter)(context.childDecorated(2).<common.StringCatter>synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))), (new common.StringCatter("}"))))));
      }
    };
    /*** END PRODUCTION ATTRIBUTE DEFINITIONS ***/
  }

  /**
   * Reflection support that reifies or directly constructs this production, reached through the
   * static prodleton field.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pantiquote_name> {

    /**
     * Rejects the AST unless resultType unifies with Name, there are exactly four child ASTs and
     * the annotation names are exactly silver:core:location. It then reifies each child against
     * its declared type in position order, and the first failure aborts with an exception naming
     * that child, its index and the count 4.
     */
    public Pantiquote_name reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);

      int locIndex = 0;
      {
        final common.TypeRep givenType = (new common.BaseTypeRep("silver:compiler:definition:core:Name"));
        if (!common.TypeRep.unify(resultType, givenType))
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquote_name AST.");
      }
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquote_name expected 4 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals checks both length and order, so a missing, extra or differently named
      // annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquote_name expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_antiquote = null;
      Object c_lcurly = null;
      Object c_e = null;
      Object c_rcurly = null;
      Object location = null;

      try {
        c_antiquote = Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_3", 4, 0, e);
      }
      try {
        c_lcurly = Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_2", 4, 1, e);
      }
      try {
        c_e = Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "e", 4, 2, e);
      }
      try {
        c_rcurly = Reflection.reify(rules, (new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_0", 4, 3, e);
      }
      try {
        // The location comes from the first and only annotation AST, as the name check above
        // requires.
        location = Reflection.reify(rules, (new common.BaseTypeRep("silver:core:Location")), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "silver:core:location", e);
      }

      return new Pantiquote_name( c_antiquote, c_lcurly, c_e, c_rcurly, location);
    }

    /**
     * Takes children strictly by position 0 to 3 and the location from annos[0], with no length
     * check; a shorter array throws ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public Pantiquote_name constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_antiquote = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;
      // The counter is reset so that annotations are read from the start of their own array.
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new Pantiquote_name( c_antiquote, c_lcurly, c_e, c_rcurly, location);
    }

    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquote_name";
    }

    public common.RTTIManager.Nonterminalton<NName> getNonterminalton() {
      return nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Name ::= '$name' '{' e::Expr '}' ";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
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

  public common.RTTIManager.Prodleton<Pantiquote_name> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instances; getProdleton returns this one, and factory is the positional builder
   * below.
   */
  public static final common.RTTIManager.Prodleton<Pantiquote_name> prodleton = new Prodleton();
  public static final common.NodeFactory<NName> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NName> {
    public final NName invoke(final common.OriginContext originCtx, final Object[] a, final Object[] an) {
      // Maps the positional arguments to the children in grammar order and an[0] to location.
      return new Pantiquote_name(a[0], a[1], a[2], a[3], an[0]);
    }
    public final common.AppTypeRep getType() {
      // The curried type reads as a four-argument function, taking the antiquote token, '{', Expr
      // and '}', with a named location argument, and returning Name.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep((new common.FunctionTypeRep(4, new String[] {"location"})), (new common.BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t"))), (new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"))), (new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), (new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"))), (new common.BaseTypeRep("silver:core:Location"))), (new common.BaseTypeRep("silver:compiler:definition:core:Name")));
    }
    public final String toString() { return "silver:compiler:extension:silverconstruction:antiquote_name"; }
  }
}
