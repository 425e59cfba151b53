/*
 * Represents one Association_kwd token. One constructor takes a String lexeme with a Copper
 * VirtualLocation, line and column; the other takes a StringCatter lexeme and a Location, and the
 * Terminalton calls that second one.
 */
package silver.compiler.definition.concrete_syntax;

/**
 * Terminal for the Association_kwd keyword; it belongs to the KEYWORD lexer class only.
 */
public class TAssociation_kwd extends common.Terminal {
	public TAssociation_kwd(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int line, final int column) {
		super(lexeme, loc, line, column);
	}
	public TAssociation_kwd(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:Association_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * The array is built on the first call and the same array is returned afterwards, so every
	 * caller receives one shared instance.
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
	 * One shared factory per terminal type, so Association_kwd terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TAssociation_kwd> terminalton = new silver.compiler.definition.concrete_syntax.TAssociation_kwd.Terminalton();
	/**
	 * Its construct method uses the StringCatter and Location constructor. Its getName returns the
	 * same string as the terminal's own getName.
	 */
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TAssociation_kwd> {
		@Override
		public silver.compiler.definition.concrete_syntax.TAssociation_kwd construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.concrete_syntax.TAssociation_kwd(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:Association_kwd"; }
	}

	/**
	 * Every instance returns the one static terminalton.
	 */
	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TAssociation_kwd> getTerminalton() {
		return terminalton;
	}
}
