package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the optional '|' before the first rule of a case expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TOpt_Vbar_t extends Terminal {
	
	public TOpt_Vbar_t(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	public TOpt_Vbar_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
	}
	
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		// Built on first call and reused for every instance, so callers must not modify the
		// returned array.
		if (lexerclasses == null) {
			// The empty array means this terminal belongs to no lexer class, unlike the keyword
			// terminals.
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}
	
	/**
	 * One shared instance; getTerminalton returns it for every token.
	 */
	public static final RTTIManager.Terminalton<TOpt_Vbar_t> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TOpt_Vbar_t> {
		
		public Terminalton() {}
		
		@Override
		public TOpt_Vbar_t construct(final StringCatter lexeme, final NLocation location) {
			return new TOpt_Vbar_t(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TOpt_Vbar_t> getTerminalton() {
		return terminalton;
	}
}
