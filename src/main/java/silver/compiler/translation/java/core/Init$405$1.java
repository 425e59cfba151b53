package silver.compiler.translation.java.core;

import common.DecoratedNode;

/**
 * Outermost scope of the Java text of a production: it holds the decorated productionDcl whose
 * signature the nested scopes and their InitClosure405x* pieces read.
 */
class Init$405$1 {
	/**
	 * The decorated productionDcl; final, so every nested scope reads the same node.
	 */
	final DecoratedNode context;
	Init$405$1(final DecoratedNode context) { this.context = context; }
}
