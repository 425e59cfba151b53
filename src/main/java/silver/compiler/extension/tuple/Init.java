/*
 * Sets up the runtime tables for the tuple extension of the Silver compiler in three guarded
 * phases: initAllStatics, init and postInit. Each phase sets its own flag and then runs the same
 * phase of each package listed in its body, so a repeated or circular call returns at once. init
 * writes attribute names into occurrence tables at the indices that the static counters at the
 * bottom hand out. It then installs the tupleElems equations on Type and lets each tuple
 * production install its own. postInit registers attribute occurrences with RTTI and applies each
 * nonterminal's decorators to its productions.
 */
package silver.compiler.extension.tuple;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PntOrDecType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.modification.list.PlistCtrType;
import silver.compiler.modification.list.PlistType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * Becomes true on the first call to initAllStatics; every later call sees it and returns without
   * doing anything.
   */
  private static boolean preInit = false;
  /**
   * Guards init in the same way, so the occurrence names and equations are written only once per
   * run.
   */
  private static boolean init = false;
  /**
   * Guards postInit, so each occurrence is registered with RTTI once and each decorator list is
   * applied to a production once.
   */
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
  // The flag is set before the dependencies are called. A call that comes back here while they
  // initialize, including the self-call at the end, finds it true and returns at once instead of
  // recursing without end.
  if (preInit) { return; }
  preInit = true;
  silver.langutil.reflect.Init.initAllStatics();
  silver.compiler.definition.flow.env.Init.initAllStatics();
  silver.compiler.analysis.typechecking.core.Init.initAllStatics();
  silver.langutil.Init.initAllStatics();
  silver.core.Init.initAllStatics();
  silver.compiler.extension.patternmatching.Init.initAllStatics();
  silver.compiler.definition.type.Init.initAllStatics();
  silver.compiler.definition.type.syntax.Init.initAllStatics();
  silver.compiler.definition.env.Init.initAllStatics();
  silver.compiler.definition.core.Init.initAllStatics();
  silver.compiler.modification.list.Init.initAllStatics();
initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
  // Fills this package's occurs_syn and occurs_local slots before any dependency's init runs. The
  // indices it writes at are the static final constants below, which are fixed as soon as the
  // class loads.
  setupInheritedAttributes();
  silver.langutil.reflect.Init.init();
  silver.compiler.definition.flow.env.Init.init();
  silver.compiler.analysis.typechecking.core.Init.init();
  silver.langutil.Init.init();
  silver.core.Init.init();
  silver.compiler.extension.patternmatching.Init.init();
  silver.compiler.definition.type.Init.init();
  silver.compiler.definition.type.syntax.Init.init();
  silver.compiler.definition.env.Init.init();
  silver.compiler.definition.core.Init.init();
  silver.compiler.modification.list.Init.init();
init();
// The equations for tupleElems and for the tuple productions are installed only after every
// dependency listed above has finished its own init.
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
  silver.langutil.reflect.Init.postInit();
  silver.compiler.definition.flow.env.Init.postInit();
  silver.compiler.analysis.typechecking.core.Init.postInit();
  silver.langutil.Init.postInit();
  silver.core.Init.postInit();
  silver.compiler.extension.patternmatching.Init.postInit();
  silver.compiler.definition.type.Init.postInit();
  silver.compiler.definition.type.syntax.Init.postInit();
  silver.compiler.definition.env.Init.postInit();
  silver.compiler.definition.core.Init.postInit();
  silver.compiler.modification.list.Init.postInit();
postInit();
// Each registration links a nonterminal's full name and an attribute's full name to the index this
// class allocated. For example, unparse on ListOfTypeExprs is registered at index 0.
RTTIManager.registerOccurs("silver:compiler:extension:tuple:ListOfTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs);
RTTIManager.registerOccurs("silver:compiler:extension:tuple:ListOfTypeExprs", "silver:compiler:extension:tuple:te_translation", silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs);
// tupleElems is registered on Type, a nonterminal declared in another package. Its index was taken
// from that package's synthesized-attribute counter, not from one of this class's counters.
RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:extension:tuple:tupleElems", silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
// Applies the decorators collected on a nonterminal to one production of it. Each line pairs a
// production with the nonterminal whose decorators it receives, for example tupleType with Type.
Decorator.applyDecorators(NType.decorators, PtupleType.prodleton);
Decorator.applyDecorators(NTypeExpr.decorators, PemptyTupleTypeExpr.prodleton);
Decorator.applyDecorators(NTypeExpr.decorators, PtupleTypeExpr.prodleton);
Decorator.applyDecorators(NListOfTypeExprs.decorators, PtupleTypeExpr2.prodleton);
Decorator.applyDecorators(NListOfTypeExprs.decorators, PtupleTypeExprn.prodleton);
// Pattern-side registrations follow the same scheme: occurrences on TuplePatternList, then
// decorators for the tuple pattern productions of Pattern and TuplePatternList.
RTTIManager.registerOccurs("silver:compiler:extension:tuple:TuplePatternList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList);
Decorator.applyDecorators(NPattern.decorators, PemptyTuplePattern.prodleton);
Decorator.applyDecorators(NPattern.decorators, PtuplePattern.prodleton);
RTTIManager.registerOccurs("silver:compiler:extension:tuple:TuplePatternList", "silver:compiler:extension:tuple:asTuplePattern", silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList);
Decorator.applyDecorators(NTuplePatternList.decorators, PpatternTuple_two.prodleton);
Decorator.applyDecorators(NTuplePatternList.decorators, PpatternTuple_more.prodleton);
// Expression-side registrations: occurrences on TupleList, then decorators for the Expr
// productions emptyTuple, tupleExpr and selector, and for both TupleList productions.
RTTIManager.registerOccurs("silver:compiler:extension:tuple:TupleList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList);
RTTIManager.registerOccurs("silver:compiler:extension:tuple:TupleList", "silver:compiler:extension:tuple:translation", silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList);
Decorator.applyDecorators(NExpr.decorators, PemptyTuple.prodleton);
Decorator.applyDecorators(NExpr.decorators, PtupleExpr.prodleton);
Decorator.applyDecorators(NExpr.decorators, Pselector.prodleton);
Decorator.applyDecorators(NTupleList.decorators, PtupleList_2Elements.prodleton);
Decorator.applyDecorators(NTupleList.decorators, PtupleList_nElements.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // Each write stores an attribute's full name at the index allocated below. Because the
    // counters hold 0 when the class loads, unparse lands at index 0 and te_translation at index 1
    // of the ListOfTypeExprs table.
    NListOfTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = "silver:langutil:unparse";
    NListOfTypeExprs.occurs_syn[silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = "silver:compiler:extension:tuple:te_translation";
    // The Type table is shared with other packages, so this slot is whatever number the Type
    // counter gave out, not a fixed position.
    NType.occurs_syn[silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = "silver:compiler:extension:tuple:tupleElems";
    NTuplePatternList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList] = "silver:langutil:unparse";
    NTuplePatternList.occurs_syn[silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList] = "silver:compiler:extension:tuple:asTuplePattern";
    NTupleList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList] = "silver:langutil:unparse";
    NTupleList.occurs_syn[silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList] = "silver:compiler:extension:tuple:translation";
    // The names of the selector production's three locals go at indices 0, 1 and 2. These come
    // from count_local__ON__silver_compiler_extension_tuple_selector, which starts at 0.
    Pselector.occurs_local[silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector] = "silver:compiler:extension:tuple:selector:local:silver:compiler:extension:tuple:Tuple_sv:51:2:accessIndex";
    // Only the local ty gets an inherited-attribute array. It has one entry for each inherited
    // attribute of Type, so equations for those attributes can be stored for it. The other two
    // locals get only a name.
    Pselector.localInheritedAttributes[silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector] = new Lazy[NType.num_inh_attrs];
      Pselector.occurs_local[silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector] = "silver:compiler:extension:tuple:selector:local:silver:compiler:extension:tuple:Tuple_sv:57:2:ty";
    Pselector.occurs_local[silver_compiler_extension_tuple_Tuple_sv_58_2_len__ON__silver_compiler_extension_tuple_selector] = "silver:compiler:extension:tuple:selector:local:silver:compiler:extension:tuple:Tuple_sv:58:2:len";
  }
  
  private static void initProductionAttributeDefinitions() {
    // The nonterminal is registered with RTTI before its productions, tupleTypeExpr2 and
    // tupleTypeExprn, are registered below.
    RTTIManager.registerNonterminal(NListOfTypeExprs.nonterminalton);
    // This is the fallback for any Type production that has no tupleElems equation of its own. It
    // returns a one-element list holding the undecorated type itself, so a type t yields [t].
    NType.defaultSynthesizedAttributes[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), (NType) context.undecorate(), ConsCell.nil);
      }
    };
    // For an application type, the result is either the flattened pair elements or the one-element
    // default. The flattening is computed by a nested pattern match on child 0's baseType, the
    // kinds of that base type and a Boolean child.
    PappType.synthesizedAttributes[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // A Pair type applied to two arguments of kind * is flattened into its elements;
        // any other type is a single element.
        return new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
          // The scrutinee of the outermost match is the baseType synthesized on child 0. It sits
          // in a thunk, so it is computed only when the match begins.
          final common.Thunk<NType> sv_55_4 =
            new common.Thunk<NType>(
              new common.Thunk.Evaluable<NType>() { public final NType eval() {
                return (NType) context.childDecorated(0).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type);
              }});

          return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
            // This is the last fallback of the whole match. Any failed test at any depth ends here
            // through the matchFail chain, and the result is the same one-element list that the
            // default equation gives.
            final common.Thunk<common.ConsCell> matchFail1 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
              return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                  return (common.ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:tuple Type.sv:32:4\n")));
                }});
                return Pcons.invoke(new OriginContext(context.undecorate(), null), (NType) context.undecorate(), ConsCell.nil);
              }}).eval();
            }});

            // Each level of the match is a PatternLazy evaluated on one scrutinee. On success it
            // builds the next level. On failure it calls the matchFail for that level, which
            // defers to the one before it.
            return new common.PatternLazy<common.DecoratedNode,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
              // A node that is not a nonterminalType may still forward to one. The loop follows
              // forwards until the node matches or no forward remains.
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.undecorate();
                if (scrutineeNode instanceof PnonterminalType) {
                  // The name, kind list and Boolean children are bound lazily. Each one is read
                  // only when its test is reached, so the Boolean is never read for a type whose
                  // name is not Pair.
                  final common.Thunk<common.StringCatter> pn = new common.Thunk<common.StringCatter>(
                    new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() {
                      return (common.StringCatter) scrutinee.childAsIs(0);
                    }});
                  final common.Thunk<common.ConsCell> pn_1 = new common.Thunk<common.ConsCell>(
                    new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                      return (common.ConsCell) scrutinee.childAsIs(1);
                    }});
                  final common.Thunk<java.lang.Boolean> pn_2 = new common.Thunk<java.lang.Boolean>(
                    new common.Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() {
                      return (java.lang.Boolean) scrutinee.childAsIs(2);
                    }});

                  return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                    // Each matchFailN only calls matchFailN-1. However deep the failure, control
                    // unwinds to matchFail1 and its one-element result.
                    final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                      return (common.ConsCell) matchFail1.eval();
                    }});

                    return new common.PatternLazy<common.StringCatter,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, final common.StringCatter scrutineeIter) {
                      final StringCatter scrutinee = scrutineeIter;
                      // Only the exact name silver:core:Pair goes on to the kind checks. A
                      // nonterminal type with any other name falls back to the single-element
                      // list.
                      if (scrutinee.equals("silver:core:Pair")) {
                        return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                          final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                            return (common.ConsCell) matchFail2.eval();
                          }});

                          return new common.PatternLazy<common.ConsCell,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                            final ConsCell scrutinee = scrutineeIter;
                            // The kind list must be non-empty. Its head must be a star kind, and
                            // its tail is matched at the next level down.
                            if (!scrutineeIter.nil()) {
                              final common.Thunk<NKind> h = new common.Thunk<NKind>(
                                new common.Thunk.Evaluable<NKind>() { public final NKind eval() {
                                  return (NKind) scrutinee.head();
                                }});
                              final common.Thunk<common.ConsCell> h_1 = new common.Thunk<common.ConsCell>(
                                new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                  return scrutinee.tail();
                                }});

                              return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                  return (common.ConsCell) matchFail3.eval();
                                }});

                                // Before matching, the kind is decorated with this node as parent
                                // and no inherited attributes. As with the type above, forwards
                                // are followed until a star kind appears or none remain.
                                return new common.PatternLazy<common.DecoratedNode,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                  while (true) {
                                    final DecoratedNode scrutinee = scrutineeIter;
                                    final Node scrutineeNode = scrutinee.undecorate();
                                    if (scrutineeNode instanceof PstarKind) {
                                      return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                        final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                          return (common.ConsCell) matchFail4.eval();
                                        }});

                                        return new common.PatternLazy<common.ConsCell,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                                          final ConsCell scrutinee = scrutineeIter;
                                          // A second kind must exist, and it must also be a star
                                          // kind.
                                          if (!scrutineeIter.nil()) {
                                            final common.Thunk<NKind> h2 = new common.Thunk<NKind>(
                                              new common.Thunk.Evaluable<NKind>() { public final NKind eval() {
                                                return (NKind) scrutinee.head();
                                              }});
                                            final common.Thunk<common.ConsCell> h2_1 = new common.Thunk<common.ConsCell>(
                                              new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
                                                return scrutinee.tail();
                                              }});

                                            return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                              final common.Thunk<common.ConsCell> matchFail6 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                                return (common.ConsCell) matchFail5.eval();
                                              }});

                                              return new common.PatternLazy<common.DecoratedNode,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                                                while (true) {
                                                  final DecoratedNode scrutinee = scrutineeIter;
                                                  final Node scrutineeNode = scrutinee.undecorate();
                                                  if (scrutineeNode instanceof PstarKind) {
                                                    return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                                      final common.Thunk<common.ConsCell> matchFail7 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                                        return (common.ConsCell) matchFail6.eval();
                                                      }});

                                                      return new common.PatternLazy<common.ConsCell,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                                                        final ConsCell scrutinee = scrutineeIter;
                                                        // The list must end after exactly two kinds. A list
                                                        // of one kind fails at the earlier emptiness test,
                                                        // and a list such as [*, *, *] reaches matchFail7
                                                        // here.
                                                        if (scrutinee.nil()) {
                                                          return (common.ConsCell) new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                                            final common.Thunk<common.ConsCell> matchFail8 = new common.Thunk(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval(){
                                                              return (common.ConsCell) matchFail7.eval();
                                                            }});

                                                            return new common.PatternLazy<java.lang.Boolean,common.ConsCell> () { public final common.ConsCell eval(final common.DecoratedNode context, final java.lang.Boolean scrutineeIter) {
                                                              final Boolean scrutinee = scrutineeIter;
                                                              // The Boolean child must be false. A type whose flag
                                                              // is true falls back to the one-element list.
                                                              if (!scrutinee) {
                                                                // On full success, append from the list Semigroup
                                                                // instance puts child 0's argTypes in front of child
                                                                // 1's tupleElems, both passed as lazy synthesized
                                                                // values. With argTypes [a] and a child 1 that is
                                                                // not itself a pair, the result is [a, b]. If child
                                                                // 1 is a pair whose tupleElems is [b, c], the result
                                                                // is [a, b, c].
                                                                return (common.ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.type.Init.silver_compiler_definition_type_argTypes__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type)}, null);
                                                              } else {
                                                                return (common.ConsCell) matchFail8.eval();
                                                              }
                                                            }}.eval(context, (java.lang.Boolean) pn_2.eval());
                                                          }}).eval();
                                                        } else {
                                                          return (common.ConsCell) matchFail7.eval();
                                                        }
                                                      }}.eval(context, (common.ConsCell) h2_1.eval());
                                                    }}).eval();
                                                  } else {
                                                    // No forward is left, so the second kind is not a
                                                    // star kind and this level fails through matchFail6.
                                                    if (!scrutineeIter.undecorate().hasForward()) return (common.ConsCell) matchFail6.eval();
                                                    scrutineeIter = scrutineeIter.forward();
                                                    // re-loop with different arguments
                                                  }
                                                }
                                              }}.eval(context, ((NKind) h2.eval()).decorate(context, (Lazy[]) null));
                                            }}).eval();
                                          } else {
                                            return (common.ConsCell) matchFail5.eval();
                                          }
                                        }}.eval(context, (common.ConsCell) h_1.eval());
                                      }}).eval();
                                    } else {
                                      // No forward is left for the first kind, so the match fails
                                      // through matchFail4 and on down to the fallback.
                                      if (!scrutineeIter.undecorate().hasForward()) return (common.ConsCell) matchFail4.eval();
                                      scrutineeIter = scrutineeIter.forward();
                                      // re-loop with different arguments
                                    }
                                  }
                                }}.eval(context, ((NKind) h.eval()).decorate(context, (Lazy[]) null));
                              }}).eval();
                            } else {
                              return (common.ConsCell) matchFail3.eval();
                            }
                          }}.eval(context, (common.ConsCell) pn_1.eval());
                        }}).eval();
                      } else {
                        return (common.ConsCell) matchFail2.eval();
                      }
                    }}.eval(context, (common.StringCatter) pn.eval());
                  }}).eval();
                } else {
                  // The base type neither is nor forwards to a nonterminalType, so the whole match
                  // falls back through matchFail1.
                  if (!scrutineeIter.undecorate().hasForward()) return (common.ConsCell) matchFail1.eval();
                  scrutineeIter = scrutineeIter.forward();
                  // re-loop with different arguments
                }
              }
            }}.eval(context, ((NType) sv_55_4.eval()).decorate(context, (Lazy[]) null));
          }}).eval();
        }}).eval();
      }
    };
    // These three productions spell out the same one-element result as the default: the type with
    // decorated children, list types and the list constructor type. None of them is ever split
    // into pair elements.
    PntOrDecType.synthesizedAttributes[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), (NType) context.undecorate(), ConsCell.nil);
      }
    };
    PlistType.synthesizedAttributes[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), (NType) context.undecorate(), ConsCell.nil);
      }
    };
    PlistCtrType.synthesizedAttributes[Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), (NType) context.undecorate(), ConsCell.nil);
      }
    };
    // Each production installs its own equations and is then registered with RTTI. Every
    // production below follows this same two-step order.
    PtupleType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleType.prodleton);
    PemptyTupleTypeExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyTupleTypeExpr.prodleton);
    PtupleTypeExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleTypeExpr.prodleton);
    PtupleTypeExpr2.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleTypeExpr2.prodleton);
    PtupleTypeExprn.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleTypeExprn.prodleton);
    // The pattern-list nonterminal is registered before its two productions, patternTuple_two and
    // patternTuple_more, in the same way ListOfTypeExprs was above.
    RTTIManager.registerNonterminal(NTuplePatternList.nonterminalton);
    PemptyTuplePattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyTuplePattern.prodleton);
    PtuplePattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtuplePattern.prodleton);
    PpatternTuple_two.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternTuple_two.prodleton);
    PpatternTuple_more.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpatternTuple_more.prodleton);
    // The integer-constant terminal is registered among the expression-side entries, just before
    // the TupleList nonterminal.
    RTTIManager.registerTerminal(TIntConst.terminalton);
    // TupleList is registered ahead of its two productions, tupleList_2Elements and
    // tupleList_nElements, which are registered last.
    RTTIManager.registerNonterminal(NTupleList.nonterminalton);
    PemptyTuple.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PemptyTuple.prodleton);
    PtupleExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleExpr.prodleton);
    Pselector.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pselector.prodleton);
    PtupleList_2Elements.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleList_2Elements.prodleton);
    PtupleList_nElements.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtupleList_nElements.prodleton);
  }
  
  
  /**
   * These are counters of attribute slots per nonterminal and local slots per production. Each
   * index constant below takes a counter's current value and then increments it. The counters are
   * declared first so they hold 0 when Java initializes the constants in textual order.
   */
  public static int count_inh__ON__ListOfTypeExprs = 0;
  public static int count_syn__ON__ListOfTypeExprs = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleType = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_emptyTupleTypeExpr = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr2 = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleTypeExprn = 0;
  public static int count_inh__ON__TuplePatternList = 0;
  public static int count_syn__ON__TuplePatternList = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_emptyTuplePattern = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tuplePattern = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_patternTuple_two = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_patternTuple_more = 0;
  public static int count_inh__ON__TupleList = 0;
  public static int count_syn__ON__TupleList = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_emptyTuple = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleExpr = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_selector = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_select = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleList_2Elements = 0;
  public static int count_local__ON__silver_compiler_extension_tuple_tupleList_nElements = 0;
  
  /**
   * These are indices into the ListOfTypeExprs synthesized tables: unparse gets 0 and
   * te_translation gets 1. Once both have run, count_syn__ON__ListOfTypeExprs holds 2.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs = count_syn__ON__ListOfTypeExprs++;
  public static final int silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs = count_syn__ON__ListOfTypeExprs++;
  /**
   * Reading the Type package's counter triggers that class's initialization first. The index is
   * therefore the next slot after the Type attributes counted before this line runs.
   */
  public static final int silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;

  /**
   * Indices on TuplePatternList: unparse gets 0 and asTuplePattern gets 1, both drawn from
   * count_syn__ON__TuplePatternList.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_TuplePatternList = count_syn__ON__TuplePatternList++;
  public static final int silver_compiler_extension_tuple_asTuplePattern__ON__silver_compiler_extension_tuple_TuplePatternList = count_syn__ON__TuplePatternList++;

  /**
   * Indices on TupleList: unparse gets 0 and translation gets 1, both drawn from
   * count_syn__ON__TupleList.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList = count_syn__ON__TupleList++;
  public static final int silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList = count_syn__ON__TupleList++;


  /**
   * Local indices on selector are accessIndex 0, ty 1 and len 2. These are the slots whose names
   * are written in setupInheritedAttributes.
   */
  public static final int silver_compiler_extension_tuple_Tuple_sv_51_2_accessIndex__ON__silver_compiler_extension_tuple_selector = count_local__ON__silver_compiler_extension_tuple_selector++;
  public static final int silver_compiler_extension_tuple_Tuple_sv_57_2_ty__ON__silver_compiler_extension_tuple_selector = count_local__ON__silver_compiler_extension_tuple_selector++;
  public static final int silver_compiler_extension_tuple_Tuple_sv_58_2_len__ON__silver_compiler_extension_tuple_selector = count_local__ON__silver_compiler_extension_tuple_selector++;
  /**
   * This static field is package-visible. Inside the equations above, each eval parameter named
   * context shadows it.
   */
  static final DecoratedNode context = TopNode.singleton;
  
}
