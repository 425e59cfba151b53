/*
 * Serializes a value to text, reads the text back as an AST and reifies that AST with an explicit
 * type to get an equal value. It also checks that every form of the AST text syntax prints back
 * exactly, and that malformed text yields a syntax error giving its file name, line, column and
 * character index. Results come back as Either nodes: Pright wraps the result and Pleft wraps an
 * error message.
 */
package silver.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.Pjust;
import silver.core.Ppair;
import silver.core.Pright;
import silver.reflect.util.Preify;

/**
 * Turning a value into text and reading it back (serialize, deserializeAST, reify), and the
 * syntax errors of the AST text parser.
 */
public class SerializeTest {

	/**
	 * Runs the three Init steps in this order, once before any test, because the tests read Init
	 * fields such as the serialize attribute.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	@Test
	public void roundTripThroughText() {
		final Object value = new Ppair(new StringCatter("a \"q\""), new Pjust(Integer.valueOf(-3)));

		final NEither text = Pserialize.invoke(CTX, value);
		assertTrue(text instanceof Pright);
		assertEquals("silver:core:pair(\"a \\\"q\\\"\", silver:core:just(-3))", text.getChild(0).toString());

		final NEither ast = PdeserializeAST.invoke(CTX, new StringCatter("test"), text.getChild(0));
		assertTrue(ast instanceof Pright);
		final TypeRep type = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Integer")));
		final NEither back = Preify.invoke(CTX, type, ast.getChild(0));
		assertTrue(back instanceof Pright);
		final Node pair = (Node) back.getChild(0);
		assertTrue(pair instanceof Ppair);
		assertEquals("a \"q\"", pair.getChild(0).toString());
		assertTrue(pair.getChild(1) instanceof Pjust);
		assertEquals(Integer.valueOf(-3), ((Node) pair.getChild(1)).getChild(0));
	}

	@Test
	public void everyFormOfTheSyntaxReadsBackToItsText() {
		// Covers lists, the empty list, terminals, an escaped newline, a location, a call with no
		// arguments and named annotations; it must already be in printed form, because the
		// comparison is exact.
		final String text = "f([1.5, true], [], terminal(a:T, \"x\\ny\", silver:core:loc(\"f\", 1, 2, 3, 4, 5, 6)), g(), x=false, y=\"\")";
		final NEither ast = PdeserializeAST.invoke(CTX, new StringCatter("test"), new StringCatter(text));
		assertTrue(ast instanceof Pright);
		// Reads the serialize attribute of the decorated AST; child 0 of its result is taken
		// directly as the text.
		final Object again = ((NAST) ast.getChild(0)).decorate().synthesized(Init.silver_reflect_serialize__ON__silver_core_AST);
		assertEquals(text, ((Node) again).getChild(0).toString());
	}

	@Test
	public void malformedTextIsASyntaxErrorWithItsLocation() {
		try {
			new Parser_silver_reflect_astParser().parse("silver:core:pair(1,\n  2 3)", "in.txt");
		} catch (final CopperSyntaxError e) {
			assertEquals("in.txt", e.getVirtualLocation().getFileName());
			assertEquals(2, e.getVirtualLocation().getLine());
			assertEquals(4, e.getVirtualLocation().getColumn());
			assertEquals(24, e.getRealCharIndex());
			assertTrue(e.getExpectedTerminalsDisplay().contains("')'"));
			assertEquals("Int_t", e.getMatchedTerminalsDisplay().get(0));
			return;
		} catch (final Exception e) {
			// Any other exception fails the test and keeps the exception as the cause.
			throw new AssertionError(e);
		}
		throw new AssertionError("no syntax error");
	}

	@Test
	public void deserializeReportsTheSyntaxError() {
		final NEither ast = PdeserializeAST.invoke(CTX, new StringCatter("in.txt"), new StringCatter("foo(,)"));
		assertTrue(ast instanceof silver.core.Pleft);
		assertTrue(ast.getChild(0).toString(), ast.getChild(0).toString().contains("in.txt:1:4"));
	}
}
