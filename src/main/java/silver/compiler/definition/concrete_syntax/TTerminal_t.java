package silver.compiler.definition.concrete_syntax;

/**
 * Terminal for a quoted terminal lexeme (Terminal_t); a terminal's lexeme written between single quotes, in a terminal declaration.
 */
public class TTerminal_t extends common.Terminal {
	/**
	 * Built by the Copper scanner with its virtual location plus line and column.
	 */
	public TTerminal_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation loc, final int line, final int column) {
		super(lexeme, loc, line, column);
	}
	/**
	 * Built at runtime from a lexeme and an NLocation, as the terminalton does.
	 */
	public TTerminal_t(final common.StringCatter lexeme, final silver.core.NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:Terminal_t";
	}

	/**
	 * Built on the first call and then shared by every caller, so the returned array must not be
	 * altered.
	 */
	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			// An empty array, not null: this terminal belongs to no lexer class, and callers can
			// loop over it without a null check.
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	/**
	 * One shared factory per terminal type, so Terminal_t terminals can be made by name at runtime.
	 */
	public static final common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TTerminal_t> terminalton = new silver.compiler.definition.concrete_syntax.TTerminal_t.Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TTerminal_t> {
		@Override
		public silver.compiler.definition.concrete_syntax.TTerminal_t construct(final common.StringCatter lexeme, final silver.core.NLocation loc) {
			return new silver.compiler.definition.concrete_syntax.TTerminal_t(lexeme, loc);
		}

		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:Terminal_t"; }
	}

	@Override
	public common.RTTIManager.Terminalton<silver.compiler.definition.concrete_syntax.TTerminal_t> getTerminalton() {
		return terminalton;
	}
}
