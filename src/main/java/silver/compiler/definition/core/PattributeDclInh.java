/*
 * Represents a parsed inherited-attribute declaration, `inherited attribute a tl :: te ;`, as an
 * AGDcl tree node, and supplies its attribute equations. The node keeps its seven children
 * unevaluated and forces each one on first access. initProductionAttributeDefinitions fills the
 * static per-production tables, so it must run before any node of this production is decorated.
 * Those equations unparse the declaration and build the local full name from grammarName and a's
 * name. They contribute one inherited-attribute definition to defs, pass tl's bound type variables
 * as the environment of tl and te, and gather errors. Factory builds nodes from positional arrays,
 * and Prodleton rebuilds them from a reflected AST after checking its shape.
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.env.PinhDef;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PattributeDclInh extends NAGDcl {

  /**
   * Child index constants, numbered 0 to 6 in source order. They are the positions used by
   * getChild, getChildLazy, childTypes, childInheritedAttributes and the childASTs array in reify.
   */
  public static final int i__G_6 = 0;

  public static final int i__G_5 = 1;

  public static final int i_a = 2;

  public static final int i_tl = 3;

  public static final int i__G_2 = 4;

  public static final int i_te = 5;

  public static final int i__G_0 = 6;

  /**
   * Nonterminal type name of each child, by child index. The four null entries sit at the terminal
   * children 0, 1, 4 and 6.
   */
  public static final String[] childTypes = {null, null,
      "silver:compiler:definition:core:Name", 
      "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", 
      null, "silver:compiler:definition:type:syntax:TypeExpr", 
      null};

  /**
   * The count of this production's local attributes sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so all four share the same index space
   * taken from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_attributeDclInh;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Read only through getForwardInheritedAttributes; no code in this class assigns an entry.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];

  /**
   * Equation table indexed by the AGDcl synthesized-attribute numbers in Init. A null entry means
   * this production has no equation for that attribute.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

  /**
   * One row per child. The static block below allocates rows only for children 2, 3 and 5, so the
   * terminal rows stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Holds -1 for all seven children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the nonterminal children carry inherited attributes.
    childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
    // Each row is sized by the child nonterminal's own inherited-attribute count, because the
    // equations below index it with that nonterminal's Init numbers.
    childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
  }

  /**
   * Each child field may hold either a pending thunk or its value. The matching getter replaces
   * the field with the demanded result, so the child is evaluated at most once.
   */
  private Object child_inheritedKwd;

  private Object child_attributeKwd;

  private Object child_a;

  private Object child_tl;

  private Object child_colonColon;

  private Object child_te;

  private Object child_semi;

  /**
   * Stores all seven children exactly as given, without forcing them, and hands location to the
   * NAGDcl constructor.
   */
  public PattributeDclInh(final NOriginInfo origin, final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
    super(location);

    this.child_inheritedKwd = c_inheritedKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child_colonColon = c_colonColon;
    this.child_te = c_te;
    this.child_semi = c_semi;
  }

  /**
   * Shorthand that passes a null origin. Factory.invoke, reify and constructDirect all build nodes
   * through this form.
   */
  public PattributeDclInh(final Object c_inheritedKwd, final Object c_attributeKwd, final Object c_a, final Object c_tl, final Object c_colonColon, final Object c_te, final Object c_semi, final Object location) {
    this(null, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_semi, location);
  }

  /**
   * Util.demand forces the stored child, and the result is written back so later calls skip
   * evaluation. The cast throws ClassCastException if the forced value is not a TInherited_kwd.
   */
  public final TInherited_kwd getChild__G_6() {
    final TInherited_kwd result = (TInherited_kwd) Util.demand(child_inheritedKwd);
    child_inheritedKwd = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_5() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(child_attributeKwd);
    child_attributeKwd = result;
    return result;
  }

  public final NName getChild_a() {
    final NName result = (NName) Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl);
    child_tl = result;
    return result;
  }

  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
    child_colonColon = result;
    return result;
  }

  public final NTypeExpr getChild_te() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_te);
    child_te = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Forces and returns the child at the given index. Any index outside 0 to 6 yields null rather
   * than an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild__G_6();
      case 1: return getChild__G_5();
      case 2: return getChild_a();
      case 3: return getChild_tl();
      case 4: return getChild__G_2();
      case 5: return getChild_te();
      case 6: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it. Before the matching getter has run, this may be
   * an unevaluated thunk rather than a node.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_inheritedKwd;
      case 1: return child_attributeKwd;
      case 2: return child_a;
      case 3: return child_tl;
      case 4: return child_colonColon;
      case 5: return child_te;
      case 6: return child_semi;
      default: return null;
    }
  }

  /**
   * Must agree with the seven child fields, the switch cases above, the size of
   * childInheritedAttributes and getChildCount in Prodleton.
   */
  public final int getNumberOfChildren() {
    return 7;
  }

  public Lazy getSynthesized(final int idx) {
    return synthesizedAttributes[idx];
  }

  public Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public Lazy[] getChildInheritedAttributes(final int prod) {
    return childInheritedAttributes[prod];
  }

  /**
   * Because this returns false, the runtime is not expected to call evalForward. That is why
   * evalForward only throws.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:attributeDclInh erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int idx) {
    return forwardInheritedAttributes[idx];
  }

  public Lazy getLocal(final int prod) {
    return localAttributes[prod];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:attributeDclInh";
  }

  /**
   * Forces all seven children and unifies each one's runtime type with its expected type. A
   * mismatch raises SilverInternalError, and the TraceException wrapping it names the child that
   * failed. When every check passes, the result is always the plain AGDcl type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:attributeDclInh'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs this production's equations into the static tables. The Init attribute indexes must
   * already be assigned when this runs. Collection attributes, namely defs and errors, get one
   * base plus added pieces rather than a single equation.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is a right-nested chain of string appends: "inherited attribute " ++ (a ++ (tl ++ ("
    // :: " ++ (te ++ ";")))), where each Thunk delays its tail until it is demanded. No space is
    // put between a and tl. For example, a = "foo", tl = "<a>" and te = "String" give "inherited
    // attribute foo<a> :: String;".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("inherited attribute "), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable<Object>() {
                        @Override
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" :: "), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";")}, null);
                              }
                            })}, null);
                        }
                      })}, null);
                  }
                })}, null);
            }
          })}, null);
      }
    };
    // The local fName is grammarName ++ ":" ++ a.name. For example, grammar "my:gram" and name
    // "foo" yield "my:gram:foo". Both defs and the duplicate-name check below read it.
    localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_a, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
            }
          })}, null);
      }
    };
    // Creates the defs collection holder only if the slot is still empty, so the base set next and
    // any later pieces attach to the same CAdefs object.
    if (synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return PinhDef.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The source location comes from the location annotation on the node that Pnew
                    // returns for the decorated child a.
                    return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
                  }
                }), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
            }
          }), ConsCell.nil);
      }
    });
    // tl receives this declaration's environment unchanged as its initialEnv.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      }
    };
    // tl's env is taken from its own envBindingTyVars synthesized attribute. Lazy evaluation
    // allows this, as long as envBindingTyVars does not itself demand env.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // te is given the same tl envBindingTyVars, so type variables bound in tl are in scope when
    // the type expression is checked.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    };
    // Same lazy creation guard, this time for the errors collection, so the base and both pieces
    // attach to one CAerrors object.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    // The errors of the type variables and of the type, which must be of kind *.
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The concatenation keeps a fixed order: tl's errors come first, then te's errors, then
        // te's errorsKindStar.
        return common.AppendCell.append((ConsCell) context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), common.AppendCell.append((ConsCell) context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr), (ConsCell) context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr)));
      }
    });
    // Reports an error when the full name has more than one attribute declaration in the environment.
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Looks up every attribute declaration for fName in env and compares the count with 1. For
        // example, two declarations found gives 2 > 1, which produces a single err at a's location
        // with the message "Attribute 'my:gram:foo' is already bound.". Exactly one declaration
        // gives the empty list.
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh), new StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });
    // Repeats the creation guard. The slot is already filled at this point, so only the addPiece
    // that follows takes effect.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
      }
    });
  }

  /**
   * Builds nodes positionally. children[0] through children[6] follow the child index constants,
   * and annotations[0] must be the location.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {

    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PattributeDclInh(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried production type. FunctionTypeRep(7, {"location"}) is applied in turn to the seven
      // child types, then to Location for the location annotation, and finally to AGDcl as the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:attributeDclInh";
    }

  }

  /**
   * Shared factory instance that callers use to construct this production without naming the
   * class.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Singleton descriptor that getProdleton returns, used for runtime type information and
   * reflection.
   */
  public static final RTTIManager.Prodleton<PattributeDclInh> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PattributeDclInh> getProdleton() {
    return prodleton;
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclInh> {

    @Override
    public PattributeDclInh reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert is checked only when the JVM runs with assertions enabled. Otherwise
      // mismatched name and AST arrays reach the checks below unguarded.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:attributeDclInh AST.");
      }
      if (childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:definition:core:attributeDclInh expected " + 7 + " child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals requires the exact list, so an AST with an extra or missing annotation is
      // rejected here.
      if (!Arrays.equals(annotationNames, new String[] {"silver:core:location"})) {
        throw new SilverError("Production silver:compiler:definition:core:attributeDclInh expected " + Util.namesToString(new String[] {"silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_inheritedKwd = null;
      try {
        c_inheritedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[i__G_6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_6", 7, 0, e);
      }
      Object c_attributeKwd = null;
      try {
        c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[i__G_5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_5", 7, 1, e);
      }
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_a]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "a", 7, 2, e);
      }
      Object c_tl = null;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[i_tl]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "tl", 7, 3, e);
      }
      Object c_colonColon = null;
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_2", 7, 4, e);
      }
      Object c_te = null;
      try {
        c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "te", 7, 5, e);
      }
      Object c_semi = null;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[i__G_0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:attributeDclInh", "_G_0", 7, 6, e);
      }
      Object location = null;
      try {
        // ia_silver_core_location stays 0 because location is the only annotation accepted above.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:attributeDclInh", "silver:core:location", e);
      }
      final PattributeDclInh result = new PattributeDclInh(c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_semi, location);
      
      return result;
    }

    @Override
    public PattributeDclInh constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations by position without type checks. The counter is reset to 0
      // before the annotation array is read, so the location is taken from annos[0].
      int counter = 0;
      final Object c_inheritedKwd = children[counter];
      counter++;
      final Object c_attributeKwd = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_tl = children[counter];
      counter++;
      final Object c_colonColon = children[counter];
      counter++;
      final Object c_te = children[counter];
      counter++;
      final Object c_semi = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      final PattributeDclInh result = new PattributeDclInh(c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColon, c_te, c_semi, location);
      
      return result;
    }

    public String getName() {
      return "silver:compiler:definition:core:attributeDclInh";
    }

    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature of the production that RTTI reports, listing child names and
      // terminals in order.
      return  "top::AGDcl ::= 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
    }

    public int getChildCount() {
      return 7;
    }

    /**
     * Matches the single location annotation accepted by reify and constructDirect.
     */
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PattributeDclInh.occurs_inh;
    }

    public String[] getChildTypes() {
      return PattributeDclInh.childTypes;
    }

    /**
     * Returns the same static table that getChildInheritedAttributes on node instances reads, so
     * both views share one set of equations.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return PattributeDclInh.childInheritedAttributes;
    }

  }

}
