package common;

import common.exceptions.SilverError;

/**
 * A lazy value: the computation runs at most once, on the first {@link #eval()}, and its result
 * is kept. Children of nodes and arguments of functions are passed as thunks or as values;
 * {@link Util#demand(Object)} forces either.
 *
 * @param <T> the type of the value
 */
public class Thunk<T> {
	/**
	 * The computation a thunk runs once.
	 */
	public interface Evaluable<T> {
		T eval();
	}

	/** Non-null until the value is computed; null afterwards (so it can be collected). */
	private Evaluable<T> computation;
	private T value;
	private boolean evaluating = false;

	public Thunk(final Evaluable<T> computation) {
		if (computation == null) {
			throw new NullPointerException("Thunk needs a computation");
		}
		this.computation = computation;
	}

	/**
	 * @return the value, computing it on the first call
	 * @throws SilverError if the thunk demands itself while being computed
	 */
	public final T eval() {
		if (computation != null) {
			if (evaluating) {
				throw new SilverError("Cycle detected: a lazy value demanded itself while being evaluated");
			}
			evaluating = true;
			try {
				value = computation.eval();
				// The computation is cleared only once it returns. If it throws, it is kept and
				// the finally resets the flag, so the next eval runs it again rather than
				// reporting a cycle.
				computation = null;
			} finally {
				evaluating = false;
			}
		}
		return value;
	}

	/**
	 * A thunk yielding the undecorated tree of a (lazily) decorated node, for passing a decorated
	 * child on as an undecorated child.
	 *
	 * @param decorated a DecoratedNode, or a thunk of one (a tree that is not decorated is passed
	 *        through)
	 */
	public static Thunk<Node> transformUndecorate(final Object decorated) {
		return new Thunk<Node>(new Evaluable<Node>() {
			@Override
			public final Node eval() {
				// Forces the argument first, whether it is a thunk or a value. A tree that is not
				// decorated is returned as it is.
				final Object value = Util.demand(decorated);
				return value instanceof DecoratedNode ? ((DecoratedNode) value).undecorate() : (Node) value;
			}
		});
	}

	@Override
	public String toString() {
		// Does not force the thunk.
		return computation == null ? "Thunk(" + value + ")" : "Thunk(unevaluated)";
	}
}
