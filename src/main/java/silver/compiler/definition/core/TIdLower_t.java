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

	public TIdLower_t(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TIdLower_t(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:IdLower_t";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

}
