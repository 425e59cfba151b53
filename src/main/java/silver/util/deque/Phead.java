/*
 * Implements the deque head function as a runtime node with one child, the deque. `invoke` wraps
 * the argument in a Phead, decorates it and pattern-matches the decorated child. If the node is
 * not a `Pdeque` production, the match follows its forward chain until it reaches one. It returns
 * the first element of the front list, or else of the back list. When both lists are empty, it
 * raises the "Requested head of empty deque" error. The static tables describe the single child
 * and the local attributes; `Factory` exposes `invoke` and the function's type to generic callers.
 */
package silver.util.deque;

import common.Lazy;

public final class Phead extends common.FunctionNode {

	/**
	 * `i_q` is the index of the single deque child, matching case 0 in `getChild` and
	 * `getChildLazy`; `num_local_attrs` sizes every per-local table below.
	 */
	public static final int i_q = 0;		public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_head;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row for the one child. Row 0 is filled in the static block, so
	 * `getChildInheritedAttributes(0)` is non-null and any other key throws an index error.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * A single -1 entry, one per child, in the same order as the children.
	 */
	public static final int[] childInhContextTypeVars =	{-1};	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		
		// Row 0 has one slot per inherited attribute of `NDeque`, so its indexes line up with the
		// deque's inherited attribute numbering.
		childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
	}

	/**
	 * Holds either the unevaluated argument or, after the first `getChild_q` call, its demanded
	 * value.
	 */
	private Object child_q;

	public Phead(final Object p_q) {
		super();
		this.child_q = p_q;
	}

	public final NDeque getChild_q() {
		// Demands the stored value and writes the result back, so later calls and
		// `getChildLazy(0)` see the already forced deque rather than forcing it again.
		Object o = child_q; child_q = (common.Util.demand(o)); return (silver.util.deque.NDeque)child_q;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_q();
		// Index 0 is the only child; any other index gives null instead of throwing.
		default: return null;
		
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			// Unlike `getChild`, this returns whatever is stored without forcing it. That is a
			// thunk before the first `getChild_q` call and the forced value after it.
			return child_q;
		default: return null;
		
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override 
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:deque:head";
	}
	

	/**
	 * The whole match is built as nested thunks and then evaluated at once inside the try. Errors,
	 * including the empty-deque error raised through `Perror`, therefore surface here wrapped in a
	 * `TraceException`.
	 */
	public static Object invoke(final common.OriginContext originCtx, final Object c_q) {
		try {
		// Create node and decorate it, used for children
		final common.DecoratedNode context = (new Phead(c_q)).decorate(originCtx);
		
		return
		new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
		// Decorating child 0 lets the match inspect the deque's production and follow forwards.
		final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() { 
		return ((common.DecoratedNode)context.<Object>childDecorated(0));
		} });
		return 
		new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
		// Final failure handler: every inner failure thunk delegates outward until it reaches this
		// one. Evaluating it raises the empty-deque error through `Perror`.
		common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
		return
		new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
		new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
		return silver.core.Perror.invoke(originCtx,new common.StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:27:9\n"
			));
		} });
		return silver.core.Perror.invoke(originCtx,new common.StringCatter("Requested head of empty deque"
			));
		} }).eval();
		} });
		// The head is the first element of the front list, or of the back list when the front list is empty
		return 
		(new common.PatternLazy<common.DecoratedNode,Object>() {
			public final Object eval(final common.DecoratedNode context,common.DecoratedNode scrutineeIter) {
				// The loop restarts on the forwarded node, so a deque value built by a production
				// that forwards still reaches the `Pdeque` case.
				while(true) {
				final common.DecoratedNode scrutinee = scrutineeIter;
				final common.Node scrutineeNode = scrutinee.undecorate();
				// `Pdeque` children, by position: 1 is the front list and 3 is the back list; only
				// these two are read.
				if(scrutineeNode instanceof silver.util.deque.Pdeque) {
				
				new common.Thunk(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
				return (Integer)scrutinee.<Integer>childAsIs(0);
				} });
				common.Thunk front;
				front = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { 
				return (common.ConsCell)scrutinee.<common.ConsCell>childAsIs(1);
				} });
				new common.Thunk(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
				return (Integer)scrutinee.<Integer>childAsIs(2);
				} });
				common.Thunk back;
				back = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { 
				return (common.ConsCell)scrutinee.<common.ConsCell>childAsIs(3);
				} });
				return 
				new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
				common.Thunk matchFailBack = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
				return matchFail.eval();
				} });
				return 
				new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
				common.Thunk matchFailFront = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
				return matchFailBack.eval();
				} });
				return 
				(new common.PatternLazy<common.ConsCell,Object>() {
					public final Object eval(final common.DecoratedNode context,final common.ConsCell scrutineeIter) {
						final common.ConsCell scrutinee = scrutineeIter;
						// A non-empty front decides the result, and the back list is not forced.
						// For example, front [1,2] gives 1 whatever the back holds.
						if(!scrutineeIter.nil()) {
						
						common.Thunk frontHead;
						frontHead = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return scrutinee.head();
						} });
						new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { 
						return scrutinee.tail();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk matchFailTail = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailFront.eval();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk matchFailInner = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailTail.eval();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk matchFailInner2 = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailInner.eval();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailInner2.eval();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk x_10 = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return frontHead.eval();
						} });
						return x_10.eval();
						} }).eval();
						} }).eval();
						} }).eval();
						} }).eval();
						} }).eval();
						}
						// An empty front moves the match on to the back list. For example, front
						// [] and back [7] give 7.
						if(scrutinee.nil()) {
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk matchFailEmpty = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailFront.eval();
						} });
						return 
						new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						common.Thunk matchFailEmpty2 = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
						return matchFailEmpty.eval();
						} });
						return 
						(new common.PatternLazy<common.ConsCell,Object>() {
							public final Object eval(final common.DecoratedNode context,final common.ConsCell scrutineeIter) {
								final common.ConsCell scrutinee = scrutineeIter;
								// A non-empty back list supplies the head through `backHead`.
								if(!scrutineeIter.nil()) {
								
								common.Thunk backHead;
								backHead = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return scrutinee.head();
								} });
								new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { 
								return scrutinee.tail();
								} });
								return 
								new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								common.Thunk matchFailCell = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return matchFailEmpty2.eval();
								} });
								return 
								new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return matchFailCell.eval();
								} });
								return 
								new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								common.Thunk x_11 = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return backHead.eval();
								} });
								return x_11.eval();
								} }).eval();
								} }).eval();
								} }).eval();
								}
								// Both lists are empty here. The failure chain (`matchFailEmpty2`,
								// then `matchFailEmpty`, `matchFailFront`, `matchFailBack`,
								// `matchFail`) ends in the "Requested head of empty deque" error.
								return matchFailEmpty2.eval();
							}
						}).eval(context, ((common.ConsCell)back.eval()));
						} }).eval();
						} }).eval();
						}
						// A list that is neither non-nil nor nil falls through to the outer
						// failure handler and so to the same error.
						return matchFailFront.eval();
					}
				}).eval(context, ((common.ConsCell)front.eval()));
				} }).eval();
				} }).eval();
				}
				// A non-`Pdeque` node with no forward cannot be matched, so it ends in the
				// empty-deque error too.
				if(!scrutineeIter.undecorate().hasForward()) {
				return matchFail.eval();
				}
				// Reassigning the loop variable and re-entering the loop retries the match on the
				// forwarded tree.
				scrutineeIter = scrutineeIter.forward();
				}
			}
		}).eval(context, ((common.DecoratedNode)matchExpr.eval()));
		} }).eval();
		} }).eval();
		} catch (final Throwable t) {
			// The function name is attached so a failure inside the match can be traced to this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:head", t);
		}
	}
	
	/**
	 * Adapts `invoke` to the generic calling interface, which passes arguments as an array. Only
	 * `children[0]` is read and the named arguments are ignored.
	 */
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() { super(); }
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Phead.invoke(originCtx
		, ((Object)children[0]));
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep $tv1 = new common.VarTypeRep();
			// The same `VarTypeRep` instance is used for the deque's element type and the result,
			// so the type reads as Deque<a> to a, with both occurrences tied together.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[] {}),new common.AppTypeRep(new common.BaseTypeRep("silver:util:deque:Deque"),$tv1)),$tv1);
		}
		public final String toString() {
			return "silver:util:deque:head";
		}
	}
	
	/**
	 * A shared instance, so callers can refer to this function through the `NodeFactory` type.
	 */
	public static final common.NodeFactory<? extends Object> factory = new Factory();
	
}
