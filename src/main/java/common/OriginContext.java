package common;

import silver.core.NOriginInfo;
import silver.core.NOriginNote;
import silver.core.PoriginOriginInfo;
import silver.core.PotherOriginInfo;

/**
 * Where new trees are being made: the left-hand side of the production whose equation runs (the
 * origin of trees made there) and the origin notes (rules) in effect. Trees made outside any
 * production (globals, the program's entry) use a context without left-hand side, described by
 * a name instead.
 */
public final class OriginContext {
	/** Context of global values: no left-hand side. */
	public static final OriginContext GLOBAL_CONTEXT = new OriginContext("GLOBAL_CONTEXT");

	/** The node whose equations are running (null when there is none). */
	public final Node lhs;
	/** Origin notes in effect (null for none). */
	public final NOriginNote[] notes;
	/** When there is no lhs, what made the trees. */
	private final String source;

	public OriginContext(final Node lhs, final NOriginNote[] notes) {
		this.lhs = lhs;
		this.notes = notes;
		// Sets a description when there is no lhs so makeNewConstructionOrigin can still name the
		// source.
		this.source = lhs == null ? "no left-hand side" : null;
	}

	private OriginContext(final String source) {
		this.lhs = null;
		this.notes = null;
		this.source = source;
	}

	/**
	 * @return the notes as a list of the standard library
	 */
	public ConsCell rulesAsSilverList() {
		ConsCell result = ConsCell.nil;
		if (notes != null) {
			// Built from the back so the list keeps the array's order.
			for (int i = notes.length - 1; i >= 0; i--) {
				result = new ConsCell(notes[i], result);
			}
		}
		return result;
	}

	/**
	 * Origin information for a tree constructed in this context.
	 *
	 * @param newlyConstructed whether the tree is new here (not just moved from elsewhere)
	 */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		if (lhs != null) {
			// With an lhs, the origin is that node with the notes in effect. Otherwise only the
			// source text and notes are recorded.
			return new PoriginOriginInfo(OriginsUtil.SET_AT_CONSTRUCTION_OIT, lhs, rulesAsSilverList(), newlyConstructed);
		}
		return new PotherOriginInfo(OriginsUtil.SET_AT_CONSTRUCTION_OIT, new StringCatter(source), rulesAsSilverList());
	}

	/**
	 * A tracked attribute value read here: a copy of it that records this context's lhs as the
	 * redex.
	 */
	@SuppressWarnings("unchecked")
	public <T> T attrAccessCopy(final Tracked value) {
		if (value == null) {
			return null;
		}
		// Null passes through unchanged. In a context with no lhs, null is passed as the redex.
		return (T) value.copy(lhs, rulesAsSilverList());
	}

	/**
	 * {@link #attrAccessCopy(Tracked)} for a value of any type: values that are not tracked are
	 * returned as they are.
	 */
	@SuppressWarnings("unchecked")
	public <T> T attrAccessCopyPoly(final Object value) {
		if (value instanceof Tracked) {
			return (T) attrAccessCopy((Tracked) value);
		}
		return (T) value;
	}

	@Override
	public String toString() {
		return lhs != null ? "OriginContext(" + lhs.getName() + ")" : "OriginContext(" + source + ")";
	}
}
