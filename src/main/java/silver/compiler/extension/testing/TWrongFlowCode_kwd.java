/*
 * Defines the token type for one parser terminal, each instance carrying a lexeme and location and
 * reporting the same qualified name, with KEYWORD as its only lexer class. A shared static factory
 * rebuilds tokens of this type from a StringCatter lexeme and an NLocation so runtime type
 * handling can create them.
 */
package silver.compiler.extension.testing;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TWrongFlowCode_kwd extends Terminal {

	/**
	 * Builds a token from what the lexer matched: the text, its virtual location, and start and
	 * end index.
	 */
	public TWrongFlowCode_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	public TWrongFlowCode_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() { return "silver:compiler:extension:testing:WrongFlowCode_kwd"; }


	/**
	 * Created on the first getLexerClasses call and returned unchanged to every later caller,
	 * across all instances.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses(){
		if(lexerclasses == null) { lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"}; }
		return lexerclasses;
	}

	/**
	 * The one factory object for this type, shared through getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TWrongFlowCode_kwd> terminalton =
		new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWrongFlowCode_kwd> {
		public TWrongFlowCode_kwd construct(final StringCatter lexeme, final NLocation location){
			return new TWrongFlowCode_kwd(lexeme, location);
		}
		public String getName() { return "silver:compiler:extension:testing:WrongFlowCode_kwd"; }
	}

	public RTTIManager.Terminalton<TWrongFlowCode_kwd> getTerminalton() {
		return terminalton;
	}

}
