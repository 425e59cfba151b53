/*
 * Represents the Submits_t terminal token in the KEYWORD lexer class alone. Its constructors
 * accept either a Copper virtual location with start and end indexes or a StringCatter lexeme with
 * an NLocation, and the static Terminalton creates tokens through the latter.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TSubmits_t extends Terminal {

	public TSubmits_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TSubmits_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Submits_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TSubmits_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TSubmits_t> {

		@Override
		public TSubmits_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TSubmits_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Submits_t";
		}
	}

	/**
	 * Every instance returns the one static factory, so code holding any Submits_t token can make
	 * more tokens of the same type.
	 */
	@Override
	public common.RTTIManager.Terminalton<TSubmits_t> getTerminalton() { return terminalton; }

}
