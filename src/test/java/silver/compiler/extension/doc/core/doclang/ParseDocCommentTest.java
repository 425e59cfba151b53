/*
 * Tests parseDocComment on whole comment texts and the attributes of what it parses. parse runs
 * the parser with file name Foo.sv and decorates the ParseResult with no inherited attributes, so
 * success, tree and errors can be read. Well-formed comments are checked both by walking the
 * tree's children and by decorating the blocks. The out-of-order test decorates the comment with
 * inhs, which supplies the declared parameter names and a location. Malformed and unclosed
 * comments are checked through the error text.
 */
package silver.compiler.extension.doc.core.doclang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.core.NParseResult;

/**
 * Parsing documentation comments with parseDocComment, and what the parsed comment gives.
 */
public class ParseDocCommentTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static DecoratedNode parse(final String text) {
		// The file name is passed along with the text.
		final NParseResult r = PparseDocComment.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter(text), new StringCatter("Foo.sv"));
		return r.decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void commentWithParametersAndReturn() {
		final DecoratedNode r = parse("{-@\n  Adds two numbers.\n  @param x  the first\n  @param y  the second\n  @return their sum\n-}");
		assertTrue((Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final Node tree = (Node) r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		assertTrue(tree instanceof PnormalDclComment);

		// The description comes first, then one block per '@' keyword, in order.
		final Node blocks = (Node) tree.getChild(0);
		// Child 1 of the initial blocks is a chain: child 0 of each link is a block and child 1 is
		// the rest of the chain.
		assertTrue(blocks instanceof PinitialCommentBlocks);
		final Node first = (Node) ((Node) blocks.getChild(1)).getChild(0);
		assertTrue(first instanceof PparamBlock);
		// Child 2 of a param block prints as the documented parameter's name.
		assertEquals("x", first.getChild(2).toString());
		// The second block is child 0 of the chain's second link, and the third block is reached
		// one link further on.
		final Node second = (Node) ((Node) ((Node) blocks.getChild(1)).getChild(1)).getChild(0);
		assertTrue(second instanceof PparamBlock);
		assertEquals("y", second.getChild(2).toString());
		final Node third = (Node) ((Node) ((Node) ((Node) blocks.getChild(1)).getChild(1)).getChild(1)).getChild(0);
		assertTrue(third instanceof PreturnBlock);

		// The parameters documented are x and y, in that order.
		final DecoratedNode d = blocks.decorate(TopNode.singleton, (Lazy[]) null);
		// Decorating the blocks alone is enough to read paramBlocks, which should count one entry
		// each for x and y.
		final common.ConsCell params = (common.ConsCell) d.synthesized(Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
		assertEquals(2, params.length());
	}

	@Test
	public void parametersOutOfOrderAreReported() {
		final DecoratedNode r = parse("{-@\n  Adds two numbers.\n  @param y  the second\n  @param x  the first\n-}");
		final Node tree = (Node) r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
		// The comment documents y before x while the declaration gives x then y, so two errors are
		// expected, yet the description stays in body and doEmit stays true.
		final DecoratedNode d = tree.decorate(TopNode.singleton, inhs("x", "y"));
		assertTrue(d.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment).toString().startsWith("Adds two numbers."));
		assertEquals(2, ((common.ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment)).length());
		assertTrue((Boolean) d.synthesized(Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment));
	}

	/** The inherited attributes a declaration gives its comment: here the parameter names and where the comment is. */
	private static Lazy[] inhs(final String... params) {
		// The array is sized for every inherited attribute of DclComment; only paramNames and
		// offsetLocation are filled, the rest stay null.
		final Lazy[] inhs = new Lazy[NDclComment.num_inh_attrs];
		common.ConsCell names = common.ConsCell.nil;
		// Built backwards so the names keep argument order, then wrapped in just.
		for (int i = params.length - 1; i >= 0; i--) names = new common.ConsCell(new StringCatter(params[i]), names);
		final Object declared = new silver.core.Pjust(names);
		inhs[Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return declared;
			}
		};
		inhs[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Ploc(new StringCatter("A.sv"), 3, 0, 7, 2, 20, 80);
			}
		};
		return inhs;
	}

	@Test
	public void emptyComment() {
		// A comment with nothing between its delimiters parses to emptyDclComment.
		final DecoratedNode r = parse("{-@ -}");
		assertTrue((Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		assertTrue(r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult) instanceof PemptyDclComment);
	}

	@Test
	public void malformedCommentIsASyntaxError() {
		// '@param' must be followed by a name.
		final DecoratedNode r = parse("{-@\n  @param\n-}");
		assertFalse((Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final String errors = r.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString();
		// The error text is accepted if it names either terminal, so the test holds whichever of
		// the two the parser reports.
		assertTrue(errors, errors.contains("Id_t") || errors.contains("Whitespace_t"));
	}

	@Test
	public void unclosedCommentIsASyntaxError() {
		final DecoratedNode r = parse("{-@ text without an end");
		assertFalse((Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		// With no closing delimiter the reported error names FinalIgnore_t.
		assertTrue(r.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString().contains("FinalIgnore_t"));
	}

	@Test
	public void configWithNoValueEndsAtTheLineBreak() {
		// The first config has no value and must end at the newline, so the second config parses
		// as its own block, giving two config arguments.
		final DecoratedNode r = parse("{-@ @config fileSplit\n@config title = \"File B\"\n-}");
		// The parse errors are the assertion message, so a failure shows why the parse failed.
		assertTrue(r.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString(), (Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final Node blocks = (Node) ((Node) r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult)).getChild(0);
		assertEquals(2, ((common.ConsCell) blocks.decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)).length());
	}

	@Test
	public void configWithNoValueEndsAtAWindowsLineBreak() {
		// Same as the test above, with CR LF in place of LF after each config.
		final DecoratedNode r = parse("{-@ @config fileSplit\r\n@config title = \"File B\"\r\n-}");
		assertTrue(r.synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString(), (Boolean) r.synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		final Node blocks = (Node) ((Node) r.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult)).getChild(0);
		assertEquals(2, ((common.ConsCell) blocks.decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)).length());
	}
}
