/*
 * Terminal for the AntiquoteName_t token, made either by the lexer or from a lexeme and a
 * Location, and tagged with the single lexer class Antiquote.
 */
package silver.compiler.extension.silverconstruction;

public class TAntiquoteName_t extends common.Terminal {

	public TAntiquoteName_t(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}

	/**
	 * This constructor makes a token directly from a lexeme and a Location, without any lexer
	 * position data.
	 */
	public TAntiquoteName_t(final common.StringCatter lexeme, final silver.core.NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquoteName_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * This is null until the first call, after which the one static array serves all instances.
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
	 * Shared descriptor returned by getTerminalton; construct produces a fresh token from a lexeme
	 * and a location.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquoteName_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquoteName_t> {
		public TAntiquoteName_t construct(final common.StringCatter lexeme, final silver.core.NLocation location) {
			return new TAntiquoteName_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquoteName_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquoteName_t> getTerminalton() {
		return terminalton;
	}
}
