/*
 * Represents a statement that defines a synthesized attribute on a left-hand side from an
 * expression, written `dl.attr = e;`, as a tree node with three children (a partially decorated
 * DefLHS, a partially decorated QNameAttrOccur and an undecorated Expr) and a location annotation.
 * Its attribute equations live in static tables shared by every instance; their entries stay null
 * until initProductionAttributeDefinitions fills them, and the instance accessors only index into
 * those tables. Once decorated, the node computes its own unparse, passes downSubst, originRules
 * and isRoot to the Expr child, and collects errors into a local. It always forwards, and the
 * forward tree comes from a local that picks an ordinary synthesized definition or an error
 * definition depending on those errors. Prodleton rebuilds instances from ASTs or raw arrays for
 * runtime reflection, and Factory builds them from positional arguments.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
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

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.core.Pnull;

public final class PrestrictedSynAttributeDef extends NProductionStmt {
  /**
   * Child positions 0, 1 and 2 are the ones getChild, getChildLazy, childInheritedAttributes and
   * constructDirect all rely on, so they must stay in step.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
  /**
   * Only the Expr child carries a type name; dl and attr are given null here and are handled as
   * decorated children elsewhere (see getType).
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
  /**
   * The local attribute count comes from Init and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so those four arrays are always the same
   * length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so one table is shared by every instance of this production; an index with no equation
   * holds null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  /**
   * There is one row per child, and the static block sizes each row by the inherited attribute
   * count of that child's nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  static {
    childInheritedAttributes[0] = new common.Lazy[NDefLHS.num_inh_attrs];
    childInheritedAttributes[1] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[NExpr.num_inh_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor was given (possibly an unevaluated
   * thunk) and is overwritten with the forced value the first time its getChild_ accessor runs.
   */
  private Object dl;
  private Object attr;
  private Object e;
  public static final common.RTTIManager.Prodleton<PrestrictedSynAttributeDef> prodleton = new Prodleton();
  public static final common.NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * The origin parameter is accepted but not stored; only the location reaches the superclass.
   */
  public PrestrictedSynAttributeDef(final NOriginInfo origin, final Object dl, final Object attr, final Object e, final Object location) {
    super(location);
    this.dl = dl;
    this.attr = attr;
    this.e = e;
  }
  /**
   * Same as the full constructor with a null origin, which is the form Prodleton and Factory use.
   */
  public PrestrictedSynAttributeDef(final Object dl, final Object attr, final Object e, final Object location) {
    this(null, dl, attr, e, location);
  }

  // Decorated accessors
  public final DecoratedNode getChild_dl() {
    // Util.demand forces the field, and writing the result back means later calls skip the
    // forcing.
    final DecoratedNode result = (DecoratedNode) Util.demand(dl);
    dl = result;
    return result;
  }
  public final DecoratedNode getChild_attr() {
    final DecoratedNode result = (DecoratedNode) Util.demand(attr);
    attr = result;
    return result;
  }
  /**
   * Typed as NExpr rather than DecoratedNode because e is held as an undecorated Expr.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(e);
    e = result;
    return result;
  }
  /**
   * An index outside 0 to 2 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_dl();
    case 1: return this.getChild_attr();
    case 2: return this.getChild_e();
    default: return null;
    }
  }
  /**
   * Unlike getChild, this returns the field as it stands, which may still be an unforced thunk or
   * may already be the demanded value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return dl;
    case 1: return attr;
    case 2: return e;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }

  // Synthesized accessors
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any synthesized attribute this production gives no equation for.
    return synthesizedAttributes[index];
  }

  // Inherited accessors
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Forwarding
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward tree is the fwd local (defined in initProductionAttributeDefinitions) decorated in
   * this context and then undecorated again, so the node returned is a plain ProductionStmt built
   * by that equation.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NProductionStmt) context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_185_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef).undecorate();
  }

  // Forward inherited accessors
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  // Local attributes
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
  }

  /**
   * Checks each child's runtime type against the declared one: dl and attr must unify with
   * decorated DefLHS and QNameAttrOccur, and e with plain Expr. A mismatch raises
   * SilverInternalError, and that or any other SilverException is wrapped in a TraceException
   * naming the child. The result is always ProductionStmt.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", s);
    }
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
    // The unparse is built by nesting String appends right to left, giving dl.unparse ++ "." ++
    // attr.unparse ++ " = " ++ e.unparse ++ ";", for example "top" "." "a" " = " "1" ";" gives
    // "top.a = 1;". Each tail is wrapped in a Thunk, so it is evaluated only when the enclosing
    // append demands it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter("."), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { new StringCatter(" = "), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";") }, null);
                      }
                    }) }, null);
                  }
                }) }, null);
              }
            }) }, null);
          }
        }) }, null);
      }
    };
    // The Expr child receives the statement's own downSubst unchanged.
    childInheritedAttributes[2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The origin rules reaching this statement are handed unchanged to the Expr child.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // The Expr child is always told that it is the root of its expression tree.
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    // A restricted synthesized definition never contains a pluck.
    synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // uniqueSignificantExpression is a collection attribute. Its slot is filled with a new
    // collection object only while it is still null, so an object already placed there is kept
    // rather than replaced.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { // known collection
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // Collects errors from the notExplicitAttributes synthesized on the Expr child; an empty
    // result is what lets the forward become a plain synthesized attribute definition.
    localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_181_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PbuildExplicitAttrErrors.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr));
      }
    };
    localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_185_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = new common.Lazy() {
      // The forward depends on the merrors local: when it is an empty list the statement forwards
      // to an ordinary synthesized attribute definition, otherwise to an error definition that
      // carries those messages, so errors about non-explicit attributes surface instead of being
      // silently accepted.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pnull decides the branch. Either branch yields a function still awaiting dl, attr, e and
        // a location; in the error branch PerrorAttributeDef is first given the merrors list at
        // position 0. That function is then applied to dl and attr in their decorated forms and e
        // undecorated through transformUndecorate, so the forward re-decorates the expression
        // itself.
        return ((Pnull.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_181_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef)).booleanValue())? PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] { 0 }, null, null) : (PerrorAttributeDef.factory.invokePartial(new int[] { 0 }, new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_181_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef) })).invokeNamedPartial(new int[] { 0 }, null, null)).invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedLazy(0), context.childDecoratedLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The location is taken from a fresh undecorated copy of this node made by Pnew. It
            // sits inside a Thunk, so it is read only when the forward demands it.
            return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }) }, null);
      }
    };
  }

  /**
   * Runtime-reflection descriptor used to rebuild this production from ASTs or from raw child and
   * annotation arrays.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PrestrictedSynAttributeDef> {
    public Prodleton() {}
    /**
     * Checks run in this order: the requested result type must unify with ProductionStmt, there
     * must be exactly 3 children, and the annotation names must be exactly the one location name.
     * Only then are the children reified one by one, each against its declared type, with any
     * failure reported with the child's name and its position out of 3.
     */
    public PrestrictedSynAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef AST.");
      if(childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same names in the same order, so an empty annotation list or
      // one with an extra name is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object dl = null;
      try {
        dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "dl", 3, 0, e);
      }
      Object attr = null;
      try {
        attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "attr", 3, 1, e);
      }
      Object e = null;
      try {
        e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "e", 3, 2, ex);
      }
      Object location = null;
      try {
        // Index 0 holds the location AST, which is safe only because the name check above has
        // already required exactly that one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException ex) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "silver:core:location", ex);
      }
      return new PrestrictedSynAttributeDef(dl, attr, e, location);
    }
    /**
     * Children are read in the order dl, attr, e, and the counter is reset so that the location is
     * annos[0]. Array lengths are not checked, so shorter arrays raise
     * ArrayIndexOutOfBoundsException.
     */
    public PrestrictedSynAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object dl = children[counter];
      counter++;
      final Object attr = children[counter];
      counter++;
      final Object e = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PrestrictedSynAttributeDef(dl, attr, e, location);
    }
    public String getName() {
      return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
    }
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PrestrictedSynAttributeDef.occurs_inh;
    }
    public String[] getChildTypes() {
      return PrestrictedSynAttributeDef.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return PrestrictedSynAttributeDef.childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PrestrictedSynAttributeDef> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NProductionStmt> {
    public Factory() {}
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The children and the location are passed on as given, unforced. originCtx is not used to
      // build the node.
      return new PrestrictedSynAttributeDef(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // The type is built as nested applications: a function of 3 positional arguments plus a
      // named location, applied in turn to Decorated DefLHS, Decorated QNameAttrOccur, Expr and
      // Location, with ProductionStmt as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
    }
  }
}
