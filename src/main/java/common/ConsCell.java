package common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A list cell: a head and a tail, either of which may still be unevaluated (a Thunk or other
 * lazy value) until first read. The empty list is the single shared {@link #nil}.
 */
public class ConsCell implements Iterable<Object> {

	/** The empty list. */
	public static final ConsCell nil = new ConsCell();

	private Object head;
	private Object tail;

	/** Only for {@link #nil} and subclasses that compute their cells later. */
	protected ConsCell() {
		this.head = null;
		this.tail = null;
	}

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	/** True only for the empty list. */
	public boolean nil() {
		// Emptiness is identity with the shared nil. Subclasses that compute their cells later
		// override this.
		return this == nil;
	}

	/** The first element, forced and then kept in its forced form. */
	public Object head() {
		if(nil()) {
			throw new common.exceptions.SilverError("Requested head of empty list");
		}
		// The stored thunk is overwritten by its value, so later reads do not force it again.
		final Object h = Util.demand(head);
		head = h;
		return h;
	}

	/** The rest of the list, forced and then kept in its forced form. */
	public ConsCell tail() {
		if(nil()) {
			throw new common.exceptions.SilverError("Requested tail of empty list");
		}
		// A tail that does not force to a ConsCell throws ClassCastException here.
		final ConsCell t = (ConsCell) Util.demand(tail);
		tail = t;
		return t;
	}

	/** The head as it is stored, possibly still unevaluated. */
	public Object headUnevaluated() {
		return head;
	}

	/** The number of elements; forces the spine of the list but not its elements. */
	public int length() {
		int n = 0;
		// Each step goes through tail(), which forces and keeps the spine as it goes.
		for(ConsCell c = this; !c.nil(); c = c.tail()) {
			n++;
		}
		return n;
	}

	/** The elements, forced, in order. */
	public List<Object> toList() {
		final List<Object> result = new ArrayList<>();
		for(final Object o : this) {
			result.add(o);
		}
		return result;
	}

	@Override
	public Iterator<Object> iterator() {
		return new Iterator<Object>() {
			private ConsCell current = ConsCell.this;
			@Override
			public boolean hasNext() {
				return !current.nil();
			}
			@Override
			public Object next() {
				if(current.nil()) {
					throw new NoSuchElementException();
				}
				// Reading the head first means a failing element throws before the iterator moves
				// on.
				final Object h = current.head();
				current = current.tail();
				return h;
			}
		};
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for(final Object o : this) {
			if(!first) {
				sb.append(", ");
			}
			first = false;
			// Printing forces every element and the whole spine.
			sb.append(o);
		}
		return sb.append("]").toString();
	}
}
