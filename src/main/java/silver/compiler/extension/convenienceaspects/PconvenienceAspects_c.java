/*
 * Defines one AGDcl production whose concrete syntax is 'aspect' attr 'on' aspectLHS eqKind 'of'
 * optional bar ml 'end' ';'. Each instance keeps its ten children as possibly lazy values; the
 * typed getChild accessors force a child on first access and cache the result in the field. The
 * nested Prodleton rebuilds nodes from reflected ASTs or plain arrays, and the Factory builds them
 * from arrays. hasForward is true, so evalForward supplies the meaning: it builds a
 * PconvenienceAspects from four children and a lazily computed location. The static attribute
 * tables are shared by every instance of the production.
 */
package silver.compiler.extension.convenienceaspects;

import common.NodeFactory;
import common.OriginContext;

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

/**
 * Of the ten children, only attr, aspectLHS, eqKind and ml are carried into the forward; the six
 * token children are held only so the tree keeps its concrete shape.
 */
public final class PconvenienceAspects_c extends NAGDcl {
  /**
   * These index constants give each child's position in the constructor, childTypes,
   * childInheritedAttributes, getChild and getChildLazy, so all of them must keep this same order.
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
   * Entries are null at the six token positions (0, 2, 5, 6, 8, 9) and hold nonterminal type names
   * at positions 1, 3, 4 and 7.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", null, null, "silver:compiler:extension:patternmatching:MRuleList", null, null };
  /**
   * The size comes from a count held in Init, and occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars are all sized from it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are indexed by NAGDcl attribute numbers and read by getForwardInheritedAttributes
   * and getSynthesized; they are static, so one table serves every node of this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * There is one row per child, ten in all; a row is allocated only for a nonterminal child in the
   * static block below, so the token rows stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[10][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };;
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];;
  static {
    // Each row is sized by that child's own nonterminal inherited-attribute count, which lets an
    // attribute index for the child select its slot directly.
    childInheritedAttributes[i_attr] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[i_aspectLHS] = new common.Lazy[NConvAspectLHS.num_inh_attrs];
    childInheritedAttributes[i_eqKind] = new common.Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
    childInheritedAttributes[i_ml] = new common.Lazy[NMRuleList.num_inh_attrs];
  }

  /**
   * Reflection hooks for the production, used to rebuild or inspect nodes by name and child list
   * instead of by a direct constructor call.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconvenienceAspects_c> {
    @Override
    public silver.compiler.extension.convenienceaspects.PconvenienceAspects_c reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annoNames, NAST[] annoASTs) {
      // The assertion runs only when Java assertions are enabled, and annoASTs[0] below relies on
      // the two arrays matching.
      assert(annoNames.length == annoASTs.length);
      int locationIndex = 0;
      // sanity check on result type
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Fails before any child is reified when the caller expects a type that cannot unify with
      // AGDcl, so a wrong result type never builds partial children.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:convenienceAspects_c AST.");
      }
      // check number of children and annotations
      if (childASTs.length != getChildCount()) {
        // childASTs must hold exactly ten entries, in the order given by getTypeUnparse.
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected " + String.valueOf(getChildCount()) + " child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotations = new String[] { "silver:core:location" };
      // Arrays.equals compares in order and by length, so annoNames must be exactly the single
      // name silver:core:location, which also makes annoASTs[0] valid.
      if (!java.util.Arrays.equals(annoNames, expectedAnnotations)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:convenienceaspects:convenienceAspects_c expected " + common.Util.namesToString(expectedAnnotations, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      }
      Object c_aspectKwd = null;
      try {
        // Each child is reified against its declared type in source order, and the first failure
        // stops the rest.
        c_aspectKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The wrapper records the production name, the child name, the child count of 10 and the
        // failing index, so an error inside a nested AST points at the exact child.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_9", 10, 0, e);
      }
      Object c_attr = null;
      try {
        c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "attr", 10, 1, e);
      }
      Object c_onKwd = null;
      try {
        c_onKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_7", 10, 2, e);
      }
      Object c_aspectLHS = null;
      try {
        c_aspectLHS = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "aspectLHS", 10, 3, e);
      }
      Object c_eqKind = null;
      try {
        c_eqKind = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "eqKind", 10, 4, e);
      }
      Object c_ofKwd = null;
      try {
        c_ofKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_4", 10, 5, e);
      }
      Object c_optVbar = null;
      try {
        c_optVbar = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_3", 10, 6, e);
      }
      Object c_ml = null;
      try {
        c_ml = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[7]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "ml", 10, 7, e);
      }
      Object c_endKwd = null;
      try {
        c_endKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[8]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_1", 10, 8, e);
      }
      Object c_semi = null;
      try {
        c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[9]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "_G_0", 10, 9, e);
      }
      Object location = null;
      try {
        // The one annotation is reified as a Location, and a failure is reported as an annotation
        // error instead of a child error.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenienceaspects:convenienceAspects_c", "silver:core:location", e);
      }
      // The reified values go to the constructor in the same ten-child order, followed by the
      // location.
      return new PconvenienceAspects_c(c_aspectKwd, c_attr, c_onKwd, c_aspectLHS, c_eqKind, c_ofKwd, c_optVbar, c_ml, c_endKwd, c_semi, location);
    }
    /**
     * Builds a node without type checks: children must hold at least ten entries in getTypeUnparse
     * order and annos at least one, or an ArrayIndexOutOfBoundsException follows; extra entries
     * are ignored.
     */
    @Override
    public PconvenienceAspects_c constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_aspectKwd = children[counter];
      counter++;
      Object c_attr = children[counter];
      counter++;
      Object c_onKwd = children[counter];
      counter++;
      Object c_aspectLHS = children[counter];
      counter++;
      Object c_eqKind = children[counter];
      counter++;
      Object c_ofKwd = children[counter];
      counter++;
      Object c_optVbar = children[counter];
      counter++;
      Object c_ml = children[counter];
      counter++;
      Object c_endKwd = children[counter];
      counter++;
      Object c_semi = children[counter];
      counter++;
      // The counter restarts because annotations are indexed from zero in their own array.
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PconvenienceAspects_c(c_aspectKwd, c_attr, c_onKwd, c_aspectLHS, c_eqKind, c_ofKwd, c_optVbar, c_ml, c_endKwd, c_semi, location);
    }
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:convenienceAspects_c";
    }
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    /**
     * Gives the production signature; the child names in it match the child_ fields and the
     * getChild accessors.
     */
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'aspect' attr::QNameAttrOccur 'on' aspectLHS::ConvAspectLHS eqKind::ConvenienceAspectEquationKind 'of' Opt_Vbar_t ml::MRuleList 'end' ';' ";
    }

    /**
     * This value must equal getNumberOfChildren, the length of childTypes and the row count of
     * childInheritedAttributes, all of which are 10.
     */
    public int getChildCount() {
      return 10;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PconvenienceAspects_c> getProdleton() { return prodleton; }
  /**
   * A single static Prodleton and Factory serve all instances.
   */
  public static final common.RTTIManager.Prodleton<PconvenienceAspects_c> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
      // Arguments are taken by position with no length check, so _children must have ten entries
      // and _annotations at least one.
      return new PconvenienceAspects_c(_children[0], _children[1], _children[2], _children[3], _children[4], _children[5], _children[6], _children[7], _children[8], _children[9], _annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // The type is curried: the ten-argument function with the named location is applied one step
      // at a time to the ten child types in order, then to Location, and the last application
      // gives the result type AGDcl, twelve applications in all.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(10, new String[]{ "location" }), new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS")), new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new common.BaseTypeRep("silver:compiler:definition:core:End_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:convenienceaspects:convenienceAspects_c"; }
  }

  /**
   * Left empty, so this production registers no attribute equations of its own in this class.
   */
  static void initProductionAttributeDefinitions() {
    
  }
  /**
   * Each field holds either a ready value or something common.Util.demand can force; a getChild
   * accessor replaces it with the forced value.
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
  private Object child_semi;
  /**
   * Delegates with a null origin, so building through this constructor, the Factory or the
   * Prodleton always goes through the full constructor.
   */
  public PconvenienceAspects_c(final Object c_aspectKwd, final Object c_attr, final Object c_onKwd, final Object c_aspectLHS, final Object c_eqKind, final Object c_ofKwd, final Object c_optVbar, final Object c_ml, final Object c_endKwd, final Object c_semi, final Object location) { this(null, c_aspectKwd, c_attr, c_onKwd, c_aspectLHS, c_eqKind, c_ofKwd, c_optVbar, c_ml, c_endKwd, c_semi, location); }
  public PconvenienceAspects_c(final NOriginInfo origin, final Object c_aspectKwd, final Object c_attr, final Object c_onKwd, final Object c_aspectLHS, final Object c_eqKind, final Object c_ofKwd, final Object c_optVbar, final Object c_ml, final Object c_endKwd, final Object c_semi, Object location) {
    // The location annotation is handed to NAGDcl; the children stay unforced until something
    // reads them.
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
    this.child_semi = c_semi;
  }
  public final silver.compiler.definition.core.TAspect_kwd getChild__G_9() {
    // demand forces the stored child if it is lazy, and the cast throws ClassCastException if the
    // forced value is not the expected token type.
    TAspect_kwd result = (silver.compiler.definition.core.TAspect_kwd) common.Util.demand(this.child_aspectKwd);
    // Writing the forced value back means later calls, and getChildLazy, see the value without
    // evaluating it again; the other accessors below follow the same pattern.
    this.child_aspectKwd = result;
    return result;
  }

  public final silver.compiler.definition.core.NQNameAttrOccur getChild_attr() {
    NQNameAttrOccur result = (silver.compiler.definition.core.NQNameAttrOccur) common.Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  public final silver.compiler.definition.core.TOn_kwd getChild__G_7() {
    TOn_kwd result = (silver.compiler.definition.core.TOn_kwd) common.Util.demand(this.child_onKwd);
    this.child_onKwd = result;
    return result;
  }

  public final silver.compiler.extension.convenienceaspects.NConvAspectLHS getChild_aspectLHS() {
    NConvAspectLHS result = (silver.compiler.extension.convenienceaspects.NConvAspectLHS) common.Util.demand(this.child_aspectLHS);
    this.child_aspectLHS = result;
    return result;
  }

  public final silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind getChild_eqKind() {
    NConvenienceAspectEquationKind result = (silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind) common.Util.demand(this.child_eqKind);
    this.child_eqKind = result;
    return result;
  }

  public final silver.compiler.extension.patternmatching.TOf_kwd getChild__G_4() {
    TOf_kwd result = (silver.compiler.extension.patternmatching.TOf_kwd) common.Util.demand(this.child_ofKwd);
    this.child_ofKwd = result;
    return result;
  }

  public final silver.compiler.extension.patternmatching.TOpt_Vbar_t getChild__G_3() {
    TOpt_Vbar_t result = (silver.compiler.extension.patternmatching.TOpt_Vbar_t) common.Util.demand(this.child_optVbar);
    this.child_optVbar = result;
    return result;
  }

  public final silver.compiler.extension.patternmatching.NMRuleList getChild_ml() {
    NMRuleList result = (silver.compiler.extension.patternmatching.NMRuleList) common.Util.demand(this.child_ml);
    this.child_ml = result;
    return result;
  }

  public final silver.compiler.definition.core.TEnd_kwd getChild__G_1() {
    TEnd_kwd result = (silver.compiler.definition.core.TEnd_kwd) common.Util.demand(this.child_endKwd);
    this.child_endKwd = result;
    return result;
  }

  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(this.child_semi);
    this.child_semi = result;
    return result;
  }

  /**
   * Forces the child through its typed accessor; an index outside 0 to 9 returns null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_9();
      case 1: return getChild_attr();
      case 2: return getChild__G_7();
      case 3: return getChild_aspectLHS();
      case 4: return getChild_eqKind();
      case 5: return getChild__G_4();
      case 6: return getChild__G_3();
      case 7: return getChild_ml();
      case 8: return getChild__G_1();
      case 9: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, which is a thunk until the matching accessor has
   * run and the cached value afterwards.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_aspectKwd;
      case 1: return this.child_attr;
      case 2: return this.child_onKwd;
      case 3: return this.child_aspectLHS;
      case 4: return this.child_eqKind;
      case 5: return this.child_ofKwd;
      case 6: return this.child_optVbar;
      case 7: return this.child_ml;
      case 8: return this.child_endKwd;
      case 9: return this.child_semi;
      default: return null;
    }
  }

  /**
   * Fixed at 10, matching the Prodleton's getChildCount.
   */
  public final int getNumberOfChildren() {
    return 10;
  }

  /**
   * No bounds check is made here, so an index outside NAGDcl's synthesized count throws
   * ArrayIndexOutOfBoundsException; the same holds for the other table lookups below.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Returns null for a token child, because only the rows at 1, 3, 4 and 7 are allocated.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * Returning true makes evalForward the source of this node's meaning.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    // Only the children at positions 1, 3, 4 and 7 are forwarded; aspectLHS is passed still
    // decorated while the other three are undecorated lazily, so nothing is forced until the
    // forward demands it.
    return new PconvenienceAspects(
        // to undecorate
        common.Thunk.<silver.compiler.definition.core.NQNameAttrOccur>transformUndecorate(context.childDecoratedLazy(1)),
        // to pass decorated
        context.childDecoratedLazy(3),
        // to undecorate
        common.Thunk.<silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind>transformUndecorate(context.childDecoratedLazy(4)),
        // to undecorate
        common.Thunk.<silver.compiler.extension.patternmatching.NMRuleList>transformUndecorate(context.childDecoratedLazy(7)),
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Runs only when the forward's location is demanded: it applies silver.core.Pnew to
            // the decorated context, casts the result to Alocation and reads its location
            // annotation.
            return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        })
        );
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() { return "silver:compiler:extension:convenienceaspects:convenienceAspects_c"; }
  /**
   * Forces all ten children through their accessors and unifies each with its declared type, so
   * calling this evaluates every pending child thunk.
   */
  public final common.TypeRep getType() {
    try {
      // A failed unification raises SilverInternalError, and the catch wraps it, or any other
      // SilverException from getting the type, in a TraceException that names the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), common.Reflection.getType(getChild__G_9()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_0) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_0);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_1) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_1);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_2) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_2);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"), common.Reflection.getType(getChild_aspectLHS()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_3) {
      throw new common.exceptions.TraceException("While constructing type of child 'aspectLHS' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_3);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind"), common.Reflection.getType(getChild_eqKind()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_4) {
      throw new common.exceptions.TraceException("While constructing type of child 'eqKind' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_4);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), common.Reflection.getType(getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_5) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_5);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_6) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_6);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), common.Reflection.getType(getChild_ml()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_7) {
      throw new common.exceptions.TraceException("While constructing type of child 'ml' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_7);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:End_kwd"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_8) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_8);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ___SV_SE_9) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenienceaspects:convenienceAspects_c'", ___SV_SE_9);
    }
    // With no type parameters in the production, the result is always the plain AGDcl type once
    // every child has been checked.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
}
