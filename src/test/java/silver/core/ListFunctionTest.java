/*
 * Exercises silver.core list functions called through their invoke methods. Eq and Ord instances
 * are passed as explicit arguments, and Java lambdas are wrapped as Silver functions by fn. The
 * tests check results on a sample list, the error messages from head and error (found by walking
 * exception causes), and that folding and taking read no more of a list than they need.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.exceptions.TraceException;

public class ListFunctionTest {
	static final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		for (int i = xs.length - 1; i >= 0; i--) {
			l = Pcons.invoke(ctx, xs[i], l);
		}
		return l;
	}

	/**
	 * Each lambda gets the raw argument array; arguments may be thunks, which is why the bodies
	 * force them with Util.demand. getType returns a fresh type variable.
	 */
	static NodeFactory<Object> fn(final java.util.function.Function<Object[], Object> body) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return body.apply(args);
			}
			@Override
			public TypeRep getType() {
				return new VarTypeRep();
			}
		};
	}

	@Test
	public void listFunctionsSortFilterFoldAndLookUp() {
		final ConsCell l = list(3, 1, 2, 3);
		// sort gives ascending order with duplicates kept, while nub drops later repeats and keeps
		// first occurrences in order: 3, 1, 2.
		assertEquals(Arrays.asList(1, 2, 3, 3), Psort.invoke(ctx, new Isilver_core_Ord_Integer(), l).toList());
		assertEquals(Arrays.asList(3, 1, 2), Pnub.invoke(ctx, new Isilver_core_Eq_Integer(), l).toList());
		assertEquals(Arrays.asList(3, 3), Pfilter.invoke(ctx, fn(a -> (Integer) Util.demand(a[0]) > 2), l).toList());
		// foldr with addition from 0 sums 3 + 1 + 2 + 3 = 9.
		assertEquals(9, Pfoldr.invoke(ctx, fn(a -> (Integer) Util.demand(a[0]) + (Integer) Util.demand(a[1])), 0, l));
		// take 3 gives 3, 1, 2, and reversing that gives 2, 1, 3.
		assertEquals(Arrays.asList(2, 1, 3), Preverse.invoke(ctx, Ptake.invoke(ctx, 3, l)).toList());
		assertEquals(Arrays.asList(2, 3), Pdrop.invoke(ctx, 2, l).toList());
		assertEquals(4, (int) PlistLength.invoke(ctx, l));
		assertEquals(3, Plast.invoke(ctx, l));
		// group gathers runs of adjacent equal elements: [1, 2, 2] becomes [1] and [2, 2].
		assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(2, 2)),
			toLists(Pgroup.invoke(ctx, new Isilver_core_Eq_Integer(), list(1, 2, 2))));

		final ConsCell pairs = list(new Ppair(1, "one"), new Ppair(2, "two"), new Ppair(1, "uno"));
		// lookup gives the value of the pair with key 2, wrapped in just.
		final DecoratedNode found = Plookup.invoke(ctx, new Isilver_core_Eq_Integer(), 2, pairs).decorate(TopNode.singleton, null);
		assertEquals("two", found.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
		// lookupAll gives every value whose key is 1, in list order.
		assertEquals(Arrays.asList("one", "uno"), PlookupAll.invoke(ctx, new Isilver_core_Eq_Integer(), 1, pairs).toList());
		// unions merges the lists while dropping duplicates: [1, 2] and [2, 3] give [1, 2, 3].
		assertEquals(Arrays.asList(1, 2, 3), Punions.invoke(ctx, new Isilver_core_Eq_Integer(), list(list(1, 2), list(2, 3))).toList());
	}

	static java.util.List<Object> toLists(final ConsCell l) {
		final java.util.List<Object> out = new java.util.ArrayList<Object>();
		// Each element is itself a list and is turned into a nested Java list so it can be
		// compared with Arrays.asList.
		for (final Object x : l) {
			out.add(((ConsCell) x).toList());
		}
		return out;
	}

	@Test
	public void headOfEmptyListIsAnError() {
		try {
			Phead.invoke(ctx, ConsCell.nil);
			fail();
		} catch (final TraceException e) {
			// head's error arrives wrapped in a TraceException, so the cause chain is searched for
			// the SilverError carrying the message.
			assertTrue(causes(e, "Requested head of empty list"));
		}
	}

	@Test
	public void errorStopsWithItsMessage() {
		try {
			Perror.invoke(ctx, new common.StringCatter("boom"));
			fail();
		} catch (final TraceException e) {
			assertTrue(causes(e, "boom"));
		}
	}

	static boolean causes(Throwable t, final String message) {
		// Walks getCause until null. A match needs both a SilverError and exactly the given
		// message.
		for (; t != null; t = t.getCause()) {
			if (t instanceof SilverError && message.equals(t.getMessage())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void foldrAndTakeLeaveTheRestUnread() {
		// The tail is an error: only what the fold and take read of the list is ever evaluated.
		final ConsCell l = new ConsCell(true, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public Object eval() {
				throw new SilverError("tail read");
			}
		}));
		// The head is true, so Java's || returns without demanding a[1], the fold of the tail, and
		// the throwing tail is never forced.
		assertEquals(true, Pfoldr.invoke(ctx, fn(a -> (Boolean) Util.demand(a[0]) || (Boolean) Util.demand(a[1])), false, l));
		// take 5 of a one-known-element list still yields its head without forcing the tail.
		assertEquals(true, Phead.invoke(ctx, Ptake.invoke(ctx, 5, l)));
	}
}
