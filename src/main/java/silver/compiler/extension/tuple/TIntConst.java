/*
 * Terminal token named silver:compiler:extension:tuple:IntConst, built either from a scanned
 * lexeme with its virtual location and index span or from a lexeme and a ready-made location, with
 * a Terminalton so the runtime can construct it by name.
 */
package silver.compiler.extension.tuple;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TIntConst extends Terminal {
	public TIntConst(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TIntConst(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:compiler:extension:tuple:IntConst";
	}
	
	/**
	 * Built on the first getLexerClasses call and reused afterwards; the array is empty, so this
	 * token belongs to no lexer class.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			
			lexerclasses = new String[] {
				
			};
		}
		return lexerclasses;
	}
	
	public static final class Terminalton extends RTTIManager.Terminalton<TIntConst> {
		public TIntConst construct(final StringCatter lexeme, final NLocation location) {
			return new TIntConst(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:extension:tuple:IntConst";
		}
	}
	/**
	 * A single shared Terminalton, returned by every token's getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TIntConst> terminalton = new Terminalton();
	public RTTIManager.Terminalton<TIntConst> getTerminalton() {
		return terminalton;
	}
}
