package silver.compiler.translation.java.core;

/**
 * Scope of the Prodleton text of a production: the reify, constructDirect and count pieces read the
 * production through it.
 */
class Init$405$1$2 {
	/**
	 * Only links the enclosing scope; a fresh one is made per production translated.
	 */
	final Init$405$1 outer;
	Init$405$1$2(final Init$405$1 outer) { this.outer = outer; }
}
