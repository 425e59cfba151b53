/*
 * Models a doc-comment keyword token as a Terminal whose only lexer class is BLOCK_KWD. The token
 * comes either from scanner offsets or from the static Terminalton factory, and both paths report
 * the same qualified name.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

public class TParam_t extends Terminal {

	public TParam_t(final String lexeme, final VirtualLocation vl, final int charStart, final int charEnd) {
		super(lexeme, vl, charStart, charEnd);
	}

	public TParam_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:Param_t";
	}

	private static String[] lexerclasses = null;
	@Override
	public String[] getLexerClasses() {
		// The one-element array is built lazily and cached, so callers get the same array each
		// time. Changing its contents changes which lexer class this terminal is grouped under.
		if (lexerclasses == null)
			lexerclasses = new String[] {
				"silver:compiler:extension:doc:core:doclang:BLOCK_KWD",
			};
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TParam_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TParam_t> {
		@Override
		public TParam_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new TParam_t(lexeme, loc);
		}
		/**
		 * This string must stay identical to the outer getName, because the factory and the token
		 * describe the same terminal.
		 */
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Param_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TParam_t> getTerminalton() {
		return terminalton;
	}
}
