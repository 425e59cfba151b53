/*
 * Describes the Pluck_kwd terminal token, which belongs to both the RESERVED and KEYWORD lexer
 * classes. Tokens come either from the Copper constructor with a virtual location and start and
 * end indexes, or from the nested Terminalton, whose construct method wraps a StringCatter and
 * NLocation.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TPluck_kwd extends Terminal {

	public TPluck_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPluck_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Pluck_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array is allocated on first use and kept in the static field, so every Pluck_kwd
			// token returns one shared array.
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TPluck_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TPluck_kwd> {

		@Override
		public TPluck_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TPluck_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Pluck_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPluck_kwd> getTerminalton() { return terminalton; }

}
