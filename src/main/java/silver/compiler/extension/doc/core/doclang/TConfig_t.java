/*
 * Defines the Config_t token kind, a Terminal whose getLexerClasses names one lexer class,
 * BLOCK_KWD, by its fully qualified grammar name; the two constructors pass scanner or location
 * data straight to Terminal, and a static Terminalton builds new tokens from a lexeme and
 * location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfig_t extends Terminal  {

	/**
	 * Called with Copper's raw lexeme, VirtualLocation and index range.
	 */
	public TConfig_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TConfig_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:Config_t";
	}

	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		// Created on first use and cached; every Config_t token returns this same one-element
		// array.
		if(lexerclasses==null){
			lexerclasses = new String[] {
					"silver:compiler:extension:doc:core:doclang:BLOCK_KWD",
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TConfig_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TConfig_t> {
		@Override
		public TConfig_t construct(final StringCatter lexeme, final NLocation location) {
			return new TConfig_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Config_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TConfig_t> getTerminalton() { return terminalton; }
}
