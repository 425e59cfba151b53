/*
 * Implements errorCmdArgs, the CmdArgs node for a command line that could not be read, holding the
 * message as its single string child s. The child is stored as passed and is forced and cached by
 * getChild_s. Its equations give just the message as cmdError and an empty list as cmdRemaining,
 * so an error leaves no arguments to process. The Prodleton checks type, child count and
 * annotations before reifying the message, and Factory and constructDirect build the node from a
 * children array.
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
 * Production errorCmdArgs, top::CmdArgs ::= s::String: a command line that could not be read.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PerrorCmdArgs extends NCmdArgs {
  // Index of child s; it matches case 0 in getChild and childAsIs(0) in the cmdError equation.
  public static final int i_s = 0;

  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_errorCmdArgs;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
  // One row, for the single child s.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds the message as passed, possibly unevaluated, until getChild_s stores its value here.
  private Object child_s;

  // The origin argument is not stored.
  public PerrorCmdArgs(final NOriginInfo origin, final Object c_s) {
    this.child_s = c_s;
  }

  public PerrorCmdArgs(final Object c_s) {
    this(null, c_s);
  }

  public final StringCatter getChild_s() {
    // Forces the child through Util.demand and casts it to StringCatter; storing the result back
    // lets later calls return it directly, and a non-StringCatter child fails with
    // ClassCastException.
    final StringCatter result = (StringCatter)Util.demand(child_s);
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0 :
        return getChild_s();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Yields the field unchanged: the original child before getChild_s has run, and the forced
    // string after.
    switch (index) {
      case 0 :
        return child_s;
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
    throw new common.exceptions.SilverInternalError("Production silver:util:cmdargs:errorCmdArgs erroneously claimed to forward");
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
    return "silver:util:cmdargs:errorCmdArgs";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces s and checks that its runtime type unifies with String; any failure is rethrown as
      // a TraceException naming child 's'.
      if(!TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:util:cmdargs:errorCmdArgs'", e);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static final void initProductionAttributeDefinitions() {
    // The message saying what was wrong with the command line.
    synthesizedAttributes[Init.silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Wraps child 0, the message s, in just, so a caller can tell this node from endCmdArgs,
        // whose cmdError is nothing.
        return new silver.core.Pjust(context.childAsIs(0));
      }
    };
    synthesizedAttributes[Init.silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // An unreadable command line yields no remaining arguments.
        return ConsCell.nil;
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PerrorCmdArgs> {
    @Override
    public PerrorCmdArgs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
      // A resultType that is still a type variable accepts CmdArgs; any other concrete type raises
      // an error naming both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:errorCmdArgs AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:errorCmdArgs expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Passes only when no annotation names were given.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:errorCmdArgs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;
      try {
        // Reifies the child AST as a String with the given rules; a failure becomes a
        // ChildReifyTraceException for child s, position 0 of 1.
        c_s = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:errorCmdArgs", "s", 1, 0, e);
      }
      return new PerrorCmdArgs(c_s);
    }

    @Override
    public PerrorCmdArgs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Uses children[0] as the message and ignores annos; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      return new PerrorCmdArgs(c_s);
    }

    @Override
    public String getName() {
      return "silver:util:cmdargs:errorCmdArgs";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return NCmdArgs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::CmdArgs ::= s::String ";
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

  public static final common.RTTIManager.Prodleton<PerrorCmdArgs> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PerrorCmdArgs> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NCmdArgs> factory = new Factory();

  public static final class Factory extends NodeFactory<NCmdArgs> {
    @Override
    public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Wraps the first child as given; originCtx and annotations are ignored.
      return new PerrorCmdArgs(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // A one-parameter function type applied to String and then to CmdArgs, giving the signature
      // String -> CmdArgs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() {
      return "silver:util:cmdargs:errorCmdArgs";
    }
  }
}
