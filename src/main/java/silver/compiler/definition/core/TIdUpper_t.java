package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for identifiers starting with an upper-case letter; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TIdUpper_t extends Terminal {

	/**
	 * Scanner path: the matched identifier with its Copper virtual location, line and column.
	 */
	public TIdUpper_t(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TIdUpper_t(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	/**
	 * Must equal Terminalton.getName below, since the terminal and its factory both report this
	 * name.
	 */
	public String getName(){ return "silver:compiler:definition:core:IdUpper_t";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Empty array: upper-case identifiers are in no lexer class, KEYWORD included. It is still
		// cached, so every call returns one shared zero-length array.
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so IdUpper_t terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdUpper_t> terminalton = new silver.compiler.definition.core.TIdUpper_t.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdUpper_t> {
		@Override
		public silver.compiler.definition.core.TIdUpper_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			// Built through the StringCatter and NLocation constructor, not the scanner one.
			return new silver.compiler.definition.core.TIdUpper_t(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:IdUpper_t"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdUpper_t> getTerminalton() {
		// Every TIdUpper_t returns this same static factory.
		return terminalton;
	}
}
