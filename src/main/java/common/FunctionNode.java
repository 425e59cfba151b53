package common;

import common.exceptions.SilverInternalError;

/**
 * The node of a function call: its children are the arguments, and it has locals (with their
 * inherited equations) but no inherited or synthesized attributes and no forward. Decorating it
 * with the caller's origin context gives the context the function's body runs in.
 */
public abstract class FunctionNode extends Node {

	protected FunctionNode() {
	}

	/**
	 * @param originCtx the caller's origin context, used by trees the body makes
	 * @return this call, decorated at the top
	 */
	public DecoratedNode decorate(final OriginContext originCtx) {
		// The parent is the top node and there are no inherited equations. The origin context
		// given here is the one trees made by the body see.
		return new DecoratedNode(this, TopNode.singleton, null, null, originCtx);
	}

	@Override
	public int getNumberOfInhAttrs() {
		return 0;
	}

	@Override
	public int getNumberOfSynAttrs() {
		return 0;
	}

	@Override
	public String getNameOfInhAttr(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no inherited attributes");
	}

	@Override
	public String getNameOfSynAttr(final int index) {
		throw new SilverInternalError("Function " + getName() + " has no synthesized attributes");
	}

	@Override
	public Lazy getDefaultSynthesized(final int index) {
		// No equations, since a function has no synthesized attributes.
		return null;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return null;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return null;
	}

	@Override
	public String[] getAnnoNames() {
		// An empty array, not null, so code listing annotation names sees none.
		return new String[0];
	}

	@Override
	public Object getAnno(final String name) {
		throw new SilverInternalError("Function " + getName() + " has no annotation " + name);
	}

	/** A function call is not a value, so it has no type of its own. */
	@Override
	public TypeRep getType() {
		// Throws rather than give a type, unlike the default in Node.
		throw new SilverInternalError("Function " + getName() + " is not a value and has no type");
	}
}
