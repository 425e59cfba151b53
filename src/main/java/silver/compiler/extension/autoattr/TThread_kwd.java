/*
 * Models one scanned Thread_kwd token, holding its lexeme and position. It names itself with its
 * qualified grammar name and lists its lexer classes. Its static Terminalton recreates tokens of
 * this type from a lexeme and a location.
 */
package silver.compiler.extension.autoattr;

public class TThread_kwd extends common.Terminal {

	/**
	 * Scanner-side constructor: all four values, including the start and end indices, are passed
	 * straight to the superclass.
	 */
	public TThread_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TThread_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	public String getName() { return "silver:compiler:extension:autoattr:Thread_kwd"; }

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// Created once on the first call. It holds two classes, RESERVED and KEYWORD, and the
			// same array is returned on every later call.
			lexerclasses = new String[] {
				"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:KEYWORD"
			};
		}
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TThread_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TThread_kwd> {
		@Override
		public TThread_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TThread_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:extension:autoattr:Thread_kwd"; }
	}


	@Override
	public common.RTTIManager.Terminalton<TThread_kwd> getTerminalton() { return terminalton; }
}
