/*
 * String_t token type: Terminal holds the text and location, getLexerClasses reports no lexer
 * class, and the static Terminalton recreates tokens and names the type.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TString_t extends Terminal {
	public TString_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	/**
	 * Lexeme-and-location form, reached through Terminalton.construct.
	 */
	public TString_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:reflect:concretesyntax:String_t"; }
	private static String[] lexerclasses = null;
	/**
	 * Caches its array in a static field on the first call; the list is empty, so no lexer class
	 * applies.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TString_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TString_t> {
		@Override
		public TString_t construct(final StringCatter lexeme, final NLocation location) {
			return new TString_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:String_t";
		}
	}
	/**
	 * Same Terminalton for every String_t token.
	 */
	public RTTIManager.Terminalton<TString_t> getTerminalton() {
		return terminalton;
	}
}
