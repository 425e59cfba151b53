/*
 * Terminal token type for this do-notation extension, built either by the parser from a lexeme and
 * a virtual location, or directly from a string and an NLocation. It reports the single lexer
 * class SPECOP. A static Terminalton singleton constructs instances by reflection and returns the
 * same name as getName.
 */
package silver.compiler.extension.do_notation;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

public class TLArrow_t extends Terminal {
	public TLArrow_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TLArrow_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	public String getName() {
		return "silver:compiler:extension:do_notation:LArrow_t";
	}
	
	/**
	 * Built lazily on the first getLexerClasses call and reused afterwards.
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
	
	public final static RTTIManager.Terminalton<TLArrow_t> terminalton = new Terminalton();
	
	public final static class Terminalton extends RTTIManager.Terminalton<TLArrow_t> {
		public TLArrow_t construct(final StringCatter lexeme, final NLocation location) {
			return new TLArrow_t(lexeme, location);
		}
		
		public String getName() {
			return "silver:compiler:extension:do_notation:LArrow_t";
		}
	}
	
	public RTTIManager.Terminalton<TLArrow_t> getTerminalton() {
		return terminalton;
	}
}
