/*
 * Writes a small expression grammar into a fresh temporary home, runs the compiler's command-line
 * driver on it with standard output captured, and checks the printed text, the exit code and the
 * XML parser specification left under gen. The only part that varies is the submits clause of
 * Times_t. A declared terminal lets the grammar reach the parser generator, while an undeclared
 * one stops the build with a located error. The static setup initializes the composed compiler
 * before any test invokes the driver.
 */
package silver.compiler.definition.concrete_syntax;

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

public class ParserSpecTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	private static final String GRAMMAR = "grammar calc;\n"
		+ "ignore terminal Space_t /[\\ \\t\\n]+/;\n"
		+ "terminal Num_t /[0-9]+/;\n"
		+ "terminal Plus_t '+' precedence = 1, association = left;\n"
		+ "terminal Times_t /\\*/ precedence = 2, association = left, submits to %s;\n"
		+ "nonterminal E;\n"
		+ "concrete production add\ne::E ::= l::E op::Plus_t r::E\nprecedence = 1\n{ }\n"
		+ "concrete production num\ne::E ::= n::Num_t\n{ }\n"
		+ "parser parse :: E {\n  calc;\n}\n";

	/** Compiles the grammar calc (with the given terminal in Times_t's submits) and returns what it printed; code[0] is the result. */
	private static String compile(final File home, final String submits, final int[] code) throws Exception {
		final File f = new File(home, "g/calc/Calc.sv");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), String.format(GRAMMAR, submits).getBytes());
		// The temporary directory is the Silver home, g is the include path and gen receives
		// generated code; the XML dump flag comes first, and the first test reads that file back.
		final String[] args = {"--copper-xml-dump", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "calc"};
		ConsCell l = ConsCell.nil;
		// Consing from the last argument to the first keeps the original order: for {a, b} the
		// list becomes cons(b, nil) and then cons(a, cons(b, nil)).
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream out = System.out;
		final ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// The finally block restores the real stream even when the driver throws, so later tests
		// print normally.
		System.setOut(new PrintStream(captured, true));
		try {
			final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
			// The exit code is the iovalue of the decorated IOVal; it leaves through the one-slot
			// array because the method already returns the captured text.
			code[0] = ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	@Test
	public void grammarReachesTheParserGeneratorWithEverythingItDeclared() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final int[] code = new int[1];
		final String printed = compile(home, "Plus_t", code);
		assertTrue(printed, printed.contains("Generating parser calc:parse."));
		assertTrue(printed, new File(home, "gen/src/calc/Parser_calc_parse.java").exists());
		assertTrue(printed, !printed.contains("fault"));
		final String spec = new String(Files.readAllBytes(new File(home, "gen/src/calc/calc.Parser_calc_parse.xml").toPath()));
		assertTrue(spec, spec.contains("<start>host:calc_E</start>"));
		assertTrue(spec, spec.contains("<layout>host:calc_Space_t</layout>"));
		assertTrue(spec, spec.contains("name=\"calc_Num_t\""));
		assertTrue(spec, spec.contains("<regex>\\+</regex>\n      <precedence>1</precedence>\n      <associativity>left</associativity>"));
		assertTrue(spec, spec.contains("<use role=\"submit\">host:calc_Plus_t</use>"));
		assertTrue(spec, spec.contains("name=\"calc_add\" location=\"calc " + home.getPath() + "/g/calc/Calc.sv:7:0\">\n      <precedence>1</precedence>"));
		assertTrue(spec, spec.contains("<use role=\"right-hand side\">host:calc_Num_t</use>"));
	}

	@Test
	public void undeclaredTerminalIsReportedWhereItIsWritten() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final int[] code = new int[1];
		final String printed = compile(home, "Minus_t", code);
		assertEquals(1, code[0]);
		assertTrue(printed, printed.contains("Calc.sv:5:69: error: Undeclared terminal or lexer class 'Minus_t'."));
		assertTrue(printed, !printed.contains("Generating parser"));
	}
}
