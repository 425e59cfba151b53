package common;

import common.exceptions.SilverInternalError;

/**
 * An undecorated tree node: one production applied to its children (held as values or thunks).
 * The generated nonterminal classes (N*) give the attribute tables shared by a nonterminal, the
 * production classes (P*) the children and the equations of one production. Decorating a node
 * ({@link #decorate(DecoratedNode, Lazy[])}) supplies inherited attributes and gives a
 * {@link DecoratedNode}, where attributes are computed.
 */
public abstract class Node implements Decorable {

	protected Node() {
	}

	// ---- decoration ----

	/**
	 * Decorates this tree.
	 *
	 * @param parent the node in whose context the inherited equations are evaluated
	 * @param inhs inherited equations indexed by inherited attribute number (null for none)
	 */
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
		// inhs may be null, meaning no inherited equations.
		return new DecoratedNode(this, parent, inhs, null);
	}

	/**
	 * Decorates this tree with no inherited attributes, at the top.
	 */
	public DecoratedNode decorate() {
		// The top node is the parent, so no inherited attribute has an equation.
		return decorate(TopNode.singleton, (Lazy[]) null);
	}

	// ---- children ----

	public abstract int getNumberOfChildren();

	/** @return the child, forced */
	public abstract Object getChild(int index);

	/** @return the child as stored: a value or a thunk */
	public abstract Object getChildLazy(int index);

	/** @return the inherited equations this production gives child {@code index} (null if none) */
	public abstract Lazy[] getChildInheritedAttributes(int index);

	// ---- attributes of the nonterminal ----

	public abstract int getNumberOfInhAttrs();

	public abstract int getNumberOfSynAttrs();

	public abstract String getNameOfInhAttr(int index);

	public abstract String getNameOfSynAttr(int index);

	/** @return the nonterminal's default equation for a synthesized attribute, or null */
	public abstract Lazy getDefaultSynthesized(int index);

	// ---- equations of the production ----

	/** @return this production's equation for a synthesized attribute, or null */
	public abstract Lazy getSynthesized(int index);

	public abstract int getNumberOfLocalAttrs();

	public abstract String getNameOfLocalAttr(int index);

	/** @return this production's equation for a local (production) attribute, or null */
	public abstract Lazy getLocal(int index);

	/** @return the inherited equations this production gives to local {@code index} (null if none) */
	public abstract Lazy[] getLocalInheritedAttributes(int index);

	/** @return whether this production forwards */
	public abstract boolean hasForward();

	/** @return the tree this production forwards to, computed in the given context */
	public abstract Node evalForward(DecoratedNode context);

	/** @return this production's equation for an inherited attribute on its forward, or null */
	public abstract Lazy getForwardInheritedAttributes(int index);

	// ---- names, annotations, types ----

	/** @return the full name of the production (or function) */
	public abstract String getName();

	public abstract String[] getAnnoNames();

	public abstract Object getAnno(String name);

	/**
	 * @return the run-time type of this tree. Productions compute it from their children; this
	 *         default is the production's nonterminal, unparameterized.
	 */
	public TypeRep getType() {
		// A new BaseTypeRep each call, with no type arguments. This throws through getProdleton
		// when the production has no run-time type information.
		return new BaseTypeRep(getProdleton().getNonterminalton().getName());
	}

	/**
	 * @return the run-time type information of this production
	 */
	public RTTIManager.Prodleton<?> getProdleton() {
		// Productions with registered type information override this. Reaching it is an internal
		// error.
		throw new SilverInternalError("Production " + getName() + " has no run-time type information");
	}

	@Override
	public String toString() {
		return "Node(" + getName() + ")";
	}
}
