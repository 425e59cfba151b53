/*
 * Defines the runtime terminal for the default keyword: tokens from the parser come through the
 * constructor taking a location and index range, while the nested Terminalton rebuilds a token
 * from a lexeme and NLocation through construct. The terminal and its Terminalton report the same
 * qualified name, and the token belongs to a single lexer class.
 */
package silver.compiler.modification.defaultattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the default keyword.
 */
public class TDefault_kwd extends Terminal {

	public TDefault_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TDefault_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:defaultattr:Default_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// Built on the first call and then reused, so every instance returns this same
			// one-element array.
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TDefault_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TDefault_kwd> {

		@Override
		public TDefault_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TDefault_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:defaultattr:Default_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDefault_kwd> getTerminalton() { return terminalton; }

}
