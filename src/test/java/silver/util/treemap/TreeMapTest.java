/*
 * Keeps, in a tree map ordered by the String Ord instance, a list of every value added under each
 * key. lookup returns that list, newest value first, and nil for a key that was never added.
 */
package silver.util.treemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_Ord_String;
import silver.core.Ppair;

/**
 * A tree map from keys to every value added under them.
 */
public class TreeMapTest {

	/**
	 * Runs the three Init steps in order, once before any test.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static Ppair kv(final String k, final int v) {
		return new Ppair(new StringCatter(k), v);
	}

	@Test
	public void addAndLookup() {
		final Isilver_core_Ord_String ord = new Isilver_core_Ord_String();
		// The Ord instance gives the key order; the map is a java.util.TreeMap.
		final java.util.TreeMap empty = Pempty.invoke(CTX, ord);
		// Adds x→1, y→2 and x→3, in that order.
		final java.util.TreeMap m = Padd.invoke(CTX, ord, new ConsCell(kv("x", 1), new ConsCell(kv("y", 2), new ConsCell(kv("x", 3), ConsCell.nil))), empty);
		final ConsCell xs = Plookup.invoke(CTX, new StringCatter("x"), m);
		// The later value comes first: x gives 3, then 1.
		assertEquals(3, xs.head());
		assertEquals(1, xs.tail().head());
		assertEquals(2, Plookup.invoke(CTX, new StringCatter("y"), m).head());
		// An absent key gives nil, not an error.
		assertTrue(Plookup.invoke(CTX, new StringCatter("z"), m).nil());
		// add gives a new map and leaves the old one as it was.
		assertTrue(Plookup.invoke(CTX, new StringCatter("x"), empty).nil());
	}
}
