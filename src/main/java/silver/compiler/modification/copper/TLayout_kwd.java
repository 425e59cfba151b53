/*
 * Represents a terminal token named silver:compiler:modification:copper:Layout_kwd. It can be
 * built from a Copper virtual location with start and end indexes, or from a StringCatter lexeme
 * with an NLocation. A single static Terminalton creates instances through the second constructor
 * and reports the same name as getName.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TLayout_kwd extends Terminal {

	public TLayout_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLayout_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Layout_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array is filled on the first call and then shared by every instance; both the
			// RESERVED and KEYWORD classes apply.
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TLayout_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TLayout_kwd> {

		@Override
		public TLayout_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TLayout_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Layout_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLayout_kwd> getTerminalton() { return terminalton; }

}
