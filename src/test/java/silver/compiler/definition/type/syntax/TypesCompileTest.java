/*
 * Writes each grammar text to a fresh temporary directory as demo/Main.sv and runs the composed
 * compiler's main on it, as the command line would. It then checks the exit code and the messages
 * captured from standard output. Message positions are line:column, with columns counted from
 * zero. compile sets out as a side effect, so a test reads out only after calling it.
 */
package silver.compiler.definition.type.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.idetest.Init;
import silver.compiler.composed.idetest.Pmain;

/** Grammars whose declarations use types, compiled by main as the start command runs it. */
public class TypesCompileTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private String out;

	/** Compiles the grammar demo whose Main.sv is text; @return main's exit code, its output in out */
	private int compile(final String text) throws Exception {
		// A new directory per call keeps the grammars and generated files of separate tests apart.
		final File path = Files.createTempDirectory("grammars").toFile();
		final File dir = new File(path, "demo");
		dir.mkdir();
		Files.write(new File(dir, "Main.sv").toPath(), text.getBytes(StandardCharsets.UTF_8));
		// The silver home and the include path both point at the temporary directory, so the
		// grammar name demo resolves to its demo folder. Generated files go to gen inside that
		// directory.
		final String[] args = {"--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"};
		ConsCell l = ConsCell.nil;
		// Built backwards with prepending, so the list keeps argument order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Everything main prints lands in the buffer; autoflush pushes each print through at once.
		System.setOut(new PrintStream(buffer, true));
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			// io is demanded first, for its effects, and only then the integer result is read.
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			return (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			// Runs even if main throws, so standard output is restored and out holds whatever was
			// printed.
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void undeclaredTypesAreReportedWhereTheyAreWritten() throws Exception {
		assertNotEquals(0, compile("grammar demo;\n\nnonterminal Expr;\n"
			+ "inherited attribute env :: [Pair<String Integer>];\nattribute env occurs on Expr;\n"
			+ "nonterminal Box<a>;\nsynthesized attribute whole :: Box;\n"
			+ "function main\nIOVal<Integer> ::= args::[String] ioIn::IOToken\n{\n  return main(args, ioIn);\n}\n"
			+ "function unbox\nBox<Integer> ::= b::Box<String>\n{\n  return b;\n}\n"
			+ "function other\na ::= x::a y::b\n{\n  return y;\n}\n"));
		// Pair is not declared in this grammar. Column 28 is the P after "inherited attribute env
		// :: [".
		assertTrue(out, out.contains("Main.sv:4:28: error: Undeclared type 'Pair'."));
		// IOVal and IOToken are not declared in demo. IOVal opens the ninth line, hence column 0.
		assertTrue(out, out.contains("Main.sv:9:0: error: Undeclared type 'IOVal'."));
		assertTrue(out, out.contains("error: Undeclared type 'IOToken'."));
		// Box declares one type parameter, so writing it bare at column 31 gives a type of kind *
		// -> * where an attribute type of kind * is needed.
		assertTrue(out, out.contains("Main.sv:7:31: error: Box has kind * -> *, but kind * is expected here"));
		assertTrue(out, out.contains("Main.sv:16:9: error: b must be of type demo:Box<Integer> instead it is of type demo:Box<String>"));
		assertTrue(out, out.contains("Main.sv:21:9: error: y must be of type a instead it is of type b"));
		// Lower-case names in a signature are type variables and are not looked up as declared
		// types.
		assertFalse(out, out.contains("Undeclared type 'a'") || out.contains("Undeclared type 'b'"));
	}

	@Test
	public void attributesNotOccurringGlobalTypeVariablesAndListTypesInMessages() throws Exception {
		assertNotEquals(0, compile("grammar demo;\n\nnonterminal Expr;\nnonterminal Stmt;\n"
			+ "synthesized attribute value :: Integer;\nattribute value occurs on Expr;\n"
			+ "abstract production wrap\ne::Expr ::= s::Stmt\n{\n  e.value = s.value;\n}\n"
			+ "global none :: [a] = [];\n"
			+ "function one\n[b] ::= x::[b]\n{\n  return 1;\n}\n"));
		// s.value reads value from a Stmt child, but value occurs only on Expr. The global none,
		// typed [a], gives no message, which the count of two confirms.
		assertTrue(out, out.contains("Main.sv:10:14: error: Attribute 'value' does not occur on 'demo:Stmt'"));
		assertTrue(out, out.contains("Main.sv:16:9: error: 1 must be of type [b] instead it is of type Integer"));
		assertEquals(out, 2, out.split("error:", -1).length - 1);
	}

	@Test
	public void attributesDoNotOccurOnPrimitiveTypesButOnATypeVariableWithAnOccursContext() throws Exception {
		assertNotEquals(0, compile("grammar demo;\n\nnonterminal Expr;\n"
			+ "synthesized attribute value :: Integer;\ninherited attribute depth :: Integer;\nattribute value occurs on Expr;\n"
			+ "function f\nInteger ::= s::String\n{\n  return s.value;\n}\n"
			+ "abstract production lit\ntop::Expr ::= n::Integer\n{\n  top.value = n.value;\n  n.depth = 1;\n}\n"
			+ "function g\nattribute value {} occurs on a => Integer ::= x::a\n{\n  return x.value;\n}\n"));
		assertTrue(out, out.contains("Main.sv:10:11: error: Attribute 'value' does not occur on 'String'"));
		assertTrue(out, out.contains("Main.sv:15:16: error: Attribute 'value' does not occur on 'Integer'"));
		// n is an Integer child, so neither reading value nor assigning the inherited depth is
		// allowed on it. g's occurs-on context lets x.value pass for any a.
		assertTrue(out, out.contains("Main.sv:16:4: error: Attribute 'depth' does not occur on 'Integer'"));
		assertEquals(out, 3, out.split("error:", -1).length - 1);
	}

	@Test
	public void typeArgumentsAndTypeVariablesOfDeclarationsCheckCleanly() throws Exception {
		// Pair is now declared with two parameters and items is applied to Integer, so attribute
		// declarations like those that failed above check without errors.
		assertEquals(out, 0, compile("grammar demo;\n\nnonterminal Pair<a b>;\nnonterminal Expr;\n"
			+ "inherited attribute env :: [Pair<String Integer>];\nattribute env occurs on Expr;\n"
			+ "synthesized attribute items<a> :: [a];\nattribute items<Integer> occurs on Expr;\n"));
		assertFalse(out, out.contains("error"));
	}

	@Test
	public void anAspectsTypesMustMatchWhatItAspects() throws Exception {
		assertNotEquals(0, compile("grammar demo;\n\nnonterminal S;\n"
			+ "abstract production foo\ntop::S ::= x::Integer n::Integer\n{\n}\n"
			+ "aspect production foo\ntop::S ::= x::String _\n{\n}\n"
			+ "aspect production foo\ntop ::= y n::Integer\n{\n}\n"
			+ "aspect production foo\ntop::S ::= y\n{\n}\n"
			+ "function twice\nInteger ::= x::Integer\n{\n  return 2 * x;\n}\n"
			+ "aspect function twice\nBoolean ::= y::Integer\n{\n}\n"));
		// The underscore takes its type from foo's declared second child, which is why the
		// aspect's signature reads String Integer.
		assertTrue(out, out.contains("Main.sv:9:0: error: The signature of this aspect does not match that of 'demo:foo'. Declared: (demo:S ::= Integer Integer); aspect: (demo:S ::= String Integer)"));
		// The aspect before this one, with untyped top and y, takes its types from foo and gives
		// no message. This aspect has one child, so its signature lists one argument, with y
		// taking Integer from foo's first child.
		assertTrue(out, out.contains("Main.sv:17:0: error: The signature of this aspect does not match that of 'demo:foo'. Declared: (demo:S ::= Integer Integer); aspect: (demo:S ::= Integer)"));
		// The return type differs while the parameter matches, and that alone is enough for a
		// mismatch.
		assertTrue(out, out.contains("Main.sv:26:0: error: The signature of this aspect does not match that of 'demo:twice'. Declared: (Integer ::= Integer); aspect: (Boolean ::= Integer)"));
		assertEquals(out, 3, out.split("error:", -1).length - 1);
	}

	@Test
	public void aForeignTypesArgumentsAreSubstitutedAndChecked() throws Exception {
		assertNotEquals(0, compile("grammar demo;\n\ntype Box<a> foreign = \"java.util.ArrayList\";\n"
			+ "function useInt\nInteger ::= b::Box<Integer>\n{\n  return 1;\n}\n"
			+ "function ident\nBox<a> ::= b::Box<a>\n{\n  return b;\n}\n"
			+ "function mix\nInteger ::= b::Box<String>\n{\n  return useInt(ident(b));\n}\n"));
		// ident returns Box<a>, with a bound to String through b, so its result cannot be passed
		// where useInt expects Box<Integer>. Column 16 is where ident starts, after "  return
		// useInt(".
		assertTrue(out, out.contains("Main.sv:17:16: error: ident(b) must be of type demo:Box<Integer> instead it is of type demo:Box<String>"));
		assertEquals(out, 1, out.split("error:", -1).length - 1);
	}
}
