/*
 * Builds the regular-expression alternation node, which has two Regex children, and defines how it
 * pretty-prints. The getters force child values on first access and cache the results; the
 * per-production attribute tables are static arrays shared by every instance and indexed by
 * constants from Init. initProductionAttributeDefinitions installs three synthesized equations:
 * classPP merges both children's classPP into an optional class document, and basePP and altPP
 * check that result first, printing a bracketed class when it is present and otherwise an
 * alternation built from each child's altPP. The nested Prodleton rebuilds nodes from an AST or a
 * raw child array, and Factory builds them from a two-element child array.
 */
package silver.regex;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NOriginInfo;

/**
 * Non-forwarding node with exactly two children: index 0 is r1 and index 1 is r2. Every instance
 * reads the same static attribute tables, so an equation installed once applies to all nodes of
 * this kind.
 */
public final class Palt extends NRegex {

  public static final int i_r1 = 0;
  public static final int i_r2 = 1;
  /**
   * Declared type name of each child, in child-index order; Prodleton.getChildTypes hands out this
   * array.
   */
  public static final String [] childTypes = {"silver:regex:Regex", "silver:regex:Regex"};
  /**
   * Sizes occurs_local, localAttributes, localInheritedAttributes and localInhContextTypeVars, so
   * every local table has one slot per local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_alt;
  public static final String [] occurs_local = new String[Palt.num_local_attrs];
  public static final Lazy [] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
  public static final Lazy [] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
  /**
   * The outer index is the child index, so this array needs two rows to match getNumberOfChildren;
   * the static block fills each row.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy [] localAttributes = new Lazy[Palt.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [Palt.num_local_attrs][];
  /**
   * One entry per child, in child-index order; both children carry -1.
   */
  public static final int [] childInhContextTypeVars = new int [] {-1,-1};
  public static final int [] localInhContextTypeVars = new int [Palt.num_local_attrs];
  static {
    // Each child's row gets one slot per Regex inherited attribute before
    // getChildInheritedAttributes can return it.
    childInheritedAttributes[0] = new Lazy[NRegex.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NRegex.num_inh_attrs];
    // The prodleton and factory singletons are created once at class load, which sets the final
    // static fields declared at the bottom of the class.
    prodleton = new Prodleton();
    factory = new Factory();
  }
  /**
   * Each field holds the value passed to the constructor until its getter runs; after that it
   * holds the forced NRegex.
   */
  private Object child_r1;
  private Object child_r2;

  /**
   * Stores both children as given without forcing them, so building a node never evaluates a
   * child.
   */
  public Palt(final NOriginInfo origin, final Object c_r1, final Object c_r2) {
    super()
;
    this.child_r1 = c_r1;
    this.child_r2 = c_r2;
  }
  public Palt(final Object c_r1, final Object c_r2) {
    this(null, c_r1, c_r2);
  }

  /**
   * Demands the stored value and writes the NRegex back into the field, so later calls skip the
   * demand and getChildLazy then returns the forced node.
   */
  public final NRegex getChild_r1()  {
    final NRegex result = (NRegex) Util.demand(child_r1);
    child_r1 = result;
    return result;
  }

  public final NRegex getChild_r2()  {
    final NRegex result = (NRegex) Util.demand(child_r2);
    child_r2 = result;
    return result;
  }

  /**
   * Forces the requested child; any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(final int index)  {
    switch (index) {
    case 0:
      return this.getChild_r1();
    case 1:
      return this.getChild_r2();
    default:
      return null;
    }
  }

  /**
   * Returns the stored reference without forcing it: the constructor argument before the matching
   * getter has run, the forced NRegex afterwards.
   */
  public Object getChildLazy(final int index)  {
    switch (index) {
    case 0:
      return this.child_r1;
    case 1:
      return this.child_r2;
    default:
      return null;
    }
  }

  public final int getNumberOfChildren()  {
    return 2;
  }

  /**
   * Looks up the shared equation for a Regex synthesized-attribute index. Slots not assigned by
   * initProductionAttributeDefinitions start out null, and an index at or above
   * NRegex.num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index)  {
    return Palt.synthesizedAttributes[index];
  }

  public Lazy [] getLocalInheritedAttributes(final int key)  {
    return Palt.localInheritedAttributes[key];
  }

  public Lazy [] getChildInheritedAttributes(final int key)  {
    return Palt.childInheritedAttributes[key];
  }

  /**
   * Because this answer is false, evalForward below is not meant to be reached; calling it anyway
   * raises SilverInternalError.
   */
  public boolean hasForward()  {
    return false;
  }
  public Node evalForward(final DecoratedNode context)  {
    throw new SilverInternalError("Production silver:regex:alt erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int index)  {
    return Palt.forwardInheritedAttributes[index];
  }

  /**
   * Shared local-attribute equations, sized by num_local_attrs; a key outside that range throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getLocal(final int key)  {
    return Palt.localAttributes[(key)];
  }

  public final int getNumberOfLocalAttrs()  {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index)  {
    return Palt.occurs_local[index];
  }

  public String getName()  {
    return "silver:regex:alt";
  }

  /**
   * Forces both children and checks that each child's type unifies with Regex, r1 before r2. A
   * failed unification, or any SilverException while computing a child's type, is rethrown as a
   * TraceException naming that child. Only when both checks pass is the fixed Regex type returned.
   */
  public final TypeRep getType()  {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r1' of production 'silver:regex:alt'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(this.getChild_r2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'r2' of production 'silver:regex:alt'", e);
    }
    return new BaseTypeRep("silver:regex:Regex");
  }

  /**
   * Writes static state shared by all instances, so it must run before any Palt is asked for
   * basePP, altPP or classPP; until then getSynthesized returns null for those indexes.
   */
  static void initProductionAttributeDefinitions() {
    
    // basePP matches on this node's own classPP. With just d it prints [ then d then ]. With
    // nothing it prints ( r1.altPP | r2.altPP ), the parentheses grouping the alternation wherever
    // it is embedded. For example, if the children's classPP were just a and just b, classPP would
    // be just ab and basePP would render [ab]; if either were nothing, basePP would render (x|y)
    // from the children's altPP.
    Palt.synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    
      final common.OriginContext originCtx = context.originCtx;
    
      // Deferred read of this node's classPP; it is evaluated only when the matcher below starts.
      final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
    
        public final Object eval() {
    
          return (silver.core.NMaybe) context.synthesized(Init.silver_regex_classPP__ON__silver_regex_Regex);
    
        }
    
      });
    
      // top::Regex ::= r1::Regex r2::Regex 
      
      final Thunk matchFail = new Thunk(new Thunk.Evaluable() {
    
        // Evaluated only when the scrutinee is neither just nor nothing and has no forward; it
        // raises the pattern-match error through core error.
        public final Object eval() {
    
          return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:77:4\n")));
    
        }
    
      });
    
      // Tests the scrutinee against just and then nothing. When neither matches, it follows the
      // scrutinee's forward and tests again.
      return new common.PatternLazy<common.DecoratedNode, silver.langutil.pp.NDocument>() {
        public silver.langutil.pp.NDocument eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
          while (true) {
            final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.undecorate();
            // just case: child 0 of the just node is the class document, and pv and cpp both
            // resolve to it.
            if (scrutineeNode instanceof silver.core.Pjust) {
    
              final Thunk pv = new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(scrutinee.childAsIs(0));
    
                }
    
              });
    
              new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return matchFail.eval();
    
                }
    
              });
    
              final Thunk cpp = new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(pv.eval());
    
                }
    
              });
    
              // Result shape is Pcat(Pcat("[", pp cpp), "]"), so the class document sits directly
              // inside square brackets.
              return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Ptext(new common.StringCatter("["));
    
                    }
    
                  }), new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{cpp}, null);
    
                    }
    
                  }));
    
                }
    
              }), new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Ptext(new common.StringCatter("]"));
    
                }
    
              })));
    
            } else if (scrutineeNode instanceof silver.core.Pnothing) {
    
              // nothing case, shaped as Pcat(Pcat("(", r1), Pcat(Pcat("|", r2), ")")). Each child
              // contributes its altPP, not its basePP.
              return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Ptext(new common.StringCatter("("));
    
                    }
    
                  }), new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      // Child index 0 is r1; the matching call for index 1 below supplies r2.
                      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
    
                    }
    
                  }));
    
                }
    
              }), new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                        public final Object eval() {
    
                          return new silver.langutil.pp.Ptext(new common.StringCatter("|"));
    
                        }
    
                      }), new Thunk(new Thunk.Evaluable() {
    
                        public final Object eval() {
    
                          return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
    
                        }
    
                      }));
    
                    }
    
                  }), new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Ptext(new common.StringCatter(")"));
    
                    }
    
                  }));
    
                }
    
              })); }
            // Reached only when neither case returned. Without a forward the match fails through
            // matchFail; otherwise the loop retries on the forwarded node.
            if (!scrutineeIter.undecorate().hasForward()) return (silver.langutil.pp.NDocument) matchFail.eval();
            scrutineeIter = scrutineeIter.forward();
          }
        }
      }
      .eval(context, common.Util.<silver.core.NMaybe>uncheckedCast(matchExpr.eval()).decorate(context, ((common.Lazy[])null)));
    }
    };
    // altPP uses the same match on classPP and the same bracketed output for just. For nothing it
    // leaves out the parentheses and prints r1.altPP | r2.altPP. Because children are again
    // printed through altPP, a left child that is itself an alternation with a nothing classPP
    // prints a|b unparenthesised, giving a|b|c overall instead of nested groups.
    Palt.synthesizedAttributes[Init.silver_regex_altPP__ON__silver_regex_Regex] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    
      final common.OriginContext originCtx = context.originCtx;
    
      final Thunk matchExpr = new Thunk(new Thunk.Evaluable() {
    
        public final Object eval() {
    
          return (silver.core.NMaybe) context.synthesized(Init.silver_regex_classPP__ON__silver_regex_Regex);
    
        }
    
      });
    
      // top::Regex ::= r1::Regex r2::Regex 
      
      final Thunk matchFail = new Thunk(new Thunk.Evaluable() {
    
        public final Object eval() {
    
          return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:regex AbstractSyntax.sv:82:4\n")));
    
        }
    
      });
    
      return new common.PatternLazy<common.DecoratedNode, silver.langutil.pp.NDocument>() {
        public silver.langutil.pp.NDocument eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
          while (true) {
            final common.DecoratedNode scrutinee = scrutineeIter;
            final common.Node scrutineeNode = scrutinee.undecorate();
            if (scrutineeNode instanceof silver.core.Pjust) {
    
              final Thunk pv = new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(scrutinee.childAsIs(0));
    
                }
    
              });
    
              new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return matchFail.eval();
    
                }
    
              });
    
              final Thunk cpp = new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(pv.eval());
    
                }
    
              });
    
              return common.Util.<silver.langutil.pp.NDocument>uncheckedCast(new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Ptext(new common.StringCatter("["));
    
                    }
    
                  }), new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{cpp}, null);
    
                    }
    
                  }));
    
                }
    
              }), new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Ptext(new common.StringCatter("]"));
    
                }
    
              })));
    
            } else if (scrutineeNode instanceof silver.core.Pnothing) {
    
              // Pcat(r1 altPP, Pcat("|", r2 altPP)); the only difference from basePP's nothing
              // branch is the missing parentheses.
              return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
    
                }
    
              }), new Thunk(new Thunk.Evaluable() {
    
                public final Object eval() {
    
                  return new silver.langutil.pp.Pcat(new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Ptext(new common.StringCatter("|"));
    
                    }
    
                  }), new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_regex_altPP__ON__silver_regex_Regex)}, null);
    
                    }
    
                  }));
    
                }
    
              })); }
            if (!scrutineeIter.undecorate().hasForward()) return (silver.langutil.pp.NDocument) matchFail.eval();
            scrutineeIter = scrutineeIter.forward();
          }
        }
      }
      .eval(context, common.Util.<silver.core.NMaybe>uncheckedCast(matchExpr.eval()).decorate(context, ((common.Lazy[])null)));
    }
    };
    // classPP applies a three-argument lambda to r1.classPP, r2.classPP and the Pcat constructor.
    // The lambda binds over the first Maybe, then the second, and wraps f(x, y) with pure. By
    // Maybe's bind, the result is just Pcat(x, y) only when both children yield just, and nothing
    // as soon as either child is nothing.
    Palt.synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    
      final common.OriginContext originCtx = context.originCtx;
    
      return new common.NodeFactory<silver.core.NMaybe>() {
    
        public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
    
          // outerArgs carries the three lambda arguments in order; middleArgs and innerArgs each
          // hold the single value unwrapped by one bind.
          return common.Util.<silver.core.NMaybe>uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(originCtx, new Object[]{common.Util.demandIndex(outerArgs, 0), new common.NodeFactory<silver.core.NMaybe>() {
    
            public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] middleArgs, final Object[] namedArgs) {
    
              return common.Util.<silver.core.NMaybe>uncheckedCast(new silver.core.Isilver_core_Bind_silver_core_Maybe().getMember_bind().invoke(originCtx, new Object[]{common.Util.demandIndex(outerArgs, 1), new common.NodeFactory<silver.core.NMaybe>() {
    
                public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
    
                  return common.Util.<silver.core.NMaybe>uncheckedCast(new silver.core.Isilver_core_Applicative_silver_core_Maybe().getMember_pure().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
    
                    public final Object eval() {
    
                      // outerArgs[2] is the Pcat factory, applied to the first child's value and
                      // then the second's, so left-to-right order is kept in the merged document.
                      return ((common.NodeFactory) common.Util.demandIndex(outerArgs, 2)).invoke(originCtx, new Object[]{common.Util.demandIndex(middleArgs, 0), common.Util.demandIndex(innerArgs, 0)}, null);
    
                    }
    
                  })}, null));
    
                }
    
                // Reports the innermost continuation's type as a one-argument function from
                // Document to Maybe Document.
                @Override
                public final common.TypeRep getType() {
    
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document")));
    
                }
    
                @Override
                public final String toString() {
    
                  return "lambda at silver:regex:AbstractSyntax.sv:86:16";
    
                }
    
              }}, null));
    
            }
    
            // Same type as the inner continuation, since the middle one also takes one Document
            // and returns Maybe Document.
            @Override
            public final common.TypeRep getType() {
    
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document")));
    
            }
    
            @Override
            public final String toString() {
    
              return "lambda at silver:regex:AbstractSyntax.sv:86:16";
    
            }
    
          }}, null));
    
        }
    
        // Outer lambda type: two Maybe Document arguments and a two-argument Document function,
        // returning Maybe Document.
        @Override
        public final common.TypeRep getType() {
    
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document")), new common.BaseTypeRep("silver:langutil:pp:Document"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:langutil:pp:Document")));
    
        }
    
        @Override
        public final String toString() {
    
          return "lambda at silver:regex:AbstractSyntax.sv:86:16";
    
        }
    
      }.invoke(new common.OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_regex_classPP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(1, Init.silver_regex_classPP__ON__silver_regex_Regex), silver.langutil.pp.Pcat.factory}, null);
    }
    };
  }

  /**
   * Runtime descriptor that lets generic code rebuild alt nodes from an AST or a child array and
   * inspect their shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Palt> {

    /**
     * Checks shape before building anything. The requested result type must unify with Regex, the
     * AST must supply exactly two children, and it must carry no annotations; each mismatch raises
     * SilverError with the production name.
     */
    public Palt reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST [] childASTs, final String [] annotationNames, final silver.core.NAST [] annotationASTs)  {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
    
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:alt AST.");
      }
    
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:regex:alt expected 2 child(ren), but got " + childASTs.length + ".");
      }
    
      final String [] expectedAnnotationNames = new String[]{};
      // The expected list is empty, so a single annotation name is enough to fail this comparison.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:alt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
    
      Object c_r1 = null;
      Object c_r2 = null;
      // Children are reified as Regex in order. A failure is wrapped in a ChildReifyTraceException
      // that names the child and gives its position out of two, 0 for r1 and 1 for r2.
      try {
        c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:alt", "r1", 2, 0, e);
      }
      try {
        c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:regex:alt", "r2", 2, 1, e);
      }
      return new Palt(c_r1, c_r2);
    }

    /**
     * Takes children[0] as r1 and children[1] as r2 without forcing them; annos is not read, and
     * an array shorter than two throws ArrayIndexOutOfBoundsException.
     */
    public Palt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_r1 = children[counter];
      counter++;
      final Object c_r2 = children[counter];
      counter++;
      counter = 0;
      return new Palt(c_r1, c_r2);
    }

    public String getName()  {
      return "silver:regex:alt";
    }

    public RTTIManager.Nonterminalton<NRegex> getNonterminalton()  {
      return NRegex.nonterminalton;
    }

    /**
     * Printed signature of the production, listing both child names and types.
     */
    public String getTypeUnparse()  {
      return "top::Regex ::= r1::Regex r2::Regex ";
    }

    public int getChildCount()  {
      return 2;
    }

    public int getAnnoCount()  {
      return 0;
    }

    /**
     * Inherited-attribute names are looked up through Palt rather than stored on the prodleton.
     */
    public String [] getOccursInh()  {
      return Palt.occurs_inh;
    }

    public String [] getChildTypes()  {
      return Palt.childTypes;
    }

    public Lazy [][] getChildInheritedAttributes()  {
      return Palt.childInheritedAttributes;
    }

  }

  /**
   * Every instance returns the same singleton created in the static block.
   */
  public RTTIManager.Prodleton<Palt> getProdleton()  {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<Palt> prodleton;

  public static final NodeFactory<NRegex> factory;

  /**
   * Constructor function for this production, shared through the static factory field.
   */
  public static final class Factory extends NodeFactory<NRegex> {

    /**
     * Uses children[0] and children[1] directly as r1 and r2; originCtx and annotations are not
     * read.
     */
    public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)  {
      return new Palt(children[0], children[1]);
    }

    /**
     * A two-argument function from Regex and Regex to Regex, one argument per child slot.
     */
    @Override public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new FunctionTypeRep(2,new String[]{}),new BaseTypeRep("silver:regex:Regex")),new BaseTypeRep("silver:regex:Regex")),new BaseTypeRep("silver:regex:Regex"));
    }

    @Override public final String toString() {
      return "silver:regex:alt";
    }

  }

}
