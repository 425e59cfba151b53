package common;

import silver.core.NOriginInfoType;
import silver.core.PsetAtAccessOIT;
import silver.core.PsetAtConstructionOIT;
import silver.core.PsetAtForwardingOIT;
import silver.core.PsetAtNewOIT;
import silver.core.PsetFromFFIOIT;

/**
 * The kinds of origin information (how a node got its origin), and origin helpers for values
 * that may or may not be tracked.
 */
public final class OriginsUtil {
	/**
	 * Holds only constants and static helpers, so there are no instances.
	 */
	private OriginsUtil() {
	}

	/** Made by a production call in an equation. */
	public static final NOriginInfoType SET_AT_CONSTRUCTION_OIT = new PsetAtConstructionOIT();
	/** Made by new(...) (a duplicate of a decorated tree). */
	public static final NOriginInfoType SET_AT_NEW_OIT = new PsetAtNewOIT();
	/** Made as the forward of a production. */
	public static final NOriginInfoType SET_AT_FORWARDING_OIT = new PsetAtForwardingOIT();
	/** Copied when read as an attribute value. */
	public static final NOriginInfoType SET_AT_ACCESS_OIT = new PsetAtAccessOIT();
	/**
	 * Made by reify from an AST. Reification is run-time (foreign) code and the origin types have
	 * no kind of their own for it, so it is tagged as set from foreign code.
	 */
	public static final NOriginInfoType SET_FROM_REIFICATION_OIT = new PsetFromFFIOIT();

	/**
	 * new(x) for a value of any type: a tracked tree is duplicated with the context's origin,
	 * anything else is returned as is.
	 */
	public static Object duplicatePoly(final Object value, final OriginContext originCtx) {
		// Untracked values, primitives and strings among them, have no origin and are not copied.
		if (value instanceof Tracked) {
			return ((Tracked) value).duplicate(originCtx);
		}
		return value;
	}
}
