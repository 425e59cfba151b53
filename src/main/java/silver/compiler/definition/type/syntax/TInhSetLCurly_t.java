/*
 * Token class for the left curly brace terminal, which belongs to no lexer class. The scanner
 * builds it from a string, a virtual location and start/end indexes, and the runtime rebuilds it
 * from a lexeme and location through the terminalton below.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the '{' symbol.
 */
public class TInhSetLCurly_t extends Terminal {
	public TInhSetLCurly_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TInhSetLCurly_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:InhSetLCurly_t"; }
	/**
	 * Lazily set to an empty array on first use. Concurrent first calls at worst create several
	 * equal empty arrays.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	/**
	 * Shared instance used by runtime type code to construct left curly brace tokens from a lexeme
	 * and location.
	 */
	public static final RTTIManager.Terminalton<TInhSetLCurly_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TInhSetLCurly_t> {
		@Override
		public TInhSetLCurly_t construct(final StringCatter lexeme, final NLocation location) {
			return new TInhSetLCurly_t(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:InhSetLCurly_t";
		}
	}
	public RTTIManager.Terminalton<TInhSetLCurly_t> getTerminalton() {
		return terminalton;
	}
}
