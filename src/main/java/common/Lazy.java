package common;

/**
 * An attribute equation: computes a value in the context of a decorated node. For synthesized and
 * local equations the context is the node itself; for inherited equations given to a child (or a
 * local, or the forward) the context is the parent that supplies them.
 */
public interface Lazy {
	/**
	 * Takes the context rather than being bound to one node, so one instance can be shared, as
	 * Decorator's copy thunk is.
	 */
	Object eval(DecoratedNode context);
}
