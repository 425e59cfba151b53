/*
 * Copper terminal that hands its lexeme and location straight to Terminal, either as scanner input
 * with trim counts or as a StringCatter with an NLocation, and reports its qualified name.
 */
package silver.compiler.extension.doc.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfigValue_t extends Terminal {

	public TConfigValue_t(final String lexeme, final VirtualLocation location, final int ignoreLeft, final int ignoreRight) {
		super(lexeme, location, ignoreLeft, ignoreRight);
	}
	public TConfigValue_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:ConfigValue_t";
	}
	/**
	 * Built on the first getLexerClasses call and cached; its one entry is the lexer class DOC.
	 */
	private static String[] lexerclasses = null;
	@Override public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[] { "silver:compiler:extension:doc:core:DOC" };
		return lexerclasses;
	}
}
