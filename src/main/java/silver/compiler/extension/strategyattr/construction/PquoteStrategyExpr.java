/*
 * Represents the expression form Silver_StrategyExpr(genName){ strategy } as an Expr tree node
 * with seven children: a keyword token, four bracket tokens, the name expression genName and the
 * concrete strategy syntax cst. Children are stored lazily and forced on first access by their
 * getters. The attribute-equation tables are static arrays shared by every instance and filled by
 * initProductionAttributeDefinitions, which defines only unparse and cst's givenGenName. Other
 * meaning comes from the forward: evalForward reflects cst's ast, translates it into Expr syntax
 * at this node's location, then rewrites every annotation argument named genName so the user's
 * genName expression is prepended to its value. The nested Prodleton and Factory let reflection
 * and generic code rebuild the node from an AST or from positional arrays.
 */
package silver.compiler.extension.strategyattr.construction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;
import silver.reflect.util.Preflect;
import silver.rewrite.PallTopDown;
import silver.rewrite.PanyASTExpr;
import silver.rewrite.PapplyASTExpr;
import silver.rewrite.PconsASTExpr;
import silver.rewrite.PconsASTPattern;
import silver.rewrite.PconsNamedASTExpr;
import silver.rewrite.PconsNamedASTPattern;
import silver.rewrite.PeqeqASTExpr;
import silver.rewrite.PnamedASTExpr;
import silver.rewrite.PnamedASTPattern;
import silver.rewrite.PnilASTExpr;
import silver.rewrite.PnilASTPattern;
import silver.rewrite.PnilNamedASTExpr;
import silver.rewrite.PnilNamedASTPattern;
import silver.rewrite.PprodCallASTExpr;
import silver.rewrite.PprodCallASTPattern;
import silver.rewrite.Prequire;
import silver.rewrite.PrewriteRule;
import silver.rewrite.PrewriteWith;
import silver.rewrite.Psequence;
import silver.rewrite.PstringASTExpr;
import silver.rewrite.PterminalASTExpr;
import silver.rewrite.PvarASTExpr;
import silver.rewrite.PvarASTPattern;
import silver.rewrite.PwildASTPattern;

/**
 * Extends NExpr so it can appear wherever an Expr is expected; because hasForward is true,
 * attributes without an equation in this production's tables are expected to come from the tree
 * built by evalForward.
 */
@SuppressWarnings({"unused","unchecked"})
public final class PquoteStrategyExpr extends silver.compiler.definition.core.NExpr {


  // Child slot indices in constructor order; the _G_ names count down from _G_6 at slot 0 to _G_0
  // at slot 6, while genName and cst keep their own names at slots 2 and 5.
  public static final int i__G_6 = 0;
  public static final int i__G_5 = 1;
  public static final int i_genName = 2;
  public static final int i__G_3 = 3;
  public static final int i__G_2 = 4;
  public static final int i_cst = 5;
  public static final int i__G_0 = 6;
  // Declared nonterminal type per child slot; the terminal-token slots hold null, so only slots 2
  // and 5 name a type.
  public static final String[] childTypes = {
    null,
    null,
    "silver:compiler:definition:core:Expr",
    null,
    null,
    "silver:compiler:extension:strategyattr:StrategyExpr_c",
    null
  }; // end of childTypes

  // Size of the local-attribute tables, taken from the package Init; occurs_local, localAttributes
  // and localInheritedAttributes are all sized from it.
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.construction.Init.count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr;

  // Names of local attributes, indexed the same way as localAttributes.
  public static final
  String[] occurs_local = new String[num_local_attrs];

  // Equation tables belong to the production, not the node: every instance shares them, and
  // initProductionAttributeDefinitions writes entries into them by attribute index.
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NExpr.num_syn_attrs];
  // One row per child slot; only rows for nonterminal children are allocated in the static block
  // below.
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];


  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{
  -1, -1, -1, -1, -1, -1, -1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only genName (slot 2) and cst (slot 5) can receive inherited attributes, each row sized to
    // its nonterminal's inherited count; terminal rows stay null, so getChildInheritedAttributes
    // returns null for those slots.
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childInheritedAttributes[5] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr_c.num_inh_attrs];
  }

  // The single reflection descriptor for this production, returned by getProdleton.
  public static final RTTIManager.Prodleton<PquoteStrategyExpr> prodleton = new Prodleton();

  /**
   * Construct a new silver_compiler_extension_strategyattr_construction_quoteStrategyExpr_Expr node.
   */
  public PquoteStrategyExpr(final NOriginInfo origin, final Object c_strategy, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly, Object location){
    // Location goes to the NExpr superclass as the node's annotation; children are stored exactly
    // as given, possibly as unevaluated thunks, and are forced only by the getters below.
    super(location);
    this.child_strategy = c_strategy;
    this.child_lParen = c_lParen;
    this.child_genName = c_genName;
    this.child_rParen = c_rParen;
    this.child_lCurly = c_lCurly;
    this.child_cst = c_cst;
    this.child_rCurly = c_rCurly;
  }
  // Convenience form with no origin information: it passes null for origin and keeps the same
  // child order.
  public PquoteStrategyExpr(final Object c_strategy, final Object c_lParen, final Object c_genName, final Object c_rParen, final Object c_lCurly, final Object c_cst, final Object c_rCurly, Object location){
    this(null, c_strategy, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly, location);
  }

  private Object child_strategy;
  // Forces the child with Util.demand and writes the forced value back over the field, so a thunk
  // is evaluated at most once and later calls and getChildLazy see the plain value.
  public final silver.compiler.extension.strategyattr.construction.TSilverStrategyExpr_t getChild__G_6() {
    silver.compiler.extension.strategyattr.construction.TSilverStrategyExpr_t result = (silver.compiler.extension.strategyattr.construction.TSilverStrategyExpr_t) common.Util.demand(child_strategy);
    child_strategy = result;
    return result;
  }

  private Object child_lParen;
  public final TLParen_t getChild__G_5() {
    TLParen_t result = (TLParen_t) common.Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }

  private Object child_genName;
  // Same demand-and-cache pattern as the other getters; if the forced child is not an NExpr the
  // cast throws ClassCastException.
  public final silver.compiler.definition.core.NExpr getChild_genName() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_genName);
    child_genName = result;
    return result;
  }

  private Object child_rParen;
  public final TRParen_t getChild__G_3() {
    TRParen_t result = (TRParen_t) common.Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }

  private Object child_lCurly;
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) common.Util.demand(child_lCurly);
    child_lCurly = result;
    return result;
  }

  private Object child_cst;
  // Same demand-and-cache pattern; the forced value must be an NStrategyExpr_c or the cast throws.
  public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_cst() {
    silver.compiler.extension.strategyattr.NStrategyExpr_c result = (silver.compiler.extension.strategyattr.NStrategyExpr_c) common.Util.demand(child_cst);
    child_cst = result;
    return result;
  }

  private Object child_rCurly;
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) common.Util.demand(child_rCurly);
    child_rCurly = result;
    return result;
  }


  @Override
  public Object getChild(final int index) {
    // Maps a slot index to its forcing getter, so reading a child here evaluates it; indices
    // outside 0..6 return null rather than throwing.
    switch (index) {
    case 0: return getChild__G_6();
    case 1: return getChild__G_5();
    case 2: return getChild_genName();
    case 3: return getChild__G_3();
    case 4: return getChild__G_2();
    case 5: return getChild_cst();
    case 6: return getChild__G_0();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it; before the matching getter runs this may still
    // be a thunk, afterwards it is the cached value.
    switch (index) {
    case 0: return child_strategy;
    case 1: return child_lParen;
    case 2: return child_genName;
    case 3: return child_rParen;
    case 4: return child_lCurly;
    case 5: return child_cst;
    case 6: return child_rCurly;
    default: return null;
    }
  }

  // Must agree with the seven slot constants and the seven rows of childInheritedAttributes.
  public final int getNumberOfChildren() {
    return 7;
  }

  @Override
  public common.Lazy getSynthesized(final int key) {
    // Looks up the shared equation by attribute index; a key with no equation gives null, and a
    // key at or beyond NExpr.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[key];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PquoteStrategyExpr.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    // Returns the static row for a child slot, which is null for the terminal slots 0, 1, 3, 4 and
    // 6.
    return PquoteStrategyExpr.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    // Always true, so every instance forwards to the tree built by evalForward.
    return true;
  }


  // Forwards to the rewritten translation of the quoted strategy, with every genName annotation
  // prefixed by the given name expression.
  public common.Node evalForward(final common.DecoratedNode context) {
    // rewriteWith applies the strategy built in the first thunk to the Expr produced by the
    // second; its result is a Maybe, which is decorated with this node's context and unwrapped by
    // reading its fromJust attribute.
    return (Node)((Decorable)PrewriteWith.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:compiler:definition:core:Expr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // allTopDown tries the combined step at each node from the root downward, so every matching
      // annotation argument anywhere in the translated tree is visited, not just the first.
      return new PallTopDown(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        // sequence runs the require guard first and the rewrite second, so the rewrite fires only
        // on nodes whose guard succeeded; at other nodes the traversal simply moves on to the
        // children.
        return new Psequence(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new Prequire(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Matches an annoExpr whose first child is bound to n, whose second child (the equals
            // token) is ignored, and whose third child is a presentAppExpr wrapping exactly one
            // expression bound to e.
            return new PprodCallASTPattern(new StringCatter("silver:compiler:definition:core:annoExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("n")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PwildASTPattern(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PprodCallASTPattern(new StringCatter("silver:compiler:definition:core:presentAppExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("e")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTPattern(); }}));
                    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTPattern(); }}));
                  }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTPattern(); }}));
                }}));
              }}));
            }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              // The matched node must carry exactly one named annotation, location, which is bound
              // to l for reuse in the replacement.
              return new PconsNamedASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PnamedASTPattern(new StringCatter("silver:core:location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("l")); }}));
              }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTPattern(); }}));
            }}));
          }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Guard condition: the name computed from n by the lambda below must equal the string
            // genName; for any other annotation name the guard fails and that node is left as it
            // is.
            return new PeqeqASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PapplyASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PanyASTExpr(new NodeFactory<StringCatter>() {
                  @Override
                  public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    // Decorates the QName argument with this production's context and reads its
                    // name attribute, giving the annotation's name as a String for the equality
                    // test.
                    return (StringCatter)((Decorable)Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
                  }

                  @Override
                  public final TypeRep getType() {
                    // Type QName -> String: a one-argument function with no named parameters.
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("String"));
                  }

                  @Override
                  public final String toString() {
                    return "lambda at silver:compiler:extension:strategyattr:construction:Expr.sv:294:14";
                  }
                });
              }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The lambda is applied to the single bound variable n with no named arguments.
                return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("n")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}));
              }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
            }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PstringASTExpr(new StringCatter("genName")); }}));
          }}));
        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // Repeats the guard's pattern so that n, e and l are bound again for the replacement
          // expression.
          return new PrewriteRule(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new PprodCallASTPattern(new StringCatter("silver:compiler:definition:core:annoExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("n")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PwildASTPattern(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PprodCallASTPattern(new StringCatter("silver:compiler:definition:core:presentAppExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PconsASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("e")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTPattern(); }}));
                    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTPattern(); }}));
                  }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTPattern(); }}));
                }}));
              }}));
            }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PconsNamedASTPattern(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PnamedASTPattern(new StringCatter("silver:core:location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTPattern(new StringCatter("l")); }}));
              }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTPattern(); }}));
            }}));
          }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
            // Replacement is annoExpr(n, '=', presentAppExpr(genName ++ e)) with location l on the
            // rebuilt nodes. For example, an argument genName="foo" inside a strategy quoted as
            // Silver_StrategyExpr("pre_"){...} becomes genName="pre_" ++ "foo".
            return new PprodCallASTExpr(new StringCatter("silver:compiler:definition:core:annoExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("n")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The new equals token gets lexeme = and a location from calling bogusLoc()
                  // instead of the matched l.
                  return new PterminalASTExpr(new StringCatter("silver:compiler:definition:core:Equal_t"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PstringASTExpr(new StringCatter("=")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PapplyASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      // The bogusLoc factory is wrapped as an opaque AST value and then applied to
                      // no arguments to produce the token's Location.
                      return new PanyASTExpr(new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() { public final NodeFactory<NLocation> eval() {
                        final Thunk<NodeFactory<NLocation>> anyAstVal1 = new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() { public final NodeFactory<NLocation> eval() { return PbogusLoc.factory; }});
                        return anyAstVal1.eval();
                      }}));
                    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
                  }}));
                }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new PprodCallASTExpr(new StringCatter("silver:compiler:definition:core:presentAppExpr"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                        // plusPlus is given three children: the user's name expression, the ++
                        // token, and the original value e.
                        return new PprodCallASTExpr(new StringCatter("silver:compiler:definition:core:plusPlus"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new PanyASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                              // new(genName) gives the undecorated form of the user's name
                              // expression, embedded as an opaque AST value so it is spliced into
                              // the result unchanged.
                              return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(PquoteStrategyExpr.i_genName)));
                            }}));
                          }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                              // The ++ token likewise gets its location from bogusLoc() rather
                              // than from l.
                              return new PterminalASTExpr(new StringCatter("silver:compiler:definition:core:PlusPlus_t"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PstringASTExpr(new StringCatter("++")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                                return new PapplyASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return new PanyASTExpr(new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() { public final NodeFactory<NLocation> eval() {
                                    final Thunk<NodeFactory<NLocation>> anyAstVal2 = new Thunk(new Thunk.Evaluable<NodeFactory<NLocation>>() { public final NodeFactory<NLocation> eval() { return PbogusLoc.factory; }});
                                    return anyAstVal2.eval();
                                  }}));
                                }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
                              }}));
                            }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                              // e is the original argument value, kept as the right operand so the
                              // prefix is prepended rather than replacing it.
                              return new PconsASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("e")); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}));
                            }}));
                          }}));
                        }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                          // The plusPlus node carries the matched location l, as do the
                          // surrounding presentAppExpr and annoExpr.
                          return new PconsNamedASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return new PnamedASTExpr(new StringCatter("silver:core:location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("l")); }}));
                          }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
                        }}));
                      }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}));
                    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return new PconsNamedASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                        return new PnamedASTExpr(new StringCatter("silver:core:location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("l")); }}));
                      }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
                    }}));
                  }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilASTExpr(); }}));
                }}));
              }}));
            }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new PconsNamedASTExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PnamedASTExpr(new StringCatter("silver:core:location"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PvarASTExpr(new StringCatter("l")); }}));
              }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilNamedASTExpr(); }}));
            }}));
          }}));
        }}));
      }}));
    }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The term to rewrite: translate turns the reflected AST of cst into Expr syntax that builds
      // that value, placed at this node's location.
      return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Pnew on this node's context gives the undecorated node, whose location annotation is
        // used as the position for the translated syntax.
        return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Demands cst's ast synthesized attribute through the decorated child and reflects that
        // value into a generic AST for translate.
        return Preflect.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PquoteStrategyExpr.i_cst, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c));
      }}));
    }}))).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int key) {
    // Shared forward-inherited table, indexed by NExpr inherited attribute.
    return forwardInheritedAttributes[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    // Shared local-equation table; null for any key without an equation.
    return localAttributes[key];
  }


  @Override
  public final int getNumberOfLocalAttrs() {
    // Both answers come from the static tables, so occurs_local names line up with localAttributes
    // indices.
    return this.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }

  @Override
  public String getName() {
    // Full production name; the same string appears in every error message below and in
    // Prodleton.getName.
    return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
  }


  // Checks each child's runtime type against its declared type in slot order, forcing every child
  // along the way; the first failed unification is rethrown as a TraceException naming that child,
  // and if all pass the production's result type Expr is returned.
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"), common.Reflection.getType(this.getChild__G_6()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "_G_6" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(this.getChild__G_5()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "_G_5" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_genName()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "genName" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(this.getChild__G_3()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "_G_3" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "_G_2" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(this.getChild_cst()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "cst" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child \'" + "_G_0" + "\' of production \'" + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + "\'", s);
    }

    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }



  // Reflection descriptor for this production: rebuilds nodes from ASTs and reports arity,
  // annotation count, child types and the shared inherited tables.
  public static final class Prodleton extends common.RTTIManager.Prodleton<PquoteStrategyExpr> {


    @Override
    public PquoteStrategyExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise mismatched lengths surface later,
      // at the name comparison or the index.
      assert annotationNames.length == annotationASTs.length;

      int ia_location = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr" + " AST.");

      // A wrong count fails before any child is reified.
      if (childASTs.length != 7)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected 7 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or differently named
      // annotation is rejected here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:construction:quoteStrategyExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_strategy = null;
      try {
        // Each child is reified against its declared type in slot order; a failure is wrapped with
        // the production name, child name, arity and slot index, and later children are not
        // attempted.
        c_strategy = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t"), (NAST)childASTs[0]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_6", 7, 0, e);
      }
      
      Object c_lParen = null;
      try {
        c_lParen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), (NAST)childASTs[1]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_5", 7, 1, e);
      }
      
      Object c_genName = null;
      try {
        c_genName = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), (NAST)childASTs[2]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "genName", 7, 2, e);
      }
      
      Object c_rParen = null;
      try {
        c_rParen = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), (NAST)childASTs[3]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_3", 7, 3, e);
      }
      
      Object c_lCurly = null;
      try {
        c_lCurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), (NAST)childASTs[4]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_2", 7, 4, e);
      }
      
      Object c_cst = null;
      try {
        c_cst = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), (NAST)childASTs[5]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "cst", 7, 5, e);
      }
      
      Object c_rCurly = null;
      try {
        c_rCurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), (NAST)childASTs[6]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "_G_0", 7, 6, e);
      }
      
      Object location = null;
      try {
        // annotationASTs[0] is known to be the location annotation because of the exact name check
        // above.
        location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:construction:quoteStrategyExpr", "silver:core:location", e);
      }
      

      // Uses the constructor without origin, so the reified node carries no origin information.
      return new PquoteStrategyExpr(c_strategy, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly, location);
    }


    @Override
    public PquoteStrategyExpr constructDirect(
                                 final Object[] children,
                                 final Object[] annos) {
      // Takes children positionally from slot 0 to 6 with no length check; an array shorter than
      // seven throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_strategy = children[counter];
      counter++;

      final Object c_lParen = children[counter];
      counter++;

      final Object c_genName = children[counter];
      counter++;

      final Object c_rParen = children[counter];
      counter++;

      final Object c_lCurly = children[counter];
      counter++;

      final Object c_cst = children[counter];
      counter++;

      final Object c_rCurly = children[counter];
      counter++;

      // The counter restarts because annotations come from a separate array, in which location is
      // the only entry.
      counter = 0;
      final Object location = annos[counter];
      counter++;

      return new PquoteStrategyExpr(c_strategy, c_lParen, c_genName, c_rParen, c_lCurly, c_cst, c_rCurly, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return silver.compiler.definition.core.NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text shown to users; children appear in the same order as the slot constants.
      return "top::Expr ::= 'Silver_StrategyExpr' '(' genName::Expr ')' '{' cst::StrategyExpr_c '}' ";
    }
    
    @Override
    public int getChildCount() {
      // Must match the seven constructor slots and getNumberOfChildren.
      return 7;
    }

    @Override
    public int getAnnoCount() {
      // One annotation, location, as checked in reify.
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }


  @Override
  public RTTIManager.Prodleton<PquoteStrategyExpr> getProdleton() {
    return prodleton;
  }

  // Shared factory used when the production is called as a function value.
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional layout as constructDirect: children[0..6] in slot order, then
      // annotations[0] as location, with no origin passed.
      return new PquoteStrategyExpr(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }

@Override
public final common.AppTypeRep getType() {
  // Curried function type: the seven child types in slot order, then the named location
  // parameter's type, applied one at a time onto FunctionTypeRep(7, [location]), with Expr as the
  // final result type.
  return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
}
    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:construction:quoteStrategyExpr"; }
  }

  // Fills the shared static tables; until it runs, getSynthesized returns null for unparse and cst
  // has no givenGenName equation. Once written, the entries serve every instance.
  static void initProductionAttributeDefinitions() {
    // unparse joins the keyword, both children's unparse and the brackets; for example genName
    // unparsing to x and cst to id gives Silver_StrategyExpr (x) {id}, with no space between the
    // opening brace and cst's text.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        OriginContext __originCtx = context.originCtx;

        return new StringCatter(new common.StringCatter("Silver_StrategyExpr ("), new common.StringCatter((StringCatter)context.childDecorated(PquoteStrategyExpr.i_genName).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(") {"), new common.StringCatter((StringCatter)context.childDecorated(PquoteStrategyExpr.i_cst).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter("}")))));
      }
    };

      // cst always receives an empty givenGenName; the user's genName expression is not passed
      // down this way and reaches the output only through the rewrite in evalForward.
      childInheritedAttributes[PquoteStrategyExpr.i_cst][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext __originCtx = context.originCtx;
          return new StringCatter("");
        }
      }
    ;
  }
}
