/*
 * Terminal for the AntiquotePattern_t token, constructible from lexer output or from a lexeme and
 * a Location, and reporting the single lexer class Antiquote.
 */
package silver.compiler.extension.silverconstruction;

public class TAntiquotePattern_t extends common.Terminal {

	/**
	 * This constructor is fed by the lexer with a virtual location plus start and end indices.
	 */
	public TAntiquotePattern_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}

	public TAntiquotePattern_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquotePattern_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Created lazily on the first call and then shared through the static field by every token of
	 * this kind.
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
	 * Single shared descriptor that getTerminalton returns; its construct method makes new tokens
	 * of this type from a lexeme and a location.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquotePattern_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquotePattern_t> {
		public TAntiquotePattern_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
			return new TAntiquotePattern_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquotePattern_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquotePattern_t> getTerminalton() {
		return terminalton;
	}
}
