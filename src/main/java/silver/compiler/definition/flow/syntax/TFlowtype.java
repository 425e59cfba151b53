/*
 * Defines the lexer token type for the flowtype keyword. It gives the token's full grammar name
 * and its one lexer class, KEYWORD. A shared Terminalton factory can rebuild the token from a
 * lexeme and a location.
 */
package silver.compiler.definition.flow.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'flowtype' keyword.
 */
public class TFlowtype extends Terminal {
	/**
	 * Used by the scanner. It passes the matched text, its virtual location and its start and end
	 * offsets straight on to Terminal.
	 */
	public TFlowtype(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TFlowtype(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:flow:syntax:Flowtype"; }
	/**
	 * Filled on the first call to getLexerClasses and then shared by every instance.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * The one shared factory for this token. getTerminalton returns it, and its construct method
	 * wraps a lexeme and a location in a new token.
	 */
	public static final RTTIManager.Terminalton<TFlowtype> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TFlowtype> {
		@Override
		public TFlowtype construct(final StringCatter lexeme, final NLocation location) {
			return new TFlowtype(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:flow:syntax:Flowtype";
		}
	}
	public RTTIManager.Terminalton<TFlowtype> getTerminalton() {
		return terminalton;
	}
}
