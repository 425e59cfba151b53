// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a regular expression matching its
// subexpression any number of times.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

public class KleeneStarRegex extends Regex {

	private final Regex subexp;

	public KleeneStarRegex(final Regex subexp) {
		this.subexp = subexp;
	}

	@Override
	public String toJavaPattern() {
		return "(?:" + subexp.toJavaPattern() + ")*";
	}
}
