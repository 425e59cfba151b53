package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'instance' keyword; constructors forward to Terminal, from scanner position data or an
 * existing location.
 */
public class TInstance_kwd extends Terminal {

	public TInstance_kwd(final String lexeme, final VirtualLocation vl,
			final int line, final int column) {
		super(lexeme, vl, line, column);
	}
	public TInstance_kwd(final StringCatter lexeme, final NLocation location) {
			super(lexeme, location);
		}

	public String getName(){ return "silver:compiler:definition:core:Instance_kwd";}
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

}
