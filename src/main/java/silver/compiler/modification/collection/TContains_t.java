/*
 * Lexer token class for the symbol that adds a contribution to a collection. It holds a lexeme and
 * location, reports its full grammar name and lists no lexer classes.
 */
package silver.compiler.modification.collection;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the '<-' symbol that adds a contribution to a collection.
 */
public class TContains_t extends Terminal {

	public TContains_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Builds the token from a lexeme and a Location that is already known, as
	 * Terminalton.construct does.
	 */
	public TContains_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:collection:Contains_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Created once on first use and reused after that. It is empty, so no lexer class claims
		// this terminal.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TContains_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TContains_t> {

		@Override
		public TContains_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TContains_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:collection:Contains_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TContains_t> getTerminalton() { return terminalton; }

}
