/*
 * Defines the token type for one parser terminal; each instance stores its lexeme and location,
 * and every instance reports the same qualified name and a lexer class list holding only KEYWORD.
 * The nested factory lets runtime type handling rebuild a token from a StringCatter lexeme and an
 * NLocation.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TMainTestSuite_t extends Terminal {

	/**
	 * Takes the lexer's view of a match: text, virtual location, and the start and end index.
	 */
	public TMainTestSuite_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TMainTestSuite_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:MainTestSuite_t"; }


	/**
	 * Filled on the first getLexerClasses call, then the same array is handed back to every
	 * caller.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * One factory object for the whole type, shared through getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TMainTestSuite_t> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TMainTestSuite_t> {
		public TMainTestSuite_t construct(final StringCatter lexeme, final NLocation location){
			return new TMainTestSuite_t(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:MainTestSuite_t"; }
	}

	public RTTIManager.Terminalton<TMainTestSuite_t> getTerminalton() {
		return terminalton;
	}

}
