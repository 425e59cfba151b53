/*
 * Builds the Expr node for a quoted inherited-attribute block, Silver_ExprInh { ... }, whose third
 * child is an ExprInh tree. Children are stored unevaluated, and the typed getters force and cache
 * them. The static attribute arrays are shared across all instances;
 * initProductionAttributeDefinitions fills them with an unparse equation that rebuilds the surface
 * text. evalForward replaces the node with the result of Ptranslate on the node's location and on
 * Preflect applied to the undecorated ExprInh child. Prodleton reifies or directly constructs
 * nodes with the same layout of four children and one annotation, and Factory does the same from
 * positional arrays.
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
import silver.compiler.definition.core.NExprInh;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.reflect.util.Preflect;

/**
 * Production for the quoted form `Silver_ExprInh { ast }` of an inherited-attribute equation inside
 * a decoration; see getTypeUnparse. It has four
 * children (keyword, '{', the quoted ExprInh, '}') and one location annotation, and it always
 * forwards to the translated form of the quoted tree.
 */
public final class PquoteExprInh extends NExpr {
  /**
   * Child position constants; reify indexes childASTs with them and evalForward uses i_ast, so
   * changing one moves the child those read. The suffix numbering runs backwards: i__G_3 is
   * position 0.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Only position 2 names a type, the ExprInh; the token positions are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:ExprInh", null};
  /**
   * Local attribute count from Init, used to size all four local arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteExprInh;
  public static final String[] occurs_local = new String[PquoteExprInh.num_local_attrs];
  /**
   * Static tables shared by every PquoteExprInh, indexed by Expr's attribute numbers; entries stay
   * null until an equation is stored.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child; only row 2 gets an array in the static block below, sized by
   * NExprInh.num_inh_attrs, because the keyword and curly tokens take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PquoteExprInh.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PquoteExprInh.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PquoteExprInh.num_local_attrs];
  static {
    // Inherited attributes
    childInheritedAttributes[2] = new Lazy[NExprInh.num_inh_attrs];
  }
  
  /**
   * Keeps each child as given, evaluated or not, and passes location to NExpr.
   */
  public PquoteExprInh(final NOriginInfo origin ,final Object c_silverExpr ,final Object c_lCurly ,final Object c__ast ,final Object c_rCurly ,final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.childSilverExpr = c_silverExpr;
    this.childLCurly = c_lCurly;
    this.child_ast = c__ast;
    this.childRCurly = c_rCurly;
  }
  
  /**
   * Null-origin form used by reify, constructDirect and Factory.
   */
  public PquoteExprInh(final Object c_silverExpr ,final Object c_lCurly ,final Object c__ast ,final Object c_rCurly ,final Object a_silver_core_location) {
    this(null, c_silverExpr, c_lCurly, c__ast, c_rCurly, a_silver_core_location);
  }
  
  /**
   * Holds the keyword child, first as received and then as the demanded SilverExprInh_t once
   * getChild__G_3 has run.
   */
  private Object childSilverExpr;
  
  /**
   * Demands, casts and writes back, so after the first call the field holds the token itself and
   * repeated calls skip evaluation; a mistyped child fails here with a ClassCastException.
   */
  public final TSilverExprInh_t getChild__G_3() {
    TSilverExprInh_t localVar = (TSilverExprInh_t)common.Util.demand(this.childSilverExpr);
    this.childSilverExpr = localVar;
    return localVar;
  }
  
  private Object childLCurly;
  
  public final TLCurly_t getChild__G_2() {
    TLCurly_t localVar = (TLCurly_t)common.Util.demand(this.childLCurly);
    this.childLCurly = localVar;
    return localVar;
  }
  
  /**
   * The quoted ExprInh subtree; evalForward and unparse reach it through the decorated context at
   * i_ast rather than through this field.
   */
  private Object child_ast;
  
  public final NExprInh getChild_ast() {
    NExprInh localVar = (NExprInh)common.Util.demand(this.child_ast);
    this.child_ast = localVar;
    return localVar;
  }
  
  private Object childRCurly;
  
  public final TRCurly_t getChild__G_0() {
    TRCurly_t localVar = (TRCurly_t)common.Util.demand(this.childRCurly);
    this.childRCurly = localVar;
    return localVar;
  }
  
  /**
   * Positions 0 to 3 go to the forcing getters; any other index returns null.
   */
  public Object getChild(final int i) {
    switch(i) {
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
   * Returns the stored values without forcing them, so a thunk comes back still unevaluated.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0:
        return this.childSilverExpr;
      case 1:
        return this.childLCurly;
      case 2:
        return this.child_ast;
      case 3:
        return this.childRCurly;
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  public Lazy getSynthesized(final int key) {
    return PquoteExprInh.synthesizedAttributes[key];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int prodleton) {
    return PquoteExprInh.localInheritedAttributes[prodleton];
  }
  
  public Lazy[] getChildInheritedAttributes(final int i) {
    return PquoteExprInh.childInheritedAttributes[i];
  }
  
  /**
   * Always true, so evalForward is consulted for every decorated PquoteExprInh.
   */
  @Override
  public boolean hasForward() {
    return true;
  }
  
  /**
   * Builds the forward lazily. The first thunk supplies the node's own location through Pnew on
   * the context, and the second runs Preflect on the ExprInh child, so the quoted tree is
   * reflected only when Ptranslate demands it. Ptranslate receives the location first and the
   * reflected value second.
   */
  public Node evalForward(final DecoratedNode context) {
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() { return ((Alocation)common.Util.<Node>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); }
      }),
      new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() { return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() { return common.Util.<Node>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_ast))); }
            })); }
        }));
  }
  
  public Lazy getForwardInheritedAttributes(final int key) {
    return PquoteExprInh.forwardInheritedAttributes[key];
  }
  
  public Lazy getLocal(final int key) {
    return PquoteExprInh.localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return PquoteExprInh.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int attrIndex) {
    return PquoteExprInh.occurs_local[attrIndex];
  }
  
  /**
   * Same string as Prodleton.getName, Factory.toString and the reify error messages; keep them in
   * step.
   */
  public String getName() {
    return "silver:compiler:extension:silverconstruction:quoteExprInh";
  }
  
  /**
   * Reflection entry point for this production, reached through the static prodleton field.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PquoteExprInh> {
    /**
     * Checks in order that expectedType unifies with Expr, that there are exactly four child ASTs
     * and that the annotation names equal exactly {silver:core:location}. Only then are the
     * children reified one by one against their declared types, and the first failure is rethrown
     * naming the child, its position and the count 4.
     */
    public PquoteExprInh reify(final NAST origAST, final ConsCell rules, final TypeRep expectedType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      // Index of the location annotation.
      int annoASTs_ia_silver_core_location = 0;
      // Check that the expected type matches this production's type.
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!TypeRep.unify(expectedType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteExprInh AST.");
      // Correct length child array?
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExprInh expected 4 child(ren), but got " + childASTs.length + ".");
      
      String[] expected_annoNames = { "silver:core:location" };
      // Arrays.equals depends on both length and order, so zero annotations, two annotations or a
      // misnamed one all fail this check.
      if(!java.util.Arrays.equals(annoNames, expected_annoNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExprInh expected " + common.Util.namesToString(expected_annoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      
      Object c_silverExpr;
      Object c_lCurly;
      Object c__ast;
      Object c_rCurly;
      
      c_silverExpr = null;
      try {
        c_silverExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t"), childASTs[i__G_3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_3", 4, 0, e);
      }
      c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_2", 4, 1, e);
      }
      c__ast = null;
      try {
        // The quoted body is reified as ExprInh, matching childTypes[2] and getType.
        c__ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ExprInh"), childASTs[i_ast]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "ast", 4, 2, e);
      }
      c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "_G_0", 4, 3, e);
      }
      
      Object a_silver_core_location;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[annoASTs_ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteExprInh", "silver:core:location", e);
      }
      
      return new PquoteExprInh(c_silverExpr, c_lCurly, c__ast, c_rCurly, a_silver_core_location);
    }
    
    /**
     * Reads cvs[0..3] and avs[0] by position with no length check; a short array throws
     * ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    public PquoteExprInh constructDirect(final Object[] cvs, final Object[] avs) {
      int cv_index = 0;
      final Object c_silverExpr = cvs[cv_index];
      cv_index++;
      final Object c_lCurly = cvs[cv_index];
      cv_index++;
      final Object c__ast = cvs[cv_index];
      cv_index++;
      final Object c_rCurly = cvs[cv_index];
      cv_index++;
      // A separate index for annotations, since they are numbered from zero independently of the
      // children.
      int av_index = 0;
      final Object a_silver_core_location = avs[av_index];
      av_index++;
      return new PquoteExprInh(c_silverExpr, c_lCurly, c__ast, c_rCurly, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:silverconstruction:quoteExprInh";
    }
    
    public String getTypeUnparse() {
      return "top::Expr ::= 'Silver_ExprInh' '{' ast::ExprInh '}' ";
    }
    
    /**
     * Returns NExpr's nonterminalton, matching the Expr result type.
     */
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    
    public int getChildCount() {
      return 4;
    }
    
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return PquoteExprInh.occurs_inh; }
    
    public String[] getChildTypes() {
      return PquoteExprInh.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PquoteExprInh.childInheritedAttributes;
    }
  }
  
  public static final RTTIManager.Prodleton<PquoteExprInh> prodleton = new Prodleton();
  
  public RTTIManager.Prodleton<PquoteExprInh> getProdleton() {
    return prodleton;
  }
  
  /**
   * Forces all four children through their getters and unifies each with its declared type in
   * position order. The first mismatch, or any SilverException raised while checking, is rethrown
   * as a TraceException naming that child. When all four match, the result is Expr.
   */
  public final TypeRep getType() {
    // Check types on children.
    try {
      TypeRep childType0 = new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t");
      if(!TypeRep.unify(childType0, Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
    }
    try {
      TypeRep childType0 = new BaseTypeRep("silver:compiler:definition:core:LCurly_t");
      if(!TypeRep.unify(childType0, Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
    }
    try {
      TypeRep childType0 = new BaseTypeRep("silver:compiler:definition:core:ExprInh");
      if(!TypeRep.unify(childType0, Reflection.getType(getChild_ast()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
    }
    try {
      TypeRep childType0 = new BaseTypeRep("silver:compiler:definition:core:RCurly_t");
      if(!TypeRep.unify(childType0, Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteExprInh'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  /**
   * Builds nodes from positional arrays, with children[0..3] in grammar order and annotations[0]
   * as the location.
   */
  public final static class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PquoteExprInh(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    /**
     * The nested AppTypeRep applications read as a function of the four child types plus a named
     * location, returning Expr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExprInh_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ExprInh")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:quoteExprInh";
    }
  }
  
  public final static NodeFactory<NExpr> factory = new Factory();
  /**
   * Stores the unparse equation into the shared array and must run before any node's unparse is
   * demanded. For example, an ExprInh child that unparses to x gives Silver_ExprInh {x}, with no
   * space before the closing brace.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized attributes
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The text comes only from the decorated ExprInh child at i_ast; the keyword and curly
        // children are never read, so their tokens do not affect the result.
        return new StringCatter(new StringCatter("Silver_ExprInh {"), new StringCatter((StringCatter)context.childDecorated(i_ast).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh), new StringCatter("}")));
      }
    };
  }
  
}
