/*
 * Terminal subclass for the ConfigValueString_t token; it only fixes the token's qualified name,
 * its empty lexer-class list and its factory, while storage of lexeme and location is left to
 * Terminal. The static Terminalton hands out new tokens through construct and is what
 * getTerminalton returns.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfigValueString_t extends Terminal  {

	public TConfigValueString_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TConfigValueString_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:ConfigValueString_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// Lazy initialisation: the first call creates the array, later calls return that same
		// object, which has no entries.
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	/**
	 * Shared by all instances of this token kind.
	 */
	public static final RTTIManager.Terminalton<TConfigValueString_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TConfigValueString_t> {
		@Override
		public TConfigValueString_t construct(final StringCatter lexeme, final NLocation location) {
			return new TConfigValueString_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:ConfigValueString_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TConfigValueString_t> getTerminalton() { return terminalton; }
}
