/*
 * Scanner token type for the regex wildcard; instances come either from the parser, with a virtual
 * location and start and end indices, or from a lexeme and NLocation, and getTerminalton returns
 * the one shared factory that builds them.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal RegexWildcard_t of the regex syntax: '.'.
 */
public class TRegexWildcard_t extends Terminal {
	public TRegexWildcard_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRegexWildcard_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:RegexWildcard_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	/**
	 * One factory per terminal type, created when the class loads; its construct call is
	 * equivalent to the lexeme-and-location constructor.
	 */
	public static final RTTIManager.Terminalton<TRegexWildcard_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRegexWildcard_t> {
		@Override
		public TRegexWildcard_t construct(final StringCatter lexeme, final NLocation location) {
			return new TRegexWildcard_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:RegexWildcard_t";
		}
	}
	public RTTIManager.Terminalton<TRegexWildcard_t> getTerminalton() {
		return terminalton;
	}
}
