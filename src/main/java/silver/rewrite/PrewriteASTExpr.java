/*
 * Defines a two-child ASTExpr node that applies a rewriting strategy to a term and pretty-prints
 * as "rewriteWith(s, e)". The value of child s is reified into a Strategy and held in the local
 * attribute st. The value of child e is passed to that strategy as its term inherited attribute.
 * The node's value attribute then re-encodes the strategy's Maybe result as an AST. The attribute
 * tables are static and shared by every instance, and they hold nulls until
 * initProductionAttributeDefinitions fills them. Prodleton and Factory let reflection and generic
 * construction build instances.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PreifyUnchecked;

public final class PrewriteASTExpr extends NASTExpr {

  /**
   * Child index of s, used by the getChild switch and as the row of childInheritedAttributes.
   */
  public static final int i_s = 0; 
  /**
   * Child index of e, matching position 1 in childTypes and in the constructors.
   */
  public static final int i_e = 1; 
  /**
   * Declared type of each child, in child order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};

  /**
   * Local attribute count comes from Init; occurs_local and both local tables are sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_rewriteASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, each with one slot per inherited attribute, holding equations that supply
   * that child's inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  /**
   * Indexed first by local attribute, then by inherited attribute; rows start null.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Children may be already-evaluated values or thunks, and they are only forced through the
   * getters.
   */
  public PrewriteASTExpr(final NOriginInfo origin, final Object c_s, final Object c_e) {
    this.child_s = c_s;
    this.child_e = c_e;
  }
  public PrewriteASTExpr(final Object c_s, final Object c_e) {
    this(null, c_s, c_e);
  }
  private Object child_s;
  /**
   * Demands the child, forcing a thunk if needed, and writes the result back so later calls skip
   * evaluation; the cast fails if the child is not an NASTExpr.
   */
  public final NASTExpr getChild_s() {
    NASTExpr result = (NASTExpr)Util.demand(child_s);
    child_s = result;
    return result;
  }
  private Object child_e;
  /**
   * Same demand-and-cache pattern as getChild_s, for child e.
   */
  public final NASTExpr getChild_e() {
    NASTExpr result = (NASTExpr)Util.demand(child_e);
    child_e = result;
    return result;
  }

  /**
   * Forces and caches the child at index 0 or 1, and returns null for any other index.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_s();
      case 1:
        return getChild_e();
      default: return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it, so a thunk comes back unevaluated.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_s;
      case 1:
        return child_e;
      default: return null;
    }
  }


  public final int getNumberOfChildren() { return 2; }
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * Because this returns false, evalForward is only reached in error and throws an internal error.
   */
  public boolean hasForward() { return false; }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:rewriteASTExpr erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index)  { return occurs_local[index];}

  public String getName() { return "silver:rewrite:rewriteASTExpr"; }

  /**
   * Forces both children and unifies each runtime type with ASTExpr. A failure in either step is
   * rethrown as a TraceException naming the child. On success the result is always the base
   * ASTExpr type.
   */
  public final TypeRep getType() {
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:rewriteASTExpr'", e);
    }
    try{
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:rewrite:rewriteASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Fills the shared tables with the pp and value synthesized equations, the st local and st's
   * term input, indexed by slots from Init.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the document lazily as cat(cat(text "rewriteWith(", pp of s), cat(cat(text ", ", pp
    // of e), text ")")). For example, if s prints as fail and e as x, the result reads
    // rewriteWith(fail, x).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new StringCatter("rewriteWith("));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Invokes the pp member of the Show Document instance on child 0's pp attribute,
                // which is passed as a lazy value so it is computed only when this thunk runs.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ptext(new StringCatter(", "));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Same lookup as for child 0, but on child 1, placed after the ", " separator.
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ptext(new StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // Reifies the value AST of child s into a Strategy, with Strategy passed as the target type. A
    // mismatched AST surfaces as an error from reification when st is first demanded.
    localAttributes[Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<silver.rewrite.NStrategy>uncheckedCast(PreifyUnchecked.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:rewrite:Strategy"), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr)));
      }
    };
    // Provides st with its term: the value of child e, copied through attrAccessCopy under this
    // node's origin context.
    localInheritedAttributes[Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new OriginContext(context.undecorate(), null)
          .<silver.core.NAST>attrAccessCopy((Tracked)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
      }
    };
    // Reads st's result, a Maybe AST, and re-encodes it as AST data. just(a) becomes
    // nonterminalAST("silver:core:just", consAST(a, nilAST), nilNamedAST). nothing becomes
    // nonterminalAST("silver:core:nothing", nilAST, nilNamedAST). The nested thunks are evaluated
    // at once, so the outer thunk yields the finished AST.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
          public final silver.core.NAST eval() {
            // Demanding this decorates st, which causes the term equation for st to supply child
            // e's value.
            Thunk<silver.core.NMaybe> matchExpr = new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() {
              public final silver.core.NMaybe eval() {
                return (silver.core.NMaybe)context.localDecorated(Init.silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
              }
            });
            return (silver.core.NAST)(new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
              public final silver.core.NAST eval() {
                // Raises an error for a scrutinee that is neither just nor nothing and has no
                // forward left to try.
                Thunk<silver.core.NAST> matchFail = new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                  public final silver.core.NAST eval() {
                    return Util.<silver.core.NAST>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:443:4\n")));
                  }
                });
                return new PatternLazy<DecoratedNode, silver.core.NAST>() {
                  public final silver.core.NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Try each pattern, following forwards until one matches or none is left.
                    while(true) {
                      // Each pass tests the current node, and if neither pattern matches, the loop
                      // moves on to its forward.
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.undecorate();
                      if(scrutineeNode instanceof silver.core.Pjust) {
                        {
                          // Takes just's single child as-is, without decorating it, because it is
                          // only copied into the new AST.
                          final Thunk<silver.core.NAST> pvA = new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              return (silver.core.NAST)scrutinee.childAsIs(0);
                            }
                          });
                          return (silver.core.NAST)(new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                            public final silver.core.NAST eval() {
                              Thunk<silver.core.NAST> matchFallThrough = new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  return (silver.core.NAST)matchFail.eval();
                                }
                              });
                              return (silver.core.NAST)(new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                                public final silver.core.NAST eval() {
                                  Thunk<silver.core.NAST> a = new Thunk<silver.core.NAST>(new Thunk.Evaluable<silver.core.NAST>() {
                                    public final silver.core.NAST eval() {
                                      return (silver.core.NAST)pvA.eval();
                                    }
                                  });
                                  // For a just carrying the AST a, this builds a nonterminal named
                                  // "silver:core:just" with positional list [a] and no named
                                  // children.
                                  return new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new StringCatter("silver:core:just"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), a, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
                                        }
                                      }));
                                    }
                                  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new PnilNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
                                    }
                                  }));
                                }
                              }).eval());
                            }
                          }).eval());
                        }
                      } else 
                      if(scrutineeNode instanceof silver.core.Pnothing) {
                        {
                          
                          // nothing has no children, so both the positional and the named lists
                          // are empty.
                          return new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new StringCatter("silver:core:nothing"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PnilAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
                            }
                          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new PnilNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true));
                            }
                          }));
                        }
                      } else {
                        // If there is no forward, the match fails with the error; otherwise the
                        // node is replaced by its forward and both patterns are tried again.
                        if(!scrutineeIter.undecorate().hasForward()) return (silver.core.NAST)matchFail.eval();
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }
                }.eval(context, ((silver.core.NMaybe)matchExpr.eval()).decorate(context, (Lazy[])null));
              }
            }).eval());
          }
        }).eval();
      }
    };
  }

  /**
   * Runtime type information for this production: its name, arity, child types and
   * inherited-attribute tables, plus reconstruction of a node from a generic AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PrewriteASTExpr> {
    public PrewriteASTExpr reify(NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs){
      // Names and values must pair up one to one before the annotation check below.
      assert(annotationNames.length == annotationASTs.length);
      
      // The requested result type must unify with ASTExpr, and the error names both types when it
      // does not.
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:rewriteASTExpr AST.");
      }
      
      // Exactly two child ASTs are accepted, so for example a single child is rejected with a
      // message that reports the count 1.
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:rewriteASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      // This production takes no annotations, so any non-empty name array fails the equality test.
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:rewriteASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_s = null;
      Object c_e = null;
      
      // Each child is reified as an ASTExpr in order, and a failure is wrapped with the child's
      // name, the total count 2 and its index.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "s", 2, 0, e);
      }
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:rewriteASTExpr", "e", 2, 1, e);
      }
      // Builds the node with no origin information.
      return new PrewriteASTExpr(c_s, c_e);
    }
    /**
     * Takes the first two elements as s and e, so the array must hold at least two; annos is not
     * read.
     */
    public PrewriteASTExpr constructDirect(final Object[] children, final Object[] annos){
      int counter = 0;
      Object c_s = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      counter = 0;
      return new PrewriteASTExpr(c_s, c_e);
    }
    public String getName(){ return "silver:rewrite:rewriteASTExpr"; }
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton(){ return NASTExpr.nonterminalton; }
    public String getTypeUnparse(){ return "top::ASTExpr ::= s::ASTExpr e::ASTExpr ";}
    public int getChildCount(){ return 2; }
    public int getAnnoCount(){ return 0; }
    public String[] getOccursInh() {return occurs_inh;}
    public String[] getChildTypes() {return childTypes;}
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PrewriteASTExpr> getProdleton(){ return prodleton; }
  public static final RTTIManager.Prodleton<PrewriteASTExpr> prodleton = new Prodleton();
  
  /**
   * Generic constructor that takes children[0] as s and children[1] as e.
   */
  public static final class Factory extends NodeFactory<NASTExpr> {
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrewriteASTExpr(children[0], children[1]);
    }
    /**
     * Encodes the curried function type ASTExpr -> ASTExpr -> ASTExpr: arity 2, no named
     * parameters, and ASTExpr as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {return "silver:rewrite:rewriteASTExpr";}
  }
  public static final NodeFactory<NASTExpr> factory = new Factory();
}
