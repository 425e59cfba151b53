// A small stand-in for the parser generator's run time (outside code that no registry serves),
// written from its callers in this tree: the entry point of a generated parser.
//
// Contract: a generated parser class (Parser_<grammar>_<name>) extends this class and implements
// parse(input, inputName): it reads the whole input and returns the root of the parse tree (a
// node of the start nonterminal), or throws CopperSyntaxError (with the position and the
// terminals expected and found) when the input does not parse, or another CopperParserException
// for any other failure. common.Util.callCopperParser runs it and turns the outcome into the
// standard library's parse result. A parser object may be used for one parse only.
package edu.umn.cs.melt.copper.runtime.engines;

import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;

public abstract class CopperParser<ROOT> {

	/**
	 * @param input the text to parse
	 * @param inputName the name to report in locations (usually the file name)
	 * @return the root of the parse tree
	 * @throws CopperParserException on a syntax error ({@code CopperSyntaxError}) or other failure
	 */
	public abstract ROOT parse(String input, String inputName) throws CopperParserException;

	/**
	 * Runs the parser's disambiguation function of the given index on a lexeme that the terminals
	 * of shiftable all match; returns the number of the terminal it chooses. A parser without
	 * disambiguation functions has none to run.
	 */
	public int disambiguate(final int function, final String lexeme, final java.util.BitSet shiftable, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation) throws Exception {
		throw new UnsupportedOperationException("no disambiguation function " + function);
	}
}
