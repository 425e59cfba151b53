/*
 * Holds EmptyLines_t tokens as a Terminal subclass; beyond passing constructor arguments to
 * Terminal it only supplies the token's qualified name, an empty lexer-class array and a static
 * Terminalton factory that getTerminalton returns for every instance.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEmptyLines_t extends Terminal  {

	public TEmptyLines_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    /**
     * Used by the factory's construct when a token is rebuilt from a StringCatter lexeme and
     * NLocation.
     */
    public TEmptyLines_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:EmptyLines_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// Filled only on the first call; later calls reuse the cached empty array.
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TEmptyLines_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TEmptyLines_t> {
		@Override
		public TEmptyLines_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEmptyLines_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:EmptyLines_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TEmptyLines_t> getTerminalton() { return terminalton; }
}
