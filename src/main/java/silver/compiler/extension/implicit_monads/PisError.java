/*
 * Tests whether a Type is the error type. invoke decorates a new PisError node whose single child
 * is the given type, then matches that decorated child against PerrorType, stepping through its
 * chain of forwards until a node matches or none remain. A match gives true and the fallback gives
 * false. The static attribute tables are shared by every instance and sized from counts in Init,
 * and Factory lets callers pass the argument in an Object array. Any Throwable is rewrapped in a
 * TraceException naming the function.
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
import silver.compiler.definition.type.PerrorType;
import silver.core.Perror;

public final class PisError extends FunctionNode {
	public static final int i_ty = 0;
	public static final Class<?>[] childTypes = {NType.class};
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_isError;
	public static final String[] occurs_local = new String[PisError.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[PisError.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PisError.num_local_attrs][];
	/**
	 * Holds the child as given, possibly unevaluated; getChild_ty stores the demanded value back
	 * here so later calls reuse it, while getChildLazy returns whatever is currently stored.
	 */
	private Object ty;

	public PisError(final Object ty) {
		super();
		this.ty = ty;
	}
	public final NType getChild_ty() {
		return (NType) (ty = Util.demand(ty)); 
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_ty();
			default:
				// Only index 0 exists; any other index yields null instead of throwing.
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.ty;
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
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
	public String getName() {
		return "silver:compiler:extension:implicit_monads:isError";
	}
		public static Boolean invoke(final OriginContext originCtx, final Object ty) {
			try {
				// Decorating gives the context from which the pattern match reads the child as a
				// decorated node.
				final DecoratedNode context = new PisError(ty).decorate(originCtx);
				final Boolean returnValue = (Boolean) new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final Boolean eval() {
				// Fallback used when the pattern does not match; the error thunk is built but never forced.
				final Thunk<Boolean> fail = new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final Boolean eval() {
				final Boolean returnValue = (Boolean) new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final Boolean eval() {
				new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final Boolean eval() {
						return /* Original expression */((Boolean) Perror.invoke(originCtx, new StringCatter("Error: " + "pattern match failed" + " at " + "silver:compiler:extension:implicit_monads" + " " + "Util.sv" + ":" + 69 + ":" + 9 + "\n")));
						/* End original expression. */
}});
				// Hence a type that never reaches PerrorType yields false rather than an error.
				return false;
}}).eval();
				return returnValue;
}});
				final Boolean returnValue = (Boolean) new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final Boolean eval() {
				// Deferred access to child 0, the type, as a decorated node; it is forced once
				// when passed to the pattern.
				final Thunk<DecoratedNode> currentMatch = new Thunk(
						new Thunk.Evaluable(){ @SuppressWarnings({"static-access"}) @Override public final DecoratedNode eval() {
						return /* Original expression */context.childDecorated(0);
						/* End original expression. */
}});
				final Boolean returnValue = new PatternLazy<DecoratedNode, Boolean>() {
					@SuppressWarnings({"static-access"}) @Override public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// Each pass tests the current node and on failure moves to its forward.
						// Example: a type that forwards to an error type fails the first test,
						// then matches on the second pass and returns true.
						while(true) {
							DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
							if (scrutineeNode instanceof PerrorType) {
								final Boolean returnValue = /* Original expression */true;
								return returnValue;
								/* End original expression. */
							} else {
								// With no forward left the loop ends and the fallback decides the
								// result.
								if (!scrutineeIter.undecorate().hasForward()) { scrutineeIter = null; break; }
								scrutineeIter = scrutineeIter.forward();
							}
						}
						return (Boolean) fail.eval();
					}
				} /* pattern */.eval(/* context */ context, /* scrutinee */ (DecoratedNode) currentMatch.eval());
				return returnValue;
}}).eval();
				return returnValue;
}}).eval();
				return returnValue;
			} catch (final Throwable t) {
				// Any failure inside, including a bad cast or a thrown Silver error, is wrapped so
				// the trace names isError.
				throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:isError", t);
			}
		}
	/**
	 * Shared factory instance for calling isError through the generic NodeFactory interface.
	 */
	public static final NodeFactory<? extends Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { super(); }
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The second array is ignored; children[0] is the type argument.
			return PisError.invoke(originCtx, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function of one positional Type argument with no named parameters,
			// returning Boolean.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:isError"; }
	}
}
