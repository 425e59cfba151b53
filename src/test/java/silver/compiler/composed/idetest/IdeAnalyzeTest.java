/*
 * Calls the IDE entry points ideAnalyze, ideGenerate, generate and export with command-line style
 * arguments. It forces their IO and then inspects either the messages returned or the files
 * written. messages turns a String array into a Silver list and runs ideAnalyze with the composed
 * parser's factory. It then demands io before reading the result list and renders each Message
 * through a chosen attribute, the message text by default. Each test writes its grammars to a
 * fresh temporary directory.
 */
package silver.compiler.composed.idetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;

/** ideAnalyze and ideGenerate, as the IDE calls them: the messages they give back, what they write. */
public class IdeAnalyzeTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static List<String> messages(final String... args) {
		return messages(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message, args);
	}

	private static List<String> messages(final int attribute, final String... args) {
		ConsCell l = ConsCell.nil;
		// Built from the last argument backwards, so the list keeps the array's order; for
		// example, ("a", "b") gives the list a, b.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final DecoratedNode r = PideAnalyze.invoke(OriginContext.GLOBAL_CONTEXT, l, PsvParse.factory, IOToken.singleton).decorate();
		// io is demanded before iovalue is read.
		r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		final List<String> result = new ArrayList<String>();
		for (final Object m : ((ConsCell) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).toList()) {
			// Each element is forced with Util.demand before the cast, then decorated on its own
			// to read the chosen attribute.
			result.add(((silver.langutil.NMessage) common.Util.demand(m)).decorate().synthesized(attribute).toString());
		}
		return result;
	}

	@Test
	public void badArgumentsGiveTheParsingMessage() {
		// An unknown option yields exactly one message, a generic one about parsing.
		assertEquals(List.of("Parsing failed during build. If source code/resources are changed outside IDE, refresh and rebuild is needed."), messages("--no-such-option", "a:b"));
	}

	@Test
	public void typeErrorOfTheBuiltGrammarIsReturned() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		final File dir = new File(path, "demo");
		dir.mkdir();
		// The single type error is the String added to the Integer n.
		Files.write(new File(dir, "D.sv").toPath(), "grammar demo;\nnonterminal Expr;\nsynthesized attribute value :: Integer;\nattribute value occurs on Expr;\nabstract production num\ntop::Expr ::= n::Integer\n{\n  top.value = n + \"x\";\n}\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		// The messages equal exactly this one message, with no location in the text attribute.
		assertEquals(List.of("\"x\" must be of type Integer instead it is of type String"), messages("--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"));
	}

	@Test
	public void grammarThatCannotBeFoundIsReported() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// The home directory is empty, so the grammar cannot be found.
		assertEquals(List.of("The specified grammar \"no:such:grammar\" could not be found. Check configuration for this project."), messages("--silver-home", home.getPath(), "-I", home.getPath(), "no:such:grammar"));
	}

	@Test
	public void parseErrorIsGivenAtItsFileAndPosition() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		new File(path, "demo").mkdir();
		final File file = new File(path, "demo/Demo.sv");
		Files.write(file.toPath(), "grammar demo;\nfunction oops\nInteger ::=\n{ return ; }\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		// The output attribute gives the whole rendered line, including path and position.
		final List<String> out = messages(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message, "--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo");
		assertEquals(1, out.size());
		assertTrue(out.get(0), out.get(0).startsWith(file.getPath() + ":4:9: error: Syntax error"));
	}

	@Test
	public void generateTranslatesNothingWhenAnImportedGrammarHasAnError() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		new File(path, "lib").mkdir();
		new File(path, "demo").mkdir();
		// lib holds a type error, and demo imports lib and uses its bad value.
		Files.write(new File(path, "lib/L.sv").toPath(), "grammar lib;\nglobal bad :: Integer = \"x\";\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		Files.write(new File(path, "demo/D.sv").toPath(), "grammar demo;\nimport lib;\nglobal g :: Integer = bad;\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		final String[] args = {"--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		PideGenerate.invoke(OriginContext.GLOBAL_CONTEXT, l, PsvParse.factory, IOToken.singleton).decorate().synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		// Neither the generated Init class of demo nor the build file may exist.
		assertFalse(new File(path, "gen/src/demo/Init.java").exists() || new File(path, "gen/build.xml").exists());
	}

	@Test
	public void exportedJarRunsWhereExportPutsIt() throws Exception {
		// The project lies beside the home (not next to the root), so a class path relative to the
		// generated folder misses the home's jars from the project's folder.
		final File project = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "ide").toFile();
		new File(project, "demo").mkdir();
		Files.write(new File(project, "demo/D.sv").toPath(), "grammar demo;\nfunction main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n{ return ioval(printT(\"hi\\n\", ioIn), 0); }\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		final ide.host.IdeProject p = new ide.host.IdeProject(project, new File(project, "generated"), new File(project, "ide.properties"));
		final ConsCell props = new ConsCell(new ide.host.IdeProperty("grammar_to_compile", "demo"), ConsCell.nil);
		// ide.home is set only around generate and export, and is cleared in finally so it does
		// not carry over into later tests.
		System.setProperty("ide.home", new File("target/home").getAbsolutePath());
		try {
			final Object io = Pgenerate.invoke(OriginContext.GLOBAL_CONTEXT, p, props, IOToken.singleton).decorate().synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			// export is given the IO value that generate returned, so its actions follow
			// generate's.
			Pexport.invoke(OriginContext.GLOBAL_CONTEXT, p, props, io).decorate().synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
		} finally {
			System.clearProperty("ide.home");
		}
		// Standard error is merged into the output, so any error from the jar would also make the
		// comparison fail.
		final Process run = new ProcessBuilder("java", "-jar", new File(project, "demo.jar").getPath()).redirectErrorStream(true).start();
		assertEquals("hi\n", new String(run.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
	}
}
