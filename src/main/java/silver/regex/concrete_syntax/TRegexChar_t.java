/*
 * Wraps one lexed plain character as a Terminal, so each such character in a pattern becomes its
 * own token. The constructor taking a string, a Copper VirtualLocation and start and end indices,
 * and the one taking a StringCatter lexeme and an NLocation, both defer to Terminal. The static
 * terminalton uses the second.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexChar_t of the regex syntax: any single character that is not an operator.
 */
public class TRegexChar_t extends Terminal {
	public TRegexChar_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexChar_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexChar_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Created on the first call and returned unchanged afterwards; the empty array lists no
		// lexer classes for this token.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRegexChar_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexChar_t> {
		@Override
		public TRegexChar_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexChar_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexChar_t";
		}
	}
	public RTTIManager.Terminalton<TRegexChar_t> getTerminalton() {
		return terminalton;
	}
}
