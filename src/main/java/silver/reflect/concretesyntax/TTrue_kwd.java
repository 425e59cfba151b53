/*
 * True_kwd token type: a Terminal subclass tagged with the ASTkwd lexer class, with a shared
 * static Terminalton that creates tokens through construct and reports the same name as getName.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TTrue_kwd extends Terminal {
	/**
	 * Scanner-style construction: text, virtual location and start and end indices go to Terminal.
	 */
	public TTrue_kwd(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TTrue_kwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:True_kwd"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			// One entry, ASTkwd, the same class listed by False_kwd and Terminal_kwd.
			lexerclasses = new String[]{"silver:reflect:concretesyntax:ASTkwd"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TTrue_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TTrue_kwd> {
		@Override
		public TTrue_kwd construct(final StringCatter lexeme, final NLocation location) {
			// Uses the lexeme-and-location constructor.
			return new TTrue_kwd(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:True_kwd";
		}
	}
	public RTTIManager.Terminalton<TTrue_kwd> getTerminalton() {
		return terminalton;
	}
}
