/*
 * Represents the antiquoteStrategy production, a Strategy node with a single Expr child, laid out
 * like the ASTExpr variant but typed as Strategy throughout. Per-attribute definitions live in
 * static Lazy tables indexed by attribute number and shared by all instances; only
 * initProductionAttributeDefinitions writes to them, storing pp, so that call must precede any
 * demand for pp. The child stays unforced until getChild_e. Prodleton.reify rebuilds a node from
 * an AST after checking type, child count and annotations, and Factory and constructDirect build
 * one directly from argument arrays.
 */
package silver.compiler.extension.rewriting;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.rewrite.NStrategy;

public final class PantiquoteStrategy extends silver.rewrite.NStrategy {
  /**
   * Index of the only child, e; it picks the slot in the child accessors and
   * childInheritedAttributes and is passed to childDecoratedSynthesizedLazy when printing.
   */
  public static final int i_e = 0;

  public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Expr" };

  /**
   * Sizes the local tables below; when the count is zero, getLocal and getNameOfLocalAttr throw
   * ArrayIndexOutOfBoundsException for every key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_antiquoteStrategy; 
  public static final String[] occurs_local = new String[PantiquoteStrategy.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * One row per child; the static block sizes row i_e to Expr's inherited attribute count, every
   * entry null until a definition is stored.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static { 
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PantiquoteStrategy.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PantiquoteStrategy.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PantiquoteStrategy.num_local_attrs];
  
  /**
   * Either the value passed to the constructor, possibly an unevaluated thunk, or, once getChild_e
   * has run, the forced NExpr.
   */
  private Object child_e;

  public PantiquoteStrategy(final NOriginInfo origin, Object c_e) {
    super();
    this.child_e = c_e;
  }
  public PantiquoteStrategy(Object c_e) {
    this(null, c_e);
  }
 
  public final NExpr getChild_e() {
    // Storing the forced result back lets later calls and getChildLazy see the evaluated NExpr
    // instead of the thunk.
    NExpr result = (NExpr) Util.demand(child_e);
    this.child_e = result;
    return result;
  }

 
  /**
   * Index 0 forces and returns the child; every other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_e:
      return getChild_e();
    default:
      return null;
    }
  }

  /**
   * Returns the stored value unforced, so the caller gets whatever state child_e is in.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_e:
      return child_e;
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Gives null for a Strategy attribute with no stored definition and throws for an index past
   * Strategy's synthesized count.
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
    return true;
  }

  /**
   * hasForward reports a forward, yet demanding it yields silver.core.Perror called with the
   * message no forward, unchecked-cast to Node.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return (Node)Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new StringCatter("no forward")));
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PantiquoteStrategy.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return PantiquoteStrategy.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:rewriting:antiquoteStrategy";
  }

  public final TypeRep getType() {
    // The child is forced and its runtime type unified with Expr; any SilverException from that
    // step is rewrapped in a TraceException naming child e and this production.
    try {if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); }} catch (SilverException e) { throw new common.exceptions.TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:rewriting:antiquoteStrategy\'", e); }
  
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  /**
   * Stores the only definition given here, pp on Strategy. It builds Pcat of Pcat(text
   * antiquoteStrategy {, pp of a text holding the child's unparse) and text }, every operand
   * wrapped in a Thunk so the child is decorated only on demand. With a child unparsing as y, the
   * parts are antiquoteStrategy {, the pp of text y, and }.
   */
  static void initProductionAttributeDefinitions() {
    {
      synthesizedAttributes[silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
          new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
          new silver.langutil.pp.Ptext(new StringCatter("antiquoteStrategy {"));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
          new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
          new silver.langutil.pp.Ptext(context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
          }})}, null);
          }}));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return
          new silver.langutil.pp.Ptext(new StringCatter("}"));
          }}));
        }
      };
    }
  }

// Start of class for: silver:compiler:extension:rewriting:antiquoteStrategy
  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteStrategy> {
    
    @Override
    public PantiquoteStrategy reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks come first, in this order: the requested type must unify with Strategy, childASTs
      // must hold exactly one entry, and annotationNames must equal an empty array, so any
      // annotation fails. The length assert is active only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      // Sanity/belt-and-suspenders check, verify that the top-most type was correct.
      TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:antiquoteStrategy" + " AST."); 
      }
      // Sanity/belt-and-suspenders check, verify the correct number of children, annotations
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteStrategy" + " expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames;
    
      expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:antiquoteStrategy" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Construct the children.
      Object c_e;
      
      try {
        // Reifies the single child as an Expr under the same rules; a failure becomes a
        // ChildReifyTraceException that names the production and child e.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:antiquoteStrategy", "e", 1, 0, e);
      }
    
    
    
      
      return new PantiquoteStrategy(c_e);
    }
    @Override
    public PantiquoteStrategy constructDirect(Object[] children, Object[] annos) {
      // No checks on this path: children[0] becomes the child as given, unforced, and annos is
      // ignored since the production declares none.
      int counter = 0;
      Object c_e = children[counter];
      counter++;
      // No annotations to copy in construct fast path
      counter = 0;
      return new PantiquoteStrategy(c_e);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:antiquoteStrategy";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Strategy ::= e::Expr ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getOccursInh() {
      return PantiquoteStrategy.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PantiquoteStrategy.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PantiquoteStrategy.childInheritedAttributes;
    }
    
  }
  /**
   * One shared Prodleton; getProdleton returns it for every instance.
   */
  public static final RTTIManager.Prodleton<PantiquoteStrategy> prodleton = new Prodleton();
  
  @Override
  public RTTIManager.Prodleton<PantiquoteStrategy> getProdleton() {
    return PantiquoteStrategy.prodleton;
  }
// End of class for: silver:compiler:extension:rewriting:antiquoteStrategy

  
  public static final class Factory extends NodeFactory<NStrategy> {
    /**
     * Builds the node from children[0] alone, with no annotations.
     */
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteStrategy(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Signature as a FunctionTypeRep applied to Expr and then to the Strategy result, matching
      // getTypeUnparse's e::Expr to Strategy.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:rewriting:antiquoteStrategy";
    }
  }

  /**
   * Shared factory for building antiquoteStrategy nodes through the NodeFactory interface.
   */
  public static final NodeFactory<NStrategy> factory = new Factory();
 
}
