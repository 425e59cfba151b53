/*
 * Token class for the arrow that separates a lambda's parameters from its body. The parser builds
 * it from a lexeme and source position, and runtime code builds it from a lexeme and a Location
 * node. Its Terminalton lets runtime reflection construct it by name.
 */
package silver.compiler.modification.lambda_fn;

import common.RTTIManager;
import common.StringCatter;
import common.Terminal;

/**
 * Terminal type for the '->' between a lambda's parameters and its body.
 */
public class TArrow_t extends Terminal {

	public TArrow_t(String lexeme, edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TArrow_t(StringCatter lexeme, silver.core.NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:lambda_fn:Arrow_t";
	}

	static private String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		// Created on the first call and then reused; the empty array is cached in a static field
		// shared by all instances.
		if (lexerclasses == null) {
			lexerclasses = new String[] {};
		}
		return lexerclasses;
	}

	public static final RTTIManager.Terminalton<TArrow_t> terminalton = new Terminalton();

	static public final class Terminalton extends common.RTTIManager.Terminalton<TArrow_t> {

		@Override
		public TArrow_t construct(StringCatter lexeme, silver.core.NLocation location) {
			return new TArrow_t(lexeme, location);
		}

		public String getName() {
			return "silver:compiler:modification:lambda_fn:Arrow_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TArrow_t> getTerminalton() { return terminalton; }

}
