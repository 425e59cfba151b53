/*
 * Builds err and wrn messages at given locations and checks how messagesToString prints them, the
 * severity each reports, and how the errors collection attribute combines its base with added
 * pieces. loc makes a one-column location, and listOf and words build and flatten one-word string
 * lists for the collection test.
 */
package silver.langutil;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.core.Ploc;

/**
 * Messages printed with their locations, and the errors collection attribute.
 */
public class MessagesTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static Ploc loc(final String file, final int line, final int col) {
		// The location spans one column on one line. Its indexes are fixed at 0 and 1, since only
		// line and column appear in printed messages.
		return new Ploc(new StringCatter(file), line, col, line, col + 1, 0, 1);
	}

	@Test
	public void messagesPrintWithTheirLocationsOnePerLine() {
		final ConsCell msgs = new ConsCell(new Perr(loc("Foo.sv", 3, 4), new StringCatter("Undeclared value 'x'.")),
			new ConsCell(new Pwrn(loc("Bar.sv", 10, 0), new StringCatter("Unused import.")), ConsCell.nil));
		// Each message prints as file:line:column: error or warning, then its text. Messages are
		// joined by newlines with none after the last, and an empty list prints as "".
		assertEquals("Foo.sv:3:4: error: Undeclared value 'x'.\nBar.sv:10:0: warning: Unused import.",
			PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, msgs).toString());
		assertEquals("", PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, ConsCell.nil).toString());
	}

	@Test
	public void severityTellsErrorsFromWarnings() {
		final DecoratedNode e = new Perr(loc("A.sv", 1, 1), new StringCatter("e")).decorate(TopNode.singleton, (Lazy[]) null);
		final DecoratedNode w = new Pwrn(loc("A.sv", 1, 1), new StringCatter("w")).decorate(TopNode.singleton, (Lazy[]) null);
		// err reports severity 2 and wrn reports 1.
		assertEquals(2, e.synthesized(Init.silver_langutil_severity__ON__silver_langutil_Message));
		assertEquals(1, w.synthesized(Init.silver_langutil_severity__ON__silver_langutil_Message));
	}

	@Test
	public void errorsCollectionJoinsBaseThenPiecesInOrder() {
		final CAerrors errors = new CAerrors(0);
		errors.setBase(listOf("base"));
		errors.addPiece(listOf("first"));
		errors.addPiece(listOf("second"));
		// Evaluating the collection gives the base's list followed by each piece's list, in the
		// order the pieces were added.
		final ConsCell all = (ConsCell) errors.eval(TopNode.singleton);
		assertEquals("base first second", words(all));
	}

	private static Lazy listOf(final String s) {
		return new Lazy() {
			public Object eval(final DecoratedNode context) {
				// Each Lazy yields a fresh one-element list holding its word.
				return new ConsCell(new StringCatter(s), ConsCell.nil);
			}
		};
	}

	private static String words(ConsCell l) {
		final StringBuilder b = new StringBuilder();
		for (; !l.nil(); l = l.tail()) {
			// A space is added only before words after the first.
			b.append(b.length() > 0 ? " " : "").append(l.head());
		}
		return b.toString();
	}
}
