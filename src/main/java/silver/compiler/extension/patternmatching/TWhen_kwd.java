/*
 * Gives the parser and the runtime a typed object for the 'when' token, placed in the core
 * grammar's RESERVED and KEYWORD lexer classes, with one shared factory that rebuilds the token
 * from a lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'when' keyword that adds a condition to a rule; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TWhen_kwd extends Terminal {
	
	public TWhen_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TWhen_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// This name must be the same string that Terminalton.getName returns, as both name this
		// terminal.
		return "silver:compiler:extension:patternmatching:When_kwd";
	}
	
	/**
	 * The array is static and filled on the first getLexerClasses call, then shared by all
	 * instances.
	 */
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array holds the two class names, RESERVED first and then KEYWORD.
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * The only factory for this class; getTerminalton returns it.
	 */
	public static final RTTIManager.Terminalton<TWhen_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TWhen_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TWhen_kwd construct(final StringCatter lexeme, final NLocation location) {
			// Builds the token through the lexeme-and-location constructor.
			return new TWhen_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:When_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TWhen_kwd> getTerminalton() {
		return terminalton;
	}
}
