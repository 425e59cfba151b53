/*
 * Defines the Hide_t token kind, a Terminal listing BLOCK_KWD as its single lexer class; both
 * constructors forward scanner or location data to Terminal, and the static Terminalton supplies
 * new instances through construct and is what getTerminalton returns.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class THide_t extends Terminal  {

	public THide_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    /**
     * Used by Terminalton.construct.
     */
    public THide_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:Hide_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// Builds the array only on the first call; the entry is a fully qualified lexer-class
		// name, not a short one.
		if(lexerclasses==null){
			lexerclasses = new String[] {
					"silver:compiler:extension:doc:core:doclang:BLOCK_KWD",
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<THide_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<THide_t> {
		@Override
		public THide_t construct(final StringCatter lexeme, final NLocation location) {
			// New token per call, with no caching.
			return new THide_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Hide_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<THide_t> getTerminalton() { return terminalton; }
}
