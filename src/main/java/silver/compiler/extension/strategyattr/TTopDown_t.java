/*
 * Represents a scanned 'topDown' token at runtime, giving its qualified name, its lexer classes
 * and a shared factory. The factory can build the same token type from a lexeme and a location.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'topDown' traversal keyword; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TTopDown_t extends Terminal {
	
	public TTopDown_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * Terminalton.construct calls this; the four-argument constructor works from the parser's
	 * virtual location and index range.
	 */
	public TTopDown_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Keep this in step with Terminalton.getName, which returns the same text.
		return "silver:compiler:extension:strategyattr:TopDown_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The array is built once on demand and held statically, so every call returns the same
		// object, listing the Strategy lexer class and core KEYWORD.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * A single instance exists for the whole class, and it is returned by getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TTopDown_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TTopDown_t> {
		
		public Terminalton() {}
		
		@Override
		public TTopDown_t construct(final StringCatter lexeme, final NLocation location) {
			return new TTopDown_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:TopDown_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TTopDown_t> getTerminalton() {
		return terminalton;
	}
}
