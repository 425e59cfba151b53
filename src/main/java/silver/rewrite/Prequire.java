/*
 * Defines the `require` rewrite strategy node, which has a `pattern` child (ASTPattern) and a
 * `cond` child (ASTExpr). The strategy's inherited `term` is handed to the pattern as `matchWith`.
 * The pattern's substitution, unwrapped with fromJust, becomes the condition's `substitutionEnv`.
 * The condition's value is then matched against booleanAST. `result` joins the substitution and
 * the boolean through the Maybe functor and apply members to give the original term, nothing, or
 * an error. A nested Prodleton rebuilds the node from AST form, and a Factory builds it from a
 * child array.
 */
package silver.rewrite;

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

import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Prequire extends NStrategy {
  /**
   * Child indices used by `getChild`, `getChildLazy` and the child-inherited attribute tables;
   * pattern is slot 0 and cond is slot 1.
   */
  public static final int i_pattern = 0;
public static final int i_cond = 1;
  public static final String[] childTypes = {"silver:rewrite:ASTPattern","silver:rewrite:ASTExpr"};
  /**
   * The number of local attribute slots comes from the shared `Init` registry, and it sizes
   * `occurs_local`, `localAttributes`, `localInheritedAttributes` and `localInhContextTypeVars`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_require;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * The outer array has one entry per child; each inner array is filled in the static block below,
   * sized by that child's nonterminal inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }

  static void initProductionAttributeDefinitions() {
    // Builds the pretty-printed document as nested `Pcat` thunks, so pieces render only when
    // demanded; pattern `p` and condition `c` print as `require(` + pp(p) + ` -> when ` + pp(c) +
    // `)`.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat (
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Pcat (
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ptext (new StringCatter("require("));
              }
              }),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
              }
              })
            );
          }
          }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Pcat (
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Pcat (
                  new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Ptext (new StringCatter(" -> when "));
                  }
                  }),
                  new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                  })
                );
              }
              }),
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Ptext (new StringCatter(")"));
              }
              })
            );
          }
          })
        );
      }
    };
    // The pattern child is told to match against a copy of the `term` this strategy inherits, so
    // the pattern sees the same term the strategy is applied to.
    childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
      }
    };
    childInheritedAttributes[1][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorates the pattern's Maybe substitution and reads its fromJust, so the condition sees
        // the bound names. This runs only when the condition child's attributes demand it, because
        // attributes are lazy.
        return ((Decorable)context.childDecorated(0).synthesized(Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)).decorate(context, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
      }
    };
    // `result` is `ap(map(f, substitution), condMaybe)`, where `f` ignores the substitution and
    // yields a Unit-to-AST function returning `term`. With the usual Maybe meaning, a just
    // substitution and just(unit) give just(term), and a false condition gives nothing.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.undecorate(), null), new Object[] {
        new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.undecorate(), null),new Object[] {
          new common.NodeFactory<common.NodeFactory<NAST>>() { public final common.NodeFactory<NAST> invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            return new common.NodeFactory<NAST>() { public final NAST invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
              // Returns a copy of the strategy's inherited `term` made through the lambda's origin
              // context, not the matched substitution.
              return (NAST)((Tracked)originCtx.attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)));
            }
  
            // Runtime type of the inner lambda: a one-argument function from Unit to AST.
            public final TypeRep getType() {
              return
              new AppTypeRep ( new AppTypeRep ( new FunctionTypeRep (1, new String[0]), new BaseTypeRep ( "silver:core:Unit")), new BaseTypeRep ( "silver:core:AST"));
            }
  
            public final String toString() {
              return "lambda at silver:rewrite:Strategy.sv:132:6";
            }
            };
          }
  
          // Runtime type of the outer lambda, mapped over the Maybe substitution: from the
          // substitution list to a Unit-to-AST function.
          public final TypeRep getType() {
            return
            new AppTypeRep ( new AppTypeRep ( new FunctionTypeRep (1, new String[0]), new AppTypeRep ( new BaseTypeRep ( "[]"), new AppTypeRep ( new AppTypeRep ( new BaseTypeRep ( "silver:core:Pair"), new BaseTypeRep ( "String")), new BaseTypeRep ( "silver:core:AST")))), new AppTypeRep ( new AppTypeRep ( new FunctionTypeRep (1, new String[0]), new BaseTypeRep ( "silver:core:Unit")), new BaseTypeRep ( "silver:core:AST")));
          }
  
          public final String toString() {
            return "lambda at silver:rewrite:Strategy.sv:132:6";
          }
          }, context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
        
        }
        }),
        new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
        // Takes a copy of the condition child's `value` attribute, the AST the condition evaluates
        // to, before decorating it below.
        Thunk<NAST> matchExpr =  new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
                return  (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
              });
        // The value is decorated with this node as parent, so the pattern match below can inspect
        // it and follow its forwards.
        final DecoratedNode expr = matchExpr.eval().decorate(context, (common.Lazy[]) null);
        return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
        // Shared failure path, used when the value never reaches a booleanAST; it raises an error
        // saying the condition must return a boolean.
        Thunk<NMaybe> matchFail =  new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                    new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                        return  (NMaybe) Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:133:6\n"))
                        );
                      }
                      });
                    return  (NMaybe) Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("require condition should return a boolean"))
                        );
                  }
                  }).eval();
              }
              });
              // Matches the decorated value against booleanAST. If the current node is not
              // booleanAST, the loop steps to its forward and tries again. When no forward
              // remains, it takes the failure path.
              class PatternLazy_0 extends PatternLazy<DecoratedNode,NMaybe> {
              public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();
                  if (scrutineeNode instanceof PbooleanAST) {
                    Thunk<java.lang.Boolean> pvBool = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() { 
                      // Child 0 of a booleanAST holds the raw Java Boolean and is read without
                      // decoration.
                      return (java.lang.Boolean) scrutinee.childAsIs(0); 
                    }
                    });
                    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                    new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                        return (NMaybe) matchFail.eval();
                      }
                      });
                    return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
                    Thunk<java.lang.Boolean> condValue = new Thunk<java.lang.Boolean>(new Thunk.Evaluable<java.lang.Boolean>() { public final java.lang.Boolean eval() { 
                      return (java.lang.Boolean) pvBool.eval(); 
                    }
                    });
                    // true yields just(unit), so the combined result keeps the term; false yields
                    // nothing, so the strategy fails without an error.
                    return condValue.eval() ? new Pjust(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Punit(); }})) : new Pnothing();
                  }
                  }).eval();
                  }
                  }).eval();
                  } else {
                    // Stops at the end of the forward chain; otherwise the loop would keep asking
                    // for forwards of a node that has none.
                    if (!scrutineeIter.undecorate().hasForward()) {
                    return (NMaybe) matchFail.eval();
                    }
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }
              }
              // Starts the match from the decorated condition value, with this node as the
              // context.
              return ( NMaybe) new PatternLazy_0().eval(context, expr);
            }
            }).eval();
        }
        }).eval();
      }
      })}, null);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<Prequire> {
    /**
     * Rebuilds a require node from its AST form. It first checks that the requested result type
     * unifies with Strategy, that there are exactly 2 child ASTs and that there are no
     * annotations. Each child is then reified at its declared type. A failure is wrapped with the
     * production name, the child name, the child count (2) and the child's index.
     */
    public Prequire reify(final NAST origAST,final ConsCell rules,final TypeRep resultType,NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep ( "silver:rewrite:Strategy");
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:require AST.");
      if (childASTs.length != 2) throw new SilverError("Production silver:rewrite:require expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:require expected "+Util.namesToString(expectedAnnotationNames,"no")+" annotation(s), but got "+Util.namesToString(annotationNames,"none")+".");
      Object c_pattern = null; Object c_cond = null;
      try {
        c_pattern = (Object) Reflection.reify(rules, new BaseTypeRep ( "silver:rewrite:ASTPattern"), childASTs[0]);
      } catch (SilverException e) {throw new ChildReifyTraceException("silver:rewrite:require", "pattern", 2, 0, e);
      }
      try {
        c_cond = (Object) Reflection.reify(rules, new BaseTypeRep ( "silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (SilverException e) {throw new ChildReifyTraceException("silver:rewrite:require", "cond", 2, 1, e);
      }
      return new Prequire(c_pattern, c_cond);
    }

    /**
     * Children must come in declaration order, pattern then cond; the annotation array is not
     * read, since the production has none.
     */
    public Prequire constructDirect(final Object[] children,final Object[] annos) {
      int counter = 0;
      Object c_pattern = children[counter++];
      Object c_cond = children[counter++];
      counter = 0;
      return new Prequire(c_pattern, c_cond);
    }

    public String getName() {
      return "silver:rewrite:require";
    }

    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public String getTypeUnparse() {
      return
      "top::Strategy ::= pattern::ASTPattern cond::ASTExpr ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    /**
     * `occurs_inh` is not declared here; it resolves to an inherited field.
     */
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

  /**
   * Holds either a child value or something `Util.demand` must evaluate. The getter writes the
   * demanded result back, so later calls skip the demand step.
   */
  private Object child_pattern;
  public final NASTPattern getChild_pattern() {
    NASTPattern result = (NASTPattern) Util.<NASTPattern>demand(child_pattern);
    child_pattern = result;
    return result;
  }
  private Object child_cond;
  public final NASTExpr getChild_cond() {
    NASTExpr result = (NASTExpr) Util.<NASTExpr>demand(child_cond);
    child_cond = result;
    return result;
  }

  /**
   * Returns demanded children; any index other than 0 or 1 gives null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_pattern();
      case 1: return this.getChild_cond();
      default: return null;
    }
  }

  /**
   * Returns the stored child as-is, without demanding it, so a pending child stays pending.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_pattern;
      case 1: return this.child_cond;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * `require` never forwards, so `evalForward` is not expected to be reached and throws an
   * internal error if it is.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError ( "Production silver:rewrite:require erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Stores the children exactly as given, possibly unevaluated; the getters demand them on first
   * access.
   */
  public Prequire(final Object c_pattern,final Object c_cond) {
    super();
    child_pattern = c_pattern;
    child_cond = c_cond;
  }

  /**
   * The origin argument is not stored; construction is the same as the two-argument form.
   */
  public Prequire(final NOriginInfo origin,final Object c_pattern,final Object c_cond) {
    this(c_pattern, c_cond);
  }

  public String getName() {
    return "silver:rewrite:require";
  }

  /**
   * Checks that each child's runtime type unifies with its declared type, pattern first and then
   * cond. A failed unification, or an error while getting a type, is wrapped with the child's
   * name. The node itself is always typed as Strategy.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep ( "silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_pattern()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {throw new TraceException("While constructing type of child 'pattern' of production 'silver:rewrite:require'",e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ( "silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_cond()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {throw new TraceException("While constructing type of child 'cond' of production 'silver:rewrite:require'",e);
    }
    return
    new BaseTypeRep ( "silver:rewrite:Strategy");
  }

  /**
   * Shared singletons. `prodleton` serves reflection and reification, and `factory` builds nodes
   * from child arrays.
   */
  public static final RTTIManager.Prodleton<Prequire> prodleton = new Prodleton();
public static final common.NodeFactory<NStrategy> factory = new Factory();
public common.RTTIManager.Prodleton<Prequire> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NStrategy> {
    /**
     * Reads `children[0]` as pattern and `children[1]` as cond; the origin context and annotations
     * are not used.
     */
    public final NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Prequire(children[0], children[1]);
    }

    /**
     * A two-argument function type: ASTPattern, then ASTExpr, giving Strategy.
     */
    public final AppTypeRep getType() {
      return
      new AppTypeRep ( new AppTypeRep ( new AppTypeRep ( new FunctionTypeRep (2, new String[0]), new BaseTypeRep ( "silver:rewrite:ASTPattern")), new BaseTypeRep ( "silver:rewrite:ASTExpr")), new BaseTypeRep ( "silver:rewrite:Strategy"));
    }

    public final String toString() {
      return "silver:rewrite:require";
    }
  }

}
