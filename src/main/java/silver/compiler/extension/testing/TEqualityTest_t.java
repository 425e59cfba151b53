/*
 * Defines the token type for one parser terminal, whose instances hold a lexeme and source
 * location and report one fixed qualified name and the single lexer class KEYWORD. A shared static
 * factory builds instances from a StringCatter lexeme and an NLocation, so runtime type lookups
 * can create tokens without naming this class.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEqualityTest_t extends Terminal {

	/**
	 * Used when the lexer supplies the raw text, its virtual location and the start and end index
	 * of the match.
	 */
	public TEqualityTest_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TEqualityTest_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:EqualityTest_t"; }


	/**
	 * Cache shared by all instances, built on the first getLexerClasses call and returned as the
	 * same array afterwards.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * Single factory instance; getTerminalton returns this same object for every token.
	 */
	public static final RTTIManager.Terminalton<TEqualityTest_t> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TEqualityTest_t> {
		public TEqualityTest_t construct(final StringCatter lexeme, final NLocation location){
			return new TEqualityTest_t(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:EqualityTest_t"; }
	}

	public RTTIManager.Terminalton<TEqualityTest_t> getTerminalton() {
		return terminalton;
	}

}
