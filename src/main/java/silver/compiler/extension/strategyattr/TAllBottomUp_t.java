/*
 * Token type for an AllBottomUp_t lexeme, built either from parser position data or from a lexeme
 * and location. It reports its grammar name and lexer classes, and a shared Terminalton rebuilds
 * tokens from a lexeme and location.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAllBottomUp_t extends Terminal {
	
	public TAllBottomUp_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TAllBottomUp_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:AllBottomUp_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The array is built on the first call and cached in a static field, so every token of
		// this type returns the same array instance.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD", };
		}
		return lexerclasses;
	}
	
	/**
	 * Single shared Terminalton that getTerminalton returns for every token.
	 */
	public static final RTTIManager.Terminalton<TAllBottomUp_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TAllBottomUp_t> {
		
		public Terminalton() {}
		
		@Override
		public TAllBottomUp_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAllBottomUp_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:AllBottomUp_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TAllBottomUp_t> getTerminalton() {
		return terminalton;
	}
}
