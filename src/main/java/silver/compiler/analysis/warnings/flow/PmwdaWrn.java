/*
 * Defines a `Message` production with three children: a decorated `CmdArgs` config, a `Location`
 * and a `String` text. It never computes attributes of its own; it forwards. `evalForward` reads a
 * boolean synthesized attribute on the config and builds either a `Perr` or a `Pwrn` from the same
 * location and text. The nested `Prodleton` rebuilds the node from an AST (`reify`) or from a raw
 * child array, and `Factory` builds it under an origin context. Children are held unevaluated and
 * forced on first access, and the `duplicate`, `copy` and forwarding paths each wrap a different
 * kind of origin info around fresh nodes that share the same children.
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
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
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginDbgNote;
import silver.core.PoriginOriginInfo;
import silver.langutil.NMessage;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

public final class PmwdaWrn extends NMessage {
  /**
   * Child indices shared by `getChild` and `getChildLazy`; `evalForward` uses the same positions
   * 0, 1 and 2 directly.
   */
  public static final int i_config = 0;
  public static final int i_l = 1;
  public static final int i_m = 2;
  /**
   * Only the `Location` child at index 1 has a type name listed here; the other two slots are
   * null.
   */
  public static final String[] childTypes = {null, "silver:core:Location", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_mwdaWrn;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares them; the getters below just index into them
   * by key.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child; only the `Location` slot at index 1 is allocated, in the static block
   * below, so the other two stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Every child has -1, one entry per child index.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized by `NLocation`'s inherited-attribute count because child `l` is a `Location`.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }
  public static final RTTIManager.Prodleton<PmwdaWrn> prodleton = new Prodleton();
    static public final class Prodleton extends RTTIManager.Prodleton<PmwdaWrn> {
    public Prodleton() { }
    /**
     * Validation runs before any child is touched: the requested result type must unify with
     * `Message`, there must be exactly 3 child ASTs and no annotations. Children are then reified
     * in order, and a failure in child k is rethrown naming the child, the count 3 and index k.
     */
    @Override public PmwdaWrn reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the name check below catches mismatches either
      // way.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() +
          ", but found " + givenType.toString() +
          " production silver:compiler:analysis:warnings:flow:mwdaWrn AST.");
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected 3 " +
          "child(ren), but got " + childASTs.length + ".");
      // An empty expected list means any annotation name at all is rejected.
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaWrn expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      Object c_config = null;
      try {
        // The config child is reified as a decorated `CmdArgs`, matching the type that `getType`
        // and `Factory.getType` expect.
        c_config = Reflection.reify(rules, (new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "config", 3, 0, e);
      }
      Object c_l = null;
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "l", 3, 1, e);
      }
      Object c_m = null;
      try {
        c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaWrn", "m", 3, 2, e);
      }
      // The origin records that the node came from reification, along with the source AST and
      // rules.
      return new PmwdaWrn(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_config, c_l, c_m);
    }
    /**
     * Takes the first three entries of `children` in order and ignores `annos`; the node gets a
     * null origin through the three-argument constructor, so `copy` later returns it unchanged.
     */
    @Override public PmwdaWrn constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_config = children[counter];
      counter++;
      final Object c_l = children[counter];
      counter++;
      final Object c_m = children[counter];
      counter++;
      counter = 0;
      return new PmwdaWrn(c_config, c_l, c_m);
    }
    @Override public String getName() {
      return "silver:compiler:analysis:warnings:flow:mwdaWrn";
    }
    @Override public RTTIManager.Nonterminalton<NMessage> getNonterminalton() {
      return NMessage.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::Message ::= config::Decorated CmdArgs l::Location m::String ";
    }
    @Override public int getChildCount() {
      return 3;
    }
    @Override public int getAnnoCount() {
      return 0;
    }
    @Override public String[] getOccursInh() {
      return PmwdaWrn.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return PmwdaWrn.childTypes;
    }
    @Override public Lazy[][] getChildInheritedAttributes() {
      return PmwdaWrn.childInheritedAttributes;
    }
  }

  /**
   * Children are stored as given, either thunks or values, and nothing is evaluated here.
   */
  public PmwdaWrn(final NOriginInfo origin, final Object c_config, final Object c_l, final Object c_m) {
    super(origin);
    this.child_config = c_config;
    this.child_l = c_l;
    this.child_m = c_m;
  }
  public PmwdaWrn(final Object c_config, final Object c_l, final Object c_m) {
    this(null, c_config, c_l, c_m);
  }
  private Object child_config;
  public final DecoratedNode getChild_config() {
    // `Util.demand` forces the stored value; writing the result back means later calls skip
    // forcing. A value of the wrong type fails here with a `ClassCastException`.
    final DecoratedNode result = (DecoratedNode) Util.demand(child_config);
    child_config = result;
    return result;
  }
  private Object child_l;
  public final NLocation getChild_l() {
    final NLocation result = (NLocation) Util.demand(child_l);
    child_l = result;
    return result;
  }
  private Object child_m;
  public final StringCatter getChild_m() {
    final StringCatter result = (StringCatter) Util.demand(child_m);
    child_m = result;
    return result;
  }
  /**
   * Forces the child; any index other than 0–2 yields null.
   */
  @Override public Object getChild(final int i) {
    switch (i) {
      case i_config: return this.getChild_config();
      case i_l: return this.getChild_l();
      case i_m: return this.getChild_m();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so it may still be a thunk.
   */
  @Override public Object getChildLazy(final int i) {
    switch (i) {
      case i_config: return this.child_config;
      case i_l: return this.child_l;
      case i_m: return this.child_m;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Empty: this production adds no attribute equations and relies entirely on its forward.
   */
  static void initProductionAttributeDefinitions() { }
  @Override
  public boolean hasForward() {
    // Always true, so all attribute lookups not found here go to the node built by `evalForward`.
    return true;
  }
  @Override public Node evalForward(final DecoratedNode context) {
    // Child 0 is taken as a `DecoratedNode` and its boolean attribute picks the target: true gives
    // `Perr`, false gives `Pwrn`. The location (child 1, undecorated) and the text (child 2) are
    // passed as lazy values, so neither is forced here. For example, a config whose flag is true
    // with text "x" forwards to a `Perr` carrying "x" at the same location. The result is then
    // re-duplicated so its origin points at this node with a location note.
    return (Node)(((Boolean)((DecoratedNode)context.childAsIs(0)).synthesized(silver.compiler.analysis.warnings.flow.Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? new Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2)) : new Pwrn(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(2))).duplicateForForwarding(context.undecorate(), "silver:core:loc(\"MwdaFlag.sv\", 44, 4, 46, 18, 978, 1035)");
  }
  @Override public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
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
  public final String getNameOfLocalAttr(final int localAttrKey) {
    return occurs_local[localAttrKey];
  }
  @Override
  public String getName() {
    return "silver:compiler:analysis:warnings:flow:mwdaWrn";
  }
  @Override
  public NMessage duplicate(final Object redex, final Object rule) {
    if (redex != null) {
      return new PmwdaWrn(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, redex, rule, true), this.getChild_config(), this.getChild_l(), this.getChild_m());
    } else {
      return new PmwdaWrn(new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, rule, true), this.getChild_config(), this.getChild_l(), this.getChild_m());
    }
  }
  @Override
  public NMessage duplicate(final common.OriginContext oc) {
    return this.duplicate(oc.lhs, oc.rulesAsSilverList());
  }
  @Override
  public NMessage copy(Object neu, final Object rule) {
    Object roi = this.origin;
    Object origin;
    Object originNotes;
    Object newlyConstructed;
    if (roi instanceof PoriginOriginInfo) {
      final PoriginOriginInfo oi = (PoriginOriginInfo)roi;
      origin = oi.getChild_origin();
      originNotes = oi.getChild_originNotes();
      newlyConstructed = oi.getChild_newlyConstructed();
    } else if (roi instanceof PoriginAndRedexOriginInfo) {
      final PoriginAndRedexOriginInfo oi = (PoriginAndRedexOriginInfo)roi;
      origin = oi.getChild_origin();
      originNotes = oi.getChild_originNotes();
      newlyConstructed = oi.getChild_newlyConstructed();
    } else {
      return this;
    }
    // A decorated redex is stored undecorated so the origin holds a plain `Node`.
    if (neu instanceof DecoratedNode) {
      final DecoratedNode decoratedNeu = (DecoratedNode)neu;
      final Node undecoratedNeu = decoratedNeu.undecorate();
      neu = undecoratedNeu;
    }
    // Throws `ClassCastException` if `neu`, after undecorating, is not a `Node`.
    final Node neuNode = (Node)neu;
    final Object redex = neuNode;
    final Object redexNotes = rule;
    // Children are passed as stored, without forcing, unlike in `duplicate`.
    return new PmwdaWrn(new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_ACCESS_OIT, origin, originNotes, redex, redexNotes, newlyConstructed), child_config, child_l, child_m);
  }
  @Override
  public NMessage duplicateForForwarding(final Object redex, final String note) {
    // The origin is this node with a one-element note list holding `note` as a debug note, marked
    // as set at forwarding.
    return new PmwdaWrn(new PoriginOriginInfo(OriginsUtil.SET_AT_FORWARDING_OIT, this, new ConsCell(new PoriginDbgNote(new StringCatter(note)), ConsCell.nil), true), this.child_config, this.child_l, this.child_m);
  }
  public RTTIManager.Prodleton<PmwdaWrn> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NMessage> factory = new Factory();

  public static final class Factory extends NodeFactory<NMessage> {
    public Factory() {
      super();
    }
    @Override
    public final NMessage invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects at least three entries in `children` in the order config, l, m; `annotations` is
      // ignored.
      return new PmwdaWrn(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: decorated `CmdArgs`, then `Location`, then `String`, producing
      // `Message`, with no annotation names.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), (new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:mwdaWrn";
    }
  }
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify((new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), Reflection.getType(this.getChild_config())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'config' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(this.getChild_l())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_m())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:analysis:warnings:flow:mwdaWrn'", e);
    }
    return new BaseTypeRep("silver:langutil:Message");
  }
}
