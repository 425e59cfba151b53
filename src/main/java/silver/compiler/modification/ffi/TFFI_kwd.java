/*
 * Represents a token of the foreign keyword at run time. The parser builds it from a virtual
 * location and index range, while runtime type code builds it from a lexeme and location through
 * the shared Terminalton. Both routes report the same qualified name.
 */
package silver.compiler.modification.ffi;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the foreign keyword.
 */
public class TFFI_kwd extends Terminal {

	public TFFI_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TFFI_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:ffi:FFI_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The lexer class array is built on the first request and reused after that. It lists only
		// the KEYWORD class.
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TFFI_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TFFI_kwd> {

		@Override
		public TFFI_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TFFI_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:ffi:FFI_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TFFI_kwd> getTerminalton() { return terminalton; }

}
