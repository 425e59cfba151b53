/*
 * Tests two list-syntax productions by building them directly and comparing unparse text.
 * consListOp should unparse as written and forward to a call of silver:core:cons. plusPlus takes
 * already-decorated operands and forwards to silver:core:appendList over them. ref makes a base
 * expression naming one identifier, and unparse reads the Expr unparse attribute.
 */
package silver.compiler.extension.list;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TInt_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The list cons operator and list append, built as the list syntax builds them.
 */
public class ListOpTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	private static NExpr ref(final String n) {
		// A name reference is a base expression over a qualified name built by qName.
		return new PbaseExpr(PqName.invoke(CTX, loc(), new StringCatter(n)), loc());
	}

	private static String unparse(final DecoratedNode e) {
		return e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	public void consOperatorForwardsToConsCall() {
		// The operands are the integer constant 1 and the name xs, with an explicit '::' terminal
		// between them.
		final DecoratedNode d = new PconsListOp(new PintConst(new TInt_t(new StringCatter("1"), loc()), loc()), new TColonColon_t(new StringCatter("::"), loc()), ref("xs"), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("1 :: xs", unparse(d));
		// Decorating the forward and unparsing it shows the call that the operator expands to.
		assertEquals("silver:core:cons(1, xs)", unparse(d.forward()));
	}

	@Test
	public void appendForwardsToAppendListOnTheDecoratedOperands() {
		// plusPlus takes its operands already decorated, so each is decorated at the top first.
		final DecoratedNode a = ref("as").decorate(TopNode.singleton, (Lazy[]) null);
		final DecoratedNode b = ref("bs").decorate(TopNode.singleton, (Lazy[]) null);
		final DecoratedNode d = new PlistPlusPlus(a, b, loc()).decorate(TopNode.singleton, (Lazy[]) null);
		// The forward's unparse shows appendList applied to the two operands in their original
		// order.
		assertEquals("silver:core:appendList(as, bs)", unparse(d.forward()));
	}
}
