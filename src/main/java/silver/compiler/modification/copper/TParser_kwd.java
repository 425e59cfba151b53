/*
 * Models the Parser_kwd terminal token, built from a Copper virtual location and index range or
 * from a StringCatter lexeme and NLocation. It is tagged with the RESERVED and KEYWORD lexer
 * classes, and its Terminalton factory constructs new tokens through the second constructor.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TParser_kwd extends Terminal {

	public TParser_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TParser_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Parser_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TParser_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TParser_kwd> {

		@Override
		public TParser_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TParser_kwd(lexeme, location);
		}

		public String getName() {
			// Returns the same qualified name as the outer getName, so the factory and its tokens
			// agree on one name.
			return "silver:compiler:modification:copper:Parser_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TParser_kwd> getTerminalton() { return terminalton; }

}
