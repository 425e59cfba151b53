// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a regular expression matching any one
// of its subexpressions (none: it matches nothing).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChoiceRegex extends Regex {

	private final List<Regex> subexps = new ArrayList<>();

	public ChoiceRegex() {
	}

	/** Adds the subexpressions as choices; returns this regex. */
	public ChoiceRegex addSubexps(final Collection<? extends Regex> subexps) {
		this.subexps.addAll(subexps);
		return this;
	}

	@Override
	public String toJavaPattern() {
		if(subexps.isEmpty()) {
			return "(?!)";
		}
		final StringBuilder sb = new StringBuilder("(?:");
		for(final Regex r : subexps) {
			sb.append(sb.length() > 3 ? "|" : "").append(r.toJavaPattern());
		}
		return sb.append(")").toString();
	}
}
