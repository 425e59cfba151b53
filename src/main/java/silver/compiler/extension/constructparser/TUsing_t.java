/*
 * Token class for the Using_t terminal, reported under the KEYWORD lexer class. The parser can
 * make one from a raw lexeme and positions, or the terminalton factory that Init registers can
 * make one from a StringCatter and an NLocation. getTerminalton hands back that one shared
 * factory.
 */
package silver.compiler.extension.constructparser;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TUsing_t extends Terminal {

	public TUsing_t(final String lexeme,
			     final VirtualLocation vl,
			     final int index,
			     final int endIndex
													) {
		super(lexeme, vl, index, endIndex);
	}

	public TUsing_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:constructparser:Using_t";
	}

	private static String[] lexerclasses=null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * Created once when the class loads. getTerminalton returns this same object for every token,
	 * and its getName returns the same string as the token's own getName.
	 */
	public static final RTTIManager.Terminalton<TUsing_t> terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TUsing_t> {
		public Terminalton() { super(); }

		public TUsing_t construct(final StringCatter lexeme, final NLocation location) {
			return new TUsing_t(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:extension:constructparser:Using_t";
		}
	}

	public RTTIManager.Terminalton<TUsing_t> getTerminalton() {
		return terminalton;
	}
}
