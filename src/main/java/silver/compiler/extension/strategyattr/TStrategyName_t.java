/*
 * Represents an identifier token that names a strategy, carrying a qualified name, a lexer class
 * list and a shared factory for rebuilding tokens. Unlike the keyword tokens beside it, it belongs
 * to no lexer class.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for an identifier naming a strategy inside a strategy expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TStrategyName_t extends Terminal {
	
	public TStrategyName_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * Terminalton.construct uses this constructor to make a token from text and a location, while
	 * the other constructor takes parser positions.
	 */
	public TStrategyName_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// The factory's getName returns this same string, so the two must be changed together.
		return "silver:compiler:extension:strategyattr:StrategyName_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The first call stores an empty array rather than leaving null, so later calls skip the
		// check and every caller gets the same zero-length array.
		if (lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}
	
	/**
	 * There is one factory per class; getTerminalton returns this exact object.
	 */
	public static final RTTIManager.Terminalton<TStrategyName_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TStrategyName_t> {
		
		public Terminalton() {}
		
		@Override
		public TStrategyName_t construct(final StringCatter lexeme, final NLocation location) {
			return new TStrategyName_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:StrategyName_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TStrategyName_t> getTerminalton() {
		return terminalton;
	}
}
