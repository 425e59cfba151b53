/*
 * Calls silver.core string functions directly on StringCatter values and compares the results as
 * Java strings or lists. Unlike the neighbouring tests, this class runs no Init phases.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

public class StringFunctionTest {
	static final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;

	static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	static java.util.List<String> strings(final ConsCell l) {
		final java.util.List<String> out = new java.util.ArrayList<String>();
		for (final Object x : l) {
			out.add(x.toString());
		}
		return out;
	}

	@Test
	public void stringFunctionsSplitJoinSearchAndReplace() {
		final ConsCell parts = Pexplode.invoke(ctx, s(":"), s("silver:core::x"));
		// An empty piece between two adjacent separators is kept as "".
		assertEquals(Arrays.asList("silver", "core", "", "x"), strings(parts));
		assertEquals("silver.core..x", Pimplode.invoke(ctx, s("."), parts).toString());
		// substring takes from index 3 inclusive to 6 exclusive: "silver" gives "ver".
		assertEquals("ver", Psubstring.invoke(ctx, 3, 6, s("silver")).toString());
		assertEquals(3, (int) PindexOf.invoke(ctx, s("ver"), s("silver")));
		// indexOf gives the start index of the match, or -1 when the text is absent.
		assertEquals(-1, (int) PindexOf.invoke(ctx, s("x"), s("silver")));
		assertTrue(PendsWith.invoke(ctx, s("/"), s("a/b/")));
		// Each single backslash is replaced by two, so a\b\c becomes a\\b\\c.
		assertEquals("a\\\\b\\\\c", Psubstitute.invoke(ctx, s("\\"), s("\\\\"), s("a\\b\\c")).toString());
		assertEquals("ab", PcharsToString.invoke(ctx, PstringToChars.invoke(ctx, s("ab"))).toString());
		// stringToChars gives code points: 97 and 98 for "ab".
		assertEquals(Arrays.asList(97, 98), PstringToChars.invoke(ctx, s("ab")).toList());
		assertTrue(PisLower.invoke(ctx, s("abc")));
		// isLower is false as soon as any letter is uppercase.
		assertFalse(PisLower.invoke(ctx, s("aBc")));
		assertEquals("42", PintegerToString.invoke(ctx, 42).toString());
	}

	@Test
	public void escapeAndUnescapeAreInverse() {
		final String raw = "say \"hi\"\n\tback\\slash";
		final StringCatter escaped = PescapeString.invoke(ctx, s(raw));
		// Quotes, newline, tab and backslash each become a backslash escape, and unescaping
		// restores the raw text.
		assertEquals("say \\\"hi\\\"\\n\\tback\\\\slash", escaped.toString());
		assertEquals(raw, PunescapeString.invoke(ctx, escaped).toString());
	}

	@Test
	public void explodeOfEmptyStringIsEmpty() {
		// Exploding the empty string gives an empty list, not a list holding one empty string.
		assertTrue(Pexplode.invoke(ctx, s(","), s("")).nil());
	}
}
