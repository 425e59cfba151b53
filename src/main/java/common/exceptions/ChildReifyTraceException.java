package common.exceptions;

/**
 * Reify of a production's child failed: records the production, the child's name, how many
 * children the production has and which one failed.
 */
public class ChildReifyTraceException extends TraceException {
	private static final long serialVersionUID = 1L;

	public final String prodName;
	public final String childName;
	public final int numChildren;
	public final int childIndex;

	public ChildReifyTraceException(final String prodName, final String childName, final int numChildren, final int childIndex, final Throwable cause) {
		// childIndex is zero-based but printed one-based: index 0 of 3 reads "child 1 of 3".
		super("While reifying child " + (childIndex + 1) + " of " + numChildren + " ('" + childName + "') of production '" + prodName + "'", cause);
		this.prodName = prodName;
		this.childName = childName;
		this.numChildren = numChildren;
		this.childIndex = childIndex;
	}
}
