/*
 * Represents an ASTExpr that names a variable by its String child n and evaluates it against an
 * inherited substitution environment. It does not forward. Instead,
 * initProductionAttributeDefinitions stores two synthesized equations in the shared static table.
 * pp renders the name as text. value looks n up in substitutionEnv and raises an error if the name
 * is unbound. The child is held lazily and cached by getChild_n once forced. Prodleton rebuilds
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

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.Plookup;
import silver.langutil.pp.Ptext;

public final class PvarASTExpr extends NASTExpr {
  public static final int i_n = 0;
  /**
   * The entry for the String child n is null, whereas a nonterminal child such as Ptry's s is
   * named here.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTExpr;
  public static final String[] occurs_local = new String[PvarASTExpr.num_local_attrs];
  
  
  /**
   * These tables are static and shared by every PvarASTExpr, and are indexed by Init attribute
   * constants.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvarASTExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarASTExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PvarASTExpr.num_local_attrs];
  /**
   * Until this runs, getSynthesized returns null for both of the slots it fills.
   */
  static void initProductionAttributeDefinitions() {
    
    
    
    
    
    // pp is a text document of the name itself. The name is passed lazily, so n is not forced
    // here.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new Ptext(context.childAsIsLazy(0));
      }
    };
    
    
    
    
    
    
    
    
    
    // value is fromMaybe(default, lookup(n, substitutionEnv)), with String equality used to
    // compare keys. For example, with n = "x" and an environment binding "x" to a term t, the
    // lookup yields t. If "x" is absent, the default is demanded and raises an error reading
    // "Unbound variable x".
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return common.Util.<Object>uncheckedCast((PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The error call sits inside a thunk, so it is built and raised only when fromMaybe
            // demands the default.
            return common.Util.<Object>uncheckedCast((Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Forms the message by appending the fixed prefix and the lazy name with the
                // String semigroup.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.StringCatter("Unbound variable "), context.childAsIsLazy(0)}, null);
              }
            }))));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Reads substitutionEnv lazily from this node's inherited attributes, so it is
            // demanded only when value is.
            return Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr));
          }
        }))));
      }
    };
    
    
    
    
    
    
    
    
    
    
    
  }
  private Object n;
  
  
  public PvarASTExpr(final NOriginInfo origin, Object n) {
    
    
    this.n = n;
  }
  public PvarASTExpr(final Object n) {
    this(null, n);
  }
  /**
   * Forces the lazy child, casts it to StringCatter, and stores the result back in n, so later
   * calls skip forcing.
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
  /**
   * Returns n as stored: a thunk until getChild_n has forced it, and the cached StringCatter
   * afterwards.
   */
  @Override
  public Object getChildLazy(final int i) {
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
   * The node has no forward, so every attribute must come from the equations above. evalForward
   * only throws an internal error if it is called anyway.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode c) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:varASTExpr erroneously claimed to forward");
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
    return "silver:rewrite:varASTExpr";
  }
  /**
   * Forces n to check that its runtime type unifies with String, wrapping any failure with the
   * child's name. It then reports ASTExpr as this node's type.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) { throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTExpr'", e); }
    return new common.BaseTypeRep("silver:rewrite:ASTExpr");
  }
  @Override
  public RTTIManager.Prodleton<PvarASTExpr> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PvarASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PvarASTExpr> {
    public Prodleton() { }
    @Override
    public PvarASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTExpr AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:varASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:varASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object n = null;
      try {
        // The child is reified as a String. A failure is rewrapped with the production name, the
        // child name n, the count 1 and the index 0.
        n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:varASTExpr", "n", 1, 0, e);
      }
      
      return new PvarASTExpr(n);
    }
    @Override
    public PvarASTExpr constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as n and ignores annos.
      int counter = 0;
      final Object n = children[counter];
      counter++;
      counter = 0;
      return new PvarASTExpr(n);
    }
    @Override
    public String getName() {
      return "silver:rewrite:varASTExpr";
    }
    @Override
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::ASTExpr ::= n::String ";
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
  
  public static final NodeFactory<NASTExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations, so the node is built with a null origin.
      return new PvarASTExpr(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a one-argument function from String to ASTExpr.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:varASTExpr";
    }
  }
  
  
}
