/*
 * Defines the StrategyExpr node written as prod(s), which applies a named production to a list of
 * strategy arguments, together with the attribute equations evaluated on it. Both children are
 * stored unevaluated and forced the first time they are read. The equations sit in static Lazy
 * tables shared by every instance; initProductionAttributeDefinitions fills them, and they are
 * read back through getSynthesized, getLocal and getChildInheritedAttributes. The name lookup on
 * prod drives the arity error check, and it also decides whether partialTranslation emits a case
 * expression or just silver:core:nothing(). The nested Prodleton and Factory build instances from
 * ASTs or from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pexplode;
import silver.core.PflatMap;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PzipWith;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * A node with two children and two annotations (genName and location) that never forwards. Every
 * attribute value is produced by an equation stored in the static tables below, not by
 * per-instance state. The only per-instance data is the pair of child slots. Child 0 is the
 * production name, a QName, and child 1 is the argument list, a StrategyExprs.
 */
public final class PprodTraversal extends NStrategyExpr  {
  /**
   * Position of the production-name child. Equations read it through context.childDecorated(0),
   * and getChild and getChildLazy dispatch on the same number, so all three must stay in step.
   */
  public static final int i_prod = 0;
  /**
   * Position of the strategy-argument child. Equations reach it with childDecorated(1) and
   * childDecoratedSynthesizedLazy(1, ...), and childInheritedAttributes[1] holds its inherited
   * equations.
   */
  public static final int i_s = 1;
  /**
   * Fully qualified nonterminal names of the children in index order. The Prodleton hands this
   * array out through getChildTypes, so its order has to match i_prod and i_s.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName","silver:compiler:extension:strategyattr:StrategyExprs"};
  /**
   * Number of local attributes on this production, taken from the generated Init counters. It
   * sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, and
   * any local index used in the equations must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_prodTraversal;
  public static final String[] occurs_local = new String[PprodTraversal.num_local_attrs];
  /**
   * Equations for inherited attributes given to a forward. This production never forwards, but the
   * array is still sized to the nonterminal's inherited-attribute count so that
   * getForwardInheritedAttributes can index it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Table of synthesized-attribute equations, indexed by the Init slot numbers for StrategyExpr. A
   * slot that holds null has no equation from this production. The errors and liftedStrategies
   * slots hold collection objects that gather several pieces.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child, holding the inherited-attribute equations that this node supplies to that
   * child. The rows are allocated in the static block with the inherited-attribute count of each
   * child's own nonterminal. Here only the row for child 1 receives an equation, for
   * givenInputElements.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Equations for the local attributes numParams, numArgs and childAccesses. These are indexed by
   * the local slot numbers from Init and read with context.localAsIsLazy.
   */
  public static final Lazy[] localAttributes = new Lazy[PprodTraversal.num_local_attrs];
  /**
   * Per-local tables of inherited equations. No rows are allocated here, so every entry stays null
   * unless it is set elsewhere.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[PprodTraversal.num_local_attrs][];

  /**
   * One entry per child, and both are -1. It is kept in the same order as childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  /**
   * Sized like the local tables and left at Java's default of zero for each entry.
   */
  public static final int[] localInhContextTypeVars = new int[PprodTraversal.num_local_attrs];
  /**
   * Singleton used for reflection. It reifies ASTs into this production and reports its metadata.
   * It is built once in the static block, after the child rows have been allocated.
   */
  public static final RTTIManager.Prodleton<PprodTraversal> prodleton;
  /**
   * Shared constructor function that builds instances from positional child and annotation arrays.
   */
  public static final NodeFactory<NStrategyExpr> factory;
  static {
    // The child rows must exist before initProductionAttributeDefinitions writes into
    // childInheritedAttributes[1]; otherwise that store would throw a NullPointerException.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }
  /**
   * Holds either an unevaluated thunk or the forced NQName. getChild_prod overwrites it with the
   * forced value, so each later read skips the demand.
   */
  private Object child_prod;
  /**
   * Same caching scheme as child_prod, but for the StrategyExprs argument list.
   */
  private Object child_s;
  /**
   * Stores the children as given, without forcing them. genName and location are passed to the
   * NStrategyExpr superclass, which owns the annotations. The origin argument is accepted but not
   * stored here.
   */
  public PprodTraversal(final NOriginInfo origin, final Object c_prod, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    super(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_prod = c_prod;
    this.child_s = c_s;
  }
  /**
   * Delegates with a null origin. The Factory, the Prodleton's reify and constructDirect all
   * construct nodes through this overload.
   */
  public PprodTraversal(final Object c_prod, final Object c_s, final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
    this(null, c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }
  /**
   * Forces the stored value with Util.demand, casts it to NQName and writes it back so that the
   * thunk runs at most once. If the child is not a QName, the cast throws ClassCastException.
   */
  public final NQName getChild_prod() {
    final NQName result = (NQName)common.Util.demand(child_prod); this.child_prod = result; return result;
  }
  /**
   * Same force-and-cache step as getChild_prod, for the argument list. Later calls return the
   * cached NStrategyExprs directly.
   */
  public final NStrategyExprs getChild_s() {
    final NStrategyExprs result = (NStrategyExprs)common.Util.demand(child_s); this.child_s = result; return result;
  }
  /**
   * Returns the forced child for a valid index. Any index other than 0 or 1 yields null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_prod();
      case 1:
        return getChild_s();
      default:
        return null;
    }
  }
  /**
   * Unlike getChild, this returns the raw slot, which may still be an unforced thunk, so reading
   * it never triggers evaluation. Out-of-range indices yield null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_prod;
      case 1:
        return this.child_s;
      default:
        return null;
    }
  }
  /**
   * Fixed at two, matching the two child slots and the length of childTypes.
   */
  public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * Returns the shared equation for the given synthesized attribute. It is null when this
   * production defines none, and an index outside the table throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return PprodTraversal.synthesizedAttributes[index];
  }
  /**
   * Looks up the row for a local attribute key in the shared table. With the rows never allocated,
   * the result is null.
   */
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PprodTraversal.localInheritedAttributes[key];
  }
  /**
   * Returns the row of inherited equations that this node supplies to the child at the given index
   * (0 or 1).
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PprodTraversal.childInheritedAttributes[key];
  }
  /**
   * Reports that this production has no forward. Attribute lookups therefore stop at this node's
   * own equations, and the pattern-match loops below end on such nodes.
   */
  public final boolean hasForward() {
    return false;
  }
  /**
   * Reached only if a caller asks for a forward despite hasForward returning false. It throws an
   * internal error instead of returning a node.
   */
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:prodTraversal erroneously claimed to forward");
  }
  /**
   * Returns the forward inherited table; the index must fall within NStrategyExpr.num_inh_attrs.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PprodTraversal.forwardInheritedAttributes[index];
  }
  /**
   * Returns the shared equation for a local attribute slot, as used by localAsIsLazy in the
   * equations below.
   */
  public common.Lazy getLocal(final int key) {
    return PprodTraversal.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PprodTraversal.num_local_attrs;
  }
  /**
   * Looks up the local's name in occurs_local. Those entries stay null unless they are filled
   * elsewhere.
   */
  public final String getNameOfLocalAttr(final int index) {
    return PprodTraversal.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:prodTraversal";
  }
  /**
   * Checks the runtime type of each child in turn, forcing both children. A child whose type does
   * not unify with QName or StrategyExprs throws SilverInternalError, which is wrapped in a
   * TraceException naming that child. The production has no type parameters, so the result is
   * always the plain StrategyExpr type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"),Reflection.getType(getChild_prod()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:strategyattr:prodTraversal'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"),Reflection.getType(getChild_s()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:prodTraversal'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  /**
   * Fills the shared equation tables and must run before any instance is decorated. All the
   * equations read their data only through the DecoratedNode context passed to eval, so one set of
   * Lazies serves every instance. The errors and liftedStrategies collections are created on first
   * use and then extended, so pieces that another definition has already placed in those slots are
   * kept.
   */
  static void initProductionAttributeDefinitions() {
    // unparse concatenates the unparse of child 0, "(", the unparse of child 1 and ")". For
    // example, if child 0 unparses as f and child 1 as x, y, the result is f(x, y). StringCatter
    // nests the parts rather than copying them into one string.
    PprodTraversal.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new StringCatter(((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs)), new StringCatter(")"))));
      }
    };
    // Creates the errors collection only if the slot is still empty, then appends a piece. The
    // same guard is repeated before the second errors piece further down, so both pieces land in
    // one collection in the order they are added.
    if (PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      ((Object[])(PprodTraversal.synthesizedAttributes))[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)(PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr])).addPiece(new Lazy() {
      // First errors piece: the errors reported by looking up child 0 as a value, passed through
      // unchanged. A name that is not found therefore produces its error here and not in the arity
      // check.
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    // numParams is the number of input elements in the looked-up production's signature. It comes
    // from the givenInputElements list that this node gives to child 1, and it is 0 when the
    // lookup fails, because that list is then nil.
    PprodTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_578_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // length comes from the Length instance for lists and is called as a function value. The
        // list argument is wrapped in a thunk, so the inherited attribute is read only when length
        // forces it.
        return ((NodeFactory<Object>)(common.Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))).invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Reads back the inherited value that this node itself supplies to child 1, through
            // the equation set in childInheritedAttributes[1] below.
            return context.childDecorated(1).inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
          }
        })}, null);
      }
    };
    // numArgs is the length of child 1's attrRefNames, one entry for each strategy argument
    // written inside the parentheses.
    PprodTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_579_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // childDecoratedSynthesizedLazy passes the synthesized attribute as a deferred value, so
        // the argument list is only walked once length needs it.
        return ((NodeFactory<Object>)(common.Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs)}, null);
      }
    };
    // Same guard as before. Because the collection already exists by now, this only ensures that
    // the slot is set, and the arity piece is appended after the lookup-errors piece.
    if (PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      ((Object[])(PprodTraversal.synthesizedAttributes))[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)(PprodTraversal.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr])).addPiece(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Reports an arity error only when the name was found and numArgs differs from numParams.
        // Otherwise it yields the empty list. The && short-circuits, so the counts are never
        // compared for an unfound name. For example, if a production with three inputs is given
        // two arguments, the result is one message: "Wrong number of arguments to p: expected 3,
        // got 2".
        return (((java.lang.Boolean)(((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && ((java.lang.Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_579_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_578_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null)).booleanValue()) ? Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error is placed at this node's own source span. Pnew gives a fresh
                // undecorated copy of the node, and its location annotation is read.
                return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Both counts are turned into strings with the Integer ConvertiblePrim instance
                // and passed as lazy locals, so each count is computed only once per node even
                // though the condition and the message both read it.
                return new StringCatter(new StringCatter("Wrong number of arguments to "), new StringCatter(((StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter(": expected "), new StringCatter(((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_578_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null)), new StringCatter(new StringCatter(", got "), ((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_579_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null)))))));
              }
            }));
          }
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    // liftedStrategies is a collection attribute too. Here it receives a base value with setBase
    // instead of an extra piece: the liftedStrategies list synthesized by child 1, unchanged.
    if (PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      ((Object[])(PprodTraversal.synthesizedAttributes))[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)(PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr])).setBase(new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(1).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
      }
    });
    // Supplies child 1 with the input elements of the signature of whatever child 0 names. The
    // chain decorates the declaration found by the lookup, reads its namedSignature, decorates
    // that and takes inputElements. When the lookup fails, the whole chain is skipped and nil is
    // supplied, which also makes numParams 0.
    PprodTraversal.childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Each decorate call passes null for inherited attributes, so only attributes that need no
        // inherited input can be read along this chain.
        return (((java.lang.Boolean)(((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue()) ? (((Decorable)(((DecoratedNode)((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).decorate(context, (common.Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature) : common.ConsCell.nil;
      }
    };
    // Pairs each input name of the enclosing frame's signature with the corresponding entry of
    // child 1's attrRefNames, by position. Each pair is (child name, Maybe attribute name), as the
    // lambda types below show. For example, input names [a, b] and refs [just("x"), nothing] give
    // [(a, just x), (b, nothing)]. All three lists in partialTranslation are built from this
    // local.
    PprodTraversal.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return PzipWith.invoke(new OriginContext(context.undecorate(), null), Ppair.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The signature comes from the inherited frame, which is the block the strategy
            // appears in, and not from the production that child 0 names.
            return ((Decorable)(((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
          }
        }), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs));
      }
    };
    // partialTranslation gives a case expression only when child 0 names the very production that
    // the enclosing frame defines. In every other case it gives the expression
    // silver:core:nothing(). The case expression rebuilds that production, wrapped in just, from
    // the children's attribute values, and it falls back to nothing() when a pattern fails.
    PprodTraversal.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Compares the full name found for child 0 with the frame's full name, using the String Eq
        // instance. Both sides are thunks, so neither lookup runs until eq forces it.
        return ((java.lang.Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
          }
        })}, null)).booleanValue() ? ((Object)new PcaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Builds the scrutinees. flatMap under the list Monoid concatenates the per-pair
            // results, and each lambda returns either an empty list or a single access expression.
            // So only pairs whose attribute name is present and not total produce a scrutinee.
            return ((Object)(common.Util.<Object>uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<Object>() {
              public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The second half of the pair, the Maybe attribute name, becomes the value
                    // that the pattern code below inspects.
                    final common.Thunk<Object> matchExpr = (common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((DecoratedNode)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                      }
                    }));
                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // Fallback for a pair that gives no scrutinee. It builds an error thunk
                        // but never forces it and returns nil, so a nothing entry or a total
                        // attribute is dropped silently instead of raising the pattern-match
                        // error.
                        final common.Thunk<Object> matchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return common.Util.<Object>uncheckedCast(((Object)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:608:12\n"))));
                                  }
                                });
                                return common.ConsCell.nil;
                              }
                            }).eval();
                          }
                        });
                        // Generated pattern loop. If the decorated Maybe is a just, its payload is
                        // bound. Otherwise the loop follows the value's forward chain and tries
                        // again, and when no forward remains it falls back to matchFail.
                        return (new PatternLazy<DecoratedNode,Object>() {
                          public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while(true) {
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              
                              // Only the just constructor matches. Its single child, read without
                              // forcing, is the attribute name.
                              if(scrutineeNode instanceof Pjust) {
                                final common.Thunk<StringCatter> name = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                  public final StringCatter eval() {
                                    return ((StringCatter)scrutinee.childAsIs(0));
                                  }
                                }));
                                return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Failure path for when the guard below rejects the attribute.
                                    // It reuses the outer matchFail, so a rejected attribute also
                                    // contributes an empty list.
                                    final common.Thunk<Object> innerMatchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return common.Util.<Object>uncheckedCast(matchFail.eval());
                                      }
                                    });
                                    return ((java.lang.Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final common.Thunk<StringCatter> attr = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return common.Util.<StringCatter>uncheckedCast(name.eval());
                                          }
                                        }));
                                        // The guard keeps attributes for which attrIsTotal is
                                        // false in the inherited env. Total attributes are left
                                        // out of the scrutinees; the argument map further down
                                        // reads them directly.
                                        return (!(((java.lang.Boolean)PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr)).booleanValue()));
                                      }
                                    })).eval()).booleanValue() ? new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        final common.Thunk<StringCatter> attrName = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return common.Util.<StringCatter>uncheckedCast(name.eval());
                                          }
                                        }));
                                        // Emits a one-element list holding the access expression
                                        // childName.attrName. It is built as a base-expression
                                        // name, a dot token and an attribute occurrence. For
                                        // example, the pair (b, just "y") with y not total gives
                                        // the scrutinee b.y.
                                        return Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Object)new Paccess(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            // A fixed Ploc giving a position in StrategyExpr.sv,
                                                            // attached to every synthesized token and node so
                                                            // that later error messages point somewhere in that
                                                            // file.
                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 76, 609, 88, 25950, 25962));
                                                          }
                                                        })));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 76, 609, 88, 25950, 25962));
                                                      }
                                                    })));
                                                  }
                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 76, 609, 88, 25950, 25962));
                                                  }
                                                })));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Object)new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), 609, 88, 609, 89, 25962, 25963)));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Object)new PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)PmakeName.invoke(originCtx, attrName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 89, 609, 100, 25963, 25974));
                                                          }
                                                        })));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 89, 609, 100, 25963, 25974));
                                                      }
                                                    })));
                                                  }
                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 89, 609, 100, 25963, 25974));
                                                  }
                                                })));
                                              }
                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 609, 76, 609, 100, 25950, 25974));
                                              }
                                            })));
                                          }
                                        }), common.ConsCell.nil);
                                      }
                                    }).eval() : innerMatchFail.eval();
                                  }
                                }).eval();
                              }
                              
                              // Continues the pattern search on the forwarded value. The match
                              // fails only after a node with no forward has been tried.
                              if(!scrutineeIter.undecorate().hasForward()) return common.Util.<Object>uncheckedCast(matchFail.eval());
                              else scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }).eval(context, ((DecoratedNode)((NMaybe)matchExpr.eval()).decorate(context, (common.Lazy[])(null))));
                      }
                    }).eval();
                  }
                }).eval();
              }
              // Run-time type of this lambda: a function from Pair<String, Maybe<String>> to a
              // list of Expr. toString identifies the lambda when it is printed.
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
              }
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:607:10";
              }
            }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)))));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          // The rule list holds exactly one PmatchRule. Any input that fails its patterns
          // therefore goes to the case's failure expression.
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The match rule is built from the pattern list, a nothing for the rule's optional
                // second part, the right-hand expression and this node's location.
                return ((Object)new PmatchRule(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Builds the patterns with the same flatMap and the same filter as the
                    // scrutinees, over the same childAccesses list. That keeps patterns and
                    // scrutinees equal in number and order. If either filter is changed without
                    // the other, the case expression gets mismatched counts.
                    return ((Object)(common.Util.<Object>uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<Object>() {
                      public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            final common.Thunk<Object> matchExpr = (common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((DecoratedNode)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                              }
                            }));
                            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Same silent fallback as for the scrutinees: the error thunk is
                                // created but not forced, and an empty list is returned.
                                final common.Thunk<Object> matchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return common.Util.<Object>uncheckedCast(((Object)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:616:15\n"))));
                                          }
                                        });
                                        return common.ConsCell.nil;
                                      }
                                    }).eval();
                                  }
                                });
                                return (new PatternLazy<DecoratedNode,Object>() {
                                  public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                    while(true) {
                                      final common.DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      
                                      if(scrutineeNode instanceof Pjust) {
                                        final common.Thunk<StringCatter> name = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                          public final StringCatter eval() {
                                            return ((StringCatter)scrutinee.childAsIs(0));
                                          }
                                        }));
                                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            final common.Thunk<Object> innerMatchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return common.Util.<Object>uncheckedCast(matchFail.eval());
                                              }
                                            });
                                            return ((java.lang.Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                final common.Thunk<StringCatter> attr = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                  public final StringCatter eval() {
                                                    return common.Util.<StringCatter>uncheckedCast(name.eval());
                                                  }
                                                }));
                                                // Same not-total test as for the scrutinees, so
                                                // exactly the same pairs produce a pattern.
                                                return (!(((java.lang.Boolean)PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr)).booleanValue()));
                                              }
                                            })).eval()).booleanValue() ? new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                final common.Thunk<StringCatter> attrName = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                  public final StringCatter eval() {
                                                    return common.Util.<StringCatter>uncheckedCast(name.eval());
                                                  }
                                                }));
                                                // Emits the pattern silver:core:just(v), where v is
                                                // a variable named after the child and the last
                                                // segment of the attribute name. For example, child
                                                // b with attribute pkg:y produces the pattern
                                                // silver:core:just(b_y), which binds that
                                                // attribute's value in the rule body.
                                                return Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    // The pattern is decorated right away because the
                                                    // lambda must return a decorated Pattern. The
                                                    // qualified name silver:core:just is built token by
                                                    // token from PqNameCons cells ending in a PqNameId.
                                                    return ((Object)((Decorable)new PprodAppPattern(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 44, 618, 50, 26269, 26275)));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 44, 618, 50, 26269, 26275));
                                                              }
                                                            })));
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 50, 618, 51, 26275, 26276)));
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 51, 618, 55, 26276, 26280)));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 51, 618, 55, 26276, 26280));
                                                                  }
                                                                })));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 55, 618, 56, 26280, 26281)));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 56, 618, 60, 26281, 26285)));
                                                                      }
                                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 56, 618, 60, 26281, 26285));
                                                                      }
                                                                    })));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 56, 618, 60, 26281, 26285));
                                                                  }
                                                                })));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 51, 618, 60, 26276, 26285));
                                                              }
                                                            })));
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 44, 618, 60, 26269, 26285));
                                                          }
                                                        })));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 60, 618, 61, 26285, 26286)));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new PpatternList_one(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new PvarPattern(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    // The variable name is fst of the pair, then "_",
                                                                    // then the last element of the attribute name
                                                                    // exploded on ":". For child a and attribute x:y:z
                                                                    // this gives a_z; a name with no colon is used
                                                                    // whole.
                                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                      }
                                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return common.Util.<Object>uncheckedCast(Plast.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return Pexplode.invoke(originCtx, new StringCatter(":"), attrName);
                                                                              }
                                                                            })));
                                                                          }
                                                                        })}, null);
                                                                      }
                                                                    })}, null);
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 61, 618, 108, 26286, 26333));
                                                                  }
                                                                })));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 61, 618, 108, 26286, 26333));
                                                              }
                                                            })));
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 61, 618, 108, 26286, 26333));
                                                          }
                                                        })));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), 618, 108, 618, 109, 26333, 26334)));
                                                      }
                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 618, 44, 618, 109, 26269, 26334));
                                                      }
                                                    }))).decorate(context, common.Util.populateInh(NPattern.num_inh_attrs, new int[] {silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern }, new common.Lazy[] {new common.Lazy() {
                                                      public final Object eval(final common.DecoratedNode context) {
                                                        common.OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new common.Lazy() {
                                                      public final Object eval(final common.DecoratedNode context) {
                                                        common.OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new common.Lazy() {
                                                      public final Object eval(final common.DecoratedNode context) {
                                                        common.OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new common.Lazy() {
                                                      public final Object eval(final common.DecoratedNode context) {
                                                        common.OriginContext originCtx = context.originCtx;
                                                        // The pattern starts with an empty patternVarEnv.
                                                        return common.ConsCell.nil;
                                                      }
                                                    }})));
                                                  }
                                                }), common.ConsCell.nil);
                                              }
                                            }).eval() : innerMatchFail.eval();
                                          }
                                        }).eval();
                                      }
                                      
                                      if(!scrutineeIter.undecorate().hasForward()) return common.Util.<Object>uncheckedCast(matchFail.eval());
                                      else scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                                }).eval(context, ((DecoratedNode)((NMaybe)matchExpr.eval()).decorate(context, (common.Lazy[])(null))));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // Type of the pattern lambda: a function from Pair<String, Maybe<String>> to
                      // a list of decorated Pattern, which matches the decorate call inside it.
                      public final TypeRep getType() {
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
                      }
                      public final String toString() {
                        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:615:13";
                      }
                    }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)))));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  // No second part is given for the rule, so the rule is decided by its patterns
                  // alone.
                  public final Object eval() {
                    return ((Object)new Pnothing());
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Right-hand side of the rule: silver:core:just applied to a full call of the
                    // current production. A successful match therefore yields a just-wrapped
                    // rebuilt node.
                    return ((Object)new PapplicationExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 13, 625, 19, 26574, 26580)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 13, 625, 19, 26574, 26580));
                                  }
                                })));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 19, 625, 20, 26580, 26581)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Object)new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 20, 625, 24, 26581, 26585)));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 20, 625, 24, 26581, 26585));
                                      }
                                    })));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 24, 625, 25, 26585, 26586)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Object)new TIdLower_t(new StringCatter("just"), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 25, 625, 29, 26586, 26590)));
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 25, 625, 29, 26586, 26590));
                                          }
                                        })));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 25, 625, 29, 26586, 26590));
                                      }
                                    })));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 20, 625, 29, 26581, 26590));
                                  }
                                })));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 13, 625, 29, 26574, 26590));
                              }
                            })));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 13, 625, 29, 26574, 26590));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), 625, 29, 625, 30, 26590, 26591)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PoneAppExprs(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new PpresentAppExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // The call is assembled by mkFullFunctionInvocation from this
                                // node's location, the function expression, the positional
                                // argument list and the annotation argument list built below.
                                return ((Object)PmkFullFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // The function named in the call is the frame's own full
                                        // name. This is the same production that the guard above
                                        // requires child 0 to name, so the call rebuilds a node of
                                        // that production.
                                        return ((Object)PqName.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
                                          }
                                        })));
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
                                      }
                                    })));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Builds one argument per childAccesses pair, so the call
                                    // receives as many positional arguments as the frame's
                                    // signature has inputs zipped with refs. Each pair is turned
                                    // into an access expression, a pattern variable or the bare
                                    // child name, as the cases below explain.
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<Object>() {
                                      public final Object invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            final common.Thunk<Object> matchExpr = (common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return ((DecoratedNode)((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null))).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                              }
                                            }));
                                            return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                // This matchFail is forced when reached, unlike the
                                                // ones in the flatMap lambdas. It raises the
                                                // pattern-match error, but only for a Maybe that is
                                                // neither just nor nothing after its forwards have
                                                // been followed.
                                                final common.Thunk<Object> matchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return common.Util.<Object>uncheckedCast(((Object)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:632:23\n"))));
                                                  }
                                                });
                                                return (new PatternLazy<DecoratedNode,Object>() {
                                                  public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                    while(true) {
                                                      final common.DecoratedNode scrutinee = scrutineeIter;
                                                      final Node scrutineeNode = scrutinee.undecorate();
                                                      
                                                      if(scrutineeNode instanceof Pjust) {
                                                        final common.Thunk<StringCatter> name = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                          public final StringCatter eval() {
                                                            return ((StringCatter)scrutinee.childAsIs(0));
                                                          }
                                                        }));
                                                        return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            final common.Thunk<Object> innerMatchFail = new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return common.Util.<Object>uncheckedCast(matchFail.eval());
                                                              }
                                                            });
                                                            return ((java.lang.Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                final common.Thunk<StringCatter> attr = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                                  public final StringCatter eval() {
                                                                    return common.Util.<StringCatter>uncheckedCast(name.eval());
                                                                  }
                                                                }));
                                                                // For a total attribute the argument reads it
                                                                // directly as childName.attrName. Total attributes
                                                                // had no scrutinee or pattern, so no variable for
                                                                // them is bound.
                                                                return (((java.lang.Boolean)PattrIsTotal.invoke(originCtx, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), attr)).booleanValue());
                                                              }
                                                            })).eval()).booleanValue() ? new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                final common.Thunk<StringCatter> attrName = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                                  public final StringCatter eval() {
                                                                    return common.Util.<StringCatter>uncheckedCast(name.eval());
                                                                  }
                                                                }));
                                                                return ((Object)new Paccess(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return ((Object)PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                              }
                                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 85, 633, 97, 26985, 26997));
                                                                              }
                                                                            })));
                                                                          }
                                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 85, 633, 97, 26985, 26997));
                                                                          }
                                                                        })));
                                                                      }
                                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 85, 633, 97, 26985, 26997));
                                                                      }
                                                                    })));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new TDot_t(new StringCatter("."), new Ploc(new StringCatter("StrategyExpr.sv"), 633, 97, 633, 98, 26997, 26998)));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new PqNameAttrOccur(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return ((Object)PmakeName.invoke(originCtx, attrName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 98, 633, 109, 26998, 27009));
                                                                              }
                                                                            })));
                                                                          }
                                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 98, 633, 109, 26998, 27009));
                                                                          }
                                                                        })));
                                                                      }
                                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 98, 633, 109, 26998, 27009));
                                                                      }
                                                                    })));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 633, 85, 633, 109, 26985, 27009));
                                                                  }
                                                                })));
                                                              }
                                                            }).eval() : new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                final common.Thunk<StringCatter> attrName = (common.Thunk<StringCatter>)(new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() {
                                                                  public final StringCatter eval() {
                                                                    return common.Util.<StringCatter>uncheckedCast(name.eval());
                                                                  }
                                                                }));
                                                                return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                              }
                                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                              public final Object eval() {
                                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                  public final Object eval() {
                                                                                    return common.Util.<Object>uncheckedCast(Plast.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                                      public final Object eval() {
                                                                                        return Pexplode.invoke(originCtx, new StringCatter(":"), attrName);
                                                                                      }
                                                                                    })));
                                                                                  }
                                                                                })}, null);
                                                                              }
                                                                            })}, null);
                                                                          }
                                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                          public final Object eval() {
                                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 634, 53, 634, 100, 27065, 27112));
                                                                          }
                                                                        })));
                                                                      }
                                                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                      public final Object eval() {
                                                                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 634, 53, 634, 100, 27065, 27112));
                                                                      }
                                                                    })));
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 634, 53, 634, 100, 27065, 27112));
                                                                  }
                                                                })));
                                                              }
                                                            }).eval();
                                                          }
                                                        }).eval();
                                                      }
                                                      
                                                      // When the pair has no attribute name, the child is
                                                      // passed as the bare name, unchanged. For example,
                                                      // the pairs (a, just x) with x total, (b, just y)
                                                      // with y not total and (c, nothing) give the
                                                      // arguments a.x, b_y and c.
                                                      if(scrutineeNode instanceof Pnothing) {
                                                        return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)PmakeName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])(null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                  }
                                                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 635, 52, 635, 64, 27167, 27179));
                                                                  }
                                                                })));
                                                              }
                                                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 635, 52, 635, 64, 27167, 27179));
                                                              }
                                                            })));
                                                          }
                                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 635, 52, 635, 64, 27167, 27179));
                                                          }
                                                        })));
                                                      }
                                                      
                                                      if(!scrutineeIter.undecorate().hasForward()) return common.Util.<Object>uncheckedCast(matchFail.eval());
                                                      else scrutineeIter = scrutineeIter.forward();
                                                    }
                                                  }
                                                }).eval(context, ((DecoratedNode)((NMaybe)matchExpr.eval()).decorate(context, (common.Lazy[])(null))));
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                      // Type of the argument lambda: a function from Pair<String,
                                      // Maybe<String>> to a single Expr, one per pair, as map
                                      // requires.
                                      public final TypeRep getType() {
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                      }
                                      public final String toString() {
                                        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:631:21";
                                      }
                                    }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null);
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Builds the annotation arguments by mapping a partially
                                    // applied makeAnnoArg over the frame signature's named input
                                    // elements, so there is one annotation argument for each of
                                    // them.
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // invokePartial fills positions 0 and 1 with this node's
                                        // location and the output element's name. The remaining
                                        // argument is left open and comes from each named input
                                        // element during the map.
                                        return PmakeAnnoArg.factory.invokePartial(new int[] {0, 1}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
                                          }
                                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            // The name of the frame signature's output element. It
                                            // is obtained by decorating frame, then signature,
                                            // then outputElement, each with no inherited
                                            // attributes.
                                            return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                          }
                                        })});
                                      }
                                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
                                      }
                                    })}, null);
                                  }
                                })));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Source span covering the whole argument expression. The same
                                // Ploc is used for the PpresentAppExpr and the PoneAppExprs around
                                // it.
                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 626, 15, 640, 62, 26607, 27431));
                              }
                            })));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 626, 15, 640, 62, 26607, 27431));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), 640, 62, 640, 63, 27431, 27432)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 625, 13, 640, 63, 26574, 27432));
                      }
                    })));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
                  }
                })));
              }
            }), common.ConsCell.nil);
          }
        }), ((Boolean)(false)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          // After the flag false comes the case's failure expression, silver:core:nothing()
          // applied to no arguments. It is the result whenever the single rule's patterns do not
          // match.
          public final Object eval() {
            return ((Object)new PapplicationEmpty(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 22, 644, 28, 27520, 27526)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 22, 644, 28, 27520, 27526));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 28, 644, 29, 27526, 27527)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 29, 644, 33, 27527, 27531)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 29, 644, 33, 27527, 27531));
                              }
                            })));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 33, 644, 34, 27531, 27532)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 34, 644, 41, 27532, 27539)));
                                  }
                                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 34, 644, 41, 27532, 27539));
                                  }
                                })));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 34, 644, 41, 27532, 27539));
                              }
                            })));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 29, 644, 41, 27527, 27539));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 22, 644, 41, 27520, 27539));
                      }
                    })));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 22, 644, 41, 27520, 27539));
                  }
                })));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 41, 644, 42, 27539, 27540)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), 644, 42, 644, 43, 27540, 27541)));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 644, 22, 644, 43, 27520, 27541));
              }
            })));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Declared result type of the case: silver:core:Maybe, of kind star-to-star, applied
            // to the type of the frame signature's output element. For example, an output of type
            // Foo gives Maybe<Foo>.
            return ((Object)new PappType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new PnonterminalType(new StringCatter("silver:core:Maybe"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PstarKind());
                      }
                    }), common.ConsCell.nil));
                  }
                }), ((java.lang.Boolean)(false))));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The output element's typerep is reached through the same chain of frame,
                // signature and outputElement used for the annotation name above.
                return ((Decorable)((Decorable)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])(null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            })));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          // The case expression as a whole carries this node's location, taken from a fresh copy
          // made by new.
          public final Object eval() {
            return ((Alocation)(common.Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();
          }
        }))) : ((Object)new PapplicationEmpty(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          // Result when child 0 names a production other than the one being defined: the
          // expression silver:core:nothing(), built from the same qualified-name pieces with
          // different fixed positions.
          public final Object eval() {
            return ((Object)new PbaseExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new TIdLower_t(new StringCatter("silver"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 23, 647, 29, 27718, 27724)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 23, 647, 29, 27718, 27724));
                      }
                    })));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 29, 647, 30, 27724, 27725)));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new PqNameCons(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new TIdLower_t(new StringCatter("core"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 30, 647, 34, 27725, 27729)));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 30, 647, 34, 27725, 27729));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new TColon_t(new StringCatter(":"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 34, 647, 35, 27729, 27730)));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new PqNameId(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new PnameIdLower(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new TIdLower_t(new StringCatter("nothing"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 35, 647, 42, 27730, 27737)));
                              }
                            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 35, 647, 42, 27730, 27737));
                              }
                            })));
                          }
                        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 35, 647, 42, 27730, 27737));
                          }
                        })));
                      }
                    }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 30, 647, 42, 27725, 27737));
                      }
                    })));
                  }
                }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 23, 647, 42, 27718, 27737));
                  }
                })));
              }
            }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 23, 647, 42, 27718, 27737));
              }
            })));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Object)new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 42, 647, 43, 27737, 27738)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Object)new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("StrategyExpr.sv"), 647, 43, 647, 44, 27738, 27739)));
          }
        }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Object)new Ploc(new StringCatter("StrategyExpr.sv"), 647, 23, 647, 44, 27718, 27739));
          }
        })));
      }
    };
  }

  /**
   * Reflection support for this production. It reifies ASTs into nodes, builds nodes from arrays
   * and reports metadata such as the child types and the signature text.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PprodTraversal> {
    /**
     * Rebuilds a node from an AST. It checks the expected type, the child count and the annotation
     * names before reifying anything. Each child and each annotation is then reified against its
     * declared type, and any failure is wrapped in an exception that names the part that failed.
     */
    public PprodTraversal reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The name and AST arrays for annotations are parallel, so their lengths must match.
      assert annotationNames.length == annotationASTs.length;
      // Annotation positions in annotationASTs: genName is expected first and location second,
      // matching the order checked below.
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Unification can bind type variables in resultType. If resultType cannot be StrategyExpr, a
      // SilverError reports both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:prodTraversal AST.");
      }
      // Rejects any AST whose number of children is not exactly two, before any child is reified.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals requires the same names in the same order. An AST that lists location before
      // genName, or lacks either one, is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_prod = null;
      try {
        // The first child must reify as a QName; rules is passed through for nested reification.
        c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(SilverException e) {
        // The trace exception records the production, the child's name, the total of 2 children
        // and index 0, so the failure can be located.
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "prod", 2, 0, e);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "s", 2, 1, e);
      }
      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // genName is reified as a plain String and location as silver:core:Location.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "silver:compiler:extension:strategyattr:genName", e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "silver:core:location", e);
      }
      // Built through the overload without an origin, so the reified node gets a null origin.
      return new PprodTraversal(c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    /**
     * Builds a node from positional arrays: children[0] and children[1], then annos[0] and
     * annos[1]. The counter is reset to 0 between the two arrays. Each array needs at least two
     * elements, and any extra entries are ignored.
     */
    public PprodTraversal constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_prod = children[counter];
      counter++;
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PprodTraversal(c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:prodTraversal";
    }

    /**
     * Links the production to the shared StrategyExpr nonterminal descriptor.
     */
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Signature text shown when the production is printed: a StrategyExpr built from a QName and a
     * StrategyExprs.
     */
    public String getTypeUnparse() {
      return "top::StrategyExpr ::= prod::QName s::StrategyExprs ";
    }

    public int getChildCount() {
      return 2;
    }

    /**
     * Two annotations, genName and location, in the same order that reify checks.
     */
    public int getAnnoCount() {
      return 2;
    }

    /**
     * Returns the occurs_inh array of names. This class does not declare it, so the name resolves
     * to an inherited static.
     */
    public String[] getOccursInh() {
      return PprodTraversal.occurs_inh;
    }

    public String[] getChildTypes() {
      return PprodTraversal.childTypes;
    }

    /**
     * Exposes the same shared per-child tables that getChildInheritedAttributes indexes on
     * instances.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return PprodTraversal.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PprodTraversal> getProdleton() {
    return prodleton;
  }

  /**
   * Constructor function for this production. It can be passed around as a value, as other
   * productions do with Ppair.factory.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * The origin context is ignored. Children go in positions 0 and 1 and annotations in 0
     * (genName) and 1 (location), and both arrays must hold at least two elements.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodTraversal(children[0], children[1], annotations[0], annotations[1]);
    }

    /**
     * Function type with two positional parameters and the named parameters genName and location.
     * It takes QName and StrategyExprs, then String and Location, and returns StrategyExpr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    /**
     * Printing the factory shows the full production name, the same text that getName returns.
     */
    public final String toString() {
      return "silver:compiler:extension:strategyattr:prodTraversal";
    }
  }
} // end class PprodTraversal
