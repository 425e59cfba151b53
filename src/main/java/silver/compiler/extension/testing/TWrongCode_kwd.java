/*
 * Defines the token type for one parser terminal; every instance keeps its lexeme and location,
 * answers with one fixed qualified name, and lists only KEYWORD as its lexer class. The nested
 * static factory lets runtime type handling create these tokens from a StringCatter lexeme and an
 * NLocation.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TWrongCode_kwd extends Terminal {

	/**
	 * Builds a token from the lexer's match: text, virtual location, and start and end index.
	 */
	public TWrongCode_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TWrongCode_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:WrongCode_kwd"; }


	/**
	 * Shared by all instances; created on the first getLexerClasses call and reused afterwards.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * Single factory instance for the type, returned by getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TWrongCode_kwd> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWrongCode_kwd> {
		public TWrongCode_kwd construct(final StringCatter lexeme, final NLocation location){
			return new TWrongCode_kwd(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:WrongCode_kwd"; }
	}

	public RTTIManager.Terminalton<TWrongCode_kwd> getTerminalton() {
		return terminalton;
	}

}
