/*
 * Defines the terminal token Over_t, whose instances come from the Copper-side constructor or from
 * the shared Terminalton, which calls the StringCatter and NLocation constructor.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TOver_t extends Terminal {

	public TOver_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TOver_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Over_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// KEYWORD is the only lexer class here; the array is allocated once and reused by
			// every later call.
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * There is one factory for the whole type; getTerminalton hands back this same object from
	 * every instance.
	 */
	public static final RTTIManager.Terminalton<TOver_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TOver_t> {

		@Override
		public TOver_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TOver_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Over_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOver_t> getTerminalton() { return terminalton; }

}
