/*
 * Int_t token type whose static Terminalton is both the factory through construct and the source
 * of the qualified name for code that has only the Terminalton.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TInt_t extends Terminal {
	/**
	 * Passes text, virtual location and start and end indices unchanged to Terminal.
	 */
	public TInt_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TInt_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:Int_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Cached empty array: Int_t has no lexer class, unlike the keyword terminals that list ASTkwd.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TInt_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TInt_t> {
		@Override
		public TInt_t construct(final StringCatter lexeme, final NLocation location) {
			return new TInt_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Int_t";
		}
	}
	public RTTIManager.Terminalton<TInt_t> getTerminalton() {
		return terminalton;
	}
}
