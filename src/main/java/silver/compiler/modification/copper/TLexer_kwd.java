/*
 * Defines the terminal token Lexer_kwd, created either by the Copper runtime path (virtual
 * location plus index range) or by the Terminalton factory from a StringCatter and NLocation. It
 * belongs to the KEYWORD lexer class only, without RESERVED.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TLexer_kwd extends Terminal {

	public TLexer_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLexer_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Lexer_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array is built on the first call; later calls return this same static array, so
			// any change to it would be seen by all Lexer_kwd tokens.
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TLexer_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TLexer_kwd> {

		@Override
		public TLexer_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TLexer_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Lexer_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLexer_kwd> getTerminalton() { return terminalton; }

}
