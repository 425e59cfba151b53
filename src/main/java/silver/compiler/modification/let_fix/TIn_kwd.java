/*
 * Token type for the `in` keyword of let_fix. It passes its lexeme and location to the Terminal
 * base, reports its fully qualified grammar name, and lists RESERVED and KEYWORD as its lexer
 * classes. A static factory object lets code obtain instances by grammar name.
 */
package silver.compiler.modification.let_fix;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TIn_kwd extends Terminal {
	/**
	 * Scanner-side form, taking the raw lexeme, Copper's virtual location and start and end
	 * indices.
	 */
	public TIn_kwd(final String lexeme, final VirtualLocation virtLocation, final int index, final int endIndex) {
		super(lexeme, virtLocation, index, endIndex);
	}
	/**
	 * Form used by the factory, from an existing StringCatter lexeme and NLocation.
	 */
	public TIn_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	@Override
	public String getName() { return "silver:compiler:modification:let_fix:In_kwd"; }
	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// Built on the first call; later calls return that same shared array.
		if (lexerclasses == null) lexerclasses = new String[] { "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		return lexerclasses;
	}
	/**
	 * Single shared factory, also returned by getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TIn_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TIn_kwd> {
		public TIn_kwd construct(final StringCatter lexeme, final NLocation location) { return new TIn_kwd(lexeme, location); }
		public String getName() { return "silver:compiler:modification:let_fix:In_kwd"; }
	}
	public RTTIManager.Terminalton<TIn_kwd> getTerminalton() { return terminalton; }
}
