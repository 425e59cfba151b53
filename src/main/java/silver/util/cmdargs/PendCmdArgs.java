/*
 * Implements endCmdArgs, the CmdArgs node that ends the flag chain and holds the leftover
 * arguments as its single child l, a list of strings. The child may be stored unevaluated and is
 * forced and cached the first time getChild_l runs. Its equations report no error and return that
 * child as the remaining arguments. The Prodleton rebuilds the node from an AST after checking its
 * type, its one child and the absence of annotations. Factory and constructDirect build it
 * straight from a children array.
 */
package silver.util.cmdargs;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production endCmdArgs, top::CmdArgs ::= l::[String]: the end of the flags, with the arguments that were not flags.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PendCmdArgs extends NCmdArgs {
  // Index of child l; it matches case 0 in getChild and childAsIs(0) in the cmdRemaining equation.
  public static final int i_l = 0;

  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_endCmdArgs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
  // One row, for the single child l.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either the child as passed, possibly unevaluated, or its value once getChild_l has
  // stored it back.
  private Object child_l;

  // The origin argument is not stored.
  public PendCmdArgs(final NOriginInfo origin, final Object c_l) {
    this.child_l = c_l;
  }

  public PendCmdArgs(final Object c_l) {
    this(null, c_l);
  }

  public final ConsCell getChild_l() {
    // Forces the child through Util.demand and casts it to ConsCell; writing the result back means
    // later calls return the stored list, and a child of another class fails here with
    // ClassCastException.
    final ConsCell result = (ConsCell)Util.demand(child_l);
    child_l = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_l();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as it stands: the child as passed until getChild_l has run, and the forced
    // list afterwards.
    switch (index) {
      case 0 :
        return child_l;
      default :
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:util:cmdargs:endCmdArgs erroneously claimed to forward");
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

  @Override
  public String getName() {
    return "silver:util:cmdargs:endCmdArgs";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces l and checks that its runtime type unifies with [String]; a mismatch, or any
      // SilverException raised inside, is rethrown as a TraceException naming child 'l'.
      if(!TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), Reflection.getType(this.getChild_l()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:util:cmdargs:endCmdArgs'", e);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static final void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The end of the flag chain carries no error.
        return new silver.core.Pnothing();
      }
    };
    synthesizedAttributes[Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The remaining arguments are child 0, the list l.
        return context.childAsIs(0);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PendCmdArgs> {
    @Override
    public PendCmdArgs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
      // A resultType that is still a type variable unifies with CmdArgs; a different concrete type
      // is rejected with both types named.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:endCmdArgs AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:endCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Only an annotationNames array of length zero passes.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:endCmdArgs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_l = null;
      try {
        // Reifies the child AST at type [String] with the given rules; a failure is rethrown as a
        // ChildReifyTraceException naming the production, child l, and position 0 of 1 child.
        c_l = Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:endCmdArgs", "l", 1, 0, e);
      }
      return new PendCmdArgs(c_l);
    }

    @Override
    public PendCmdArgs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes exactly one child from children[0] and ignores annos; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      final Object c_l = children[counter];
      counter++;
      counter = 0;
      return new PendCmdArgs(c_l);
    }

    @Override
    public String getName() {
      return "silver:util:cmdargs:endCmdArgs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return NCmdArgs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::CmdArgs ::= l::[String] ";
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

  public static final common.RTTIManager.Prodleton<PendCmdArgs> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PendCmdArgs> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NCmdArgs> factory = new Factory();

  public static final class Factory extends NodeFactory<NCmdArgs> {
    @Override
    public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes the single child through as given, possibly unevaluated; originCtx and annotations
      // are ignored.
      return new PendCmdArgs(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // A one-parameter function type applied first to [String] and then to CmdArgs, giving the
      // signature [String] -> CmdArgs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() {
      return "silver:util:cmdargs:endCmdArgs";
    }
  }
}
