/*
 * Defines a keyword-style lexer token holding a lexeme and where it was found. It can be built
 * from raw parser positions or from a StringCatter with an NLocation. The static Terminalton
 * singleton makes new tokens through the second form and reports the same qualified name as the
 * token's own getName.
 */
package silver.compiler.extension.rewriting;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'rule' keyword of a rewrite rule expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TRule_t extends Terminal {
	
	public TRule_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TRule_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:rewriting:Rule_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array is filled once and cached, so later calls share the same two-entry array
			// and any change to it shows up in every later result. The entries place this token in
			// the core grammar's RESERVED and KEYWORD lexer classes.
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TRule_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TRule_t> {
		
		public Terminalton() {}
		
		@Override
		public TRule_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRule_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			// This string is the same as the one returned by TRule_t.getName, so the token and its
			// Terminalton report one identical name.
			return "silver:compiler:extension:rewriting:Rule_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TRule_t> getTerminalton() {
		return terminalton;
	}
}
