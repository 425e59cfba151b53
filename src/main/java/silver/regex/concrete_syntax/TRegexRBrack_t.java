/*
 * Wraps one lexed closing-bracket token as a Terminal. Its two constructors hand everything to
 * Terminal: one takes a string, a Copper VirtualLocation and start and end indices, the other a
 * StringCatter lexeme and an NLocation. The static terminalton uses the second whenever a token
 * must be rebuilt from its lexeme and location.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexRBrack_t of the regex syntax: ']'.
 */
public class TRegexRBrack_t extends Terminal {
	public TRegexRBrack_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexRBrack_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexRBrack_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Allocated on the first call and returned as the same instance afterwards; the empty
		// array lists no lexer classes for this token.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRegexRBrack_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexRBrack_t> {
		@Override
		public TRegexRBrack_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexRBrack_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexRBrack_t";
		}
	}
	public RTTIManager.Terminalton<TRegexRBrack_t> getTerminalton() {
		return terminalton;
	}
}
