/*
 * Represents a command-line flag that takes no parameter as a Flag node whose one child, f, is a
 * factory that wraps one CmdArgs in another. The child is stored lazily and is forced and cached
 * the first time it is read through getChild_f, which getChild, getType and interpretCmdArgs all
 * use. The production-wide tables are static arrays sized from the grammar's Init counters. The
 * nested Prodleton builds instances from a reflected AST or a raw child array, and Factory builds
 * them from a factory call. The production never forwards, so its attributes can come only from
 * its own tables.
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
 * Production flag, top::Flag ::= f::(CmdArgs ::= CmdArgs): a flag without a parameter; f is its CmdArgs production.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pflag extends NFlag {
  // Position of child f in the child arrays; getChild and getChildLazy both answer index 0 with
  // it.
  public static final int i_f = 0;

  // One entry per child; the null entry for f is what getChildTypes hands to reflection.
  public static final String[] childTypes = { null };

  // Read once, when this class initializes, so the Init counter must already hold its final value;
  // the local tables below keep the size they had then.
  public static final int num_local_attrs = Init.count_local__ON__silver_util_cmdargs_flag;
  public static final String[] occurs_local = new String[num_local_attrs];
  // Tables shared by every flag instance and indexed by attribute slot; a slot with nothing
  // assigned stays null.
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlag.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlag.num_syn_attrs];
  // The outer index is the child position, so its length of 1 matches the single child f.
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  // -1 is the entry for child f, the only child.
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Holds either an unforced thunk or, once getChild_f has run, the demanded factory.
  private Object child_f;

  public Pflag(final NOriginInfo origin, final Object c_f) {
    this.child_f = c_f;
  }

  public Pflag(final Object c_f) {
    this(null, c_f);
  }

  public final NodeFactory getChild_f() {
    // Util.demand forces the stored value, and writing the result back means later calls return
    // the cached factory without evaluating again; a value that is not a NodeFactory makes the
    // cast throw.
    final NodeFactory result = (NodeFactory)Util.demand(child_f);
    child_f = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces child 0; any other index yields null rather than an exception.
    switch (index) {
      case 0 :
        return getChild_f();
      default :
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the field as it stands, so a caller sees the thunk before the first getChild_f call
    // and the forced factory after it.
    switch (index) {
      case 0 :
        return child_f;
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
    // Returns whatever the shared table holds for the slot, which is null if that slot was never
    // filled.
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
    // Returning false keeps decoration from calling evalForward, which only throws.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:util:cmdargs:flag erroneously claimed to forward");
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
    return "silver:util:cmdargs:flag";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces child f and unifies its runtime type with CmdArgs ::= CmdArgs, built as a
      // one-argument FunctionTypeRep applied first to the argument type and then to the result
      // type; a mismatch raises SilverInternalError, and any SilverException is wrapped with the
      // child and production names. The type returned is always Flag.
      if(!TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(this.getChild_f()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:util:cmdargs:flag'", e);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:Flag");
  }

  static final void initProductionAttributeDefinitions() {
  }

  // Reflection entry point for this production; its checks run in a fixed order, so the first
  // mismatch found is the one reported.
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pflag> {
    @Override
    public Pflag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:Flag");
      // Unification rather than equality, so a resultType that still holds type variables can be
      // matched against Flag.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:cmdargs:flag AST.");
      }
      // Checked before childASTs[0] is read, so a wrong count gives a SilverError instead of an
      // index exception.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:flag expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // The production declares no annotations, so any name array that is not empty is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:util:cmdargs:flag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_f = null;
      try {
        // Reifies child 0 with the same CmdArgs ::= CmdArgs type that getType checks; a failure is
        // rethrown naming child f at position 0 of 1.
        c_f = Reflection.reify(rules, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:util:cmdargs:flag", "f", 1, 0, e);
      }
      return new Pflag(c_f);
    }

    @Override
    public Pflag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes children[0] as f; the annos array is not read.
      final Object c_f = children[counter];
      counter++;
      counter = 0;
      return new Pflag(c_f);
    }

    @Override
    public String getName() {
      return "silver:util:cmdargs:flag";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NFlag> getNonterminalton() {
      return NFlag.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Flag ::= f::(CmdArgs ::= CmdArgs) ";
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

  public static final common.RTTIManager.Prodleton<Pflag> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<Pflag> getProdleton() {
    return prodleton;
  }

  // Shared factory; each call builds a new node and keeps no state between calls.
  public static final NodeFactory<NFlag> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlag> {
    @Override
    public final NFlag invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and wraps children[0] without forcing it.
      return new Pflag(children[0]);
    }

    @Override
    public final common.TypeRep getType() {
      // Describes the constructor itself as a one-argument function from (CmdArgs ::= CmdArgs) to
      // Flag.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:util:cmdargs:Flag"));
    }

    @Override
    public final String toString() {
      return "silver:util:cmdargs:flag";
    }
  }
}
