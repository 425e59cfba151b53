/*
 * Wraps one lexed opening-bracket token as a Terminal. Its constructors forward to Terminal
 * without change: one takes a string, a Copper VirtualLocation and start and end indices, the
 * other a StringCatter lexeme and an NLocation. The static terminalton calls the second to rebuild
 * a token from its lexeme and location whenever tokens are constructed at run time.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexLBrack_t of the regex syntax: '['.
 */
public class TRegexLBrack_t extends Terminal {
	public TRegexLBrack_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexLBrack_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexLBrack_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Allocated on the first call and reused afterwards; being empty, it lists no lexer
		// classes for this token.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRegexLBrack_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexLBrack_t> {
		@Override
		public TRegexLBrack_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexLBrack_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexLBrack_t";
		}
	}
	public RTTIManager.Terminalton<TRegexLBrack_t> getTerminalton() {
		return terminalton;
	}
}
