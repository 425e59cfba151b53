/*
 * Implements one type-checking check node with two children: a decorated environment `e` and a
 * type `l`. It judges whether `l` can be decorated. `initProductionAttributeDefinitions` fills
 * shared static tables with lazily evaluated attributes. A local `refined` type is `l` under the
 * incoming `downSubst`, and `upSubst` adds the substitution produced by asking `refined` to unify
 * as a decorable instance. `typeerror` reads `upSubst` back: a skolem type is an error when the
 * environment's occurs tree has no entries under its name, and any other type is an error when
 * that unification failed on a non-error type. `Prodleton` and `Factory` build instances
 * reflectively or from plain child arrays, and `leftpp`/`rightpp` supply the two sides of a
 * message.
 */
package silver.compiler.analysis.typechecking.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PignoreFailure;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PskolemType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pnull;

/**
 * Production node whose attribute behaviour is held in the static tables below, so every instance
 * shares the same definitions and only the two child values differ per instance.
 */
public final class PcheckDecorable extends NTypeCheck {
  /**
   * Child positions used by `getChild`, `getChildLazy`, `childTypes` and the per-child
   * inherited-attribute table; `e` is 0 and `l` is 1.
   */
  public static final int i_e = 0;
  public static final int i_l = 1;
  /**
   * Indexed by child position: entry 0 is null for the already-decorated environment, and entry 1
   * names the `Type` nonterminal for `l`.
   */
  public static final String[] childTypes = {
     null,
    "silver:compiler:definition:type:Type"
  };
  
  /**
   * Local attribute count comes from `Init`, so the local tables below are sized to whatever
   * indices `Init` assigns for this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable;
  
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * These tables are static and start empty; `initProductionAttributeDefinitions` stores the
   * `Lazy` definitions into them, and the instance getters below only index into them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeCheck.num_inh_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeCheck.num_syn_attrs];
  
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * Both entries are -1, one per child, matching the two child positions.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Only child 1 (`l`) gets a slot array, sized by `NType`'s inherited-attribute count; entry 0
    // stays null because `e` arrives already decorated.
    PcheckDecorable.childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
  }
  /**
   * Held as `Object` so a child may be an unevaluated value until first demanded through the typed
   * getters.
   */
  private Object child_e;
  private Object child_l;
  
  /**
   * Stores both children as given, without evaluating them.
   */
  public PcheckDecorable(final NOriginInfo origin, final Object  c_e, final Object  c_l) {
    super();
    this.child_e = c_e;
    this.child_l = c_l;
  }
  /**
   * Convenience form that passes a null origin; `Factory` and `Prodleton` both construct through
   * it.
   */
  public PcheckDecorable(final Object  c_e, final Object  c_l) {
    this(null, c_e, c_l);
  }
  
  /**
   * Forces the stored child and writes the result back into the field, so later calls and
   * `getChildLazy(0)` see the demanded value rather than the original lazy one.
   */
  public final DecoratedNode getChild_e() {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }
  
  /**
   * Same demand-and-store pattern as `getChild_e`, casting to `NType` for the type child.
   */
  public final NType getChild_l() {
    final NType result = (NType)Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  
  /**
   * Forces the child at the given position; any index other than 0 or 1 yields null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_e();
      case 1: return getChild_l();
      default: return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, so it may still be lazy unless a typed getter
   * already ran.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return this.child_e;
      case 1: return this.child_l;
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  
  /**
   * This production never forwards, so the runtime must not call `evalForward`; the override below
   * throws if it does.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:analysis:typechecking:core:checkDecorable erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return PcheckDecorable.num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }
  
  public String getName() {
    return "silver:compiler:analysis:typechecking:core:checkDecorable";
  }
  
  /**
   * Checks each child's runtime type against its declared type, `e` first and then `l`. A failed
   * unification, or any Silver exception raised while computing it, is rethrown as a
   * `TraceException` naming the child. The result is always the `TypeCheck` base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env")), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException s) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:analysis:typechecking:core:checkDecorable'", s);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_l()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException s) {
      throw new TraceException("While constructing type of child 'l' of production 'silver:compiler:analysis:typechecking:core:checkDecorable'", s);
    }
    return new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
  }
  
  
  
  public static final class Prodleton extends RTTIManager.Prodleton<PcheckDecorable> {
    
    
    /**
     * Rebuilds a node from an AST in four steps. First the requested result type must unify with
     * `TypeCheck`. Then exactly 2 child ASTs and no annotations must be present. Finally each
     * child is reified against its declared type, in order `e` then `l`. A failure on a child is
     * wrapped with the child's name, the child count 2 and its index.
     */
    public PcheckDecorable reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:typechecking:core:checkDecorable AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      }
      // Empty expected list, so any supplied annotation makes the array comparison fail and raises
      // an error.
      final String[] expectedAnnotationNames = new String[0];
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:analysis:typechecking:core:checkDecorable expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object  c_e = null;
      Object  c_l = null;
      try {
        c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env")), childASTs[0]);
      } catch(final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "e", 2, 0, s);
      }
      try {
        c_l = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch(final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:analysis:typechecking:core:checkDecorable", "l", 2, 1, s);
      }
      return new PcheckDecorable(c_e, c_l);
    }
    
    /**
     * Takes `children[0]` as `e` and `children[1]` as `l`; the annotation array is not read, since
     * this production declares none.
     */
    public PcheckDecorable constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c_l = children[counter];
      counter++;
      counter = 0;
      return new PcheckDecorable(c_e, c_l);
    }
    
    public String getName() {
      return "silver:compiler:analysis:typechecking:core:checkDecorable";
    }
    
    public RTTIManager.Nonterminalton<NTypeCheck> getNonterminalton() {
      return NTypeCheck.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Human-readable signature of this production, matching the child types used in `getType`
      // and `reify`.
      return "top::TypeCheck ::= e::Decorated Env l::Type ";
    }
    
    public int getChildCount() {
      return 2;
    }
    
    public int getAnnoCount() {
      return 0;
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
  
  public RTTIManager.Prodleton<PcheckDecorable> getProdleton() {
    return PcheckDecorable.prodleton;
  }
  
  /**
   * Single shared instance returned by `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PcheckDecorable> prodleton = new Prodleton();
  
  public static final class Factory extends NodeFactory<NTypeCheck> {
    
    /**
     * Builds directly from the first two array entries; the origin context and annotations are not
     * passed on, so the node's origin is null.
     */
    public final NTypeCheck invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcheckDecorable(children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      // Curried function type with 2 parameters and no named ones, built as `Decorated Env`
      // applied, then `Type`, giving `TypeCheck`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{  }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:analysis:typechecking:core:TypeCheck"));
    }
    
    public final String toString() {
      return "silver:compiler:analysis:typechecking:core:checkDecorable";
    }
    
    
  }
  
  public static final NodeFactory<NTypeCheck> factory = new Factory();
  
  /**
   * Stores every attribute definition into the static tables. It has to run before any of these
   * attributes is demanded on a node, or the lookup finds an empty slot.
   */
  static void initProductionAttributeDefinitions() {
    // Local `refined`: child `l` (index 1) with the inherited `downSubst` applied, so later checks
    // look at the type as currently known.
    PcheckDecorable.localAttributes[Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        {
          return PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
        }
      }
    };
    // `upSubst` composes the inherited `downSubst`, passed through `ignoreFailure`, with the
    // substitution from `refined`'s `unifyInstanceDecorable`. A failure from unifying as a
    // decorable instance therefore surfaces in `upSubst`.
    PcheckDecorable.synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        {
          return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
            
            public final Object eval() {
              return PignoreFailure.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
            
            public final Object eval() {
              return context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_unifyInstanceDecorable__ON__silver_compiler_definition_type_Type);
            }
          }));
        }
      }
    };
    // `typeerror`: true when `l` cannot be decorated, decided by a pattern match on `refined`
    // re-substituted under this node's own `upSubst`.
    PcheckDecorable.synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        {
          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
            
            public final Boolean eval() {
              // The value being matched: `refined` with `upSubst` applied, so bindings made by the
              // decorable-instance unification are visible.
              final Thunk<NType> matchExpr = new Thunk(new Thunk.Evaluable<NType>() {
                
                public final NType eval() {
                  return PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable)), context.contextSynthesizedLazy(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
                }
              });
              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                
                public final Boolean eval() {
                  // Fallback used for any non-skolem type. It is true only when `upSubst` reports
                  // `failure` and `refined` is not already an error type, so an earlier error does
                  // not produce a second report.
                  final Thunk<Boolean> matchFail = new Thunk(new Thunk.Evaluable<Boolean>() {
                    
                    public final Boolean eval() {
                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                        
                        public final Boolean eval() {
                          new Thunk(new Thunk.Evaluable<Boolean>() {
                            
                            public final Boolean eval() {
                              return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:analysis:typechecking:core Checking.sv:68:4\n")));
                            }
                          });
                          // Decorates the `upSubst` substitution in this node's context to read
                          // its `failure` flag, then requires `refined` not to be `isError`. For
                          // example, a failed unification on an error type gives true && false =
                          // false.
                          return (Boolean)((Decorable)context.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !(Boolean)context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
                        }
                      }).eval();
                    }
                  });
                  return new PatternLazy<DecoratedNode, Boolean>() {
                    
                    // Matches the decorated type against the skolem pattern, unwrapping forwarding
                    // nodes on the way.
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutinee) {
                      // Follow forwards until a skolem type is found or no forward is left
                      while(true) {
                        // Kept as a final copy because the anonymous classes below cannot capture
                        // the reassigned `scrutinee`.
                        final DecoratedNode scrutineeOrig = scrutinee;
                        final Node scrutineeNode = scrutinee.undecorate();
                        // A skolem type has no decorable instance to find, so its answer comes
                        // from the environment's occurs information rather than from the
                        // unification result.
                        if(scrutineeNode instanceof PskolemType) {
                          final Thunk<DecoratedNode> headerChild = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
                            
                            public final DecoratedNode eval() {
                              return scrutineeOrig.childDecorated(0);
                            }
                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {
                            
                            public final Boolean eval() {
                              new Thunk(new Thunk.Evaluable<Boolean>() {
                                
                                public final Boolean eval() {
                                  return (Boolean)matchFail.eval();
                                }
                              });
                              // True when searching the environment's occurs tree (child 0) under
                              // `refined`'s type name returns an empty result. For example, a
                              // skolem with no recorded occurrences gives null of an empty list =
                              // true, a type error.
                              return Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
                                
                                public final Object eval() {
                                  return PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
                                    
                                    public final Object eval() {
                                      return context.localDecorated(Init.silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                                    }
                                  }), context.childAsIsSynthesizedLazy(0, silver.compiler.definition.env.Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env));
                                }
                              }));
                            }
                          }).eval();
                        } else {
                          // Not a skolem and nothing to follow, so the fallback decides; otherwise
                          // the loop retries on the forwarded node.
                          if(!scrutinee.undecorate().hasForward()) {
                            return (Boolean)matchFail.eval();
                          } else {
                            scrutinee = scrutinee.forward();
                          }
                        }
                      }
                    }
                  }.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[]) null));
                }
              }).eval();
            }
          }).eval();
        }
      }
    };
    // `leftpp`: pretty-prints `l` under the inherited `finalSubst` rather than `downSubst`, so the
    // message shows the type as finally resolved.
    PcheckDecorable.synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        {
          return PprettyType.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
            
            public final Object eval() {
              return PperformSubstitution.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
            }
          }));
        }
      }
    };
    // `rightpp`: fixed text naming what `l` was expected to be, paired with `leftpp` in the
    // message.
    PcheckDecorable.synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
      
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        { // Body: "a decorable type"
          return new StringCatter("a decorable type");
        }
      }
    };
  }
}
