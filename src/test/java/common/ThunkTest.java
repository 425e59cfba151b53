/*
 * Checks that a Thunk runs its computation only on first demand and caches the result, and that a
 * thunk demanding itself raises a cycle error.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import common.exceptions.SilverError;

public class ThunkTest {

	@Test
	public void thunkIsEvaluatedOnce() {
		// A one-element array so the anonymous class can count runs.
		final int[] runs = {0};
		final Thunk<Integer> t = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
			@Override
			public Integer eval() {
				runs[0]++;
				return 42;
			}
		});
		// Building the thunk must not run it.
		assertEquals(0, runs[0]);
		assertEquals(Integer.valueOf(42), t.eval());
		assertEquals(Integer.valueOf(42), Util.demand(t));
		// Both eval and Util.demand return the cached 42 after one run.
		assertEquals(1, runs[0]);
	}

	@Test
	public void thunkDemandingItselfIsACycle() {
		// Lets the thunk reach itself once self[0] is set after construction.
		final Object[] self = new Object[1];
		final Thunk<Object> t = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public Object eval() {
				return Util.demand(self[0]);
			}
		});
		self[0] = t;
		try {
			t.eval();
			fail("expected a cycle error");
		} catch (final SilverError e) {
			assertEquals(true, e.getMessage().contains("Cycle"));
		}
	}
}
