/*
 * Checks the helpers that make Java names from grammar names and that wrap generated expressions
 * in thunks, calling each directly after the grammar initialisation in setUp.
 */
package silver.compiler.translation.java.core;

import static org.junit.Assert.assertEquals;

import common.OriginContext;
import common.StringCatter;

import org.junit.BeforeClass;
import org.junit.Test;

public class NamesTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * An origin context with both fields null, used only to call the name helpers.
	 */
	static final OriginContext ctx = new OriginContext(null, null);

	@Test
	public void javaNamesOfGrammarItems() {
		// Colons become dots and the last segment gets a "P" prefix: a:b:c → a.b.Pc. A parser
		// class name is "Parser_" plus the full name with underscores, placed in the grammar's
		// package.
		assertEquals("a.b.Pc", PmakeProdName.invoke(ctx, new StringCatter("a:b:c")).toString());
		assertEquals("a.b.Parser_a_b_p", PmakeParserName.invoke(ctx, new StringCatter("a:b:p")).toString());
	}

	@Test
	public void onlyLazyPositionsGetAThunk() {
		// With false the text comes back unchanged; with true it is wrapped in a Thunk whose eval
		// returns it.
		assertEquals("x", PwrapThunk.invoke(ctx, new StringCatter("x"), false).toString());
		assertEquals("new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return x; } })", PwrapThunk.invoke(ctx, new StringCatter("x"), true).toString());
	}
}
