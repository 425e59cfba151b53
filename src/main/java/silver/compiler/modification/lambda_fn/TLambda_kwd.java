/*
 * Token class for the backslash keyword that opens a lambda. Parser-built tokens use the lexeme
 * and virtual-location constructor, while the StringCatter and Location constructor is what its
 * Terminalton calls when reflection rebuilds the token by name.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the '\\' that starts a lambda.
 */
public class TLambda_kwd extends Terminal {

	public TLambda_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLambda_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:lambda_fn:Lambda_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Built on the first call and reused afterwards; the list is empty, so this token is in no
		// lexer class.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TLambda_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TLambda_kwd> {

		@Override
		public TLambda_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TLambda_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:lambda_fn:Lambda_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLambda_kwd> getTerminalton() { return terminalton; }

}
