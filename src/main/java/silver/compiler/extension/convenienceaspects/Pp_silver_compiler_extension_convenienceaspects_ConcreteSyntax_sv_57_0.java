/*
 * Defines an AGDcl tree node with ten children (an aspect keyword, an attribute reference, an on
 * keyword, an aspect left-hand side, an equation kind, an of keyword, an optional bar, a match
 * rule list, an end keyword and a semicolon) plus a location annotation. Children are held as
 * possibly unevaluated values and computed on first access through typed getters. The index
 * constants fix one slot order that childTypes, getChild, getChildLazy, reify and the Factory all
 * share. The node forwards: evalForward wraps the four nonterminal children in a
 * PconvenienceAspects node. reify rebuilds the node from an AST after checking its shape, and the
 * Factory builds it from positional arrays.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.Thunk;
import common.TypeRep;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 extends NAGDcl {
  /**
   * Slot indices for the ten children, from 0 to 9 in source order. Reordering one of them without
   * changing childTypes, getChild, getChildLazy and the childInheritedAttributes slots would pair
   * children with the wrong types.
   */
  public static final int i__G_9 = 0;
  public static final int i_attr = 1;
  public static final int i__G_7 = 2;
  public static final int i_aspectLHS = 3;
  public static final int i_eqKind = 4;
  public static final int i__G_4 = 5;
  public static final int i__G_3 = 6;
  public static final int i_ml = 7;
  public static final int i__G_1 = 8;
  public static final int i__G_0 = 9;
  /**
   * Runtime classes of the children, indexed by the slot constants above, so entry 3 is the class
   * of the aspect left-hand side child.
   */
  public static final Class<?> [] childTypes = { TAspect_kwd.class, NQNameAttrOccur.class, TOn_kwd.class, NConvAspectLHS.class, NConvenienceAspectEquationKind.class, TOf_kwd.class, TOpt_Vbar_t.class, NMRuleList.class, TEnd_kwd.class, TSemi_t.class };
  /**
   * The local-attribute count comes from Init, and it sizes occurs_local, localAttributes and
   * localInheritedAttributes alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of this production shares one set of attribute
   * definitions; the instance accessors below only index into them.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * Holds one slot per child, but the static block fills only slots 1, 3, 4 and 7 (the nonterminal
   * children); token slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
  public static final NodeFactory<NAGDcl> factory;
  static {
    // Each array is sized by that child's own nonterminal inherited-attribute count, so an index
    // valid for one child may not be valid for another.
    childInheritedAttributes[1] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[3] = new common.Lazy[NConvAspectLHS.num_inh_attrs];
    childInheritedAttributes[4] = new common.Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
    childInheritedAttributes[7] = new common.Lazy[NMRuleList.num_inh_attrs];
    // The factory is created last in the static block, after the child tables are sized.
    factory = new Factory();
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  /**
   * Each child field first holds whatever the caller passed, either a finished value or a deferred
   * one; the matching getter overwrites it with the demanded result.
   */
  private Object child_aspectKwd;
  private Object child_attr;
  private Object child_onKwd;
  private Object child_aspectLHS;
  private Object child_eqKind;
  private Object child_ofKwd;
  private Object child_optVbar;
  private Object child_ml;
  private Object child_endKwd;
  private Object child_semiT;

  /**
   * Stores the children without evaluating them, so building the node costs nothing until a child
   * is read; location goes to the NAGDcl constructor.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0(final Object c_aspectKwd, final Object c_attr, final Object c_onKwd, final Object c_aspectLHS, final Object c_eqKind, final Object c_ofKwd, final Object c_optVbar, final Object c_ml, final Object c_endKwd, final Object c_semiT, final Object location) {
    super(location);

    this.child_aspectKwd = c_aspectKwd;
    this.child_attr = c_attr;
    this.child_onKwd = c_onKwd;
    this.child_aspectLHS = c_aspectLHS;
    this.child_eqKind = c_eqKind;
    this.child_ofKwd = c_ofKwd;
    this.child_optVbar = c_optVbar;
    this.child_ml = c_ml;
    this.child_endKwd = c_endKwd;
    this.child_semiT = c_semiT;
  }

  
  /**
   * The origin info argument is not used; the node is built exactly as the plain constructor would
   * build it.
   */
  public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 rtConstruct(final NOriginInfo originInfo, final Object c_aspectKwd, final Object c_attr, final Object c_onKwd, final Object c_aspectLHS, final Object c_eqKind, final Object c_ofKwd, final Object c_optVbar, final Object c_ml, final Object c_endKwd, final Object c_semiT, final Object location) {
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0(c_aspectKwd, c_attr, c_onKwd, c_aspectLHS, c_eqKind, c_ofKwd, c_optVbar, c_ml, c_endKwd, c_semiT, location);
  }

  /**
   * Writing the demanded value back into the field means later calls skip the demand step; the
   * cast fails with ClassCastException if the stored value is of another type.
   */
  public final TAspect_kwd getChild__G_9() {
    return (TAspect_kwd) (this.child_aspectKwd = common.Util.demand(this.child_aspectKwd));
  }
  public final NQNameAttrOccur getChild_attr() {
    return (NQNameAttrOccur) (this.child_attr = common.Util.demand(this.child_attr));
  }
  public final TOn_kwd getChild__G_7() {
    return (TOn_kwd) (this.child_onKwd = common.Util.demand(this.child_onKwd));
  }
  public final NConvAspectLHS getChild_aspectLHS() {
    return (NConvAspectLHS) (this.child_aspectLHS = common.Util.demand(this.child_aspectLHS));
  }
  public final NConvenienceAspectEquationKind getChild_eqKind() {
    return (NConvenienceAspectEquationKind) (this.child_eqKind = common.Util.demand(this.child_eqKind));
  }
  public final TOf_kwd getChild__G_4() {
    return (TOf_kwd) (this.child_ofKwd = common.Util.demand(this.child_ofKwd));
  }
  public final TOpt_Vbar_t getChild__G_3() {
    return (TOpt_Vbar_t) (this.child_optVbar = common.Util.demand(this.child_optVbar));
  }
  public final NMRuleList getChild_ml() {
    return (NMRuleList) (this.child_ml = common.Util.demand(this.child_ml));
  }
  public final TEnd_kwd getChild__G_1() {
    return (TEnd_kwd) (this.child_endKwd = common.Util.demand(this.child_endKwd));
  }
  public final TSemi_t getChild__G_0() {
    return (TSemi_t) (this.child_semiT = common.Util.demand(this.child_semiT));
  }
  /**
   * Dispatches on the slot constants and forces the child. An index outside 0 to 9 falls through
   * to null instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild__G_9();
      case 1: return this.getChild_attr();
      case 2: return this.getChild__G_7();
      case 3: return this.getChild_aspectLHS();
      case 4: return this.getChild_eqKind();
      case 5: return this.getChild__G_4();
      case 6: return this.getChild__G_3();
      case 7: return this.getChild_ml();
      case 8: return this.getChild__G_1();
      case 9: return this.getChild__G_0();
    }
    return null;
  }

  /**
   * Returns the stored field as is, without demanding it, so the caller may get either a deferred
   * value or one already forced by an earlier getter call.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_aspectKwd;
      case 1: return this.child_attr;
      case 2: return this.child_onKwd;
      case 3: return this.child_aspectLHS;
      case 4: return this.child_eqKind;
      case 5: return this.child_ofKwd;
      case 6: return this.child_optVbar;
      case 7: return this.child_ml;
      case 8: return this.child_endKwd;
      case 9: return this.child_semiT;
    }
    return null;
  }

  /**
   * Must match childTypes.length and the ten cases in getChild and getChildLazy.
   */
  public final int getNumberOfChildren() {
    return 10;
  }

  /**
   * Reads the shared static table. An index beyond NAGDcl.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and a slot with no definition returns null.
   */
  public common.Lazy getSynthesized(final int i) {
    return this.synthesizedAttributes[i];
  }

  
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return this.localInheritedAttributes[i];
  }

  /**
   * For token children (slots 0, 2, 5, 6, 8 and 9) this returns null, because the static block
   * sized only the nonterminal slots.
   */
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return this.childInheritedAttributes[i];
  }
  @Override
  public boolean hasForward() {
    // Always true, so the runtime falls back to evalForward for attributes this production does
    // not define itself.
    return true;
  }

  // Forwards to the abstract convenienceAspects production, keeping this node's location.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Only children 1, 3, 4 and 7 are passed on, each as a lazily undecorated version of the
    // decorated child; the six tokens are dropped. The location argument is a deferred value. When
    // it is demanded, it calls Pnew.invoke on this context and reads the location annotation from
    // the resulting AGDcl.
    return new PconvenienceAspects(Thunk.<Object>transformUndecorate(context.childDecoratedLazy(1)), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(3)), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(4)), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(7)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((NAGDcl) Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location(); }}));
  }

  /**
   * Looks up inherited attributes supplied to the forward, sized by NAGDcl.num_inh_attrs and
   * shared by all instances.
   */
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return this.forwardInheritedAttributes[i];
  }

  public common.Lazy getLocal(final int i) {
    return this.localAttributes[i];
  }

  /**
   * Reads the static count through this, so it returns the same value for every instance.
   */
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  /**
   * Maps a local-attribute index to its entry in occurs_local; the index must be below
   * num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0";
  }

  /**
   * Forces all ten children and checks each one's runtime type against its declared type, in slot
   * order. The first mismatch, or a SilverException raised while forcing a child, is rethrown as a
   * TraceException that names that child. If every check passes, the result is always AGDcl.
   */
  public final TypeRep getType() {
    try  {
      // unify returning false is turned into a SilverInternalError inside the try, so the catch
      // below wraps that error with the child's name as well.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), Reflection.getType(this.getChild__G_9()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), Reflection.getType(this.getChild_aspectLHS()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), Reflection.getType(this.getChild_eqKind()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), Reflection.getType(this.getChild_ml()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    } try  {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0'", e);
    }
    // The production's result type does not depend on the children, so it is built fresh here
    // rather than derived from them.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * The body is empty, so calling this adds nothing to the static attribute tables.
   */
  static final void initProductionAttributeDefinitions() {
  }

  /**
   * Rebuilds a node from an AST. It checks, in order, that the requested type unifies with AGDcl,
   * that there are exactly ten child ASTs and that the annotation names are exactly the single
   * location name. Then it reifies each child and the location, and the first failure stops the
   * whole call.
   */
  public static Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The parallel-length check runs only when JVM assertions are enabled; without them, a shorter
    // annotationASTs array shows up later as an out-of-bounds read.
    assert annotationNames.length == annotationASTs.length;
    
    // Location is the only annotation, so it always sits at index 0 of annotationASTs.
    final int iaLocation = 0;
    
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // unify may bind type variables in resultType, so a caller asking for a still-open type gets
    // it fixed to AGDcl here.
    if(!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 AST.");
    }
    
    // With nine child ASTs, for example, this throws before any child is read, and the message
    // reports 9 against the expected 10.
    if(childASTs.length != 10) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 expected 10 child(ren), but got " + childASTs.length + ".");
    }
    final String[] expectedAnnotationNames = { "silver:core:location",  };
    // Arrays.equals compares order and length too, so an extra annotation or a missing location
    // both fail here.
    if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }
    Object c_aspectKwd = null;
    try {
      // Each child is reified against the type that getType expects for that slot, so a node built
      // here passes getType's checks. A failure is wrapped with the child's name, the total of 10
      // and its index.
      c_aspectKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[i__G_9]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_9", 10, i__G_9, e);
    }
    Object c_attr = null;
    try {
      c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[i_attr]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "attr", 10, i_attr, e);
    }
    Object c_onKwd = null;
    try {
      c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[i__G_7]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_7", 10, i__G_7, e);
    }
    Object c_aspectLHS = null;
    try {
      c_aspectLHS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), childASTs[i_aspectLHS]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "aspectLHS", 10, i_aspectLHS, e);
    }
    Object c_eqKind = null;
    try {
      c_eqKind = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[i_eqKind]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "eqKind", 10, i_eqKind, e);
    }
    Object c_ofKwd = null;
    try {
      c_ofKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[i__G_4]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_4", 10, i__G_4, e);
    }
    Object c_optVbar = null;
    try {
      c_optVbar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[i__G_3]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_3", 10, i__G_3, e);
    }
    Object c_ml = null;
    try {
      c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[i_ml]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "ml", 10, i_ml, e);
    }
    Object c_endKwd = null;
    try {
      c_endKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[i__G_1]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_1", 10, i__G_1, e);
    }
    Object c_semiT = null;
    try {
      c_semiT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "_G_0", 10, i__G_0, e);
    }
    Object location = null;
    try {
      // The location is reified after all ten children, so a bad child is reported ahead of a bad
      // location.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[iaLocation]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0", "silver:core:location", e);
    }
    // The reified values are passed positionally in the same slot order the constructor expects.
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0(c_aspectKwd, c_attr, c_onKwd, c_aspectLHS, c_eqKind, c_ofKwd, c_optVbar, c_ml, c_endKwd, c_semiT, location);
  }

  /**
   * Builds nodes of this production from positional child and annotation arrays, for callers that
   * work through NodeFactory.
   */
  public final static class Factory extends common.NodeFactory<NAGDcl> {
    public Factory() {}

    /**
     * The origin context is ignored. Children are read by the slot constants and the location from
     * annotations[0], so both arrays must follow that order.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0(children[i__G_9], children[i_attr], children[i__G_7], children[i_aspectLHS], children[i_eqKind], children[i__G_4], children[i__G_3], children[i_ml], children[i__G_1], children[i__G_0], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // Builds the production's type in curried form. A function type with ten positional
      // parameters and one named location parameter is applied in turn to the ten child types,
      // then Location, then the AGDcl result. That makes twelve applications, with the innermost
      // supplying the first child type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    /**
     * Returns the same fully qualified production name as getName on the node.
     */
    public final String toString() { return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0"; }
  }
}
