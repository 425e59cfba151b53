/*
 * Terminal for the AntiquoteAspectRHS_t token, which can be built either from the lexer's output
 * or from a lexeme and a Location, and which reports the single lexer class Antiquote.
 */
package silver.compiler.extension.silverconstruction;

public class TAntiquoteAspectRHS_t extends common.Terminal {

	/**
	 * This constructor takes the lexer's virtual location and the start and end indices of the
	 * lexeme.
	 */
	public TAntiquoteAspectRHS_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}

	public TAntiquoteAspectRHS_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * The array is static, so it is built on the first call and then shared by every instance.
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
	 * Single shared descriptor that getTerminalton returns and that reflection uses to build
	 * tokens of this kind.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquoteAspectRHS_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquoteAspectRHS_t> {
		public TAntiquoteAspectRHS_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
			return new TAntiquoteAspectRHS_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquoteAspectRHS_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquoteAspectRHS_t> getTerminalton() {
		return terminalton;
	}
}
