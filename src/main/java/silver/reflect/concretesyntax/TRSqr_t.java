/*
 * RSqr_t token type; getName and Terminalton.getName report one qualified name, and construct on
 * the static Terminalton makes an RSqr_t from a lexeme and location.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TRSqr_t extends Terminal {
	public TRSqr_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	/**
	 * Path taken by construct; the scanner-style constructor above is the other.
	 */
	public TRSqr_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:RSqr_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Empty array, built on the first call and then returned from the static field.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRSqr_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRSqr_t> {
		@Override
		public TRSqr_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRSqr_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:RSqr_t";
		}
	}
	/**
	 * Returns the class-wide Terminalton, not a new one.
	 */
	public RTTIManager.Terminalton<TRSqr_t> getTerminalton() {
		return terminalton;
	}
}
