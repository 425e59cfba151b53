/*
 * Token type for the ToFloat_kwd terminal. The lexer constructor takes text with a virtual
 * location, line and column. The second constructor takes a StringCatter and an NLocation, and is
 * the one the nested Terminalton calls. Both the token and the factory identify themselves by the
 * same qualified name.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TToFloat_kwd extends Terminal {

	public TToFloat_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TToFloat_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:ToFloat_kwd";}
	private static String[] lexerclasses = null;
	/**
	 * Lazily fills a static array with RESERVED and BUILTIN; the null check means the array is
	 * built once and then reused by all instances.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so ToFloat_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TToFloat_kwd> terminalton = new silver.compiler.definition.core.TToFloat_kwd.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TToFloat_kwd> {
		@Override
		public silver.compiler.definition.core.TToFloat_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TToFloat_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:ToFloat_kwd"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TToFloat_kwd> getTerminalton() {
		return terminalton;
	}
}
