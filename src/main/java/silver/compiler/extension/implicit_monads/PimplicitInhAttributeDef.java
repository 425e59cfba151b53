/*
 * Defines an inherited-attribute definition statement with three children (a decorated left-hand
 * side, a decorated attribute occurrence and an expression) plus a location annotation. Each child
 * is kept as an unevaluated value, forced on first access and then cached. Its attribute equations
 * live in static Lazy tables that every instance shares; initProductionAttributeDefinitions fills
 * them, and decorated nodes look them up by index. The node always forwards to a local that
 * inspects the expression's merrors, monadsMatch result and monadRewritten, and then builds a
 * plain inheritedAttributeDef, a monadReturn-wrapped one, or an errorAttributeDef. Factory and
 * Prodleton build instances from child arrays or from reified ASTs.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Inherited attribute definition that forwards to a plain inheritedAttributeDef,
 * wrapping the value in monadReturn when the monads do not match.
 */
public final class PimplicitInhAttributeDef extends NProductionStmt {
  /**
   * Child positions 0 to 2. getChild, getChildLazy and the outer index of childInheritedAttributes
   * all use this same order.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
  /**
   * Only the expression child has a type name here; the first two slots stay null.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:core:Expr"};
  /**
   * One slot per ProductionStmt synthesized attribute, indexed by the Init constants.
   * initProductionAttributeDefinitions fills the slots this production defines.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
  /**
   * Count of locals taken from Init; the forward local read by evalForward is one of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * initProductionAttributeDefinitions assigns no entry in this table, so every
   * getForwardInheritedAttributes lookup returns whatever the array already holds.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Each inner array is sized by the inherited-attribute count of that child's own nonterminal,
    // so it must be indexed with that nonterminal's Init constants.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Typed as Object because a child may still be unevaluated or may already have been forced by
   * its getter.
   */
  private java.lang.Object dl;
  private java.lang.Object attr;
  private java.lang.Object e;
  /**
   * The origin argument is not stored. ploc, the location annotation, goes to the superclass.
   */
  public PimplicitInhAttributeDef(final NOriginInfo origin, final Object dl, final Object attr, final Object e, final Object ploc) {
    super(ploc);
    this.dl = dl;
    this.attr = attr;
    this.e = e;
  }
  /**
   * Used by Factory, Prodleton and constructDirect; it passes a null origin.
   */
  public PimplicitInhAttributeDef(final Object dl, final Object attr, final Object e, final Object ploc) {
    this(null,dl,attr,e,ploc);
  }
  /**
   * Util.demand forces the stored value. Writing the result back means later calls skip the work,
   * and getChildLazy then returns the forced value.
   */
  public final DecoratedNode getChild_dl() {
    final Object o = common.Util.demand(this.dl);
    this.dl = o;
    return (DecoratedNode)o;
  }
  public final DecoratedNode getChild_attr() {
    final Object o = common.Util.demand(this.attr);
    this.attr = o;
    return (DecoratedNode)o;
  }
  /**
   * Unlike the other two children, the expression is cast to an undecorated NExpr, not a
   * DecoratedNode.
   */
  public final silver.compiler.definition.core.NExpr getChild_e() {
    final Object o = common.Util.demand(this.e);
    this.e = o;
    return (silver.compiler.definition.core.NExpr)o;
  }
  /**
   * Any index outside 0 to 2 yields null rather than throwing.
   */
  public final Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_dl();
      case 1: return getChild_attr();
      case 2: return getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it. It may be a thunk or, once a getter has run, the
   * evaluated child.
   */
  public final Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.dl;
      case 1: return this.attr;
      case 2: return this.e;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override public final Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override public final Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override public final Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  /**
   * Returns true unconditionally, so the runtime consults evalForward for attributes this
   * production does not define itself.
   */
  @Override public final boolean hasForward() {
    return true;
  }
  /**
   * Decorates the forward local within the given context and strips the decoration. The local's
   * equation is the last one installed by initProductionAttributeDefinitions.
   */
  @Override public final Node evalForward(final common.DecoratedNode context) {
    return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_285_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).undecorate();
  }
  @Override public final Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override public final Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public final String getName() {
    return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef";
  }
  /**
   * Forces all three children and checks that each one's runtime type unifies with the declared
   * type. dl and attr must be decorated; e must be undecorated. A failure is rethrown as a
   * TraceException that names the offending child.
   */
  public final TypeRep getType() {
    try {
    final boolean unifyResult = TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(getChild_dl()));
    if (!unifyResult ) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException ee) {
      throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:implicitInhAttributeDef'", ee);
    }
    try {
    final boolean unifyResult1 = TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_attr()));
    if (!unifyResult1 ) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException ee1) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:implicitInhAttributeDef'", ee1);
    }
    try {
    final boolean unifyResult2 = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()));
    if (!unifyResult2 ) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException ee2) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:implicitInhAttributeDef'", ee2);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Builds nodes from positional child and annotation arrays. invoke ignores originCtx and uses
   * annotations[0] as the location.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {
    public final silver.compiler.definition.core.NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PimplicitInhAttributeDef(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function type: three positional parameters plus the named location, applied in
      // turn to decorated DefLHS, decorated QNameAttrOccur, Expr and Location, with result
      // ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location",}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef";
    }
  }
  public final RTTIManager.Prodleton<PimplicitInhAttributeDef> getProdleton() {
    return PimplicitInhAttributeDef.prodleton;
  }
  public static final RTTIManager.Prodleton<PimplicitInhAttributeDef> prodleton = new PimplicitInhAttributeDef.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PimplicitInhAttributeDef> {
    /**
     * Checks run in this order: the expected type must unify with ProductionStmt, there must be
     * exactly three child ASTs, and the annotation names must match. Only then are the children
     * and the location reified one by one, and each failure is wrapped with the child's name and
     * index.
     */
    public final PimplicitInhAttributeDef reify(final NAST origAST, final common.ConsCell ruleList, final common.TypeRep expectedType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
      assert annoNames.length == annoASTs.length;
      int annoIdx = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      final boolean unifyResult = TypeRep.unify( expectedType, givenType );
      if (!unifyResult) { throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitInhAttributeDef AST."); }
      if (childASTs.length != 3) { throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitInhAttributeDef expected 3 child(ren), but got " + childASTs.length + "."); }
      // Arrays.equals demands the same length and order, so the only accepted annotation list is
      // exactly one location name.
      String[] expectedAnnoNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annoNames, expectedAnnoNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitInhAttributeDef expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + "."); }
    // Each child is reified against the same declared type that getType later checks, so a reified
    // node passes those unifications.
    Object reified_dl = null;
    try {
    reified_dl = Reflection.reify(ruleList, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
    } catch(common.exceptions.SilverException ee) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "dl", 3, 0, ee);
    }
    Object reified_attr = null;
    try {
    reified_attr = Reflection.reify(ruleList, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
    } catch(common.exceptions.SilverException ee1) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "attr", 3, 1, ee1);
    }
    Object reified_e = null;
    try {
    reified_e = Reflection.reify(ruleList, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
    } catch(common.exceptions.SilverException ee2) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "e", 3, 2, ee2);
    }
    Object reified_ploc = null;
    try {
    reified_ploc = Reflection.reify(ruleList, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
    } catch(common.exceptions.SilverException ee3) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "silver:core:location", ee3);
    }
      return new PimplicitInhAttributeDef(reified_dl, reified_attr, reified_e, reified_ploc);
    }
    /**
     * Counter c walks the children, then resets to 0 for the annotations. No length check is made,
     * so short arrays throw ArrayIndexOutOfBoundsException.
     */
    public final PimplicitInhAttributeDef constructDirect(final Object[] children, final Object[] annotations)
  {
    int c = 0; //child counter
    Object dl = children[c];
    c++;
    Object attr = children[c];
    c++;
    Object e = children[c];
    c++;
    c = 0;
    Object ploc = annotations[c];
    c++;
    PimplicitInhAttributeDef res = new PimplicitInhAttributeDef(dl, attr, e, ploc);
    return res;
  }
public final String getName() { return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef"; }
    public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }
    /**
     * Textual signature; PartiallyDecorated marks the two children that are passed already
     * decorated.
     */
    public final String getTypeUnparse() { return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr "; }
public final int getChildCount() { return 3; }
public final int getAnnoCount() { return 1; }
public final String[] getOccursInh() { return occurs_inh; }
public final String[] getChildTypes() { return childTypes; }
public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
/**
 * Shared factory instance used wherever this production is built by name.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

/* Initializer */
  static void initProductionAttributeDefinitions() {
    // unparse joins dl's unparse, ".", attr's unparse, " = ", e's unparse and ";" through nested
    // right-associated String appends, each inside a thunk. For example, "top", "env" and "x"
    // produce "top.env = x;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      new common.StringCatter("."),
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      new common.StringCatter(" = "),
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {
      context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
      new common.StringCatter(";")
    }, null);
        }
      })
    }, null);
        }
      })
    }, null);
        }
      })
    }, null);
        }
      })
    }, null);
      }
    };

    // e's downSubst is passed straight through from the statement's own downSubst.
    childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    // e's mDownSubst is also seeded from the statement's downSubst, not from any monadic
    // substitution.
    childInheritedAttributes[2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    // e's finalSubst comes from e's own synthesized mUpSubst, so computing it depends on the
    // monadic pass over e.
    childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(2).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };

    // The environment is passed unchanged to the expression.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    // Origin rules are passed unchanged to the expression.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };

    // Marks the expression as a root expression, with constant true.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };

      // The monad the expression is expected to produce is the type of the attribute being
      // defined, taken from attr's typerep.
      childInheritedAttributes[2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
        }
      };

    // Holds constant false for this statement.
    synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };

    // The collection attribute object is created only when the slot is still empty, so an existing
    // one is not replaced. setBase then sets its base value.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      ((Object[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      // The base contribution is the empty list.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    });

    // Forward: the rewritten definition, wrapped in monadReturn if the monads differ, or an error definition
    localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_285_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef] = new Lazy() {
    // Each branch yields a partially applied constructor with the expression argument already
    // fixed. The single invoke at the end supplies the left-hand side, the attribute (both
    // decorated lazily) and this node's location to whichever branch was chosen.
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
    // The outer test asks whether e's merrors list is empty; only then are the monads compared.
    return (silver.core.Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr)).booleanValue()
      ? (((Boolean)common.Util.uncheckedCast(silver.core.Pfst.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The comparison uses the attribute's typerep, the expression's monadic type
					// and its mUpSubst substitution.
					return PmonadsMatch.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr));
				}
			})))).booleanValue()
        ? (silver.compiler.definition.core.PinheritedAttributeDef.factory.invokePartial(new int[]{2}, new Object[]{context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)}).invokeNamedPartial(new int[]{0}, null, null))
        : (silver.compiler.definition.core.PinheritedAttributeDef.factory.invokePartial(new int[]{2}, new Object[]{new common.Thunk(new common.Thunk.Evaluable<Object>() {
				// When the monads differ, the value becomes an application of monadReturn to the
				// rewritten expression in parentheses, so the attribute receives the value wrapped
				// in the expected monad.
				public final Object eval() {
					return new silver.compiler.definition.core.PapplicationExpr(new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return PmonadReturn.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// new(context) yields the undecorated node, and its location
									// annotation is reused as the location of the monadReturn
									// call.
									return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The parenthesis tokens and source locations are rebuilt on every
							// evaluation and serve only as parts of the constructed expression
							// tree.
							return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), new silver.core.Ploc(new common.StringCatter("ProductionBody.sv"), Integer.valueOf(291), Integer.valueOf(54), Integer.valueOf(291), Integer.valueOf(55), Integer.valueOf(10216), Integer.valueOf(10217)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The argument list holds a single present argument, the expression's
							// monadRewritten form.
							return new silver.compiler.definition.core.PoneAppExprs(new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.compiler.definition.core.PpresentAppExpr(context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.core.Ploc(new common.StringCatter("ProductionBody.sv"), Integer.valueOf(291), Integer.valueOf(55), Integer.valueOf(291), Integer.valueOf(79), Integer.valueOf(10217), Integer.valueOf(10241));
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.core.Ploc(new common.StringCatter("ProductionBody.sv"), Integer.valueOf(291), Integer.valueOf(55), Integer.valueOf(291), Integer.valueOf(79), Integer.valueOf(10217), Integer.valueOf(10241));
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), new silver.core.Ploc(new common.StringCatter("ProductionBody.sv"), Integer.valueOf(291), Integer.valueOf(79), Integer.valueOf(291), Integer.valueOf(80), Integer.valueOf(10241), Integer.valueOf(10242)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.core.Ploc(new common.StringCatter("ProductionBody.sv"), Integer.valueOf(290), Integer.valueOf(50), Integer.valueOf(291), Integer.valueOf(80), Integer.valueOf(10128), Integer.valueOf(10242));
						}
					}));
				}
			})}).invokeNamedPartial(new int[]{0}, null, null)))
      : (silver.compiler.definition.core.PerrorAttributeDef.factory.invokePartial(new int[]{0,3}, new Object[]{context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)}).invokeNamedPartial(new int[]{0}, null, null))).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedLazy(0), context.childDecoratedLazy(1), new common.Thunk(new common.Thunk.Evaluable<Object>() {
			// This location thunk is the final argument of the shared invoke, so whichever
			// definition is chosen carries this node's location.
			public final Object eval() {
				return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		})}, null);
    }
  };

  }

}
