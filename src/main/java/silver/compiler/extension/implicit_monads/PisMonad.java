/*
 * Decides whether a type has a Monad instance in a given environment. invoke decorates a node
 * holding the type and the environment, drops decoration from the type, and pattern-matches it.
 * For an application type the test runs on the applied type (child 0); otherwise it runs on the
 * whole type. The test counts the instance declarations that getInstanceDcl finds for
 * silver:core:Monad and answers whether that count is above zero. Matching walks the type's
 * forwards, so a type that forwards to an application is treated as one.
 */
package silver.compiler.extension.implicit_monads;

/**
 * Function declaration for  silver:compiler:extension:implicit_monads:isMonad
 * 
 */
public final class PisMonad extends common.FunctionNode
{
  /**
   * Child indices: the type to test and the already decorated environment.
   */
  public static final int i_ty = 0;
  public static final int i_env = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_isMonad;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the Type child receives an inherited-attribute array; the environment child arrives as
    // a DecoratedNode.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final common.NodeFactory<Boolean> factory = new Factory();

  private Object child_ty;
  private Object child_env;
  
  public PisMonad(final Object c_ty, final Object c_env) {
    this.child_ty = c_ty;
    this.child_env = c_env;
  }
  

  /**
   * Forces and caches the type child; the cast fails if it does not evaluate to a Type node.
   */
  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType undec = (silver.compiler.definition.type.NType)common.Util.demand(this.child_ty);
      
    child_ty = undec;
    return undec;
  }

  /**
   * The environment is expected to be decorated already. It reaches getInstanceDcl through
   * childAsIsLazy without being decorated again.
   */
  public final common.DecoratedNode getChild_env() {
    common.DecoratedNode undec = (common.DecoratedNode)common.Util.demand(this.child_env);
      
    child_env = undec;
    return undec;
  }

  /**
   * Indices other than 0 and 1 give null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_ty();
      case 1:
        return this.getChild_env();
    }
    return null;
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_ty;
      case 1:
        return this.child_env;
    }
    return null;
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:isMonad";
  }

  public static Boolean invoke(final common.OriginContext originCtx, final Object c_ty, final Object c_env) {
    try {
      // Decorating first makes childDecoratedLazy and childAsIsLazy available to the thunks below,
      // which all capture this node.
      final common.DecoratedNode context = new PisMonad(c_ty, c_env).decorate(originCtx);
      return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        @Override
        public final Boolean eval() {
          // The scrutinee is the type child with its decoration dropped through PdropDecorated. It
          // is a thunk, so it is evaluated when the match starts, and the fallback branch reuses
          // the same value.
          final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
          @Override
          public final silver.compiler.definition.type.NType eval() {
            return PdropDecorated.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(0)));
          }
          });
          
          return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            @Override
            public final Boolean eval() {
              // Fallback taken when the type is not an application after all forwards have been
              // followed; it asks for Monad instances of the whole type. For example, if
              // getInstanceDcl yields an empty list, the length is 0 and 0 > 0 gives false; a
              // single instance gives 1 > 0, which is true.
              final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              @Override
              public final Boolean eval() {
                return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  @Override
                  public final Boolean eval() {
                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        return (Boolean)(common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:40:9\n"))));
                      }
                    });
                    return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      @Override
                      public final Boolean eval() {
                        final common.Thunk<silver.compiler.definition.type.NType> t = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
                        @Override
                        public final silver.compiler.definition.type.NType eval() {
                          return (silver.compiler.definition.type.NType)matchExpr.eval();
                        }
                        });
                        
                        // Integer gt from the Ord instance compares the lazily computed length
                        // against the literal 0. The result is therefore true exactly when at
                        // least one instance declaration is found.
                        return (Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return (common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The environment child is passed as-is, matching the decorated
                                // Env type declared in Factory.getType.
                                return (silver.compiler.definition.env.PgetInstanceDcl.invoke(originCtx, new common.StringCatter("silver:core:Monad"), t, context.childAsIsLazy(1)));
                              }
                            })}, null);
                          }
                        }), 0}, null));
                      }
                    })).eval();
                  }
                })).eval();
              }
              });
              // Matches the decorated scrutinee against the appType constructor, retrying on each
              // forward until a match is found or no forward remains.
              return new common.PatternLazy<common.DecoratedNode, Boolean>() {
                public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  loop: while(true) {
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.undecorate();
                    
                    // For an application, the Monad test is made on its first child, the applied
                    // type, rather than on the whole application.
                    if (scrutineeNode instanceof silver.compiler.definition.type.PappType) {
                      
                      // Lazy access to the applied type, decorated from the scrutinee only when
                      // first needed.
                      final common.Thunk<common.DecoratedNode> pv = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(0);
                      }
                      });
                      
                      new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                      @Override
                      public final common.DecoratedNode eval() {
                        return scrutinee.childDecorated(1);
                      }
                      });
                      
                      return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        @Override
                        public final Boolean eval() {
                          final common.Thunk<Boolean> innerMatchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            return (Boolean)matchFail.eval();
                          }
                          });
                          
                          return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                            @Override
                            public final Boolean eval() {
                              new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  return (Boolean)innerMatchFail.eval();
                                }
                              });
                              return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                @Override
                                public final Boolean eval() {
                                  final common.Thunk<common.DecoratedNode> sub = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                                  @Override
                                  public final common.DecoratedNode eval() {
                                    return pv.eval();
                                  }
                                  });
                                  
                                  // Same count-and-compare as the fallback, but on the applied
                                  // type. For a type such as m applied to a, the lookup is for a
                                  // Monad instance of m, and the result is true when that list is
                                  // non-empty.
                                  return (Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                      return (common.Util.<common.NodeFactory>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        @Override
                                        public final Object eval() {
                                          // The decorated sub-type is turned back into a plain
                                          // Type before the lookup.
                                          return (silver.compiler.definition.env.PgetInstanceDcl.invoke(originCtx, new common.StringCatter("silver:core:Monad"), common.Thunk.transformUndecorate(sub), context.childAsIsLazy(1)));
                                        }
                                      })}, null);
                                    }
                                  }), 0}, null));
                                }
                              })).eval();
                            }
                          })).eval();
                        }
                      })).eval();
                    
                    
                    }

                    // A non-application with no forward ends the match and falls back to testing
                    // the whole type. Otherwise the loop continues with the forwarded node.
                    if (!scrutineeIter.undecorate().hasForward()) return (Boolean)matchFail.eval();
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, matchExpr.eval().decorate(context, (common.Lazy[])(null)));
            }
          })).eval();
        }
      })).eval();
    } catch (final Throwable t) {
      // Every thunk above is forced before invoke returns, so failures from the match and the
      // instance lookup are caught here and wrapped with this function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:isMonad", t);
    }
  }
  
  public static final class Factory extends common.NodeFactory<Boolean> {
    public Factory() {}
    
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      // args[0] is the type and args[1] the environment; named arguments are not used.
      return PisMonad.invoke(originCtx, args[0], args[1]);
    }
    public final common.AppTypeRep getType() {
      // Type representation: a two-argument function from Type and decorated Env to Boolean.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:isMonad";
    }
  }
}
