package silver.compiler.extension.autoattr;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The annotation argument that functor propagation and the traversal strategies pass on when
 * they rebuild a tree: each annotation of the production is given the value of the same
 * annotation on the tree being rebuilt.
 */
public class MakeAnnoArgTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	@Test
	public void annotationIsTakenFromTheRebuiltTree() {
		// The element is named by the annotation's full name and has type Location, like the
		// location annotation on a production.
		final Object elem = new silver.compiler.definition.env.PnamedSignatureElement(new StringCatter("silver:core:location"),
			new silver.compiler.definition.type.PnonterminalType(new StringCatter("silver:core:Location"), common.ConsCell.nil, Boolean.FALSE));
		final silver.compiler.definition.core.NAnnoExpr arg = PmakeAnnoArg.invoke(new common.OriginContext(null, null), loc(), new StringCatter("top"), elem);
		final String unparse = arg.decorate(TopNode.singleton, (Lazy[]) null)
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr).toString();
		// Spaces are stripped so only the shape name=top.name is compared, not unparse spacing.
		assertEquals("silver:core:location=top.silver:core:location", unparse.replace(" ", ""));
	}
}
