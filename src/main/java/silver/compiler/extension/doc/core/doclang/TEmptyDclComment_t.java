/*
 * Token type for EmptyDclComment_t: a Terminal with no lexer classes, a fixed qualified name
 * returned both by getName and by its Terminalton, and a static factory instance through which
 * tokens can be made from a StringCatter lexeme and an NLocation instead of from scanner data.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEmptyDclComment_t extends Terminal  {

	/**
	 * Scanner constructor; index and endIndex mark where the lexeme starts and ends in the input.
	 */
	public TEmptyDclComment_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TEmptyDclComment_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:EmptyDclComment_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TEmptyDclComment_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TEmptyDclComment_t> {
		@Override
		public TEmptyDclComment_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEmptyDclComment_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:EmptyDclComment_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TEmptyDclComment_t> getTerminalton() { return terminalton; }
}
