/*
 * Terminal_kwd token type, one of the keyword terminals whose lexer-class list names ASTkwd; its
 * static Terminalton shares the qualified name and builds tokens from a lexeme and location.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TTerminal_kwd extends Terminal {
	public TTerminal_kwd(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TTerminal_kwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:Terminal_kwd"; }
	private static String[] lexerclasses = null;
	/**
	 * Builds the one-entry array on the first call and caches it, so later calls return the same
	 * array naming ASTkwd.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:reflect:concretesyntax:ASTkwd"};
		}
		return lexerclasses;
	}

	/**
	 * Single shared instance returned by getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TTerminal_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TTerminal_kwd> {
		@Override
		public TTerminal_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TTerminal_kwd(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Terminal_kwd";
		}
	}
	public RTTIManager.Terminalton<TTerminal_kwd> getTerminalton() {
		return terminalton;
	}
}
