// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a regular expression of a
// terminal in a parser spec.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

public abstract class Regex {

	/** The same language as a java.util.regex pattern (used when a parser is written from the spec). */
	public abstract String toJavaPattern();
}
