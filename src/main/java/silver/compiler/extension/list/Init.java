/*
 * Registers the list extension with the runtime in three phases, initAllStatics, init and
 * postInit. Each phase first runs the same phase of the dependency packages and is guarded by its
 * own flag, so a repeated call returns at once. The init phase names the listtrans attribute slot
 * on Exprs, registers the list productions and terminals, and installs listtrans equations that
 * rewrite an expression sequence into nested cons calls ending in an empty list. The postInit
 * phase applies nonterminal decorators to the list productions and records that listtrans occurs
 * on Exprs.
 */
package silver.compiler.extension.list;

public class Init {
/**
 * Set on first entry to initAllStatics; any later call sees true and skips the dependency calls.
 */
private static boolean preInit = false;
/**
 * Set on first entry to init, guarding the same way for that phase.
 */
private static boolean init = false;
/**
 * Set on first entry to postInit, guarding the same way for that phase.
 */
private static boolean postInit = false;

  public static void initAllStatics() {
    if(preInit) { return; }
    // The flag is set before any dependency is called, so a cyclic call back into this method
    // during dependency setup returns instead of recursing.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    initAllStatics();
  }
  
  public static void init() {
    if(init) { return; }
    // Marked done before the work starts, for the same cycle-breaking reason as in initAllStatics.
    init = true;
    // The slot name is written before dependency and production setup run; the equations that fill
    // this slot are installed only at the end of init by initProductionAttributeDefinitions.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.modification.list.Init.init();
    init();
    initProductionAttributeDefinitions();
  }
  
  public static void postInit() {
    if(postInit) { return; }
    // Marked done first so cyclic postInit calls from dependencies return immediately.
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    postInit();
    // Hands the decorators of the Type nonterminal to the list type production's singleton; the
    // lines below do the same for each list production with the decorators of its own nonterminal.
    common.Decorator.applyDecorators(silver.compiler.definition.type.NType.decorators, silver.compiler.modification.list.PlistType.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.type.NType.decorators, silver.compiler.modification.list.PlistCtrType.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.type.syntax.NTypeExpr.decorators, silver.compiler.modification.list.PlistTypeExpr.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.type.syntax.NTypeExpr.decorators, silver.compiler.extension.list.PlistCtrTypeExpr.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, silver.compiler.modification.list.PemptyList.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, silver.compiler.extension.list.PconsListOp.prodleton);
    common.Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, silver.compiler.modification.list.PfullList.prodleton);
    // Records at runtime that listtrans occurs on Exprs, using the slot index held in the static
    // field at the bottom of the class.
    common.RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:extension:list:listtrans", silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs);
    common.Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, silver.compiler.extension.list.PlistPlusPlus.prodleton);
  }
  
  private static void setupInheritedAttributes() {
    // Names the listtrans slot in the Exprs synthesized-attribute table; the index was claimed
    // when this class loaded.
    silver.compiler.definition.core.NExprs.occurs_syn[silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:extension:list:listtrans";
  }
  
  
  /**
   * Registers this grammar's productions and terminals with RTTIManager and installs the listtrans
   * equations on the three Exprs productions. Productions defined in this package run their own
   * initProductionAttributeDefinitions before being registered; those from the list modification
   * package are only registered here.
   */
  private static void initProductionAttributeDefinitions() {
    {
      common.RTTIManager.registerProduction(silver.compiler.modification.list.PlistType.prodleton);
    }
    
    {
      common.RTTIManager.registerProduction(silver.compiler.modification.list.PlistCtrType.prodleton);
    }
    
    // The bracket terminals are registered through their terminalton singletons; they are the
    // terminals the listtrans equations below create.
    common.RTTIManager.registerTerminal(silver.compiler.modification.list.TLSqr_t.terminalton);
    
    common.RTTIManager.registerTerminal(silver.compiler.modification.list.TRSqr_t.terminalton);
    
    {
      common.RTTIManager.registerProduction(silver.compiler.modification.list.PlistTypeExpr.prodleton);
    }
    
    {
      silver.compiler.extension.list.PlistCtrTypeExpr.initProductionAttributeDefinitions();
      common.RTTIManager.registerProduction(silver.compiler.extension.list.PlistCtrTypeExpr.prodleton);
    }
    
    {
      common.RTTIManager.registerProduction(silver.compiler.modification.list.PemptyList.prodleton);
    }
    
    {
      silver.compiler.extension.list.PconsListOp.initProductionAttributeDefinitions();
      common.RTTIManager.registerProduction(silver.compiler.extension.list.PconsListOp.prodleton);
    }
    
    {
      common.RTTIManager.registerProduction(silver.compiler.modification.list.PfullList.prodleton);
    }
    
    
    // An empty sequence becomes an emptyList node with synthetic "[" and "]" terminals at a bogus
    // location; only the list's location annotation is taken from this Exprs node via Pnew. Each
    // argument is a Thunk, so nothing is built until the emptyList production reads it.
    silver.compiler.definition.core.PexprsEmpty.synthesizedAttributes[silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx; 
    return new silver.compiler.modification.list.PemptyList(new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }
      }
    ), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
        }
      }
    ), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return ((silver.compiler.definition.core.NExprs )silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
        }
      }
    ));
  }};
    
    // A one-element sequence e becomes the call silver:core:cons(e, []) built by
    // mkStrFunctionInvocation at the location of child 0; the argument list is a cons list holding
    // the undecorated child and a fresh emptyList.
    silver.compiler.definition.core.PexprsSingle.synthesizedAttributes[silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx; 
    return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return ((silver.compiler.definition.core.NExpr )silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location();
        }
      }
    ), new common.StringCatter("silver:core:cons"), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          // transformUndecorate wraps the lazily decorated child so the argument list receives its
          // undecorated tree.
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.<common.DecoratedNode>transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      return new silver.compiler.modification.list.PemptyList(new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new silver.compiler.modification.list.TLSqr_t(new common.StringCatter("["), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }
                      ), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new silver.compiler.modification.list.TRSqr_t(new common.StringCatter("]"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
                          }
                        }
                      ), new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return ((silver.compiler.definition.core.NExprs )silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
                          }
                        }
                      ));
                    }
                  }
                ), common.ConsCell.nil);
              }
            }
          ));
        }
      }
    ));
  }};
    
    // For a longer sequence the first element becomes the head of cons and the listtrans of child
    // 2 supplies the tail, so a, b, c unfolds as cons(a, cons(b, cons(c, []))), with the final
    // emptyList coming from the single-element equation.
    silver.compiler.definition.core.PexprsCons.synthesizedAttributes[silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx; 
    return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return ((silver.compiler.definition.core.NExpr )silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))).getAnno_silver_core_location();
        }
      }
    ), new common.StringCatter("silver:core:cons"), new common.Thunk(new common.Thunk.Evaluable() {
        public final Object eval() {
          return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.<common.DecoratedNode>transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // childDecoratedSynthesizedLazy defers demanding child 2's listtrans until this
                // argument is actually read.
                return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), context.<common.DecoratedNode>childDecoratedSynthesizedLazy(2, silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs), common.ConsCell.nil);
              }
            }
          ));
        }
      }
    ));
  }};
    
    {
      silver.compiler.extension.list.PlistPlusPlus.initProductionAttributeDefinitions();
      common.RTTIManager.registerProduction(silver.compiler.extension.list.PlistPlusPlus.prodleton);
    }
    
    // The length-bouncer production's definitions are initialized here, but unlike the other
    // productions it is not passed to registerProduction.
    silver.compiler.extension.list.PlistLengthBouncer.initProductionAttributeDefinitions();
    
  }
  
  
  /**
   * Counters of local attributes, one for each production of this grammar, each starting at zero.
   */
  public static int count_local__ON__silver_compiler_extension_list_listType = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_listCtrType = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_listTypeExpr = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_listCtrTypeExpr = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_emptyList = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_consListOp = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_fullList = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_listPlusPlus = 0;
  
  public static int count_local__ON__silver_compiler_extension_list_listLengthBouncer = 0;
  
  
  /**
   * Claims the next synthesized-attribute index on Exprs when this class loads: the post-increment
   * returns the current count and advances it, so if three Exprs attributes were already counted,
   * listtrans gets index 3 and the count becomes 4.
   */
  public static final int silver_compiler_extension_list_listtrans__ON__silver_compiler_definition_core_Exprs = silver.compiler.definition.core.Init.count_syn__ON__Exprs++;
  
  // Permit globally accessing the top node
  static final common.DecoratedNode context = common.TopNode.singleton;
  
}
