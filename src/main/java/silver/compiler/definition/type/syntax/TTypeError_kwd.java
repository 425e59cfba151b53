/*
 * Token type for one keyword. The scanner builds it from a lexeme and its span, or it is rebuilt
 * from a lexeme and a location through the shared terminalton. It reports its full name and its
 * single lexer class.
 */
package silver.compiler.definition.type.syntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the 'typeError' keyword.
 */
public class TTypeError_kwd extends Terminal {
	public TTypeError_kwd(final String s, final VirtualLocation vl, final int index, final int endIndex) {
		super(s, vl, index, endIndex);
	}
	public TTypeError_kwd(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	public String getName() { return "silver:compiler:definition:type:syntax:TypeError_kwd"; }
	private static String[] lexerclasses = null;
	/**
	 * Builds the one-element class array on the first call and hands back that same array on every
	 * later call.
	 */
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type; getTerminalton returns it, and its construct makes a
	 * new terminal from a lexeme and a location.
	 */
	public static final RTTIManager.Terminalton<TTypeError_kwd> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TTypeError_kwd> {
		@Override
		public TTypeError_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TTypeError_kwd(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:definition:type:syntax:TypeError_kwd";
		}
	}
	public RTTIManager.Terminalton<TTypeError_kwd> getTerminalton() {
		return terminalton;
	}
}
