/*
 * Token class for the String keyword terminal, belonging to the core KEYWORD lexer class. The
 * scanner creates it from a string, a virtual location and indexes, and the runtime recreates it
 * from a lexeme and location through its terminalton.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'String' keyword.
 */
public class TString_tkwd extends Terminal {
	public TString_tkwd(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TString_tkwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:String_tkwd"; }
	/**
	 * Built once on first request and cached. A race between first calls yields equal one-element
	 * arrays, so the result does not change.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * Shared factory instance that runtime type code uses to rebuild String keyword tokens from a
	 * lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TString_tkwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TString_tkwd> {
		@Override
		public TString_tkwd construct(final StringCatter lexeme, final NLocation location) {
			return new TString_tkwd(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:String_tkwd";
		}
	}
	public RTTIManager.Terminalton<TString_tkwd> getTerminalton() {
		return terminalton;
	}
}
