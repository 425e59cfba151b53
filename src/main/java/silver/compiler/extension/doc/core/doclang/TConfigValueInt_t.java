/*
 * Wraps lexemes of the ConfigValueInt_t token kind in a Terminal subclass; the lexeme is kept as
 * text and not converted to a number here, and getLexerClasses returns an empty array, so the
 * token joins no lexer class. Its nested Terminalton is the shared factory that rebuilds tokens
 * from a lexeme and location.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfigValueInt_t extends Terminal  {

	public TConfigValueInt_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TConfigValueInt_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Same string as the nested Terminalton's getName; the two are kept identical so both
		// report one qualified name.
		return "silver:compiler:extension:doc:core:doclang:ConfigValueInt_t";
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
	
	public static final RTTIManager.Terminalton<TConfigValueInt_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TConfigValueInt_t> {
		@Override
		public TConfigValueInt_t construct(final StringCatter lexeme, final NLocation location) {
			return new TConfigValueInt_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:ConfigValueInt_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TConfigValueInt_t> getTerminalton() { return terminalton; }
}
