/*
 * Defines the token type for one parser terminal, with a lexeme and location per instance, a fixed
 * qualified name, and KEYWORD as its one lexer class. A static factory object constructs tokens of
 * this type from a StringCatter lexeme and an NLocation for runtime type handling.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TWarnCode_kwd extends Terminal {

	/**
	 * Builds a token from the lexer's matched text, virtual location, and start and end index.
	 */
	public TWarnCode_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TWarnCode_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:WarnCode_kwd"; }


	/**
	 * Built on the first getLexerClasses call and then returned as the same array to every caller.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * The one factory object for this type; getTerminalton returns it.
	 */
	public static final RTTIManager.Terminalton<TWarnCode_kwd> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWarnCode_kwd> {
		public TWarnCode_kwd construct(final StringCatter lexeme, final NLocation location){
			return new TWarnCode_kwd(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:WarnCode_kwd"; }
	}

	public RTTIManager.Terminalton<TWarnCode_kwd> getTerminalton() {
		return terminalton;
	}

}
