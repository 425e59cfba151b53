/*
 * Models one scanned Propagate_kwd token, holding its lexeme and source position. It reports its
 * qualified grammar name and lexer classes, and it shares one Terminalton through which a token of
 * this type can be rebuilt from a lexeme and a location.
 */
package silver.compiler.extension.autoattr;

public class TPropagate_kwd extends common.Terminal {

	public TPropagate_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPropagate_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() { return "silver:compiler:extension:autoattr:Propagate_kwd"; }

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// Built lazily on the first call, then reused. Unlike the single-class keyword
			// terminals, this token belongs to two lexer classes, RESERVED and KEYWORD.
			lexerclasses = new String[] {
				"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:KEYWORD"
			};
		}
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TPropagate_kwd> terminalton = new Terminalton();
	/**
	 * Stateless builder: construct wraps the given lexeme and location in a new token, and getName
	 * matches the token's own name.
	 */
	public static final class Terminalton extends common.RTTIManager.Terminalton<TPropagate_kwd> {
		@Override
		public TPropagate_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TPropagate_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:extension:autoattr:Propagate_kwd"; }
	}


	@Override
	public common.RTTIManager.Terminalton<TPropagate_kwd> getTerminalton() { return terminalton; }
}
