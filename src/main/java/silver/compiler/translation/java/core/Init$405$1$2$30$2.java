package silver.compiler.translation.java.core;

/**
 * Scope of the type-class context text of a production: the context reference piece reads the
 * production through it.
 */
class Init$405$1$2$30$2 {
	/**
	 * Only links the enclosing scope; a fresh one is made per production translated.
	 */
	final Init$405$1$2$30 outer;
	Init$405$1$2$30$2(final Init$405$1$2$30 outer) { this.outer = outer; }
}
