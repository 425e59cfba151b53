/*
 * Builds the syntax-tree node for a strategy attribute declaration from a totality flag, a name,
 * two recursive-variable environments and a strategy expression. Its own equations give the
 * unparse, the errors (the expression's errors, a duplicate-binding error and a totality warning),
 * empty bases for several definition collections and the inherited attributes of the expression
 * child. The rest of its meaning comes from the forward built in the fwrd local: one attribute
 * definition for the full name, preceded by one new declaration of this same production for each
 * strategy lifted out of the expression. Prodleton and Factory build nodes from reflected ASTs or
 * from positional arrays.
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
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.flow.env.CArefDefs;
import silver.compiler.definition.flow.env.CAspecDefs;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PstarKind;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.Pjust;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Each instance stores only its five children and a location; all attribute equations live in the
 * static arrays below, which every instance shares and initProductionAttributeDefinitions fills.
 */
public final class PstrategyAttributeDcl extends NAGDcl {
  /**
   * Child positions are the indexes used by getChild, by the context.child* calls in the equations
   * and by the children arrays taken by Factory and constructDirect, so their order must stay the
   * same in all of these.
   */
  public static final int i_isTotal = 0;
  public static final int i_a = 1;
  public static final int i_recVarNameEnv = 2;
  public static final int i_recVarTotalEnv = 3;
  public static final int i_e = 4;
  /**
   * A null entry marks a child that is not a nonterminal (the Boolean and the two lists); only
   * positions 1 and 4 name nonterminal types.
   */
  public static final String[] childTypes = { null,
                                              "silver:compiler:definition:core:Name",
                                              null,
                                              null,
                                              "silver:compiler:extension:strategyattr:StrategyExpr" };
  
  /**
   * The local attribute count, and the slot of each local such as fName and fwrd, come from Init;
   * both arrays below are sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The production defines no equations of its own for inherited attributes on its forward, so
   * this array stays empty in the shown code.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Indexed by child position; only the two nonterminal children get an inner array, so entries 0,
   * 2 and 3 stay null and reading an inherited attribute through them is not possible.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {
    // The inner arrays are sized by the child's nonterminal inherited-attribute count, so they
    // must exist before initProductionAttributeDefinitions writes into position i_e.
    childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[NStrategyExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Minus one in every position means no child has an inherited-attribute set that depends on a
   * type variable.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field holds either an unevaluated thunk or, once a getter has demanded it, the
   * value itself, so the same object is returned every time afterwards.
   */
  private Object child_isTotal;
  private Object child_a;
  private Object child_recVarNameEnv;
  private Object child_recVarTotalEnv;
  private Object child_e;
  
  public static final RTTIManager.Prodleton<PstrategyAttributeDcl> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();
  
  /**
   * Children are stored as given, without being forced, so a thunk passed here is evaluated only
   * when a getter or an equation first needs it; the location goes to the superclass.
   */
  public PstrategyAttributeDcl(final NOriginInfo origin, Object c_isTotal, Object c_a, Object c_recVarNameEnv, Object c_recVarTotalEnv, Object c_e, Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_isTotal = c_isTotal;
    this.child_a = c_a;
    this.child_recVarNameEnv = c_recVarNameEnv;
    this.child_recVarTotalEnv = c_recVarTotalEnv;
    this.child_e = c_e;
  }
  
  /**
   * Used by Factory, Prodleton and the lambda in the forward, all of which pass no origin
   * information.
   */
  public PstrategyAttributeDcl(Object c_isTotal, Object c_a, Object c_recVarNameEnv, Object c_recVarTotalEnv, Object c_e, Object a_silver_core_location) {
    this(null, c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
  }
  
  /**
   * Forces the stored value with Util.demand, writes the result back over the field so later calls
   * skip evaluation, and casts it; a value of another type fails here with a ClassCastException.
   */
  public final Boolean getChild_isTotal() {
    Boolean result = (Boolean) Util.demand(child_isTotal);
    child_isTotal = result;
    return result;
  }
  
  public final NName getChild_a() {
    NName result = (NName) Util.demand(child_a);
    child_a = result;
    return result;
  }
  
  public final ConsCell getChild_recVarNameEnv() {
    ConsCell result = (ConsCell) Util.demand(child_recVarNameEnv);
    child_recVarNameEnv = result;
    return result;
  }
  
  public final ConsCell getChild_recVarTotalEnv() {
    ConsCell result = (ConsCell) Util.demand(child_recVarTotalEnv);
    child_recVarTotalEnv = result;
    return result;
  }
  
  public final NStrategyExpr getChild_e() {
    NStrategyExpr result = (NStrategyExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  
  /**
   * Forces the child at the given position; any index outside 0 to 4 yields null rather than an
   * exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_isTotal();
    case 1: return getChild_a();
    case 2: return getChild_recVarNameEnv();
    case 3: return getChild_recVarTotalEnv();
    case 4: return getChild_e();
    default: return null;
    }
  }
  
  /**
   * Returns the stored object as it is, which may still be a thunk, so reflection can inspect
   * children without evaluating them.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_isTotal;
    case 1: return child_a;
    case 2: return child_recVarNameEnv;
    case 3: return child_recVarTotalEnv;
    case 4: return child_e;
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 5;
  }
  
  /**
   * No bounds check is done; an index outside the synthesized-attribute range of AGDcl throws, and
   * a slot with no equation returns null.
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
  
  /**
   * Always true: any attribute without a local equation is answered by the forward tree.
   */
  public boolean hasForward() {
    return true;
  }
  
  /**
   * Reads the fwrd local decorated in this context and strips the decoration, so the forward is
   * built once per decorated node and then re-decorated by the runtime.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NAGDcl) context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_33_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl).undecorate();
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
  }
  
  /**
   * Checks each forced child against its declared type in order, so calling this evaluates all
   * five children; the first mismatch is reported as a TraceException naming that child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isTotal()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'isTotal' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      // Type of the name environment, a list of string pairs; the total environment below differs
      // only in its second component, Boolean.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(getChild_recVarNameEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'recVarNameEnv' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), Reflection.getType(getChild_recVarTotalEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'recVarTotalEnv' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    
    // The result type never depends on the children; the checks above only validate them.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  /**
   * Must run before any node of this production is decorated, since every Lazy lookup reads these
   * arrays; the order of the errors calls inside it matters only in that the null checks create
   * the collection before setBase or addPiece.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the unparse by right-nested appends: with isTotal false, a name unparsing to foo and
    // an expression unparsing to id, the result is "partial strategy attribute foo=id;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Reads the flag without decoration; a total declaration contributes an empty prefix,
            // a partial one "partial ".
            return (((Boolean) context.childAsIs(i_isTotal)) ? new StringCatter("") : new StringCatter("partial "));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("strategy attribute "), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The name and the expression are reached through their own unparse attributes, so
                // this string only stays correct if those attributes print valid source.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("="), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(";")}, null);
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
    
    // Each collection slot is created on first use and shared with any other contribution to the
    // same attribute; this production sets the base of occursDefs to the empty list and adds no
    // pieces.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    
    
    // specDefs on this node is empty; any flow specification definitions for the attribute come
    // from the forward.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    
    
    // refDefs on this node is empty as well.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new CArefDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    
    
    // fName is the full name: the inherited grammarName, a colon, then the name child's name, so
    // grammar my:g with name s gives "my:g:s"; the duplicate check and the strategy declaration
    // both use it.
    localAttributes[Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }
        })}, null);
      }
    };
    
    // The base of errors is the expression child's errors; the two addPiece calls further down add
    // the binding error and the totality warning on top of it.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_e)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    
    
    // moduleNames starts from the empty list, taken as mempty of the list monoid.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }
    });
    
    
    // Looks up every attribute declaration under fName in the inherited env and reports one error
    // at the name's location when more than one is found, since the declaration being checked is
    // itself counted.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((NodeFactory) Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The env is expected to already contain this declaration, so exactly one match is
                // the normal case; two matches, for example another grammar file declaring the
                // same full name, give the error "Attribute 'my:g:s' is already bound.".
                return PgetAttrDclAll.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
              }
            })}, null);
          }
        }), Integer.valueOf(1)}, null)).booleanValue() ? (Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Pnew makes an undecorated copy of the name child only to read its location
                // annotation for the error.
                return (Pnew.<Alocation> invoke(new OriginContext(context.undecorate(), null), context.<NName>childDecoratedLazy(i_a))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Attribute '"), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), new StringCatter("' is already bound.")}, null);
                  }
                })}, null);
              }
            }));
          }
        }), ConsCell.nil)) : ConsCell.nil);
      }
    });
    
    // Adds a warning, not an error, when the declaration claims to be total but the expression's
    // isTotal attribute is false.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      ((Object[]) synthesizedAttributes)[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The && short-circuits, so for a partial declaration the expression's isTotal attribute
        // is never demanded and the result is the empty list.
        return (((Boolean) context.childAsIs(i_isTotal)) && !((Boolean) (context.childDecorated(i_e)).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? (Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pwrn(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The warning is placed at the expression's location, not the name's, so it points
                // at the implementation found not to be total.
                return (Pnew.<Alocation> invoke(new OriginContext(context.undecorate(), null), context.<NStrategyExpr>childDecoratedLazy(i_e))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The message uses the short name, not fName: a name s gives "Implementation of
                // total strategy s is not total".
                return new StringCatter(new StringCatter("Implementation of total strategy "), new StringCatter((StringCatter) (context.childDecorated(i_a)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(" is not total")));
              }
            }));
          }
        }), ConsCell.nil)) : ConsCell.nil);
      }
    });
    
    
    
    
    // Both recursive-variable environments given to this node pass to the expression unchanged.
    childInheritedAttributes[i_e][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarNameEnv);
      }
    };
    
    childInheritedAttributes[i_e][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarTotalEnv);
      }
    };
    
    
    
    
    
    
    
    
    
    
    // recVarTotalNoEnvEnv gets the same list as recVarTotalEnv at this top level; the lambda in
    // the forward reads the expression's recVarTotalNoEnvEnv back when it rebuilds lifted
    // strategies.
    childInheritedAttributes[i_e][Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarTotalEnv);
      }
    };
    
    
    // outerAttr tells the expression which attribute it belongs to, as just the short name of the
    // name child.
    childInheritedAttributes[i_e][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pjust(context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
      }
    };
    
    
    
    
    
    
    
    
    // The forward is foldr of appendAGDcl over the lifted declarations with the definition block
    // as the seed: lifted strategies L1 and L2 give appendAGDcl(L1', appendAGDcl(L2', defs)), and
    // none gives defs alone.
    localAttributes[Init.silver_compiler_extension_strategyattr_Strategy_sv_33_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(Pfoldr.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // appendAGDcl is partially applied with only its location annotation (named slot 0)
            // set to this node's location, leaving the two AGDcl children for the fold to supply.
            return (PappendAGDcl.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return (Pnew.<Alocation> invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
              }
            })}));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The seed is a definition block holding a single attribute definition, located at
            // this node's location.
            return new PdefsAGDcl(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // defaultEnvItem wraps the strategy declaration info as an environment item
                    // keyed by its fullName attribute.
                    return new PattrDef(new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PdefaultEnvItem.invoke(new OriginContext(context.undecorate(), null), silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            // Arguments in order: full name, totality flag, a fresh type variable
                            // of kind star, an error flag, the names of the lifted strategies,
                            // both environments, the expression's partial and total references,
                            // the undecorated expression, the grammar name and the name's
                            // location.
                            return new PstrategyDcl(context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl), context.childAsIsLazy(i_isTotal), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // A fresh type variable is made each time this thunk is forced.
                                return PfreshTyVar.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new PstarKind();
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // True when this node's own errors list is non-empty; the value
                                // reads this declaration's own synthesized errors, not the
                                // forward's.
                                return !Pnull.invoke(new OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // Only the first component of each lifted pair, its name, goes to
                                // the declaration; the second components are used by the lambda
                                // below.
                                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {Pfst.factory, context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
                              }
                            }), context.childAsIsLazy(i_recVarNameEnv), context.childAsIsLazy(i_recVarTotalEnv), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (Pnew.<Alocation> invoke(new OriginContext(context.undecorate(), null), context.<NName>childDecoratedLazy(i_a))).getAnno_silver_core_location();
                              }
                            }));
                          }
                        }));
                      }
                    }));
                  }
                }), ConsCell.nil);
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return (Pnew.<Alocation> invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // Maps each lifted pair of name and decorated expression to a new declaration of this
            // production, so every lifted strategy becomes its own attribute with its own fName
            // and forward.
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new NodeFactory<NAGDcl>() {
              public final NAGDcl invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                // Each child thunk decorates the pair argument in this node's context again when
                // it is forced; nothing is shared between the thunks.
                return new PstrategyAttributeDcl(new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The lifted declaration is total exactly when its expression's isTotalNoEnv
                    // attribute holds, not by this declaration's flag.
                    return ((DecoratedNode) (((Decorable) Util.<Decorable> demandIndex(args, 0)).decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).synthesized(Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The new name is built from the pair's first component, located at this
                    // node's location, so errors on lifted strategies point at the outer
                    // declaration.
                    return Pname.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (((Decorable) Util.<Decorable> demandIndex(args, 0)).decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (Pnew.<Alocation> invoke(originCtx, context)).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The environments are read back as inherited attributes already supplied to
                    // the decorated expression, so the lifted declaration sees the same bindings
                    // it was lifted under.
                    return ((DecoratedNode) (((Decorable) Util.<Decorable> demandIndex(args, 0)).decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).inherited(Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The total environment is filled from recVarTotalNoEnvEnv, matching how the
                    // top level feeds that attribute from its own total environment.
                    return ((DecoratedNode) (((Decorable) Util.<Decorable> demandIndex(args, 0)).decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair)).inherited(Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Pnew turns the decorated second component back into an undecorated tree,
                    // which the new node needs as an ordinary child.
                    return Util.<Object>uncheckedCast(Pnew.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return (((Decorable) Util.<Decorable> demandIndex(args, 0)).decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                      }
                    })));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return (Pnew.<Alocation> invoke(originCtx, context)).getAnno_silver_core_location();
                  }
                }));
              }
              
              // Describes the lambda as a function of one Pair of String and decorated
              // StrategyExpr returning AGDcl, matching what the map above passes it.
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")))), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
              }
              
              // This fixed text is what traces and error messages show for the lambda.
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:45:8";
              }
            }, context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)}, null);
          }
        })));
      }
    };
    
  }
  
  /**
   * Gives reflection what it needs to rebuild this production from an AST and to describe its
   * shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PstrategyAttributeDcl> {
    /**
     * Checks the requested result type, the child count and the annotation names in that order
     * before reifying anything, so a mismatch fails with a message naming this production.
     */
    public PstrategyAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      final int i_silver_core_location = 0;
      
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The given type is always AGDcl, so a request for any other nonterminal fails here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributeDcl AST.");
      }
      
      // Exactly five children are needed, one per constructor argument.
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation list has to be exactly the location annotation; a missing or extra
      // annotation is rejected, not ignored.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // Each child is reified against its declared type, and a failure is rethrown naming the
      // child and its index out of five, so the trace shows which child broke.
      Object c_isTotal = null;
      try {
        c_isTotal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "isTotal", 5, 0, e);
      }
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "a", 5, 1, e);
      }
      Object c_recVarNameEnv = null;
      try {
        c_recVarNameEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarNameEnv", 5, 2, e);
      }
      Object c_recVarTotalEnv = null;
      try {
        c_recVarTotalEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarTotalEnv", 5, 3, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "e", 5, 4, e);
      }
      
      // Annotation index 0 is the location, the only entry allowed by the check above.
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "silver:core:location", e);
      }
      
      return new PstrategyAttributeDcl(c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
    }
    
    /**
     * Takes children and annotations by position in the declared order, without type checks;
     * arrays that are too short throw ArrayIndexOutOfBoundsException.
     */
    public PstrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_isTotal = children[counter];
      counter++;
      Object c_a = children[counter];
      counter++;
      Object c_recVarNameEnv = children[counter];
      counter++;
      Object c_recVarTotalEnv = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      
      // The counter restarts because annotations are numbered from zero in their own array.
      counter = 0;
      
      Object a_silver_core_location = annos[counter];
      counter++;
      
      return new PstrategyAttributeDcl(c_isTotal, c_a, c_recVarNameEnv, c_recVarTotalEnv, c_e, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
    }
    
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return "top::AGDcl ::= isTotal::Boolean a::Name recVarNameEnv::[Pair<String String>] recVarTotalEnv::[Pair<String Boolean>] e::StrategyExpr ";
    }
    
    public int getChildCount() {
      return 5;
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
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PstrategyAttributeDcl> getProdleton() {
    return prodleton;
  }
  
  /**
   * The factory the language runtime uses to call this production like a function, with five
   * positional children and the location annotation.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    
    /**
     * Curried type: five positional children, then the Location annotation that the
     * FunctionTypeRep lists as named "location", producing an AGDcl.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Name")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
    }
  }
}
