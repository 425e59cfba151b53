/*
 * A tree node for the strategy-expression form written `id ( s )`, with four children (a strategy
 * qualified name, a left-paren token, a list of strategy expressions and a right-paren token) and
 * a location annotation. Children are stored as given and forced on first access, after which the
 * forced value replaces the stored one. Shared static tables hold the lazy attribute equations,
 * which initProductionAttributeDefinitions fills in: an unparse string, an ast value built as a
 * PprodTraversal, and two inherited attributes handed to the list child. The nested Prodleton
 * rebuilds a node from reflected AST values, and Factory builds one from plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 extends NStrategyExpr_c 
 {
  /**
   * Child indices used by getChild, getChildLazy and childTypes; their order matches the
   * constructor's argument order.
   */
  public static final int i_id = 0;
  public static final int i__G_2 = 1;
  public static final int i_s = 2;
  public static final int i__G_0 = 3;
 
  /**
   * The null entries stand for the two paren terminals, which get no inherited-attribute table.
   */
  public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyQName", null, "silver:compiler:extension:strategyattr:StrategyExprs_c", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0;
  /**
   * Holds one name slot per local attribute and is read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly a thunk, and its getter
   * overwrites it with the forced value.
   */
  private Object childId;
  private Object childLParen;
  private Object childS;
  private Object childRParen;
  /**
   * This node never forwards, yet getForwardInheritedAttributes still indexes this table, so it is
   * sized for every inherited attribute of the nonterminal.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
  
  /**
   * There is one row per child, but only the nonterminal children 0 and 2 get an array, so
   * getChildInheritedAttributes(1) or (3) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[0] = new Lazy[NStrategyQName.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NStrategyExprs_c.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the four children has -1 here, which no real array index can equal.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Stores the children and the location without forcing them, so building the node does not
   * evaluate any subtree.
   */
  public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(final NOriginInfo origin, Object cId, Object cLParen, Object cS, Object cRParen, Object aLocation) {
    super(aLocation);
    
    childId = cId;
    childLParen = cLParen;
    childS = cS;
    childRParen = cRParen;
    
  }
  
  public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(Object cId, Object cLParen, Object cS, Object cRParen, Object aLocation) {
    this(null, cId, cLParen, cS, cRParen, aLocation);
  }
  
  /**
   * Util.demand forces a thunk; caching the result means later calls skip both the forcing and the
   * cast, which would throw ClassCastException if the value had another type.
   */
  public final NStrategyQName getChild_id() {
    NStrategyQName result = (NStrategyQName)Util.demand(childId);
    childId = result;  
    return result;
  }
  
  public final TLParen_t getChild__G_2() {
    TLParen_t result = (TLParen_t)Util.demand(childLParen);
    childLParen = result;  
    return result;
  }
  
  public final NStrategyExprs_c getChild_s() {
    NStrategyExprs_c result = (NStrategyExprs_c)Util.demand(childS);
    childS = result;  
    return result;
  }
  
  public final TRParen_t getChild__G_0() {
    TRParen_t result = (TRParen_t)Util.demand(childRParen);
    childRParen = result;  
    return result;
  }
  
  /**
   * Forces the requested child through its typed getter; any index outside 0 to 3 gives null
   * rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        {
          return getChild_id();
        }
      case 1:
        {
          return getChild__G_2();
        }
      case 2:
        {
          return getChild_s();
        }
      case 3:
        {
          return getChild__G_0();
        }
      default:
        return null;
    }
    
  }
  
  /**
   * Returns the stored child without forcing it, so a thunk stays a thunk until it is read through
   * getChild.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        {
          return childId;
        }
      case 1:
        {
          return childLParen;
        }
      case 2:
        {
          return childS;
        }
      case 3:
        {
          return childRParen;
        }
      default:
        return null;
    }
    
  }
  
  public final int getNumberOfChildren() {
    return 4;
  }
  
  /**
   * Reads the shared static table, so every instance sees the same equations; an index beyond
   * num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Since hasForward is false, callers should never get here, and reaching this line is treated as
   * an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0";
  }
  
  /**
   * Forces all four children and unifies each one's runtime type with the type expected for it,
   * wrapping any failure in a TraceException that names the child; only when all four pass does it
   * return the fixed result type.
   */
  public final TypeRep getType() {
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), Reflection.getType(getChild_id()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), Reflection.getType(getChild_s()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }
  
  /**
   * Every slot these tables set stays null until this runs, so it must be called once before any
   * of these attributes is demanded.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context)  {
          OriginContext originCtx = context.originCtx;
          // Decorates the name child's ast with no inherited attributes, takes its unparse, and
          // wraps the list's unparse in parentheses; a name that unparses to "try" and a list that
          // unparses to "s" give "try(s)".
          return new StringCatter((StringCatter)((Decorable)context.childDecorated(0/*StrategyQName*/).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),new StringCatter(new StringCatter("("),new StringCatter((StringCatter)context.childDecorated(2/*StrategyExprs_c*/).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c),new StringCatter(")"))));
        }
      };
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context)  {
          OriginContext originCtx = context.originCtx;
          // All four arguments stay lazy: the two child asts, the givenGenName inherited by this
          // node, and a thunk that reads the location annotation from what Pnew returns for this
          // context.
          return new PprodTraversal(context.childDecoratedSynthesizedLazy(0/*StrategyQName*/, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName),context.childDecoratedSynthesizedLazy(2/*StrategyExprs_c*/, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c),context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new Thunk((new Thunk.Evaluable<Object>(){public final Object eval() {return ((Alocation)Util.<silver.core.Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();}})));
        }
      };
    // The list child's index attribute always starts at 1 here.
    childInheritedAttributes[2][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context)  {
          OriginContext originCtx = context.originCtx;
          return Integer.valueOf(1);
        }
      };
    // Gives the list child this node's givenGenName followed by "_" and the name taken from the
    // name child's ast; with an inherited "g" and a name "foo" the child gets "g_foo". Both
    // appends get thunks, so the name child is evaluated only when the string is needed.
    childInheritedAttributes[2][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] =
      new Lazy() {
        public final Object eval(final DecoratedNode context)  {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),new Thunk((new Thunk.Evaluable<Object>(){public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("_"),new Thunk((new Thunk.Evaluable<Object>(){public final Object eval() {return ((Decorable)context.childDecorated(0/*StrategyQName*/).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);}}))}, null);}}))}, null);
        }
      };
  }
  
  /**
   * A reflection descriptor for this production, used to rebuild a node from AST values and to
   * describe its shape.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> {
    public  Prodleton() {
      super();
    }
    /**
     * Checks the requested type, a child count of exactly 4 and an annotation list of exactly
     * silver:core:location, then reifies the children in order 0 to 3 and finally the location; a
     * failure in any step is rethrown with the child's name and index or the annotation's name.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int iaLocation = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // Unification may bind type variables inside resultType, so a polymorphic request resolves
      // to this production's type.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 AST.");
      }
      
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals is sensitive to order and length, so an empty list or any extra annotation
      // fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object cId = null;
      Object cLParen;
      try {
        cId = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[0]);
        
        cLParen = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "id", 4, 0, e);
      }
      Object cS;
      try {
        cLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
        
        cS = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_2", 4, 1, e);
      }
      Object cRParen;
      try {
        cS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), childASTs[2]);
        
        cRParen = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "s", 4, 2, e);
      }
      Object location;
      try {
        cRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
        
        location = null;
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_0", 4, 3, e);
      }
      try {
        // Index 0 is safe only because the name check above has just confirmed there is exactly
        // one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "silver:core:location", e);
      }
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(cId, cLParen, cS, cRParen, location);
    }
    /**
     * Takes the children in constructor order and resets the counter so the location is read from
     * annos[0]; neither array's length is checked, so short arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object id = children[counter]; counter++;
      Object lParen = children[counter]; counter++;
      Object s = children[counter]; counter++;
      Object rParen = children[counter]; counter++;
      counter = 0;
      Object location = annos[counter]; counter++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(id, lParen, s, rParen, location);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }
    public String getTypeUnparse() {
      // Gives the production's signature in source syntax, as used in messages.
      return " => top::StrategyExpr_c ::= id::StrategyQName '(' s::StrategyExprs_c ')' ";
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
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> getProdleton() { return prodleton; }
  /**
   * Shared by every instance through getProdleton, so a single descriptor serves the whole
   * production.
   */
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> prodleton = new Prodleton();
  public final static class Factory extends NodeFactory<NStrategyExpr_c> {
    public  Factory() { super(); }
    /**
     * Passes children[0] to children[3] and annotations[0] straight through, with no forcing and
     * no length checks.
     */
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Built as a curried function type: a four-child function with a location annotation applied
      // to the four child types, then Location, then the StrategyExpr_c result.
      return (AppTypeRep)new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0";
    }
  }
  /**
   * The one shared factory for this production, typed as a builder of StrategyExpr_c nodes.
   */
  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
