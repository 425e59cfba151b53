/*
 * Token type for the ToBoolean_kwd terminal, with one constructor for the lexer and one for
 * rebuilding from a StringCatter and an NLocation. Its Terminalton can create instances when given
 * only the terminal's qualified name. The name reported by the token and by its factory is the
 * same string, so either can be used to look the other up.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TToBoolean_kwd extends Terminal {

	public TToBoolean_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TToBoolean_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:ToBoolean_kwd";}
	private static String[] lexerclasses = null;
	/**
	 * The lexer classes RESERVED and BUILTIN are allocated once, on first call, and every later
	 * call and instance shares that one static array.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so ToBoolean_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TToBoolean_kwd> terminalton = new silver.compiler.definition.core.TToBoolean_kwd.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TToBoolean_kwd> {
		@Override
		public silver.compiler.definition.core.TToBoolean_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.core.TToBoolean_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:ToBoolean_kwd"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TToBoolean_kwd> getTerminalton() {
		return terminalton;
	}
}
