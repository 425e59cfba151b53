/*
 * Declares a lexer token type whose qualified name is silver:compiler:modification:list:RSqr_t and
 * which belongs to no lexer class. Tokens come either from the parser's virtual location and index
 * range or from a StringCatter lexeme and NLocation. The static Terminalton builds tokens of this
 * type by name.
 */
package silver.compiler.modification.list;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the ']' that closes a list.
 */
public class TRSqr_t extends Terminal {

	public TRSqr_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TRSqr_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:list:RSqr_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The array is created on the first call and reused after that; it stays empty.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRSqr_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TRSqr_t> {

		@Override
		public TRSqr_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TRSqr_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:list:RSqr_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TRSqr_t> getTerminalton() { return terminalton; }

}
