/*
 * Models the FinalIgnore_t token kind as a Terminal subclass: two constructors accept either
 * Copper scanner output or a StringCatter lexeme with an NLocation, getName and the nested factory
 * report one qualified name, and getLexerClasses returns an empty array built once. A static
 * Terminalton lets callers create tokens without calling the concrete constructor.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TFinalIgnore_t extends Terminal  {

	public TFinalIgnore_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TFinalIgnore_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t";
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
	
	public static final RTTIManager.Terminalton<TFinalIgnore_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TFinalIgnore_t> {
		@Override
		public TFinalIgnore_t construct(final StringCatter lexeme, final NLocation location) {
			return new TFinalIgnore_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:FinalIgnore_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TFinalIgnore_t> getTerminalton() { return terminalton; }
}
