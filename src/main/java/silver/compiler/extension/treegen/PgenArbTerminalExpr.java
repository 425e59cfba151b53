/*
 * Represents the expression form genArbTerminal(te, loc) as an Expr node with six children. Each
 * child slot holds whatever object it was built with until its getChild accessor demands it and
 * stores the result back. evalForward rewrites the node into a function invocation of
 * PgenArbTerminalNoLocExpr applied to the loc child, and the unparse equation rebuilds source text
 * from the te and loc children. Static attribute tables are shared by every instance. Prodleton
 * and Factory rebuild nodes from ASTs or from positional arrays, always in the order keyword,
 * lparen, te, comma, loc, rparen, then location.
 */
package silver.compiler.extension.treegen;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.type.syntax.NTypeExpr;

/**
 * Production class for: silver:compiler:extension:treegen:genArbTerminalExpr
 */
public final class PgenArbTerminalExpr extends NExpr {

  /**
   * Child positions used by getChild and getChildLazy: i__G_5 is index 0 and maps to
   * child_keyword, and so on through i__G_0 at index 5, which maps to child_rparen.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_te = 2;
  public static final int i__G_2 = 3;
  public static final int i_loc = 4;
  public static final int i__G_0 = 5;
  /**
   * Indexed by child position: only te (2) and loc (4) have a type name here, and they are the
   * only children that get inherited-attribute arrays in the static block below.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null};
  /**
   * The local-attribute count comes from Init, so occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars all share that one length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Has one row per child position, but only rows 2 and 4 are allocated, so
   * getChildInheritedAttributes returns null for the terminal positions 0, 1, 3 and 5.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the six children.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Row sizes follow each child's nonterminal: TypeExpr's inherited-attribute count for te and
    // Expr's count for loc.
    childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NExpr.num_inh_attrs];
  }


  /**
   * Each child field may hold an unevaluated object at first; the matching getter overwrites it
   * with the demanded value.
   */
  private Object child_keyword;
  private Object child_lparen;
  private Object child_te;
  private Object child_comma;
  private Object child_loc;
  private Object child_rparen;

  /**
   * Only location reaches the superclass; the six children are stored exactly as passed, with no
   * evaluation or checks.
   */
  public PgenArbTerminalExpr(final silver.core.NOriginInfo origin, final Object c_keyword, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object location) {
    super(location);

    this.child_keyword = c_keyword;
    this.child_lparen = c_lparen;
    this.child_te = c_te;
    this.child_comma = c_comma;
    this.child_loc = c_loc;
    this.child_rparen = c_rparen;
  }

  // Normal constructor: no origin
  public PgenArbTerminalExpr(final Object c_keyword, final Object c_lparen, final Object c_te, final Object c_comma, final Object c_loc, final Object c_rparen, final Object location) {
    // Delegates with a null origin.
    this(null, c_keyword, c_lparen, c_te, c_comma, c_loc, c_rparen, location);
  }

  /**
   * Demands child_keyword, casts it to TGenArbTerminal_t and writes it back, so later calls and
   * getChildLazy see the evaluated value. A wrong child type surfaces here as a
   * ClassCastException. The five getters below follow the same pattern.
   */
  public final TGenArbTerminal_t getChild__G_5() {
    TGenArbTerminal_t result = (TGenArbTerminal_t) common.Util.demand(child_keyword);
    child_keyword = result;
    return result;
  }
  public final TLParen_t getChild__G_4() {
    TLParen_t result = (TLParen_t) common.Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }
  public final NTypeExpr getChild_te() {
    NTypeExpr result = (NTypeExpr) common.Util.demand(child_te);
    child_te = result;
    return result;
  }
  public final TComma_t getChild__G_2() {
    TComma_t result = (TComma_t) common.Util.demand(child_comma);
    child_comma = result;
    return result;
  }
  public final NExpr getChild_loc() {
    NExpr result = (NExpr) common.Util.demand(child_loc);
    child_loc = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t) common.Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Goes through the caching getters, so asking for a child by index forces it; any index
    // outside 0 to 5 yields null.
    switch(index) {
    case 0: return getChild__G_5();
    case 1: return getChild__G_4();
    case 2: return getChild_te();
    case 3: return getChild__G_2();
    case 4: return getChild_loc();
    case 5: return getChild__G_0();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field contents without demanding them, which may be either unevaluated or
    // already cached values depending on earlier getter calls.
    switch(index) {
    case 0: return child_keyword;
    case 1: return child_lparen;
    case 2: return child_te;
    case 3: return child_comma;
    case 4: return child_loc;
    case 5: return child_rparen;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Looks up the shared table by attribute index; an index with no equation installed yields
    // null.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Always true, so attributes not defined on this node are answered by the tree that
    // evalForward builds.
    return true;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
      // Builds mkFunctionInvocation(location, function, args). For source genArbTerminal(T, l),
      // the function is genArbTerminal(T, _) built with PgenArbTerminalNoLocExpr, and the
      // arguments are the one-element list [l]. Every argument is a thunk, so nothing is built
      // until it is demanded.
      return silver.compiler.definition.core.PmkFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The location annotation is read from the node that silver.core.Pnew returns for this
        // context; the same expression supplies the inner node's location below.
        return ((silver.core.Alocation)silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
      }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new PgenArbTerminalNoLocExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // The keyword and punctuation tokens are fresh terminals carrying PbogusLoc, not the
          // tokens of this node.
          return new TGenArbTerminal_t(new common.StringCatter("genArbTerminal"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          // The underscore token takes the place of the loc argument in the inner expression; loc
          // is instead supplied as the call argument.
          return new TUnderScore_t(new common.StringCatter("_"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return ((silver.core.Alocation)silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
        }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The argument list is Pcons of the undecorated loc child onto nil, so it always has
        // exactly one element.
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), common.ConsCell.nil);
      }}));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Shared across instances and indexed by inherited-attribute number of NExpr.
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:genArbTerminalExpr";
  }
  @Override
  public final common.TypeRep getType() {
    
  try {
    // Each block below demands one child through its getter and unifies its runtime type with the
    // declared base type. A false result becomes SilverInternalError, and any SilverException is
    // wrapped in a TraceException that names the child, so calling getType forces all six children
    // in order.
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), common.Reflection.getType(this.getChild__G_5()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  
  
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_4()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  
  
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_te()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  
  
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_2()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  
  
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_loc()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child 'loc' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  
  
  try {
    if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_0()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (common.exceptions.SilverException e) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:treegen:genArbTerminalExpr'", e);
  }
  // The result type is fixed as Expr and is only reached once all six children have unified.
  common.TypeRep result = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
    return result;
  }

  static void initProductionAttributeDefinitions() {
    // Installs unparse into the shared table. It concatenates "genArbTerminal(", te's unparse, ",
    // ", loc's unparse and ")"; for example, te unparsing to "Integer" and loc to "l" yields
    // "genArbTerminal(Integer, l)". The tokens stored in the terminal children are not consulted.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter(new common.StringCatter("genArbTerminal("), new common.StringCatter(((common.StringCatter)(context.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr))), new common.StringCatter(new common.StringCatter(", "), new common.StringCatter(((common.StringCatter)(context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr))), new common.StringCatter(")")))));
    }};
  }


  public static final class Prodleton extends common.RTTIManager.Prodleton<PgenArbTerminalExpr> {
    /**
     * Validation happens in a fixed order: the requested result type must unify with Expr, there
     * must be exactly six child ASTs, and the annotation names must equal exactly
     * ["silver:core:location"]. Only after that is each child reified.
     */
    public PgenArbTerminalExpr reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:genArbTerminalExpr AST.");
      }
      if(childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalExpr expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands the same length and order, so missing or extra annotations both fail
      // here.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:treegen:genArbTerminalExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_keyword = null;;
      Object c_lparen = null;;
      Object c_te = null;;
      Object c_comma = null;;
      Object c_loc = null;;
      Object c_rparen = null;;
      Object location = null;;
  
      try {
        // Each child is reified against its declared type. Failures are rethrown as
        // ChildReifyTraceException with the child's name, the child count 6 and its position, so
        // the error points to the offending child.
        c_keyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_5", 6, 0, e);
      }
  
      try {
        c_lparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_4", 6, 1, e);
      }
  
      try {
        c_te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "te", 6, 2, e);
      }
  
      try {
        c_comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_2", 6, 3, e);
      }
  
      try {
        c_loc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "loc", 6, 4, e);
      }
  
      try {
        c_rparen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "_G_0", 6, 5, e);
      }
  
      try {
        // The single annotation AST is reified as a Location; annotationASTs has length one
        // because of the name check above.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:treegen:genArbTerminalExpr", "silver:core:location", e);
      }
  
      return new PgenArbTerminalExpr(c_keyword, c_lparen, c_te, c_comma, c_loc, c_rparen, location);
    }
    /**
     * Reads children 0 to 5 and annotation 0 positionally without length checks, so shorter arrays
     * raise ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public PgenArbTerminalExpr constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_keyword = children[counter];
      counter++;
      Object c_lparen = children[counter];
      counter++;
      Object c_te = children[counter];
      counter++;
      Object c_comma = children[counter];
      counter++;
      Object c_loc = children[counter];
      counter++;
      Object c_rparen = children[counter];
      counter++;
      // The counter is reset because annotations are indexed from zero in their own array.
      counter = 0;
      Object location = annos[counter];
      counter++;
  
      return new PgenArbTerminalExpr(c_keyword, c_lparen, c_te, c_comma, c_loc, c_rparen, location);
    }
    public String getName() {
      return "silver:compiler:extension:treegen:genArbTerminalExpr";
    }
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // This signature text mirrors the child order and names used by childTypes and by reify's
      // error messages.
      return "top::Expr ::= 'genArbTerminal' '(' te::TypeExpr ',' loc::Expr ')' ";
    }
    public int getChildCount() {
      return 6;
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
    @SuppressWarnings("unchecked")
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PgenArbTerminalExpr> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance is returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<PgenArbTerminalExpr> prodleton = new Prodleton();


  public static final common.NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children positionally in the same order as the constructor and ignores originCtx.
      return new PgenArbTerminalExpr(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Describes the production as a curried function type: the six-argument function constructor
      // with the named location parameter is applied to each child type in order, then to Location
      // for the annotation, and finally to Expr as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:treegen:GenArbTerminal_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:treegen:genArbTerminalExpr"; }
  }
}
