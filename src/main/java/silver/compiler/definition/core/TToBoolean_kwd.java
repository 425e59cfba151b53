package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the ToBoolean keyword; constructors only forward to Terminal, from either scanner
 * position data or an existing location.
 */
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
	 * Built lazily once and shared by every instance, so each caller receives the same array
	 * object, listing the RESERVED and BUILTIN lexer classes.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

}
