/*
 * Wraps a Float as an ASTExpr node whose single child is the number itself, stored lazily and
 * demanded on the first typed read. It does not forward. initProductionAttributeDefinitions
 * installs two synthesized attributes into shared static slots: a pretty-print built from the
 * Float's string form, and a value that rebuilds the number as a PfloatAST with a fresh
 * construction origin. Both read the child through childAsIsLazy(0), so the Float is evaluated
 * only when those results are demanded. Prodleton reifies the child from an AST as a Float after
 * checking type, arity and annotations, and Factory builds the node from a child array.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PfloatAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PfloatASTExpr extends NASTExpr {

  public static final int i_f = 0;
  /**
   * The Float child has null here instead of a type name such as the Strategy entries in PdownUp.
   */
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for the single child; no static block in this class fills it, so the row stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the constructor argument until getChild_f replaces it with the demanded Float.
   */
  private Object child_f;

  public PfloatASTExpr(final NOriginInfo origin, final Object c_f) {
    super();
    this.child_f = c_f;
  }

  public PfloatASTExpr(final Object c_f) {
    this(null, c_f);
  }

  /**
   * Casts the demanded child to Float and stores it back, so later calls skip evaluation; a
   * non-Float value fails the cast.
   */
  public final Float getChild_f() {
    final Float result = (Float) Util.demand(child_f);
    child_f = result;
    return result;
  }

  /**
   * Index 0 forces the Float; any other index gives null, and getChildLazy returns the stored
   * object without forcing it.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_f();
    default: return null;
    }
  }

  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return child_f;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int at) {
    return synthesizedAttributes[at];
  }

  public Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:floatASTExpr erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int inhAttr) {
    return forwardInheritedAttributes[inhAttr];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:rewrite:floatASTExpr";
  }

  /**
   * Demands the child and unifies its runtime type with Float. A mismatch or evaluation error is
   * rethrown as a TraceException naming child f. The node's own type is always ASTExpr.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("Float"), Reflection.getType(getChild_f()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  static void initProductionAttributeDefinitions() {
    // pp slot: a thunk holding a Ptext is passed to the pp member of the Show instance for
    // Document. Each invoke gets a fresh OriginContext made from this node undecorated. The Ptext
    // and its string both sit inside thunks, so neither is built until demanded.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Ptext(new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The child goes in as-is and lazy, so Float toString forces it only when the
                // string is needed.
                return new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childAsIsLazy(0) }, null);
              }
            }));
          }
        }) }, null);
      }
    };
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // value slot: a new PfloatAST over the same lazy child, with its origin made from this
        // undecorated node as a new construction.
        final OriginContext originCtx = context.originCtx;return new PfloatAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0));
      }
    };
  }

  public static final RTTIManager.Prodleton<PfloatASTExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PfloatASTExpr> {
    public Prodleton() {
    }

    /**
     * Requires a result type that unifies with ASTExpr, exactly one child AST and no annotations.
     * The child is reified as a Float, and a failure is wrapped with the production and child
     * name, arity 1 and index 0.
     */
    public PfloatASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length==annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTExpr AST.");
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:floatASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:floatASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_f = null;
      try {
        c_f = Reflection.reify(rules, new BaseTypeRep("Float"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:floatASTExpr", "f", 1, 0, e);
      }
      return new PfloatASTExpr(c_f);
    }

    @Override
    public PfloatASTExpr constructDirect(final Object[] args, final Object[] annotations) {
      int i = 0;
      final Object c_f = args[i];
      i++;
      i = 0;
      return new PfloatASTExpr(c_f);
    }

    public String getName() {
      return "silver:rewrite:floatASTExpr";
    }

    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::ASTExpr ::= f::Float ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 0;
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

  public RTTIManager.Prodleton<PfloatASTExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PfloatASTExpr(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // An arity-1 function type applied to Float, then to the ASTExpr result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:floatASTExpr";
    }
  }
}
