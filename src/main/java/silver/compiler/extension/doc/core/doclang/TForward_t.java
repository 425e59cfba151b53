/*
 * Terminal subclass for the Forward_t token that places it in the BLOCK_KWD lexer class, reported
 * by getLexerClasses as a one-element array of qualified names; a static Terminalton factory
 * constructs tokens from a lexeme and location, and getTerminalton returns that factory for every
 * instance.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TForward_t extends Terminal  {

	public TForward_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TForward_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Same string as Terminalton.getName.
		return "silver:compiler:extension:doc:core:doclang:Forward_t";
	}

	/**
	 * Null until getLexerClasses first runs; afterwards it holds the BLOCK_KWD entry shared by all
	 * tokens.
	 */
	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses==null){
			lexerclasses = new String[] {
					"silver:compiler:extension:doc:core:doclang:BLOCK_KWD",
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TForward_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TForward_t> {
		@Override
		public TForward_t construct(final StringCatter lexeme, final NLocation location) {
			return new TForward_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Forward_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TForward_t> getTerminalton() { return terminalton; }
}
