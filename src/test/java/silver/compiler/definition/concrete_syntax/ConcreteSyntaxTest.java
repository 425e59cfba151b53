/*
 * Each test writes Silver grammar sources into a fresh temporary directory and compiles them in
 * the same JVM through the compiler's command-line entry point. Where compilation succeeds, the
 * test builds the generated jar with ant and runs it as a separate JVM on input strings. The calls
 * must come in the order write, compile, run. compile leaves what the compiler printed in out,
 * which the assertions use as their failure message. run needs the build.xml and jar that compile
 * produced under gen. MAIN is appended to every grammar that gets run, so those grammars must
 * declare S_c with a String attribute v.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.driver.PcmdLineRun;
import silver.core.NIOVal;

/**
 * Concrete syntax as a user writes it: grammars compiled by the compiler, their parsers written by
 * the parser-generator stand-in, built with ant and run; and the compiler's messages for its faults.
 */
public class ConcreteSyntaxTest {
	/**
	 * Runs the composed compiler's three initialisation steps, in this order, once for the class.
	 * compile invokes the compiler inside this JVM rather than as a separate process.
	 */
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/**
	 * Parses the first command-line argument with the grammar's parser named parse, giving "in" as
	 * the file name. On success it prints the tree's v; otherwise it prints the parse errors.
	 * Either way it exits with 0. The "in:1:3" prefix checked in extraInputExpectsTheEnd comes
	 * from that file name.
	 */
	private static final String MAIN = "function main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n{\n"
		+ "  local attribute r :: ParseResult<S_c> = parse(head(args), \"in\");\n"
		+ "  local attribute out :: String = if r.parseSuccess then r.parseTree.v else r.parseErrors;\n"
		+ "  return ioval(printT(out ++ \"\\n\", ioIn), 0);\n}\n";

	/**
	 * Set in compile's finally block, so it holds the compiler's printed text even when the
	 * compiler throws. JUnit makes a new instance for each test, so one test's output never
	 * reaches another.
	 */
	private String out;

	/**
	 * Places text under home/g, the directory compile passes with -I. A path such as "r/R.sv"
	 * therefore becomes a source of grammar r. Missing parent directories are created first.
	 */
	private static void write(final File home, final String path, final String text) throws Exception {
		final File f = new File(home, "g/" + path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Compiles grammar g under home: the exit code, with what it printed in out. */
	private int compile(final File home, final String g) {
		// Grammars are looked up under home/g. Generated code, including the build.xml and jar
		// that run uses, goes to home/gen. The silver home is target/home, resolved against the
		// working directory.
		final String[] args = {"--silver-home", new File("target/home").getAbsolutePath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), g};
		ConsCell l = ConsCell.nil;
		// Builds the Silver list from the back so argument order is kept. For arguments a, b, c it
		// yields [c], then [b, c], then [a, b, c].
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Captures everything the compiler prints into the buffer. Autoflush is on, so nothing is
		// lost when the stream is read back.
		System.setOut(new PrintStream(buffer, true));
		try {
			// The result is an IOVal; its iovalue attribute, read on the next line, is the
			// compiler's exit code (0 on success, 1 when errors were reported, as the tests
			// expect).
			final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
			return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
		} finally {
			// Restored before out is read and even on an exception, so later tests and JUnit's own
			// output go to the real stdout.
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	/** Runs a command in dir: what it printed; it must exit 0. */
	private static String exec(final File dir, final String... command) throws Exception {
		// stderr is merged into stdout, so a single read collects both streams. This also keeps
		// the child process from blocking on an unread error pipe.
		final Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Reads until the process closes its output, which happens before waitFor returns the exit
		// code.
		final String printed = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The printed text serves as the assertion message, so a failing build or run shows its
		// own output.
		assertEquals(printed, 0, p.waitFor());
		return printed;
	}

	/** Builds grammar g's jar with ant and runs its main on each input: what each run printed. */
	private static String[] run(final File home, final String g, final String... inputs) throws Exception {
		// Runs ant quietly on the generated build.xml, with home as the working directory. exec
		// fails the test on a nonzero exit.
		exec(home, "ant", "-q", "-f", new File(home, "gen/build.xml").getPath());
		final String[] printed = new String[inputs.length];
		for (int i = 0; i < inputs.length; i++) {
			// The jar is named after the grammar. Each input is passed as the only argument, which
			// MAIN reads with head(args). The thread stack is raised to 8 MB.
			printed[i] = exec(home, "java", "-Xss8m", "-jar", new File(home, "gen/" + g + ".jar").getPath(), inputs[i]);
		}
		return printed;
	}

	/** Terminals with ? and choices of several characters, dominates of a lexer class whose sub class
	 *  holds the dominated terminal, and a lexer class's disambiguation code that plucks a terminal. */
	@Test
	public void regexesDominatesAndLexerClassesReachTheParser() throws Exception {
		// Each test uses its own temporary home, so generated sources and jars never mix between
		// tests.
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "r/R.sv", "grammar r;\nignore terminal WS_t /[ ]+/;\nlexer class K;\nlexer class R extends K;\n"
			+ "lexer class D disambiguation { pluck Op_t; };\n"
			+ "terminal Id_t /[a-z]+(_[a-z]+)?/ lexer classes {R, D};\nterminal Kw_t /if|then/ dominates {R};\n"
			+ "terminal Num_t /[0-9]+(\\.[0-9]+)?/;\nterminal Else_t 'else' dominates {K};\nterminal Op_t /op|plus/ lexer classes {D};\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\nnonterminal T_c;\nattribute v occurs on T_c;\n"
			+ "concrete production s1 top::S_c ::= t::T_c { top.v = t.v; }\n"
			+ "concrete production s2 top::S_c ::= l::S_c t::T_c { top.v = l.v ++ \" \" ++ t.v; }\n"
			+ "concrete production tId top::T_c ::= i::Id_t { top.v = \"id:\" ++ i.lexeme; }\n"
			+ "concrete production tKw top::T_c ::= i::Kw_t { top.v = \"kw:\" ++ i.lexeme; }\n"
			+ "concrete production tNum top::T_c ::= i::Num_t { top.v = \"num:\" ++ i.lexeme; }\n"
			+ "concrete production tElse top::T_c ::= i::Else_t { top.v = \"else\"; }\n"
			+ "concrete production tOp top::T_c ::= i::Op_t { top.v = \"op:\" ++ i.lexeme; }\n"
			+ "parser parse :: S_c { r; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "r"));
		// "if" and "then" become Kw_t because Kw_t dominates R, and Id_t is in R. Both "plus" and
		// "op" match Id_t and Op_t; D's disambiguation plucks Op_t for them. "elsewhere" is longer
		// than "else", so it is an Id_t.
		final String[] printed = run(home, "r", "if foo_bar then 12.5 else plus", "elsewhere x_y 3 op");
		assertEquals("kw:if id:foo_bar kw:then num:12.5 else op:plus\n", printed[0]);
		// In "elsewhere" the longest match wins over Else_t's dominance of K. "x_y" exercises the
		// optional "_[a-z]+" group.
		assertEquals("id:elsewhere id:x_y num:3 op:op\n", printed[1]);
	}

	/** Operator characters inside a regex set, and '-' last in it, are plain characters. */
	@Test
	public void operatorCharactersInARegexSetArePlain() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "rs/R.sv", "grammar rs;\nignore terminal WS_t /[ ]+/;\n"
			+ "terminal Sign_t /[+-]/;\nterminal Name_t /[a-z.]+/;\nterminal Op_t /[*(|?]/;\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production s0 top::S_c ::= { top.v = \"\"; }\n"
			+ "concrete production sSign top::S_c ::= l::S_c t::Sign_t { top.v = l.v ++ \"[\" ++ t.lexeme ++ \"]\"; }\n"
			+ "concrete production sName top::S_c ::= l::S_c t::Name_t { top.v = l.v ++ \"[\" ++ t.lexeme ++ \"]\"; }\n"
			+ "concrete production sOp top::S_c ::= l::S_c t::Op_t { top.v = l.v ++ \"[\" ++ t.lexeme ++ \"]\"; }\n"
			+ "parser parse :: S_c { rs; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "rs"));
		// The expected output shows '+' matched by [+-], the '.' inside [a-z.] taken as a plain
		// dot, and '*' matched by [*(|?].
		assertEquals("[+][a.b][*]\n", run(home, "rs", "+ a.b *")[0]);
	}

	/** Comma-separated terminals in dominates and submits to. */
	@Test
	public void dominatesAndSubmitsToTakeCommaSeparatedLists() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "lt/L.sv", "grammar lt;\nignore terminal WS_t /[ ]+/;\nterminal Id_t /[a-z]+/ submits to {Let_t, In_t};\n"
			+ "terminal Let_t 'let' dominates {Id_t};\nterminal In_t 'in' dominates {Id_t, Num_t};\nterminal Num_t /[a-z0-9]+/;\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production let_c top::S_c ::= Let_t i::Id_t In_t n::Num_t { top.v = \"let(\" ++ i.lexeme ++ \") in(\" ++ n.lexeme ++ \")\"; }\n"
			+ "parser parse :: S_c { lt; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "lt"));
		// "let" and "in" match Id_t as well as the keywords, and the keywords win. "42" cannot be
		// an Id_t, so In_t's dominance over Num_t is the only list with two entries that can apply
		// to it.
		assertEquals("let(x) in(42)\n", run(home, "lt", "let x in 42")[0]);
	}

	/** A grammar read from its interface file keeps its concrete syntax for a parser of another grammar. */
	@Test
	public void rebuildReadsTheSyntaxOfAnImportedGrammarFromItsInterface() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "ia/A.sv", "grammar ia;\nignore terminal WS_t /[ ]+/;\nterminal Num_t /[0-9]+/;\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production num top::S_c ::= n::Num_t { top.v = n.lexeme; }\n");
		// %s is the text of Plus_t. It is filled with "+" for the first compile and "-" for the
		// second, so only B.sv changes between the two compiles.
		final String b = "grammar ib;\nimport ia;\nterminal Plus_t '%s';\n"
			+ "concrete production add top::S_c ::= l::S_c p::Plus_t r::Num_t { top.v = \"(\" ++ l.v ++ \"+\" ++ r.lexeme ++ \")\"; }\n"
			+ "parser parse :: S_c { ia; ib; }\n" + MAIN;
		write(home, "ib/B.sv", String.format(b, "+"));
		assertEquals(out, 0, compile(home, "ib"));
		// After the first compile ia has an interface file. The second compile must build ib's
		// parser from ia's syntax as that interface records it.
		assertTrue(new File(home, "gen/src/ia/Silver.svi").isFile());
		write(home, "ib/B.sv", String.format(b, "-"));
		assertEquals(out, 0, compile(home, "ib"));
		// The input uses "-", the text of the rebuilt Plus_t. The "+" in the output comes from the
		// production's own string. The left-recursive add nests as ((1+22)+3).
		assertEquals("((1+22)+3)\n", run(home, "ib", "1 - 22 - 3")[0]);
	}

	/** Two terminals of the same text told apart by their prefixes: a named terminal's, and all marking
	 *  terminals' of the grammar, each followed by its prefix separator (its own, its lexer class's). */
	@Test
	public void prefixesTakePartInScanning() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// A_t and B_t both match "loop". A_t has the named prefix "pa" with its own separator ":".
		// B_t is a marking terminal, so it takes the grammar-wide prefix "pb" with K's separator
		// "::".
		write(home, "p/P.sv", "grammar p;\nignore terminal WS_t /[ ]+/;\nterminal Id_t /[a-z]+/;\nlexer class K prefix separator \"::\";\n"
			+ "terminal A_t 'loop' prefix separator \":\";\nmarking terminal B_t 'loop' lexer classes {K};\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production a top::S_c ::= l::A_t i::Id_t { top.v = \"a \" ++ i.lexeme; }\n"
			+ "concrete production b top::S_c ::= l::B_t i::Id_t { top.v = \"b \" ++ i.lexeme; }\n"
			+ "parser parse :: S_c { p prefix A_t with \"pa\" prefix with \"pb\"; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "p"));
		// "pb::loop x" selects B_t and "pa:loop y" selects A_t. Each run's output names the
		// production that was used.
		final String[] printed = run(home, "p", "pb::loop x", "pa:loop y");
		assertEquals("b x\n", printed[0]);
		assertEquals("a y\n", printed[1]);
	}

	/** Input left over after a whole sentence: the end of the input is what was expected. */
	@Test
	public void extraInputExpectsTheEnd() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "x/X.sv", "grammar x;\nignore terminal WS_t /[ ]+/;\nterminal Num_t /[0-9]+/;\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production n top::S_c ::= x::Num_t { top.v = x.lexeme; }\nparser parse :: S_c { x; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "x"));
		final String printed = run(home, "x", "12 34")[0];
		assertTrue(printed, printed.startsWith("in:1:3: Syntax error at in:1:3: expected one of [<EOF>], found [x:Num_t]"));
	}

	@Test
	public void faultsOfConcreteSyntaxAreReported() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "e/E.sv", "grammar e;\nterminal Id_t /[a-z]+/;\nterminal Times_t '*' precedence = 2;\n"
			+ "synthesized attribute v :: Integer;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production one top::S_c ::= x::Id_t y::Integer { top.v = y; }\n"
			+ "concrete production two top::S_c ::= x::Id_t t::Times_t operator = Times_t { top.v = 1; }\n"
			+ "concrete production three top::S_c ::= x::Id_t operator = Nope_t { top.v = 1; }\n"
			+ "terminal W_t 'w' lexer classes {Id_t};\nlexer class K extends Id_t;\nparser parse :: S_c { e; }\n");
		// The compiler reports errors with exit code 1, and the checks below read its printed
		// messages.
		assertEquals(out, 1, compile(home, "e"));
		assertTrue(out, out.contains("E.sv:7:0: error: Child 'y' of concrete production e:one has type Integer, which is neither a nonterminal nor a terminal."));
		assertTrue(out, out.contains("E.sv:9:58: error: Undeclared type 'Nope_t'."));
		assertTrue(out, out.contains("E.sv:10:17: error: Undeclared lexer class 'Id_t'."));
		// The lexer-class fault must use the plain "Undeclared lexer class" wording; no message
		// may carry the "Lexer Class" wording.
		assertTrue(out, out.contains("E.sv:11:14: error: Undeclared lexer class 'Id_t'.") && !out.contains("Lexer Class"));
		// Times_t is declared and used correctly as production two's operator, so no message may
		// mention it. No Java exception may reach the output either.
		assertTrue(out, !out.contains("Times_t") && !out.contains("Exception"));
	}

	/** A terminal that submits to a terminal of a grammar the parser leaves out gets the compiler's message. */
	@Test
	public void submitsToATerminalOutsideTheParserIsReported() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "nb/B.sv", "grammar nb;\nterminal Kw_t 'let';\n");
		write(home, "na/A.sv", "grammar na;\nimport nb;\nterminal Id_t /[a-z]+/ submits to {Kw_t};\nnonterminal S_c;\n"
			+ "concrete production s top::S_c ::= i::Id_t {}\nparser parse :: S_c { na; }\n");
		assertEquals(out, 1, compile(home, "na"));
		// na imports nb, but the parser lists only na, so the Kw_t named in Id_t's submit clause
		// is outside the parser.
		assertTrue(out, out.contains("Terminal / Lexer Class nb:Kw_t was referenced but this grammar was not included in this parser. (Referenced from submit clause on terminal na:Id_t)"));
	}

	/** A disambiguation group in a parser beside a lexer class; the stand-in would take the keyword for
	 *  "if" without it. */
	@Test
	public void preferOverReachesTheParserBesideALexerClass() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// "if" matches both If_t and Id_t. If_t also belongs to lexer class K, and the parser's
		// prefer clause chooses Id_t.
		write(home, "pf/P.sv", "grammar pf;\nlexer class K;\nterminal If_t 'if' lexer classes {K};\nterminal Id_t /[a-z]+/;\n"
			+ "synthesized attribute v :: String;\nnonterminal S_c;\nattribute v occurs on S_c;\n"
			+ "concrete production kw top::S_c ::= i::If_t { top.v = \"kw\"; }\n"
			+ "concrete production id top::S_c ::= i::Id_t { top.v = \"id\"; }\n"
			+ "parser parse :: S_c { pf prefer Id_t over If_t; }\n" + MAIN);
		assertEquals(out, 0, compile(home, "pf"));
		// This message shows the compiler went on to generate the parser, so the run below uses
		// it.
		assertTrue(out, out.contains("Generating parser pf:parse."));
		assertEquals("id\n", run(home, "pf", "if")[0]);
	}
}
