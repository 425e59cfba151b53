/*
 * Builds regexes directly from the abstract productions, checks with Pmatches whether a whole
 * string matches, and checks the printed form. The printed form is the pp attribute laid out by
 * showDoc at width 80. Helpers wrap matching, single characters and printing, so each test reads
 * as a list of cases.
 */
package silver.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.langutil.pp.NDocument;
import silver.langutil.pp.PshowDoc;

/**
 * Regular expressions matching strings (by derivatives) and printing themselves.
 */
public class RegexTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * The whole string must match: "abc" fails for a(b|c)*d although it is a prefix of a match.
	 */
	private static boolean matches(final NRegex r, final String s) {
		return Pmatches.invoke(CTX, r, new StringCatter(s)).booleanValue();
	}

	private static NRegex ch(final char c) {
		// A character is stored as its code as an Integer.
		return new Pchar(Integer.valueOf(c));
	}

	private static String pp(final NRegex r) {
		// Decorated at the top with no inherited attributes; the pp attribute gives an NDocument,
		// rendered at width 80.
		final DecoratedNode d = r.decorate(TopNode.singleton, (Lazy[]) null);
		return PshowDoc.invoke(CTX, Integer.valueOf(80), (NDocument) d.synthesized(Init.silver_langutil_pp__ON__silver_regex_Regex)).toString();
	}

	/** a(b|c)*d */
	private static NRegex abcd() {
		// Nests to the right: a followed by ((b|c)* followed by d).
		return new Pseq(ch('a'), new Pseq(new Pstar(new Palt(ch('b'), ch('c'))), ch('d')));
	}

	@Test
	public void regexMatchesAndDoesNotMatch() {
		assertTrue(matches(abcd(), "ad"));
		assertTrue(matches(abcd(), "abcbd"));
		assertFalse(matches(abcd(), "abx"));
		assertFalse(matches(abcd(), "abc"));
	}

	@Test
	public void literalMatchesExactlyItsText() {
		assertTrue(matches(PregexLiteral.invoke(CTX, new StringCatter("if")), "if"));
		assertFalse(matches(PregexLiteral.invoke(CTX, new StringCatter("if")), "iff"));
		// An empty literal matches only the empty string.
		assertTrue(matches(PregexLiteral.invoke(CTX, new StringCatter("")), ""));
	}

	@Test
	public void rangesNegationWildcardAndForwardingOperators() {
		final NRegex digit = new PcharRange(Integer.valueOf('0'), Integer.valueOf('9'));
		assertTrue(matches(new Pplus(digit), "2024"));
		// Plus needs at least one digit, so "" fails.
		assertFalse(matches(new Pplus(digit), ""));
		// The optional '-' is absent, so only the digit 7 is matched.
		assertTrue(matches(new Pseq(new Popt(ch('-')), digit), "7"));
		// PnegChars matches one character outside the range.
		assertFalse(matches(new PnegChars(digit), "5"));
		assertTrue(matches(new PnegChars(digit), "x"));
		assertTrue(matches(new Pseq(new PwildChar(), new PwildChar()), "?!"));
		// Pempty matches nothing, not even the empty string.
		assertFalse(matches(new Pempty(), ""));
	}

	@Test
	public void printsWithCharacterClassesAndEscapes() {
		// An alternation of single characters prints as the class [bc].
		assertEquals("a[bc]*d", pp(abcd()));
		assertEquals("[0-9]+", pp(new Pplus(new PcharRange(Integer.valueOf('0'), Integer.valueOf('9')))));
		assertEquals("\\*", pp(ch('*')));
		assertEquals("[^0-9]", pp(new PnegChars(new PcharRange(Integer.valueOf('0'), Integer.valueOf('9')))));
		// The '/' is escaped inside the class, while '!' is not.
		assertEquals("[!-\\/]", pp(new PcharRange(Integer.valueOf('!'), Integer.valueOf('/'))));
	}
}
