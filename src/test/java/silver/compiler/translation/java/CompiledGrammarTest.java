/*
 * Runs the Silver compiler on small grammars, compiles the Java it generates with the system Java
 * compiler, loads those classes and invokes grammar functions to check the values they compute.
 * setUp prepares the compiler's own classes once, before any test calls the driver in compile.
 * build uses compile and requires exit code 0. It then runs javac on the generated sources against
 * the test's class path and loads the result through a child class loader. It runs the grammar's
 * Init steps in the same order as setUp before call invokes a function by class name. Each build
 * gets its own temporary home, so grammars do not share generated files.
 */
package silver.compiler.translation.java;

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
 * A grammar compiled by the compiler, the Java it writes compiled against the project's classes, and a
 * function of it run: the value it computes.
 */
public class CompiledGrammarTest {
	@BeforeClass
	public static void setUp() {
		// Statics, then init, then postInit: the same three-step order is used again for each
		// built grammar.
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	/**
	 * Shared grammar text that tests extend: leaf gives its number plus the inherited depth, and
	 * node passes depth + 1 to each child and sums their out, so node(leaf(5), leaf(2)) at depth 0
	 * gives (5 + 1) + (2 + 1) = 9.
	 */
	private static final String TREE = "nonterminal Tree;\nsynthesized attribute out :: Integer;\ninherited attribute depth :: Integer;\n"
		+ "attribute out occurs on Tree;\nattribute depth occurs on Tree;\n"
		+ "abstract production leaf\ntop::Tree ::= n::Integer\n{\n  top.out = n + top.depth;\n}\n"
		+ "abstract production node\ntop::Tree ::= l::Tree r::Tree\n{\n  top.out = l.out + r.out;\n  l.depth = top.depth + 1;\n  r.depth = top.depth + 1;\n}\n";

	/** Compiles grammar g (its one file's text) with the compiler: its exit code. */
	private static int compile(final File home, final String g, final String text) throws Exception {
		// The source goes under g/<grammar>/G.sv, and the -I path below points at g, so the
		// compiler finds the grammar by its name.
		final File src = new File(home, "g/" + g + "/G.sv");
		src.getParentFile().mkdirs();
		// The grammar line is prepended here, so callers pass only the declarations.
		Files.write(src.toPath(), ("grammar " + g + ";\n" + text).getBytes());
		// Command-line arguments: the home, the include root, the directory for generated files,
		// and the grammar name last.
		final String[] args = {"--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), g};
		ConsCell l = ConsCell.nil;
		// Built from the last argument backwards, so the cons list keeps the arguments in
		// command-line order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		// The driver gives an IO value; decorating it at the top node and reading its iovalue
		// attribute yields the exit code.
		final NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
	}

	/** Compiles grammar g (its one file's text), builds its Java and returns the class loader that holds it. */
	private static ClassLoader build(final String g, final String text) throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// Nothing is compiled unless the grammar compiled without errors.
		assertEquals(0, compile(home, g, text));
		final File classes = new File(home, "classes");
		classes.mkdirs();
		final List<String> javac = new ArrayList<String>();
		javac.add("-nowarn");
		javac.add("-cp");
		// The test's own class path, so the generated code compiles against the runtime and core
		// classes this test already uses.
		javac.add(System.getProperty("java.class.path"));
		javac.add("-d");
		javac.add(classes.getPath());
		// Only the .java files directly under gen/src/<grammar> are passed to javac.
		for (final File f : new File(home, "gen/src/" + g).listFiles()) {
			if (f.getName().endsWith(".java")) {
				javac.add(f.getPath());
			}
		}
		final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// run returns 0 on success; with null streams its messages go to the standard streams.
		assertEquals("the written Java compiles", 0, compiler.run(null, null, null, javac.toArray(new String[0])));
		// The test's loader is the parent, so shared classes such as OriginContext are the same
		// classes in the test and in the generated code.
		final ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, CompiledGrammarTest.class.getClassLoader());
		// The generated grammar's Init is found by name and run reflectively, in the same order as
		// setUp, before any of its functions is called.
		final Class<?> init = loader.loadClass(g + ".Init");
		init.getMethod("initAllStatics").invoke(null);
		init.getMethod("init").invoke(null);
		init.getMethod("postInit").invoke(null);
		return loader;
	}

	/** The value of function f of the built grammar on the given Integer. */
	private static Object call(final ClassLoader loader, final String function, final int arg) throws Exception {
		// A function compiles to class P<name> in the grammar's package, with a static invoke
		// taking a context and an Object; the int is boxed to Integer.
		return loader.loadClass(function).getMethod("invoke", OriginContext.class, Object.class).invoke(null, new OriginContext(null, null), arg);
	}

	@Test
	public void localsAndProductionAttributes() throws Exception {
		final ClassLoader g = build("locals", TREE
			+ "abstract production twice\ntop::Tree ::= n::Integer\n{\n  production attribute doubled :: Integer;\n  doubled = n + n;\n  top.out = doubled + top.depth;\n}\n"
			+ "abstract production withLocal\ntop::Tree ::= n::Integer\n{\n  local attribute t :: Tree = node(leaf(n), twice(3));\n  t.depth = top.depth;\n  top.out = t.out;\n}\n"
			+ "function localSum\nInteger ::= n::Integer\n{\n  local attribute t :: Tree = node(leaf(n), leaf(2));\n  t.depth = 0;\n  return t.out;\n}\n"
			+ "function prodOut\nInteger ::= n::Integer\n{\n  return decorate withLocal(n) with { depth = 100; }.out;\n}\n");
		// node(leaf(5), leaf(2)) at depth 0: (5 + 1) + (2 + 1)
		assertEquals(9, call(g, "locals.PlocalSum", 5));
		// node(leaf(5), twice(3)) at depth 100: (5 + 101) + (6 + 101)
		assertEquals(213, call(g, "locals.PprodOut", 5));
	}

	@Test
	public void aspectsWriteTheirOwnTypeVariablesAndHaveLocals() throws Exception {
		final ClassLoader g = build("asp", "nonterminal Box<a>;\nsynthesized attribute val<a> :: a;\nattribute val<a> occurs on Box<a>;\n"
			+ "synthesized attribute cnt :: Integer;\nattribute cnt occurs on Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a n::Integer\n{\n  top.val = v;\n}\n"
			+ "aspect production box\ntop::Box<b> ::= w::b m::Integer\n{\n  local attribute y :: b;\n  y = w;\n  local attribute k :: Integer;\n  k = m * 10;\n  top.cnt = k;\n}\n"
			+ "function count\nInteger ::= n::Integer\n{\n  return box(true, n).cnt;\n}\n");
		// cnt is set only in the aspect, from its local k: for box(true, 3) that is 3 * 10 = 30.
		assertEquals(30, call(g, "asp.Pcount", 3));
	}

	@Test
	public void nonterminalLocalsPassedUndecorated() throws Exception {
		final ClassLoader g = build("undec", TREE
			+ "nonterminal Box<a>;\nsynthesized attribute val<a> :: a;\nattribute val<a> occurs on Box<a>;\nabstract production box\ntop::Box<a> ::= v::a\n{\n  top.val = v;\n}\n"
			+ "function same\nTree ::= t::Tree\n{\n  return t;\n}\n"
			+ "function rebox\nBox<a> ::= b::Box<a>\n{\n  return b;\n}\n"
			+ "function passed\nInteger ::= n::Integer\n{\n  local attribute b :: Box<Integer> = box(n);\n  local attribute t :: Tree = leaf(n);\n"
			+ "  t.depth = 100;\n  return rebox(b).val + decorate same(t) with { depth = 10; }.out + t.out;\n}\n");
		// 5 + (5 + 10) + (5 + 100): the arguments are the undecorated trees, the access the decorated local
		assertEquals(125, call(g, "undec.Ppassed", 5));
	}

	@Test
	public void partiallyDecoratedReferences() throws Exception {
		// show adds valOf(lit(7)) * 10 = 70 to the val of wrap's self: that self is its local l,
		// the child lit(7), so the total is 70 + 7 = 77.
		final ClassLoader g = build("pd", "nonterminal E;\nsynthesized attribute val :: Integer occurs on E;\nsynthesized attribute self :: PartiallyDecorated E occurs on E;\n"
			+ "abstract production lit\ntop::E ::= n::Integer\n{\n  top.val = n;\n  top.self = top;\n}\n"
			+ "abstract production wrap\ntop::E ::= c::PartiallyDecorated E\n{\n  local attribute l :: PartiallyDecorated E = c;\n  top.val = 0;\n  top.self = l;\n}\n"
			+ "function valOf\nInteger ::= d::PartiallyDecorated E\n{\n  return d.val;\n}\n"
			+ "function show\nInteger ::= n::Integer\n{\n  local attribute e :: E = lit(n);\n  return valOf(e) * 10 + wrap(e.self).self.val;\n}\n");
		// the left-hand side, a local passed as an argument, a child and a local of the type: the decorated trees
		assertEquals(77, call(g, "pd.Pshow", 7));
	}

	@Test
	public void equationsOnUndeclaredOrNonLocalNamesAreReported() throws Exception {
		// u is not declared, n is a child: messages and exit code 1, not an exception in the translation
		assertEquals(1, compile(Files.createTempDirectory("home").toFile(), "wrong", TREE
			+ "abstract production other\ntop::Tree ::= n::Integer\n{\n  top.out = n;\n  u.depth = 3;\n  n = 4;\n}\n"));
	}

	@Test
	public void partialApplicationsAreFunctionsOfTheMissingArguments() throws Exception {
		// sub(_, 2) fixes the second argument and sub(20, _) the first, so each is a one-argument
		// function for apply and the local.
		final ClassLoader g = build("papp", "function sub\nInteger ::= a::Integer b::Integer\n{\n  return a - b;\n}\n"
			+ "function apply\nInteger ::= f::(Integer ::= Integer) x::Integer\n{\n  return f(x);\n}\n"
			+ "function partials\nInteger ::= x::Integer\n{\n  local attribute minus2 :: (Integer ::= Integer) = sub(_, 2);\n  return minus2(x) * 100 + apply(sub(20, _), x);\n}\n");
		// (5 - 2) * 100 + (20 - 5)
		assertEquals(315, call(g, "papp.Ppartials", 5));
	}

	@Test
	public void decorateAndForwardWithInheritedAttributes() throws Exception {
		final ClassLoader g = build("decorating", TREE
			+ "abstract production wrap\ntop::Tree ::=\n{\n  forwards to leaf(1) with { depth = top.depth + 10; };\n}\n"
			+ "function decOut\nInteger ::= x::Integer\n{\n  return decorate node(leaf(1), leaf(2)) with { depth = x; }.out;\n}\n"
			+ "function fwdOut\nInteger ::= x::Integer\n{\n  return decorate wrap() with { depth = x; }.out;\n}\n"
			+ "function decChild\nInteger ::= t::Tree\n{\n  return decorate t with { depth = 1; }.out;\n}\n"
			+ "function decChildOf\nInteger ::= x::Integer\n{\n  return decChild(leaf(x));\n}\n");
		// (1 + 6) + (2 + 6)
		assertEquals(15, call(g, "decorating.PdecOut", 5));
		// the forward leaf(1) gets depth 5 + 10
		assertEquals(16, call(g, "decorating.PfwdOut", 5));
		// a child is decorated anew: leaf(5) at depth 1
		assertEquals(6, call(g, "decorating.PdecChildOf", 5));
	}

	@Test
	public void aPartiallyDecoratedTreeIsDecoratedAnew() throws Exception {
		final ClassLoader g = build("redec", TREE
			+ "function redec\nInteger ::= t::PartiallyDecorated Tree\n{\n  return decorate t with { depth = 10; }.out;\n}\n"
			+ "function redecOf\nInteger ::= x::Integer\n{\n  local attribute t :: Tree = leaf(x);\n  t.depth = 1;\n  return redec(t);\n}\n");
		// leaf(5) decorated anew at depth 10
		assertEquals(15, call(g, "redec.PredecOf", 5));
	}

	@Test
	public void typeClassesAndInstances() throws Exception {
		// The Tree instance overrides twice with 0, while Integer and Box<a> fall back to the
		// class default, size(x) + size(x).
		final ClassLoader g = build("sized", TREE + "class Sized a {\n  size :: (Integer ::= a);\n  twice :: (Integer ::= a) = \\ x::a -> size(x) + size(x);\n}\n"
			+ "instance Sized Integer {\n  size = \\ x::Integer -> x;\n}\n"
			+ "instance Sized Tree {\n  size = \\ t::Tree -> decorate t with { depth = 0; }.out;\n  twice = \\ t::Tree -> 0;\n}\n"
			+ "function sizes\nInteger ::= n::Integer\n{\n  return size(n) + size(node(leaf(n), leaf(2)));\n}\n"
			+ "function both\nSized a => Integer ::= x::a\n{\n  return twice(x) + size(x);\n}\n"
			+ "function boths\nInteger ::= n::Integer\n{\n  return both(n) + both(leaf(n));\n}\n"
			+ "nonterminal Box<a>;\nsynthesized attribute val<a> :: a;\nattribute val<a> occurs on Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a\n{\n  top.val = v;\n}\n"
			+ "instance Sized a => Sized Box<a> {\n  size = \\ b::Box<a> -> size(b.val) + 1;\n}\n"
			+ "function boxes\nInteger ::= n::Integer\n{\n  return both(box(box(n)));\n}\n");
		// 5 + ((5 + 1) + (2 + 1))
		assertEquals(14, call(g, "sized.Psizes", 5));
		// a function with a constraint, given each instance: the default twice at Integer (through the
		// instance's size) and Tree's own twice: (10 + 5) + (0 + 5)
		assertEquals(20, call(g, "sized.Pboths", 5));
		// an instance with a context, given the instance at its type's argument: box(box(5)) has size 7
		assertEquals(21, call(g, "sized.Pboxes", 5));
	}

	@Test
	public void polymorphicFunctionsAndProductions() throws Exception {
		final ClassLoader g = build("poly", "nonterminal Box<a>;\nsynthesized attribute val<a> :: a;\nattribute val<a> occurs on Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a\n{\n  top.val = v;\n}\n"
			+ "function ident\na ::= x::a\n{\n  return x;\n}\n"
			+ "function boxed\nInteger ::= x::Integer\n{\n  return ident(box(x)).val + 1;\n}\n");
		// ident returns box(41) unchanged at its own type, so .val can be read: 41 + 1.
		assertEquals(42, call(g, "poly.Pboxed", 41));
		// the type of a function's and a production's type variable is one variable
		final common.TypeRep t = ((common.NodeFactory<?>) g.loadClass("poly.Pident").getField("factory").get(null)).getType();
		// Unifying ident's type with a function from Integer to a fresh variable must succeed, so
		// one variable fills both the parameter and result positions.
		assertEquals(true, common.TypeRep.unify(t, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.VarTypeRep())));
	}

	@Test
	public void freshTypeRepsShareTheirVariables() throws Exception {
		final ClassLoader g = build("fresh", "nonterminal Two<a>;\nabstract production two\ntop::Two<a> ::= x::a y::a\n{\n}\n"
			+ "function mk\nTwo<Integer> ::= n::Integer\n{\n  return two(n, n);\n}\n"
			+ "function idf\n(a ::= a) ::= x::a\n{\n  return \\ y::a -> y;\n}\n");
		// reify binds the production's variable through its children: two(1, 1) is a Two<Integer>
		final common.TypeRep r = new common.VarTypeRep();
		// reflect turns the Two<Integer> value into its reflected form, and reify reads it back at
		// type r, binding r as it goes.
		common.Reflection.reify(ConsCell.nil, r, common.Reflection.reflect(ConsCell.nil, call(g, "fresh.Pmk", 1)));
		// Once r is Two<Integer>, unifying it with Two<String> gives false.
		assertEquals(false, common.TypeRep.unify(r, new common.AppTypeRep(new common.BaseTypeRep("fresh:Two"), new common.BaseTypeRep("String"))));
		// a lambda of type (a ::= a) takes and gives the one type
		final common.TypeRep l = ((common.NodeFactory<?>) call(g, "fresh.Pidf", 1)).getType();
		// Unification binds a to Integer through the parameter, so the String result can't match
		// and unify gives false.
		assertEquals(false, common.TypeRep.unify(l, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String"))));
	}

	@Test
	public void aRuntimeTypeableFunctionTakesItsTypeRep() throws Exception {
		final ClassLoader g = build("rtt", "function one\nruntimeTypeable a => Integer ::= x::a\n{\n  return 1;\n}\n"
			+ "function use\nInteger ::= n::Integer\n{\n  return one(n) + n;\n}\n");
		// one ignores its argument and returns 1, so use(41) gives 1 + 41.
		assertEquals(42, call(g, "rtt.Puse", 41));
	}

	@Test
	public void inheritedEquationOnAFunctionsChild() throws Exception {
		final ClassLoader g = build("fchild", TREE + "function f\nInteger ::= t::Tree\n{\n  t.depth = 41;\n  return t.out;\n}\n"
			+ "function g\nInteger ::= n::Integer\n{\n  return f(leaf(n));\n}\n");
		// f sets its own child's depth, so leaf(1) at depth 41 gives 42.
		assertEquals(42, call(g, "fchild.Pg", 1));
	}

	@Test
	public void classMemberAppliedToANonterminalLocal() throws Exception {
		final ClassLoader g = build("memberlocal", TREE + "class Sized a {\n  size :: (Integer ::= a);\n}\n"
			+ "instance Sized Tree {\n  size = \\ t::Tree -> decorate t with { depth = 0; }.out;\n}\n"
			+ "function sizeOf\nInteger ::= n::Integer\n{\n  local attribute t :: Tree = leaf(n);\n  return size(t);\n}\n");
		// the member is given the local's tree, as a function of a Tree is
		assertEquals(5, call(g, "memberlocal.PsizeOf", 5));
	}
}
