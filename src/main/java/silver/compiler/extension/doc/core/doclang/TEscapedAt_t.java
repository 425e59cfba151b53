/*
 * Represents the EscapedAt_t token kind as a Terminal whose name, empty lexer-class list and
 * factory are fixed per class, not per instance; the static Terminalton builds instances from a
 * StringCatter lexeme and NLocation, and each instance hands back that same factory from
 * getTerminalton.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEscapedAt_t extends Terminal  {

	/**
	 * Copper scanner entry point, taking the raw lexeme text with a VirtualLocation and index
	 * range.
	 */
	public TEscapedAt_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TEscapedAt_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:EscapedAt_t";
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
	
	public static final RTTIManager.Terminalton<TEscapedAt_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TEscapedAt_t> {
		@Override
		public TEscapedAt_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEscapedAt_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			// Matches the outer class's getName exactly.
			return "silver:compiler:extension:doc:core:doclang:EscapedAt_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TEscapedAt_t> getTerminalton() { return terminalton; }
}
