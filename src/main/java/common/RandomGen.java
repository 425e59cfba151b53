package common;

import java.util.Random;
import java.util.function.Function;

import silver.core.NPair;
import silver.core.NRandomGen;
import silver.core.PapRandomGen;
import silver.core.Ppair;
import silver.core.PpureRandomGen;
import silver.core.PrandomBoolean;
import silver.core.PrandomFloat;
import silver.core.PrandomInteger;
import silver.core.PrandomRangeInteger;
import silver.core.PrandomToken_;

/**
 * Running random generators. A RandomGen value is a tree of the standard library's primitive
 * generator productions; running it draws from one java.util.Random. A RandomToken is a Long seed:
 * an operation on a token draws from a Random seeded with it and hands back a fresh token.
 */
public final class RandomGen {

	private RandomGen() {}

	/** Applies op to a Random seeded with the token; returns the result paired with a new token. */
	public static <T> NPair evalRandomTokenOp(final Long token, final Function<Random, T> op) {
		final Random rng = new Random(token);
		final T result = op.apply(rng);
		// The next token is drawn after op has used the Random, so it depends on how many draws op
		// made. The same token and op always give the same result and the same next token.
		return new Ppair(result, Long.valueOf(rng.nextLong()));
	}

	/** Runs the generator with a Random seeded with seed. */
	public static Object runRandomGen(final OriginContext originCtx, final int seed, final NRandomGen r) {
		return runRandomGen(originCtx, new Random(seed), r);
	}

	/** Runs the generator, drawing from rng; sub-generators run left to right. */
	public static Object runRandomGen(final OriginContext originCtx, final Random rng, final NRandomGen r) {
		if(r instanceof PpureRandomGen) {
			return ((PpureRandomGen) r).getChild__G_0();
		} else if(r instanceof PapRandomGen) {
			final PapRandomGen ap = (PapRandomGen) r;
			// Child 1 is the function and child 0 its argument. The function's generator draws
			// first; swapping these two calls changes every value drawn for a given seed.
			final Object fn = runRandomGen(originCtx, rng, ap.getChild__G_1());
			final Object arg = runRandomGen(originCtx, rng, ap.getChild__G_0());
			return ((NodeFactory<?>) fn).invoke(originCtx, new Object[] {arg}, null);
		} else if(r instanceof PrandomInteger) {
			return Integer.valueOf(rng.nextInt());
		} else if(r instanceof PrandomFloat) {
			return Float.valueOf(rng.nextFloat());
		} else if(r instanceof PrandomBoolean) {
			return Boolean.valueOf(rng.nextBoolean());
		} else if(r instanceof PrandomRangeInteger) {
			final PrandomRangeInteger range = (PrandomRangeInteger) r;
			// Child 1 is passed as the lower bound and child 0 as the upper.
			return randomRangeInteger(range.getChild__G_1(), range.getChild__G_0(), rng);
		} else if(r instanceof PrandomToken_) {
			return Long.valueOf(rng.nextLong());
		}
		throw new common.exceptions.SilverInternalError("Unknown random generator production " + r.getName());
	}

	/** An Integer drawn uniformly from min to max, both included. */
	public static Integer randomRangeInteger(final Integer min, final Integer max, final Random rng) {
		if(min > max) {
			throw new common.exceptions.SilverError("Empty Integer range [" + min + ", " + max + "]");
		}
		// Drawn in long arithmetic so ranges wider than Integer.MAX_VALUE work too.
		final long span = (long) max - (long) min + 1;
		// nextDouble is in [0, 1), so offset is 0 to span - 1, and Math.min keeps rounding from
		// reaching span. Example: min -2, max 3 gives span 6 and results -2 to 3; the full Integer
		// range gives span 2^32.
		final long offset = (long) (rng.nextDouble() * span);
		return Integer.valueOf((int) (min + Math.min(offset, span - 1)));
	}
}
