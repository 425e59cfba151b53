// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a regular expression matching its
// subexpressions one after another.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConcatenationRegex extends Regex {

	private final List<Regex> subexps = new ArrayList<>();

	public ConcatenationRegex() {
	}

	/** Appends the subexpressions, in order; returns this regex. */
	public ConcatenationRegex addSubexps(final Collection<? extends Regex> subexps) {
		this.subexps.addAll(subexps);
		return this;
	}

	@Override
	public String toJavaPattern() {
		final StringBuilder sb = new StringBuilder("(?:");
		for(final Regex r : subexps) {
			sb.append(r.toJavaPattern());
		}
		return sb.append(")").toString();
	}
}
