/*
 * Turns a list of primitive patterns into one PrimPatterns value. invoke decorates a node that
 * holds the list and checks whether the tail is empty. If it is, invoke builds a one-pattern node;
 * otherwise it builds a cons node whose rest is a recursive invoke on the tail. Every part of the
 * result is a Thunk over the decorated node's child, so each element and each further link is
 * computed only when a consumer demands it. Factory exposes the same call through the generic
 * NodeFactory interface, taking its argument from an array of children.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PfoldPrimPatterns extends FunctionNode {

	/**
	 * Position of the list child, matching case 0 in getChild and getChildLazy.
	 */
	public static final int i_l = 0;
	/**
	 * The local-attribute tables below are sized by this count held in Init, so each of them has
	 * one slot per local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_foldPrimPatterns;

	public static final String[] occurs_local =
		new String[PfoldPrimPatterns.num_local_attrs];

	/**
	 * One row per child; the single row lines up with getNumberOfChildren returning 1.
	 */
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[1][];
	public static final Lazy[] localAttributes =
		new Lazy[PfoldPrimPatterns.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[PfoldPrimPatterns.num_local_attrs][];

	/**
	 * One entry per child, indexed by child position.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PfoldPrimPatterns.num_local_attrs];

	/**
	 * Holds either the argument as passed, possibly unevaluated, or the demanded list once
	 * getChild_l has run.
	 */
	private Object child_l;

	public final ConsCell getChild_l() {
		// Demanding and then writing back replaces the lazy value, so later calls return the
		// cached cell without evaluating again.
		ConsCell result = (common.ConsCell)common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0:
			    return this.getChild_l();
			default:
			    return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored value without forcing it; it may still be a thunk,
	 * or already the list if getChild_l ran first.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
			    return child_l;
			default:
			    return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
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
		return PfoldPrimPatterns.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PfoldPrimPatterns.occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:patternmatching:foldPrimPatterns";
	}

	public PfoldPrimPatterns(final Object c_l) {
		this.child_l = c_l;
	}

	public static silver.compiler.modification.primitivepattern.NPrimPatterns invoke(final OriginContext originCtx, final Object c_l) {
		try {
    		// Decorating exposes the list child through context, which every thunk below captures.
    		final DecoratedNode context = new PfoldPrimPatterns(c_l).decorate(originCtx);
    		final common.Node auxnode;
    		// A single remaining pattern stands alone; otherwise patterns are joined with a synthetic '|' token.
    		if(silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {

    			public final Object eval() {
    				return silver.core.Ptail.invoke(originCtx, context.childAsIsLazy(0));
    			}

    		})).booleanValue()) {
    			// The head is read in two separate thunks, one for the pattern and one for its
    			// location annotation. Both branches read the head, so the code relies on the list
    			// holding at least one element. Example: [p] has an empty tail, so the result is a
    			// one-pattern node for p, located at p's location.
    			auxnode = new silver.compiler.modification.primitivepattern.PonePattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					return (Object)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)));
    				}

    			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
    				}

    			}));
    		} else {
    			// Example: [p, q] has a non-empty tail, so this yields a cons of p, a '|' token
    			// and the fold of [q]. That inner fold then takes the one-pattern branch.
    			auxnode = new silver.compiler.modification.primitivepattern.PconsPattern(new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					return (Object)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)));
    				}

    			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					// The separator token gets PbogusLoc as its location instead of a position
    					// taken from the input.
    					return new TVbar_kwd(new common.StringCatter("|"), silver.core.PbogusLoc.invoke(originCtx));
    				}

    			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					// The recursive call sits inside a thunk, so the rest of the chain is
    					// built one level at a time, only when that child is demanded.
    					return invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {

    						public final Object eval() {
    							return silver.core.Ptail.invoke(originCtx, context.childAsIsLazy(0));
    						}

    					}));
    				}

    			}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

    				public final Object eval() {
    					return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(0)))).getAnno_silver_core_location();
    				}

    			}));
    		}
    		return (silver.compiler.modification.primitivepattern.NPrimPatterns)auxnode;
    	} catch(Throwable t) {
    		// Failures raised before invoke returns, such as while testing the tail, are rethrown
    		// with this function's name attached for tracing.
    		throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:foldPrimPatterns", t);
    	}
	}

	/**
	 * Shared instance used when the function is passed around as a value rather than called
	 * directly.
	 */
	public static final NodeFactory<silver.compiler.modification.primitivepattern.NPrimPatterns> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.modification.primitivepattern.NPrimPatterns> {

		public Factory() {}

		public final silver.compiler.modification.primitivepattern.NPrimPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only the first child is used, and annotations are ignored.
			return silver.compiler.extension.patternmatching.PfoldPrimPatterns.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Describes the function as taking a list of PrimPattern and returning PrimPatterns.
			return new AppTypeRep(
			             new AppTypeRep(
			               new FunctionTypeRep(1, new String[] {}),
			               new AppTypeRep(
			                 new BaseTypeRep("[]"),
			                 new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"))),
			             new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPatterns"));
		}

		public final String toString() {
			return "silver:compiler:extension:patternmatching:foldPrimPatterns";
		}

	}

}
