/*
 * Wraps one lexed opening-parenthesis token as a Terminal. One constructor takes a string, a
 * Copper VirtualLocation and start and end indices, and the other takes a StringCatter lexeme and
 * an NLocation; both pass everything to Terminal. The static terminalton relies on the second to
 * rebuild a token from the lexeme and location it is given.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexLParen_t of the regex syntax: '('.
 */
public class TRegexLParen_t extends Terminal {
	public TRegexLParen_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexLParen_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexLParen_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Built once, on the first call, and the same array is returned afterwards; the empty
		// array names no lexer classes.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRegexLParen_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexLParen_t> {
		@Override
		public TRegexLParen_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexLParen_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexLParen_t";
		}
	}
	public RTTIManager.Terminalton<TRegexLParen_t> getTerminalton() {
		return terminalton;
	}
}
