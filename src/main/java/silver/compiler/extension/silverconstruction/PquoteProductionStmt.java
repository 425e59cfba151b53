/*
 * Defines an Expr production holding a keyword token, two brace tokens and a ProductionStmt child,
 * whose meaning comes entirely from forwarding. evalForward turns a fresh copy of the decorated
 * ast child into an AST value, then passes it with this node's location to the metatranslation
 * translate function, giving an Expr that rebuilds that statement. Children are stored unforced
 * and forced on first access by getters that cache the forced value back into the field. Attribute
 * tables are static and shared by every instance; initProductionAttributeDefinitions fills them,
 * defining just unparse here. Prodleton (reflection) and Factory (generic construction) both take
 * children in the order keyword, open brace, ast, close brace, plus one location annotation.
 */
package silver.compiler.extension.silverconstruction;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.core.Psubstitute;
import silver.reflect.util.Preflect;

public final class PquoteProductionStmt extends NExpr {
  /**
   * Child positions, in the same order as the getChild switch and the constructor arguments; the
   * attribute definitions below use only i_ast.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2, the ast child, names a nonterminal type; the three token slots are null,
   * matching the static block that gives an inherited-attribute array only to child 2.
   */
  public static final String[] childTypes = new String[] { null, null,
      "silver:compiler:definition:core:ProductionStmt", null };
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * any local key passed to the getters below must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteProductionStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by attribute id and shared by all instances; the getters below return
   * entries straight from them, and a slot nobody filled stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either an unevaluated value or, after its getter has run once, the
   * forced and cast result.
   */
  private Object productionKeyword;
  private Object openCurly;
  private Object ast;
  private Object closeCurly;

  static {
    // Sized to ProductionStmt's inherited-attribute count so any inherited attribute of that
    // nonterminal can be given an equation for the ast child; slots 0, 1 and 3 stay null.
    childInheritedAttributes[2] = new Lazy[NProductionStmt.num_inh_attrs];
  }

  /**
   * The origin argument is not stored here; only location reaches the superclass.
   */
  public PquoteProductionStmt(final NOriginInfo origin, final Object productionKeyword, final Object openCurly, final Object ast, final Object closeCurly, final Object location) {
    super(location);
    this.productionKeyword = productionKeyword;
    this.openCurly = openCurly;
    this.ast = ast;
    this.closeCurly = closeCurly;
  }

  /**
   * Same as the full constructor with a null origin; reify, constructDirect and Factory all build
   * nodes through this one.
   */
  public PquoteProductionStmt(final Object productionKeyword, final Object openCurly, final Object ast, final Object closeCurly, final Object location) {
    this(null, productionKeyword, openCurly, ast, closeCurly, location);
  }

  public final TSilverProductionStmt_t getChild__G_3() {
    // Util.demand forces the stored value, and writing it back means later calls skip evaluation;
    // a child of the wrong class fails here with a ClassCastException.
    final TSilverProductionStmt_t result = (TSilverProductionStmt_t) Util.demand(this.productionKeyword);
    this.productionKeyword = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(this.openCurly);
    this.openCurly = result;
    return result;
  }

  public final NProductionStmt getChild_ast() {
    final NProductionStmt result = (NProductionStmt) Util.demand(this.ast);
    this.ast = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.closeCurly);
    this.closeCurly = result;
    return result;
  }

  /**
   * Forces the requested child. An index outside 0 to 3 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild__G_3();
    case 1:
      return getChild__G_2();
    case 2:
      return getChild_ast();
    case 3:
      return getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Returns the raw field without forcing, so the caller may get either a thunk or an evaluated
   * value depending on earlier getter calls.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.productionKeyword;
    case 1:
      return this.openCurly;
    case 2:
      return this.ast;
    case 3:
      return this.closeCurly;
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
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

  /**
   * Always true, so any attribute with no equation in this production is answered by the Expr
   * built in evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * translate gets two thunks. The first uses Pnew on this node and reads the location annotation
   * from the copy. The second runs reflect on a Pnew copy of the decorated ast child, giving its
   * AST. Neither is computed until translate demands it, and each step builds its own
   * OriginContext from the undecorated node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
        }}), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)));
        }}));
        }}));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
  }

  /**
   * Forces all four children and checks each runtime type unifies with its declared type, wrapping
   * any failure in a TraceException that names the child. When every check passes the result is
   * always Expr, whatever the children are.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverProductionStmt_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), Reflection.getType(getChild_ast()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'", ex);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException ex) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteProductionStmt'", ex);
    }

    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // The unparse of this node is the keyword text followed by the braced template, with newlines
    // replaced by spaces. The braced template is built from the unparse of the ast child.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Example: if the ast child unparses as "a = 1;\nb = 2;", the result is
        // "Silver_ProductionStmt{a = 1; b = 2;}", with no space between keyword and brace.
        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Silver_ProductionStmt"), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
          return Psubstitute.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new StringCatter(" "), new StringCatter(new StringCatter("{"), new StringCatter((StringCatter)context.childDecorated(PquoteProductionStmt.i_ast).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt), new StringCatter("}"))));
        }})}, null);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PquoteProductionStmt> {
    /**
     * Validation happens in order: the requested result type must unify with Expr, exactly 4 child
     * ASTs must be given, and the annotation names must match. Only then is each child reified
     * against its declared type, so a shape error is reported before any child is touched.
     */
    public PquoteProductionStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the annotation loop below assumes the two
      // arrays line up.
      assert(annotationNames.length == annotationASTs.length);

      final Object productionKeyword;
      final Object openCurly;
      final Object ast;
      final Object closeCurly;
      final Object location;
      { int ia_location = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteProductionStmt AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteProductionStmt expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals needs exactly one annotation, named silver:core:location. An empty array, an
      // extra annotation or a different name all raise SilverError.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteProductionStmt expected " + (Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + (Util.namesToString(annotationNames, "none")) + ".");
      }
Object productionKeyword_c;
// A failure in a child is rethrown with the production name, the child name, the child count 4 and
// this child's index, so the trace shows which child went wrong.
try { productionKeyword_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverProductionStmt_t"), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_3", 4, 0, e); } productionKeyword = productionKeyword_c;
Object openCurly_c;
try { openCurly_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_2", 4, 1, e); } openCurly = openCurly_c;
Object ast_c;
try { ast_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteProductionStmt", "ast", 4, 2, e); } ast = ast_c;
Object closeCurly_c;
try { closeCurly_c = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteProductionStmt", "_G_0", 4, 3, e); } closeCurly = closeCurly_c;
Object location_c;
// Safe to read index 0 because the name check above has already guaranteed exactly one annotation.
try { location_c = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteProductionStmt", "silver:core:location", e); } location = location_c;
}

      return new PquoteProductionStmt(productionKeyword, openCurly, ast, closeCurly, location);
    }

    /**
     * Unlike reify, this does no type or count checks and takes values positionally; arrays
     * shorter than 4 children or 1 annotation throw ArrayIndexOutOfBoundsException.
     */
    public PquoteProductionStmt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
Object productionKeyword = children[counter]; counter++;
Object openCurly = children[counter]; counter++;
Object ast = children[counter]; counter++;
Object closeCurly = children[counter]; counter++;
// The counter is reset so annotations are read from the start of annos, separately from children.
counter=0;
Object location = annos[counter]; counter++;
      return new PquoteProductionStmt(productionKeyword, openCurly, ast, closeCurly, location);
    }

    public String getName() {
      return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
    }

    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature; the four child positions here match the indices in the constants
      // at the top.
      return "top::Expr ::= 'Silver_ProductionStmt' '{' ast::ProductionStmt '}' ";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      // Matches the single location annotation required by reify and read by constructDirect and
      // Factory.
      return 1;
    }

    public String[] getOccursInh() {
      return NExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return PquoteProductionStmt.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PquoteProductionStmt.childInheritedAttributes;
    }
  }

  /**
   * Returns the shared static instance, so every node of this production reports the same
   * Prodleton.
   */
  public RTTIManager.Prodleton<PquoteProductionStmt> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<PquoteProductionStmt> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * originCtx is ignored; children go positionally into the five-argument constructor, so the
     * node's origin is null.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PquoteProductionStmt(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Curried type, applied from the innermost out: a function of 4 positional children and the
      // location annotation, taking the keyword, LCurly, ProductionStmt, RCurly and Location types
      // in order and returning Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverProductionStmt_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    public final String toString() {
      return "silver:compiler:extension:silverconstruction:quoteProductionStmt";
    }
  }

  /**
   * Shared factory instance used for generic construction of this production; it holds no per-node
   * state.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
}
