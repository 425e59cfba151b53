/*
 * Checks type classes in three ways. Most tests hand grammar text to
 * DeclarationMessagesTest.compile and read its shared static output. They pin the exit code and
 * specific located messages, and count "error:" to rule out any other message. One test compiles
 * and runs code through CaseExpressionTest's helpers. Two build a grammar into a jar against
 * target/home, using ant and then java, so both must be on the path. Setup reuses
 * DeclarationMessagesTest's initialization.
 */
package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;

/**
 * Types and type classes: class declarations (a superclass context, members with the class's and
 * their own type variables) in a grammar text compiled by the driver (as in
 * {@link DeclarationMessagesTest}), and uses of their members, whose messages are checked.
 */
public class ClassDclTest {
	@BeforeClass
	public static void setUp() {
		DeclarationMessagesTest.setUp();
	}

	/**
	 * Eight lines: Sized has one member, and Named has Sized as superclass, its own nameOf, and
	 * pick, whose b is its own type variable beside the class's a. Text appended after this starts
	 * on line nine.
	 */
	private static final String CLASSES = "grammar demo;\nclass Sized a {\n  size :: (Integer ::= a);\n}\n"
		+ "class Sized a => Named a {\n  nameOf :: (String ::= a);\n  pick :: (b ::= a b);\n}\n";

	@Test
	public void classesWithSuperclassesAndMembersCheckAndTranslate() throws Exception {
		assertEquals(DeclarationMessagesTest.output, 0, DeclarationMessagesTest.compile(CLASSES
			+ "function one\nInteger ::=\n{\n  return 1;\n}\n"));
		assertEquals("", DeclarationMessagesTest.output);
	}

	@Test
	public void membersAreTypedByTheirClassAndUndeclaredTypesGiveMessages() throws Exception {
		// size(x, x) passes two arguments to a one-argument member. In pick(x, nameOf(x)), nameOf
		// fixes b to String, so g returns a String where Integer is declared.
		assertEquals(1, DeclarationMessagesTest.compile(CLASSES + "class Nope a => Bad a {\n  bad :: (a ::= Nope);\n}\n"
			+ "function f\nNamed a => Integer ::= x::a\n{\n  return size(x, x);\n}\n"
			+ "function g\nNamed a => Integer ::= x::a\n{\n  return pick(x, nameOf(x));\n}\n"));
		final String out = DeclarationMessagesTest.output;
		// On line nine, Nope starts at column 6, right after "class ".
		assertTrue(out, out.contains("Demo.sv:9:6: error: Undeclared type 'Nope'."));
		assertTrue(out, out.contains("Demo.sv:10:16: error: Undeclared type 'Nope'."));
		assertTrue(out, out.contains("Demo.sv:15:9: error: Too many arguments provided to function 'size'"));
		assertTrue(out, out.contains("Demo.sv:20:9: error: pick(x, nameOf(x)) must be of type Integer instead it is of type String"));
		// The -1 limit keeps trailing empty pieces, so an "error:" at the very end still counts:
		// "a error: b error: " splits into three pieces, giving 2.
		assertEquals(out, 5, out.split("error:", -1).length - 1);
	}

	@Test
	public void instanceMembersDefaultsAndUsesAreChecked() throws Exception {
		// The Integer instance's size returns a String. The Boolean instance lacks size, while big
		// is not reported because it has a default. size(s), double(s), size(l) and pr("s") each
		// need Sized String, and so does Named String as its superclass. Foo is a nonterminal used
		// as a class. That makes nine errors.
		assertEquals(1, DeclarationMessagesTest.compile("grammar demo;\nclass Sized a {\n  size :: (Integer ::= a);\n  big :: (Boolean ::= a) = \\ x::a -> size(x);\n}\n"
			+ "instance Sized Integer {\n  size = \\ x::Integer -> \"no\";\n}\n"
			+ "instance Sized Boolean {\n}\n"
			+ "function f\nInteger ::= s::String l::[String]\n{\n  return size(s) + size(1) + double(s) + size(l);\n}\n"
			+ "function double\nSized a => Integer ::= x::a\n{\n  return size(x) + size(x);\n}\n"
			+ "class Sized a => Named a {\n  nameOf :: (String ::= a);\n}\n"
			+ "instance Named String {\n  nameOf = \\ s::String -> s;\n}\n"
			+ "instance Sized a => Sized [a] {\n  size = \\ l::[a] -> 0;\n}\n"
			+ "nonterminal Foo;\ninstance Foo Integer {\n}\n"
			+ "abstract production pr\nSized a => top::Foo ::= x::a\n{}\nglobal g :: Foo = pr(\"s\");\n"));
		final String out = DeclarationMessagesTest.output;
		assertTrue(out, out.contains("Demo.sv:4:27: error: Member big has type (Boolean ::= a) but the expression being assigned to it has type (Integer ::= a)"));
		assertTrue(out, out.contains("Demo.sv:7:9: error: Member size has type (Integer ::= Integer) but the expression being assigned to it has type (String ::= Integer)"));
		assertTrue(out, out.contains("Demo.sv:9:0: error: Missing instance member demo:size for class demo:Sized"));
		assertTrue(out, out.contains("Demo.sv:14:9: error: Could not find an instance for demo:Sized String (arising from the use of size)"));
		assertTrue(out, out.contains("Demo.sv:14:29: error: Could not find an instance for demo:Sized String (arising from the use of double)"));
		assertTrue(out, out.contains("Demo.sv:24:0: error: Could not find an instance for demo:Sized String (arising from the superclasses of demo:Named)"));
		// an instance with a context, whose context has no instance at the type
		assertTrue(out, out.contains("Demo.sv:14:41: error: Could not find an instance for demo:Sized String (arising from the use of size)"));
		assertTrue(out, out.contains("Demo.sv:31:9: error: Foo is not a type class."));
		assertTrue(out, out.contains("error: Could not find an instance for demo:Sized String (arising from the use of pr)"));
		assertEquals(out, 9, out.split("error:", -1).length - 1);
	}

	@Test
	public void instancesNameTheirClassAndOnlyItsMembers() throws Exception {
		// The Integer instance defines nameOf, which belongs to Named, not Sized, and no type Size
		// is declared; size(3) uses the Integer instance without complaint, so there are two
		// errors.
		assertEquals(1, DeclarationMessagesTest.compile(CLASSES + "instance Sized Integer {\n  size = \\ x::Integer -> x;\n  nameOf = \\ x::Integer -> \"\";\n}\n"
			+ "instance Size String {\n  size = \\ x::String -> 1;\n}\n"
			+ "function f\nInteger ::=\n{\n  return size(3);\n}\n"));
		final String out = DeclarationMessagesTest.output;
		assertTrue(out, out.contains("Demo.sv:11:2: error: 'nameOf' is not a member of type class 'demo:Sized'"));
		assertTrue(out, out.contains("Demo.sv:13:9: error: Undeclared type 'Size'."));
		assertEquals(out, 2, out.split("error:", -1).length - 1);
	}

	@Test
	public void anInstanceNeedsInstancesOfItsSuperclassesSuperclasses() throws Exception {
		// Labeled Integer needs Named Integer, which exists, and through it Sized Integer, which
		// does not; two messages are expected in all, and this one is pinned.
		assertEquals(1, DeclarationMessagesTest.compile("grammar demo;\nclass Sized a {\n  size :: (Integer ::= a);\n}\n"
			+ "class Sized a => Named a {\n}\nclass Named a => Labeled a {\n}\n"
			+ "instance Named Integer {\n}\ninstance Labeled Integer {\n}\n"));
		final String out = DeclarationMessagesTest.output;
		// Sized is a superclass of Labeled's superclass Named
		assertTrue(out, out.contains("Demo.sv:11:0: error: Could not find an instance for demo:Sized Integer (arising from the superclasses of demo:Labeled)"));
		assertEquals(out, 2, out.split("error:", -1).length - 1);
	}

	@Test
	public void aMemberWithItsOwnConstraintIsGivenItsDictionaryAtEachUse() throws Exception {
		// has is given by the instance, holds by its default, whose body uses the member's own Eq a
		final ClassLoader loader = silver.compiler.extension.patternmatching.CaseExpressionTest.compileOk("cc", "class Bag f {\n  items :: ([a] ::= f<a>);\n  has :: Eq a => (Boolean ::= a f<a>);\n}\n"
			+ "class Bag f => Holds f {\n  holds :: Eq a => (Boolean ::= a f<a>) = \\x::a c::f<a> -> contains(x, items(c));\n}\n"
			+ "function maybeItems\n[a] ::= m::Maybe<a>\n{\n  return case m of just(v) -> [v] | nothing() -> [] end;\n}\n"
			+ "function maybeHas\nEq a => Boolean ::= x::a m::Maybe<a>\n{\n  return contains(x, maybeItems(m));\n}\n"
			+ "instance Bag Maybe {\n  items = maybeItems;\n  has = maybeHas;\n}\ninstance Holds Maybe {\n}\n"
			+ "function f String ::= { return if has(3, just(3)) && ! has(\"a\", just(\"b\")) then \"yes\" else \"no\"; }\n"
			+ "function g String ::= { return if holds(2, just(2)) && ! holds(\"a\", nothing()) then \"yes\" else \"no\"; }\n", new StringBuilder(), new java.io.File("target/home").getAbsoluteFile());
		// has(3, just(3)) is true and has("a", just("b")) is false, so f gives "yes", using Eq at
		// Integer and then at String.
		assertEquals("yes", silver.compiler.extension.patternmatching.CaseExpressionTest.run(loader, "cc", "f").toString());
		// holds uses its default contains(x, items(c)): 2 is found in [2] and "a" is not in [], so
		// g also gives "yes".
		assertEquals("yes", silver.compiler.extension.patternmatching.CaseExpressionTest.run(loader, "cc", "g").toString());
	}

	@Test
	public void aMemberAtATypeNoInstanceDecidesIsOneMessage() throws Exception {
		assertEquals(1, DeclarationMessagesTest.compile("grammar demo;\nclass Describe a {\n  describe :: (String ::= a);\n}\n"
			+ "instance Describe Integer {\n  describe = \\ i::Integer -> \"int\";\n}\n"
			+ "nonterminal Opt<a>;\nabstract production none\ntop::Opt<a> ::=\n{}\n"
			+ "instance Describe a => Describe Opt<a> {\n  describe = \\ m::Opt<a> -> \"opt\";\n}\n"
			+ "function f\nString ::=\n{\n  return describe(none());\n}\n"));
		final String out = DeclarationMessagesTest.output;
		// the Opt instance's context is at a type variable that nothing fixes
		assertTrue(out, out.contains("Demo.sv:18:9: error: Could not find an instance for demo:Describe a (arising from the use of describe)"));
		assertEquals(out, 1, out.split("error:", -1).length - 1);
	}

	/** Runs a command; @return its exit code, with its output (and errors) in out */
	private static int exec(final StringBuilder out, final String... command) throws Exception {
		// Stderr is merged into stdout so one stream carries everything; reading it fully before
		// waitFor keeps the child from blocking on a full pipe.
		final Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		out.append(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		return p.waitFor();
	}

	/** Grammar g (its one file's text) as a user builds it against the build's home (target/home): the compiler,
	 *  ant on the file it writes, java -jar; @return what its main prints. */
	private static String buildAndRun(final String g, final String text) throws Exception {
		// Each call uses a fresh temporary directory holding the grammar's Main.sv and the gen
		// output.
		final File path = Files.createTempDirectory("grammars").toFile();
		new File(path, g).mkdir();
		Files.write(new File(path, g + "/Main.sv").toPath(), ("grammar " + g + ";\n" + text).getBytes(StandardCharsets.UTF_8));
		final File gen = new File(path, "gen");
		final String[] args = {"-I", path.getPath(), "-G", gen.getPath(), "--silver-home", new File("target/home").getAbsolutePath(), g};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		// The driver must exit 0 before the build is attempted.
		assertEquals(0, ((Integer) silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton)
			.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final StringBuilder out = new StringBuilder();
		// ant builds from the build.xml the driver writes into gen.
		final int ant = exec(out, "ant", "-q", "-f", new File(gen, "build.xml").getPath());
		assertEquals(out.toString(), 0, ant);
		// The buffer is cleared so the returned text holds only the program's output, not ant's.
		out.setLength(0);
		// -Xss8m sets the thread stack size to 8 MB for the built program.
		final int run = exec(out, "java", "-Xss8m", "-jar", new File(gen, g + ".jar").getPath());
		assertEquals(out.toString(), 0, run);
		return out.toString();
	}

	/**
	 * make(5) uses the String instance, giving "s" ++ "5" = "s5"; map with x + 1 over box(41) uses
	 * mapBox, giving unbox 42.
	 */
	@Test
	public void membersReturningTheClassVariableAreTypedAtTheInstance() throws Exception {
		// make's and map's Java types at the instance (String, Box), as their uses cast them
		assertEquals("s5 42\n", buildAndRun("mk", "class Make a {\n  make :: (a ::= Integer);\n}\n"
			+ "instance Make String {\n  make = \\n::Integer -> \"s\" ++ toString(n);\n}\n"
			+ "nonterminal Box<a>;\nsynthesized attribute unbox<a> :: a occurs on Box<a>;\n"
			+ "abstract production box\ntop::Box<a> ::= v::a\n{\n  top.unbox = v;\n}\n"
			+ "function mapBox\nBox<b> ::= f::(b ::= a) m::Box<a>\n{\n  return box(f(m.unbox));\n}\n"
			+ "instance Functor Box {\n  map = mapBox;\n}\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioin::IOToken\n{\n"
			+ "  return ioval(printT(make(5) ++ \" \" ++ toString(map(\\x::Integer -> x + 1, box(41)).unbox) ++ \"\\n\", ioin), 0);\n}\n"));
	}

	/**
	 * p(1, 1).same compares 1 with 1 and p("a", "b").same compares "a" with "b", so the program
	 * prints true, then false.
	 */
	@Test
	public void aProductionsConstraintsGiveItsBodyTheirInstances() throws Exception {
		// the production's node carries the Eq dictionary of its use
		assertEquals("truefalse\n", buildAndRun("pc", "nonterminal R<a>;\nsynthesized attribute same :: Boolean;\nattribute same occurs on R<a>;\n"
			+ "abstract production p\nEq a => top::R<a> ::= x::a y::a\n{\n  top.same = x == y;\n}\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioin::IOToken\n{\n"
			+ "  return ioval(printT(toString(p(1, 1).same) ++ toString(p(\"a\", \"b\").same) ++ \"\\n\", ioin), 0);\n}\n"));
	}
}
