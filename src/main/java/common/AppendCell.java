package common;

/**
 * The list l1 ++ l2, built lazily: the cells of l1 are copied only as the result is read, and l2
 * is shared as the tail of the last copied cell.
 */
public final class AppendCell extends ConsCell {

	private final ConsCell left;
	private final ConsCell right;
	private ConsCell tailCache;

	private AppendCell(final ConsCell left, final ConsCell right) {
		// The inherited head and tail stay null and unused; every accessor here reads through left
		// instead.
		super(null, null);
		this.left = left;
		this.right = right;
	}

	/**
	 * l1 ++ l2. If l1 is empty the result is l2 itself; if l2 is empty, l1 itself.
	 */
	public static ConsCell append(final ConsCell l1, final ConsCell l2) {
		if(l1.nil()) {
			return l2;
		}
		// When either side is empty nothing is wrapped or copied, so the result may be one of the
		// arguments itself.
		if(l2.nil()) {
			return l1;
		}
		return new AppendCell(l1, l2);
	}

	@Override
	public boolean nil() {
		return false;
	}

	@Override
	public Object head() {
		return left.head();
	}

	@Override
	public Object headUnevaluated() {
		return left.headUnevaluated();
	}

	@Override
	public ConsCell tail() {
		// Built once and kept, so the same tail cell is returned each time. Each step wraps one
		// more cell of left, until left.tail() is empty and append returns right itself.
		if(tailCache == null) {
			tailCache = append(left.tail(), right);
		}
		return tailCache;
	}
}
