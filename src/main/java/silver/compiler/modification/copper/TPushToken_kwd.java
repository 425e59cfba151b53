/*
 * Defines the PushToken_kwd terminal token, whose instances carry a lexeme and a location taken
 * from either a Copper virtual location with an index range or a StringCatter with an NLocation.
 * It lists the RESERVED and KEYWORD lexer classes and exposes one static Terminalton factory.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TPushToken_kwd extends Terminal {

	public TPushToken_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPushToken_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:PushToken_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TPushToken_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TPushToken_kwd> {

		@Override
		public TPushToken_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			// Each call makes a fresh token; the factory itself holds no state, and only the one
			// static instance of it is used.
			return new TPushToken_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:PushToken_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPushToken_kwd> getTerminalton() { return terminalton; }

}
