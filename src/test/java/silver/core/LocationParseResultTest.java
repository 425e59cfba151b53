/*
 * Decorates Location and ParseResult productions with no inherited attributes and reads their
 * synthesized attributes. loc passes its numbers through unchanged, while txtLoc keeps its text as
 * the file name and reports -1 positions. A successful parse gives its tree and an empty error
 * string. A failed parse formats its error as text, and reading its tree raises a SilverException.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.exceptions.SilverException;

/**
 * Locations (loc and txtLoc) and the results of parser calls (parseSucceeded, parseFailed with
 * each kind of ParseError).
 */
public class LocationParseResultTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static DecoratedNode dec(final Node n) {
		// The cast gives the null the type of the inherited-attribute array.
		return n.decorate(TopNode.singleton, (Lazy[]) null);
	}

	private static ConsCell strings(final String... s) {
		ConsCell l = ConsCell.nil;
		for (int i = s.length - 1; i >= 0; i--) {
			// Strings are consed from the back so the first argument is the head.
			l = new ConsCell(new StringCatter(s[i]), l);
		}
		return l;
	}

	@Test
	public void locationAttributes() {
		final DecoratedNode l = dec(new Ploc(new StringCatter("A.sv"), 3, 7, 4, 2, 40, 52));
		assertEquals("A.sv", l.synthesized(Init.silver_core_filename__ON__silver_core_Location).toString());
		assertEquals(3, l.synthesized(Init.silver_core_line__ON__silver_core_Location));
		assertEquals(7, l.synthesized(Init.silver_core_column__ON__silver_core_Location));
		assertEquals(4, l.synthesized(Init.silver_core_endLine__ON__silver_core_Location));
		assertEquals(2, l.synthesized(Init.silver_core_endColumn__ON__silver_core_Location));
		assertEquals(40, l.synthesized(Init.silver_core_index__ON__silver_core_Location));
		assertEquals(52, l.synthesized(Init.silver_core_endIndex__ON__silver_core_Location));
	}

	@Test
	public void textLocationForwardsToBogusNumbers() {
		// The text is kept unchanged as the file name, and the numeric positions come out as -1.
		final DecoratedNode l = dec(new PtxtLoc(new StringCatter("arbitrary at depth 2")));
		assertEquals("arbitrary at depth 2", l.synthesized(Init.silver_core_filename__ON__silver_core_Location).toString());
		assertEquals(-1, l.synthesized(Init.silver_core_line__ON__silver_core_Location));
		assertEquals(-1, l.synthesized(Init.silver_core_endIndex__ON__silver_core_Location));
	}

	@Test
	public void parseSucceeded() {
		final DecoratedNode r = dec(new PparseSucceeded(new StringCatter("tree")));
		assertEquals(Boolean.TRUE, r.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		assertEquals("tree", r.synthesized(Init.silver_core_parseTree__ON__silver_core_ParseResult).toString());
		assertEquals("", r.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString());
	}

	@Test
	public void syntaxErrorReadsFileLineColumn() {
		final Node err = new PsyntaxError(new StringCatter("Unexpected ')'"), new Ploc(new StringCatter("f.txt"), 2, 5, 2, 6, 9, 10), strings("Id_t", "Int_t"), strings("RParen_t"));
		final DecoratedNode r = dec(new PparseFailed(err));
		assertEquals(Boolean.FALSE, r.synthesized(Init.silver_core_parseSuccess__ON__silver_core_ParseResult));
		// The format is file:line:column: message, followed by a tab-indented line for each token
		// list, with names in brackets joined by ", ".
		assertEquals("f.txt:2:5: Unexpected ')'\n\tExpected a token of one of the following types: [Id_t, Int_t]\n\tInput currently matches: [RParen_t]",
			r.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString());
		try {
			// Asking a failed result for its tree raises a SilverException.
			r.synthesized(Init.silver_core_parseTree__ON__silver_core_ParseResult);
			fail("a failed parse has no tree");
		} catch (SilverException e) {
			// expected
		}
	}

	@Test
	public void unknownParseErrorHasNoPosition() {
		final DecoratedNode r = dec(new PparseFailed(new PunknownParseError(new StringCatter("boom"), new StringCatter("g.txt"))));
		final String text = r.synthesized(Init.silver_core_parseErrors__ON__silver_core_ParseResult).toString();
		// An unknown error prints only file name and message, with no position and no token lines.
		assertEquals("g.txt: boom", text);
		assertTrue(!text.contains("Expected"));
	}
}
