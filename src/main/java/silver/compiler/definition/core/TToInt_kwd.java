package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the ToInt keyword; constructors forward to Terminal, from scanner position data or
 * an existing location.
 */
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
	 * Built lazily once and shared by every instance; each caller gets the same array object
	 * listing RESERVED and BUILTIN.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED","silver:compiler:definition:core:BUILTIN"};
		}
		return lexerclasses;
	}

}
