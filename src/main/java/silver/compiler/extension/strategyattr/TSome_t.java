/*
 * Represents a scanned 'some' token at runtime, with its qualified name, its lexer classes and one
 * shared factory. The factory can recreate the token from a lexeme and a location without going
 * back through the parser.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'some' traversal keyword; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TSome_t extends Terminal {
	
	public TSome_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * The factory's construct calls this constructor; the four-argument one takes the parser's
	 * virtual location and its start and end indices instead.
	 */
	public TSome_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Must stay equal to Terminalton.getName, since both describe the same terminal.
		return "silver:compiler:extension:strategyattr:Some_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Filled lazily on the first call and cached statically, so all callers share one array;
		// the two entries are the Strategy class and core KEYWORD.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * Stays the same for the life of the class; getTerminalton hands back this instance.
	 */
	public static final RTTIManager.Terminalton<TSome_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TSome_t> {
		
		public Terminalton() {}
		
		@Override
		public TSome_t construct(final StringCatter lexeme, final NLocation location) {
			return new TSome_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:Some_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TSome_t> getTerminalton() {
		return terminalton;
	}
}
