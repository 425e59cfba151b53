/*
 * Drives the whole compiler in-process. Each test writes a one-file grammar into a new temporary
 * directory and runs the command-line driver on it. For grammars that should work, the test then
 * compiles the emitted Java with the system Java compiler, loads it in a new class loader, runs
 * the grammar's Init steps and calls its functions reflectively. compile returns the driver's exit
 * code, so a rejected grammar is checked by expecting 1. messages also captures what the driver
 * prints, so exact error text and positions can be checked.
 */
package silver.compiler.modification;

import static org.junit.Assert.assertEquals;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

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
import silver.core.NIOVal;

/**
 * Language add-ons used in a grammar that the compiler compiles: the Java it writes is built and run.
 */
public class AddOnsTest {
	@BeforeClass
	public static void setUp() {
		// The composed Default grammar is initialized because its parser factory,
		// PsvParse.factory, is what the driver is given.
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/** Compiles grammar g (its one file's text) in home, against the build's home (target/home, whose silver:core declares the library), with the given flags: its exit code. */
	private static int compile(final File home, final String g, final String text, final String... flags) throws Exception {
		// The grammar's single file is g/<grammar>/G.sv under home, the directory the -I flag
		// points the driver at; messages therefore name G.sv.
		final File src = new File(home, "g/" + g + "/G.sv");
		src.getParentFile().mkdirs();
		Files.write(src.toPath(), ("grammar " + g + ";\n" + text).getBytes());
		// The caller's flags come first, then the fixed home, include and generation directories,
		// with the grammar name last.
		final List<String> args = new ArrayList<String>(java.util.Arrays.asList(flags));
		args.addAll(java.util.Arrays.asList("--silver-home", new File("target/home").getAbsolutePath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), g));
		// Built from the last argument back to the first, so the cons list keeps argument order.
		ConsCell l = ConsCell.nil;
		for (int i = args.size() - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args.get(i)), l);
		}
		// The driver gets a new OriginContext with null fields and the shared IOToken; its result
		// is an IOVal whose iovalue is the exit code.
		final NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		// The IOVal is decorated only to read iovalue, which arrives as a boxed Integer.
		return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
	}

	/** Compiles grammar g, builds its Java and returns the class loader that holds it. */
	public static ClassLoader build(final String g, final String text) throws Exception {
		// Each build gets its own temporary home, so grammars and generated sources of different
		// tests never mix.
		final File home = Files.createTempDirectory("home").toFile();
		assertEquals(0, compile(home, g, text));
		final File classes = new File(home, "classes");
		classes.mkdirs();
		// The generated Java is compiled against the test's own class path, which holds the
		// runtime and compiler classes it refers to.
		final List<String> javac = new ArrayList<String>(java.util.Arrays.asList("-nowarn", "-cp", System.getProperty("java.class.path"), "-d", classes.getPath()));
		// Only the .java files directly inside gen/src/<grammar> are passed to the compiler.
		for (final File f : new File(home, "gen/src/" + g).listFiles()) {
			if (f.getName().endsWith(".java")) {
				javac.add(f.getPath());
			}
		}
		final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// JavaCompiler.run returns 0 on success; the null streams leave its diagnostics on the
		// console.
		assertEquals("the written Java compiles", 0, compiler.run(null, null, null, javac.toArray(new String[0])));
		// The test's class loader is the parent, so the generated code and the test share the same
		// runtime classes, such as OriginContext.
		final ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, AddOnsTest.class.getClassLoader());
		// The grammar's own Init steps run in the same order as the setUp methods, and must run
		// before any function of it is called.
		final Class<?> init = loader.loadClass(g + ".Init");
		init.getMethod("initAllStatics").invoke(null);
		init.getMethod("init").invoke(null);
		init.getMethod("postInit").invoke(null);
		return loader;
	}

	/** The value of function f of the built grammar on the given Integer. */
	public static Object call(final ClassLoader loader, final String function, final int arg) throws Exception {
		// The function class lives in the grammar's package, e.g. col.Ptotal. Its static
		// invoke(OriginContext, Object) is called with the int boxed to Integer.
		return loader.loadClass(function).getMethod("invoke", OriginContext.class, Object.class).invoke(null, new OriginContext(null, null), arg);
	}

	/**
	 * Shared declaration prefix for grammars that need only a nonterminal Thing.
	 */
	private static final String THING = "nonterminal Thing;\n";

	@Test
	public void collectionsCombineTheirContributions() throws Exception {
		final ClassLoader g = build("col", THING
			+ "synthesized attribute total :: Integer with +;\nattribute total occurs on Thing;\n"
			+ "synthesized attribute product :: Integer with *;\nattribute product occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  top.total := n;\n  top.total <- 10;\n  top.product := n;\n  top.product <- 3;\n}\n"
			+ "function total\nInteger ::= n::Integer\n{\n  return thing(n).total;\n}\n"
			+ "function product\nInteger ::= n::Integer\n{\n  return thing(n).product;\n}\n");
		// total is the base 5 plus the contribution 10, giving 15; product is the base 5 times the
		// contribution 3, giving 15.
		assertEquals(15, call(g, "col.Ptotal", 5));
		assertEquals(15, call(g, "col.Pproduct", 5));
	}

	@Test
	public void inheritedCollectionOnAnotherNonterminalsChildAndOnALocal() throws Exception {
		final ClassLoader g = build("ic", "nonterminal E;\nnonterminal Root;\ninherited attribute notes :: [String] with ++;\nsynthesized attribute seen :: [String];\n"
			+ "attribute notes occurs on E;\nattribute seen occurs on E;\nattribute seen occurs on Root;\n"
			+ "abstract production leaf\ntop::E ::=\n{\n  top.seen = top.notes;\n}\n"
			+ "abstract production root\ntop::Root ::= e::E\n{\n  e.notes := [\"a\"];\n  e.notes <- [\"b\"];\n  top.seen = e.seen;\n}\n"
			+ "function run\nString ::= n::Integer\n{\n  local attribute d :: E = leaf();\n  d.notes := [\"c\"];\n  d.notes <- [toString(n)];\n"
			+ "  return implode(\",\", root(leaf()).seen ++ d.seen);\n}\n");
		// root gives its child's notes a then b, so root(leaf()).seen is [a, b]. The local d gets
		// c then toString(5), so d.seen is [c, 5]. Joined with commas this is a,b,c,5.
		assertEquals("a,b,c,5", call(g, "ic.Prun", 5).toString());
	}

	@Test
	public void baseDefinitionOfAnAttributeThatIsNoCollectionIsReported() throws Exception {
		// Using := on an attribute declared without an operation is an error, so the driver exits
		// with 1.
		assertEquals(1, compile(Files.createTempDirectory("home").toFile(), "notcol", THING
			+ "synthesized attribute plain :: Integer;\nattribute plain occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  top.plain := n;\n}\n"));
	}

	@Test
	public void wrongCodePassesOnlyWithTheErrorItNames() throws Exception {
		// The %s slot takes the expression on the right of the equation inside the wrongCode
		// block.
		final String block = "wrongCode \"Undeclared value 'nope'\" {\n  abstract production bad\n  top::Thing ::=\n  {\n    top.out = %s;\n  }\n}\n";
		final String thing = THING + "synthesized attribute out :: Integer;\nattribute out occurs on Thing;\n";
		// With nope, the block raises exactly the error it names, so the grammar compiles with
		// exit code 0.
		assertEquals(0, compile(Files.createTempDirectory("home").toFile(), "wrong", thing + String.format(block, "nope")));
		// With 2 the block raises no error at all, and that fails the build too.
		assertEquals(1, compile(Files.createTempDirectory("home").toFile(), "wrong", thing + String.format(block, "2")));
	}

	@Test
	public void autocopyAttributesReachTheChildren() throws Exception {
		// depth is given only at the root of the decorate; the leaves still see 10 even though
		// node has no depth equations.
		final ClassLoader g = build("ac", "nonterminal Tree;\nsynthesized attribute out :: Integer;\nautocopy attribute depth :: Integer;\n"
			+ "attribute out occurs on Tree;\nattribute depth occurs on Tree;\n"
			+ "abstract production leaf\ntop::Tree ::= n::Integer\n{\n  top.out = n + top.depth;\n}\n"
			+ "abstract production node\ntop::Tree ::= l::Tree r::Tree\n{\n  top.out = l.out + r.out;\n}\n"
			+ "function run\nInteger ::= n::Integer\n{\n  return decorate node(leaf(n), node(leaf(1), leaf(2))) with { depth = 10; }.out;\n}\n");
		// (5 + 10) + (1 + 10) + (2 + 10)
		assertEquals(38, call(g, "ac.Prun", 5));
	}

	@Test
	public void defaultProductionGivesTheEquationsProductionsLeaveOut() throws Exception {
		final ClassLoader g = build("dflt", THING + "synthesized attribute out :: Integer;\nattribute out occurs on Thing;\n"
			+ "aspect default production\ntop::Thing ::=\n{\n  top.out = 7;\n}\n"
			+ "abstract production given\ntop::Thing ::= n::Integer\n{\n  top.out = n;\n}\n"
			+ "abstract production other\ntop::Thing ::=\n{\n}\n"
			+ "function run\nInteger ::= n::Integer\n{\n  return given(n).out + other().out;\n}\n");
		// given(5).out is 5 from its own equation; other() has no out equation, so the default
		// gives 7, and 5 + 7 = 12.
		assertEquals(12, call(g, "dflt.Prun", 5));
		// A default production over Integer, rather than a declared nonterminal, is rejected with
		// exit code 1.
		assertEquals(1, compile(Files.createTempDirectory("home").toFile(), "dflti", "aspect default production\ntop::Integer ::=\n{\n}\n"));
	}

	@Test
	public void propagatedFunctorMonoidAndInheritedAttributes() throws Exception {
		// The copy c is a separate tree with the same shape, so decorating it with a different pre
		// changes only the prefixes.
		final ClassLoader g = build("prop", "nonterminal Tree;\nfunctor attribute copy occurs on Tree;\nmonoid attribute leaves :: String with \"\", ++ occurs on Tree;\n"
			+ "inherited attribute pre :: String occurs on Tree;\n"
			+ "abstract production leaf\ntop::Tree ::= n::Integer\n{\n  top.leaves <- top.pre ++ toString(n);\n}\n"
			+ "abstract production node\ntop::Tree ::= l::Tree r::Tree\n{\n}\n"
			+ "propagate copy, leaves, pre on Tree;\n"
			+ "function run\nString ::= n::Integer\n{\n  local attribute t :: Tree = node(leaf(n), node(leaf(2), leaf(3)));\n  local attribute c :: Tree = t.copy;\n"
			+ "  return decorate t with { pre = \"<\"; }.leaves ++ \" \" ++ decorate c with { pre = \">\"; }.leaves;\n}\n");
		// the leaves of the tree and of its copy, in order, each after the prefix given at the root
		assertEquals("<5<2<3 >5>2>3", call(g, "prop.Prun", 5).toString());
	}

	@Test
	public void anAccessTakesTheTypeOfTheAttributesOccurrence() throws Exception {
		// node(leaf(5), leaf(2)).copy.leaves is "52". box(node(leaf(5), leaf(1))).v.v is 5 + 1 =
		// 6, plus 1 gives 7. box("!").v is "!".
		final ClassLoader g = build("occ", "nonterminal Tree;\nfunctor attribute copy occurs on Tree;\nmonoid attribute leaves :: String with \"\", ++ occurs on Tree;\n"
			+ "nonterminal Box<a>;\nsynthesized attribute v<a> :: a;\nattribute v<Integer> occurs on Tree;\nattribute v<a> occurs on Box<a>;\n"
			+ "abstract production leaf\ntop::Tree ::= n::Integer\n{\n  top.leaves <- toString(n);\n  top.v = n;\n}\n"
			+ "abstract production node\ntop::Tree ::= l::Tree r::Tree\n{\n  top.v = l.v + r.v;\n}\n"
			+ "abstract production box\ntop::Box<a> ::= x::a\n{\n  top.v = x;\n}\n"
			+ "propagate copy, leaves on Tree;\n"
			+ "function run\nString ::= n::Integer\n{\n  return node(leaf(n), leaf(2)).copy.leaves ++ \" \" ++ toString(box(node(leaf(n), leaf(1))).v.v + 1) ++ box(\"!\").v;\n}\n");
		// the copy's leaves; the Integer the occurrence on Tree gives, through the occurrence on Box<Tree>
		assertEquals("52 7!", call(g, "occ.Prun", 5).toString());
		// an equation for an attribute that does not occur on the nonterminal of the name it is given on
		final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// Standard output is swapped for a buffer so the driver's messages can be searched; the
		// finally restores it even if the assertion fails.
		final java.io.PrintStream stdout = System.out;
		System.setOut(new java.io.PrintStream(out, true));
		try {
			// depth is declared but never given an occurrence, and down, an Integer, is given a
			// String.
			assertEquals(1, compile(Files.createTempDirectory("home").toFile(), "occno", THING + "synthesized attribute depth :: Integer;\n"
				+ "inherited attribute down :: Integer occurs on Thing;\n"
				+ "abstract production thing\ntop::Thing ::=\n{\n  top.depth = 1;\n}\n"
				+ "function f\nInteger ::=\n{\n  return decorate thing() with { down = \"x\"; depth = 2; }.down;\n}\n"));
		} finally {
			System.setOut(stdout);
		}
		// in an equation and in decorate ... with, whose equations are checked against the occurrence's type
		assertEquals(out.toString(), 2, out.toString().split("Attribute 'depth' does not occur on 'occno:Thing'", -1).length - 1);
		// The captured output is the assertion message, so a failure shows what the driver
		// printed.
		assertEquals(out.toString(), true, out.toString().contains("Attribute down has type Integer but the expression being assigned to it has type String"));
	}

	/** What compiling grammar g prints (its messages), and that it fails. */
	private static String messages(final String g, final String text) throws Exception {
		// Same stdout capture as above; the compile must exit with 1, or the helper fails the test
		// before returning the text.
		final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream stdout = System.out;
		System.setOut(new java.io.PrintStream(out, true));
		try {
			assertEquals(1, compile(Files.createTempDirectory("home").toFile(), g, text));
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	@Test
	public void convenienceAspectsDefineTheAttributeOnTheProductionsTheyName() throws Exception {
		final ClassLoader g = build("conv", THING + "synthesized attribute out :: Integer;\nattribute out occurs on Thing;\n"
			+ "synthesized attribute total :: Integer with +;\nattribute total occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  top.total := 1;\n}\n"
			+ "abstract production pair\ntop::Thing ::= a::Thing b::Thing\n{\n  top.total := 0;\n}\n"
			+ "aspect out on top::Thing of | thing(0) -> 100 | thing(n) -> n | pair(thing(x), _) -> x * 10 | t -> 7 end;\n"
			+ "aspect total on Thing using <- of | thing(n) -> n | pair(a, b) -> a.total + b.total end;\n"
			+ "function out\nInteger ::= n::Integer\n{\n  return thing(n).out;\n}\n"
			+ "function nested\nInteger ::= n::Integer\n{\n  return pair(thing(n), thing(1)).out + pair(pair(thing(n), thing(1)), thing(1)).out;\n}\n"
			+ "function total\nInteger ::= n::Integer\n{\n  return pair(thing(n), thing(1)).total;\n}\n");
		// the rules in their order, a wildcard rule (its variable bound to the tree) after those naming the production
		assertEquals(4, call(g, "conv.Pout", 4));
		// thing(0) matches the first rule, so it gives 100 and thing(n) is never tried.
		assertEquals(100, call(g, "conv.Pout", 0));
		// pair(thing(3), thing(1)) matches the third rule, 3 * 10 = 30. pair(pair(...), thing(1))
		// has a pair in front, so only the wildcard matches, giving 7.
		assertEquals(30 + 7, call(g, "conv.Pnested", 3));
		// using <- adds to the production's own := (1 + 3) + (1 + 1)
		assertEquals(6, call(g, "conv.Ptotal", 3));
	}

	@Test
	public void anAspectProductionsLocalHasItsSlot() throws Exception {
		final ClassLoader g = build("asploc", THING + "synthesized attribute out :: Integer;\nattribute out occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  local attribute own :: Integer = n + 1;\n  top.out = own;\n}\n"
			+ "aspect production thing\ntop::Thing ::= n::Integer\n{\n  local attribute helper :: Integer = n * 2;\n}\n"
			+ "function run\nInteger ::= n::Integer\n{\n  return thing(n).out;\n}\n");
		// own is 5 + 1 = 6; the aspect's own local helper leaves own and out unchanged.
		assertEquals(6, call(g, "asploc.Prun", 5));
	}

	@Test
	public void anAspectSeesTheProductionAttributesOfItsProduction() throws Exception {
		final ClassLoader g = build("aspx", THING + "synthesized attribute out :: Integer;\nattribute out occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  production attribute x :: Integer;\n  x = n * 2;\n}\n"
			+ "aspect production thing\ntop::Thing ::= m::Integer\n{\n  top.out = x + m;\n}\n"
			+ "function run\nInteger ::= n::Integer\n{\n  return thing(n).out;\n}\n");
		// The aspect calls the child m, but it is the same child: x = 5 * 2 = 10, plus m = 5 gives
		// 15.
		assertEquals(15, call(g, "aspx.Prun", 5));
	}

	@Test
	public void propagationGivesOnlyTheEquationsAProductionLeavesOut() throws Exception {
		final ClassLoader g = build("thr", "nonterminal Tree;\nthreaded attribute cin, cout :: Integer occurs on Tree;\n"
			+ "abstract production leaf\ntop::Tree ::=\n{\n  top.cout = top.cin + 1;\n}\n"
			+ "abstract production node\ntop::Tree ::= l::Tree r::Tree\n{\n}\n"
			+ "propagate cin, cout on Tree;\n"
			+ "function one\nInteger ::= n::Integer\n{\n  return decorate leaf() with { cin = n; }.cout;\n}\n"
			+ "function tree\nInteger ::= n::Integer\n{\n  return decorate node(leaf(), node(leaf(), leaf())) with { cin = n; }.cout;\n}\n");
		// A single leaf adds 1 to what it receives: 10 + 1 = 11.
		assertEquals(11, call(g, "thr.Pone", 10));
		// The value is threaded through the tree's three leaves, each adding 1: 10 + 3 = 13.
		assertEquals(13, call(g, "thr.Ptree", 10));
	}

	@Test
	public void mistakesInAttributeAddOnsAreReportedAtTheUsersCode() throws Exception {
		final String thing = THING + "synthesized attribute out :: Integer;\ninherited attribute down :: Integer;\nattribute out, down occurs on Thing;\n";
		// '=' on a collection attribute
		assertEquals(true, messages("colEq", THING + "synthesized attribute xs :: [Integer] with ++;\nattribute xs occurs on Thing;\n"
			+ "abstract production thing\ntop::Thing ::= n::Integer\n{\n  top.xs = [n];\n}\n")
			.contains("G.sv:8:2: error: xs is a collection attribute, and you must use ':=' or '<-', not '='."));
		// propagating an inherited attribute that does not occur on the nonterminal
		assertEquals(true, messages("propNot", THING + "nonterminal Other;\ninherited attribute notOn :: Integer occurs on Other;\n"
			+ "abstract production thing\ntop::Thing ::=\n{\n}\npropagate notOn on Thing;\n").contains("G.sv:9:10: error: Attribute 'notOn' does not occur on 'propNot:Thing'"));
		// an equality attribute whose inherited attribute is not declared, once, at the user's name
		final String eq = messages("eqNope", "nonterminal Expr;\nequality attribute isEq with nope;\nattribute isEq occurs on Expr;\n"
			+ "abstract production num\ntop::Expr ::= n::Integer\n{\n}\npropagate isEq on Expr;\n");
		assertEquals(eq, true, eq.contains("G.sv:3:29: error: Undeclared attribute 'nope'."));
		// There is exactly one occurrence of "error" in the whole output, so the undeclared name
		// is reported only once.
		assertEquals(eq, 1, eq.split("error", -1).length - 1);
		// a synthesized attribute given to the forward
		assertEquals(true, messages("fwdSyn", thing + "abstract production base\ntop::Thing ::=\n{\n  top.out = top.down;\n}\n"
			+ "abstract production wrap\ntop::Thing ::=\n{\n  forwards to base() with { out = 3; down = 4; };\n}\n")
			.contains("error: Cannot give the forward attribute 'out': it is not inherited"));
		// genArbTerminal of a type that is no terminal's
		assertEquals(true, messages("arbInt", "function f\nInteger ::=\n{\n  return genArbTerminal(Integer, bogusLoc());\n}\n")
			.contains("error: genArbTerminal expects a terminal type, but was given Integer"));
	}
}
