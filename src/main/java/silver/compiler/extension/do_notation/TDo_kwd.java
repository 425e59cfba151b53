/*
 * Keyword token type for this do-notation extension, built by the parser from a lexeme and a
 * virtual location, or directly from a string and an NLocation. It belongs to two lexer classes,
 * RESERVED and KEYWORD. A static Terminalton singleton constructs tokens by reflection under the
 * same name that getName reports.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

public class TDo_kwd extends Terminal {
	public TDo_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDo_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	public String getName() {
		return "silver:compiler:extension:do_notation:Do_kwd";
	}
	
	/**
	 * Filled on the first getLexerClasses call and then returned as the same array on every later
	 * call.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:compiler:definition:core:RESERVED",
				"silver:compiler:definition:core:KEYWORD"				
			};
		}
		return lexerclasses;
	}
	
	public final static RTTIManager.Terminalton<TDo_kwd> terminalton = new Terminalton();
	
	public final static class Terminalton extends RTTIManager.Terminalton<TDo_kwd> {
		public TDo_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TDo_kwd(lexeme, location);
		}
		
		public String getName() {
			return "silver:compiler:extension:do_notation:Do_kwd";
		}
	}
	
	public RTTIManager.Terminalton<TDo_kwd> getTerminalton() {
		return terminalton;
	}
}
