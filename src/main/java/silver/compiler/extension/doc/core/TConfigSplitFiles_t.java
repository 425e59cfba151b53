/*
 * Copper terminal whose two constructors pass a lexeme and location straight to Terminal, one from
 * the scanner with trim counts and one from a StringCatter with an NLocation; getName gives its
 * qualified name.
 */
package silver.compiler.extension.doc.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfigSplitFiles_t extends Terminal {

	public TConfigSplitFiles_t(final String lexeme, final VirtualLocation location, final int ignoreLeft, final int ignoreRight) {
		super(lexeme, location, ignoreLeft, ignoreRight);
	}
	public TConfigSplitFiles_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:ConfigSplitFiles_t";
	}
	/**
	 * Filled on the first getLexerClasses call and reused after that; it lists the single lexer
	 * class DOC_KWD.
	 */
	private static String[] lexerclasses = null;
	@Override public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[] { "silver:compiler:extension:doc:core:DOC_KWD" };
		return lexerclasses;
	}
}
