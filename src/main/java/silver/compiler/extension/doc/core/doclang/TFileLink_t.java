/*
 * Wraps FileLink_t tokens in a Terminal subclass whose constructors forward to Terminal unchanged,
 * so the lexeme text is stored as matched and not split or resolved here. getLexerClasses reports
 * no lexer classes, and a static Terminalton factory builds tokens from a lexeme and location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TFileLink_t extends Terminal  {

	public TFileLink_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TFileLink_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:FileLink_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// The first call creates the empty array; afterwards the cached one is returned to every
		// caller.
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	/**
	 * The instance getTerminalton returns from every FileLink_t token.
	 */
	public static final RTTIManager.Terminalton<TFileLink_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TFileLink_t> {
		@Override
		public TFileLink_t construct(final StringCatter lexeme, final NLocation location) {
			return new TFileLink_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:FileLink_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TFileLink_t> getTerminalton() { return terminalton; }
}
