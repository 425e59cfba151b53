/*
 * Defines a greater-than node in the rewrite expression tree, with two subexpression children a
 * and b. Children are stored lazily and forced on first access. The shared static attribute tables
 * get their entries from initProductionAttributeDefinitions, which defines two attributes: pp,
 * which prints the node as "(a > b)", and value, which compares a.value and b.value when both are
 * literals of the same kind (float, integer or string) and yields a boolean literal. Until that
 * method runs, getSynthesized returns null for both attributes. Prodleton rebuilds nodes from
 * reflected ASTs, and Factory builds them from a plain child array.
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

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PgtASTExpr extends NASTExpr {
  /**
   * Child indices; they match the cases in getChild and getChildLazy and the 0 and 1 passed to
   * childDecorated in the attribute definitions.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Declared type of each child, in index order; Prodleton.getChildTypes returns this array.
   */
  public static final String childTypes[] = new String[] { "silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr" };
  /**
   * Slot count comes from the generated Init class, and occurs_local holds one name per slot for
   * getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_gtASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares them. Entries stay null until the static
   * block or initProductionAttributeDefinitions fills them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the value passed to the constructor, which may be an unevaluated thunk, or, once
   * getChild_a has run, the forced NASTExpr.
   */
  private Object child_a;
  private Object child_b;
  static {
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Stores the children exactly as given and forces neither of them, so an expensive or failing
   * child costs nothing until it is read. The origin argument is not stored.
   */
  public PgtASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  /**
   * Convenience form used by reify, constructDirect and Factory; it passes a null origin.
   */
  public PgtASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }

  /**
   * Util.demand forces the stored value, and the result is written back so later calls skip the
   * demand. The cast throws if the forced value is not an NASTExpr.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr) Util.demand(child_a);
    this.child_a = result;
    return result;
  }
  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr) Util.demand(child_b);
    this.child_b = result;
    return result;
  }
  /**
   * Returns forced children; any index other than 0 or 1 gives null rather than an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_a();
    case 1: return getChild_b();
    default: return null;
    }
  }
  /**
   * Returns whatever is stored at that moment: a thunk if the child has not been forced yet, the
   * NASTExpr after getChild_a or getChild_b has run.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_a;
    case 1: return this.child_b;
    default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }

  /**
   * Index with the Init constants for attributes on ASTExpr; only pp and value are set for this
   * production, so other indices give null.
   */
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  /**
   * The production never forwards, so callers that check hasForward never reach evalForward;
   * calling it anyway throws.
   */
  public boolean hasForward() { return false; }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:gtASTExpr erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:rewrite:gtASTExpr"; }
  /**
   * Forces both children and checks that each child's runtime type unifies with ASTExpr. A failure
   * is wrapped in a TraceException naming the child, so the error shows whether a or b was at
   * fault.
   */
  public final TypeRep getType() {
    try { if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:gtASTExpr'", se);
    }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:gtASTExpr'", se);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Must run before any pp or value is demanded on this production, since it fills those two table
   * entries.
   */
  static void initProductionAttributeDefinitions() {

    // Builds Pcat(Pcat(text "(", pp a), Pcat(Pcat(text " > ", pp b), text ")")). If a prints as x
    // and b prints as 1, the result is "(x > 1)". Each piece is a Thunk, so a child's pp is
    // computed only when that part of the document is forced.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Ptext(new common.StringCatter("("));
      }}),
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // Passes child 0's pp attribute lazily, via childDecoratedSynthesizedLazy, to the pp member
      // of the Show instance for Document.
      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null),
        new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }}));
      }}),
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Pcat(new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Ptext(new common.StringCatter(" > "));
      }}),
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null),
        new Object[]{context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
      }}));
      }}),
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return new Ptext(new common.StringCatter(")"));
      }}));
      }}));
    }};
    // The value is wrapped in a Thunk, so nothing is matched until the attribute is forced. The
    // matching itself is a pattern over a.value and, nested inside it, a second pattern over
    // b.value.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // a.value, matched first
      final Thunk<NAST> childA = new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // attrAccessCopy is applied to child 0's synthesized value before the match uses it.
      return ((NAST)new OriginContext(context.undecorate(), null).attrAccessCopy(((Tracked)context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))));
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // b.value, matched against the same literal kind as a.value
      final Thunk<NAST> childB = new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return ((NAST)new OriginContext(context.undecorate(), null).attrAccessCopy(((Tracked)context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr))));
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      // Used when a.value and b.value are not a matching pair of literals
      final Thunk<NAST> failAll = new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      final Thunk<NAST> failError = new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return (NAST)Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:165:4\n")));
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return (NAST)failError.eval();
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return (NAST)childB.eval();
      }});
      return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
      new Thunk(new Thunk.Evaluable() { public final Object eval() {
      return (NAST)childA.eval();
      }});
      return (NAST)Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("TODO: overloaded operator")));
      }}).eval();
      }}).eval();
      }}).eval();
      }}).eval();
      }});
      // Scans a.value, decorated with this node's context and no inherited attributes. If the node
      // is not a float, integer or string literal and it forwards, the loop moves to its forward
      // and checks again. If it does not forward, the result is failAll.
      return new PatternLazy<DecoratedNode, NAST>() {
          public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            // Follow forwards until a pattern matches or there is nothing left to forward to
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
        
              Node scrutineeNode = scrutinee.undecorate();
        // Captures a's float payload lazily from child 0 of the matched node.
        if (scrutineeNode instanceof PfloatAST) {
          final Thunk<Float> floatX = ((Thunk<Float>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Float)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          // failFloat goes to failAll, and failFloatB goes to failFloat, so any failure in the
          // inner match for b ends in the same fallback as an unmatched a.
          final Thunk<NAST> failFloat = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failAll.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<NAST> failFloatB = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failFloat.eval();
          }});
          // Inner match, run on b.value decorated the same way. It uses the same forward-following
          // loop and falls back to failFloatB when b never becomes a float literal.
          return new PatternLazy<DecoratedNode, NAST>() {
            public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
        
                Node scrutineeNode = scrutinee.undecorate();
        // Only a float b pairs with a float a; there is no mixing of kinds. For a.value =
        // floatAST(2.5) and b.value = integerAST(1), this test fails, b does not forward, and the
        // result comes from failAll.
        if (scrutineeNode instanceof PfloatAST) {
          final Thunk<Float> floatY = ((Thunk<Float>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Float)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failFloatB.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<Float> yFloat = ((Thunk<Float>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Float)floatY.eval());
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<Float> xFloat = ((Thunk<Float>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Float)floatX.eval());
            }}));
          // The result is a fresh booleanAST with a new construction origin. Its payload is a lazy
          // call to the Float Ord instance's gt on x and y, so floatAST(2.5) against floatAST(1.0)
          // yields booleanAST(true).
          return (NAST)new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return new Isilver_core_Ord_Float().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{xFloat, yFloat}, null);
          }}));
          }}).eval();
          }}).eval();
          }}).eval();
        }
        else if (!scrutineeIter.undecorate().hasForward())
        return (NAST)failFloatB.eval();
        else
        scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, ((NAST)childB.eval()).decorate(context, (Lazy[])null));
          }}).eval();
          }}).eval();
        }
        else if (scrutineeNode instanceof PintegerAST) {
          // The integer branch has the same shape as the float branch: capture x, match b for an
          // integer literal, and fall back through failIntB and failInt to failAll.
          final Thunk<Integer> intX = ((Thunk<Integer>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Integer)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<NAST> failInt = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failAll.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<NAST> failIntB = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failInt.eval();
          }});
          return new PatternLazy<DecoratedNode, NAST>() {
            public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
        
                Node scrutineeNode = scrutinee.undecorate();
        // A float or string b here does not match; it is followed through forwards or ends at
        // failIntB.
        if (scrutineeNode instanceof PintegerAST) {
          final Thunk<Integer> intY = ((Thunk<Integer>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Integer)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failIntB.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<Integer> yInt = ((Thunk<Integer>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Integer)intY.eval());
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<Integer> xInt = ((Thunk<Integer>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((Integer)intX.eval());
            }}));
          // Uses the Integer Ord instance's gt; for x = 3 and y = 5 the payload evaluates to
          // false, giving booleanAST(false).
          return (NAST)new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{xInt, yInt}, null);
          }}));
          }}).eval();
          }}).eval();
          }}).eval();
        }
        else if (!scrutineeIter.undecorate().hasForward())
        return (NAST)failIntB.eval();
        else
        scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, ((NAST)childB.eval()).decorate(context, (Lazy[])null));
          }}).eval();
          }}).eval();
        }
        else if (scrutineeNode instanceof PstringAST) {
          // The string branch has the same shape, with a StringCatter payload and failures going
          // through failStrB and failStr to failAll.
          final Thunk<common.StringCatter> strX = ((Thunk<common.StringCatter>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((common.StringCatter)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<NAST> failStr = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failAll.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<NAST> failStrB = new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failStr.eval();
          }});
          return new PatternLazy<DecoratedNode, NAST>() {
            public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
        
                Node scrutineeNode = scrutinee.undecorate();
        if (scrutineeNode instanceof PstringAST) {
          final Thunk<common.StringCatter> strY = ((Thunk<common.StringCatter>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((common.StringCatter)scrutinee.childAsIs(0));
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return (NAST)failStrB.eval();
          }});
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<common.StringCatter> yStr = ((Thunk<common.StringCatter>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((common.StringCatter)strY.eval());
            }}));
          return (NAST)new Thunk(new Thunk.Evaluable() { public final Object eval() {
          final Thunk<common.StringCatter> xStr = ((Thunk<common.StringCatter>)new Thunk(new Thunk.Evaluable() { public final Object eval() {
            return ((common.StringCatter)strX.eval());
            }}));
          // The ordering comes from the String Ord instance's gt with a's string first and b's
          // second, wrapped lazily in a new booleanAST.
          return (NAST)new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() { public final Object eval() {
          return new Isilver_core_Ord_String().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{xStr, yStr}, null);
          }}));
          }}).eval();
          }}).eval();
          }}).eval();
        }
        else if (!scrutineeIter.undecorate().hasForward())
        return (NAST)failStrB.eval();
        else
        scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, ((NAST)childB.eval()).decorate(context, (Lazy[])null));
          }}).eval();
          }}).eval();
        }
        else if (!scrutineeIter.undecorate().hasForward())
        return (NAST)failAll.eval();
        else
        scrutineeIter = scrutineeIter.forward();
            }
          }
        }.eval(context, ((NAST)childA.eval()).decorate(context, (Lazy[])null));
      }}).eval();
      }}).eval();
      }}).eval();
    }};
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PgtASTExpr> {

    /**
     * Rebuilds a node from a reflected AST. It first checks that the requested result type unifies
     * with ASTExpr, then that there are exactly two children and no annotations, and then reifies
     * each child as an ASTExpr. Each check throws SilverError with a message naming this
     * production.
     */
    public PgtASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Check names and kinds of annotations given
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // Unification happens before any child is touched, so a wrong requested type fails fast
      // without reifying the children.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:gtASTExpr AST.");
      }
      // Check the number of children and the annotation names
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:gtASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals against an empty array means any annotation name at all, even one, is
      // rejected.
      String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:gtASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Reify children
      Object c_a = null, c_b = null;
      // Each child is reified separately, so a failure is wrapped with its child name, the child
      // count 2 and its index, which tells the user which argument broke.
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (final SilverException se) {
        throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "a", 2, 0, se);
      }
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (final SilverException se) {
        throw new ChildReifyTraceException("silver:rewrite:gtASTExpr", "b", 2, 1, se);
      }
      // Uses the two-argument constructor, so the rebuilt node gets a null origin.
      return new PgtASTExpr(c_a, c_b);
    }
    /**
     * Takes children[0] as a and children[1] as b, and ignores annos. An array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    public PgtASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_a = children[counter]; counter++;
      final Object c_b = children[counter]; counter++;
      counter = 0;
      return new PgtASTExpr(c_a, c_b);

    }
    public String getName() { return "silver:rewrite:gtASTExpr"; }
    public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
    /**
     * Human-readable signature: two ASTExpr children a and b and an ASTExpr result, consistent
     * with getChildCount and getAnnoCount.
     */
    public String getTypeUnparse() { return "top::ASTExpr ::= a::ASTExpr b::ASTExpr "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PgtASTExpr> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton instance, returned by getProdleton on every node of this production.
   */
  public static final RTTIManager.Prodleton<PgtASTExpr> prodleton = new Prodleton();

  /**
   * Shared factory for building nodes from an array of children.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {

    /**
     * Ignores both the origin context and the annotations; it reads children[0] and children[1],
     * which may be unevaluated thunks since the constructor does not force them.
     */
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PgtASTExpr(children[0], children[1]); 
    }
    public final AppTypeRep getType() {
      // Three ASTExpr types are applied in turn to a two-argument function type with no named
      // parameters, giving the same shape as getTypeUnparse: two ASTExpr children and an ASTExpr
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:gtASTExpr";
    }

  }
}
