/*
 * Checks the compiler end to end by calling its main from Java with the arguments a command line
 * would pass, then checking what it generated. Each test writes a grammar into a fresh temporary
 * directory, which also serves as the -I include path. The first test then runs ant on the
 * generated build.xml and java -jar on the built jar as child processes through exec. The second
 * test only reads the generated build.xml and documentation page as text. setUp runs the three
 * Init phases once, in order, before any test, because Pmain is invoked directly rather than
 * through a launcher.
 */
package silver.compiler.translation.java.driver;

import static org.junit.Assert.assertEquals;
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

import silver.compiler.composed.idetest.Pmain;

/**
 * A grammar with main, as a user builds it: the command line compiles it against the build's home
 * (target/home), ant builds the file it writes, and java -jar runs the jar.
 */
public class RunnableJarTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.idetest.Init.initAllStatics();
		silver.compiler.composed.idetest.Init.init();
		silver.compiler.composed.idetest.Init.postInit();
	}

	/** Runs a command in dir; @return its exit code, with its output (and errors) in out */
	private static int exec(final File dir, final StringBuilder out, final String... command) throws Exception {
		// Merging stderr into stdout leaves a single pipe to drain. readAllBytes reads until the
		// child closes its output, so everything it printed is collected before waitFor returns
		// the exit code.
		final Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		out.append(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		return p.waitFor();
	}

	@Test
	public void mainPrintsFromItsJar() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		// The grammar hello is placed in a subdirectory of the same name under the include path,
		// matching grammar name to directory.
		final File dir = new File(path, "hello");
		dir.mkdir();
		// The grammar's main prints how many arguments it got and whether that count is 2, then
		// returns 3. With the arguments "a" and "b" it prints "Hello with 2 arguments: true\n".
		Files.write(new File(dir, "Main.sv").toPath(), ("grammar hello;\n\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n{\n"
			+ "  return ioval(printT(\"Hello with \" ++ toString(listLength(args)) ++ \" arguments: \" ++ toString(listLength(args) == 2) ++ \"\\n\", ioIn), 3);\n}\n").getBytes(StandardCharsets.UTF_8));
		final File gen = new File(path, "gen");
		// The home directory is resolved against the working directory, so target/home must exist
		// there when the test runs.
		final String[] command = {"-I", path.getPath(), "-G", gen.getPath(), "--silver-home", new File("target/home").getAbsolutePath(), "hello"};
		ConsCell args = ConsCell.nil;
		// The Silver list is built from the back so the first command word ends up at its head;
		// {"-I", p} becomes cons("-I", cons(p, nil)).
		for (int i = command.length - 1; i >= 0; i--) {
			args = new ConsCell(new StringCatter(command[i]), args);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The compiler's printed output is captured so it can serve as the failure message below.
		// The finally block restores the real System.out even if the invocation throws.
		System.setOut(new PrintStream(buffer, true));
		final int code;
		try {
			// io is demanded first, which carries out the compiler's effects, and only then
			// iovalue, which gives the exit code.
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, args, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			code = (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
		}
		// On a non-zero code the assertion message shows everything the compiler printed.
		assertEquals(buffer.toString(StandardCharsets.UTF_8), 0, code);
		final StringBuilder out = new StringBuilder();
		// ant runs the generated build file quietly; its combined output becomes the failure
		// message if it exits non-zero.
		assertEquals(out.toString(), 0, exec(path, out, "ant", "-q", "-f", new File(gen, "build.xml").getPath()));
		out.setLength(0);
		// The jar's process exit status must equal the 3 that main returned, and its output must
		// be exactly the printed line.
		assertEquals(3, exec(path, out, "java", "-Xss8m", "-jar", new File(gen, "hello.jar").getPath(), "a", "b"));
		assertEquals("Hello with 2 arguments: true\n", out.toString());
	}

	/** Flags read after the check: --onejar puts the --include-jar jars into the jar as well, and a
	 *  --doc page links a declaration to its grammar's file, not to the path the file was read from. */
	@Test
	public void oneJarTakesIncludedJarsAndDocPagesLinkTheGrammarsFile() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		new File(path, "d").mkdir();
		Files.write(new File(path, "d/D.sv").toPath(), "grammar d;\n{-@ One. -}\nglobal one :: Integer = 1;\n".getBytes(StandardCharsets.UTF_8));
		final File gen = new File(path, "gen"), lib = new File(path, "lib.jar");
		// lib.jar is never created. Only the text of the generated build.xml is checked, and ant
		// is not run on it.
		final String[] command = {"--onejar", "--include-jar", lib.getPath(), "--doc", "-I", path.getPath(), "-G", gen.getPath(), "--silver-home", new File("target/home").getAbsolutePath(), "d"};
		ConsCell args = ConsCell.nil;
		for (int i = command.length - 1; i >= 0; i--) {
			args = new ConsCell(new StringCatter(command[i]), args);
		}
		// The exit code is read straight from iovalue and must be 0 before any file under gen is
		// read.
		assertEquals(0, ((Integer) Pmain.invoke(OriginContext.GLOBAL_CONTEXT, args, IOToken.singleton).decorate().synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final String xml = new String(Files.readAllBytes(new File(gen, "build.xml").toPath()), StandardCharsets.UTF_8);
		// A zipgroupfileset entry with the jar's absolute path is how ant merges that jar's
		// contents into the jar it builds.
		assertTrue(xml, xml.contains("<zipgroupfileset file='" + lib.getAbsolutePath() + "' />"));
		final String page = new String(Files.readAllBytes(new File(gen, "doc/d/_index.md").toPath()), StandardCharsets.UTF_8);
		// The declaration sits on the third line of D.sv. The link text uses the grammar-relative
		// path d/D.sv, and the link target ends in grammars/d/D.sv#L3 rather than in the temporary
		// path.
		assertTrue(page, page.contains("Defined at [d/D.sv line 3](") && page.contains("grammars/d/D.sv#L3)"));
	}
}
