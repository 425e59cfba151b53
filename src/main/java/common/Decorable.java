package common;

/**
 * A value that can be decorated with inherited attributes, giving a {@link DecoratedNode}.
 */
public interface Decorable {
	/**
	 * @param parent the node in whose context the inherited equations are evaluated
	 * @param inhs the inherited equations, indexed by the nonterminal's inherited attribute
	 *        numbers; null (or null entries) for none
	 */
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs);
}
