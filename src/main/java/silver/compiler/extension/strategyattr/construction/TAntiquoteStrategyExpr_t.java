/*
 * Token class for the AntiquoteStrategyExpr_t terminal. One constructor takes the parser's lexeme
 * and position, and the other takes a lexeme and a Silver location. The nested Terminalton lets
 * reflective code build tokens by the second route. The token belongs to two lexer classes,
 * Strategy and Antiquote.
 */
package silver.compiler.extension.strategyattr.construction;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

public class TAntiquoteStrategyExpr_t extends Terminal {

	public TAntiquoteStrategyExpr_t(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TAntiquoteStrategyExpr_t(final StringCatter lexeme, final NLocation loc) {
		super(lexeme, loc);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Builds the array on the first call and returns that same array on every later call, so all
	 * callers share one instance and should not modify it.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) {
			lexerclasses = new String[] {"silver:compiler:extension:strategyattr:Strategy", "silver:compiler:extension:silverconstruction:Antiquote"};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TAntiquoteStrategyExpr_t> terminalton = new Terminalton();

	public static final class Terminalton extends RTTIManager.Terminalton<TAntiquoteStrategyExpr_t> {
		@Override
		public TAntiquoteStrategyExpr_t construct(final StringCatter lexeme, final NLocation loc) {
			return new TAntiquoteStrategyExpr_t(lexeme, loc);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:construction:AntiquoteStrategyExpr_t";
		}
	}

	@Override
	public RTTIManager.Terminalton<TAntiquoteStrategyExpr_t> getTerminalton() {
		return terminalton;
	}
}
