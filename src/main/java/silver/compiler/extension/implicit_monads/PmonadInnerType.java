/*
 * Extracts the outermost type argument from a type that is expected to be an applied type, such as
 * the element type of a monad applied to one argument. invoke decorates a node holding the type
 * and location children, applies PdropDecorated to the type, decorates that result and matches it
 * against PappType. A match returns the undecorated second child. Otherwise the matcher follows
 * the forwarding chain and retries at each step; once no forward remains, it calls Perror with a
 * message that pretty-prints the type and unparses the location. Each stage sits in a thunk, so
 * the error text is only built when it is demanded.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.Perror;

public final class PmonadInnerType extends FunctionNode {
public static final int i_mty = 0;
public static final int i_loc = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Two child slot arrays: index 0 for the Type child and index 1 for the Location child, each
   * sized by its nonterminal's inherited attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    
    // Inherited attribute slots for each child
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * Both fields may hold thunks until the matching getter forces them and stores the result in
   * place.
   */
  private Object child_mty;
  private Object child_loc;

  public PmonadInnerType(final Object mty, final Object loc) {
    super();
    
    this.child_mty = mty;
    this.child_loc = loc;
  }

  public final NType getChild_mty() {
    NType undecorateHack;
    // Storing the forced type back means later getChild calls return the evaluated NType without
    // going through the thunk again.
    undecorateHack = (NType)Util.demand(child_mty);
    child_mty = (NType)undecorateHack;
    return (NType)child_mty;
  }
  public final NLocation getChild_loc() {
    NLocation undecorateHack;
    undecorateHack = (NLocation)Util.demand(child_loc);
    child_loc = (NLocation)undecorateHack;
    return (NLocation)child_loc;
  }

  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_mty();
      case 1: return getChild_loc();
      default: return null;
    }
  }

  /**
   * Returns children as stored, possibly unforced; indices outside 0..1 give null instead of
   * throwing.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_mty;
      case 1: return child_loc;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {

    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int attReference) {

    return localInheritedAttributes[attReference];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int attReference) {

    return childInheritedAttributes[attReference];
  }

  @Override
  public Lazy getLocal(final int attrReference) {
    return localAttributes[attrReference];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attrReference) {
    return occurs_local[attrReference];
  }

  public String getName() {
    return "silver:compiler:extension:implicit_monads:monadInnerType";
  }


  public static NType invoke(final OriginContext originCtx, final Object mty, final Object loc) {
    try {
      // The inner thunks read from this decorated context: childDecoratedLazy(i_mty) for the type,
      // and the unparse attribute of child 1 for the location.
      final DecoratedNode context = new PmonadInnerType(mty, loc).decorate(originCtx);
      return (NType)new Thunk<NType>(new Thunk.Evaluable<NType>() {

        @Override
        public final NType eval() {
          // The scrutinee is not mty itself but the result of PdropDecorated on it, so the match
          // inspects whatever that function returns.
          final Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>() {

            @Override
            public final NType eval() {
              return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_mty)));
            }
          });
return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                @Override
                public final NType eval() {
                  // Shared fallback for the failure path. Evaluating it produces the Perror
                  // result, so it is forced only when the forwarding chain ends without reaching a
                  // PappType.
                  final Thunk<NType> matchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                @Override
                                public final NType eval() {
                                  return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                            @Override
                                            public final NType eval() {
                                              new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                                        @Override
                                                        public final NType eval() {
return (NType)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:116:9\n")));
}
});
                                              return (NType)(Util.<NType>uncheckedCast(Perror.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
                                    // The message is built right-nested from repeated String
                                    // appends: a fixed prefix, the pretty-printed type, " at ",
                                    // the unparsed location and a closing parenthesis. A type
                                    // printing as T at location L ends the message with "to be a
                                    // monad (T at L)".
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                      originCtx,
                                      new Object[] { new StringCatter("The monadInnerType function should only be called "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                      originCtx,
                                      new Object[] { new StringCatter("once a type has been verified to be a monad ("), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
                                              return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                                originCtx,
                                                new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return PprettyType.invoke(originCtx,  Thunk.transformUndecorate(context.childDecoratedLazy(i_mty)));
}}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                                        originCtx,
                                                        new Object[] { new StringCatter(" at "), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            
                                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(
                                                                        originCtx,
                                                                        new Object[] {context.childDecoratedSynthesizedLazy(
      1,
      silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location), new StringCatter(")")},
                                                                        null
                                                                      );}}) },
                                                        null
                                                      );}}) },
                                                null
                                              );}}) },
                                      null
                                    );}}) },
                                      null
                                    );}}))));
                                            }
                                          })).eval();
                                }
                              });
                  // The matcher is handed the scrutinee decorated with the function's context and
                  // no inherited attributes. It loops, testing one node per iteration; only a node
                  // that forwards lets the loop continue.
                  return new PatternLazy<DecoratedNode, NType>() {

                    @Override
                    public final NType eval(DecoratedNode context, DecoratedNode scrutineeIter) {

                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.undecorate();
                        
  // Only an application node matches. Its children 0 and 1 are captured lazily, so child 0 is
  // never decorated on this path.
  if (scrutineeNode instanceof PappType) {
    final Thunk<DecoratedNode> pvC = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

        @Override
        public final DecoratedNode eval() {
          return scrutinee.childDecorated(0);
        }
      });
    
    final Thunk<DecoratedNode> pvA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

        @Override
        public final DecoratedNode eval() {
          return scrutinee.childDecorated(1);
        }
      });
      
              	     				return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                @Override
                public final NType eval() {
                  // This branch always returns the argument, because the pattern binds only
                  // variables; the fallback here just delegates to the shared matchFail.
                  final Thunk<NType> innerMatchFail = new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                @Override
                                public final NType eval() {
                                  return (NType)matchFail.eval();
                                }
                              });
                  return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                @Override
                                public final NType eval() {
                                  new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                        @Override
                                        public final NType eval() {
                                          return (NType)innerMatchFail.eval();
                                        }
                                      });
                                  return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                            @Override
                                            public final NType eval() {
                                              final Thunk<DecoratedNode> aThunk = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

          @Override
          public final DecoratedNode eval() {
            return (DecoratedNode)pvA.eval();
          }
        });
    
                                          return (NType)(new Thunk<NType>(new Thunk.Evaluable<NType>() {

                                                    @Override
                                                    public final NType eval() {
                                                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {

          @Override
          public final DecoratedNode eval() {
            return (DecoratedNode)pvC.eval();
          }
        });
                                                      // Returns the undecorated argument child. For a type
                                                      // built as appType(appType(E, S), I), the result is
                                                      // I: only the outermost application is taken, which
                                                      // gives the last argument.
                                                      return (NType)((DecoratedNode)aThunk.eval()).undecorate();
                                                    }
                                                  })).eval();
                                            }
                                          })).eval();
                                }
                              })).eval();
                }
              })).eval();
  }
                      // A non-matching node with no forward ends the search in the failure thunk.
                      // Otherwise the loop moves to the forwarded node and tests it as the new
                      // scrutinee, so a type that forwards to an application still matches.
                      if (!scrutineeIter.undecorate().hasForward()) return (NType)matchFail.eval();
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, ((NType)matchExpr.eval()).decorate(context, (Lazy[])null));
}
})).eval();
        }
      }).eval();
    } catch (final Throwable t) {
      // Wraps any Throwable raised while matching or building the message in a TraceException
      // naming this function.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:monadInnerType", t);
    }
  }

  /**
   * Adapter for calls through argument arrays: children[0] is the type and children[1] the
   * location, passed in that order.
   */
  public static final class Factory extends NodeFactory<NType> {

    @Override
    public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {

      return PmonadInnerType.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Encodes Type -> Location -> Type as a two-argument function type, applied to each
      // parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:Type"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadInnerType";
    }
  }

  public static final NodeFactory<NType> factory = new Factory();
}
