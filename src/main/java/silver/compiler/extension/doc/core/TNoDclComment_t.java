/*
 * Copper terminal that passes either constructor's lexeme and location to Terminal unchanged and
 * reports its qualified name through getName.
 */
package silver.compiler.extension.doc.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TNoDclComment_t extends Terminal {

	public TNoDclComment_t(final String lexeme, final VirtualLocation location, final int ignoreLeft, final int ignoreRight) {
		super(lexeme, location, ignoreLeft, ignoreRight);
	}
	public TNoDclComment_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	public String getName() {
		return "silver:compiler:extension:doc:core:NoDclComment_t";
	}
	/**
	 * Cached on the first getLexerClasses call; the array is empty, so this terminal belongs to no
	 * lexer class.
	 */
	private static String[] lexerclasses = null;
	@Override public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[] {  };
		return lexerclasses;
	}
}
