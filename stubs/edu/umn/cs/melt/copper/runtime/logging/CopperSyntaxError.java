// A small stand-in for the parser generator's run time (outside code that no registry serves),
// written from its callers in this tree: the syntax error a generated parser throws, with where
// it happened and which terminals were expected and which matched there.
package edu.umn.cs.melt.copper.runtime.logging;

import java.util.ArrayList;
import java.util.List;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class CopperSyntaxError extends CopperParserException {
	private static final long serialVersionUID = 1L;

	private final VirtualLocation virtualLocation;
	private final int realCharIndex;
	private final List<String> expectedTerminalsDisplay;
	private final List<String> matchedTerminalsDisplay;

	/**
	 * @param virtualLocation file, line and column of the error
	 * @param realCharIndex character offset of the error in the input
	 * @param expectedTerminalsDisplay names of the terminals valid at that point
	 * @param matchedTerminalsDisplay names of the terminals the input matched there
	 */
	public CopperSyntaxError(final VirtualLocation virtualLocation, final int realCharIndex, final List<String> expectedTerminalsDisplay, final List<String> matchedTerminalsDisplay) {
		super("Syntax error at " + virtualLocation + ": expected one of " + expectedTerminalsDisplay
				+ (matchedTerminalsDisplay.isEmpty() ? ", found no valid token" : ", found " + matchedTerminalsDisplay));
		this.virtualLocation = virtualLocation;
		this.realCharIndex = realCharIndex;
		this.expectedTerminalsDisplay = new ArrayList<String>(expectedTerminalsDisplay);
		this.matchedTerminalsDisplay = new ArrayList<String>(matchedTerminalsDisplay);
	}

	public VirtualLocation getVirtualLocation() {
		return virtualLocation;
	}

	public int getRealCharIndex() {
		return realCharIndex;
	}

	public List<String> getExpectedTerminalsDisplay() {
		return expectedTerminalsDisplay;
	}

	public List<String> getMatchedTerminalsDisplay() {
		return matchedTerminalsDisplay;
	}
}
