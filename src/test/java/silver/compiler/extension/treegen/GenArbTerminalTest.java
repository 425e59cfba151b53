/*
 * Builds the genArbTerminal(Integer, l) syntax node from its tokens, decorates it at the top and
 * checks what it forwards to. The forward applies the generator with a wildcard in its location
 * argument and then calls that with the given expression. The test also checks the wildcard
 * application's type, Integer ::= silver:core:Location.
 */
package silver.compiler.extension.treegen;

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
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * genArbTerminal(T, loc), built as the tree generation syntax builds it.
 */
public class GenArbTerminalTest {

	@BeforeClass
	public static void setUp() {
		// The grammar's statics must be set up, in this order, before any node is built or
		// decorated.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 5, 0, 5, 10, 0, 10);
	}

	/**
	 * Reads the unparse attribute of an already decorated Expr, giving its source text.
	 */
	private static String unparse(final DecoratedNode e) {
		return e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	public void givenLocationIsPassedToTheLocationlessGenerator() {
		// The location argument is a bare name reference, so it unparses as l.
		final NExpr l = new PbaseExpr(PqName.invoke(CTX, loc(), new StringCatter("l")), loc());
		// Decorated under TopNode with a null inherited-attribute array; forward() and
		// childDecorated() below read from this decoration.
		final DecoratedNode d = new PgenArbTerminalExpr(new TGenArbTerminal_t(new StringCatter("genArbTerminal"), loc()), new TLParen_t(new StringCatter("("), loc()),
			new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), new TComma_t(new StringCatter(","), loc()), l,
			new TRParen_t(new StringCatter(")"), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("genArbTerminal(Integer, _)(l)", unparse(d.forward()));
		// Child 0 of the forward is its function part, genArbTerminal(Integer, _), whose type is
		// printed next.
		final DecoratedNode noLoc = d.forward().childDecorated(0);
		assertEquals("(Integer ::= silver:core:Location)", silver.compiler.definition.type.PprettyType.invoke(CTX,
			noLoc.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).toString());
	}
}
