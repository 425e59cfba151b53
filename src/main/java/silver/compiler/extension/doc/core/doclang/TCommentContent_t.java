/*
 * Token class for CommentContent_t, a Terminal that carries its lexeme and position, reports its
 * qualified grammar name, and exposes a static Terminalton so code that holds only the factory can
 * create new tokens from a StringCatter lexeme and an NLocation.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TCommentContent_t extends Terminal  {

	public TCommentContent_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    /**
     * Location-based path, used by Terminalton.construct when a token is built outside the
     * scanner.
     */
    public TCommentContent_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:CommentContent_t";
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
	
	/**
	 * Single factory returned by getTerminalton for every instance of this kind.
	 */
	public static final RTTIManager.Terminalton<TCommentContent_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TCommentContent_t> {
		@Override
		public TCommentContent_t construct(final StringCatter lexeme, final NLocation location) {
			return new TCommentContent_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:CommentContent_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TCommentContent_t> getTerminalton() { return terminalton; }
}
