/*
 * Represents one Silver node of type AST_c written as a qualified name followed by a parenthesised
 * ASTs_c list, with four children and one location annotation. Each child is held as a possibly
 * unevaluated object; the getChild_ accessors pass it through Util.demand, cast it and write the
 * result back, so later calls return the stored value directly. The static Lazy tables hold the
 * unparse, ast and errors equations that initProductionAttributeDefinitions fills, and the
 * decoration runtime reads them through getSynthesized and the related getters. Prodleton rebuilds
 * a node from a reflected AST or from raw arrays, while Factory builds one from positional arrays
 * and reports its curried constructor type.
 */
package silver.reflect.concretesyntax;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Pfoldr;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 extends NAST_c {

  /**
   * Child positions used by getChild, getChildLazy, reify and the attribute equations; i__G_2
   * selects the lparen field and i__G_0 the rparen field.
   */
  public static final int i_prodName = 0;
  public static final int i__G_2 = 1;
  public static final int i_children = 2;
  public static final int i__G_0 = 3;
  /**
   * Only position 2 names a nonterminal type; the three token children have no inherited
   * attributes, so their entries stay null.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:reflect:concretesyntax:ASTs_c", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, but the static block allocates only row 2, sized for the ASTs_c child's
   * inherited attributes; rows for the token children remain null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child gets -1, so no child's inherited context is tied to a type variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object prodName;
  private Object lparen;
  private Object children;
  private Object rparen;

  static {
    childInheritedAttributes[2] = new Lazy[NASTs_c.num_inh_attrs];
  }

  /**
   * Children are stored exactly as passed, whether already evaluated or still to be evaluated;
   * location goes to the superclass.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(final NOriginInfo origin, Object prodName, Object lparen, Object children, Object rparen, Object location) {
    super(location);
    this.prodName = prodName;
    this.lparen = lparen;
    this.children = children;
    this.rparen = rparen;
  }

  /**
   * Delegates with a null origin.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(Object prodName, Object lparen, Object children, Object rparen, Object location) {
    this(null, prodName, lparen, children, rparen, location);
  }

  /**
   * The first call evaluates and casts the child, then replaces the field with the result; a child
   * of any other type fails with a ClassCastException at the cast.
   */
  public final TQName_t getChild_prodName() {
    final TQName_t result = (TQName_t)Util.demand(this.prodName);
    this.prodName = result;
    return result;
  }

  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t)Util.demand(this.lparen);
    this.lparen = result;
    return result;
  }

  public final NASTs_c getChild_children() {
    final NASTs_c result = (NASTs_c)Util.demand(this.children);
    this.children = result;
    return result;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t)Util.demand(this.rparen);
    this.rparen = result;
    return result;
  }

  /**
   * Evaluates the requested child through its typed accessor; any index outside 0 to 3 yields null
   * rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_prodName:
        return this.getChild_prodName();
      case i__G_2:
        return this.getChild__G_2();
      case i_children:
        return this.getChild_children();
      case i__G_0:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the field without evaluating it, so the value may still be unevaluated, or already
   * evaluated if getChild ran earlier for that index.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_prodName:
        return this.prodName;
      case i__G_2:
        return this.lparen;
      case i_children:
        return this.children;
      case i__G_0:
        return this.rparen;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  public Lazy getSynthesized(final int att) {
    return synthesizedAttributes[att];
  }

  public Lazy[] getLocalInheritedAttributes(final int att) {
    return localInheritedAttributes[att];
  }

  public Lazy[] getChildInheritedAttributes(final int att) {
    return childInheritedAttributes[att];
  }

  /**
   * The node carries no forward, so callers must test this before calling evalForward, which only
   * throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int att) {
    return forwardInheritedAttributes[att];
  }

  public Lazy getLocal(final int att) {
    return localAttributes[att];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * att must be below num_local_attrs, otherwise the array access throws.
   */
  public final String getNameOfLocalAttr(final int att) {
    return occurs_local[att];
  }

  public String getName() {
    return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
  }

  // Checks every child against the production's declared signature.
  public final TypeRep getType() {
    // Each check evaluates its child, so calling getType evaluates all four children in the order
    // prodName, lparen, children, rparen; the first failed unification stops the method and is
    // wrapped in a TraceException naming that child.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), Reflection.getType(this.getChild_prodName()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), Reflection.getType(this.getChild_children()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
    }
    // After all four children match, the node's type is AST_c.
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }

  /**
   * Fills the shared static attribute tables; it must run before any node of this production is
   * decorated, or the lookups through getSynthesized return null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the name token's lexeme, "(", the children's own unparse and ")"; for a name
    // lexeme foo whose children unparse to X, the result is foo(X).
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c]= new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((((TQName_t)context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.i_prodName)).lexeme), new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.i_children).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c)), new StringCatter(")"))));
      }
    };
    // Builds a PnonterminalAST from the name lexeme, a child list and an empty annotation list;
    // both lists are wrapped in Thunks, so they are built only when read.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c]= new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), (((TQName_t)context.childAsIs(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.i_prodName)).lexeme), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            // Folds the children's ast list right to left with PconsAST onto a PnilAST, so
            // children [a, b] become a PconsAST of a on a PconsAST of b on PnilAST.
            return Util.uncheckedCast((Pfoldr.invoke(new OriginContext(context.undecorate(), null), PconsAST.factory, new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
          }
        }), context.childDecoratedSynthesizedLazy(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.i_children, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c))));
          }
        }), new Thunk(new Thunk.Evaluable<Object>(){ public final Object eval() {
            // The annotation list is always empty here, even though the node has a location
            // annotation.
            return new PnilNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
          }
        }));
      }
    };
    // If a CAerrors object already fills the slot, it is kept rather than replaced, and only its
    // base is set below.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
          return context.childDecorated(Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.i_children).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
      }
    });
  }

  /**
   * Runtime type information for this production, used to rebuild a node from a reflected AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> {

    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and the annotation ASTs are parallel arrays.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // Rejects a request for any result type that does not unify with AST_c before looking at the
      // children.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 AST.");
      }
      // Requires exactly four child ASTs, one per position constant.
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares order and length, so the only accepted annotation list is the
      // single name silver:core:location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified against its declared type in position order; a failure is rethrown
      // with the child's name, the child count of 4 and its index.
      Object prodName = null;
      try {
        prodName = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[i_prodName]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "prodName", 4, i_prodName, e);
      }
      Object lparen = null;
      try {
        lparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[i__G_2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_2", 4, i__G_2, e);
      }
      Object children = null;
      try {
        children = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[i_children]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "children", 4, i_children, e);
      }
      Object rparen = null;
      try {
        rparen = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[i__G_0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_0", 4, i__G_0, e);
      }
      Object location = null;
      try {
        // Index 0 is present because the name check above required exactly one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "silver:core:location", e);
      }
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(prodName, lparen, children, rparen, location);
    }

    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 constructDirect(final Object[] children, final Object[] annos) {
      // Reads children 0 to 3 and annotation 0 by position with no type checks; shorter arrays
      // throw ArrayIndexOutOfBoundsException, and wrongly typed values surface later when a
      // getChild_ accessor casts them.
      int counter = 0;
      final Object prodName = children[counter];
      counter++;
      final Object lparen = children[counter];
      counter++;
      final Object childList = children[counter];
      counter++;
      final Object rparen = children[counter];
      counter++;
      // counter is reset because the annotations are indexed from 0 in their own array.
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(prodName, lparen, childList, rparen, location);
    }

    public String getName() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
    }

    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }

    /**
     * Human-readable signature of the production, showing the four children and the AST_c result.
     */
    public String getTypeUnparse() {
      return " => top::AST_c ::= prodName::QName_t '(' children::ASTs_c ')' ";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.occurs_inh;
    }

    public String[] getChildTypes() {
      return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.childInheritedAttributes;
    }

  }

  /**
   * Builds nodes from positional arrays: children 0 to 3 in the order name, lparen, list, rparen,
   * and annotation 0 as location.
   */
  public static final class Factory extends NodeFactory<NAST_c> {

    public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type: a four-child function with one named parameter, location, applied in turn to
      // QName_t, LParen_t, ASTs_c, RParen_t and Location, giving AST_c.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
    }

    public final String toString() {
      return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
    }

  }
  /**
   * One shared Prodleton instance, returned by every node's getProdleton.
   */
  public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> prodleton = new Prodleton();

  public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Factory instance for building nodes of this production.
   */
  public static final NodeFactory<NAST_c> factory = new Factory();

}
