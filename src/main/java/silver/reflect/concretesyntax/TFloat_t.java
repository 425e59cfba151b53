/*
 * Float_t token type: two constructors feed Terminal, getName and Terminalton.getName give one
 * qualified name, and the static Terminalton creates tokens from a lexeme and location.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TFloat_t extends Terminal {
	public TFloat_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	/**
	 * Used by construct below; no scanner indices needed.
	 */
	public TFloat_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:Float_t"; }
	private static String[] lexerclasses = null;
	/**
	 * The first call builds an empty array and stores it; later calls return that stored array.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TFloat_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TFloat_t> {
		@Override
		public TFloat_t construct(final StringCatter lexeme, final NLocation location) {
			return new TFloat_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Float_t";
		}
	}
	public RTTIManager.Terminalton<TFloat_t> getTerminalton() {
		return terminalton;
	}
}
