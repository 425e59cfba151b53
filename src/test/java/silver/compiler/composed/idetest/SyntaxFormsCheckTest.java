/*
 * Compiles small grammars with main and checks the printed errors and the exit code. Two tests
 * then build the generated Java with ant and run the resulting jar to check what it prints, so
 * both ant and java must be on the path. compile writes grammar tpl under a given directory, takes
 * the Silver home from target/home and captures output in out. The first test does the same steps
 * inline for grammar demo, with its temporary directory as home.
 */
package silver.compiler.composed.idetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Function types, '++' collections, string templates and parenthesised expressions checked by the compiler, as main runs it. */
public class SyntaxFormsCheckTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	public void wrongUsesAreReportedAndRightOnesPass() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		final File dir = new File(path, "demo");
		dir.mkdir();
		// Only the Integer collection with ++ and the String passed to wrong are errors. The list
		// and String collections and twice must pass.
		Files.write(new File(dir, "Main.sv").toPath(), ("grammar demo;\n"
			+ "synthesized attribute names :: [String] with ++;\n"
			+ "synthesized attribute text :: String with ++;\n"
			+ "synthesized attribute bad :: Integer with ++;\n"
			+ "function twice\nInteger ::= h::(Integer ::= Integer) x::Integer\n{\n  return h(h(x));\n}\n"
			+ "function wrong\nInteger ::= h::(Integer ::= Integer)\n{\n  return h(\"a\");\n}\n").getBytes(StandardCharsets.UTF_8));
		ConsCell l = ConsCell.nil;
		final String[] args = {"--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"};
		// Built from the last argument backwards, so the list keeps the array's order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		final int code;
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			code = (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
		}
		final String out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		assertNotEquals(0, code);
		// Column 42 counting from 0 is where ++ starts in "synthesized attribute bad :: Integer
		// with ++;".
		assertTrue(out, out.contains("Main.sv:4:42: error: ++ operator will only work for collections of type list or String"));
		assertTrue(out, out.contains("Main.sv:13:11: error: \"a\" must be of type Integer instead it is of type String"));
		// The limit -1 keeps trailing empty pieces, so the number of pieces minus one is exactly
		// the number of errors.
		assertEquals(out, 2, out.split("error: ", -1).length - 1);
	}

	/** A string template joins its ${...} pieces; a piece that is not a String is reported. */
	@Test
	public void stringTemplatePiecesAreJoinedAndChecked() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		// %s is the expression inside ${...}: n first, which is a String, then 1, which is not.
		final String f = "grammar tpl;\nfunction f\nString ::= n::String\n{ return s\"v=${%s}!\"; }\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n{ return ioval(printT(f(\"a\") ++ \"\\n\", ioIn), 0); }\n";
		assertEquals(out, 0, compile(path, String.format(f, "n")));
		// The build file is the one compile generated under gen; inheritIO shows ant's output in
		// the test's own output.
		final Process ant = new ProcessBuilder("ant", "-q", "-f", new File(path, "gen/build.xml").getPath()).inheritIO().start();
		assertEquals(0, ant.waitFor());
		// The jar is named after the grammar, tpl.
		final Process p = new ProcessBuilder("java", "-jar", new File(path, "gen/tpl.jar").getPath()).start();
		// f("a") fills the template to "v=a!", and main prints it with a newline.
		assertEquals("v=a!\n", new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		// The second compile overwrites tpl/Main.sv in the same directory.
		assertNotEquals(0, compile(path, String.format(f, "1")));
		assertTrue(out, out.contains("Main.sv:4:15: error: 1 must be of type String instead it is of type Integer"));
	}

	/** A parenthesised if, case or sum is an expression that an operator and a string may follow. */
	@Test
	public void parenthesisedExpressionsAreOperands() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		// The case gives "one" for 1, and toString((1 + 2) * 3) gives 9, so f(1) is "one 9" and
		// main prints it.
		assertEquals(out, 0, compile(path, "grammar tpl;\nfunction f\nString ::= n::Integer\n"
			+ "{ return (case n of 1 -> \"one\" | _ -> \"many\" end) ++ \" \" ++ toString((n + 2) * 3); }\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n"
			+ "{ return ioval(printT((if true then f(1) else \"b\") ++ \"\\n\", ioIn), 0); }\n"));
		final Process ant = new ProcessBuilder("ant", "-q", "-f", new File(path, "gen/build.xml").getPath()).inheritIO().start();
		assertEquals(0, ant.waitFor());
		final Process p = new ProcessBuilder("java", "-jar", new File(path, "gen/tpl.jar").getPath()).start();
		assertEquals("one 9\n", new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/**
	 * Overwritten by each call to compile; holds what main printed.
	 */
	private String out;

	/** Compiles grammar tpl of the given text under path: the exit code, with what it printed in out. */
	private int compile(final File path, final String text) throws Exception {
		new File(path, "tpl").mkdir();
		Files.write(new File(path, "tpl/Main.sv").toPath(), text.getBytes(StandardCharsets.UTF_8));
		ConsCell l = ConsCell.nil;
		// The Silver home is the built one under target, while the grammar path and gen folder are
		// under path.
		final String[] args = {"--silver-home", new File("target/home").getAbsolutePath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "tpl"};
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			// The exit code, read after io has been demanded; out is set in finally even when main
			// throws.
			return (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
