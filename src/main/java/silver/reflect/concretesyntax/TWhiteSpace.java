/*
 * WhiteSpace token type; tokens come from scanner input or a lexeme and location, it lists no
 * lexer class, and its static Terminalton builds tokens and names the type.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TWhiteSpace extends Terminal {
	public TWhiteSpace(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TWhiteSpace(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	/**
	 * Terminalton.getName repeats this exact string, so both must change together.
	 */
	public String getName() { return "silver:reflect:concretesyntax:WhiteSpace"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Static array created on the first call and returned thereafter; it is empty.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TWhiteSpace> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWhiteSpace> {
		@Override
		public TWhiteSpace construct(final StringCatter lexeme, final NLocation location) {
			return new TWhiteSpace(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:WhiteSpace";
		}
	}
	/**
	 * Gives callers holding a WhiteSpace token the class-wide Terminalton.
	 */
	public RTTIManager.Terminalton<TWhiteSpace> getTerminalton() {
		return terminalton;
	}
}
