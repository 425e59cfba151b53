/*
 * Represents the InitialIgnore_t token kind as a Terminal subclass; construction forwards to
 * Terminal from either Copper scanner data or a lexeme and NLocation, and the class adds only
 * fixed metadata: a qualified name, an empty lexer-class array, and a static Terminalton factory
 * returned by getTerminalton.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TInitialIgnore_t extends Terminal  {

	public TInitialIgnore_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TInitialIgnore_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses==null){
			// Lazily built and cached in the static field, so each call after the first returns
			// the same empty array.
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TInitialIgnore_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TInitialIgnore_t> {
		@Override
		public TInitialIgnore_t construct(final StringCatter lexeme, final NLocation location) {
			return new TInitialIgnore_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TInitialIgnore_t> getTerminalton() { return terminalton; }
}
