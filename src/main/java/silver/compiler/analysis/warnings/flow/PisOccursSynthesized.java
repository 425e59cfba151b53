/*
 * Decides whether the attribute named by an occurs-declaration is synthesized, given a decorated
 * environment. invoke packs its two arguments into a fresh node and decorates it, so both children
 * can then be read through the resulting context. It asks PgetAttrDcl for the declarations that
 * match the occurs-declaration's attrOccurring attribute in that environment. The returned list is
 * pattern-matched through nested thunks: a non-empty list yields its head's isSynthesized
 * attribute, and an empty list falls through to a shared failure thunk. Children are stored
 * unevaluated and replaced by their demanded values on first access.
 */
package silver.compiler.analysis.warnings.flow;

import common.ConsCell;
import common.PatternLazy;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.core.Perror;

public final class PisOccursSynthesized extends common.FunctionNode {
  /**
   * Child slot indices that invoke passes to the context accessors; they must agree with the
   * constructor order and with the getChild and getChildLazy switches.
   */
  public static final int i_occs = 0;
  public static final int i_e = 1;
  /**
   * The local count comes from Init and sizes every per-local array below, so they all have the
   * same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_isOccursSynthesized;
  public static final String[] occurs_local = new String[PisOccursSynthesized.num_local_attrs];
  /**
   * There is one slot per child. Only slot 0 is given an array in the static block; slot 1 stays
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PisOccursSynthesized.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PisOccursSynthesized.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PisOccursSynthesized.num_local_attrs];
  static {
    // Sized to OccursDclInfo's inherited-attribute count, so child occs has a place for an entry
    // for each inherited attribute of its nonterminal.
    childInheritedAttributes[0] = new common.Lazy[NOccursDclInfo.num_inh_attrs];
    // 1 has no inherited attributes
  }

  /**
   * Holds either the object passed to the constructor or, after its getter runs, the demanded
   * value that replaced it.
   */
  private Object occs;
  private Object e;


  
  public PisOccursSynthesized(final Object occs, final Object e) {
    super();
    this.occs = occs;
    this.e = e;
  }

  /**
   * Demands the stored child and writes the result back into the field, so later calls skip the
   * demand; a value of another type fails the cast.
   */
  public final NOccursDclInfo getChild_occs() {
    final NOccursDclInfo tmpOccs = (NOccursDclInfo)common.Util.demand(this.occs);
    this.occs = tmpOccs;
    return tmpOccs;
  }

  public final common.DecoratedNode getChild_e() {
    final common.DecoratedNode tmpE = (common.DecoratedNode)common.Util.demand(this.e);
    this.e = tmpE;
    return tmpE;
  }

  /**
   * Index 0 or 1 forces the child through its typed getter; any other index yields null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_occs();
    case 1: return this.getChild_e();
    default: return null;
    }
  }

  /**
   * Unlike getChild, this returns whatever is stored without demanding it, which may be a value
   * that has not been evaluated yet.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.occs;
    case 1: return this.e;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PisOccursSynthesized.localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PisOccursSynthesized.childInheritedAttributes[key];
  }

  public common.Lazy getLocal(final int key) {
    return PisOccursSynthesized.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PisOccursSynthesized.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PisOccursSynthesized.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:analysis:warnings:flow:isOccursSynthesized";
  }

  

  /**
   * Looks up the declaration of the attribute that this occurs-declaration refers to, and reports
   * whether it is synthesized. If the lookup returns no declaration, the function returns false
   * (the catch-all rule). If it returns several, only the first is consulted.
   */
  public static Boolean
      invoke(final common.OriginContext originCtx, final Object occs, final Object e) {
    try {
      // Decorating the wrapper node gives the context through which the body reads both children
      // lazily; nothing is evaluated at this point.
      final common.DecoratedNode context = (new PisOccursSynthesized(occs, e)).decorate(originCtx);

      // begin function body
      return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          final common.Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // occs is read as a decorated child, so its attrOccurring synthesized attribute can
              // be taken, while e is passed as is, already being a decorated environment.
              return (ConsCell)PgetAttrDcl.invoke(originCtx, context.childDecoratedSynthesizedLazy(silver.compiler.analysis.warnings.flow.PisOccursSynthesized.i_occs, silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo), context.childAsIsLazy(silver.compiler.analysis.warnings.flow.PisOccursSynthesized.i_e));
            }});
          
          return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // matchFail is the shared fallback. The empty-list branch forces it directly, and
              // matchFailInner forwards to it, so every failure path ends at the same false.
              final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                    public final Boolean eval() {
                      // The catch-all rule: this pattern-match error thunk is never forced, and
                      // false is returned.
                      new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return ((Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow MWDA.sv:32:9\n"))));
                        }});
                      return false;
                    }
                  })).eval());
                }});
               // The anonymous pattern receives this function's context and the forced declaration
               // list; matchExpr is evaluated only at this call, at the end of the expression.
               return (new PatternLazy<ConsCell, Boolean>() {
                 public final Boolean eval(final common.DecoratedNode context, final ConsCell scrutineeIter) {
                   final ConsCell scrutinee = scrutineeIter;
                   
                   // Checking nil first means head and tail are only read on a cons cell. Both are
                   // bound in thunks, so neither is read until it is needed.
                   if (!scrutineeIter.nil()) {
                    final common.Thunk<NAttributeDclInfo> pvAt = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                      public final NAttributeDclInfo eval() {
                        return (NAttributeDclInfo)scrutinee.head();
                      }});
                     
                    final common.Thunk<ConsCell> pvRest = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }});

                    return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        // The inner failure thunk only forwards to matchFail, so this nested level
                        // adds no extra fallback behaviour.
                        final common.Thunk<Boolean> matchFailInner = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return ((Boolean)(matchFail.eval()));
                          }});
                        
                        return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return ((Boolean)(matchFailInner.eval()));
                              }});
                            
                            return ((Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final common.Thunk<NAttributeDclInfo> at = new common.Thunk<NAttributeDclInfo>(new common.Thunk.Evaluable<NAttributeDclInfo>() {
                                  public final NAttributeDclInfo eval() {
                                    return ((NAttributeDclInfo)(pvAt.eval()));
                                  }});
                                
                                // The head declaration is decorated under this context with a null
                                // inherited-attribute array, and its isSynthesized synthesized
                                // attribute becomes the result. For a list [a, b], only a is
                                // decorated here.
                                return (Boolean)((NAttributeDclInfo)(at.eval())).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
                              }
                            })).eval());
                          }
                        })).eval());
                      }
                    })).eval());
                   } else {
                     return ((Boolean)(matchFail.eval()));
                   }
                 }
               }).eval(context, (ConsCell)(matchExpr.eval()));
             }
           })).eval());
         }
       })).eval());
     } catch (Throwable t) {
       // Any Throwable raised while evaluating, including cast failures and errors from
       // PgetAttrDcl, is rethrown wrapped with this function's name, so a failure trace shows
       // where it happened.
       throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:isOccursSynthesized", t);
     }
   }

   /**
    * Adapts array-style calls: children[0] becomes occs and children[1] becomes e. The
    * named-argument array is ignored.
    */
   public static final class Factory extends common.NodeFactory<Boolean> {
     public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
       return PisOccursSynthesized.invoke(originCtx, children[0], children[1]);
     }

     public final common.AppTypeRep getType() {
       // Curried type representation built as nested applications: a two-argument function from
       // OccursDclInfo and Decorated Env to Boolean.
       return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
     }

     public final String toString() {
       return "silver:compiler:analysis:warnings:flow:isOccursSynthesized";
     }
   }
   /**
    * A single shared factory instance that the runtime can use to call this function by value.
    */
   public static final common.NodeFactory<Boolean> factory = new PisOccursSynthesized.Factory();
 }
