package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'decorate' keyword; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TDecorate_kwd extends Terminal {

	/**
	 * Scanner-side constructor taking the raw lexeme, virtual location, line and column.
	 */
	public TDecorate_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TDecorate_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Decorate_kwd";}
	/**
	 * Created on first use and then shared; each call returns this one array.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			// KEYWORD is the only lexer class this terminal belongs to.
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so Decorate_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TDecorate_kwd> terminalton = new silver.compiler.definition.core.TDecorate_kwd.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TDecorate_kwd> {
		@Override
		public silver.compiler.definition.core.TDecorate_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TDecorate_kwd(lexeme, loc);
		}

		/**
		 * Must match the outer getName so lookups by factory and by terminal agree.
		 */
		@Override
		public String getName() { return "silver:compiler:definition:core:Decorate_kwd"; }
	}

	/**
	 * Every instance returns the one static factory.
	 */
	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TDecorate_kwd> getTerminalton() {
		return terminalton;
	}
}
