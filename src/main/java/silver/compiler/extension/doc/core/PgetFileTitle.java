/*
 * Finds a page title in a list of DocConfigSetting values: it returns the string held by the first
 * titleConfig setting, or the fallback when the list has none. invoke decorates a node holding the
 * list and fallback, then matches on the list. On a non-empty list it decorates the head with the
 * function's context and tests its production, following forwards. If the head is not a title
 * setting, it calls invoke again on the tail with the same lazy fallback. The nested thunks are
 * each evaluated as soon as they are built, so they add layers without changing the order of
 * evaluation.
 */
package silver.compiler.extension.doc.core;

public final class PgetFileTitle extends common.FunctionNode {
  /**
   * Child positions used by getChild, getChildLazy and the childAsIs calls in invoke: 0 is the
   * settings list and 1 the fallback.
   */
  public static final int i_args = 0;
  public static final int i_fallback = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileTitle;
  public static final String[] occurs_local = new String[PgetFileTitle.num_local_attrs];
  /**
   * Two rows, one per child; they start null since only the outer array is allocated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PgetFileTitle.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgetFileTitle.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PgetFileTitle.num_local_attrs];
  /**
   * Holds a thunk or, after getChild_args runs, the demanded list.
   */
  private Object args;
  private Object fallback;
  public PgetFileTitle(final Object args, final Object fallback) {
    super();
    this.args = args;
    this.fallback = fallback;
  }
  /**
   * Demands the list and caches it in the field; a value that is not a ConsCell fails the cast.
   */
  public final common.ConsCell getChild_args() {
    final Object x = common.Util.demand(this.args);
    this.args = x;
    return (common.ConsCell)x;
  }
  /**
   * Same demand-and-cache step for the fallback string.
   */
  public final common.StringCatter getChild_fallback() {
    final Object x = common.Util.demand(this.fallback);
    this.fallback = x;
    return (common.StringCatter)x;
  }
  /**
   * Forces the child at the index; indices other than 0 and 1 return null.
   */
  public final Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_args();
    case 1:
      return this.getChild_fallback();
    default:
      return null;
    }
  }
  /**
   * Returns the stored child unforced, which may still be a thunk.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.args;
    case 1:
      return this.fallback;
    default:
      return null;
    }
  }
  /**
   * Must match the two child fields and the size of childInheritedAttributes.
   */
  public final int getNumberOfChildren() {
    return 2;
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PgetFileTitle.localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return PgetFileTitle.childInheritedAttributes[key];
  }
  public final common.Lazy getLocal(final int key) {
    return PgetFileTitle.localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PgetFileTitle.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PgetFileTitle.occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:extension:doc:core:getFileTitle";
  }
  // Returns the value of the first title setting in the list, or the fallback if there is none
  public static common.StringCatter invoke(final common.OriginContext originCtx, final Object args, final Object fallback) {
    try {
      // The decorated node lets the match code read the list as child 0 and the fallback as child
      // 1 through context.
      final common.DecoratedNode context = new PgetFileTitle(args, fallback).decorate(originCtx);
      return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
        public final common.StringCatter eval() {
          // The list is demanded only when the pattern code below evaluates this thunk.
          final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return ((common.ConsCell)(context.childAsIs(0)));
            }
          });
          return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
            public final common.StringCatter eval() {
              // Calls error with a pattern-failure message; it is reached only when the list is
              // neither a cons cell nor nil.
              final common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                public final common.StringCatter eval() {
                  return ((common.StringCatter)(common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx,
                    new common.StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:86:9\n")
                  ))));
                }
              });
              return new common.PatternLazy<common.ConsCell, common.StringCatter>() {
                public final common.StringCatter eval(final common.DecoratedNode context, final common.ConsCell scrutineeIter) {
                  final common.ConsCell scrutinee = scrutineeIter;
                  // Cons case: the head and tail are wrapped in thunks, so the tail is never
                  // touched when the head already yields a title.
                  if (!scrutineeIter.nil()) { 
                    // Each element is cast to NDocConfigSetting, so a list holding any other node
                    // type fails here.
                    final common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting> head = new common.Thunk<silver.compiler.extension.doc.core.NDocConfigSetting>(new common.Thunk.Evaluable<silver.compiler.extension.doc.core.NDocConfigSetting>() {
                      public final silver.compiler.extension.doc.core.NDocConfigSetting eval() {
                        return ((silver.compiler.extension.doc.core.NDocConfigSetting)(scrutinee.head()));
                      }
                    });
                    final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return ((common.ConsCell)(scrutinee.tail()));
                      }
                    });
                    return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                      public final common.StringCatter eval() {
                        // Head is not a title setting: search the rest of the list
                        final common.Thunk<common.StringCatter> innerMatchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                          public final common.StringCatter eval() {
                            return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                              public final common.StringCatter eval() {
                                final common.Thunk<common.StringCatter> nestedMatchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    return ((common.StringCatter)(matchFail.eval()));
                                  }
                                });
                                return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        return ((common.StringCatter)(nestedMatchFail.eval()));
                                      }
                                    });
                                    return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        final common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                          public final common.ConsCell eval() {
                                            return ((common.ConsCell)(tail.eval()));
                                          }
                                        });
                                        // Recursion on the tail, so the Java stack depth grows
                                        // with the position of the first title setting. For
                                        // example, [x, titleConfig "Intro"], where x is not a
                                        // title, recurses once and returns Intro.
                                        return silver.compiler.extension.doc.core.PgetFileTitle.invoke(
                                          originCtx,
                                          rest,
                                          context.childAsIsLazy(1)
                                        );
                                      }
                                    })).eval());
                                  }
                                })).eval());
                              }
                            })).eval());
                          }
                        });
                        return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {
                          // Loops over the decorated head, following forwards until it finds a
                          // titleConfig, or a node with no forward.
                          public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                            while (true) { 
                              final common.DecoratedNode scrutinee = scrutineeIter;
                              // Undecorating gives the production node, whose class identifies
                              // which kind of setting this is.
                              final common.Node scrutineeNode = scrutinee.undecorate();
                              if (scrutineeNode instanceof silver.compiler.extension.doc.core.PtitleConfig) { 
                                final common.Thunk<common.StringCatter> titleConfigChild = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    // Child 0 of a titleConfig setting is its title string; it is
                                    // read as is, without being forced ahead of time.
                                    return ((common.StringCatter)(scrutinee.childAsIs(0)));
                                  }
                                });
                                return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                  public final common.StringCatter eval() {
                                    final common.Thunk<common.StringCatter> titleMatchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        return ((common.StringCatter)(innerMatchFail.eval()));
                                      }
                                    });
                                    return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                      public final common.StringCatter eval() {
                                        new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                          public final common.StringCatter eval() {
                                            return ((common.StringCatter)(titleMatchFail.eval()));
                                          }
                                        });
                                        return (common.StringCatter)((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                          public final common.StringCatter eval() {
                                            final common.Thunk<common.StringCatter> title = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
                                              public final common.StringCatter eval() {
                                                return ((common.StringCatter)(titleConfigChild.eval()));
                                              }
                                            });
                                            // Forcing this returns the title and ends the search;
                                            // the rest of the list is not examined.
                                            return title.eval();
                                          }
                                        })).eval());
                                      }
                                    })).eval());
                                  }
                                })).eval());
                              }
                              else if (!scrutineeIter.undecorate().hasForward()) { 
                                // A node that is neither titleConfig nor forwarding is not a
                                // title, so control passes to the tail search.
                                return innerMatchFail.eval();
                              } else { 
                                // A forwarding production is replaced by what it forwards to, so a
                                // setting that forwards to titleConfig also matches.
                                scrutineeIter = scrutineeIter.forward();
                              }
                            }
                          }
                        }.eval(
                          context,
                          head.eval().decorate(context, (common.Lazy[])null)
                        );
                      }
                    })).eval());
                  }
                  // Empty list case: returns the fallback child; for example, an empty list with
                  // fallback Docs returns Docs.
                  if (scrutinee.nil()) { 
                    return (common.StringCatter)(context.childAsIs(1));
                  } else { 
                    return matchFail.eval();
                  }
                }
              }.eval(
                context,
                ((common.ConsCell)(matchExpr.eval()))
              );
            }
          })).eval());
        }
      })).eval());
    }
    catch (final java.lang.Throwable t) {
      // Wraps only failures raised during this call, together with the function name, so they can
      // be traced back through nested calls.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileTitle", t);
    }
  }
  public static final common.NodeFactory<common.StringCatter> factory = new Factory();

  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public Factory() { super(); }
    public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes children[0] as the settings list and children[1] as the fallback, so the array
      // needs at least two entries.
      return PgetFileTitle.invoke(originCtx, children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Type: a list of DocConfigSetting, then a String fallback, returning a String.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
    }
    public final java.lang.String toString() {
      return "silver:compiler:extension:doc:core:getFileTitle";
    }
  }
}
