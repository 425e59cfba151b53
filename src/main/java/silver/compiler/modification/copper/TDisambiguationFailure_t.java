/*
 * Defines the DisambiguationFailure_t token type, constructible either from a Copper runtime
 * lexeme, VirtualLocation and indices or from a StringCatter with an NLocation. A static
 * Terminalton singleton rebuilds tokens through the StringCatter constructor, and getTerminalton
 * returns it.
 */
package silver.compiler.modification.copper;

public class TDisambiguationFailure_t extends common.Terminal {
	public TDisambiguationFailure_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}
	public TDisambiguationFailure_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}
	public java.lang.String getName() { return "silver:compiler:modification:copper:DisambiguationFailure_t"; }

	private static String[] lexerclasses = null;
	/**
	 * Unlike the other tokens in this package, the cached array lists two lexer classes, RESERVED
	 * first and KEYWORD second; it is built on the first call and reused afterwards.
	 */
	@Override
	public String[] getLexerClasses() { if(lexerclasses == null) lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"}; return lexerclasses; }

	public static final common.RTTIManager.Terminalton<TDisambiguationFailure_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDisambiguationFailure_t> {
		@Override
		public TDisambiguationFailure_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) { return new TDisambiguationFailure_t(lexeme, location); }

		@Override
		public final java.lang.String getName() {
			return "silver:compiler:modification:copper:DisambiguationFailure_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDisambiguationFailure_t> getTerminalton() {
		return terminalton;
	}
}
