package silver.compiler.translation.java.core;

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
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.core.NIOVal;

/**
 * A grammar compiled against the build's home (target/home, whose silver:core declares the library), the
 * Java it writes compiled against the project's classes, and a function of it run.
 */
public class LibraryTest {
	/**
	 * The composed grammar's statics, then its init, then postInit, in this order, before the
	 * driver is called in any test.
	 */
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/** Compiles grammar g (its one file's text): the loaded classes, or null with the compiler's output in out. */
	private static ClassLoader build(final String g, final String text, final StringBuilder out) throws Exception {
		final File dir = Files.createTempDirectory("lib").toFile();
		final File src = new File(dir, "g/" + g + "/G.sv");
		src.getParentFile().mkdirs();
		Files.write(src.toPath(), ("grammar " + g + ";\n" + text).getBytes());
		// The grammar name goes last. Sources are looked up under dir/g (so dir/g/<g>/G.sv), and
		// the Java is written under dir/gen.
		final String[] args = {"--silver-home", new File("target/home").getAbsolutePath(), "-I", new File(dir, "g").getPath(), "-G", new File(dir, "gen").getPath(), g};
		ConsCell l = ConsCell.nil;
		// The list is built back to front so it keeps the array's order: {"a", "b"} gives a :: b
		// :: nil.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		// The driver prints its messages to System.out. They are captured so the caller gets them
		// in out, and the stream is restored even if the driver throws.
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		final NIOVal r;
		try {
			r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		} finally {
			System.setOut(stdout);
		}
		out.append(bytes.toString());
		// A nonzero IO value from the driver means the grammar did not compile. The caller then
		// reads out for the errors.
		if (((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue() != 0) {
			return null;
		}
		final File classes = new File(dir, "classes");
		// Compiled against this test's own class path, so the runtime and library classes the
		// written Java names resolve.
		final List<String> javac = new ArrayList<String>(List.of("-nowarn", "-cp", System.getProperty("java.class.path"), "-d", classes.getPath()));
		for (final File f : new File(dir, "gen/src/" + g).listFiles()) {
			if (f.getName().endsWith(".java")) {
				javac.add(f.getPath());
			}
		}
		assertEquals("the written Java compiles", 0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));
		// The parent is this test's loader, so the loaded code and this test share the common
		// classes that run() uses on its results.
		final ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, LibraryTest.class.getClassLoader());
		// A written grammar's Init needs the same three steps, in the same order, before any of
		// its functions is called.
		final Class<?> init = loader.loadClass(g + ".Init");
		init.getMethod("initAllStatics").invoke(null);
		init.getMethod("init").invoke(null);
		init.getMethod("postInit").invoke(null);
		return loader;
	}

	/** The value of the function g:name that takes no argument, as text. */
	private static String run(final ClassLoader loader, final String g, final String name) throws Exception {
		// Function g:name is class g.P<name>, so run(loader, "lib", "f") calls lib.Pf.invoke.
		// demand forces the result before it is turned to text.
		return common.Util.demand(loader.loadClass(g + ".P" + name).getMethod("invoke", OriginContext.class).invoke(null, new OriginContext(null, null))).toString();
	}

	@Test
	public void libraryFunctionsAreCalled() throws Exception {
		final StringBuilder out = new StringBuilder();
		// filter keeps 3 and 2, giving "3,2". The foldr sums to 6, and substring(1, 3, "hello") is
		// "el".
		final ClassLoader g = build("lib", "function f String ::= { return implode(\",\", map(\\y::Integer -> toString(y), filter(\\x::Integer -> x > 1, [3, 1, 2])))"
			+ " ++ \" \" ++ toString(foldr(\\a::Integer b::Integer -> a + b, 0, [3, 1, 2])) ++ \" \" ++ substring(1, 3, \"hello\"); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("3,2 6 el", run(g, "lib", "f"));
	}

	@Test
	public void conversionsUseTheInstanceForTheOperandsType() throws Exception {
		final StringBuilder out = new StringBuilder();
		// toInteger gives 1 for true and 0 for false, so "10". toBoolean(1) is true, and "41"
		// converts to 41, plus 1 gives 42.
		final ClassLoader g = build("conv", "function f String ::= { local attribute b :: Boolean = true;\n"
			+ "return toString(toInteger(b)) ++ toString(toInteger(false)) ++ \" \" ++ toString(toBoolean(1)) ++ \" \" ++ toString(toInteger(\"41\") + 1); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("10 true 42", run(g, "conv", "f"));
		// Cleared so the check below sees only this build's output.
		out.setLength(0);
		assertEquals(null, build("noconv", "function f Integer ::= { return toInteger([1]); }\n", out));
		assertTrue(out.toString(), out.toString().contains("G.sv:2:32: error: Could not find an instance for silver:core:ConvertiblePrim [Integer] (arising from the use of toInteger)"));
	}

	@Test
	public void theLibrarysInstancesForMaybeEitherPairAndUnitAreCalled() throws Exception {
		final StringBuilder out = new StringBuilder();
		// alt picks just(2) and just(3), giving "23". Appending pairs joins the fsts into "ab".
		// right(41) mapped +1, then bound *2, gives 84, and alt skips the left to give 41. left is
		// less than right, and compare(41, 40) is 1.
		final ClassLoader g = build("inst", "function f String ::= { local attribute e :: Either<String Integer> = right(41);\n"
			+ "local attribute p :: Pair<String Unit> = append(pair(\"a\", unit()), pair(\"b\", unit()));\n"
			+ "return toString(alt(nothing(), just(2)).fromJust) ++ toString(alt(empty, just(3)).fromJust) ++ \" \" ++ p.fst ++ \" \"\n"
			+ "++ toString(bind(map(\\x::Integer -> x + 1, e), \\x::Integer -> pure(x * 2)).fromRight) ++ toString(alt(left(\"no\"), e).fromRight)\n"
			+ "++ \" \" ++ toString(left(\"z\") < e) ++ toString(compare(e, right(40))); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("23 ab 8441 true1", run(g, "inst", "f"));
	}

	@Test
	public void floatIsATypeWithTheLibrarysInstances() throws Exception {
		final StringBuilder out = new StringBuilder();
		final ClassLoader g = build("fl", "function half Float ::= x::Float { return x / 2.0; }\n"
			+ "function f String ::= { return toString(half(3.0)) ++ \" \" ++ toString(1.5 < 2.5) ++ \" \" ++ toString(1.5 == 1.5) ++ \" \" ++ toString(toFloat(3)); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("1.5 true true 3.0", run(g, "fl", "f"));
		out.setLength(0);
		assertEquals(null, build("flbad", "global f :: Float = 1;\n", out));
		assertTrue(out.toString(), out.toString().contains("G.sv:2:20: error: Value f has type Float but the expression being assigned to it has type Integer"));
	}

	@Test
	public void greaterThanOnOrdTypes() throws Exception {
		final StringBuilder out = new StringBuilder();
		// bigger(3, 9) is 9, and just(2) > just(1) is true.
		final ClassLoader g = build("gt", "function bigger\nOrd a => a ::= p::a q::a\n{\n  return if p > q then p else q;\n}\n"
			+ "function f String ::= { return toString(bigger(3, 9)) ++ \" \" ++ toString(just(2) > just(1)); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("9 true", run(g, "gt", "f"));
	}

	@Test
	public void appendOnSemigroupTypes() throws Exception {
		final StringBuilder out = new StringBuilder();
		// cat2 joins the strings to "abcd", and [1] ++ [2, 3] has length 3.
		final ClassLoader g = build("cat", "function cat2\nSemigroup a => a ::= x::a y::a\n{\n  return x ++ y;\n}\n"
			+ "function f String ::= { return cat2(\"ab\", \"cd\") ++ toString(length([1] ++ cat2([2], [3]))); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("abcd3", run(g, "cat", "f"));
		out.setLength(0);
		assertEquals(null, build("intpp", "global l :: Integer = 1 ++ 2;\nglobal s :: String = \"a\" ++ nope ++ \"b\";\n", out));
		assertTrue(out.toString(), out.toString().contains("G.sv:2:22: error: Could not find an instance for silver:core:Semigroup Integer"));
		// the operands' own errors, which the forward's references to them do not give
		assertTrue(out.toString(), out.toString().contains("G.sv:3:28: error: Undeclared value 'nope'."));
	}

	@Test
	public void listsAreMonoidsForAMonoidAttributeWithoutWith() throws Exception {
		final StringBuilder out = new StringBuilder();
		// The pair production has no equation, so propagate collects errs from its children left
		// to right, giving a,b,c. Appending mempty leaves the list unchanged.
		final ClassLoader g = build("mo", "nonterminal E;\nmonoid attribute errs :: [String];\nattribute errs occurs on E;\npropagate errs on E;\n"
			+ "abstract production leaf\ntop::E ::= s::String\n{\n  top.errs <- [s];\n}\nabstract production pair\ntop::E ::= l::E r::E\n{\n}\n"
			+ "function f String ::= { return implode(\",\", pair(leaf(\"a\"), pair(leaf(\"b\"), leaf(\"c\"))).errs ++ mempty); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("a,b,c", run(g, "mo", "f"));
	}

	@Test
	public void anOccursOnContextIsGivenTheAttributesSlotOnTheNonterminal() throws Exception {
		final StringBuilder out = new StringBuilder();
		// get accepts any type that has the value attribute; lit(5) has value 5.
		final ClassLoader g = build("occ", "nonterminal E;\nsynthesized attribute value :: Integer occurs on E;\nabstract production lit\ntop::E ::= n::Integer\n{\n  top.value = n;\n}\n"
			+ "function get\nattribute value {} occurs on a => Integer ::= x::a\n{\n  return x.value;\n}\n"
			+ "function f String ::= { return toString(get(lit(5))); }\n", out);
		assertTrue(out.toString(), g != null);
		assertEquals("5", run(g, "occ", "f"));
	}
}
