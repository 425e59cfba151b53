package silver.compiler.translation.java.core;

/**
 * Scope of the constructor text of a production: the origin-tracking piece reads the production
 * through it.
 */
class Init$405$1$2$30 {
	/**
	 * Only links the enclosing scope; a fresh one is made per production translated.
	 */
	final Init$405$1$2 outer;
	Init$405$1$2$30(final Init$405$1$2 outer) { this.outer = outer; }
}
