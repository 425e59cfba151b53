/*
 * Represents the 'strategy' declaration keyword as a runtime token, with its qualified name, its
 * lexer classes and one static factory. Its lexer classes differ from those of the traversal
 * keywords: it is marked reserved as well as a keyword.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'strategy' keyword of a strategy attribute declaration; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TStrategy_kwd extends Terminal {
	
	public TStrategy_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * This is the constructor the factory's construct goes through; the four-argument form is
	 * built from parser position data.
	 */
	public TStrategy_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// This must equal the name that Terminalton.getName reports for the same terminal.
		return "silver:compiler:extension:strategyattr:Strategy_kwd";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The array is created on the first call and then shared through a static field; RESERVED
		// and KEYWORD are both core lexer classes, and neither is a Strategy class.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * One factory is created at class load, and getTerminalton returns it rather than a fresh
	 * copy.
	 */
	public static final RTTIManager.Terminalton<TStrategy_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TStrategy_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TStrategy_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TStrategy_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:Strategy_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TStrategy_kwd> getTerminalton() {
		return terminalton;
	}
}
