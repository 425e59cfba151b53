/*
 * Compiles grammar texts through DeclarationMessagesTest.compile, which returns the exit code and
 * leaves the printed messages in the shared static DeclarationMessagesTest.output. Each test then
 * checks the text, position and count of those messages. Every case appends a function to ADD, so
 * the appended function begins on the eighth line of the text.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Expressions and names: function applications, operators and references in a grammar text compiled
 * by the driver (as in {@link DeclarationMessagesTest}), whose messages are checked.
 */
public class ExpressionMessagesTest {
	@BeforeClass
	public static void setUp() {
		// Reuses that class's initialisation, since compile and output belong to it.
		DeclarationMessagesTest.setUp();
	}

	private static final String ADD = "grammar demo;\nglobal base :: Integer = 10;\n"
		+ "function add\nInteger ::= a::Integer b::Integer\n{\n  return if true || !false && true then a + b else a - b % 3;\n}\n";

	@Test
	public void applicationsAndReferencesCheckAndTranslate() throws Exception {
		// add(base, _) leaves the second argument open, and (n) then supplies it. An exit code of
		// 0 with empty output means there were neither warnings nor errors.
		assertEquals(DeclarationMessagesTest.output, 0, DeclarationMessagesTest.compile(ADD
			+ "function main2\nInteger ::= n::Integer\n{\n  return add(base, _)(n) + add(4, n / 2);\n}\n"));
		assertEquals("", DeclarationMessagesTest.output);
	}

	@Test
	public void argumentCountsTypesAndUndeclaredNamesGiveMessages() throws Exception {
		assertEquals(1, DeclarationMessagesTest.compile(ADD
			+ "function bad\nInteger ::= n::Integer\n{\n  return add(n, 1, 2) + add(n) + add(\"x\", n) + y + zz(n).k;\n}\n"));
		final String out = DeclarationMessagesTest.output;
		// Columns count from zero. "  return " is nine characters, so the first add starts at
		// column 9, and the second, after "add(n, 1, 2) + ", starts at 24.
		assertTrue(out, out.contains("Demo.sv:11:9: error: Too many arguments provided to function 'add'"));
		assertTrue(out, out.contains("Demo.sv:11:24: error: Too few arguments provided to function 'add'"));
		assertTrue(out, out.contains("Demo.sv:11:37: error: \"x\" must be of type Integer instead it is of type String"));
		assertTrue(out, out.contains("Demo.sv:11:47: error: Undeclared value 'y'."));
		assertTrue(out, out.contains("Demo.sv:11:51: error: Undeclared value 'zz'."));
		assertTrue(out, out.contains("Demo.sv:11:57: error: Undeclared attribute 'k'."));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of occurrences even when the text ends with "error:". Exactly six means there is
		// no message beyond the six asserted above.
		assertEquals(out, 6, out.split("error:", -1).length - 1);
	}

	@Test
	public void aMessageUnparsesAnAttachNoteWithASpaceAfterTheKeyword() throws Exception {
		assertEquals(1, DeclarationMessagesTest.compile(ADD
			+ "function bad\nInteger ::= n::Integer\n{\n  return add(attachNote dbgNote(\"n\") on \"x\" end, n);\n}\n"));
		final String out = DeclarationMessagesTest.output;
		// The attachNote wrapper leaves "x" a String, and the message prints the whole argument as
		// written, starting at column 13, just after "add(".
		assertTrue(out, out.contains("Demo.sv:11:13: error: attachNote dbgNote(\"n\") on \"x\" end must be of type Integer instead it is of type String"));
	}

	@Test
	public void floatsCheckAndAFloatWithAStringGivesAMessage() throws Exception {
		assertEquals(1, DeclarationMessagesTest.compile("grammar demo;\nglobal half :: Integer = toInteger(toFloat(3) + 0.5);\n"
			+ "global bad :: Integer = toInteger(1.5 + \"x\");\n"));
		final String out = DeclarationMessagesTest.output;
		// 1.5 makes the addition a Float one, so the other operand is expected to be Float. Column
		// 40 is the opening quote of "x" on the third line.
		assertTrue(out, out.contains("Demo.sv:3:40: error: \"x\" must be of type Float instead it is of type String"));
		assertEquals(out, 1, out.split("error:", -1).length - 1);
	}
}
