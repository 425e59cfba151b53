/*
 * Represents one node of a division expression with two child expressions, a and b, and gives the
 * runtime what it needs to build, inspect and evaluate such nodes. Nodes come from the
 * constructors, Factory.invoke and Prodleton.constructDirect with possibly lazy children, or from
 * reflected ASTs through Prodleton.reify, which checks type, arity and annotations first. The
 * attribute tables are static arrays shared by every instance. The synthesized slots stay null
 * until initProductionAttributeDefinitions fills them, so it must run before either attribute is
 * demanded. The pp attribute renders "(", a, " / ", b and ")", and value divides the two child
 * values when both are floats or both are integers, and raises an error otherwise.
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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PdivideASTExpr extends NASTExpr {
  /**
   * Index constants that select child a (0) and child b (1) in the child tables, getChild and the
   * attribute equations. They must stay in step with the order of childTypes and of the
   * constructor arguments.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Declared type name of each child, in index order. Both children have the same expression type,
   * which reify and getType also check against.
   */
  public static final String[] childTypes = {
    "silver:rewrite:ASTExpr",
    "silver:rewrite:ASTExpr"
  };
  
  
  /**
   * Taken from Init, this count sizes occurs_local, localAttributes, localInheritedAttributes and
   * localInhContextTypeVars, so all four line up by local index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_divideASTExpr;
  
  /**
   * Names of local attributes, read by getNameOfLocalAttr. This class sets no entry, so each one
   * starts as null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
           
  
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
  
  /**
   * One slot per synthesized attribute of the expression type, indexed by Init constants.
   * initProductionAttributeDefinitions fills the pp and value slots, and getSynthesized hands them
   * out.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];
  
  /**
   * One row per child, and each row has a slot per inherited attribute of the child's type. A
   * child index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[i_a] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[i_b] = new Lazy[NASTExpr.num_inh_attrs];
  }
  
  /**
   * Local attribute equations by index. getLocal returns these shared entries for every instance.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = {-1,-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Stores both children exactly as given, whether they are built nodes or thunks. Nothing is
   * evaluated here, so a child is computed only when getChild_a or getChild_b demands it.
   */
  public PdivideASTExpr(final NOriginInfo origin, final Object child_a, final Object child_b) {
    super();
    this.child_a = child_a;
    this.child_b = child_b;
  }
  
  /**
   * Builds a node with a null origin. reify, constructDirect and Factory.invoke all use this form.
   */
  public PdivideASTExpr(final Object child_a, final Object child_b) {
    this(null, child_a, child_b);
  }
  
  /**
   * Single shared instance through which reflection code reifies, constructs and describes this
   * production.
   */
  public static final RTTIManager.Prodleton<PdivideASTExpr> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PdivideASTExpr> {
    /**
     * Rebuilds a node from a reflected AST. Each child is reified in index order against the
     * expression type, and a failure there is rethrown naming the child, its index and the total.
     * For a bad second child, the trace names b at index 1 of 2.
     */
    public PdivideASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);  // Should never fail!

    	// The production always yields the expression type, so a resultType that cannot unify with
    	// it is rejected before any child is touched.
    	final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
    	if (!TypeRep.unify(resultType, givenType)) {
    		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:divideASTExpr AST.");
    	}
      
      // The arity check runs before childASTs is indexed, so a short array fails with a
      // SilverError that reports the count rather than with an index exception.
      if (childASTs.length != 2) {
		  throw new common.exceptions.SilverError("Production silver:rewrite:divideASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      // This production takes no annotations, so only an empty name list passes. Arrays.equals
      // also compares lengths, so a list with even one name fails.
      final String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new common.exceptions.SilverError("Production silver:rewrite:divideASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      final Object child_a;
	  try {
		    child_a = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
	  } catch (common.exceptions.SilverException e) {
		    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "a", 2, i_a, e);
	  }
	  
      final Object child_b;
	  try {
		    child_b = common.Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_b]);
	  } catch (common.exceptions.SilverException e) {
		    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:divideASTExpr", "b", 2, i_b, e);
	  }
      
      return new PdivideASTExpr(child_a, child_b);
    }
    
    /**
     * Takes the first two entries of children as a and b, in that order. An array with fewer than
     * two entries throws ArrayIndexOutOfBoundsException.
     */
    public PdivideASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object child_a = children[counter++];
      final Object child_b = children[counter++];
      counter = 0;
      return new PdivideASTExpr(child_a, child_b);
    }
    
    public String getName() {
      return "silver:rewrite:divideASTExpr";
    }
    
    /**
     * Links the production to the shared descriptor of its nonterminal.
     */
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    
    /**
     * Signature text for reflection users: the result is named top, and the two expression
     * children a and b appear in constructor order.
     */
    public String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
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
    
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PdivideASTExpr> getProdleton() {
    return prodleton;
  }
  
  
  
  /**
   * Holds child a either as an unevaluated thunk or, once getChild_a has run, as the evaluated
   * node.
   */
  private Object child_a;
  
  /**
   * Forces child a through Util.demand and writes the result back over the field. Later calls,
   * getChildLazy and getType therefore reuse the evaluated node instead of running the thunk
   * again. A value that is not an expression node fails the cast with ClassCastException.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr undecedChild = (NASTExpr) common.Util.<Object>demand(child_a);
    child_a = (Object) undecedChild;
    return undecedChild;
  }
   
  private Object child_b;
  
  /**
   * Applies the same demand-and-cache step as getChild_a, this time to child b.
   */
  public final NASTExpr getChild_b() {
    final NASTExpr undecedChild = (NASTExpr) common.Util.<Object>demand(child_b);
    child_b = (Object) undecedChild;
    return undecedChild;
  }
   
  /**
   * Returns the forced child for index 0 or 1, and null for any other index rather than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
      case 0:
        return getChild_a();
      
      case 1:
        return getChild_b();
      
      default:
        return null;
    }
  }
  
  /**
   * Returns the stored child without forcing it. This is a thunk if the child was never demanded,
   * or the cached node otherwise; other indices give null.
   */
  public Object getChildLazy(int index) {
    switch(index) {
      case 0:
        return child_a;
      
      case 1:
        return child_b;
      
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Reads the shared static table, so every node of this production returns the same equation
   * object for a given index. The slot is null before initProductionAttributeDefinitions runs.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int local) {
    return localInheritedAttributes[local];
  }
  
  /**
   * Returns the inherited-attribute row for child 0 or 1. The row is shared by all instances.
   */
  public common.Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  /**
   * Throws SilverInternalError on every call. Because hasForward returns false, a caller that
   * checks it first never reaches this method.
   */
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:divideASTExpr erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int inhAttr) {
    return forwardInheritedAttributes[inhAttr];
  }
  
  public common.Lazy getLocal(final int local) {
    return localAttributes[local];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  
  public String getName() {
    return "silver:rewrite:divideASTExpr";
  }
  
  /**
   * Forces both children, a first, and checks that each one's runtime type unifies with the
   * expression type. A failure in either check is wrapped in a TraceException naming the child.
   * The production has no type variables, so once both checks pass the result is the plain
   * expression type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:divideASTExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:divideASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  
  /**
   * Shared factory, used where the production is applied as a function value.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NASTExpr> {
    public Factory() {}
    
    /**
     * Builds a node from the first two argument values in order. The node gets a null origin,
     * because the origin context is not passed on.
     */
    public final NASTExpr invoke(final common.OriginContext fileOriginContext, final Object[] children, final Object[] annotations) {
      return new PdivideASTExpr(children[0], children[1]);
    }
    
    /**
     * The function type has arity 2 and no named parameters, and it is applied to three expression
     * types. All three are the same type, so the split between the two parameters and the result
     * needs no care here.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(2, new String[] {}),
            new BaseTypeRep("silver:rewrite:ASTExpr")),
          new BaseTypeRep("silver:rewrite:ASTExpr")),
        new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    
    public final String toString() {
      return "silver:rewrite:divideASTExpr";
    }
  }
  
  /**
   * Fills the pp and value slots of synthesizedAttributes. It must run once before either
   * attribute is demanded on any node of this production, because the static slots are null until
   * then.
   */
  static void initProductionAttributeDefinitions() {
    // Builds a document shaped as cat(cat("(", pp of a), cat(cat(" / ", pp of b), ")")), with each
    // child's document passed through the pp member of the Document Show instance. Every piece
    // sits in a thunk, so a child's document is built only when that part is rendered. If a prints
    // as 6 and b as 3, the result reads (6 / 3).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pcat(
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
            Pcat(
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
                Ptext(new StringCatter("("))
                ;}}),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return
                new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null)
                ;}}))
            ;}}),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
            Pcat(
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
                Pcat(
                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
                    Ptext(new StringCatter(" / "))
                    ;}}),
                  new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return
                    new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null)
                    ;}}))
                ;}}),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new
                Ptext(new StringCatter(")"))
                ;}}))
            ;}}));
      }
    };
    // Divides two literals of the same numeric kind; any other pair of values is an error.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      // Produces the divided value node as soon as this equation runs. The thunks here are built
      // and then evaluated at once, so they only set up scope for leftValue, rightValue and the
      // fallbacks, and they add no laziness.
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            // Fetches child a's value attribute and copies it with attrAccessCopy, under an origin
            // context rooted at this node. It is forced first, because the left side is matched
            // before the right.
            final Thunk<NAST> leftValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // Fetched the same way as leftValue, but forced only after the left value has
                // matched a float or an integer. A left value of any other kind leaves child b's
                // value unevaluated.
                final Thunk<NAST> rightValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    // Shared fallback for every failed match on either side; it raises the error
                    // "Invalid values" through Perror. For example, a float divided by an integer
                    // matches the float branch on the left, fails on the right, and reaches this
                    // point through rightFloatFail and leftFloatFail.
                    final Thunk<NAST> noMatch = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                          public final NAST eval() {
                            final Thunk<NAST> patternFailure = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:303:4\n")));
                              }
                            });
                            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) patternFailure.eval();
                                  }
                                });
                                return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Invalid values")));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    });
                    // Matches the left value after decorating it with no inherited attributes,
                    // which is enough to test its production and read its child. If the value is
                    // neither a float nor an integer literal, the loop follows its forward and
                    // tries again. Only when no forward remains does it fall back to noMatch, so a
                    // node that forwards to a float literal still divides as a float.
                    return new PatternLazy<DecoratedNode, NAST>() {
                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.undecorate();
                          // Float branch: child 0 of the literal is read lazily as the left Float.
                          // The right value is then decorated and matched against floats only, so
                          // a float divided by an integer is rejected.
                          if (scrutineeNode instanceof PfloatAST) {
                            final Thunk<Float> leftFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
                              public final Float eval() {
                                return (Float) scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final Thunk<NAST> leftFloatFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) noMatch.eval();
                                  }
                                });
                                return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> rightFloatFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST) leftFloatFail.eval();
                                      }
                                    });
                                    // Runs the same forward-following loop as the outer match,
                                    // this time on the decorated right value. Anything that never
                                    // reaches a float literal ends in rightFloatFail.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          DecoratedNode scrutinee = scrutineeIter;
                                          Node scrutineeNode = scrutinee.undecorate();
                                          if (scrutineeNode instanceof PfloatAST) {
                                            final Thunk<Float> rightFloat = new Thunk<Float>(new Thunk.Evaluable<Float>() {
                                              public final Float eval() {
                                                return (Float) scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST) rightFloatFail.eval();
                                                  }
                                                });
                                                return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final Thunk<Float> y = new Thunk<Float>(new Thunk.Evaluable<Float>() {
                                                      public final Float eval() {
                                                        return (Float) rightFloat.eval();
                                                      }
                                                    });
                                                    return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Float> x = new Thunk<Float>(new Thunk.Evaluable<Float>() {
                                                          public final Float eval() {
                                                            return (Float) leftFloat.eval();
                                                          }
                                                        });
                                                        // The new float literal gets a fresh construction
                                                        // origin from this node, and its payload is a thunk,
                                                        // so the quotient is computed only when that child
                                                        // is read. Java float division applies: 7.0 / 2.0
                                                        // gives 3.5, and a zero divisor gives Infinity or
                                                        // NaN rather than an exception.
                                                        return new PfloatAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              return (Float) x.eval() / (Float) y.eval();
                                                            }
                                                          }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          if (!scrutineeIter.undecorate().hasForward()) {
                                            return (NAST) rightFloatFail.eval();
                                          }
                                          // Moves to the node the right value forwards to and
                                          // tests it again. Each step replaces the scrutinee, so
                                          // only the first float literal reached along the chain
                                          // counts.
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // Integer branch, which mirrors the float one. It is tested only when
                          // the left node at this step is not a float literal, and a pair such as
                          // integer and float still fails on the right side.
                          if (scrutineeNode instanceof PintegerAST) {
                            final Thunk<Integer> leftInteger = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                return (Integer) scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                final Thunk<NAST> leftIntegerFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST) noMatch.eval();
                                  }
                                });
                                return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    final Thunk<NAST> rightIntegerFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST) leftIntegerFail.eval();
                                      }
                                    });
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public final NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          DecoratedNode scrutinee = scrutineeIter;
                                          Node scrutineeNode = scrutinee.undecorate();
                                          if (scrutineeNode instanceof PintegerAST) {
                                            final Thunk<Integer> rightInteger = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return (Integer) scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST) rightIntegerFail.eval();
                                                  }
                                                });
                                                return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final Thunk<Integer> y = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                      public final Integer eval() {
                                                        return (Integer) rightInteger.eval();
                                                      }
                                                    });
                                                    return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final Thunk<Integer> x = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
                                                          public final Integer eval() {
                                                            return (Integer) leftInteger.eval();
                                                          }
                                                        });
                                                        // The integer quotient uses Java int division, which
                                                        // truncates toward zero: 7 / 2 gives 3, and -7 / 2
                                                        // gives -3. A zero divisor throws
                                                        // ArithmeticException, but only when the payload
                                                        // thunk is forced, not when the literal is built.
                                                        return new PintegerAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
                                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              return ((Integer) x.eval()).intValue() / ((Integer) y.eval()).intValue();
                                                            }
                                                          }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // With no forward left and no integer found on the
                                          // right, the integer branch gives up through
                                          // rightIntegerFail, which leads to the "Invalid values"
                                          // error.
                                          if (!scrutineeIter.undecorate().hasForward()) {
                                            return (NAST) rightIntegerFail.eval();
                                          }
                                          scrutineeIter = scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The left value matched neither literal kind anywhere along its forward
                          // chain. The error therefore comes straight from noMatch, and the right
                          // value is never computed.
                          if (!scrutineeIter.undecorate().hasForward()) {
                            return (NAST) noMatch.eval();
                          }
                          // Steps the left scrutinee to its forward. The loop then reruns both
                          // instanceof tests on the new node.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST) leftValue.eval()).decorate(context, (Lazy[]) null));
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
      }
    };
  }
}
