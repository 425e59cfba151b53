/*
 * Runs the compiler's main function with a Silver list of arguments while System.out is redirected
 * into a buffer. It checks both the exit code main returns and the text it printed. run restores
 * the original stream and stores the capture in the field out even when main throws, so each test
 * reads out right after its own call.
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

/** The program run as a new user runs it: main with the command line, as Main calls it. */
public class MainTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * Overwritten by each call to run.
	 */
	private String out;

	/** @return main's exit code; its output is left in out */
	private int run(final String... args) {
		ConsCell l = ConsCell.nil;
		// Built from the last argument backwards, so the list keeps the array's order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, so everything main prints reaches the buffer before it is read in
		// finally.
		System.setOut(new PrintStream(buffer, true));
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			// iovalue is main's exit code, read after io has been demanded.
			return (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void versionFlagPrintsTheVersion() {
		assertEquals(0, run("--version"));
		assertTrue(out, out.startsWith("Version: "));
	}

	@Test
	public void noArgumentsPrintTheUsage() {
		assertNotEquals(0, run());
		assertTrue(out, out.contains("Usage: "));
	}

	@Test
	public void unknownOptionPrintsTheUsage() {
		assertNotEquals(0, run("--no-such-option", "a:b"));
		assertTrue(out, out.contains("--no-such-option") && out.contains("Usage: "));
	}

	@Test
	public void grammarNotOnThePathIsReported() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// The home directory is empty, so the grammar is not on the path.
		assertNotEquals(0, run("--silver-home", home.getPath(), "-I", home.getPath(), "no:such:grammar"));
		assertTrue(out, out.contains("'no:such:grammar' could not be found"));
	}

	@Test
	public void typeErrorIsReportedAtItsLocation() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		final File dir = new File(path, "demo");
		dir.mkdir();
		Files.write(new File(dir, "Main.sv").toPath(), "grammar demo;\n\nglobal answer :: Integer = \"forty-two\";\n".getBytes(StandardCharsets.UTF_8));
		assertNotEquals(0, run("--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"));
		// Column 27 counting from 0 is the opening quote of the string in global answer :: Integer
		// = "forty-two";.
		assertTrue(out, out.contains("Main.sv:3:27: error: ") && out.contains("String"));
	}
}
