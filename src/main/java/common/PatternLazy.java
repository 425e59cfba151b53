package common;

/**
 * One step of a compiled pattern match: given the context and the value being matched, yields
 * the result of the matching branch (or the failure continuation).
 *
 * @param <S> type of the scrutinee
 * @param <T> type of the result
 */
public abstract class PatternLazy<S, T> {
	/**
	 * The scrutinee is passed apart from the context, so one instance serves every value matched.
	 */
	public abstract T eval(DecoratedNode context, S scrutinee);
}
