/*
 * Token type for the ToInt_kwd terminal, built either by the lexer from text, a virtual location,
 * line and column, or through its shared Terminalton from a StringCatter and an NLocation. The
 * qualified name returned by getName matches the one its factory reports, and the token belongs to
 * the RESERVED and BUILTIN lexer classes.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TToInt_kwd extends Terminal {

	public TToInt_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TToInt_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:ToInt_kwd";}
	private static String[] lexerclasses = null;
	/**
	 * The array is created on first use and cached in a static field, so every ToInt_kwd instance
	 * returns the same array object.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so ToInt_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TToInt_kwd> terminalton = new silver.compiler.definition.core.TToInt_kwd.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TToInt_kwd> {
		@Override
		public silver.compiler.definition.core.TToInt_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TToInt_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:ToInt_kwd"; }
	}

	/**
	 * Returns the single static factory, so all instances report one shared Terminalton rather
	 * than one each.
	 */
	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TToInt_kwd> getTerminalton() {
		return terminalton;
	}
}
