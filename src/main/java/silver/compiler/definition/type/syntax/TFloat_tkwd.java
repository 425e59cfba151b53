/*
 * Token class for the Float keyword terminal, a member of the core KEYWORD lexer class. Scanner
 * code creates it from a string, a virtual location and indexes, and runtime code recreates it
 * from a lexeme and location via its terminalton.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'Float' keyword.
 */
public class TFloat_tkwd extends Terminal {
	public TFloat_tkwd(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TFloat_tkwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:Float_tkwd"; }
	/**
	 * Created on the first request and then cached. Racing first calls can only produce equal
	 * one-element arrays.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * Shared factory object letting runtime type machinery rebuild Float keyword tokens from a
	 * lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TFloat_tkwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TFloat_tkwd> {
		@Override
		public TFloat_tkwd construct(final StringCatter lexeme, final NLocation location) {
			return new TFloat_tkwd(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:Float_tkwd";
		}
	}
	public RTTIManager.Terminalton<TFloat_tkwd> getTerminalton() {
		return terminalton;
	}
}
