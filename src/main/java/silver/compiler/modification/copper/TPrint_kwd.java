/*
 * Models the Print_kwd terminal token with a fixed qualified name and membership in the RESERVED
 * and KEYWORD lexer classes. Tokens are built by the Copper runtime constructor or by the shared
 * Terminalton, which passes its StringCatter lexeme and NLocation to the second constructor.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TPrint_kwd extends Terminal {

	public TPrint_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPrint_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// This name must stay equal to the Terminalton getName literal below, as both identify the
		// same token type.
		return "silver:compiler:modification:copper:Print_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TPrint_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TPrint_kwd> {

		@Override
		public TPrint_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TPrint_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Print_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPrint_kwd> getTerminalton() { return terminalton; }

}
