/*
 * Represents an ASTPattern variable named by its String child n. It does not forward. Its
 * synthesized equations are stored in the shared static table by
 * initProductionAttributeDefinitions. They render the name as text and bind the name to whatever
 * the inherited matchWith attribute supplies, so the pattern always produces a one-entry
 * substitution. The child is held lazily and cached by getChild_n once forced. Prodleton rebuilds
 * the node from an AST after checking its type, child count and annotations, and Factory builds it
 * from an argument array.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.core.Ppair;
import silver.langutil.pp.Ptext;

public final class PvarASTPattern extends NASTPattern {
  public static final int i_n = 0;
  /**
   * The entry for the String child n is null, unlike a nonterminal child type, which is named
   * here.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTPattern;
  public static final String[] occurs_local = new String[PvarASTPattern.num_local_attrs];
  
  
  /**
   * These tables are static and shared by every PvarASTPattern, and are indexed by Init attribute
   * constants.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvarASTPattern.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarASTPattern.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PvarASTPattern.num_local_attrs];
  /**
   * Until this runs, getSynthesized returns null for both of the slots it fills.
   */
  static void initProductionAttributeDefinitions() {
    
    
    
    
    
    // pp is a text document of the variable name, taken lazily from child 0.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new Ptext(context.childAsIsLazy(0));
      }
    };
    
    
    
    
    
    
  // substitution is always just a one-element list holding the pair (n, matchWith). For n = "x"
  // matched against a term t, it is just([("x", t)]). Unlike the expression variable, there is no
  // lookup and no failure case here.
  synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
  @Override
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    
    // The list and the pair are each built inside thunks, and matchWith is read lazily, so nothing
    // is forced until the substitution is inspected.
    return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // matchWith is taken from this node's inherited attributes, so the parent decorating
            // this pattern decides what the name binds to.
            return new Ppair(context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
          }
        }), ConsCell.nil);
      }
    }));
  }
};
    
    
    
  }
  private Object n;
  
  
  public PvarASTPattern(final NOriginInfo origin, Object n) {
    
    
    this.n = n;
  }
  public PvarASTPattern(final Object n) {
    this(null, n);
  }
  /**
   * Forces the lazy child, casts it to StringCatter, and stores it back in n, so it is forced at
   * most once.
   */
  public final StringCatter getChild_n() {
    final StringCatter result = (StringCatter) Util.demand(n);
    n = result;
    return result;
  }
  

  
  public Object getChild(final int i) {
    switch (i) {
    
    case 0: return getChild_n();
    
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns n as stored: a thunk until getChild_n runs, and the cached StringCatter afterwards.
    switch (i) {
    
    case 0: return n;
    
    default: return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  
  
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  /**
   * The node has no forward, so pp and substitution come only from the equations above.
   * evalForward only throws an internal error if it is called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode c) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTPattern erroneously claimed to forward");
  }
  
  
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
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
    return "silver:rewrite:varASTPattern";
  }
  /**
   * Forces n to check that its runtime type unifies with String, wrapping any failure with the
   * child's name. It then reports ASTPattern as this node's type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTPattern'", e); }
    return new common.BaseTypeRep("silver:rewrite:ASTPattern");
  }
  @Override
  public RTTIManager.Prodleton<PvarASTPattern> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PvarASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PvarASTPattern> {
    public Prodleton() { }
    @Override
    public PvarASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks the result type, then the single child, then the absence of annotations. Each
      // mismatch throws a SilverError before n is reified.
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTPattern AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:varASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:varASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object n = null;
      try {
        // The child is reified as a String. A failure is rewrapped with the production name, the
        // child name n, the count 1 and the index 0.
        n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:varASTPattern", "n", 1, 0, e);
      }
      
      return new PvarASTPattern(n);
    }
    @Override
    public PvarASTPattern constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as n and ignores annos.
      int counter = 0;
      final Object n = children[counter];
      counter++;
      counter = 0;
      return new PvarASTPattern(n);
    }
    @Override
    public String getName() {
      return "silver:rewrite:varASTPattern";
    }
    @Override
    public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
      return NASTPattern.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::ASTPattern ::= n::String ";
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
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public static final NodeFactory<NASTPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTPattern> {
    public Factory() {}
    @Override
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations, so the node is built with a null origin.
      return new PvarASTPattern(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a one-argument function from String to ASTPattern.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    public final String toString() {
      return "silver:rewrite:varASTPattern";
    }
  }
  
  
}
