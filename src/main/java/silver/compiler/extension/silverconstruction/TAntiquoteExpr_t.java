/*
 * Terminal for the AntiquoteExpr_t token, built either by the lexer or from a lexeme and a
 * Location, and listed under the single lexer class Antiquote.
 */
package silver.compiler.extension.silverconstruction;

public class TAntiquoteExpr_t extends common.Terminal {

	/**
	 * This constructor receives the lexer's virtual location together with the start and end
	 * indices.
	 */
	public TAntiquoteExpr_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}

	public TAntiquoteExpr_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquoteExpr_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * The static array is created on the first call and reused afterwards by every token of this
	 * type.
	 */
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[]{
				"silver:compiler:extension:silverconstruction:Antiquote"
			};
		}
		return lexerclasses;
	}

	/**
	 * Shared descriptor returned by getTerminalton, which builds new tokens from a lexeme and a
	 * location.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquoteExpr_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquoteExpr_t> {
		public TAntiquoteExpr_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
			return new TAntiquoteExpr_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquoteExpr_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquoteExpr_t> getTerminalton() {
		return terminalton;
	}
}
