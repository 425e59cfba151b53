package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the ',' symbol; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TComma_t extends Terminal {

	public TComma_t(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TComma_t(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Comma_t";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

}
