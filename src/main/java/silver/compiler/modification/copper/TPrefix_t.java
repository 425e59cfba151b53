/*
 * Defines the Prefix_t terminal token, which reports a fixed qualified name and the RESERVED and
 * KEYWORD lexer classes. A Copper constructor takes a virtual location and start and end indexes,
 * while the StringCatter and NLocation constructor serves the nested Terminalton factory.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TPrefix_t extends Terminal {

	public TPrefix_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPrefix_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Prefix_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The null check means the array is created only on the first call; later calls reuse it
		// across all Prefix_t tokens.
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TPrefix_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TPrefix_t> {

		@Override
		public TPrefix_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TPrefix_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Prefix_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPrefix_t> getTerminalton() { return terminalton; }

}
