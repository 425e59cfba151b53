/*
 * Lexer token class for one terminal symbol: it carries a lexeme and location, reports its full
 * grammar name, and belongs to no lexer class.
 */
package silver.compiler.modification.collection;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the ':=' symbol that gives a collection its base value.
 */
public class TBaseContains_t extends Terminal {

	/**
	 * Used when a token is built from scanner position data rather than from a ready Location.
	 */
	public TBaseContains_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TBaseContains_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:collection:BaseContains_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Filled on the first call and kept afterwards. The array is empty, so the terminal
		// belongs to no lexer class.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	/**
	 * Shared singleton through which the runtime type manager rebuilds this terminal from a lexeme
	 * and a location.
	 */
	public static final RTTIManager.Terminalton<TBaseContains_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TBaseContains_t> {

		@Override
		public TBaseContains_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TBaseContains_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:collection:BaseContains_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TBaseContains_t> getTerminalton() { return terminalton; }

}
