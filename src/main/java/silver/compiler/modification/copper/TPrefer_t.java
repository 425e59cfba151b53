/*
 * Represents the Prefer_t terminal token in the RESERVED and KEYWORD lexer classes. Instances are
 * built from a Copper virtual location with an index range, or from a StringCatter and NLocation;
 * the static Terminalton uses the latter.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TPrefer_t extends Terminal {

	public TPrefer_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPrefer_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Prefer_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * The factory is created once when the class is initialized, and getTerminalton returns this
	 * object. Its construct call yields a new Prefer_t each time from the given lexeme and
	 * location.
	 */
	public static final RTTIManager.Terminalton<TPrefer_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TPrefer_t> {

		@Override
		public TPrefer_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TPrefer_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Prefer_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPrefer_t> getTerminalton() { return terminalton; }

}
