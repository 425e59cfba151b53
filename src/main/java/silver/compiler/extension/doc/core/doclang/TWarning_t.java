/*
 * Turns a warning keyword in doc comments into a runtime Terminal listed under the BLOCK_KWD lexer
 * class. It can be built from raw scanner offsets or through the static Terminalton factory, and
 * each path gives the same qualified name.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TWarning_t extends Terminal {

	public TWarning_t(final String lexeme, final VirtualLocation vl, final int charStart, final int charEnd) {
		super(lexeme, vl, charStart, charEnd);
	}

	public TWarning_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:Warning_t";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// The array is created once, on the first request, and then cached. It holds a single
		// entry, BLOCK_KWD, so this token is grouped with the other block keywords.
		if (lexerclasses == null)
			lexerclasses = new String[] {
				"silver:compiler:extension:doc:core:doclang:BLOCK_KWD",
			};
		return lexerclasses;
	}

	/**
	 * This shared factory lets runtime type code rebuild a TWarning_t from a lexeme and an
	 * NLocation.
	 */
	public static final RTTIManager.Terminalton<TWarning_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TWarning_t> {
		@Override
		public TWarning_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TWarning_t(lexeme, loc);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Warning_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TWarning_t> getTerminalton() {
		return terminalton;
	}
}
