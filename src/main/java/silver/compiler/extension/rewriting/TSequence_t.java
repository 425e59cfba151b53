/*
 * Defines a lexer token type that records a lexeme and its source position. It is built either
 * from parser offsets and a VirtualLocation or from a StringCatter and an NLocation. The static
 * Terminalton singleton creates tokens through the latter constructor and reports the same
 * qualified name as the instance's getName.
 */
package silver.compiler.extension.rewriting;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the '<*' sequence operator between strategies; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TSequence_t extends Terminal {
	
	public TSequence_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TSequence_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:rewriting:Sequence_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// The array is created lazily on the first call and then reused from the static field. It
		// is empty, so no lexer class is attached to this token.
		if (lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TSequence_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TSequence_t> {
		
		public Terminalton() {}
		
		@Override
		public TSequence_t construct(final StringCatter lexeme, final NLocation location) {
			// Tokens made here take the NLocation form, not parser offsets.
			return new TSequence_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:rewriting:Sequence_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TSequence_t> getTerminalton() {
		return terminalton;
	}
}
