/*
 * Holds one scanned token of the postbuilder option keyword, built from a lexeme and a position
 * from the scanner, or from a lexeme and a Location. It reports its grammar name and its lexer
 * classes, and it exposes a shared Terminalton so reflection code can build tokens from a lexeme
 * and location.
 */
package silver.compiler.modification.impide;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the postbuilder option keyword of an ide declaration.
 */
public class TImpIde_OptFunc_PostBuilder extends Terminal {

	public TImpIde_OptFunc_PostBuilder(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TImpIde_OptFunc_PostBuilder(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:impide:ImpIde_OptFunc_PostBuilder";
	}

	/**
	 * Filled on the first getLexerClasses call and then reused; the same array is returned to
	 * every caller.
	 */
	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// The null check is not synchronized, so concurrent first calls may each build an array,
		// and each array holds the same single class name.
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * One shared instance, which getTerminalton returns for every token of this type.
	 */
	public static final RTTIManager.Terminalton<TImpIde_OptFunc_PostBuilder> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TImpIde_OptFunc_PostBuilder> {

		@Override
		public TImpIde_OptFunc_PostBuilder construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TImpIde_OptFunc_PostBuilder(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:impide:ImpIde_OptFunc_PostBuilder";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TImpIde_OptFunc_PostBuilder> getTerminalton() { return terminalton; }

}
