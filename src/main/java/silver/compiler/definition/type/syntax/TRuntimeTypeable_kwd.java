/*
 * Token class for the keyword terminal named RuntimeTypeable_kwd, listed in the core KEYWORD lexer
 * class. The scanner builds it from a string, a virtual location and indexes, and the runtime
 * rebuilds it from a lexeme and location using its terminalton.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'runtimeTypeable' keyword.
 */
public class TRuntimeTypeable_kwd extends Terminal {
	public TRuntimeTypeable_kwd(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TRuntimeTypeable_kwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:RuntimeTypeable_kwd"; }
	/**
	 * Created lazily when getLexerClasses first runs, then reused. Concurrent first calls can only
	 * store identical one-element arrays.
	 */
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * Shared terminalton through which runtime type machinery constructs this keyword's tokens
	 * from a lexeme and location.
	 */
	public static final RTTIManager.Terminalton<TRuntimeTypeable_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TRuntimeTypeable_kwd> {
		@Override
		public TRuntimeTypeable_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TRuntimeTypeable_kwd(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:RuntimeTypeable_kwd";
		}
	}
	public RTTIManager.Terminalton<TRuntimeTypeable_kwd> getTerminalton() {
		return terminalton;
	}
}
