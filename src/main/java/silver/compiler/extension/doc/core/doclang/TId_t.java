/*
 * Terminal subclass for Id_t tokens, carrying only the matched lexeme and its location through
 * Terminal; it belongs to no lexer class and exposes a static Terminalton factory so generic code
 * can make Id_t tokens from a StringCatter and NLocation.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TId_t extends Terminal  {

	public TId_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TId_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Kept identical to the factory's getName so both describe the same terminal.
		return "silver:compiler:extension:doc:core:doclang:Id_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses==null){
			// Cached after the first call; always empty.
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TId_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TId_t> {
		@Override
		public TId_t construct(final StringCatter lexeme, final NLocation location) {
			return new TId_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Id_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TId_t> getTerminalton() { return terminalton; }
}
