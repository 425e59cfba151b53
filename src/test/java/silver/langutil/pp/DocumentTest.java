/*
 * Builds pretty-printing documents directly from the generated production classes, lays them out
 * with PshowDoc at a page width and compares the text. setUp runs the package's Init steps before
 * any document is built.
 */
package silver.langutil.pp;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

/**
 * Documents laid out at a page width: groups that fit are flat, the others break their lines.
 */
public class DocumentTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NDocument text(final String s) {
		return new Ptext(new StringCatter(s));
	}

	private static String show(final int width, final NDocument d) {
		return PshowDoc.invoke(CTX, Integer.valueOf(width), d).toString();
	}

	/** [a, b, c] with a line after each comma, in brackets. */
	private static NDocument list() {
		final ConsCell items = new ConsCell(text("alpha"), new ConsCell(text("beta"), new ConsCell(text("gamma"), ConsCell.nil)));
		// ppImplode puts a comma and a line between the three items, and brackets wraps the
		// result; without a group around it, each of those lines breaks.
		return Pbrackets.invoke(CTX, PppImplode.invoke(CTX, new Pcat(text(","), new Pline()), items));
	}

	@Test
	public void bracketsAndParensLeaveTheLinesToTheCallersGroups() {
		assertEquals("[alpha,\n beta,\n gamma]", show(80, list()));
		// A broken line is indented by one column, the width of the opening bracket or paren.
		assertEquals("(a\n b)", show(80, Pparens.invoke(CTX, new Pcat(text("a"), new Pcat(new Pline(), text("b"))))));
	}

	@Test
	public void groupIsFlatWhenItFitsAndBrokenWhenNot() {
		// The flat form "[alpha, beta, gamma]" is 20 characters, so it fits at width 80 but not at
		// 10, where every line of the group breaks.
		assertEquals("[alpha, beta, gamma]", show(80, new Pgroup(list())));
		assertEquals("[alpha,\n beta,\n gamma]", show(10, new Pgroup(list())));
	}

	@Test
	public void showLaysOutTheDocumentOfAValue() {
		final ConsCell nums = new ConsCell(1, new ConsCell(2, new ConsCell(3, ConsCell.nil)));
		// The List instance is built from the Integer instance, and its show member takes the
		// width and the list as positional arguments.
		assertEquals("[1, 2, 3]", new Isilver_langutil_pp_Show_List_a0(new Isilver_langutil_pp_Show_Integer()).getMember_show().invoke(CTX, new Object[] {80, nums}, null).toString());
	}

	@Test
	public void realLineBreaksAtAnyWidth() {
		final NDocument d = new Pgroup(new Pcat(text("a"), new Pcat(new PrealLine(), text("b"))));
		assertEquals("a\nb", show(80, d));
	}

	@Test
	public void nestIndentsTheLinesInsideIt() {
		final NDocument d = new Pcat(text("f"), new Pnest(Integer.valueOf(2), new Pcat(new Pline(), text("x"))));
		assertEquals("f\n  x", show(80, d));
	}

	@Test
	public void implodeAndConcatOfNoDocumentsIsEmpty() {
		// An empty list gives the empty document, whatever the separator is.
		assertEquals("", show(80, PppImplode.invoke(CTX, text(", "), ConsCell.nil)));
		assertEquals("ab", show(80, PppConcat.invoke(CTX, new ConsCell(text("a"), new ConsCell(text("b"), ConsCell.nil)))));
	}
}
