/*
 * Token type for a Choice_t lexeme, built either from parser position data or from a lexeme and
 * location. It reports its grammar name and belongs to no lexer class, and a shared Terminalton
 * rebuilds tokens from a lexeme and location.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TChoice_t extends Terminal {
	
	public TChoice_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TChoice_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:Choice_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Unlike the strategy keyword tokens, this one lists no lexer classes, so the cached array
		// is empty rather than null.
		if (lexerclasses == null) {
			lexerclasses = new String[]{  };
		}
		return lexerclasses;
	}
	
	/**
	 * Single shared Terminalton that getTerminalton returns for every token.
	 */
	public static final RTTIManager.Terminalton<TChoice_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TChoice_t> {
		
		public Terminalton() {}
		
		@Override
		public TChoice_t construct(final StringCatter lexeme, final NLocation location) {
			return new TChoice_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:Choice_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TChoice_t> getTerminalton() {
		return terminalton;
	}
}
