/*
 * Token type for the `let` keyword of let_fix, built like the `in` token. It forwards lexeme and
 * location to Terminal, names itself by its grammar path, and places itself in the RESERVED and
 * KEYWORD lexer classes. A static factory lets code construct tokens by name.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TLet_kwd extends Terminal {
	/**
	 * Called while scanning, with Copper's virtual location and the token's start and end indices.
	 */
	public TLet_kwd(final String lexeme, final VirtualLocation virtLocation, final int index, final int endIndex) {
		super(lexeme, virtLocation, index, endIndex);
	}
	/**
	 * Rebuilds a token from a lexeme and NLocation; Terminalton.construct relies on this.
	 */
	public TLet_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	@Override
	public String getName() { return "silver:compiler:modification:let_fix:Let_kwd"; }
	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// The array is created once, lazily, and returned unchanged on every later call.
		if (lexerclasses == null) lexerclasses = new String[] { "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		return lexerclasses;
	}
	public static final RTTIManager.Terminalton<TLet_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TLet_kwd> {
		/**
		 * Delegates to the location-based constructor, so factory-made tokens carry no scanner
		 * indices.
		 */
		public TLet_kwd construct(final StringCatter lexeme, final NLocation location) { return new TLet_kwd(lexeme, location); }
		public String getName() { return "silver:compiler:modification:let_fix:Let_kwd"; }
	}
	public RTTIManager.Terminalton<TLet_kwd> getTerminalton() { return terminalton; }
}
