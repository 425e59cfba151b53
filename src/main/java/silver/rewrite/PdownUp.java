/*
 * Represents a strategy node with two child strategies, s1 and s2. It defines no attributes of its
 * own and instead forwards to a tree built from other strategy productions. Children are stored as
 * whatever the caller passed, possibly unevaluated, and the typed getters demand them once and
 * write the result back. evalForward builds Psequence(Psequence(s1, Pall(PdownUp(s1, s2))), s2),
 * so the same node shape recurs under Pall. Prodleton rebuilds the node from an AST after checking
 * its type, child count and annotations, and Factory builds it from a plain child array.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdownUp extends NStrategy {

  /**
   * Child indexes: they select the rows of childInheritedAttributes and match the case labels in
   * getChild and getChildLazy.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  public static final String[] childTypes = {"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
  /**
   * Sized from a shared count in Init; this class's own initProductionAttributeDefinitions puts
   * nothing into the local or synthesized arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_downUp;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One inherited-attribute row per child, each sized to the inherited-attribute count and filled
   * in by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_s1] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_s2] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field starts as the constructor argument and is replaced by its demanded value on the
   * first typed get.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * The origin argument is not stored; only the two children are kept.
   */
  public PdownUp(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    super();
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public PdownUp(final Object c_s1, final Object c_s2) {
    this(null, c_s1, c_s2);
  }

  /**
   * Util.demand evaluates the stored object if needed, and writing the result back means a second
   * call returns the same NStrategy without re-evaluating. A child that does not evaluate to an
   * NStrategy fails the cast with ClassCastException.
   */
  public final NStrategy getChild_s1() {
    final NStrategy result = (NStrategy) Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  public final NStrategy getChild_s2() {
    final NStrategy result = (NStrategy) Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

  /**
   * Index 0 is s1 and 1 is s2, both forced; any other index yields null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_s1();
    case 1: return getChild_s2();
    default: return null;
    }
  }

  /**
   * Returns the stored object without demanding it, so it may still be unevaluated if the typed
   * getter has not been called.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return child_s1;
    case 1: return child_s2;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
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
    return true;
  }

  /**
   * Each child is taken lazily from the decorated context and undecorated, so the forward tree
   * reuses this node's children. Only the outer Psequence is built now; the inner Psequence, the
   * Pall and the recursive PdownUp sit inside thunks and are constructed only when demanded.
   */
  public Node evalForward(final DecoratedNode context) {
    return new Psequence(new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new Psequence(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Pall(new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The recursive copy receives the same s1 and s2 as this node.
                return new PdownUp(Thunk.transformUndecorate(context.childDecoratedLazy(0)), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
              }
            }));
          }
        }));
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(1)));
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
    return "silver:rewrite:downUp";
  }

  /**
   * Demands both children and unifies each runtime type with Strategy. A failed unification, or
   * any SilverException raised while demanding, is rethrown as a TraceException naming the child.
   * The result is always the Strategy base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's1' of production 'silver:rewrite:downUp'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's2' of production 'silver:rewrite:downUp'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() {
  }

  public static final RTTIManager.Prodleton<PdownUp> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdownUp> {
    public Prodleton() {
    }

    /**
     * The checks run in order: the requested result type must unify with Strategy, exactly two
     * child ASTs must be given, and the annotation names must equal an empty array, so any
     * annotation is rejected. Each child is then reified as a Strategy, and a failure is wrapped
     * with the production name, child name, child count 2 and the child's index.
     */
    public PdownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length==annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:downUp AST.");
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:downUp expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:downUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s1 = null;
      try {
        c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:downUp", "s1", 2, 0, e);
      }
      Object c_s2 = null;
      try {
        c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:downUp", "s2", 2, 1, e);
      }
      return new PdownUp(c_s1, c_s2);
    }

    @Override
    public PdownUp constructDirect(final Object[] args, final Object[] annotations) {
      int i = 0;
      final Object c_s1 = args[i];
      i++;
      final Object c_s2 = args[i];
      i++;
      i = 0;
      return new PdownUp(c_s1, c_s2);
    }

    public String getName() {
      return "silver:rewrite:downUp";
    }

    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Strategy ::= s1::Strategy s2::Strategy ";
    }

    public int getChildCount() {
      return 2;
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

  public RTTIManager.Prodleton<PdownUp> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NStrategy> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategy> {
    @Override
    public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdownUp(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: an arity-2 function type applied to the two Strategy argument types, then to
      // the Strategy result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:downUp";
    }
  }
}
