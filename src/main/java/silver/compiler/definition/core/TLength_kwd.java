/*
 * Token type for the Length_kwd terminal. The lexer builds it from raw text plus a virtual
 * location, line and column. The shared Terminalton rebuilds it from a StringCatter and an
 * NLocation. Both routes pass straight to the Terminal constructors, and getName here and on the
 * Terminalton return the same qualified name.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TLength_kwd extends Terminal {

	public TLength_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TLength_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Length_kwd";}
	private static String[] lexerclasses = null;
	/**
	 * Builds the list RESERVED, BUILTIN on the first call and returns that same static array
	 * afterwards, so a caller that changes its contents changes it for every token of this type.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so Length_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TLength_kwd> terminalton = new silver.compiler.definition.core.TLength_kwd.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TLength_kwd> {
		@Override
		public silver.compiler.definition.core.TLength_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TLength_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:Length_kwd"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TLength_kwd> getTerminalton() {
		return terminalton;
	}
}
