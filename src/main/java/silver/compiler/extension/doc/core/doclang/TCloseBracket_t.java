/*
 * Defines the CloseBracket_t token kind as a Terminal subclass whose instances come either from
 * the Copper scanner constructor or from the location-based one, and whose static Terminalton
 * factory lets generic code build instances; it belongs to no lexer class.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TCloseBracket_t extends Terminal  {

	/**
	 * Scanner path: Copper supplies the raw lexeme, a VirtualLocation and start and end indices.
	 */
	public TCloseBracket_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TCloseBracket_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// Built once and cached; every instance shares this empty array.
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TCloseBracket_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TCloseBracket_t> {
		@Override
		public TCloseBracket_t construct(final StringCatter lexeme, final NLocation location) {
			return new TCloseBracket_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TCloseBracket_t> getTerminalton() { return terminalton; }
}
