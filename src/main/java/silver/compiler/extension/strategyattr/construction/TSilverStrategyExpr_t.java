/*
 * Token class for the SilverStrategyExpr_t terminal. One constructor takes the parser's lexeme and
 * position, and the other takes a lexeme and a Silver location. The nested Terminalton lets
 * reflective code build tokens by the second route. Unlike the antiquote tokens, this one belongs
 * to the RESERVED and KEYWORD lexer classes.
 */
package silver.compiler.extension.strategyattr.construction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TSilverStrategyExpr_t extends Terminal {

	public TSilverStrategyExpr_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TSilverStrategyExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Builds the array on the first call and returns that same array on every later call, so all
	 * callers share one instance and should not modify it.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:definition:core:RESERVED", "silver:compiler:definition:core:KEYWORD"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TSilverStrategyExpr_t> terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TSilverStrategyExpr_t> {
		@Override
		public TSilverStrategyExpr_t construct(final StringCatter lexeme, final NLocation loc) {
			return new TSilverStrategyExpr_t(lexeme, loc);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t";
		}
	}

	@Override
	public RTTIManager.Terminalton<TSilverStrategyExpr_t> getTerminalton() {
		return terminalton;
	}
}
