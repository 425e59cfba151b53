/*
 * Defines the Disambiguation_kwd token type, created either from the Copper runtime's lexeme,
 * VirtualLocation and start and end indices or from a StringCatter and an NLocation. Its static
 * Terminalton singleton builds tokens through the latter constructor and is returned by
 * getTerminalton.
 */
package silver.compiler.modification.copper;

public class TDisambiguation_kwd extends common.Terminal {
	public TDisambiguation_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDisambiguation_kwd(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}
	public java.lang.String getName() { return "silver:compiler:modification:copper:Disambiguation_kwd"; }

	private static String[] lexerclasses = null;
	/**
	 * The single KEYWORD entry is placed in an array on the first call, and that cached static
	 * array is returned on every call after.
	 */
	@Override
	public String[] getLexerClasses() { if(lexerclasses == null) lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"}; return lexerclasses; }

	public static final common.RTTIManager.Terminalton<TDisambiguation_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDisambiguation_kwd> {
		@Override
		public TDisambiguation_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation location) { return new TDisambiguation_kwd(lexeme, location); }

		@Override
		public final java.lang.String getName() {
			return "silver:compiler:modification:copper:Disambiguation_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDisambiguation_kwd> getTerminalton() {
		return terminalton;
	}
}
