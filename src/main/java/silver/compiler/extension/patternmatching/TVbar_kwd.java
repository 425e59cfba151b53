/*
 * Gives the parser and the runtime a typed object for the '|' token between rules, with a fixed
 * name, no lexer classes and one shared factory that rebuilds it from a lexeme and a location.
 */
package silver.compiler.extension.patternmatching;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for the '|' between the rules of a case expression; both constructors pass straight to Terminal, one from parser positions
 * and one from a lexeme with a location.
 */
public class TVbar_kwd extends Terminal {
	
	public TVbar_kwd(final String lexeme, final VirtualLocation virtualLocation, final int index, final int endIndex) {
		super(lexeme, virtualLocation, index, endIndex);
	}
	
	/**
	 * whenExpr in the rewriting grammar uses this form for the "|" that joins the two rules of the
	 * case it builds.
	 */
	public TVbar_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
	
	@Override
	public String getName() {
		// Must equal the name from Terminalton.getName, since both identify this one terminal.
		return "silver:compiler:extension:patternmatching:Vbar_kwd";
	}
	
	/**
	 * The array is static and created on the first getLexerClasses call.
	 */
	private static String[] lexerclasses = null;
	
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			// The bar belongs to no lexer class.
			lexerclasses = new String[]{};
		}
		return lexerclasses;
	}
	
	/**
	 * The one factory for the class; getTerminalton returns it from every instance.
	 */
	public static final RTTIManager.Terminalton<TVbar_kwd> terminalton = new Terminalton();
	
	public static final class Terminalton extends common.RTTIManager.Terminalton<TVbar_kwd> {
		
		public Terminalton() {}
		
		@Override
		public TVbar_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TVbar_kwd(lexeme, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Vbar_kwd";
		}
		
	}
	
	@Override
	public final RTTIManager.Terminalton<TVbar_kwd> getTerminalton() {
		return terminalton;
	}
}
