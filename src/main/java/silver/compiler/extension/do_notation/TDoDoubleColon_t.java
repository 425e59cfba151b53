/*
 * Terminal token type for this do-notation extension, built either by the parser from a lexeme and
 * a virtual location with start and end indices, or directly from a string and an NLocation. It
 * reports one lexer class, SPECOP. A static Terminalton singleton constructs tokens by reflection
 * and reports the same name as getName.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

public class TDoDoubleColon_t extends Terminal {
	public TDoDoubleColon_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDoDoubleColon_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	public String getName() {
		return "silver:compiler:extension:do_notation:DoDoubleColon_t";
	}
	
	/**
	 * Null until the first getLexerClasses call, which builds the array; later calls return the
	 * same array.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:compiler:definition:core:SPECOP"				
			};
		}
		return lexerclasses;
	}
	
	public final static RTTIManager.Terminalton<TDoDoubleColon_t> terminalton = new Terminalton();
	
	public final static class Terminalton extends RTTIManager.Terminalton<TDoDoubleColon_t> {
		public TDoDoubleColon_t construct(final StringCatter lexeme, final NLocation location) {
			return new TDoDoubleColon_t(lexeme, location);
		}
		
		public String getName() {
			return "silver:compiler:extension:do_notation:DoDoubleColon_t";
		}
	}
	
	public RTTIManager.Terminalton<TDoDoubleColon_t> getTerminalton() {
		return terminalton;
	}
}
