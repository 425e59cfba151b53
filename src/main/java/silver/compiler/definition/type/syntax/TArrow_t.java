/*
 * Token class for the arrow terminal. The scanner builds it from a string, a virtual location and
 * start/end indexes, while the runtime rebuilds it from a lexeme and location through its
 * terminalton. It belongs to no lexer class.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the '->' symbol.
 */
public class TArrow_t extends Terminal {
	public TArrow_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TArrow_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:Arrow_t"; }
	/**
	 * Filled lazily on first call. Concurrent first calls may each build the array, but every
	 * build holds the same (here empty) contents.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	/**
	 * Shared instance that lets runtime type handling rebuild arrow tokens from a lexeme and
	 * location.
	 */
	public static final RTTIManager.Terminalton<TArrow_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TArrow_t> {
		@Override
		public TArrow_t construct(final StringCatter lexeme, final NLocation location) {
			return new TArrow_t(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:Arrow_t";
		}
	}
	public RTTIManager.Terminalton<TArrow_t> getTerminalton() {
		return terminalton;
	}
}
