/*
 * Wraps one lexed star token as a Terminal. The constructor taking a string, a Copper
 * VirtualLocation and start and end indices and the one taking a StringCatter lexeme and an
 * NLocation both defer entirely to the Terminal superclass. The static terminalton rebuilds a
 * token from lexeme and location through the second.
 */
package silver.regex.concrete_syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal Kleene_t of the regex syntax: '*'.
 */
public class TKleene_t extends Terminal {
	public TKleene_t(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TKleene_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:regex:concrete_syntax:Kleene_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		// Created once, on the first call, then reused; the empty array lists no lexer classes for
		// this terminal.
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TKleene_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TKleene_t> {
		@Override
		public TKleene_t construct(final StringCatter lexeme, final NLocation location) {
			return new TKleene_t(lexeme, location);
		}
		public String getName() {
			return "silver:regex:concrete_syntax:Kleene_t";
		}
	}
	public RTTIManager.Terminalton<TKleene_t> getTerminalton() {
		return terminalton;
	}
}
