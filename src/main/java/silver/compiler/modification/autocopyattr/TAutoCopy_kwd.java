/*
 * Defines the token type for the autocopy keyword, reporting its full grammar name and the single
 * KEYWORD lexer class. Tokens are built either from a lexeme, location and index range, or from a
 * lexeme and NLocation through the static Terminalton that getTerminalton returns.
 */
package silver.compiler.modification.autocopyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the autocopy keyword.
 */
public class TAutoCopy_kwd extends Terminal {

	public TAutoCopy_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TAutoCopy_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:autocopyattr:AutoCopy_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The lexer class array is built on the first call and then shared by every instance, so
		// callers all receive the same array.
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TAutoCopy_kwd> terminalton = new Terminalton();

	/**
	 * The factory reports the same full name as the terminal itself, so lookups by either give
	 * matching results.
	 */
	static public final class Terminalton extends common.RTTIManager.Terminalton<TAutoCopy_kwd> {

		@Override
		public TAutoCopy_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TAutoCopy_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:autocopyattr:AutoCopy_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAutoCopy_kwd> getTerminalton() { return terminalton; }

}
