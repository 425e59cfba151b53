/*
 * Token class for the Boolean keyword terminal, placed in the core KEYWORD lexer class. The
 * scanner creates it from a string, a virtual location and indexes, and the runtime recreates it
 * from a lexeme and location through its terminalton.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'Boolean' keyword.
 */
public class TBoolean_tkwd extends Terminal {
	public TBoolean_tkwd(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TBoolean_tkwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:Boolean_tkwd"; }
	/**
	 * Built on the first getLexerClasses call and reused after that. A race between first calls
	 * only rebuilds an identical one-element array.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * Single shared terminalton through which runtime type code constructs Boolean keyword tokens
	 * by name.
	 */
	public static final RTTIManager.Terminalton<TBoolean_tkwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TBoolean_tkwd> {
		@Override
		public TBoolean_tkwd construct(final StringCatter lexeme, final NLocation location) {
			return new TBoolean_tkwd(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:Boolean_tkwd";
		}
	}
	public RTTIManager.Terminalton<TBoolean_tkwd> getTerminalton() {
		return terminalton;
	}
}
