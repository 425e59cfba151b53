/*
 * Describes the Separator_kwd terminal token, which is in the KEYWORD lexer class but not
 * RESERVED. It is built from a Copper virtual location and index range or, through the static
 * Terminalton, from a StringCatter and NLocation.
 */
package silver.compiler.modification.copper;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

public class TSeparator_kwd extends Terminal {

	public TSeparator_kwd(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TSeparator_kwd(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Separator_kwd";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The array is created on the first getLexerClasses call, and that same array is
			// returned on all later calls, whichever Separator_kwd token asks.
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TSeparator_kwd> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TSeparator_kwd> {

		@Override
		public TSeparator_kwd construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TSeparator_kwd(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:Separator_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TSeparator_kwd> getTerminalton() { return terminalton; }

}
