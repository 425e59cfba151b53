/*
 * Represents a ConfigValueKeyword_t token: the Copper scanner builds it with raw text and indices,
 * other code builds it through the static Terminalton from a StringCatter and NLocation, and both
 * paths simply hand their arguments to Terminal. getName and the factory's getName return one
 * shared qualified name.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TConfigValueKeyword_t extends Terminal  {

	public TConfigValueKeyword_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TConfigValueKeyword_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t";
	}

	/**
	 * Stays null until the first getLexerClasses call, which fills it with an empty array that all
	 * instances then share.
	 */
	private static String lexerclasses[] = null;

	@Override
	public String[] getLexerClasses() {
		if(lexerclasses==null){
			lexerclasses = new String[] {
				};
		}
		return lexerclasses;
	}
	
	public static final RTTIManager.Terminalton<TConfigValueKeyword_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TConfigValueKeyword_t> {
		@Override
		public TConfigValueKeyword_t construct(final StringCatter lexeme, final NLocation location) {
			return new TConfigValueKeyword_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:ConfigValueKeyword_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TConfigValueKeyword_t> getTerminalton() { return terminalton; }
}
