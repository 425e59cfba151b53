/*
 * Wraps one lexed escape sequence as a Terminal, keeping the backslash and the escaped character
 * together as a single lexeme. Both constructors pass their arguments straight to Terminal: one
 * takes a string, a Copper VirtualLocation and start and end indices, the other a StringCatter
 * lexeme and an NLocation. The terminalton rebuilds tokens through the latter.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal EscapedChar_t of the regex syntax: a backslash followed by the character it escapes.
 */
public class TEscapedChar_t extends Terminal {
	public TEscapedChar_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TEscapedChar_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:EscapedChar_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Made lazily on the first call and returned as the same instance afterwards; being empty,
		// it names no lexer classes.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TEscapedChar_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TEscapedChar_t> {
		@Override
		public TEscapedChar_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEscapedChar_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:EscapedChar_t";
		}
	}
	public RTTIManager.Terminalton<TEscapedChar_t> getTerminalton() {
		return terminalton;
	}
}
