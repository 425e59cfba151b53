/*
 * Terminal for the AntiquoteExprInhs_t token, which can be built from lexer output or from a
 * lexeme and a Location, and which belongs to the single lexer class Antiquote.
 */
package silver.compiler.extension.silverconstruction;

public class TAntiquoteExprInhs_t extends common.Terminal {

	public TAntiquoteExprInhs_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}

	/**
	 * This constructor is used when a token is made from a lexeme and a Location instead of from a
	 * parse.
	 */
	public TAntiquoteExprInhs_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Built lazily on the first call; later calls return the same static array for every instance.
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
	 * Shared descriptor returned by getTerminalton; its construct method makes new tokens from a
	 * lexeme and a location.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquoteExprInhs_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquoteExprInhs_t> {
		public TAntiquoteExprInhs_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
			return new TAntiquoteExprInhs_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquoteExprInhs_t> getTerminalton() {
		return terminalton;
	}
}
