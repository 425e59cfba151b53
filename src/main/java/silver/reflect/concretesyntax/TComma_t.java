/*
 * Comma_t token type built on Terminal, with a single static Terminalton as factory and name
 * holder, returned by getTerminalton for every instance.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TComma_t extends Terminal {
	/**
	 * Scanner-side constructor: the raw text plus a virtual location and start and end indices go
	 * straight to Terminal.
	 */
	public TComma_t(final String s, final VirtualLocation vl, final int index, final int endIndex) { 
		super(s, vl, index, endIndex);
	}
	public TComma_t(final StringCatter lexeme, final NLocation loc) { super(lexeme, loc); }
	/**
	 * Same qualified name as Terminalton.getName; keep the two in step when renaming.
	 */
	public String getName() { return "silver:reflect:concretesyntax:Comma_t"; }
	private static String[] lexerclasses = null;
	public String[] getLexerClasses() {
		if(lexerclasses == null) {
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TComma_t> terminalton = new Terminalton();
	public static final class Terminalton extends RTTIManager.Terminalton<TComma_t> {
		@Override
		public TComma_t construct(final StringCatter lexeme, final NLocation location) {
			return new TComma_t(lexeme, location);
		}
		public String getName() {
			return "silver:reflect:concretesyntax:Comma_t";
		}
	}
	public RTTIManager.Terminalton<TComma_t> getTerminalton() {
		return terminalton;
	}
}
