package silver.compiler.translation.java.core;

/**
 * Scope of the factory text of a production: the children and annotations unpacking pieces read the
 * production through it.
 */
class Init$405$1$2$30$2$2 {
	/**
	 * Only links the enclosing scope; a fresh one is made per production translated.
	 */
	final Init$405$1$2$30$2 outer;
	Init$405$1$2$30$2$2(final Init$405$1$2$30$2 outer) { this.outer = outer; }
}
