/*
 * False_kwd token type, a keyword variant that lists a lexer class, with a shared static
 * Terminalton for rebuilding tokens through construct.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TFalse_kwd extends Terminal {
	public TFalse_kwd(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TFalse_kwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:False_kwd"; }
	private static String[] lexerclasses = null;
	/**
	 * Allocates the array once and caches it; the one entry names the ASTkwd lexer class, which
	 * the True_kwd and Terminal_kwd terminals shown here also list.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:reflect:concretesyntax:ASTkwd"};
		}
		return lexerclasses;
	}

	/**
	 * One instance for the whole class; getTerminalton hands it out from any token.
	 */
	public static final RTTIManager.Terminalton<TFalse_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TFalse_kwd> {
		@Override
		public TFalse_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TFalse_kwd(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:False_kwd";
		}
	}
	public RTTIManager.Terminalton<TFalse_kwd> getTerminalton() {
		return terminalton;
	}
}
