/*
 * Builds one rewrite rule from AST patterns and expressions, wraps it in the strategies
 * allTopDown, all and one, and applies it to a list of Maybe Integer through rewriteWith.
 * rewriteWith is given the list's type and returns Pjust with the rewritten list, or Pnothing when
 * the strategy fails. show prints a list so that one string comparison checks every element.
 */
package silver.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;

import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * Term-rewriting strategies applied to a value through rewriteWith, with the rule
 * rule on silver:core:just(x) -> silver:core:just(x + 1) end.
 */
public class StrategyTest {

	/**
	 * Runs the three Init steps in order, once before any test.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;
	/**
	 * The list type [Maybe Integer], which rewriteWith needs to rebuild typed values after
	 * rewriting.
	 */
	private static final TypeRep LIST_OF_MAYBE_INT = new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Integer")));

	private static NStrategy incrementJust() {
		final StringCatter just = new StringCatter("silver:core:just");
		// The pattern matches just with exactly one positional child, bound to x, and no named
		// children. The expression rebuilds just(x + 1). A nothing never matches.
		return new PrewriteRule(
			new PprodCallASTPattern(just, new PconsASTPattern(new PvarASTPattern(new StringCatter("x")), new PnilASTPattern()), new PnilNamedASTPattern()),
			new PprodCallASTExpr(just, new PconsASTExpr(new PplusASTExpr(new PvarASTExpr(new StringCatter("x")), new PintegerASTExpr(Integer.valueOf(1))), new PnilASTExpr()), new PnilNamedASTExpr()));
	}

	private static ConsCell list(final Object... elems) {
		ConsCell result = ConsCell.nil;
		// Builds from the last element back, so list(a, b) is cons(a, cons(b, nil)) in the given
		// order.
		for (int i = elems.length - 1; i >= 0; i--) result = new ConsCell(elems[i], result);
		return result;
	}

	/** The elements of a list of Maybe Integer, as "just(n)" or "nothing". */
	private static String show(final Object list) {
		final StringBuilder b = new StringBuilder();
		for (ConsCell l = (ConsCell) list; !l.nil(); l = l.tail()) {
			final Object m = l.head();
			// A space goes before every element after the first.
			b.append(b.length() > 0 ? " " : "").append(m instanceof Pjust ? "just(" + ((Node) m).getChild(0) + ")" : "nothing");
		}
		return b.toString();
	}

	@Test
	public void allTopDownRewritesEveryMatchInTheTree() {
		// Top-down, the rule is tried wherever it fits: 1 becomes 2 and 5 becomes 6, while nothing
		// is left as it is, and the whole still succeeds.
		final NMaybe result = PrewriteWith.invoke(CTX, LIST_OF_MAYBE_INT, new PallTopDown(incrementJust()), list(new Pjust(Integer.valueOf(1)), new Pnothing(), new Pjust(Integer.valueOf(5))));
		assertTrue(result instanceof Pjust);
		assertEquals("just(2) nothing just(6)", show(result.getChild(0)));
	}

	@Test
	public void allFailsWhenTheRuleFailsOnAChild() {
		// all needs the rule to succeed on every element, and it fails on nothing, so the result
		// is Pnothing.
		final NMaybe result = PrewriteWith.invoke(CTX, LIST_OF_MAYBE_INT, new Pall(incrementJust()), list(new Pjust(Integer.valueOf(1)), new Pnothing()));
		assertTrue(result instanceof Pnothing);
	}

	@Test
	public void oneRewritesOnlyTheFirstChildWhereTheRuleApplies() {
		// one stops at the first element where the rule succeeds: it skips nothing, changes the
		// first just(1) to just(2) and leaves the second just(1) alone.
		final NMaybe result = PrewriteWith.invoke(CTX, LIST_OF_MAYBE_INT, new Pone(incrementJust()), list(new Pnothing(), new Pjust(Integer.valueOf(1)), new Pjust(Integer.valueOf(1))));
		assertTrue(result instanceof Pjust);
		assertEquals("nothing just(2) just(1)", show(result.getChild(0)));
	}
}
