package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for identifiers starting with a lower-case letter; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TIdLower_t extends Terminal {

	/**
	 * Scanner path: the matched identifier with its Copper virtual location, line and column.
	 */
	public TIdLower_t(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TIdLower_t(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	/**
	 * Must equal Terminalton.getName below, since the terminal and its factory both report this
	 * name.
	 */
	public String getName(){ return "silver:compiler:definition:core:IdLower_t";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Empty array: lower-case identifiers are in no lexer class, KEYWORD included. It is still
		// cached, so every call returns one shared zero-length array.
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so IdLower_t terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdLower_t> terminalton = new silver.compiler.definition.core.TIdLower_t.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdLower_t> {
		@Override
		public silver.compiler.definition.core.TIdLower_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			// Built through the StringCatter and NLocation constructor, not the scanner one.
			return new silver.compiler.definition.core.TIdLower_t(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:IdLower_t"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.core.TIdLower_t> getTerminalton() {
		// Every TIdLower_t returns this same static factory.
		return terminalton;
	}
}
