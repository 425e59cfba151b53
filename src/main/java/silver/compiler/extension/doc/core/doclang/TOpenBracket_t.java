/*
 * Gives the open-bracket token of the doc-comment grammar its runtime form, a Terminal with a
 * fixed qualified name and an empty lexer-class list. Runtime type code creates it through the
 * static Terminalton, while the scanner uses the offset-based constructor.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TOpenBracket_t extends Terminal {

	public TOpenBracket_t(final String lexeme, final VirtualLocation vl, final int charStart, final int charEnd) {
		super(lexeme, vl, charStart, charEnd);
	}

	public TOpenBracket_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:OpenBracket_t";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null)
			lexerclasses = new String[] {
			};
		return lexerclasses;
	}

	/**
	 * This is the one shared factory that getTerminalton returns. It lets code that holds only a
	 * lexeme and an NLocation create the token without naming the constructor.
	 */
	public static final RTTIManager.Terminalton<TOpenBracket_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TOpenBracket_t> {
		@Override
		public TOpenBracket_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TOpenBracket_t(lexeme, loc);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:OpenBracket_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TOpenBracket_t> getTerminalton() {
		return terminalton;
	}
}
