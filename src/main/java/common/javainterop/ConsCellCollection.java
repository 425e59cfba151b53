package common.javainterop;

import java.util.AbstractCollection;
import java.util.Iterator;

import common.ConsCell;

/**
 * A read-only java.util.Collection view of a list, for handing lists to Java code. The
 * elements are forced as they are read; the size walks the spine once.
 */
public final class ConsCellCollection<T> extends AbstractCollection<T> {

	private final ConsCell list;
	/**
	 * -1 means not yet counted. The first size() walks the list and caches the length, so later
	 * calls do not walk it again.
	 */
	private int size = -1;

	public ConsCellCollection(final ConsCell list) {
		this.list = list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<T> iterator() {
		// Unchecked cast: the element type is never checked here, so a mismatch shows up only
		// where elements are used.
		return (Iterator<T>) list.iterator();
	}

	@Override
	public int size() {
		if(size < 0) {
			size = list.length();
		}
		return size;
	}
}
