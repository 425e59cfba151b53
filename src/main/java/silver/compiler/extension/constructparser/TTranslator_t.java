/*
 * Token class for the Translator_t terminal, which the code places in the single lexer class
 * KEYWORD. Instances come either from the parser (lexeme, virtual location, start and end index)
 * or from the static terminalton factory. That factory takes a StringCatter and an NLocation and
 * is registered with RTTIManager in Init.
 */
package silver.compiler.extension.constructparser;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TTranslator_t extends Terminal {

	public TTranslator_t(final String lexeme,
			     final VirtualLocation vl,
			     final int index,
			     final int endIndex
													) {
		super(lexeme, vl, index, endIndex);
	}

	public TTranslator_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	public String getName() {
		return "silver:compiler:extension:constructparser:Translator_t";
	}

	/**
	 * Built lazily without locking. Two threads hitting the first call together may each build an
	 * array, but both arrays hold the same single entry.
	 */
	private static String[] lexerclasses=null;
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[]{"silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TTranslator_t> terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TTranslator_t> {
		public Terminalton() { super(); }

		public TTranslator_t construct(final StringCatter lexeme, final NLocation location) {
			return new TTranslator_t(lexeme, location);
		}
		public String getName() {
			return "silver:compiler:extension:constructparser:Translator_t";
		}
	}

	public RTTIManager.Terminalton<TTranslator_t> getTerminalton() {
		return terminalton;
	}
}
