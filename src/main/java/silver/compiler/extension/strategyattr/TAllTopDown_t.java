/*
 * Token type for an AllTopDown_t lexeme, built either from parser position data or from a lexeme
 * and location. It reports its grammar name and lexer classes, and a shared Terminalton rebuilds
 * tokens from a lexeme and location.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAllTopDown_t extends Terminal {
	
	public TAllTopDown_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TAllTopDown_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:AllTopDown_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Built lazily on the first call and cached in a static field, so every token of this type
		// shares one array instance.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD", };
		}
		return lexerclasses;
	}
	
	/**
	 * Single shared Terminalton that getTerminalton returns for every token.
	 */
	public static final RTTIManager.Terminalton<TAllTopDown_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TAllTopDown_t> {
		
		public Terminalton() {}
		
		@Override
		public TAllTopDown_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAllTopDown_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:AllTopDown_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TAllTopDown_t> getTerminalton() {
		return terminalton;
	}
}
