/*
 * Builds Maybe, Either and Pair productions and reads their synthesized attributes through syn.
 * assertFails expects a SilverException when a production has no value for the attribute, such as
 * fromJust on nothing or fromRight on left. The Pair test builds through the factory with a thunk
 * child to show that reading one child does not force the other.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.exceptions.SilverException;

/**
 * Maybe, Either and Pair: their attributes read through decoration, as generated callers read them.
 */
public class MaybeEitherPairTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static Object syn(final Node n, final int attr) {
		// Each call decorates the node afresh, so nothing computed in one call is reused by the
		// next.
		return n.decorate(TopNode.singleton, (Lazy[]) null).synthesized(attr);
	}

	private static void assertFails(final Node n, final int attr) {
		try {
			syn(n, attr);
			// fail throws an AssertionError, which is not a SilverException, so it escapes the
			// catch below and fails the test.
			fail("expected an error");
		} catch (SilverException e) {
			// expected
		}
	}

	@Test
	public void maybe() {
		final Node j = new Pjust(new StringCatter("x"));
		assertEquals(Boolean.TRUE, syn(j, Init.silver_core_isJust__ON__silver_core_Maybe));
		assertEquals("x", syn(j, Init.silver_core_fromJust__ON__silver_core_Maybe).toString());

		final Node n = new Pnothing();
		assertEquals(Boolean.FALSE, syn(n, Init.silver_core_isJust__ON__silver_core_Maybe));
		assertFails(n, Init.silver_core_fromJust__ON__silver_core_Maybe);
	}

	@Test
	public void either() {
		final Node l = new Pleft(Integer.valueOf(1));
		assertEquals(1, syn(l, Init.silver_core_fromLeft__ON__silver_core_Either));
		assertFails(l, Init.silver_core_fromRight__ON__silver_core_Either);

		final Node r = new Pright(Integer.valueOf(2));
		assertEquals(2, syn(r, Init.silver_core_fromRight__ON__silver_core_Either));
		assertFails(r, Init.silver_core_fromLeft__ON__silver_core_Either);
	}

	@Test
	public void pairFromFactoryKeepsChildrenLazy() {
		final boolean[] forced = {false};
		// The thunk records when it is evaluated and yields 0.
		final Thunk<Object> boom = new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				forced[0] = true;
				return Integer.valueOf(0);
			}
		});
		// The factory is called as generated code calls it, with an argument array, and the thunk
		// is passed in unevaluated.
		final NPair p = Ppair.factory.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] {new StringCatter("a"), boom}, null);
		final DecoratedNode d = p.decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a", d.synthesized(Init.silver_core_fst__ON__silver_core_Pair).toString());
		// Reading fst has not forced snd.
		assertFalse(forced[0]);
		// Reading snd forces the thunk, which yields 0 and sets the flag.
		assertEquals(0, d.synthesized(Init.silver_core_snd__ON__silver_core_Pair));
		assertTrue(forced[0]);
	}
}
