/*
 * LParen_t token type; tokens come from scanner input or from a lexeme and location, and every
 * instance points to the same static Terminalton via getTerminalton.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TLParen_t extends Terminal {
	public TLParen_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TLParen_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	/**
	 * This qualified name string is duplicated in Terminalton.getName, so a change here needs the
	 * same change there.
	 */
	public String getName() { return "silver:reflect:concretesyntax:LParen_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Null until the first call, then an empty array reused for later calls.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TLParen_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLParen_t> {
		@Override
		public TLParen_t construct(final StringCatter lexeme, final NLocation location) {
			return new TLParen_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:LParen_t";
		}
	}
	public RTTIManager.Terminalton<TLParen_t> getTerminalton() {
		return terminalton;
	}
}
