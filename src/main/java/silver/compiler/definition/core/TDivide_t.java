package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the '/' symbol; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TDivide_t extends Terminal {

	/**
	 * Scanner-side constructor: the raw lexeme plus virtual location, line and column.
	 */
	public TDivide_t(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TDivide_t(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Divide_t";}
	/**
	 * Filled on the first call and reused afterwards; all instances see the same array.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			// Empty: this terminal belongs to no lexer class.
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so Divide_t terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TDivide_t> terminalton = new silver.compiler.definition.core.TDivide_t.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TDivide_t> {
		@Override
		public silver.compiler.definition.core.TDivide_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TDivide_t(lexeme, loc);
		}

		/**
		 * Same string as the outer getName; keep the two identical when renaming.
		 */
		@Override
		public String getName() { return "silver:compiler:definition:core:Divide_t"; }
	}

	/**
	 * Returns the one static factory shared by every instance.
	 */
	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TDivide_t> getTerminalton() {
		return terminalton;
	}
}
