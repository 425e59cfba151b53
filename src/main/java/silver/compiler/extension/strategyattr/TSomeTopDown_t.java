/*
 * Represents a scanned 'someTopDown' token at runtime. It reports its grammar-qualified name and
 * its lexer classes, and it holds a single static factory that rebuilds the token from a lexeme
 * and a location.
 */
package silver.compiler.extension.strategyattr;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'someTopDown' traversal keyword; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TSomeTopDown_t extends Terminal {
	
	public TSomeTopDown_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * Terminalton.construct builds tokens through this constructor, so tokens made by the factory
	 * are the same type as tokens made from parser positions.
	 */
	public TSomeTopDown_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Keep this identical to the string from Terminalton.getName below, because both name the
		// same terminal.
		return "silver:compiler:extension:strategyattr:SomeTopDown_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The array is built on the first call and kept in a static field, so every instance
		// returns the same array object; it places this token in the Strategy lexer class and in
		// the core KEYWORD class.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:extension:strategyattr:Strategy", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * Created once when the class loads; getTerminalton returns this one shared object, never a
	 * new one.
	 */
	public static final RTTIManager.Terminalton<TSomeTopDown_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TSomeTopDown_t> {
		
		public Terminalton() {}
		
		@Override
		public TSomeTopDown_t construct(final StringCatter lexeme, final NLocation location) {
			return new TSomeTopDown_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:SomeTopDown_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TSomeTopDown_t> getTerminalton() {
		return terminalton;
	}
}
