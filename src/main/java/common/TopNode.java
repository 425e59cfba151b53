package common;

import common.exceptions.SilverInternalError;

/**
 * The context above every tree: the parent of trees decorated outside any production and the
 * context of global values. It has no tree and no attributes.
 */
public final class TopNode extends DecoratedNode {
	/**
	 * The only instance; the constructor is private.
	 */
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		super(OriginContext.GLOBAL_CONTEXT);
	}

	/** @return null: there is no tree at the top */
	@Override
	public Node undecorate() {
		// Callers walking up through parents must stop here, as there is no tree to return.
		return null;
	}

	@Override
	public Object synthesized(final int index) {
		// Reaching the top for an attribute or child means a demand went past the root of every
		// tree. Each such demand is therefore an internal error, not an error in the program being
		// run.
		throw new SilverInternalError("Synthesized attribute " + index + " demanded of the top context (no tree)");
	}

	@Override
	public Object inherited(final int index) {
		throw new SilverInternalError("Inherited attribute " + index + " demanded of the top context (no tree)");
	}

	@Override
	public <T> T localAsIs(final int index) {
		throw new SilverInternalError("Local attribute " + index + " demanded of the top context (no tree)");
	}

	@Override
	public DecoratedNode localDecorated(final int index) {
		throw new SilverInternalError("Local attribute " + index + " demanded of the top context (no tree)");
	}

	@Override
	public <T> T childAsIs(final int index) {
		throw new SilverInternalError("Child " + index + " demanded of the top context (no tree)");
	}

	@Override
	public Object childAsIsLazy(final int index) {
		throw new SilverInternalError("Child " + index + " demanded of the top context (no tree)");
	}

	@Override
	public DecoratedNode childDecorated(final int index) {
		throw new SilverInternalError("Child " + index + " demanded of the top context (no tree)");
	}

	@Override
	public DecoratedNode forward() {
		throw new SilverInternalError("Forward demanded of the top context (no tree)");
	}

	@Override
	public String toString() {
		return "TopNode";
	}
}
