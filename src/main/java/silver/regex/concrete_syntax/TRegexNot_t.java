/*
 * Wraps one lexed negation caret as a Terminal. Both constructors forward their arguments
 * unchanged to the Terminal superclass: one takes a string, a Copper VirtualLocation and start and
 * end indices, the other a StringCatter lexeme and an NLocation. The static terminalton rebuilds a
 * token from lexeme and location by calling the second constructor.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexNot_t of the regex syntax: '^' after the opening bracket of a character set.
 */
public class TRegexNot_t extends Terminal {
	public TRegexNot_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexNot_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexNot_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Made on the first call and reused thereafter; being empty, it places this terminal in no
		// lexer class.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRegexNot_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexNot_t> {
		@Override
		public TRegexNot_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexNot_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexNot_t";
		}
	}
	public RTTIManager.Terminalton<TRegexNot_t> getTerminalton() {
		return terminalton;
	}
}
