/*
 * Defines the parser terminal for a keyword token, giving it a fixed grammar name and the RESERVED
 * and KEYWORD lexer classes, and exposes a single shared Terminalton that runtime code uses to
 * create tokens of this terminal from a lexeme and location.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'restricted' keyword of restricted attribute declarations and equations; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TRestricted_kwd extends Terminal {
	
	public TRestricted_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TRestricted_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:Restricted_kwd";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Filled on the first request; every instance then shares this one static array object.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TRestricted_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TRestricted_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TRestricted_kwd construct(final StringCatter lexeme, final NLocation location) {
			// Goes through the lexeme-and-location constructor, not the one taking parser
			// positions.
			return new TRestricted_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:Restricted_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TRestricted_kwd> getTerminalton() {
		// The same static instance is returned for every token of this terminal.
		return terminalton;
	}
}
