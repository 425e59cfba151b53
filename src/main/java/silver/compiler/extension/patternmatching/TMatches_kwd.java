/*
 * Gives the parser and the runtime a typed object for the 'matches' token, placed in the core
 * grammar's RESERVED and KEYWORD lexer classes, with one shared factory that rebuilds it from a
 * lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'matches' keyword of a rule condition that matches a pattern; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TMatches_kwd extends Terminal {
	
	public TMatches_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TMatches_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// This string and the one Terminalton.getName returns name the same terminal, so the two
		// must match.
		return "silver:compiler:extension:patternmatching:Matches_kwd";
	}
	
	/**
	 * The array is static, so every instance shares it; it is built on the first call to
	 * getLexerClasses.
	 */
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// RESERVED comes first and KEYWORD second, and the array is returned as built.
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * A single factory for the class; getTerminalton hands out this same object.
	 */
	public static final RTTIManager.Terminalton<TMatches_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TMatches_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TMatches_kwd construct(final StringCatter lexeme, final NLocation location) {
			// Builds the token through the lexeme-and-location constructor.
			return new TMatches_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Matches_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TMatches_kwd> getTerminalton() {
		return terminalton;
	}
}
