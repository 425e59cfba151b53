package silver.compiler.composed.idetest;

import static org.junit.Assert.assertEquals;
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

/** Function types, '++' collections and string templates checked by the compiler, as main runs it. */
public class SyntaxFormsCheckTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	public void wrongUsesAreReportedAndRightOnesPass() throws Exception {
		final File path = Files.createTempDirectory("grammars").toFile();
		final File dir = new File(path, "demo");
		dir.mkdir();
		Files.write(new File(dir, "Main.sv").toPath(), ("grammar demo;\n"
			+ "synthesized attribute names :: [String] with ++;\n"
			+ "synthesized attribute text :: String with ++;\n"
			+ "synthesized attribute bad :: Integer with ++;\n"
			+ "function twice\nInteger ::= h::(Integer ::= Integer) x::Integer\n{\n  return h(h(x));\n}\n"
			+ "function wrong\nInteger ::= h::(Integer ::= Integer)\n{\n  return h(\"a\");\n}\n").getBytes(StandardCharsets.UTF_8));
		ConsCell l = ConsCell.nil;
		final String[] args = {"--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "demo"};
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		final int code;
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			code = (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
		}
		final String out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		assertNotEquals(0, code);
		assertTrue(out, out.contains("Main.sv:4:42: error: ++ operator will only work for collections of type list or String"));
		assertTrue(out, out.contains("Main.sv:13:11: error: \"a\" must be of type Integer instead it is of type String"));
		assertEquals(out, 2, out.split("error: ", -1).length - 1);
	}
}
