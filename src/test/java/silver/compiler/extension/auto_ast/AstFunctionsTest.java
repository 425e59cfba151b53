/*
 * Tests helpers used to build forwards over a signature element's ast attribute. elem makes a
 * named signature element of nonterminal type test:Foo with no type arguments. One test checks the
 * text of the access expression accessAst builds. The other checks that, in an empty environment,
 * hasAst reports no ast attribute and astType gives an error type.
 */
package silver.compiler.extension.auto_ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The helpers the autoAst statement builds its forward from: the element's ast access and the
 * lookups of the ast attribute on an element's type.
 */
public class AstFunctionsTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 3, 0, 3, 10, 0, 10);
	}

	private static NNamedSignatureElement elem(final String name) {
		// The element's type is the nonterminal test:Foo with an empty type-argument list.
		return new PnamedSignatureElement(new StringCatter(name), new PnonterminalType(new StringCatter("test:Foo"), ConsCell.nil, Boolean.FALSE));
	}

	@Test
	public void accessAstReadsTheAstAttributeOfTheElement() {
		// accessAst yields an Expr; its unparse shows the qualified ast attribute read from the
		// element's name.
		final Object unparse = PaccessAst.invoke(CTX, elem("e"), loc()).decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
		assertEquals("e.silver:langutil:ast", unparse.toString());
	}

	@Test
	public void withoutAnOccurrenceThereIsNoAstAndItsTypeIsAnError() {
		// The empty environment has no occurrence of the ast attribute on test:Foo, so hasAst is
		// false and astType falls back to errorType.
		assertFalse(PhasAst.invoke(CTX, elem("e"), PemptyEnv.invoke(CTX)));
		assertTrue(PastType.invoke(CTX, elem("e"), PemptyEnv.invoke(CTX)) instanceof PerrorType);
	}
}
