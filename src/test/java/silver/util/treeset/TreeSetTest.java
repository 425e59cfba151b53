/*
 * Builds sets under the String Ord instance as java.util.TreeSet values, so toString shows them
 * sorted and without duplicates. The Semigroup instance's append gives the union, and the Monoid
 * instance's mempty is the empty set. The test also checks that s itself is unchanged by the
 * operations.
 */
package silver.util.treeset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_Ord_String;

/**
 * Tree sets: building, membership, removal and union.
 */
public class TreeSetTest {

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

	private static ConsCell strings(final String... s) {
		ConsCell l = ConsCell.nil;
		for (int i = s.length - 1; i >= 0; i--) l = new ConsCell(new StringCatter(s[i]), l);
		return l;
	}

	@Test
	public void setOperations() {
		// The duplicate "b" collapses and the elements are sorted, giving [a, b].
		final java.util.TreeSet s = PfromList.invoke(CTX, new Isilver_core_Ord_String(), strings("b", "a", "b"));
		assertEquals("[a, b]", s.toString());
		assertTrue(Pcontains.invoke(CTX, new StringCatter("a"), s));
		assertFalse(Pcontains.invoke(CTX, new StringCatter("c"), s));
		// "z" is not in the set and is skipped, so only a is removed.
		assertEquals("[b]", PremoveAll.invoke(CTX, strings("a", "z"), s).toString());
		// append is called through the instance's member with positional arguments as an array and
		// null for the named arguments.
		final Object union = new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(CTX, new Object[] {s, PfromList.invoke(CTX, new Isilver_core_Ord_String(), strings("c"))}, null);
		assertEquals("[a, b, c]", union.toString());
		// Nothing above changed s itself.
		assertEquals("[a, b]", s.toString());
		// mempty, built with an Ord instance, is the empty set.
		assertTrue(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty().isEmpty());
	}
}
