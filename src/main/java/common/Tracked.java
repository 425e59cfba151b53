package common;

import silver.core.NOriginInfo;

/**
 * A tree (node) of a nonterminal that carries origin information: where (from which node, under which
 * rules) it was made. The operations rebuild the top node with new origin information; children
 * are shared or duplicated as each production documents.
 */
public interface Tracked {
	/** @return this node's origin information (null if none was recorded) */
	NOriginInfo getOrigin();

	/**
	 * A copy of this tree whose origin is this tree (and the redex, if not null), tagged as set at
	 * new; children are duplicated too.
	 */
	Node duplicate(Object redex, Object rule);

	/** {@link #duplicate(Object, Object)} with the context's left-hand side and rules. */
	Node duplicate(OriginContext originCtx);

	/**
	 * A copy of this node keeping its own origin and adding the given redex (the node at which the
	 * attribute was accessed) and rule; children are shared.
	 */
	Node copy(Object redex, Object rule);

	/** A copy of this node whose origin is this node, tagged as set at forwarding. */
	Node duplicateForForwarding(Object redex, String note);
}
