/*
 * Builds pattern-list trees by hand from the pattern-matching productions, decorates them with an
 * empty environment of bound variables, and reads back their unparse, the names they bind, the
 * decorated patterns and their errors. Every node gets the same fixed location from loc(), so
 * trees differ only in structure.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Pattern lists of case rules, built as the case syntax builds them: the variables they bind,
 * the patterns the compiler works on, and the errors for a variable bound twice.
 */
public class PatternTest {

	/**
	 * The pattern-matching grammar's statics must be set up before any of its productions are
	 * built or decorated.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	private static NPattern var(final String name) {
		return new PvarPattern(new PnameIdLower(new TIdLower_t(new StringCatter(name), loc()), loc()), loc());
	}


	/**
	 * A two-or-more pattern list is a pattern, a comma terminal and the rest; a one-pattern list
	 * ends the chain.
	 */
	private static NPatternList list(final NPattern p, final NPatternList rest) {
		return new PpatternList_more(p, new TComma_t(new StringCatter(","), loc()), rest, loc());
	}

	@Test
	public void patternListBindsItsVariablesInOrder() {
		// x, _, y
		final NPatternList pl = list(var("x"), list(new PwildcPattern(new TUnderScore_t(new StringCatter("_"), loc()), loc()), new PpatternList_one(var("y"), loc())));
		// inhs supplies only patternVarEnv; the attributes read in these tests need no other
		// inherited attribute.
		final DecoratedNode d = pl.decorate(TopNode.singleton, inhs());
		assertEquals("x, _, y", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList).toString());
		final ConsCell vars = (ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
		final StringBuilder names = new StringBuilder();
		// Each element of patternVars is demanded before it is printed; the names keep pattern
		// order, and the wildcard adds none, so x y comes out.
		for (final Object v : vars) names.append(String.valueOf((Object) common.Util.demand(v))).append(' ');
		assertEquals("x y ", names.toString());
		// The compiler works on the three decorated patterns; the wildcard is a variable pattern
		// binding no name.
		final ConsCell ps = (ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
		// patternList has one decorated pattern per position, wildcard included, so
		// ps.tail().head() is the _ in the middle.
		assertEquals(3, ps.length());
		final DecoratedNode wild = (DecoratedNode) ps.tail().head();
		assertTrue((Boolean) wild.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		assertTrue(((ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList)).nil());
	}

	@Test
	public void variableBoundTwiceIsAnError() {
		// x, x
		final DecoratedNode d = list(var("x"), new PpatternList_one(var("x"), loc())).decorate(TopNode.singleton, inhs());
		final ConsCell errors = (ConsCell) d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
		// Binding x twice gives exactly one error, not one for each occurrence.
		assertEquals(1, errors.length());
	}

	@Test
	public void literalPatternsAreNotVariables() {
		final DecoratedNode d = new PpatternList_one(new PtruePattern(new silver.compiler.definition.core.TTrue_kwd(new StringCatter("true"), loc()), loc()), loc()).decorate(TopNode.singleton, inhs());
		final DecoratedNode p = (DecoratedNode) ((ConsCell) d.synthesized(Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList)).head();
		assertFalse((Boolean) p.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern));
		// A true pattern reports that it is a Boolean pattern, and its sort key is its text,
		// "true".
		assertTrue((Boolean) p.synthesized(Init.silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern));
		assertEquals("true", p.synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern).toString());
	}

	/** The inherited attributes of a rule's pattern list: no variables bound before it. */
	private static Lazy[] inhs() {
		// The array is sized by the nonterminal's count of inherited attributes and indexed by
		// each attribute's index in Init; slots not set stay null.
		final Lazy[] inhs = new Lazy[NPatternList.num_inh_attrs];
		inhs[Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		return inhs;
	}
}
