/*
 * Splits a list of pattern rows into the rows whose first pattern has the same patternSortKey as
 * the first pattern of a reference row, and all the other rows, returning the two lists as a Pair
 * in their input order. The static invoke decorates a node holding both arguments, pattern-matches
 * on the rows list, recurses on its tail, then destructures the recursive Pair and prepends the
 * current row to one side. The nil case yields a Pair of two empty lists, and any other shape
 * raises an error through Perror. Failures are rethrown as a TraceException naming the function.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Isilver_core_Eq_String;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Ppair;

// silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp [silver:compiler:extension:patternmatching:Pattern] -> [[silver:compiler:extension:patternmatching:Pattern]] -> silver:core:Pair<[[silver:compiler:extension:patternmatching:Pattern]] [[silver:compiler:extension:patternmatching:Pattern]]>
public final class PgroupAllPattsByHeadHelp extends FunctionNode {
  /**
   * Child indices: the reference row is child 0 and the list of rows to split is child 1, matching
   * context.childAsIs(0) and childAsIs(1) in invoke.
   */
  public static final int i_item = 0;
  public static final int i_rest = 1;

  // Constant declarations
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHeadHelp;
  // BEGIN Children and Locals accessors
  public static final String[] occurs_local = new String[PgroupAllPattsByHeadHelp.num_local_attrs];
  /**
   * One slot per child, so the outer length must stay equal to getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PgroupAllPattsByHeadHelp.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgroupAllPattsByHeadHelp.num_local_attrs][];
  /**
   * One entry per child, in the same order as i_item and i_rest.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[PgroupAllPattsByHeadHelp.num_local_attrs];
  /**
   * Each child field holds either an unevaluated thunk or its demanded value; the getters swap in
   * the value on first access.
   */
  private Object child_item;
  private Object child_rest;
  public PgroupAllPattsByHeadHelp(final Object c_item, final Object c_rest) {
    super();
    child_item = c_item;
    child_rest = c_rest;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_item() {
    // Util.demand forces a thunk if one is stored, and writing the result back means later calls
    // skip the thunk.
    Object tmp = Util.demand(child_item);
    child_item = tmp; // Free the original thunk and reduce indirection
    return (ConsCell) tmp;
  }
  @SuppressWarnings("unchecked")
  public final ConsCell getChild_rest() {
    Object tmp = Util.demand(child_rest);
    child_rest = tmp; // Free the original thunk and reduce indirection
    return (ConsCell) tmp;
  }
  /**
   * Indices outside 0..1 return null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_item();
      case 1: return getChild_rest();
      default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the caller may receive a thunk or an already
   * computed value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_item;
      case 1: return child_rest;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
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
 // END Children and Locals accessors

  public String getName() {
    return "silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp";
  }

  /**
   * The reference row (c_item) is passed down unchanged through every recursive call, and only the
   * rows list (c_rest) shrinks by one element per level.
   */
  public static NPair invoke(final OriginContext originCtx, final Object c_item, final Object c_rest) {
    try { final DecoratedNode context = new PgroupAllPattsByHeadHelp(c_item, c_rest).decorate(originCtx);
    return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
    // The scrutinee is the rows list, read back from the decorated node as child 1.
    final Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
      public final ConsCell eval() {
        final Object tmpTerm258 = (Object)(((Object)(context.childAsIs(1))));
        return (ConsCell)tmpTerm258;
      }});
  return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
    // Shared failure result for the outer match, reached only when the rows list is neither a cons
    // cell nor nil.
    final Thunk<NPair> matchFail = new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
      return (NPair)Util.uncheckedCast(Perror.invoke(originCtx,((Object)(new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:673:5\n")))));
}});
    return (NPair)(new PatternLazy<ConsCell, NPair>() {
      public final NPair eval(final DecoratedNode context, ConsCell scrutineeIter) {
        final ConsCell scrutinee = scrutineeIter;
        // Cons case: the head (one row) and the tail are bound lazily through head_pat_0 and
        // tail_pat_1.
        if (! scrutineeIter.nil()) {
          final Thunk<ConsCell> head_pat_0 = new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              final Object tmpTerm260 = (Object)(((Object)(((ConsCell)scrutinee).head())));
              return (ConsCell)tmpTerm260;
            }});
          final Thunk<ConsCell> tail_pat_1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return ((ConsCell)scrutinee).tail();
            }});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          final Thunk<NPair> matchFail_0 = new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            return (NPair)matchFail.eval();
}});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            return (NPair)matchFail_0.eval();
}});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          final Thunk<ConsCell> rest_2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              final Object tmpTerm267 = (Object)(((Object)(tail_pat_1.eval())));
              return (ConsCell)tmpTerm267;
            }});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          final Thunk<ConsCell> headItem_1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              final Object tmpTerm269 = (Object)(((Object)(head_pat_0.eval())));
              return (ConsCell)tmpTerm269;
            }});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          // Recursive call on the tail with the same reference row; it is forced when the inner
          // match below demands groupedRest_3, so the recursion walks the whole spine and its
          // depth equals the list length.
          final Thunk<NPair> groupedRest_3 = new Thunk(new Thunk.Evaluable<NPair>() {
            public final NPair eval() {
              final Object tmpTerm271 = (Object)(((Object)(PgroupAllPattsByHeadHelp.invoke(originCtx,((Object)(context.childAsIsLazy(0))),((Object)(rest_2))))));
              return (NPair)tmpTerm271;
            }});
          return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
          final Thunk<NPair> matchFail_4 = new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            return (NPair)Util.uncheckedCast(Perror.invoke(originCtx,((Object)(new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:675:15\n")))));
}});
          // Inner match on the Pair returned by the recursive call, binding its first list as
          // group_7 and its second as remaining_6.
          return (NPair)(new PatternLazy<DecoratedNode, NPair>() {
  public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

        // If the undecorated node is not a Ppair itself, the loop follows its forward and tries
        // again; it gives up only when no forward is left.
        while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutineeIter.undecorate();
          if (scrutineeNode instanceof Ppair) {
            final Thunk<ConsCell> grp_pat_1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)((DecoratedNode)scrutinee).childAsIs(0);
              }});
            final Thunk<ConsCell> rst_pat_2 = new Thunk(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                return (ConsCell)((DecoratedNode)scrutinee).childAsIs(1);
              }});
            return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            final Thunk<NPair> matchFail_3 = new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
              return (NPair)matchFail_4.eval();
}});
            return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
              return (NPair)matchFail_3.eval();
}});
            return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            final Thunk<ConsCell> remaining_6 = new Thunk(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                final Object tmpTerm291 = (Object)(((Object)(rst_pat_2.eval())));
                return (ConsCell)tmpTerm291;
              }});
            return (NPair)(new Thunk(new Thunk.Evaluable<NPair>() {
  public final NPair eval() {
            final Thunk<ConsCell> group_7 = new Thunk(new Thunk.Evaluable<ConsCell>() {
              public final ConsCell eval() {
                final Object tmpTerm293 = (Object)(((Object)(grp_pat_1.eval())));
                return (ConsCell)tmpTerm293;
              }});
            // Compares, via the String Eq instance, the patternSortKey synthesized on the first
            // pattern of the reference row with the one on the first pattern of the current row.
            return ((Boolean)new Isilver_core_Eq_String()
      .getMember_eq()
        .invoke(originCtx,new Object[] {((Object)(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
      final Object tmpTerm294 = (Object)(context.childAsIsLazy(0));
  return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(originCtx,tmpTerm294))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
}}))),((Object)(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final Object tmpTerm296 = (Object)(((Object)(headItem_1)));
  return ((DecoratedNode)Util.uncheckedCast(Phead.invoke(originCtx,tmpTerm296))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
}})))}, null))
  .booleanValue() ?
  new Ppair(((Object)(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final Object tmpTerm298 = (Object)(((Object)(headItem_1)));
              final Object tmpTerm299 = (Object)(((Object)(group_7)));
  return Pcons.invoke(originCtx,tmpTerm298,tmpTerm299);
}}))),((Object)(remaining_6)))
   : 
  new Ppair(((Object)(group_7)),((Object)(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        final Object tmpTerm301 = (Object)(((Object)(headItem_1)));
              final Object tmpTerm302 = (Object)(((Object)(remaining_6)));
  return Pcons.invoke(originCtx,tmpTerm301,tmpTerm302);
}}))));
}}).eval());
}}).eval());
}}).eval());
}}).eval());
          }
          // A non-Ppair value with no forward cannot match, so the second match's failure error is
          // raised.
          if (!scrutineeIter.undecorate().hasForward()) {
            return (NPair)matchFail_4.eval();
          }
          scrutineeIter = scrutineeIter.forward();
        }
}}.eval(context,((NPair)groupedRest_3.eval()).decorate(context, (Lazy[]) null)));
}}).eval());
}}).eval());
}}).eval());
}}).eval());
}}).eval());
}}).eval());
        }
        // Base case: an empty rows list gives a Pair of two empty lists, which ends the recursion.
        if (scrutinee
      .nil()) {
          return new Ppair(ConsCell.nil,ConsCell.nil);
        }
        // Neither cons nor nil: the first match's failure error is raised.
        return (NPair)matchFail.eval();
}}.eval(context,((ConsCell)matchExpr.eval())));
}}).eval());
}}).eval());
    } catch (Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp", t); }
  }
  /**
   * Shared factory instance that lets the function be called generically through NodeFactory.
   */
  public static final NodeFactory<NPair> factory = new Factory();
  public static final class Factory extends NodeFactory<NPair> {
    public Factory() { super(); }
    /**
     * Children arrive positionally: index 0 is the reference row, index 1 the rows list; named
     * arguments are ignored.
     */
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PgroupAllPattsByHeadHelp.invoke(originCtx, children[0], children[1]);
    }
    /**
     * Builds a two-argument function type from a list of decorated Pattern and a list of lists of
     * decorated Pattern to a Pair of two such lists of lists.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))));
    }
    public final String toString() {
      return "silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp";
    }
  }

}
