// A small stand-in for the parser generator's class of the same name (outside code that no
// registry serves), written from its callers in this tree: a regular expression matching one
// character out of a set.
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.BitSet;

public class CharacterSetRegex extends Regex {

	private static final int CHARS = Character.MAX_VALUE + 1;

	private final BitSet chars;

	private CharacterSetRegex(final BitSet chars) {
		this.chars = chars;
	}

	/** The set holding just the given character. */
	public static CharacterSetRegex singleChar(final char c) {
		final BitSet set = new BitSet(CHARS);
		set.set(c);
		return new CharacterSetRegex(set);
	}

	/** The characters in either set. */
	public static CharacterSetRegex union(final CharacterSetRegex a, final CharacterSetRegex b) {
		final BitSet set = (BitSet) a.chars.clone();
		set.or(b.chars);
		return new CharacterSetRegex(set);
	}

	/** The characters not in this set. */
	public CharacterSetRegex invert() {
		final BitSet set = (BitSet) chars.clone();
		set.flip(0, CHARS);
		return new CharacterSetRegex(set);
	}

	/** A character class of the set's ranges, every character written as a unicode escape. */
	@Override
	public String toJavaPattern() {
		final StringBuilder sb = new StringBuilder("[");
		for(int lo = chars.nextSetBit(0); lo >= 0; lo = chars.nextSetBit(lo)) {
			final int hi = chars.nextClearBit(lo) - 1;
			sb.append(String.format("\\u%04x", lo));
			if(hi > lo) {
				sb.append('-').append(String.format("\\u%04x", hi));
			}
			lo = hi + 1;
			if(lo >= CHARS) {
				break;
			}
		}
		// An empty set matches nothing.
		return sb.length() == 1 ? "(?!)" : sb.append("]").toString();
	}
}
