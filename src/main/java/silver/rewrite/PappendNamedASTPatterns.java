/*
 * Appends two NamedASTPatterns lists, keeping the first list's elements ahead of the second's.
 * invoke wraps both lists in a decorated node and matches on the first. A cons match yields a new
 * cons of the original head and a thunk that appends the remaining tail to the second list. A nil
 * match yields the second list. Any other production is followed through its forwards, and a
 * pattern-match error is raised when the chain runs out.
 */
package silver.rewrite;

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

import silver.core.Perror;

/**
 * Function node with the two lists as children; its attribute tables are static and shared by all
 * instances.
 */
public final class PappendNamedASTPatterns extends FunctionNode {

public static final int i_a = 0;
public static final int i_b = 1;
  /**
   * Count comes from Init, which must be initialised before these arrays are sized.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_appendNamedASTPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    childInheritedAttributes[0] = new Lazy[NNamedASTPatterns.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NNamedASTPatterns.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Both children carry -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Starts as whatever the caller passed, thunk or value, and is replaced by the forced
 * NNamedASTPatterns on first access.
 */
private Object child_a;
private Object child_b;

public PappendNamedASTPatterns(final Object c_a, final Object c_b) {
  super();
  this.child_a = c_a;
  this.child_b = c_b;
}

public final NNamedASTPatterns getChild_a() {
  // Forcing and writing back makes repeated calls return the cached node.
  final NNamedASTPatterns undecChild = (NNamedASTPatterns)Util.demand(this.child_a);
  this.child_a = undecChild;
  return undecChild;
}
public final NNamedASTPatterns getChild_b() {
  final NNamedASTPatterns undecChild = (NNamedASTPatterns)Util.demand(this.child_b);
  this.child_b = undecChild;
  return undecChild;
}
/**
 * Out-of-range indices return null.
 */
public Object getChild(final int i) {
  switch (i) {
    case 0: return getChild_a();
    case 1: return getChild_b();
    default: return null;
  }
}
/**
 * Gives back the raw stored child, possibly an unforced thunk.
 */
public Object getChildLazy(final int i) {
  switch (i) {
    case 0: return this.child_a;
    case 1: return this.child_b;
    default: return null;
  }
}

@Override public final int getNumberOfChildren() { return 2; }
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
}
public Lazy getLocal(final int i) {
  return localAttributes[i];
}
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
public String getName() { return "silver:rewrite:appendNamedASTPatterns"; }
/**
 * Errors from matching or building the list, the pattern-match failure among them, surface as a
 * TraceException carrying this function's name.
 */
public static NNamedASTPatterns invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
  try {
    final PappendNamedASTPatterns context =
       new PappendNamedASTPatterns(c_a, c_b);
      // The match reads both children through this decorated node, so decoration happens before
      // any match thunk is forced.
      final DecoratedNode decoratedContext = context.decorate(originCtx);
java.lang.Object localRes1 = new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    // Decoration of the first list is deferred until the pattern loop begins.
    final Thunk matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

      @Override
      public final DecoratedNode eval() {
        return decoratedContext.childDecorated(0);

      }
    });
    return (NNamedASTPatterns) (new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    final Thunk matchFail;
    // Used only after the forward chain is exhausted without a cons or nil; it reports the source
    // location of the failed match through error.
    matchFail = new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {
     

      @Override
      public final NNamedASTPatterns eval() {
        return (NNamedASTPatterns) Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:199:4\n"))));

      }
    });
    return new PatternLazy<DecoratedNode, NNamedASTPatterns>() {
      @Override
      public NNamedASTPatterns eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
        // Loops over the scrutinee and its forwards, retrying the cons and nil tests at each step.
        while (true) {
        final DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutineeIter.undecorate();
        if (scrutineeNode instanceof PconsNamedASTPattern) {
          // The head and tail of the matched cons are decorated on demand, when the new list's
          // elements are read.
          final Thunk head = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

            @Override
            public final DecoratedNode eval() {
              return scrutinee.childDecorated(0);

            }
          });
          final Thunk tail = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

            @Override
            public final DecoratedNode eval() {
              return scrutinee.childDecorated(1);

            }
          });
          return (NNamedASTPatterns) (new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    final Thunk matchFailInner;
    matchFailInner = new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {
     

      @Override
      public final NNamedASTPatterns eval() {
        return (NNamedASTPatterns) matchFail.eval();

      }
    });
    return (NNamedASTPatterns) (new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

      @Override
      public final NNamedASTPatterns eval() {
        return (NNamedASTPatterns) matchFailInner.eval();

      }
    });
    return (NNamedASTPatterns) (new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    final Thunk tailDecorated;
    tailDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
     

      @Override
      public final DecoratedNode eval() {
        return (DecoratedNode) tail.eval();

      }
    });
    return (NNamedASTPatterns) (new Thunk(new Thunk.Evaluable<NNamedASTPatterns>() {

  @Override
  public final NNamedASTPatterns eval() {
    final Thunk headDecorated;
    headDecorated = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
     

      @Override
      public final DecoratedNode eval() {
        return (DecoratedNode) head.eval();

      }
    });
    // Only one new cell is made per evaluation; the rest is a deferred recursive call. With a =
    // [p] and b = [q, r]: cons(p, thunk), and forcing the thunk appends [] to b, which returns [q,
    // r].
    return (new PconsNamedASTPattern(Thunk.transformUndecorate(headDecorated), new Thunk(new Thunk.Evaluable<java.lang.Object>() {

  @Override
  public final java.lang.Object eval() {
    // Passes b on through childDecoratedLazy, so the second list is not forced by the recursion
    // itself.
    return PappendNamedASTPatterns.invoke(originCtx, Thunk.transformUndecorate(tailDecorated), Thunk.transformUndecorate(context.childDecoratedLazy(1)));

  }
}
)));

  }
}
)).eval();

  }
}
)).eval();

  }
}
)).eval();

  }
}
)).eval();

        }
        if (scrutineeNode instanceof PnilNamedASTPattern) {
          {
            // When the first list is empty the result is the undecorated second list, returned as
            // is.
            return (NNamedASTPatterns)context.childDecorated(1).undecorate();

          }
        }
        // Only productions that forward can still reach cons or nil; others end the match here.
        if (!scrutineeIter.undecorate().hasForward()) {
          return (NNamedASTPatterns) matchFail.eval();
        }
        scrutineeIter = scrutineeIter.forward();
        }
      }
    }.eval(decoratedContext, (DecoratedNode) matchExpr.eval());

  }
}
)).eval();

  }
}
).eval();
    return (NNamedASTPatterns) localRes1;
  } catch (Throwable t) {
    throw new TraceException("Error while evaluating function silver:rewrite:appendNamedASTPatterns", t);
  }
}
/**
 * Factory for generic invocation by name and children array.
 */
public static final NodeFactory<NNamedASTPatterns> factory = new Factory();

public static final class Factory extends NodeFactory<NNamedASTPatterns> {
  public Factory() { super(); }
  /**
   * Argument order matters: children[0] is the front list, children[1] is appended after it, and
   * annotations are unused.
   */
  public final NNamedASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return PappendNamedASTPatterns.invoke(originCtx, children[0], children[1]);
  }
  /**
   * Type is a two-argument function applied to NamedASTPatterns for each parameter and for the
   * result.
   */
  public final AppTypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
new String[]{
}
), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns")), new BaseTypeRep("silver:rewrite:NamedASTPatterns"));
  }
  public final String toString() { return "silver:rewrite:appendNamedASTPatterns"; }
}
}
