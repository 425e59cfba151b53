/*
 * Token type for Colon_t: a token is built either from scanner text and positions or from a lexeme
 * and location, and the one static Terminalton lets callers rebuild such a token through
 * construct.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TColon_t extends Terminal {
	public TColon_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	/**
	 * Second construction path, the one Terminalton.construct calls.
	 */
	public TColon_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:Colon_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Cached in a static field after the first call; the empty array places this terminal in no
	 * lexer class.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TColon_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TColon_t> {
		@Override
		public TColon_t construct(final StringCatter lexeme, final NLocation location) {
			return new TColon_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Colon_t";
		}
	}
	public RTTIManager.Terminalton<TColon_t> getTerminalton() {
		return terminalton;
	}
}
