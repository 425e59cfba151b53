/*
 * Builds the tree node that names the attribute a forward inherited-attribute equation assigns,
 * wrapping a single attribute-occurrence child. Its equations are stored in static tables shared
 * by all instances and filled by initProductionAttributeDefinitions. They unparse the child and
 * collect the child's errors together with occurrence errors from Paccess.occursErrors. They add
 * an error when the named attribute is found but is not inherited. They also tell the child which
 * type to check the attribute against, by following the inherited frame down to the output type of
 * the production signature. The nested Prodleton and Factory construct nodes from reflected ASTs
 * or from positional arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Production for the attribute that a forward inherited-attribute equation defines.
 */
public final class PforwardLhsExpr extends NForwardLHSExpr {
  /**
   * Position of the only child, used by the getters and by every equation below.
   */
  public static final int i_q = 0;
  public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_forwardLhsExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NForwardLHSExpr.num_inh_attrs];
  /**
   * Shared by all instances and all null until initProductionAttributeDefinitions runs; a lookup
   * by an attribute index that was never set returns null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NForwardLHSExpr.num_syn_attrs];
  /**
   * One row per child; the static block sizes row i_q for every inherited attribute of
   * NQNameAttrOccur, and the attrFor equation later fills one of those slots.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    childInheritedAttributes[i_q] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds an unforced value until getChild_q replaces it with the forced NQNameAttrOccur.
   */
  private Object child_q;

  public PforwardLhsExpr(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_q = c_q;
  }

  public PforwardLhsExpr(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQNameAttrOccur getChild_q() {
    // Forcing and then storing the result means the value is demanded only once; a result that is
    // not an NQNameAttrOccur fails the cast with ClassCastException.
    final silver.compiler.definition.core.NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur) Util.demand(this.child_q);
    this.child_q = result;
    return result;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_q: return this.getChild_q();
      // Indices other than i_q give null.
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i_q: return this.child_q;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returning false means evalForward must not be called, because it only throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:forwardLhsExpr erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:forwardLhsExpr";
  }

  public final TypeRep getType() {
    try {
      // Forces child q and unifies its runtime type with QNameAttrOccur; a failure from either the
      // check or the unification surfaces as a TraceException naming child 'q'.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_q()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:forwardLhsExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr");
  }

  /**
   * Call once before decorating any node of this production. The equations read the decorated
   * child at i_q, plus the env and frame inherited by the decorated node passed as context.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: <q>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardLHSExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (StringCatter) context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base is the child's own errors followed by those from Paccess.occursErrors, which
        // receives this node, the decorated child and the env inherited here.
        return common.AppendCell.append((ConsCell) context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur),
          Paccess.occursErrors(context, context.childDecorated(i_q), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardLHSExpr)));
      }
    });
    // Only inherited attributes are given to the forward.
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode q = context.childDecorated(i_q);
        // The || short-circuits, so attrDcl is decorated and asked isInherited only when found is
        // true, and an unfound name adds nothing here. The declaration is decorated under this
        // node's context with no extra inherited attributes.
        if (!(Boolean) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)
          || (Boolean) ((common.Decorable) q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)) {
          return ConsCell.nil;
        }
        // Example: for a found, non-inherited attribute whose name is x, this yields one error
        // reading "Cannot give the forward attribute 'x': it is not inherited". The error's
        // location comes from the undecorated node's location annotation.
        return new ConsCell(new silver.langutil.Perr(((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location(), new StringCatter("Cannot give the forward attribute '" + q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur) + "': it is not inherited")), ConsCell.nil);
      }
    });
    // q.attrFor: the type of the production's left-hand side, which the forward is given the attribute as.
    childInheritedAttributes[i_q][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Read from the inside out: decorate the inherited frame and take its signature, decorate
        // that and take outputElement, then decorate that and take typerep. Each decorate uses
        // this node's context and no extra inherited attributes, and the resulting type becomes
        // q.attrFor.
        return ((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardLHSExpr)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PforwardLhsExpr> {
    public PforwardLhsExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Active only when assertions are enabled; the names check below is what fixes the
      // annotation count at one.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr");
      // Stops before reifying children when the requested type cannot unify with ForwardLHSExpr.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:forwardLhsExpr AST."); }
      if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:forwardLhsExpr expected 1 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires exactly the list {"silver:core:location"} in that order, so any
      // missing, extra or renamed annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:forwardLhsExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_q = null;
      try {
        // Reification errors for the child are rewrapped with the production name, the child name
        // q, the child count 1 and the index 0. Annotation failures below are wrapped the same way
        // with the annotation name.
        c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:forwardLhsExpr", "q", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:forwardLhsExpr", "silver:core:location", e);
      }
      // The two-argument constructor leaves origin null.
      return new PforwardLhsExpr(c_q, a_silver_core_location);
    }

    public PforwardLhsExpr constructDirect(final Object[] children, final Object[] annos) {
      // Positional and unchecked; an empty array throws ArrayIndexOutOfBoundsException.
      return new PforwardLhsExpr(children[0], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:forwardLhsExpr"; }
    public RTTIManager.Nonterminalton<NForwardLHSExpr> getNonterminalton() { return NForwardLHSExpr.nonterminalton; }
    public String getTypeUnparse() { return "top::ForwardLHSExpr ::= q::QNameAttrOccur "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PforwardLhsExpr> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PforwardLhsExpr> prodleton = new Prodleton();
  public static final NodeFactory<NForwardLHSExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NForwardLHSExpr> {
    /**
     * Builds the node from positional arrays without checks and does not use originCtx.
     */
    @Override
    public final NForwardLHSExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PforwardLhsExpr(children[0], annotations[0]);
    }
    /**
     * Curried type: the base function type, for one child and the location annotation, is applied
     * to QNameAttrOccur and then to Location, giving the result type ForwardLHSExpr.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ForwardLHSExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:forwardLhsExpr"; }
  }
}
