/*
 * Terminal subclass for the Equals_t token; Copper-created tokens arrive through the String and
 * VirtualLocation constructor, others through the Terminalton factory, and getName,
 * getLexerClasses and getTerminalton give the fixed metadata shared by all tokens of this kind,
 * with no lexer classes.
 */
package silver.compiler.extension.doc.core.doclang;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TEquals_t extends Terminal  {

	public TEquals_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

    public TEquals_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:Equals_t";
	}

	/**
	 * Static, so the array built on the first call is common to every Equals_t token.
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
	
	public static final RTTIManager.Terminalton<TEquals_t> terminalton = new Terminalton();
	public static final class Terminalton extends common.RTTIManager.Terminalton<TEquals_t> {
		@Override
		public TEquals_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEquals_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:Equals_t";
		}
	}
	@Override
	public RTTIManager.Terminalton<TEquals_t> getTerminalton() { return terminalton; }
}
