/*
 * Decorates antiquote nodes outside any quoted code literal and checks how each reads: an
 * antiquoted expression unparses to its source and is reported as an error, and an antiquoted name
 * takes its own text as its name.
 */
package silver.compiler.extension.silverconstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Antiquotes met outside a quoted code literal.
 */
public class AntiquoteTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * One origin context is shared by every production call and conversion in the tests.
	 */
	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 4, 0, 4, 10, 0, 10);
	}

	private static NExpr ref(final String n) {
		// ref gives a plain name expression, used as the body inside the antiquote's braces.
		return new PbaseExpr(PqName.invoke(CTX, loc(), new StringCatter(n)), loc());
	}

	@Test
	public void antiquotedExpressionOutsideAQuoteIsAnError() {
		// The node is decorated with no inherited attributes; its unparse and errors need none.
		final DecoratedNode d = new PantiquoteExpr(new TAntiquoteExpr_t(new StringCatter("$Expr"), loc()), new TLCurly_t(new StringCatter("{"), loc()), ref("e"), new TRCurly_t(new StringCatter("}"), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("$Expr{e}", d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
		final String errors = silver.langutil.PmessagesToString.invoke(CTX, d.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toString();
		assertTrue(errors, errors.contains("$Expr should not occur outside of Silver_Expr"));
		assertTrue(errors, errors.contains("Test.sv:4"));
	}

	@Test
	public void antiquotedNameOutsideAQuoteIsNamedByItsText() {
		final DecoratedNode d = new Pantiquote_name(new TAntiquote_name_t(new StringCatter("$name"), loc()), new TLCurly_t(new StringCatter("{"), loc()), ref("n"), new TRCurly_t(new StringCatter("}"), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		// An antiquoted name met outside a quote takes its whole text, "$name{n}", as its name.
		assertEquals("$name{n}", d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString());
	}
}
