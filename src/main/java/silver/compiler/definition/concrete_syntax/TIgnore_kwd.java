/*
 * Represents one Ignore_kwd token. Its two constructors accept either a String lexeme with a
 * Copper VirtualLocation, line and column, or a StringCatter lexeme with a Location; the
 * Terminalton builds tokens through the latter.
 */
package silver.compiler.definition.concrete_syntax;

/**
 * Terminal for the Ignore_kwd keyword; it belongs to the KEYWORD lexer class only.
 */
public class TIgnore_kwd extends common.Terminal {
	public TIgnore_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int line, final int column) {
		super(lexeme, loc, line, column);
	}
	public TIgnore_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:Ignore_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * The array is created lazily on the first call and reused after that, so every caller gets
	 * the same array.
	 */
	@Override
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[] {
				"silver:compiler:definition:core:KEYWORD"
			};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so Ignore_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TIgnore_kwd> terminalton = new silver.compiler.definition.concrete_syntax.TIgnore_kwd.Terminalton();
	/**
	 * construct passes its arguments directly to the StringCatter constructor. getName matches the
	 * terminal's own name string.
	 */
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TIgnore_kwd> {
		@Override
		public silver.compiler.definition.concrete_syntax.TIgnore_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.concrete_syntax.TIgnore_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:Ignore_kwd"; }
	}

	/**
	 * Returns the static terminalton shared by every instance.
	 */
	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TIgnore_kwd> getTerminalton() {
		return terminalton;
	}
}
