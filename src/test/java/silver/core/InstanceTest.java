/*
 * Calls type-class instance members directly from Java. Each instance class exposes getMember_
 * accessors returning a function that is invoked with the context, an argument array and no named
 * arguments. Instances over a parameter type, such as Eq on lists or Monoid from Plus, take the
 * instance they build on as a constructor argument.
 */
package silver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

public class InstanceTest {
	static final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static ConsCell list(final Object... xs) {
		ConsCell l = ConsCell.nil;
		// Elements are consed from the back, so list(1, 2, 3) is cons(1, cons(2, cons(3, nil))).
		for (int i = xs.length - 1; i >= 0; i--) {
			l = Pcons.invoke(ctx, xs[i], l);
		}
		return l;
	}

	@Test
	public void instancesAnswerThroughTheirMembers() {
		// The second string is "a" joined with "", so equality compares contents rather than
		// objects.
		assertTrue(new Isilver_core_Eq_String().getMember_eq().invoke(ctx, new Object[] {new StringCatter("a"), new StringCatter(new StringCatter("a"), new StringCatter(""))}, null));
		assertTrue(new Isilver_core_Eq_Integer().getMember_neq().invoke(ctx, new Object[] {1, 2}, null));
		// compare gives -1 when the first string sorts before the second.
		assertEquals(-1, (int) new Isilver_core_Ord_String().getMember_compare().invoke(ctx, new Object[] {new StringCatter("a"), new StringCatter("b")}, null));
		// max is the default of Ord, built from lte.
		assertEquals(5, new Isilver_core_Ord_Integer().getMember_max().invoke(ctx, new Object[] {5, 3}, null));
		assertEquals("ab", new Isilver_core_Semigroup_String().getMember_append().invoke(ctx, new Object[] {new StringCatter("a"), new StringCatter("b")}, null).toString());
		assertEquals(3, (int) new Isilver_core_Length_List_a0().getMember_length().invoke(ctx, new Object[] {list(1, 2, 3)}, null));
		// Equality on lists is given the Integer Eq instance to compare elements with.
		assertTrue((Boolean) new Isilver_core_Eq_List_a0(new Isilver_core_Eq_Integer()).getMember_eq().invoke(ctx, new Object[] {list(1, 2), list(1, 2)}, null));
		// The leading space in " 12" is accepted, and the string converts to 12.
		assertEquals(12, (int) new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(ctx, new Object[] {new StringCatter(" 12")}, null));

		// The list Monoid comes from the Plus instance: mempty is [] and concat joins lists.
		final Isilver_core_Monoid_a0_a1 monoid = new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List());
		assertTrue(((ConsCell) monoid.getMember_mempty()).nil());
		assertEquals(Arrays.asList(1, 2, 3), ((ConsCell) monoid.getMember_concat().invoke(ctx, new Object[] {list(list(1), list(2, 3))}, null)).toList());

		// ap over lists applies every function to every value.
		final ConsCell applied = new Isilver_core_Apply_List().getMember_ap().invoke(ctx, new Object[] {list(PintegerToString.factory), list(1, 2)}, null);
		// One function applied over two values gives two results, compared as the strings "1" and
		// "2".
		assertEquals("[1, 2]", Arrays.asList(applied.head().toString(), applied.tail().head().toString()).toString());

		// alt on Maybe keeps the first just.
		final NMaybe alt = new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(ctx, new Object[] {new Pnothing(), new Pjust(4)}, null);
		// alt skips nothing and returns the just, whose fromJust is 4.
		assertEquals(4, alt.decorate(TopNode.singleton, null).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
	}

	@Test
	public void ordDefaultsFollowCompare() {
		final Isilver_core_Ord_Float ord = new Isilver_core_Ord_Float();
		// For Float, lte on equal values is true, gt of 1.0 over 2.0 is false, and min of 1.0 and
		// 2.0 is 1.0.
		assertTrue(ord.getMember_lte().invoke(ctx, new Object[] {1.0f, 1.0f}, null));
		assertFalse(ord.getMember_gt().invoke(ctx, new Object[] {1.0f, 2.0f}, null));
		assertEquals(1.0f, ord.getMember_min().invoke(ctx, new Object[] {1.0f, 2.0f}, null));
	}
}
