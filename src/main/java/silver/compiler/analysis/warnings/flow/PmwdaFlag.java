/*
 * A CmdArgs production that wraps the remaining arguments and turns on six analysis flags. It
 * forwards to its rest child, so attributes it does not define are answered by the rest of the
 * argument chain. initProductionAttributeDefinitions fills six synthesized slots (errorMwda,
 * warnMissingInh, warnMissingSyn, warnEqdef, warnOrphaned and warnFwd), each returning true. Until
 * that method runs, those slots are null. Prodleton builds instances from a reflected AST or from
 * a raw child array, checking the type, child count and annotations, and Factory builds them
 * directly from a children array.
 */
package silver.compiler.analysis.warnings.flow;

import common.ConsCell;
import common.Reflection;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PmwdaFlag extends silver.util.cmdargs.NCmdArgs {
  public static final int i_rest = 0;
  /**
   * One type name per child, in child order; Prodleton.getChildTypes hands this array out.
   */
  public static final String[] childTypes = new String[]{"silver:util:cmdargs:CmdArgs"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_mwdaFlag;
  public static final String[] occurs_local = new String[PmwdaFlag.num_local_attrs];
  /**
   * Sized to CmdArgs' inherited-attribute count; getForwardInheritedAttributes looks up the
   * forward's inherited equations here by index.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NCmdArgs.num_inh_attrs];
  /**
   * Indexed by the Init attribute indices; only the six flag entries are assigned, inside
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NCmdArgs.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PmwdaFlag.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmwdaFlag.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PmwdaFlag.num_local_attrs];
  static {
    // The single child, rest, gets an array sized to CmdArgs' inherited-attribute count.
    childInheritedAttributes[0] = new common.Lazy[NCmdArgs.num_inh_attrs];
  }

  /**
   * Holds the rest argument, lazy or demanded; getChild_rest replaces it with the demanded value.
   */
  private Object rest;

  public PmwdaFlag(final NOriginInfo origin, final Object rest) {
    this.rest = rest;
  }

  /**
   * Convenience constructor that passes a null origin to the two-argument one.
   */
  public PmwdaFlag(final Object rest) {
    this(null, rest);
  }

  /**
   * Demands rest, casts it to NCmdArgs, and caches the result so later reads skip the demand.
   */
  public final NCmdArgs getChild_rest() {
    final NCmdArgs tmpRest = (NCmdArgs)common.Util.demand(this.rest);
    this.rest = tmpRest;
    return tmpRest;
  }

  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_rest();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.rest;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Returns this production's own definition at the given index; only the six flag indices are set
   * here.
   */
  public common.Lazy getSynthesized(final int index) {
    return PmwdaFlag.synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PmwdaFlag.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PmwdaFlag.childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is the decorated rest child turned back into an undecorated node. For mwdaFlag(r),
   * any attribute that this production does not define resolves through r.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return (silver.util.cmdargs.NCmdArgs)context.childDecorated(PmwdaFlag.i_rest).undecorate();
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PmwdaFlag.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return PmwdaFlag.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PmwdaFlag.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PmwdaFlag.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:analysis:warnings:flow:mwdaFlag";
  }

  public static final common.NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

  public static final common.RTTIManager.Prodleton<PmwdaFlag> prodleton = new Prodleton();

  public common.RTTIManager.Prodleton<PmwdaFlag> getProdleton() {
    return prodleton;
  }

  public final common.TypeRep getType() {
    // Forces rest and unifies its runtime type with CmdArgs. A mismatch throws
    // SilverInternalError, which is rethrown as a TraceException naming the child and this
    // production; on success the result is always the CmdArgs base type.
    try {
      {
        final boolean unified = common.TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest()));
        if (!unified) {
          throw new common.exceptions.SilverInternalError("Unification failed.");
        }
      }
    } catch (common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child '" + "rest" + "' of production '" + "silver:compiler:analysis:warnings:flow:mwdaFlag" +"'", se);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static void
      initProductionAttributeDefinitions() {

    // Each of these definitions ignores context and rest and returns true, so all six flags read
    // as true on a node built by this production.
    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

    synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;

        return true;
      }
    };

  }

  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmwdaFlag> {
    public Prodleton() { super(); }

    public final PmwdaFlag reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // With assertions enabled, this requires annotation names and ASTs to come in matching
      // pairs.
      assert annotationNames.length == annotationASTs.length;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
      // Rejects requests for a type that does not unify with CmdArgs before any child is examined.
      final boolean unified = common.TypeRep.unify(resultType, givenType);
      if (!unified) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:flow:mwdaFlag AST.");
      }

      // Exactly one child AST is accepted. Any other count is an error, reported with both the
      // expected and the actual number.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:flow:mwdaFlag expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{};
      // Comparing against an empty array means any annotation name at all causes rejection.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:analysis:warnings:flow:mwdaFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object rest = null;
      try {
        // The child is reified as a CmdArgs under the same rules. A failure is rewrapped with the
        // production name, the child name "rest", the child count 1 and the child index 0.
        rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaFlag", "rest", 1, 0, se);
      }
      
      return new PmwdaFlag(rest);
    }

    public final PmwdaFlag constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children array in declaration order and is reset to 0 before annotations
      // would be read; this production has none, so annos is never read.
      int counter = 0;
      final Object rest = children[counter];
      counter++;

      counter = 0;
      return new PmwdaFlag(rest);
    }

    public final String getName() { return "silver:compiler:analysis:warnings:flow:mwdaFlag"; }
    public final common.RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() { return silver.util.cmdargs.NCmdArgs.nonterminalton; }
    public final String getTypeUnparse() { return "top::CmdArgs ::= rest::CmdArgs "; }
    public final int getChildCount() { return 1; }
    public final int getAnnoCount() { return 0; }
    public final String[] getOccursInh() { return PmwdaFlag.occurs_inh; }
    public final String[] getChildTypes() { return PmwdaFlag.childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() { return PmwdaFlag.childInheritedAttributes; }
  }

  public static final class Factory extends common.NodeFactory<silver.util.cmdargs.NCmdArgs> {
    public final silver.util.cmdargs.NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node directly from children[0]; originCtx and the annotation array are not
      // used.
      return new PmwdaFlag(children[0]);
    }

    public final common.AppTypeRep getType() {
      // Type of a one-argument constructor from CmdArgs to CmdArgs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:mwdaFlag";
    }
  }
}
