package common;

/**
 * A string built by concatenation. Joining two StringCatters is constant time: the pieces are
 * kept as a tree and flattened into one String only the first time the text is read.
 */
public final class StringCatter implements Comparable<StringCatter> {

	private String flat;
	private StringCatter left;
	private StringCatter right;
	private final int length;

	public StringCatter(final String s) {
		this.flat = s;
		this.length = s.length();
	}

	/** The concatenation a ++ b. */
	public StringCatter(final StringCatter a, final StringCatter b) {
		// Joining with an empty string builds no tree; the result takes the other side's flattened
		// text.
		if(a.length == 0) {
			this.flat = b.toString();
		} else if(b.length == 0) {
			this.flat = a.toString();
		} else {
			this.left = a;
			this.right = b;
		}
		this.length = a.length + b.length;
	}

	@Override
	public String toString() {
		if(flat == null) {
			final StringBuilder sb = new StringBuilder(length);
			// Iterative walk over the tree, so long chains of appends don't overflow the stack.
			final java.util.ArrayDeque<StringCatter> stack = new java.util.ArrayDeque<>();
			stack.push(this);
			while(!stack.isEmpty()) {
				final StringCatter s = stack.pop();
				if(s.flat != null) {
					sb.append(s.flat);
				} else {
					// Right is pushed before left so the left piece is popped and appended first:
					// ("a" ++ "b") ++ "c" reads "abc".
					stack.push(s.right);
					stack.push(s.left);
				}
			}
			// The pieces are dropped once flattened so they can be collected, and later calls
			// return the kept String.
			flat = sb.toString();
			left = null;
			right = null;
		}
		return flat;
	}

	/** The number of chars, known without flattening. */
	public int length() {
		return length;
	}

	/**
	 * Equal to a StringCatter or a java.lang.String with the same characters (pattern matches on
	 * strings compare the scrutinee with a String literal).
	 */
	@Override
	public boolean equals(final Object o) {
		if(this == o) {
			return true;
		}
		if(o instanceof String) {
			// Lengths are compared first, so texts of different lengths are unequal without
			// flattening.
			return length == ((String) o).length() && toString().equals(o);
		}
		if(!(o instanceof StringCatter)) {
			return false;
		}
		final StringCatter other = (StringCatter) o;
		return length == other.length && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		// This is the hash of the text itself, so equal StringCatters hash alike.
		return toString().hashCode();
	}

	@Override
	public int compareTo(final StringCatter o) {
		return toString().compareTo(o.toString());
	}
}
