/*
 * Gives the parser and the runtime a typed object for the 'case' token, placed in the core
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
 * Terminal for the 'case' keyword that opens a case expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TCase_kwd extends Terminal {
	
	public TCase_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * whenExpr in the rewriting grammar uses this form to build the 'case' of the case expression
	 * it makes from a rule's condition.
	 */
	public TCase_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Must stay equal to the name Terminalton.getName gives, since both name this terminal.
		return "silver:compiler:extension:patternmatching:Case_kwd";
	}
	
	/**
	 * The array is static and filled on the first getLexerClasses call, then returned to every
	 * instance.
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
	 * The one factory for the class, returned by getTerminalton on every instance.
	 */
	public static final RTTIManager.Terminalton<TCase_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TCase_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TCase_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TCase_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Case_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TCase_kwd> getTerminalton() {
		return terminalton;
	}
}
