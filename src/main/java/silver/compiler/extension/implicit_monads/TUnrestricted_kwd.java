/*
 * Declares the token class for a keyword, with a fixed fully qualified name, membership in the
 * RESERVED and KEYWORD lexer classes, and a static Terminalton that builds tokens from a lexeme
 * and location for runtime code that needs to create them.
 */
package silver.compiler.extension.implicit_monads;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'unrestricted' keyword of unrestricted attribute declarations; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TUnrestricted_kwd extends Terminal {
	
	public TUnrestricted_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TUnrestricted_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Must equal the Terminalton's name below; both identify the same terminal.
		return "silver:compiler:extension:implicit_monads:Unrestricted_kwd";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The first call allocates the array; the static field then caches it, so all instances
		// and calls return one shared array.
		if (lexerclasses == null) {
			lexerclasses = new String[]{ "silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD" };
		}
		return lexerclasses;
	}
	
	/**
	 * Created once at class initialization and returned by getTerminalton.
	 */
	public static final RTTIManager.Terminalton<TUnrestricted_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TUnrestricted_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TUnrestricted_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TUnrestricted_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:Unrestricted_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TUnrestricted_kwd> getTerminalton() {
		return terminalton;
	}
}
