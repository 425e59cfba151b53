/*
 * Checks how Util.callCopperParser turns a Copper parser's outcome into a ParseResult. A success
 * becomes parseSucceeded holding the parsed tree. A CopperSyntaxError becomes parseFailed with a
 * syntaxError. That error keeps the input name, the column and the expected terminals the parser
 * reported.
 */
package common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;

public class UtilTest {

	/** Parses a run of digits to an Integer; anything else is a syntax error at that character. */
	static final class DigitsParser extends CopperParser<Integer> {
		@Override
		public Integer parse(final String input, final String inputName) throws CopperParserException {
			// Stops at the first non-digit and reports its index as the column, with "Digit"
			// expected.
			for (int i = 0; i < input.length(); i++) {
				if (!Character.isDigit(input.charAt(i))) {
					throw new CopperSyntaxError(new VirtualLocation(inputName, 1, i), i, Arrays.asList("Digit"), Collections.<String>emptyList());
				}
			}
			// Only reached when every character is a digit, so "123" gives 123.
			return Integer.valueOf(input);
		}
	}

	@Test
	public void parserResultIsTheTree() {
		final NParseResult r = Util.callCopperParser(new DigitsParser(), new StringCatter("123"), new StringCatter("f.txt"));
		assertEquals(123, ((PparseSucceeded) r).getChild_tree());
	}

	@Test
	public void syntaxErrorCarriesItsLocation() {
		// In "12x" the first non-digit is at index 2.
		final NParseResult r = Util.callCopperParser(new DigitsParser(), new StringCatter("12x"), new StringCatter("f.txt"));
		final PsyntaxError e = (PsyntaxError) ((PparseFailed) r).getChild_parseError();
		final Ploc loc = (Ploc) e.getChild_location();
		assertEquals("f.txt", loc.getChild_filename().toString());
		// The column is 2, as the parser threw it.
		assertEquals(Integer.valueOf(2), loc.getChild_column());
		assertEquals("Digit", e.getChild_expected().head().toString());
	}
}
