/*
 * Tests the parser-spec builders and compiler in CopperUtil end to end. Helpers assemble a small
 * grammar of integers and left-associative minus, using the compiler's own Expr, Int_t and Minus_t
 * types. compile runs CopperUtil.compile with standard output captured, returns the printed report
 * and stores the exit code in a one-element array. The first test compiles the written source with
 * the system Java compiler, loads it and parses input. The others add a faulty element and check
 * the report, the code and, for the parser attribute, that no source is written.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.ToolProvider;

import org.junit.Test;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ConcatenationRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.KleeneStarRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;
import edu.umn.cs.melt.copper.runtime.engines.CopperParser;
import edu.umn.cs.melt.copper.runtime.logging.CopperSyntaxError;

import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pminus;
import silver.core.NIOVal;

public class CopperUtilTest {

	private static final String CORE = "silver:compiler:definition:core";

	/**
	 * Builds a reference to an element of G, which the report prints as G:name, as in G:Missing_t.
	 */
	private static CopperElementReference ref(final String name) {
		return CopperUtil.makeElementReference("g", null, "G", name);
	}

	/** One or more of the characters of set. */
	private static Regex plus(final String set) {
		// Unions one single-character class per character, then concatenates the result with its
		// Kleene star so at least one character is required. For example, " \n" matches runs of
		// spaces and newlines.
		CharacterSetRegex r = CopperUtil.makeSingleChar(set.substring(0, 1));
		for (final char c : set.substring(1).toCharArray()) {
			r = CharacterSetRegex.union(r, CopperUtil.makeSingleChar(String.valueOf(c)));
		}
		return new ConcatenationRegex().addSubexps(Arrays.asList(r, new KleeneStarRegex(r)));
	}

	private static Object terminal(final String id, final String type, final Regex regex, final Integer precedence, final String association) {
		return CopperUtil.makeTerminal("g", null, id, id, regex, precedence, association, type, null, Collections.emptyList(), null, Collections.emptyList(), Collections.emptyList());
	}

	/** Compiles the spec of the given elements (start symbol Expr, layout WS) to dir; what it printed, with the code in code[0]. */
	private static String compile(final File dir, final int[] code, final Object... elements) {
		final Grammar grammar = CopperUtil.makeGrammar("g", null, "G", Arrays.asList(elements));
		final ParserBean bean = CopperUtil.makeParserBean("g", null, "P", "g:p", ref("Expr"), Collections.singletonList(ref("WS")), null, null, null, grammar);
		final PrintStream out = System.out;
		final ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Output is captured because the compiler prints its report to standard output. The
		// finally restores the real stream even when compile throws.
		System.setOut(new PrintStream(captured, true));
		try {
			final NIOVal result = CopperUtil.compile(bean, "pkg", "pkg.Parser_g_p", false, new File(dir, "pkg.Parser_g_p.java").getPath(), false, "", false, IOToken.singleton);
			// Child 1 of the returned value is the exit code; 0 means the parser was written.
			code[0] = (Integer) result.getChild(1);
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	/** Expressions of integers and a left-associative minus, in the compiler's own classes; more elements added. */
	private static Object[] spec(final Object... more) {
		// The productions are named after the compiler's minus and intConst productions, so the
		// parsed tree is built from Pminus and PintConst nodes, which the first test casts to.
		final Object[] base = {
			terminal("WS", "WS", plus(" \n"), null, null),
			terminal("Int_t", CORE + ":Int_t", plus("0123456789"), null, null),
			terminal("Minus_t", CORE + ":Minus_t", CopperUtil.makeSingleChar("-"), 1, "left"),
			CopperUtil.makeNonTerminal("g", null, "Expr", "Expr", CORE + ":Expr"),
			CopperUtil.makeProduction("g", null, "silver_compiler_definition_core_minus", null, null, null, ref("Expr"), Arrays.asList(ref("Expr"), ref("Minus_t"), ref("Expr")), Collections.emptyList()),
			CopperUtil.makeProduction("g", null, "silver_compiler_definition_core_intConst", null, null, null, ref("Expr"), Arrays.asList(ref("Int_t")), Collections.emptyList())};
		final Object[] all = Arrays.copyOf(base, base.length + more.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		return all;
	}

	@Test
	public void writtenParserParsesWithLayoutAndLeftAssociation() throws Exception {
		final File dir = Files.createTempDirectory("parser").toFile();
		// Starts at 1 so that a run which never sets the code cannot pass as success. The fault
		// tests start at 0 for the same reason.
		final int[] code = {1};
		final String report = compile(dir, code, spec());
		assertEquals(report, 0, code[0]);
		final File source = new File(dir, "Parser_g_p.java");
		final File classes = new File(dir, "classes");
		classes.mkdir();
		// The test class path lets the generated parser compile against the runtime and compiler
		// classes. A return of 0 means there were no compile errors.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-proc:none", "-cp", System.getProperty("java.class.path"), "-d", classes.getPath(), source.getPath()));
		// The loader delegates to the test's own class loader, so the loaded parser builds Pminus
		// instances of the same classes the casts below use.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader())) {
			final CopperParser<?> parser = (CopperParser<?>) loader.loadClass("pkg.Parser_g_p").getConstructor().newInstance();
			// 7 - 2 - 1 groups as (7 - 2) - 1.
			final Pminus root = (Pminus) parser.parse("7 - 2\n -1", "in");
			final Pminus left = (Pminus) root.getChild_e1();
			assertEquals("7", ((PintConst) left.getChild_e1()).getChild_i().lexeme.toString());
			assertEquals("1", ((PintConst) root.getChild_e2()).getChild_i().lexeme.toString());
			// The root runs from 7 (line 1, column 0) to 1 (line 2, columns 2 to 3).
			final silver.core.NLocation at = root.getAnno_silver_core_location();
			// The last two values are character offsets. The input "7 - 2\n -1" has nine
			// characters, so the root spans 0 to 9.
			assertEquals(Arrays.asList("in", 1, 0, 2, 3, 0, 9), Arrays.asList(at.getChild(0).toString(), at.getChild(1), at.getChild(2), at.getChild(3), at.getChild(4), at.getChild(5), at.getChild(6)));
			try {
				// After the minus only an integer can start an Expr, so Int_t is the one expected
				// terminal.
				parser.parse("7 - ", "in");
				fail();
			} catch (final CopperSyntaxError e) {
				assertEquals(Arrays.asList("Int_t"), e.getExpectedTerminalsDisplay());
			}
		}
	}

	@Test
	public void undeclaredReferenceIsReportedAsAFault() throws Exception {
		final int[] code = {0};
		final String report = compile(Files.createTempDirectory("parser").toFile(), code, spec(
			CopperUtil.makeProduction("g", null, "p", null, null, null, ref("Expr"), Arrays.asList(ref("Missing_t")), Collections.emptyList())));
		assertTrue(report, report.contains("refers to G:Missing_t, which is not declared"));
		assertEquals(1, code[0]);
	}

	@Test
	public void parserAttributeIsReportedAsNotSupported() throws Exception {
		final File dir = Files.createTempDirectory("parser").toFile();
		final int[] code = {0};
		final String report = compile(dir, code, spec(CopperUtil.makeParserAttribute("g", null, "a", "Integer", "a = 1;")));
		assertTrue(report, report.contains("g: error: parser attribute a is a parser attribute, which this parser generator stand-in does not support"));
		assertEquals(1, code[0]);
		// The failure stops the compile before any parser source is written.
		assertTrue(!new File(dir, "Parser_g_p.java").exists());
	}
}
