/*
 * RParen_t token type with two constructors into Terminal, a lazily cached empty lexer-class list
 * and one static Terminalton shared by all its tokens.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TRParen_t extends Terminal {
	/**
	 * Takes text, virtual location and start and end indices and passes them unchanged to
	 * Terminal.
	 */
	public TRParen_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TRParen_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	/**
	 * Keep equal to Terminalton.getName.
	 */
	public String getName() { return "silver:reflect:concretesyntax:RParen_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TRParen_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRParen_t> {
		@Override
		public TRParen_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRParen_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:RParen_t";
		}
	}
	public RTTIManager.Terminalton<TRParen_t> getTerminalton() {
		return terminalton;
	}
}
