/*
 * Compiles a one-file grammar through the command-line driver in a fresh temporary home and checks
 * the exit code and the printed messages. ClassDclTest also uses compile, setUp and output. output
 * holds only the last compile's text and each call overwrites it, so a test must read it right
 * after compiling. Tests assert located messages and pin the total count of "error:".
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.driver.PcmdLineRun;
import silver.core.NIOVal;

/**
 * Declarations and attributes: a grammar text compiled by the driver, whose messages are checked.
 */
public class DeclarationMessagesTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/**
	 * This is set in the finally block, so it holds the printed text even when the driver throws.
	 */
	static String output;

	/** Compiles the grammar demo of the one file text; returns the exit code, the printed text in output. */
	static int compile(final String text) throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		new File(home, "g/demo").mkdirs();
		Files.write(new File(home, "g/demo/Demo.sv").toPath(), text.getBytes());
		// The temporary directory is the Silver home, g is the include path and gen receives
		// generated code.
		final String[] args = {"--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "demo"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
			// Exit code 0 means the grammar checked and translated; tests with errors expect 1.
			return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
		} finally {
			System.setOut(out);
			output = printed.toString();
		}
	}

	/**
	 * These six lines declare an Expr with a synthesized value and an inherited depth; appended
	 * text starts on line seven.
	 */
	private static final String HEADER = "grammar demo;\nnonterminal Expr;\nsynthesized attribute value :: Integer;\n"
		+ "inherited attribute depth :: Integer;\nattribute value occurs on Expr;\nattribute depth occurs on Expr;\n";

	@Test
	public void attributesAndEquationsCheckAndTranslate() throws Exception {
		// For a correct grammar the exit code is 0 and nothing is printed.
		assertEquals(output, 0, compile(HEADER
			+ "abstract production add\ne::Expr ::= l::Expr r::Expr\n{\n  e.value = l.value + r.value + e.depth;\n  l.depth = e.depth + 1;\n  r.depth = e.depth + 1;\n}\n"
			+ "abstract production num\ne::Expr ::= n::Integer\n{\n  e.value = n;\n}\n"));
		assertEquals("", output);
	}

	@Test
	public void localsUndeclaredAttributesAndDuplicatesGiveMessages() throws Exception {
		// nosuch starts at column 10 of line seven, and doubled is given a String. Local n clashes
		// with child n, and e.other names no attribute. The first g has no return, and both g and
		// both extra are bound twice. e.depth defines an inherited attribute on the left-hand
		// side. That makes ten errors.
		assertEquals(1, compile(HEADER + "attribute nosuch occurs on Expr;\n"
			+ "abstract production num\ne::Expr ::= n::Integer\n{\n  local attribute doubled :: Integer;\n  doubled = \"no\";\n"
			+ "  local attribute n :: String;\n  production attribute twice :: Integer;\n  twice = doubled + 1;\n  e.value = twice;\n  e.other = 1;\n  e.depth = 2;\n}\n"
			+ "function g\nInteger ::=\n{\n}\nfunction g\nInteger ::=\n{\n  return 1;\n}\n"
			+ "synthesized attribute extra :: Integer;\nsynthesized attribute extra :: String;\n"));
		assertTrue(output, output.contains("Demo.sv:7:10: error: Undeclared attribute 'nosuch'."));
		assertTrue(output, output.contains("Demo.sv:12:12: error: Value doubled has type Integer but the expression being assigned to it has type String"));
		assertTrue(output, output.contains("Demo.sv:13:18: error: Value 'n' is already bound."));
		assertTrue(output, output.contains("Demo.sv:17:4: error: Undeclared attribute 'other'."));
		assertTrue(output, output.contains("Demo.sv:20:9: error: Function 'g' does not have a return value."));
		assertTrue(output, output.contains("Demo.sv:20:9: error: Value 'demo:g' is already bound."));
		assertTrue(output, output.contains("Demo.sv:24:9: error: Value 'demo:g' is already bound."));
		assertTrue(output, output.contains("Demo.sv:18:2: error: Cannot define inherited attribute 'depth' on the lhs 'e'"));
		assertTrue(output, output.contains("Demo.sv:29:22: error: Attribute 'demo:extra' is already bound."));
		assertTrue(output, output.contains("Demo.sv:30:22: error: Attribute 'demo:extra' is already bound."));
		assertEquals(output, 10, output.split("error:", -1).length - 1);
	}

	@Test
	public void aLeftHandSideNamedAsAChildIsAlreadyBound() throws Exception {
		// The left-hand side and the only child are both named x; the clash is reported once, at
		// the start of line eight.
		assertEquals(1, compile(HEADER + "abstract production p\nx::Expr ::= x::Integer\n{\n}\n"));
		assertTrue(output, output.contains("Demo.sv:8:0: error: Value 'x' is already bound."));
		assertEquals(output, 1, output.split("error:", -1).length - 1);
	}
}
