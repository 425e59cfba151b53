/*
 * Checks how childParserLoc maps a location from a sub-parse of some inner text back into the
 * enclosing file, and that bogusLoc reports -1 positions. attr reads one synthesized Location
 * attribute by its slot.
 */
package silver.core;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

public class LocationFunctionTest {
	static final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object attr(final DecoratedNode loc, final int slot) {
		return loc.synthesized(slot);
	}

	@Test
	public void childParserLocPlacesTheInnerTextInTheFile() {
		// The inner text starts at line 10, column 4 (index 200) of a.sv.
		final NLocation parent = new Ploc(new StringCatter("a.sv"), 10, 4, 10, 30, 200, 226);
		// Within the inner text: from line 1, column 2 to line 2, column 5, index 2 to 12.
		final NLocation child = new Ploc(new StringCatter("<comment>"), 1, 2, 2, 5, 2, 12);
		// Lines add to the parent's line: 10 + 1 - 1 = 10 and 10 + 2 - 1 = 11. The start column on
		// the first inner line adds to the parent's column: 4 + 2 = 6. Indexes add to the parent's
		// start index: 200 + 2 = 202 and 200 + 12 = 212.
		final DecoratedNode loc = PchildParserLoc.invoke(ctx, parent, child, 0, 0, 0, 0).decorate(TopNode.singleton, null);
		assertEquals("a.sv", attr(loc, Init.silver_core_filename__ON__silver_core_Location).toString());
		assertEquals(10, attr(loc, Init.silver_core_line__ON__silver_core_Location));
		assertEquals(6, attr(loc, Init.silver_core_column__ON__silver_core_Location));
		assertEquals(11, attr(loc, Init.silver_core_endLine__ON__silver_core_Location));
		// Columns on later lines of the inner text are not shifted.
		assertEquals(5, attr(loc, Init.silver_core_endColumn__ON__silver_core_Location));
		assertEquals(202, attr(loc, Init.silver_core_index__ON__silver_core_Location));
		assertEquals(212, attr(loc, Init.silver_core_endIndex__ON__silver_core_Location));
	}

	@Test
	public void bogusLocPointsNowhere() {
		final DecoratedNode loc = PbogusLoc.invoke(ctx).decorate(TopNode.singleton, null);
		assertEquals(-1, attr(loc, Init.silver_core_line__ON__silver_core_Location));
		assertEquals(-1, attr(loc, Init.silver_core_index__ON__silver_core_Location));
	}
}
