/*
 * Equal_t token type; each instance and its static Terminalton report the same qualified name, and
 * construct gives another way to create a token from a lexeme and location.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEqual_t extends Terminal {
	public TEqual_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	/**
	 * Takes an already-built lexeme and NLocation instead of scanner indices.
	 */
	public TEqual_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:Equal_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Lazily fills the static lexerclasses field; it stays an empty array, so Equal_t is in no
	 * lexer class.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TEqual_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TEqual_t> {
		@Override
		public TEqual_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEqual_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Equal_t";
		}
	}
	public RTTIManager.Terminalton<TEqual_t> getTerminalton() {
		return terminalton;
	}
}
