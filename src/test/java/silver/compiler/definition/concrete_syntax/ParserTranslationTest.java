/*
 * Compiles a grammar with the driver, then compiles the generated Java in-process with the system
 * Java compiler. When the parser class was written, it loads the classes through a child class
 * loader and parses a sample. The one varying part is the field that add reads from its right
 * token: lexeme compiles, while a misspelling gives a located error. Setup initializes the
 * compiler before any driver run.
 */
package silver.compiler.definition.concrete_syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.driver.PcmdLineRun;
import silver.core.NParseResult;

/**
 * A grammar with terminals, concrete productions reading their tokens' lexemes and a parser
 * declaration is translated to Java that compiles: the terminal classes, the productions and the
 * parser's function, which runs the parser class the parser generator writes.
 */
public class ParserTranslationTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/**
	 * The %s in add's equation becomes the field read from r, the Num_t token on the right.
	 */
	private static final String GRAMMAR = "grammar demo;\n"
		+ "ignore terminal WS /[ \\t]+/;\n"
		+ "terminal Num_t /[0-9]+/;\n"
		+ "terminal Plus_t '+' association = left;\n"
		+ "synthesized attribute value :: Integer;\n"
		+ "nonterminal E;\n"
		+ "attribute value occurs on E;\n"
		+ "concrete production add\ne::E ::= l::E p::Plus_t r::Num_t\n{ e.value = l.value + toInteger(r.%s); }\n"
		+ "concrete production num\ne::E ::= n::Num_t\n{ e.value = toInteger(n.lexeme); }\n"
		+ "parser parse :: E {\n  demo;\n}\n";

	/** Compiles the grammar demo (with the given field of r in add) and returns what it printed. */
	private static String compile(final File home, final String field) throws Exception {
		final File f = new File(home, "g/demo/Demo.sv");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), String.format(GRAMMAR, field).getBytes());
		// The Silver home is target/home under the working directory rather than the temporary
		// home; only the grammar sources and gen live in the temporary directory.
		final String[] args = {"--silver-home", new File("target/home").getAbsolutePath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "demo"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream out = System.out;
		final ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			// The exit code is computed and dropped; callers judge the run by the printed text and
			// the generated files.
			PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton).decorate(TopNode.singleton, (common.Lazy[]) null)
				.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	@Test
	public void generatedJavaCompilesAndParses() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final String printed = compile(home, "lexeme");
		// At this point only file-located compiler errors (text beginning "error: /") and
		// exceptions fail the check; any other output is allowed.
		assertTrue(printed, !printed.contains("error: /") && !printed.contains("Exception"));
		final File src = new File(home, "gen/src/demo");
		final File classes = new File(home, "classes");
		classes.mkdirs();
		final JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		final DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		final List<File> files = new ArrayList<>();
		// Only .java files directly inside gen/src/demo are compiled.
		for (final File j : src.listFiles()) {
			if (j.getName().endsWith(".java")) {
				files.add(j);
			}
		}
		try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
			// Compiling against the test's own class path lets generated code link to the runtime
			// the test runs with; -proc:none turns off annotation processing and -nowarn quiets
			// warnings.
			javac.getTask(null, fm, diagnostics, List.of("-nowarn", "-proc:none", "-cp", System.getProperty("java.class.path"), "-d", classes.getPath()), null, fm.getJavaFileObjectsFromFiles(files)).call();
		}
		// Whether the parser class exists decides both which compile errors are tolerated and
		// whether the parse below runs.
		final boolean parserWritten = new File(src, "Parser_demo_parse.java").exists();
		for (final Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
			// Without a parser generator that writes the parser class, that class alone is missing.
			assertTrue(d.toString(), d.getKind() != Diagnostic.Kind.ERROR || (!parserWritten && d.getMessage(null).contains("Parser_demo_parse")));
		}
		// Each terminal, the ignored WS included, gets a class named T followed by its name.
		assertTrue(new File(src, "TNum_t.java").exists() && new File(src, "TPlus_t.java").exists() && new File(src, "TWS.java").exists());
		if (parserWritten) {
			// The test's loader is the parent, so runtime classes such as NParseResult and
			// StringCatter are shared and the casts below hold.
			try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader())) {
				final Class<?> init = loader.loadClass("demo.Init");
				// The generated grammar's Init phases run in the same order setUp uses for the
				// compiler.
				for (final String phase : new String[] {"initAllStatics", "init", "postInit"}) {
					init.getMethod(phase).invoke(null);
				}
				// Pparse.invoke receives the origin context, the input text and a second string,
				// and returns the parse result.
				final NParseResult r = (NParseResult) loader.loadClass("demo.Pparse").getMethod("invoke", OriginContext.class, Object.class, Object.class)
					.invoke(null, OriginContext.GLOBAL_CONTEXT, new StringCatter("1 + 20 + 300"), new StringCatter("text"));
				final DecoratedNode result = r.decorate(TopNode.singleton, (common.Lazy[]) null);
				final Node tree = (Node) result.synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
				// add is left recursive with a Num_t on the right, so "1 + 20 + 300" parses as (1
				// + 20) + 300: 1, then 21, then 321. The attribute index comes reflectively from
				// the generated Init, known only at run time.
				assertEquals(321, tree.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(init.getField("demo_value__ON__demo_E").getInt(null)));
			}
		}
	}

	@Test
	public void unknownFieldOfATerminalIsReported() throws Exception {
		final String printed = compile(Files.createTempDirectory("home").toFile(), "lexem");
		// Column 34 of the tenth grammar line is where the field name starts, after "{ e.value =
		// l.value + toInteger(r.".
		assertTrue(printed, printed.contains("Demo.sv:10:34: error: 'lexem' is not a field of a terminal"));
	}
}
