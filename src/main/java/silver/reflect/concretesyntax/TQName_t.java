/*
 * QName_t token type; the scanner constructor and the lexeme constructor both hand their arguments
 * to Terminal, and the static Terminalton rebuilds tokens through construct.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TQName_t extends Terminal {
	public TQName_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TQName_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:QName_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Lazy set-up of the static array; it stays empty, so QName_t belongs to no lexer class.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TQName_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TQName_t> {
		@Override
		public TQName_t construct(final StringCatter lexeme, final NLocation location) {
			return new TQName_t(lexeme, location);
		}
		public String getName() {
			// Must equal the string from the instance getName.
			return "silver:reflect:concretesyntax:QName_t";
		}
	}
	/**
	 * Same object for every QName_t token.
	 */
	public RTTIManager.Terminalton<TQName_t> getTerminalton() {
		return terminalton;
	}
}
