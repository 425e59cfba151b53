/*
 * Stores a deque as a front list and a reversed rear list, each with its length. Pcheck rebalances
 * a deque so that both ends have elements. The tests use head, last, tail and init on a rebalanced
 * deque, check how it was split, and check that asking for the head of an empty deque fails.
 */
package silver.util.deque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.SilverException;

/**
 * Deque operations at both ends, and the rebalancing that keeps both ends filled.
 */
public class DequeTest {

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

	private static ConsCell list(final Object... elems) {
		ConsCell result = ConsCell.nil;
		for (int i = elems.length - 1; i >= 0; i--) result = new ConsCell(elems[i], result);
		return result;
	}

	/** The deque 1 2 3 4, all of it put at the front. */
	private static NDeque oneToFour() {
		// The arguments are front length 4, the front list 1 to 4, rear length 0 and an empty
		// rear; check then splits them.
		return Pcheck.invoke(CTX, 4, list(1, 2, 3, 4), 0, ConsCell.nil);
	}

	@Test
	public void headLastTailAndInit() {
		final NDeque q = oneToFour();
		// Util.demand forces the lazy result of head and last.
		assertEquals(Integer.valueOf(1), Util.demand(Phead.invoke(CTX, q)));
		assertEquals(Integer.valueOf(4), Util.demand(Plast.invoke(CTX, q)));
		assertEquals(Integer.valueOf(2), Util.demand(Phead.invoke(CTX, Ptail.invoke(CTX, q))));
		assertEquals(Integer.valueOf(3), Util.demand(Plast.invoke(CTX, Pinit.invoke(CTX, q))));
	}

	@Test
	public void checkSplitsAOneSidedDeque() {
		final NDeque q = oneToFour();
		assertEquals(2, ((Pdeque) q).getChild_lf().intValue());
		assertEquals("[1, 2]", java.util.Arrays.toString(toArray(((Pdeque) q).getChild_f())));
		// The rear is kept reversed, so its head 4 is the deque's last element.
		assertEquals("[4, 3]", java.util.Arrays.toString(toArray(((Pdeque) q).getChild_r())));
	}

	@Test
	public void emptyDequeHasNoHead() {
		try {
			// The error is raised only when the head is demanded.
			Util.demand(Phead.invoke(CTX, Pempty.invoke(CTX)));
			fail();
		} catch (final SilverException e) {
			// expected: "Requested head of empty deque"
		}
	}

	private static Object[] toArray(ConsCell l) {
		final java.util.ArrayList<Object> a = new java.util.ArrayList<Object>();
		for (; !l.nil(); l = l.tail()) a.add(l.head());
		return a.toArray();
	}
}
