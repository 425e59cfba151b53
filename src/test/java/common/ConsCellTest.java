/*
 * Unit tests for the runtime's lazy lists and string ropes. They check that a ConsCell forces its
 * head thunk at most once, that AppendCell.append joins lists and returns an argument itself when
 * the other is empty, and that the head of nil raises SilverError. They also check that
 * StringCatter behaves like its flattened String in equality, hashing and ordering.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import common.exceptions.SilverError;

public class ConsCellTest {

	@Test
	public void consCellIsAListWithLazyHeadAndTail() {
		// A one-element array, so the anonymous Evaluable can count its runs.
		final int[] runs = {0};
		final ConsCell l = new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public Object eval() {
				runs[0]++;
				return 1;
			}
		}), new ConsCell(2, ConsCell.nil));
		// Building the list does not evaluate the head.
		assertEquals(0, runs[0]);
		assertFalse(l.nil());
		assertEquals(1, l.head());
		assertEquals(1, l.head());
		// Two reads of head ran the thunk only once.
		assertEquals(1, runs[0]);
		assertEquals(2, l.tail().head());
		assertTrue(l.tail().tail().nil());
		assertEquals(2, l.length());
		assertEquals(Arrays.asList(1, 2), l.toList());
	}

	@Test
	public void appendJoinsListsAndSharesEmptyOnes() {
		final ConsCell a = new ConsCell(1, new ConsCell(2, ConsCell.nil));
		final ConsCell b = new ConsCell(3, ConsCell.nil);
		assertEquals(Arrays.asList(1, 2, 3), AppendCell.append(a, b).toList());
		assertSame(b, AppendCell.append(ConsCell.nil, b));
		assertSame(a, AppendCell.append(a, ConsCell.nil));
	}

	@Test(expected = SilverError.class)
	public void headOfEmptyListIsAnError() {
		ConsCell.nil.head();
	}

	@Test
	public void stringCatterActsAsItsString() {
		final StringCatter s = new StringCatter(new StringCatter("ab"), new StringCatter(new StringCatter("c"), new StringCatter("")));
		assertEquals("abc", s.toString());
		assertEquals(3, s.length());
		assertEquals(new StringCatter("abc"), s);
		assertTrue(s.equals("abc"));
		assertEquals("abc".hashCode(), s.hashCode());
		// Compares by text, so "abd" sorts after the flattened "abc".
		assertTrue(new StringCatter("abd").compareTo(s) > 0);
	}
}
