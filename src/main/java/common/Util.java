package common;

import java.util.List;

import common.exceptions.SilverError;

import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;
import edu.umn.cs.melt.copper.runtime.logging.CopperParserException;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;
import silver.core.PunknownParseError;

/**
 * Helpers the generated code calls everywhere: forcing lazy values, casts, error messages and
 * the inherited-equation arrays of decorate expressions.
 */
public final class Util {
	private Util() {
	}

	/**
	 * Forces a possibly lazy value: a {@link Thunk} is evaluated (once), anything else is the value
	 * itself.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T demand(final Object value) {
		if (value instanceof Thunk) {
			return (T) ((Thunk<?>) value).eval();
		}
		return (T) value;
	}

	/**
	 * Forces argument {@code index} and stores the value back, so it is not forced again.
	 */
	public static <T> T demandIndex(final Object[] args, final int index) {
		// The forced value is written back, so later reads find a plain value and demand returns
		// it unchanged.
		final T value = demand(args[index]);
		args[index] = value;
		return value;
	}

	/** A cast the type checker has already justified. */
	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object value) {
		return (T) value;
	}

	/**
	 * @param names names (e.g. of annotations)
	 * @param none what to say when there are none ("no", "none")
	 * @return the names, quoted and separated by commas, or {@code none}
	 */
	public static String namesToString(final String[] names, final String none) {
		// A null or empty array gives the fallback word, not an empty string.
		if (names == null || names.length == 0) {
			return none;
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			// For example, {"a", "b"} gives "'a', 'b'".
			sb.append('\'').append(names[i]).append('\'');
		}
		return sb.toString();
	}

	/**
	 * The inherited equations of a decorate expression, as the array decoration takes.
	 *
	 * @param size number of inherited attributes of the nonterminal
	 * @param indices the attributes given
	 * @param equations their equations, in the same order
	 */
	public static Lazy[] populateInh(final int size, final int[] indices, final Lazy[] equations) {
		// Attributes missing from indices stay null. If an index is repeated, the later equation
		// wins. An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
		final Lazy[] result = new Lazy[size];
		for (int i = 0; i < indices.length; i++) {
			result[indices[i]] = equations[i];
		}
		return result;
	}

	/**
	 * Raises an error with the given message; typed to fit any expression.
	 */
	public static <T> T error(final String message) {
		// Never returns. The type parameter only lets a call stand wherever a value of any type is
		// expected.
		throw new SilverError(message);
	}

	/** @return whether the text is not empty and is all decimal digits */
	public static boolean isDigit(final String text) {
		// Character.isDigit also accepts Unicode digits outside 0-9, so this check is broader than
		// ASCII.
		if (text.isEmpty()) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isDigit(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Read and advanced only inside the synchronized genInt. The first call returns 0.
	 */
	private static int nextInt = 0;

	/** @return a number not returned before in this run (for fresh names) */
	public static synchronized Integer genInt() {
		return Integer.valueOf(nextInt++);
	}

	/**
	 * Runs a generated parser on a text.
	 *
	 * @param parser a fresh generated parser
	 * @param text the text to parse (a String value or thunk)
	 * @param fileName the name to report in locations (a String value or thunk)
	 * @return the standard library's parse result: the tree, or the syntax error with its location
	 *         and the terminals expected and found there, or another parse error
	 */
	public static NParseResult callCopperParser(final CopperParser<?> parser, final Object text, final Object fileName) {
		// Both arguments are forced before parsing starts, so a failing thunk throws here and is
		// not turned into a parse result.
		final String input = demand(text).toString();
		final String name = demand(fileName).toString();
		// The syntax error is handled first so that it keeps its location and terminal lists. Any
		// other parser failure keeps only its message and the file name.
		try {
			return new PparseSucceeded(parser.parse(input, name));
		} catch (final CopperSyntaxError e) {
			final VirtualLocation vl = e.getVirtualLocation();
			// The location is a single point: start and end share the same line and column, and
			// both offsets are the real character index.
			final NLocation location = new Ploc(new StringCatter(vl.getFileName()), vl.getLine(), vl.getColumn(), vl.getLine(), vl.getColumn(), e.getRealCharIndex(), e.getRealCharIndex());
			return new PparseFailed(new PsyntaxError(new StringCatter(e.getMessage()), location, stringList(e.getExpectedTerminalsDisplay()), stringList(e.getMatchedTerminalsDisplay())));
		} catch (final CopperParserException e) {
			return new PparseFailed(new PunknownParseError(new StringCatter(e.getMessage()), new StringCatter(name)));
		}
	}

	/**
	 * The list is built from the last element backwards so it keeps the order of strings. For
	 * example, ["x", "y"] becomes x :: y :: nil, and an empty list gives nil.
	 */
	private static ConsCell stringList(final List<String> strings) {
		ConsCell result = ConsCell.nil;
		for (int i = strings.size() - 1; i >= 0; i--) {
			result = new ConsCell(new StringCatter(strings.get(i)), result);
		}
		return result;
	}
}
