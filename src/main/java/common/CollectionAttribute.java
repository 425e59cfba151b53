package common;

import java.util.ArrayList;

/**
 * The equation of a collection attribute: a base contribution (:=) and pieces (<-) added by any
 * number of equations, possibly in other grammars. A subclass says how the pieces are combined
 * with the base in {@link #eval(DecoratedNode)}.
 */
public abstract class CollectionAttribute implements Lazy {
	/** The attribute's number (on its nonterminal, or among the production's locals). */
	protected final int index;
	private Lazy base = null;
	private final ArrayList<Lazy> pieces = new ArrayList<Lazy>();

	public CollectionAttribute() {
		// -1 stands for "no attribute number given".
		this(-1);
	}

	public CollectionAttribute(final int index) {
		this.index = index;
	}

	public void setBase(final Lazy base) {
		// A later call replaces an earlier base.
		this.base = base;
	}

	/** @return the base contribution, or null if none was given */
	public Lazy getBase() {
		return base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

	/** @return the pieces in the order they were added */
	public ArrayList<Lazy> getPieces() {
		// This is the live list, not a copy, so changes made through it change this attribute.
		return pieces;
	}
}
