/*
 * Tests makeOccursDcls, which turns a list of attribute names and a list of nonterminal names into
 * a tree of AGDcl nodes, and the unparse of a QNameWithTL. name builds a one-identifier qualified
 * name with a botlNone type-argument list. collect walks that tree depth-first, left child before
 * right, through appendAGDcl nodes and writes "attr:nt " for each attributionDcl. Every other node
 * it meets must be emptyAGDcl.
 */
package silver.compiler.extension.convenience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The occurs declarations that the declarations naming several attributes and nonterminals
 * expand to.
 */
public class OccursDclsTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	private static NQNameWithTL name(final String n) {
		// The unparse test expects botlNone to add nothing, so the name prints as just its
		// identifier.
		return new PqNameWithTL(new PqNameId(new PnameIdLower(new TIdLower_t(new StringCatter(n), loc()), loc()), loc()), new PbotlNone(loc()));
	}

	@Test
	public void eachAttributeOccursOnEachNonterminal() {
		final ConsCell attrs = new ConsCell(name("a"), new ConsCell(name("b"), ConsCell.nil));
		final ConsCell nts = new ConsCell(name("x"), new ConsCell(name("y"), ConsCell.nil));
		// Two attributes by two nonterminals should give four attribution declarations.
		final NAGDcl dcls = PmakeOccursDcls.invoke(OriginContext.GLOBAL_CONTEXT, loc(), attrs, nts);
		// a on x, a on y, b on x, b on y, in that order.
		final StringBuilder pairs = new StringBuilder();
		collect(dcls, pairs);
		assertEquals("a:x a:y b:x b:y ", pairs.toString());
	}

	@Test
	public void unparseOfQNameWithTypeArguments() {
		final DecoratedNode d = name("a").decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL).toString());
	}

	/** The attribute and nonterminal of every occurs declaration in the tree, left to right. */
	private static void collect(final Object dcl, final StringBuilder out) {
		// demand forces a child that may still be a thunk into a Node.
		final common.Node n = (common.Node) common.Util.demand(dcl);
		if (n instanceof PappendAGDcl) {
			collect(n.getChildLazy(0), out);
			collect(n.getChildLazy(1), out);
		} else if (n instanceof PattributionDcl) {
			// Children 1 and 5 of attributionDcl are read as the attribute name and the
			// nonterminal name.
			out.append(lexeme(n.getChildLazy(1))).append(':').append(lexeme(n.getChildLazy(5))).append(' ');
		} else {
			assertTrue(n instanceof silver.compiler.definition.core.PemptyAGDcl);
		}
	}

	private static String lexeme(final Object qname) {
		// Two levels down from the name node lies the terminal whose lexeme is the written
		// identifier.
		final common.Node id = (common.Node) ((common.Node) common.Util.demand(qname)).getChild(0);
		return ((common.Terminal) id.getChild(0)).lexeme.toString();
	}
}
