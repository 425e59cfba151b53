/*
 * Defines the token type for one parser terminal: each instance holds its lexeme and location,
 * reports the same qualified name, and lists KEYWORD as its only lexer class. A shared static
 * factory lets runtime type handling construct these tokens from a StringCatter lexeme and an
 * NLocation.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TNoWarnCode_kwd extends Terminal {

	/**
	 * Builds a token from the lexer's match: its text, virtual location, and start and end index.
	 */
	public TNoWarnCode_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TNoWarnCode_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:NoWarnCode_kwd"; }


	/**
	 * Shared cache built on the first getLexerClasses call; later calls return the same array.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * Single factory instance, handed out by getTerminalton for every token of this type.
	 */
	public static final RTTIManager.Terminalton<TNoWarnCode_kwd> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TNoWarnCode_kwd> {
		public TNoWarnCode_kwd construct(final StringCatter lexeme, final NLocation location){
			return new TNoWarnCode_kwd(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:NoWarnCode_kwd"; }
	}

	public RTTIManager.Terminalton<TNoWarnCode_kwd> getTerminalton() {
		return terminalton;
	}

}
