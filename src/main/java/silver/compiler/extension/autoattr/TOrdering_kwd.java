/*
 * Models one scanned Ordering_kwd token, holding its lexeme and source position. It reports its
 * qualified grammar name and its lexer classes. It also exposes a shared Terminalton that can
 * rebuild a token of this type from a lexeme and a location.
 */
package silver.compiler.extension.autoattr;

public class TOrdering_kwd extends common.Terminal {

	/**
	 * Used when the scanner produces the token: the virtual location and the start and end indices
	 * go to the superclass unchanged.
	 */
	public TOrdering_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TOrdering_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() { return "silver:compiler:extension:autoattr:Ordering_kwd"; }

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// Built on the first call only; every later call returns the same one-element array.
		if (lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:compiler:definition:core:KEYWORD"
			};
		}
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TOrdering_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TOrdering_kwd> {
		@Override
		public TOrdering_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TOrdering_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:extension:autoattr:Ordering_kwd"; }
	}


	@Override
	public common.RTTIManager.Terminalton<TOrdering_kwd> getTerminalton() { return terminalton; }
}
