/*
 * Runs Silver case expressions end to end. Each test writes a grammar into a fresh temporary
 * directory and runs the compiler's command-line entry point on it while standard output is
 * captured. It then compiles the generated Java with the system Java compiler and loads it through
 * a class loader whose parent is the test's own loader. Each grammar is initialized through its
 * Init class before run calls a no-argument function by reflection. Tests that expect a failure
 * check the captured messages instead, which name file, line and column. The compiler itself is
 * initialized once, in setUp, before any of this.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.compiler.driver.PcmdLineRun;
import silver.core.NIOVal;

/**
 * Case expressions as a user writes them: the grammar is compiled with the compiler's command line,
 * its Java is compiled and the functions are run.
 */
public class CaseExpressionTest {
	/**
	 * The composed compiler's statics are set up once for the class, in the order initAllStatics,
	 * init, postInit; compile initializes each generated grammar in the same order.
	 */
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	private static final String SHAPES = "nonterminal Shape;\n"
		+ "abstract production square\ns::Shape ::= x::Integer\n{}\n"
		+ "abstract production rect\ns::Shape ::= a::Integer b::Integer\n{}\n"
		+ "abstract production pair\ns::Shape ::= l::Shape r::Shape\n{}\n";

	/**
	 * Missing parent directories are created first, so a path like g/shapes/G.sv can be written
	 * into a new, empty directory; getBytes() encodes with the platform's default charset.
	 */
	private static void write(final File home, final String path, final String text) throws Exception {
		final File f = new File(home, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	/**
	 * Compiles grammar g (text after its grammar line), appending the compiler's output to out;
	 * returns the loaded Java, or null when the compiler reports errors.
	 */
	static ClassLoader compile(final String g, final String body, final StringBuilder out) throws Exception {
		// With no silver home, the grammar is compiled against the small silver:core that the
		// four-argument overload writes.
		return compile(g, body, out, null);
	}

	/** The same against the given home (its grammars and jars); with none, against a bare silver:core. */
	static ClassLoader compile(final String g, final String body, final StringBuilder out, final File silverHome) throws Exception {
		// A new temporary directory on each call keeps the generated sources and classes of
		// different grammars apart.
		final File home = Files.createTempDirectory("case").toFile();
		// Without a given home, home serves as the silver home and g/ holds silver:core's source,
		// so the -I path below finds both grammars there.
		if (silverHome == null) {
			// The failure branch of a case calls silver:core:error.
			write(home, "g/silver/core/Core.sv", "grammar silver:core;\nfunction error\nInteger ::= msg::String\n{ return error(msg); }\n");
		}
		write(home, "g/" + g + "/G.sv", "grammar " + g + ";\nimport silver:core;\n" + body);
		// The arguments name, in order, the silver home, the directory holding the grammar
		// sources, the directory for generated output, and, last, the grammar to build.
		final String[] args = {"--silver-home", (silverHome == null ? home : silverHome).getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), g};
		ConsCell l = ConsCell.nil;
		// The compiler takes its arguments as a Silver list of strings; each ConsCell is put in
		// front, so walking from the last argument back keeps them in order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final java.io.PrintStream stdout = System.out;
		final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		// The compiler prints its messages to System.out, so System.out is swapped for a byte
		// buffer during the run and the messages can be appended to out.
		System.setOut(new java.io.PrintStream(bytes));
		final NIOVal r;
		try {
			r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		} finally {
			// Restoring in finally keeps a compiler that throws from leaving System.out redirected
			// for later tests.
			System.setOut(stdout);
		}
		out.append(bytes.toString());
		// The IOVal is decorated with no inherited attributes, and its iovalue is the exit code.
		// Any nonzero code returns null, with the messages already in out.
		final int rc = ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
		if (rc != 0) {
			return null;
		}
		// The grammar name is used directly as a path, as the single-segment names in these tests
		// allow; e.g. shapes gives gen/src/shapes.
		final File src = new File(home, "gen/src/" + g);
		final List<String> javacArgs = new ArrayList<String>();
		javacArgs.add("-nowarn");
		javacArgs.add("-cp");
		// The generated code is compiled against the test's own class path, so it links to the
		// same runtime classes the test has loaded.
		javacArgs.add(System.getProperty("java.class.path"));
		javacArgs.add("-d");
		javacArgs.add(new File(home, "classes").getPath());
		// Only .java files directly in the directory are passed to javac.
		for (final File f : src.listFiles()) {
			if (f.getName().endsWith(".java")) {
				javacArgs.add(f.getPath());
			}
		}
		final JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		// javac returns 0 on success. A failing Java compile fails the test here, rather than
		// making compile return null.
		assertEquals(0, javac.run(null, null, null, javacArgs.toArray(new String[0])));
		// Loading through a child of the test's loader lets generated classes share the runtime
		// classes with the test, so returned values compare with plain Integers and test objects.
		final ClassLoader loader = new URLClassLoader(new URL[] {new File(home, "classes").toURI().toURL()}, CaseExpressionTest.class.getClassLoader());
		final Class<?> init = loader.loadClass(g + ".Init");
		// The three phases must run in this order before any function of g is invoked.
		init.getMethod("initAllStatics").invoke(null);
		init.getMethod("init").invoke(null);
		init.getMethod("postInit").invoke(null);
		return loader;
	}

	static ClassLoader compileOk(final String g, final String body, final StringBuilder out) throws Exception {
		return compileOk(g, body, out, null);
	}

	/**
	 * A null loader fails the test, and the compiler's own output is the failure message.
	 */
	public static ClassLoader compileOk(final String g, final String body, final StringBuilder out, final File silverHome) throws Exception {
		final ClassLoader loader = compile(g, body, out, silverHome);
		assertTrue(out.toString(), loader != null);
		return loader;
	}

	/** The value of the function g:name that takes no argument. */
	public static Object run(final ClassLoader loader, final String g, final String name) throws Exception {
		// A function g:name is the class g.P + name, e.g. shapes:sq is shapes.Psq; with no
		// parameters, invoke takes only an origin context, and demand forces the result before it
		// is returned.
		return Util.demand(loader.loadClass(g + ".P" + name).getMethod("invoke", OriginContext.class).invoke(null, new OriginContext(null, null)));
	}

	@Test
	public void caseOverProductionsPicksTheRuleOfTheConstructor() throws Exception {
		// swapped traces as follows: swap(pair(rect(2, 3), square(1))) matches pair(l, square(x))
		// and builds pair(square(1), rect(2, 3)), which nested's first rule turns into 1 + 2 + 3 =
		// 6.
		final ClassLoader loader = compileOk("shapes", SHAPES
			+ "function size\nInteger ::= s::Shape\n{\n  return case s of | square(x) -> x + x | rect(a, b) -> a + b end;\n}\n"
			+ "function nested\nInteger ::= s::Shape\n{\n  return case s of | pair(square(x), rect(a, b)) -> x + a + b | pair(l, r) -> 100 | _ -> 0 end;\n}\n"
			+ "function sq Integer ::= { return size(square(4)); }\n"
			+ "function rc Integer ::= { return size(rect(2, 3)); }\n"
			+ "function deep Integer ::= { return nested(pair(square(1), rect(2, 3))); }\n"
			+ "function shallow Integer ::= { return nested(pair(square(1), square(2))); }\n"
			+ "function other Integer ::= { return nested(rect(1, 1)); }\n"
			+ "function guarded\nInteger ::= s::Shape t::Shape\n{\n  return case s of | square(x) when false -> 1 | square(x) when t matches square(y) -> x + y | _ -> 0 end;\n}\n"
			+ "function matched Integer ::= { return guarded(square(1), square(2)); }\n"
			+ "function unmatched Integer ::= { return guarded(square(1), rect(1, 1)); }\n"
			+ "function swap\nShape ::= s::Shape\n{\n  return case s of | pair(l, square(x)) -> pair(square(x), l) | _ -> s end;\n}\n"
			+ "function swapped Integer ::= { return nested(swap(pair(rect(2, 3), square(1)))); }\n", new StringBuilder());
		// size(square(4)) takes the square rule, 4 + 4 = 8; size(rect(2, 3)) takes the rect rule,
		// 2 + 3 = 5.
		assertEquals(8, run(loader, "shapes", "sq"));
		assertEquals(5, run(loader, "shapes", "rc"));
		// deep matches nested's first rule, 1 + 2 + 3; shallow's right child is a square, so it
		// falls to pair(l, r) and gives 100; other is not a pair at all, so it reaches the
		// wildcard and gives 0.
		assertEquals(6, run(loader, "shapes", "deep"));
		assertEquals(100, run(loader, "shapes", "shallow"));
		assertEquals(0, run(loader, "shapes", "other"));
		// A rule's condition (when, when ... matches) is tried after its patterns match.
		assertEquals(3, run(loader, "shapes", "matched"));
		// matched skips the when false rule and takes the second, 1 + 2 = 3; in unmatched, t is a
		// rect, so the second rule's condition fails and the wildcard gives 0.
		assertEquals(0, run(loader, "shapes", "unmatched"));
		// Pattern variables of a nonterminal type taken undecorated, to build a new tree.
		assertEquals(6, run(loader, "shapes", "swapped"));
	}

	@Test
	public void caseOverParameterizedNonterminalRefinesItsParameter() throws Exception {
		final String box = "nonterminal Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a\n{}\n"
			+ "abstract production two\ntop::Box<a> ::= l::a r::a\n{}\n";
		// sum(box(7)) + sum(two(2, 3)) is 7 + 5 = 12. For nested, deep gives 4 * 10 = 40, then 2 *
		// 3 = 6, and 0 for the two(...) whose outer production no rule names, so 46 in all.
		final ClassLoader loader = compileOk("boxes", box
			+ "function sum\nInteger ::= b::Box<Integer>\n{\n  return case b of | box(x) -> x | two(l, r) -> l + r end;\n}\n"
			+ "function deep\nInteger ::= b::Box<Box<Integer>>\n{\n  return case b of | box(box(x)) -> x * 10 | box(two(l, r)) -> l * r | _ -> 0 end;\n}\n"
			+ "function one Integer ::= { return sum(box(7)) + sum(two(2, 3)); }\n"
			+ "function nested Integer ::= { return deep(box(box(4))) + deep(box(two(2, 3))) + deep(two(box(1), box(2))); }\n", new StringBuilder());
		assertEquals(12, run(loader, "boxes", "one"));
		assertEquals(46, run(loader, "boxes", "nested"));
		final StringBuilder out = new StringBuilder();
		assertEquals(null, compile("badbox", box
			+ "function f\nInteger ::= b::Box<Integer>\n{\n  return case b of | box(x) -> x + \"s\" end;\n}\n", out));
		assertTrue(out.toString(), out.toString().contains("G.sv:13:35: error: \"s\" must be of type Integer instead it is of type String"));
	}

	@Test
	public void aCaseOfProductionPatternsHasTheTypeOfItsRulesForAConversion() throws Exception {
		// The real silver:core under target/home supplies just, nothing, pair, toString and
		// toInteger. Each case takes its type from its rules, which lets the conversion around it
		// be chosen: just(5) gives "5", and pair("3", 4) gives "3", so 3 + 1 = 4.
		final ClassLoader loader = compileOk("conv",
			"function str String ::= { return toString(case just(5) of just(x) -> x | nothing() -> 0 end); }\n"
			+ "function num Integer ::= { return toInteger(case pair(\"3\", 4) of pair(a, _) -> a end) + 1; }\n", new StringBuilder(), new File("target/home").getAbsoluteFile());
		assertEquals("5", run(loader, "conv", "str").toString());
		assertEquals(4, run(loader, "conv", "num"));
	}

	@Test
	public void caseOverIntegersAndStringsWithVariablesAndWildcards() throws Exception {
		// num(1) + num(2) + num(7) is 10 + 20 + 14 = 44, where 7 binds m; str gives 1 + 20 + 300 =
		// 321, where "zz" reaches the wildcard.
		final ClassLoader loader = compileOk("lits",
			"function num\nInteger ::= n::Integer\n{\n  return case n of | 1 -> 10 | 2 -> 20 | m -> m + m end;\n}\n"
			+ "function str\nInteger ::= s::String\n{\n  return case s of | \"a\" -> 1 | \"b\" -> 20 | _ -> 300 end;\n}\n"
			+ "function nums Integer ::= { return num(1) + num(2) + num(7); }\n"
			+ "function strs Integer ::= { return str(\"a\") + str(\"b\") + str(\"zz\"); }\n", new StringBuilder());
		assertEquals(44, run(loader, "lits", "nums"));
		assertEquals(321, run(loader, "lits", "strs"));
	}

	@Test
	public void caseOverListsBindsHeadAndTail() throws Exception {
		final ClassLoader loader = compileOk("lists",
			"function first\nInteger ::= l::[Integer]\n{\n  return case l of | [] -> 0 | h :: _ -> h end;\n}\n"
			+ "function second\nInteger ::= l::[Integer]\n{\n  return case l of | a :: b :: _ -> b | _ -> 0 end;\n}\n", new StringBuilder());
		// These functions take one argument, so invoke takes the origin context and the list, and
		// the test builds Silver lists directly from ConsCell.
		final java.lang.reflect.Method first = loader.loadClass("lists.Pfirst").getMethod("invoke", OriginContext.class, Object.class);
		final java.lang.reflect.Method second = loader.loadClass("lists.Psecond").getMethod("invoke", OriginContext.class, Object.class);
		final OriginContext ctx = new OriginContext(null, null);
		assertEquals(0, first.invoke(null, ctx, ConsCell.nil));
		assertEquals(5, first.invoke(null, ctx, new ConsCell(5, new ConsCell(6, ConsCell.nil))));
		// second needs at least two elements, so [1] falls to the wildcard and gives 0, while [3,
		// 4, 5] binds b = 4.
		assertEquals(0, second.invoke(null, ctx, new ConsCell(1, ConsCell.nil)));
		assertEquals(4, second.invoke(null, ctx, new ConsCell(3, new ConsCell(4, new ConsCell(5, ConsCell.nil)))));
	}

	@Test
	public void missingCaseIsWarnedWithAnExample() throws Exception {
		final StringBuilder out = new StringBuilder();
		compileOk("miss", SHAPES
			+ "function n\nInteger ::= x::Integer\n{\n  return case x of | 0 -> 1 | 1 -> 2 end;\n}\n"
			+ "function s\nInteger ::= x::Shape\n{\n  return case x of | square(1) -> 1 | rect(a, b) -> 2 | pair(l, r) -> 3 end;\n}\n"
			+ "function full\nInteger ::= x::Shape\n{\n  return case x of | square(_) -> 1 | rect(a, b) -> 2 | _ -> 3 end;\n}\n"
			+ "function noRect\nInteger ::= x::Shape\n{\n  return case x of | square(_) -> 1 | pair(l, r) -> 3 end;\n}\n", out);
		final String text = out.toString();
		assertTrue(text, text.contains("G.sv:16:9: warning: This pattern-matching is not exhaustive.  Here is an example of a case that is not matched: 2"));
		// s has only square(1) for square, so some other square value is the example; only the
		// start of that example is checked.
		assertTrue(text, text.contains("G.sv:21:9: warning: This pattern-matching is not exhaustive.  Here is an example of a case that is not matched: square(0"));
		// A production of the nonterminal that no rule names is the missing case.
		assertTrue(text, text.contains("G.sv:31:9: warning: This pattern-matching is not exhaustive.  Here is an example of a case that is not matched: miss:rect(_, _)"));
		// split with limit -1 counts every occurrence, so exactly three warnings are expected, and
		// full, with its wildcard rule, gives none.
		assertEquals(text, 3, text.split("not exhaustive", -1).length - 1);
	}

	@Test
	public void wrongPatternsAreReported() throws Exception {
		final StringBuilder out = new StringBuilder();
		// Each of the three functions has one error, so the compiler's exit code is nonzero and
		// compile returns null.
		assertEquals(null, compile("bad", SHAPES
			+ "function arity\nInteger ::= s::Shape\n{\n  return case s of | square(a, b) -> a end;\n}\n"
			+ "function mismatch\nInteger ::= s::String\n{\n  return case s of | \"a\" -> 1 | 3 -> 2 end;\n}\n"
			+ "function undeclared\nInteger ::= s::Shape\n{\n  return case s of | circle(r) -> r end;\n}\n", out));
		final String text = out.toString();
		assertTrue(text, text.contains("G.sv:16:21: error: square has 1 parameters but 2 patterns were provided"));
		assertTrue(text, text.contains("G.sv:21:9: error: The patterns do not match the type of the value matched, String"));
		assertTrue(text, text.contains("G.sv:26:21: error: Undeclared value 'circle'."));
	}

	@Test
	public void rulesStartingWithDifferentVariablesEachBindTheirOwn() throws Exception {
		// f(7, "y") fails "x" and binds m = 7. g([4]) matches [x], giving 4. g([5, 6]) gives 5 +
		// 100. h(rect(8, 2)) fails the literal 1 and binds b = 8. w(3) fails k > 5 and passes m >
		// 2, giving 3. w(9) gives 1.
		final ClassLoader loader = compileOk("vars", SHAPES
			+ "function f\nInteger ::= n::Integer s::String\n{\n  return case n, s of | k, \"x\" -> 0 | m, _ -> m end;\n}\n"
			+ "function g\nInteger ::= l::[Integer]\n{\n  return case l of | [x] -> x | h :: t -> h + 100 | [] -> 0 end;\n}\n"
			+ "function h\nInteger ::= s::Shape\n{\n  return case s of | rect(a, 1) -> 1 | rect(b, c) -> b | _ -> 0 end;\n}\n"
			+ "function w\nInteger ::= n::Integer\n{\n  return case n of | k when k > 5 -> 1 | m when m > 2 -> m | _ -> 0 end;\n}\n"
			+ "function all Integer ::= { return f(7, \"y\") + g([4]) + g([5, 6]) + h(rect(8, 2)) + w(3) + w(9); }\n", new StringBuilder(), new File("target/home").getAbsoluteFile());
		// 7 + 4 + 105 + 8 + 3 + 1
		assertEquals(128, run(loader, "vars", "all"));
	}

	@Test
	public void variableRowsOfAColumnBeforeConstructorsOfTheNextAreCheckedForCompleteness() throws Exception {
		final StringBuilder out = new StringBuilder();
		// With pair(square(1), square(1)) and square(4), the first rule matches and gives 0; the
		// other two calls reach the v rows, giving 5 and 2 + 3 = 5, so 10. The v rows cover all
		// three productions of t, so no warning is expected even though pair(a, b) comes first.
		final ClassLoader loader = compileOk("tails", SHAPES
			+ "function f\nInteger ::= s::Shape t::Shape\n{\n  return case s, t of | pair(a, b), square(x) -> 0 | v, square(x) -> x | v, rect(a, b) -> a + b | v, pair(l, r) -> 9 end;\n}\n"
			+ "function all Integer ::= { return f(square(1), square(5)) + f(square(1), rect(2, 3)) + f(pair(square(1), square(1)), square(4)); }\n", out);
		assertFalse(out.toString(), out.toString().contains("not exhaustive"));
		assertEquals(10, run(loader, "tails", "all"));
	}

	@Test
	public void literalPatternsUnderConstructorsOfParameterizedTypes() throws Exception {
		// two(0, false) fails the literal true and falls to the wildcard, as box(2) does.
		// g(box("b")) misses "a" and gives 20.
		final ClassLoader loader = compileOk("lit2", "nonterminal Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a\n{}\n"
			+ "abstract production two\ntop::Box<a> ::= l::a r::Boolean\n{}\n"
			+ "function f\nInteger ::= b::Box<Integer>\n{\n  return case b of | box(1) -> 1 | two(0, true) -> 2 | _ -> 3 end;\n}\n"
			+ "function g\nInteger ::= b::Box<String>\n{\n  return case b of | box(\"a\") -> 10 | _ -> 20 end;\n}\n"
			+ "function all Integer ::= { return f(box(1)) + f(two(0, true)) + f(two(0, false)) + f(box(2)) + g(box(\"a\")) + g(box(\"b\")); }\n", new StringBuilder());
		// 1 + 2 + 3 + 3 + 10 + 20
		assertEquals(39, run(loader, "lit2", "all"));
	}

	@Test
	public void theFirstRuleThatMatchesIsChosenAndARuleAfterACatchAllIsWarned() throws Exception {
		final StringBuilder out = new StringBuilder();
		final ClassLoader loader = compileOk("order",
			"function f\nInteger ::= n::Integer\n{\n  return case n of | 2 -> 20 | m -> m | 1 -> 10 end;\n}\n"
			+ "function all Integer ::= { return f(1) + f(2) + f(3); }\n", out);
		// 1 + 20 + 3: the variable rule comes before the literal 1
		assertEquals(24, run(loader, "order", "all"));
		assertTrue(out.toString(), out.toString().contains("G.sv:6:40: warning: This pattern can never be matched: an earlier rule matches every value"));
	}

	@Test
	public void variablesOfAPolymorphicProductionsPatternHaveTheScrutineesTypeAndContext() throws Exception {
		// dm(just(7)) binds v at type b under Describe b and gives "int 7"; describe(just(8)) uses
		// the Maybe instance, giving "just " ++ describe(8).
		final ClassLoader loader = compileOk("ctx", "class Describe a {\n  describe :: (String ::= a);\n}\n"
			+ "instance Describe Integer {\n  describe = \\ i::Integer -> \"int \" ++ toString(i);\n}\n"
			+ "instance Describe a => Describe Maybe<a> {\n  describe = \\ m::Maybe<a> -> case m of just(v) -> \"just \" ++ describe(v) | nothing() -> \"none\" end;\n}\n"
			+ "function dm\nDescribe b => String ::= m::Maybe<b>\n{\n  return case m of just(v) -> describe(v) | nothing() -> \"none\" end;\n}\n"
			+ "function all String ::= { return dm(just(7)) ++ \", \" ++ describe(just(8)); }\n", new StringBuilder(), new File("target/home").getAbsoluteFile());
		assertEquals("int 7, just int 8", run(loader, "ctx", "all").toString());
	}

	@Test
	public void aVariableRuleAfterAListLiteralRuleHasTheListsType() throws Exception {
		// [1, 2, 3] is not two elements, so it takes _ :: rest, whose rest has length 2, giving
		// 200; [1, 2] gives 2 * 10 and [] gives 0, so 220.
		final ClassLoader loader = compileOk("lens", "function f\nInteger ::= xs::[Integer]\n{\n  return case xs of | [a, b] -> 2 | _ :: rest -> length(rest) | [] -> 0 end;\n}\n"
			+ "function all Integer ::= { return f([1, 2, 3]) * 100 + f([1, 2]) * 10 + f([]); }\n", new StringBuilder(), new File("target/home").getAbsoluteFile());
		assertEquals(220, run(loader, "lens", "all"));
	}

	@Test
	public void aRuleWithTooManyPatternsBesideAnotherOfItsProductionIsReportedNotCompiled() throws Exception {
		final StringBuilder out = new StringBuilder();
		assertEquals(null, compile("arity2", SHAPES
			+ "function f\nInteger ::= s::Shape\n{\n  return case s of | square(1, 2) -> 1 | square(x) -> x | _ -> 0 end;\n}\n", out));
		final String text = out.toString();
		assertTrue(text, text.contains("G.sv:16:21: error: square has 1 parameters but 2 patterns were provided"));
		// Only the arity error is reported; the following square(x) rule adds no second error.
		assertEquals(text, 1, text.split("error", -1).length - 1);
	}

	@Test
	public void errorsOfThePatternsThemselvesAreReported() throws Exception {
		final StringBuilder out = new StringBuilder();
		assertEquals(null, compile("patterr",
			"function count\nInteger ::= n::Integer\n{ return case n of | 1, 2 -> 3 | _ -> 0 end; }\n"
			+ "function qualified\nString ::= a::AST\n{ return case a of | AST { foo(a:x, 3) } -> \"q\" | _ -> \"o\" end; }\n"
			+ "function antiquote\nString ::= a::AST\n{ return case a of | AST { foo(${a}) } -> \"q\" | _ -> \"o\" end; }\n", out, new File("target/home").getAbsoluteFile()));
		final String text = out.toString();
		assertTrue(text, text.contains("G.sv:5:21: error: case expression matching against 1 values, but this rule has 2 patterns"));
		assertTrue(text, text.contains("G.sv:8:31: error: Pattern variable name must be unqualified"));
		assertTrue(text, text.contains("G.sv:11:21: error: Expression antiquote is invalid in pattern context"));
	}
}
