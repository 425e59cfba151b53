package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'of' keyword between the scrutinees and the rules of a case expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TOf_kwd extends Terminal {
	
	public TOf_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TOf_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Of_kwd";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Built on first call and reused for every instance, so callers must not modify the
		// returned array.
		if (lexerclasses == null) {
			// Puts 'of' in the RESERVED and KEYWORD lexer classes.
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * One shared instance; getTerminalton returns it for every token.
	 */
	public static final RTTIManager.Terminalton<TOf_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TOf_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TOf_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TOf_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Of_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TOf_kwd> getTerminalton() {
		return terminalton;
	}
}
