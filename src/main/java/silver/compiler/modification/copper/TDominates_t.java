/*
 * Defines the Dominates_t token type, built from a Copper runtime lexeme with VirtualLocation and
 * indices, or from a StringCatter and an NLocation. The static Terminalton singleton creates
 * tokens via the StringCatter constructor and is returned by getTerminalton for every instance.
 */
package silver.compiler.modification.copper;

public class TDominates_t extends common.Terminal {
	public TDominates_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDominates_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}
	public java.lang.String getName() { return "silver:compiler:modification:copper:Dominates_t"; }

	private static String[] lexerclasses = null;
	/**
	 * Allocates the one-element KEYWORD array the first time it is asked for and returns that same
	 * static array from then on.
	 */
	@Override
	public String[] getLexerClasses() { if(lexerclasses == null) lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"}; return lexerclasses; }

	public static final common.RTTIManager.Terminalton<TDominates_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDominates_t> {
		@Override
		public TDominates_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) { return new TDominates_t(lexeme, location); }

		@Override
		public final java.lang.String getName() {
			return "silver:compiler:modification:copper:Dominates_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDominates_t> getTerminalton() {
		return terminalton;
	}
}
