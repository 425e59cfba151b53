package common.exceptions;

/**
 * Reify of a production's annotation failed: records the production and the annotation's name.
 */
public class AnnotationReifyTraceException extends TraceException {
	private static final long serialVersionUID = 1L;

	public final String prodName;
	public final String annotationName;

	public AnnotationReifyTraceException(final String prodName, final String annotationName, final Throwable cause) {
		// The cause is kept, so the trace reads from this annotation down to the original failure.
		super("While reifying annotation '" + annotationName + "' of production '" + prodName + "'", cause);
		this.prodName = prodName;
		this.annotationName = annotationName;
	}
}
