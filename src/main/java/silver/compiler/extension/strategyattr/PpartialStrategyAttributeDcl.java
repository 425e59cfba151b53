/*
 * Represents one parsed `partial strategy attribute Name = StrategyExpr_c ;` declaration as an
 * AGDcl tree node. It keeps its seven children unevaluated until a typed getter forces them.
 * Attributes that are not defined here are answered by a forward, a PstrategyAttributeDcl built
 * from child `a`, child `e`'s `ast` result and a location thunk. Equations live in static tables
 * that every instance shares; initProductionAttributeDefinitions fills in the unparse and the
 * givenGenName supplied to `e`. The nested Prodleton and Factory build instances from reified ASTs
 * or from positional arrays, always in the same child order.
 */
package silver.compiler.extension.strategyattr;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;

public final class PpartialStrategyAttributeDcl extends NAGDcl {

  /**
   * Child positions 0 to 6 in source order, from the `partial` keyword to the semicolon. The
   * getChild switch, childTypes, childInheritedAttributes and reify's childASTs all use these same
   * positions, so reordering one of them without the others would mix up the children.
   */
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i__G_4 = 2;
  public static final int i_a = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;

  /**
   * Only positions 3 (i_a) and 5 (i_e) name a nonterminal type; the null entries sit at the
   * terminal positions.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null };
  /**
   * The local-attribute count comes from Init, and occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars are all sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_partialStrategyAttributeDcl;
  public static final String[] occurs_local = new String [num_local_attrs];
  
  /**
   * These tables are static, so every instance of this production shares one set of equations; the
   * instance getters below only index into them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Holds one row per child, seven in all. The static block gives an array only to rows i_a and
   * i_e, so the rows for terminal children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[i_a] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    // The row for `e` is sized by NStrategyExpr_c's inherited-attribute count, because it is
    // indexed by StrategyExpr_c attribute slots such as givenGenName.
    childInheritedAttributes[PpartialStrategyAttributeDcl.i_e] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor received, possibly a thunk. Its getter
   * replaces that with the forced value, so the same field can hold either form.
   */
  private Object child_partialKw;
  private Object child_strategyKw;
  private Object child_attributeKw;
  private Object child_a;
  private Object child_equalT;
  private Object child_e;
  private Object child_semiT;
  /**
   * Stores the children unforced and passes the location annotation up to NAGDcl.
   */
  public PpartialStrategyAttributeDcl(final NOriginInfo origin, final Object c_partialKw, final Object c_strategyKw, final Object c_attributeKw, final Object c_a, final Object c_equalT, final Object c_e, final Object c_semiT, final Object a_location) {
    super(a_location);
    this.child_partialKw = c_partialKw;
    this.child_strategyKw = c_strategyKw;
    this.child_attributeKw = c_attributeKw;
    this.child_a = c_a;
    this.child_equalT = c_equalT;
    this.child_e = c_e;
    this.child_semiT = c_semiT;
  }

  /**
   * Delegates with a null origin; Prodleton and Factory both build through this form.
   */
  public PpartialStrategyAttributeDcl(final Object c_partialKw, final Object c_strategyKw, final Object c_attributeKw, final Object c_a, final Object c_equalT, final Object c_e, final Object c_semiT, final Object a_location) {
    this(null, c_partialKw, c_strategyKw, c_attributeKw, c_a, c_equalT, c_e, c_semiT, a_location);
  }
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip the forcing.
   * If the forced value has another type, the cast throws ClassCastException.
   */
  public final TPartial_kwd getChild__G_6() {
    final TPartial_kwd result = (TPartial_kwd)Util.demand(this.child_partialKw);
    this.child_partialKw = result; // Demand
    return result;
  }
  public final TStrategy_kwd getChild__G_5() {
    final TStrategy_kwd result = (TStrategy_kwd)Util.demand(this.child_strategyKw);
    this.child_strategyKw = result; // Demand
    return result;
  }
  public final TAttribute_kwd getChild__G_4() {
    final TAttribute_kwd result = (TAttribute_kwd)Util.demand(this.child_attributeKw);
    this.child_attributeKw = result; // Demand
    return result;
  }
  public final NName getChild_a() {
    final NName result = (NName)Util.demand(this.child_a);
    this.child_a = result; // Demand
    return result;
  }
  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t)Util.demand(this.child_equalT);
    this.child_equalT = result; // Demand
    return result;
  }
  public final NStrategyExpr_c getChild_e() {
    final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(this.child_e);
    this.child_e = result; // Demand
    return result;
  }
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(this.child_semiT);
    this.child_semiT = result; // Demand
    return result;
  }

  /**
   * Forces the requested child through its getter. An index outside 0..6 yields null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild__G_5();
      case 2: return this.getChild__G_4();
      case 3: return this.getChild_a();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_e();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it. The result is a thunk or a value depending on
   * whether the matching getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_partialKw;
      case 1: return this.child_strategyKw;
      case 2: return this.child_attributeKw;
      case 3: return this.child_a;
      case 4: return this.child_equalT;
      case 5: return this.child_e;
      case 6: return this.child_semiT;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 7;
  }
  /**
   * A slot that no equation filled stays null here; for this production only the AGDcl unparse
   * slot is set.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Forward-related methods

  @Override
  public boolean hasForward() {
    // Always true, so any attribute with no equation in the tables here is looked up on the tree
    // that evalForward builds.
    return true;
  }

  /**
   * The forward receives child `a` undecorated lazily, two empty lists, child `e`'s `ast`
   * synthesized attribute as a lazy value, and a location thunk. Nothing among these is computed
   * until the forward asks for it.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PstrategyAttributeDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), ConsCell.nil, ConsCell.nil,
    context.childDecoratedSynthesizedLazy(i_e,
      Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
    new Thunk(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      // Runs Pnew on this decorated node under an origin context of its undecorated form, casts
      // the result to Alocation and reads its location annotation. This gives the forwarded
      // declaration its location.
      return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
    }
    }));
  }

  /**
   * Looks up the shared inherited equations that this production supplies to its forward, by
   * attribute index.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Names come from occurs_local, so index must be below num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
  }
  /**
   * Unifies each child's runtime type with the type it must have, in child order. This forces all
   * seven children. A failure for any child is reported as a TraceException naming that child, and
   * on success the result is the base type AGDcl.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:partialStrategyAttributeDcl'", e);
    }
    // The production's result type is fixed and does not depend on the children's types.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the shared tables with two equations, the unparse of this declaration and the
   * givenGenName inherited by child `e`. Until it runs those slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse slot index comes from the core package's Init, not the local one, because
    // synthesizedAttributes is sized by NAGDcl's attribute count.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The unparse is built by right-nested appends, "partial strategy attribute " + name + "="
        // + expr + ";". Each inner append sits in a Thunk, so a child's unparse is only computed
        // when the string is forced.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("partial strategy attribute "), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Child `a`'s unparse is read lazily from its decorated form. For example, a name
            // unparsing to "foo" and an expression unparsing to "id" give "partial strategy
            // attribute foo=id;", with no spaces around "=".
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("="), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The innermost append joins `e`'s unparse with the closing ";", which ends
                    // the right-nested chain.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(";") }, null);
                  }
                }) }, null);
              }
            }) }, null);
          }
        }) }, null);
      }
    };childInheritedAttributes[PpartialStrategyAttributeDcl.i_e][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorates child `a` and reads its core `name` synthesized attribute, so `e` sees the
        // same name that appears in the unparse.
        return ((DecoratedNode)context.childDecorated(i_a)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
      }
    };
  }

  /**
   * Gives runtime reflection this production's name, its nonterminal, its arity of seven, its
   * child types and its one annotation. reify and constructDirect build instances from that
   * description.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpartialStrategyAttributeDcl> {
    public String getName() {
      return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
    }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public int getChildCount() {
      return 7;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String getTypeUnparse() {
      // The signature text lists the children in the same order as the index constants.
      return "top::AGDcl ::= 'partial' 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c ';' ";
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    /**
     * Checks the expected result type against AGDcl, requires exactly seven child ASTs and the
     * exact annotation list, then reifies each child and the location annotation in positional
     * order.
     */
    public PpartialStrategyAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      {
        // This assert is checked only when the JVM runs with assertions enabled.
        assert(annotationNames.length == annotationASTs.length);
        int ia_location = 0;
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // For example, reifying where the caller expects a different nonterminal fails unification
        // here, before any child is touched.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl AST.");
        }
        if (childASTs.length != 7) {
          throw new SilverError("Production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl expected 7 child(ren), but got " + childASTs.length + ".");
        }
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals compares lengths and order, so a missing, extra or renamed annotation is
        // rejected here.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:strategyattr:partialStrategyAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
        Object c_partialKw = null;
        try {
          // Children are reified one by one, and the first failure stops the whole reify.
          c_partialKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), childASTs[0]);
        } catch (SilverException e) {
          // Wraps the failure with the production name, the child name, the total child count of 7
          // and the failing index, here 0.
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_6", 7, 0, e);
        }
        Object c_strategyKw = null;
        try {
          c_strategyKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[1]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_5", 7, 1, e);
        }
        Object c_attributeKw = null;
        try {
          c_attributeKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_4", 7, 2, e);
        }
        Object c_a = null;
        try {
          c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "a", 7, 3, e);
        }
        Object c_equalT = null;
        try {
          c_equalT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_2", 7, 4, e);
        }
        Object c_e = null;
        try {
          c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[5]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "e", 7, 5, e);
        }
        Object c_semiT = null;
        try {
          c_semiT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "_G_0", 7, 6, e);
        }
        Object a_location = null;
        try {
          // The location is reified as a Location value from the first annotation AST, which the
          // name check above has matched to silver:core:location.
          a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (SilverException e) {
          // Annotation failures are reported by annotation name rather than by child index.
          throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:partialStrategyAttributeDcl", "silver:core:location", e);
        }
        return new PpartialStrategyAttributeDcl(c_partialKw, c_strategyKw, c_attributeKw, c_a, c_equalT, c_e, c_semiT, a_location);
      }
    }
    /**
     * Takes children strictly by position, 0 to 6, then resets counter to read annotation 0. The
     * children array must hold at least seven entries and annos at least one, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public PpartialStrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_partialKw = children[counter++];
      final Object c_strategyKw = children[counter++];
      final Object c_attributeKw = children[counter++];
      final Object c_a = children[counter++];
      final Object c_equalT = children[counter++];
      final Object c_e = children[counter++];
      final Object c_semiT = children[counter++];
      counter = 0;
      final Object a_location = annos[counter++];
      return new PpartialStrategyAttributeDcl(c_partialKw, c_strategyKw, c_attributeKw, c_a, c_equalT, c_e, c_semiT, a_location);
    }
  }
  /**
   * A single shared Prodleton instance, which getProdleton returns for every node of this
   * production.
   */
  public static final RTTIManager.Prodleton<PpartialStrategyAttributeDcl> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PpartialStrategyAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from positional arrays, children 0 to 6 and annotation 0 as the location, in the
   * same order as the index constants.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpartialStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    /**
     * Encodes the constructor type as nested applications. The innermost FunctionTypeRep takes
     * seven positional arguments plus a `location` argument and is applied to Partial_kwd first,
     * then to each later child type in order, then to Location, and finally to the AGDcl result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new AppTypeRep(
        new FunctionTypeRep(7, new String[] {"location"}),
          new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd")),
          new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")),
          new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
          new BaseTypeRep("silver:compiler:definition:core:Name")),
          new BaseTypeRep("silver:compiler:definition:core:Equal_t")),
          new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
          new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:extension:strategyattr:partialStrategyAttributeDcl";
    }
  }
  /**
   * A single shared factory instance for building this production from arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

}
