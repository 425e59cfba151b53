/*
 * Drives the composed parser in two ways. The first is through the PsvParse function, whose
 * decorated ParseResult gives parseSuccess, parseTree and parseErrors. The second is through the
 * generated parser class directly, which returns the root or throws CopperSyntaxError. Trees are
 * checked either by unparsing the root or by walking children by position. Errors are checked by
 * file, line and column, and by the terminals reported as expected and as matched.
 */
package silver.compiler.composed.Default;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.compiler.definition.core.NRoot;
import silver.compiler.definition.core.Pminus;
import silver.compiler.definition.core.Pmodulus;
import silver.compiler.definition.core.Pplus;

/**
 * The composed language's parser: a grammar file's text to the tree of the project's concrete
 * productions, or a syntax error with its place.
 */
public class SvParseTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static String unparse(final NRoot root) {
		// The root is decorated without inherited attributes; unparse needs none.
		final DecoratedNode d = root.decorate(TopNode.singleton, (Lazy[]) null);
		return d.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Root).toString();
	}

	private static DecoratedNode parseResult(final String text, final String file) {
		// Both the text and the file name are passed as StringCatter; the ParseResult is decorated
		// at the top with no inherited attributes.
		return PsvParse.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter(text), new StringCatter(file)).decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void grammarFileParsesToItsProductionsAndUnparses() {
		final DecoratedNode r = parseResult(
			"grammar test:one;\n" +
			"\n" +
			"import silver:core; -- a comment\n" +
			"{- a block {- nested -} comment -}\n" +
			"nonterminal Expr;\n" +
			"synthesized attribute value :: Integer;\n" +
			"attribute value occurs on Expr;\n" +
			"abstract production add\n" +
			"top::Expr ::= l::Expr r::Expr\n" +
			"{\n" +
			"  top.value = l.value + r.value;\n" +
			"}\n" +
			"function double\n" +
			"Integer ::= x::Integer\n" +
			"{\n" +
			"  return if x > 3 && !false then x - 1 else length(\"ab\");\n" +
			"}\n" +
			"aspect production add\n" +
			"top::Expr ::= _ r::Expr\n" +
			"{\n" +
			"  local attribute twice :: Integer;\n" +
			"  twice = double(r.value);\n" +
			"}\n", "One.sv");
		// A successful parse reports Boolean.TRUE, and only then is parseTree read.
		assertEquals(Boolean.TRUE, r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final NRoot root = (NRoot) r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		// Unparsing drops both comment forms and leaves a blank line after the import. It spaces
		// the unary operator as "! false", puts a space before the newline after each right-hand
		// side, and prints the local declaration as twice::Integer.
		assertEquals("grammar test:one;\n\nimport silver:core;\n\nnonterminal Expr;\n"
			+ "synthesized attribute value :: Integer;\n"
			+ "attribute value occurs on Expr;\n"
			+ "abstract production add\ntop::Expr ::= l::Expr r::Expr \n{\ntop.value = l.value + r.value;\n}\n"
			+ "function double\nInteger ::= x::Integer \n{\nreturn if x > 3 && ! false then x - 1 else length(\"ab\");\n}\n"
			+ "aspect production add\ntop::Expr ::= _ r::Expr \n{\nlocal attribute twice::Integer;\ntwice = double(r.value);\n}\n",
			unparse(root));
	}

	@Test
	public void operatorsGroupByPrecedenceAndAssociativity() throws Exception {
		final NRoot root = new Parser_silver_compiler_composed_Default_svParse().parse("global g :: Integer = 1 - 2 - 3 + 4 % 5;", "G.sv");
		// Root's fourth child is the declaration list; its head is the global, whose sixth child is
		// the expression ((1 - 2) - 3) + (4 % 5).
		final Node e = (Node) ((Node) ((Node) root.getChild(3)).getChild(0)).getChild(5);
		// The top node is + because % binds tighter and - associates to the left.
		assertTrue(e instanceof Pplus);
		assertTrue(e.getChild(0) instanceof Pminus);
		assertTrue(((Node) e.getChild(0)).getChild(0) instanceof Pminus);
		// The operands are at child indices 0 and 2; child 1 is the operator token.
		assertTrue(e.getChild(2) instanceof Pmodulus);
	}

	@Test
	public void syntaxErrorGivesItsLineAndColumn() throws Exception {
		try {
			// The operand after + is missing, so the parser stops at the ';'.
			new Parser_silver_compiler_composed_Default_svParse().parse("function f\nInteger ::=\n{\n  return 1 + ;\n}\n", "Bad.sv");
			throw new AssertionError("no syntax error");
		} catch (final CopperSyntaxError e) {
			assertEquals("Bad.sv", e.getVirtualLocation().getFileName());
			assertEquals(4, e.getVirtualLocation().getLine());
			// Columns count from 0: in "  return 1 + ;" the ';' is the fourteenth character, so
			// its column is 13.
			assertEquals(13, e.getVirtualLocation().getColumn());
			// An identifier is among the terminals that could have started the missing operand.
			assertTrue(e.getExpectedTerminalsDisplay().contains("IdLower_t"));
			assertEquals("[';']", e.getMatchedTerminalsDisplay().toString());
		}
	}

	/** What is found where a token is missing is what the scanner would take there, not template text. */
	@Test
	public void syntaxErrorNamesTheTerminalFoundThere() throws Exception {
		// The first case omits a semicolon, so the next thing found is the keyword 'global'. The
		// second misspells function, so the scanner reads it as a lowercase identifier.
		for (final String[] c : new String[][] {{"global g :: Integer = 1\nglobal h :: Integer = 2;\n", "'global'"},
				{"fucntion f\nInteger ::= { return 1; }\n", "IdLower_t"}}) {
			try {
				new Parser_silver_compiler_composed_Default_svParse().parse(c[0], "Bad.sv");
				throw new AssertionError("no syntax error");
			} catch (final CopperSyntaxError e) {
				// The found terminal must be named, and the WaterString terminal must not be
				// listed as found.
				assertTrue(e.getMessage(), e.getMatchedTerminalsDisplay().contains(c[1]) && !e.getMatchedTerminalsDisplay().contains("WaterString"));
			}
		}
		try {
			// After a complete declaration, the stray ')' can only be matched against end of
			// input.
			new Parser_silver_compiler_composed_Default_svParse().parse("global g :: Integer = 1;\n)\n", "Bad.sv");
			throw new AssertionError("no syntax error");
		} catch (final CopperSyntaxError e) {
			assertTrue(e.getMessage(), e.getExpectedTerminalsDisplay().contains("<EOF>"));
		}
	}

	@Test
	public void theParserFunctionReturnsASyntaxErrorAsAFailedParse() {
		// The input ends right after the function keyword; the PsvParse function reports this as a
		// failed result instead of throwing.
		final DecoratedNode r = parseResult("grammar g;\nfunction", "Bad.sv");
		assertEquals(Boolean.FALSE, r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final String errors = r.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString();
		assertTrue(errors, errors.contains("Bad.sv:2:8"));
	}
}
