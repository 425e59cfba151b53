/*
 * Checks random generators. The same seed must give the same run. A token operation must return
 * its result with a new token. A range whose low end is above its high end must fail.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import common.exceptions.SilverError;

import silver.core.NPair;
import silver.core.PapRandomGen;
import silver.core.PpureRandomGen;
import silver.core.PrandomRangeInteger;

public class RandomGenTest {

	@Test
	public void generatorRunsAreDeterminedBySeed() {
		// ap(pure(negate), randomRangeInteger(1, 6))
		final NodeFactory<Integer> negate = new NodeFactory<Integer>() {
			@Override
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return -(Integer) Util.demand(args[0]);
			}
			@Override
			public TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		};
		final PapRandomGen gen = new PapRandomGen(new PpureRandomGen(negate), new PrandomRangeInteger(1, 6));
		// Runs the generator twice with seed 42; the second run must return the same value.
		final int v = (Integer) RandomGen.runRandomGen(null, 42, gen);
		// The range 1 to 6, negated, lies in -6 to -1.
		assertTrue(v <= -1 && v >= -6);
		assertEquals(v, RandomGen.runRandomGen(null, 42, gen));
	}

	@Test
	public void tokenOperationsGiveAFreshToken() {
		final NPair p = RandomGen.evalRandomTokenOp(7L, Random::nextInt);
		// The result matches the first nextInt of a Random seeded with 7, and the returned token
		// is not the seed.
		assertEquals(new Random(7L).nextInt(), p.getChild(0));
		assertNotEquals(7L, p.getChild(1));
	}

	@Test(expected = SilverError.class)
	public void emptyRangeIsAnError() {
		// Low 2 is above high 1, which must raise SilverError.
		RandomGen.randomRangeInteger(2, 1, new Random());
	}
}
