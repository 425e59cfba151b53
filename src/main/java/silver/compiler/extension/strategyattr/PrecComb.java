/*
 * Represents one `rec` strategy expression node, which binds the name in child n over the body
 * strategy in child s. Children may arrive as unevaluated thunks and are forced and cached on
 * first access. Every attribute equation lives in static arrays indexed by slots from Init, so all
 * instances share them; initProductionAttributeDefinitions fills those arrays, and the static
 * block must allocate the child rows before it runs. When outerAttr is a Maybe holding a value,
 * most equations defer to the body. Otherwise the node lifts its body under a name held in a local
 * and translates to an access of that name on the frame's output element. Prodleton and Factory
 * rebuild nodes from an AST or from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Tree node for the `rec n -> (s)` strategy form; its equations are looked up through the static
 * tables below by slot index, not stored per instance.
 */
public final class PrecComb extends NStrategyExpr {
  /**
   * Child slot indices; getChild and getChildLazy switch on these, and the static block and
   * equations use the same positions (0 for the Name, 1 for the body).
   */
  public static final int i_n = 0;
  public static final int i_s = 1;

  /**
   * Child type names in child-index order, handed out by Prodleton.getChildTypes; reordering them
   * without reordering the children would mismatch reflection.
   */
  public static final String[] childTypes =
      {"silver:compiler:definition:core:Name", "silver:compiler:extension:strategyattr:StrategyExpr"};

  /**
   * Count of local attributes for this node kind, taken from Init; it sizes occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars alike.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_strategyattr_recComb;

  /**
   * Local attribute names by local slot, read by getNameOfLocalAttr; the array starts with every
   * entry null.
   */
  public static final String[] occurs_local = new String[PrecComb.num_local_attrs];

  /**
   * Sized to the body nonterminal's inherited count; no entry is set in this class, and since
   * hasForward is false, lookups here return null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Synthesized equation table shared by every instance, indexed by Init's synthesized slots; a
   * slot left null means this node kind defines no equation for it.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child holding the inherited equations this node supplies to that child; rows are
   * allocated in the static block because initProductionAttributeDefinitions writes into row 1.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][]; // initialized in static initializer below.
  /**
   * Local attribute equations by local slot; only the two locals (the lifted name and the totality
   * flag) are set in this class.
   */
  public static final Lazy[] localAttributes = new Lazy[PrecComb.num_local_attrs];
  /**
   * Inherited equations for decorable locals, by local slot; every row stays null here, so
   * getLocalInheritedAttributes returns null for each key.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PrecComb.num_local_attrs][];

  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  /**
   * Zero-filled by Java, one entry per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[PrecComb.num_local_attrs];

  /**
   * Either the Name value or a thunk for it; getChild_n replaces it with the forced value on first
   * demand.
   */
  private Object child_n;

  /**
   * Either the body expression or a thunk for it; replaced with the forced value by getChild_s.
   */
  private Object child_s;

  /**
   * Reflection entry for this node kind, returned by getProdleton and created in the static block.
   */
  public static final RTTIManager.Prodleton<PrecComb> prodleton;
  public static final NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> factory;

  static {
    // Row sizes come from each child's own nonterminal inherited count. Row 0 receives no
    // equations in this class, so the Name child gets none from here.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExpr.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Passes both annotations to the superclass and stores the children exactly as given, without
   * forcing them, so building a node never evaluates its children.
   */
  public PrecComb(final NOriginInfo origin, final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_n = c_n;
    this.child_s = c_s;
  }

  /**
   * Same as the full constructor with a null origin; Prodleton and Factory both use this form.
   */
  public PrecComb(final Object c_n, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Forces the stored child through Util.demand and writes the result back, so later calls and
   * getChildLazy see the value rather than the thunk. The cast throws ClassCastException if the
   * forced value is not an NName.
   */
  public final silver.compiler.definition.core.NName getChild_n() {
    final silver.compiler.definition.core.NName demanded = (silver.compiler.definition.core.NName)common.Util.demand(this.child_n);
    this.child_n = demanded;
    return demanded;
  }

  /**
   * Same force-and-cache step as getChild_n, for the body; a non-NStrategyExpr value fails the
   * cast.
   */
  public final silver.compiler.extension.strategyattr.NStrategyExpr getChild_s() {
    final silver.compiler.extension.strategyattr.NStrategyExpr demanded = (silver.compiler.extension.strategyattr.NStrategyExpr)common.Util.demand(this.child_s);
    this.child_s = demanded;
    return demanded;
  }

  /**
   * Forces the selected child. An index other than 0 or 1 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_n: return this.getChild_n();
      case i_s: return this.getChild_s();
      default: return null;
      }
  }

  /**
   * Returns the stored object as it is, which is a thunk until the matching getter has forced it.
   * Unknown indices yield null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_n: return this.child_n;
      case i_s: return this.child_s;
      default: return null;
      }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Looks up the shared table. It returns null for a slot without an equation here and throws
   * ArrayIndexOutOfBoundsException for an index beyond the nonterminal's synthesized count.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Key 0 gives the Name child's row, which stays empty, and key 1 gives the body's row, which
   * holds the four equations set at the end of initProductionAttributeDefinitions.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * False for this node kind, so decoration takes every attribute from the tables here instead of
   * from a forward.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward returning false; it always throws.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:recComb erroneously claimed to forward");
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
    return PrecComb.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Returns whatever name is stored for that local slot, null if none has been stored.
    return PrecComb.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:recComb";
  }

  /**
   * Forces both children and unifies each child's runtime type with its declared type before
   * returning the fixed StrategyExpr type. A false unify result raises SilverInternalError, and a
   * SilverException from either block is rewrapped in a TraceException naming the child that
   * failed.
   */
  @Override
  public final common.TypeRep getType() {

    try {
      if (!common.TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Name")), common.Reflection.getType(this.getChild_n())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:strategyattr:recComb'", e);
    }
    try {
      if (!common.TypeRep.unify((new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), common.Reflection.getType(this.getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:recComb'", e);
    }
    // The result type never varies, so the unification steps only check the children.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Writes every equation of this node kind into the static tables. Calling this static method
   * triggers class initialization first, so the rows from the static block exist before row 1 is
   * written. Each call replaces the plain equations, but the two collection attributes get their
   * base set again on whatever collection object is in their slot.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is "rec " + name + " -> (" + body unparse + ")". For example, a Name "x" and a body
    // unparsing to "fail" give "rec x -> (fail)".
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The name string comes from the Name child's name attribute; the body text comes from the
        // body's own unparse.
        final common.StringCatter localNName = ((common.StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
        final common.StringCatter localStrategyExpr = ((common.StringCatter) context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr));
        return (new common.StringCatter((new common.StringCatter("rec ")), (new common.StringCatter(localNName, (new common.StringCatter((new common.StringCatter(" -> (")), (new common.StringCatter(localStrategyExpr, (new common.StringCatter(")"))))))))));
      }
    };

    // Local holding the name under which the body is lifted: fromMaybe(default, outerAttr). If
    // outerAttr holds a value, that value is used; otherwise the default is genName ++
    // "_rec_body", so a genName of "foo" gives "foo_rec_body".
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The default is wrapped in a thunk, so genName is only read when outerAttr is empty.
        return (common.Util.<java.lang.Object>uncheckedCast(silver.core.PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{(new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            // Pnew on the context gives a plain copy of this node, which is cast to AgenName to
            // read the genName annotation; String's Semigroup append then joins it with the
            // suffix.
            return ((silver.compiler.extension.strategyattr.AgenName)(common.Util.<java.lang.Object>uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_compiler_extension_strategyattr_genName();
          }
        })), (new common.StringCatter("_rec_body"))}, null);
        }
      }), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr))));
      }
    };

    // Creates the collection object only if the slot is still null, so a collection already placed
    // in this slot is kept and receives the base below.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
        // Base value: if outerAttr holds a value, the body's own liftedStrategies; otherwise a
        // one-element list pairing the lifted name with the decorated body. outerAttr is decorated
        // with no inherited attributes just to read isJust.
        return (((java.lang.Boolean)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr) : silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          // Both pair parts are lazy, so building the list forces neither the lifted name nor the
          // body decoration.
          return (new silver.core.Ppair((context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb)), (context.childDecoratedLazy(1))));
          }
        }), common.ConsCell.nil));
        }
    }
      );

    // Same create-if-absent step as for liftedStrategies, so an existing collection object is
    // reused before setBase.
    if (synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAfreeRecVars(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    } 
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
        // Base is remove(name, body freeRecVars) using String equality, so the bound name is not
        // free outside this node. For example, body free variables ["x", "y"] with n = "x" give
        // ["y"].
        return silver.core.Premove.invoke(new OriginContext(context.undecorate(), null), (new silver.core.Isilver_core_Eq_String()), (context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (context.childDecoratedSynthesizedLazy(1, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
        }
    }
      );

    // Re-decorates the body assuming the bound name is total.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
        // Takes the body's undecorated tree and decorates it again with this node as parent, then
        // reads isTotal from that fresh copy. The body's normal decoration binds n to this node's
        // own isTotal (see the recVarTotalEnv equation below), so reading isTotal from it would
        // make isTotal depend on itself. The index array and the Lazy array must stay aligned one
        // to one.
        return ((((silver.compiler.extension.strategyattr.NStrategyExpr)(context.childDecorated(1).undecorate()))).decorate(context, common.Util.populateInh(silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs, new int[]{silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr}, new common.Lazy[]{
          new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
            // New recVarTotalEnv: (name, true) consed onto the list the body normally gets. That
            // list already begins with (name, lazy isTotal), so the name appears twice, with true
            // in front; the lazy entry is never forced here.
            return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return (new silver.core.Ppair((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (true))); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
          }
        })); } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          // The remaining inherited attributes are copied from what the body receives in its
          // normal decoration, so only the totality binding differs between the two decorations.
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } }
  })).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr));
          }
        }
      );

    // Same re-decoration trick as isTotal, applied to isTotalNoEnv through recVarTotalNoEnvEnv;
    // env is not among the supplied attributes, so this copy gets five inherited attributes
    // instead of six.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
        // The five indices must stay aligned with the five Lazy entries that follow.
        return ((((silver.compiler.extension.strategyattr.NStrategyExpr)(context.childDecorated(1).undecorate()))).decorate(context, common.Util.populateInh(silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs, new int[]{silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr}, new common.Lazy[]{
          new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
            // Puts (name, true) in front of the body's usual recVarTotalNoEnvEnv, which itself
            // begins with (name, lazy isTotalNoEnv), so the self-reference is never evaluated.
            return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() { return (new silver.core.Ppair((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (true))); } }), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          public final java.lang.Object eval() {
            return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
          }
        })); } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          // The three remaining attributes are copied from the body's normal decoration.
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } },
        new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
          return context.childDecorated(1).inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        } }
  })).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr));
          }
        }
      );

    // Body's recVarNameEnv: (name, lifted name) consed onto this node's own recVarNameEnv, so
    // inside the body the bound name maps to the lifted name while outer bindings stay behind it.
    childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.core.Ppair((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb))));
          }
        }), (context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
    // Body's recVarTotalEnv pairs the bound name with this node's isTotal, passed lazily; the
    // isTotal equation above avoids reading through this binding so it does not refer to itself.
    childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.core.Ppair((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr))));
          }
        }), (context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
    // Same as recVarTotalEnv but pairs the name with this node's isTotalNoEnv, extending the
    // parent's recVarTotalNoEnvEnv.
    childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.core.Ppair((context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), (context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr))));
          }
        }), (context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
      }
    };
    // outerAttr goes to the body unchanged, so when it holds a value the body and this node
    // compute the same lifted name from it.
    childInheritedAttributes[1][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };
    // Local flag: attrIsTotal over this node's env and the lifted name. The translation equations
    // use it to choose which side wraps which.
    localAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_721_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb] = (
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
        return silver.compiler.extension.strategyattr.PattrIsTotal.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), (context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb)));
          }
        }
      );

    // Three cases: if outerAttr holds a value, take the body's partialTranslation. Otherwise, if
    // the lifted attribute is total, wrap totalTranslation in asPartial. If it is not, build the
    // expression outputName.liftedName as syntax nodes.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
        // The non-Maybe cases never loop: when the flag is true, partial uses total and total
        // builds the access; when it is false, partial builds the access and total wraps partial
        // with asTotal.
        return ((java.lang.Boolean)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : (((java.lang.Boolean)(context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_721_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb))).booleanValue() ? silver.compiler.extension.strategyattr.PasPartial.invoke(new common.OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)) : (new silver.compiler.definition.core.Paccess((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.compiler.definition.core.PbaseExpr((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.compiler.definition.core.PqNameId((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              // Builds a Name node from the frame's output element name; the access target is thus
              // the production's output.
              return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.undecorate(), null), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                // Walks frame, then signature, then outputElement, then elementName, decorating
                // each value with no inherited attributes just to read the next synthesized
                // attribute.
                return ((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                }
              })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                // Fixed location value attached to each constructed syntax node, passed as a thunk
                // so it is built only if read.
                return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 23, 727, 75, 30666, 30718));
                }
              })));
              }
            })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 23, 727, 75, 30666, 30718));
              }
            }))));
            }
          })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 23, 727, 75, 30666, 30718));
            }
          }))));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          // Dot token between the target expression and the attribute name in the access.
          return (new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 75, 727, 76, 30718, 30719)));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          // The attribute side of the access is an attribute occurrence built from a qualified
          // name.
          return (new silver.compiler.definition.core.PqNameAttrOccur((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.compiler.definition.core.PqNameId((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              // The attribute name is the lifted-name local, so the access reads the attribute
              // this node's body was lifted under.
              return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.undecorate(), null), (context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb)), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 76, 727, 88, 30719, 30731));
                }
              })));
              }
            })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 76, 727, 88, 30719, 30731));
              }
            }))));
            }
          })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 76, 727, 88, 30719, 30731));
            }
          }))));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 727, 23, 727, 88, 30666, 30731));
          }
        })))));
          }
        }
      );

    // Mirror of partialTranslation: if outerAttr holds a value, take the body's totalTranslation.
    // Otherwise, if the lifted attribute is total, build outputName.liftedName directly. If not,
    // wrap partialTranslation with asTotal, passing the output element's type.
    synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = (
        new common.Lazy() {
          @Override
          public final java.lang.Object eval(final common.DecoratedNode context) {
            final common.OriginContext originCtx = context.originCtx;
        // Only the flag and outerAttr are forced before choosing a branch; each branch's syntax
        // nodes are built from thunks.
        return ((java.lang.Boolean)((Decorable)context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : (((java.lang.Boolean)(context.localAsIs(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_721_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb))).booleanValue() ? (new silver.compiler.definition.core.Paccess((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.compiler.definition.core.PbaseExpr((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.compiler.definition.core.PqNameId((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              // Same output-name lookup through frame, signature and outputElement as in
              // partialTranslation.
              return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.undecorate(), null), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                return ((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                }
              })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 23, 732, 75, 30858, 30910));
                }
              })));
              }
            })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 23, 732, 75, 30858, 30910));
              }
            }))));
            }
          })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 23, 732, 75, 30858, 30910));
            }
          }))));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 75, 732, 76, 30910, 30911)));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.compiler.definition.core.PqNameAttrOccur((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.compiler.definition.core.PqNameId((new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              // The attribute name again comes from the lifted-name local.
              return silver.compiler.metatranslation.PmakeName.invoke(new OriginContext(context.undecorate(), null), (context.localAsIsLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb)), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
                @Override
                public final java.lang.Object eval() {
                return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 76, 732, 88, 30911, 30923));
                }
              })));
              }
            })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
              @Override
              public final java.lang.Object eval() {
              return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 76, 732, 88, 30911, 30923));
              }
            }))));
            }
          })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
            @Override
            public final java.lang.Object eval() {
            return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 76, 732, 88, 30911, 30923));
            }
          }))));
          }
        })), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          return (new silver.core.Ploc(new common.StringCatter("StrategyExpr.sv"), 732, 23, 732, 88, 30858, 30923));
          }
        })))) : silver.compiler.extension.strategyattr.PasTotal.invoke(new common.OriginContext(context.undecorate(), null), (new common.Thunk(new common.Thunk.Evaluable<java.lang.Object>() {
          @Override
          public final java.lang.Object eval() {
          // Same chain as the name lookup, but ends at typerep instead of elementName.
          return ((Decorable)((Decorable)((Decorable)(context.inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
          }
        })), context.contextSynthesizedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
          }
        }
      );
  }

  /**
   * Reflection hooks used to rebuild this node kind from an AST or from positional arrays and to
   * describe its shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PrecComb> {
    @Override
    public PrecComb reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; the later indexing into annotationASTs relies on
      // the two arrays matching.
      assert annotationNames.length == annotationASTs.length;
      // Positions of the annotations inside annotationASTs, matching the order in
      // expectedAnnotationNames.
      final int ia_silver_compiler_extension_strategyattr_genName = 0;
      final int ia_silver_core_location = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Rejects a request for a type that does not unify with StrategyExpr before looking at the
      // children.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:recComb AST.");
      }
      // Any child count other than 2 is rejected, so childASTs[0] and childASTs[1] below are
      // always in range.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:recComb expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals compares in order, so the names given in reverse order, or a missing or
      // extra annotation, are all rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:recComb expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_n = null;
      try {
        // A failure here is rethrown naming child "n", the child count 2 and index 0, so the trace
        // points at the child that failed.
        c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:recComb", "n", 2, 0, e);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:recComb", "s", 2, 1, e);
      }
      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // genName is reified as a String and location as a Location, matching the annotation types
        // in Factory.getType.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recComb", "silver:compiler:extension:strategyattr:genName", e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:recComb", "silver:core:location", e);
      }

      // Built through the constructor that sets no origin.
      return new PrecComb(c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public PrecComb constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_n = children[counter];
      counter++;
      final Object c_s = children[counter];
      counter++;
      // The counter restarts because annotations are indexed from 0 in their own array.
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PrecComb(c_n, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:recComb";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text for display; child names and order match childTypes.
      return "top::StrategyExpr ::= n::Name s::StrategyExpr ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 2;
    }

    /**
     * Returns the inherited-occurrence names reached through this class's static scope.
     */
    public String[] getOccursInh() {
      return PrecComb.occurs_inh;
    }

    public String[] getChildTypes() {
      return PrecComb.childTypes;
    }

    /**
     * Returns the shared table itself, so a caller writing into it changes what every instance
     * supplies to its children.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return PrecComb.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PrecComb> getProdleton() {
    return prodleton;
  }

  /**
   * Positional constructor used where the node is called as a function value.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional order as constructDirect: children n and s, then annotations genName and
      // location.
      return new PrecComb(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried function type with 2 ordinary parameters plus the named annotations genName and
      // location, applied in turn to Name, StrategyExpr, String and Location, and ending in the
      // StrategyExpr result; the order matches the constructor.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:recComb";
    }
  }
}
