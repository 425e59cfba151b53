/*
 * Declares a lexer token type whose qualified name is silver:compiler:modification:list:LSqr_t and
 * which belongs to no lexer class. Tokens come either from the parser's virtual location and index
 * range or from a StringCatter lexeme and NLocation. The static Terminalton builds tokens of this
 * type by name.
 */
package silver.compiler.modification.list;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the '[' that opens a list.
 */
public class TLSqr_t extends Terminal {

	public TLSqr_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLSqr_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:list:LSqr_t";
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

	public static final RTTIManager.Terminalton<TLSqr_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TLSqr_t> {

		@Override
		public TLSqr_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TLSqr_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:list:LSqr_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLSqr_t> getTerminalton() { return terminalton; }

}
