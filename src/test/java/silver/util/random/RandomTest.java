/*
 * Builds random generators from the generated type-class instances and runs them with
 * PrunSeedRandomGen from fixed seeds. The tests check that a seed repeats its values, that dice
 * rolls stay in range and that short strings are not all empty. setUp runs the package's Init
 * steps first.
 */
package silver.util.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;

import silver.core.NRandomGen;

/**
 * Seeded random generation.
 */
public class RandomTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/** A generator of a list of 20 dice rolls. */
	private static NRandomGen rolls() {
		// An inline Arbitrary instance whose genArb ignores its arguments and gives a randomRange
		// roll from 1 to 6; the List instance uses it for every element.
		return new Isilver_util_random_Arbitrary_List_a0(new CArbitrary() {
			public common.NodeFactory<NRandomGen> getMember_genArb() {
				return new common.NodeFactory<NRandomGen>() {
					public NRandomGen invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
						return new Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(ctx, new Object[] {1, 6}, null);
					}
					public common.TypeRep getType() {
						return null;
					}
				};
			}
		}).getMember_genArb().invoke(CTX, new Object[] {20}, null);
	}

	private static String run(final int seed, final NRandomGen g) {
		final StringBuilder b = new StringBuilder();
		// The result is walked as a cons list, with a space after each element, so three rolls
		// read like "3 1 6 ".
		for (ConsCell l = (ConsCell) PrunSeedRandomGen.invoke(CTX, seed, g); !l.nil(); l = l.tail()) b.append(l.head()).append(' ');
		return b.toString();
	}

	@Test
	public void sameSeedGivesTheSameValues() {
		assertEquals(run(42, rolls()), run(42, rolls()));
	}

	@Test
	public void stringsAtSmallDepthAreNotAllEmpty() {
		final StringBuilder all = new StringBuilder();
		// Five seeds at depth 1, concatenated; the assertion needs just one non-empty string.
		for (int seed = 1; seed <= 5; seed++) all.append(PrunSeedRandomGen.invoke(CTX, seed, new Isilver_util_random_Arbitrary_String().getMember_genArb().invoke(CTX, new Object[] {1}, null)));
		assertTrue(all.length() > 0);
	}

	@Test
	public void rangeValuesStayInTheRange() {
		// trim drops the trailing space, so split yields only the numbers.
		for (final String v : run(7, rolls()).trim().split(" ")) {
			final int n = Integer.parseInt(v);
			assertTrue(n >= 1 && n <= 6);
		}
	}
}
