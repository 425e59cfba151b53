/*
 * Builds by hand the concrete syntax tree for a[x-z]*|\. using the same productions and terminal
 * tokens a parser would. Each terminal carries its lexeme and a bogus location. Decorating the
 * tree gives two results: its unparse text, and its ast attribute, which is an abstract regex that
 * Pmatches runs.
 */
package silver.regex.concrete_syntax;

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

import silver.core.PbogusLoc;
import silver.regex.Pmatches;

/**
 * A regex syntax tree (as the parser builds it) unparses to its text and gives the abstract regex.
 */
public class RegexSyntaxTest {

	/**
	 * Runs the three Init steps in order, once before any test.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static silver.core.NLocation loc() {
		// There is no source text, so every terminal gets the bogus location.
		return PbogusLoc.invoke(OriginContext.GLOBAL_CONTEXT);
	}

	private static StringCatter s(final String x) {
		return new StringCatter(x);
	}

	private static NRegexItem item(final char c) {
		// A single-character item: a RegexChar_t token holding the character, wrapped as a char
		// and then as an item.
		return new PregexCharItem(new PregexChar(new TRegexChar_t(s(String.valueOf(c)), loc())));
	}

	private static NRegexChar setChar(final char c) {
		return new PregexChar(new TRegexChar_t(s(String.valueOf(c)), loc()));
	}

	/** a[x-z]*|\. */
	private static NRegex tree() {
		// The first alternative is built with snoc: 'a' once, then a Kleene star over the set
		// [x-z]. Each punctuation token holds the text that unparse prints back.
		final NRegexSeq first = new PregexSeqSnoc(new PregexSeqOne(new PregexOnce(item('a'))),
			new PregexKleene(new PregexSet(new TRegexLBrack_t(s("["), loc()),
				new PregexCharSetOne(new PregexSetRange(setChar('x'), new TRange_t(s("-"), loc()), setChar('z'))),
				new TRegexRBrack_t(s("]"), loc())), new TKleene_t(s("*"), loc())));
		final NRegexItem dot = new PregexCharItem(new PregexEscapedChar(new TEscapedChar_t(s("\\."), loc())));
		// A choice between the two sequences, joined by a '|' token.
		return new PregexChoice(first, new TChoice_t(s("|"), loc()), new PregexSeq(new PregexSeqOne(new PregexOnce(dot))));
	}

	@Test
	public void unparsesToItsTextAndBuildsTheRegex() {
		final DecoratedNode d = tree().decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("a[x-z]*|\\.", d.synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex).toString());
		final silver.regex.NRegex ast = (silver.regex.NRegex) d.synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex);
		// "ayzx" is 'a' followed by y, z and x, all within x-z.
		assertTrue(Pmatches.invoke(OriginContext.GLOBAL_CONTEXT, ast, s("ayzx")));
		assertTrue(Pmatches.invoke(OriginContext.GLOBAL_CONTEXT, ast, s(".")));
		// 'b' is outside x-z and "ab" is not ".", so neither alternative matches.
		assertFalse(Pmatches.invoke(OriginContext.GLOBAL_CONTEXT, ast, s("ab")));
	}
}
