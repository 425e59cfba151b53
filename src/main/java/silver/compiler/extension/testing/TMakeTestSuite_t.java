/*
 * Defines the token type for one parser terminal; its instances carry a lexeme and a location,
 * with a fixed qualified name and KEYWORD as the only lexer class. A static factory object
 * rebuilds tokens of this type from a StringCatter lexeme and an NLocation, which is how runtime
 * type handling creates them without a direct constructor call.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TMakeTestSuite_t extends Terminal {

	/**
	 * Builds a token from what the lexer reports: the matched text, its virtual location, and the
	 * start and end index.
	 */
	public TMakeTestSuite_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TMakeTestSuite_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:MakeTestSuite_t"; }


	/**
	 * Lazily built on the first getLexerClasses call and shared by all instances after that.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * The one factory for this type, returned from getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TMakeTestSuite_t> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TMakeTestSuite_t> {
		public TMakeTestSuite_t construct(final StringCatter lexeme, final NLocation location){
			return new TMakeTestSuite_t(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:MakeTestSuite_t"; }
	}

	public RTTIManager.Terminalton<TMakeTestSuite_t> getTerminalton() {
		return terminalton;
	}

}
