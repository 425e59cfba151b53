/*
 * Wraps one lexed range dash as a Terminal. Both constructors pass their arguments unchanged to
 * the Terminal superclass: one takes a string, a Copper VirtualLocation and start and end indices,
 * the other a StringCatter lexeme and an NLocation. The static terminalton rebuilds a token from
 * lexeme and location with the latter constructor.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal Range_t of the regex syntax: '-' inside a character set.
 */
public class TRange_t extends Terminal {
	public TRange_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRange_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:Range_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Made on the first call, with the same instance returned thereafter; being empty, it
		// places this token in no lexer class.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRange_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRange_t> {
		@Override
		public TRange_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRange_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:Range_t";
		}
	}
	public RTTIManager.Terminalton<TRange_t> getTerminalton() {
		return terminalton;
	}
}
