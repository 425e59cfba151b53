/*
 * Writes two grammars to disk, one importing the other, builds them with the real parser and
 * checks that the build succeeds and emits Java for both. Grammar names map to folders by their
 * colons, so foo:qux lives in g/foo/qux under the include path.
 */
package silver.compiler.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.ConsCell;
import common.IOToken;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.composed.Default.PsvParse;
import silver.core.NIOVal;

public class ImportTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	private static void write(final File home, final String path, final String text) throws Exception {
		final File f = new File(home, path);
		// Creates whatever folders the grammar path needs before writing the file.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	@Test
	public void importedGrammarIsBuiltAndItsDeclarationsAreInScope() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/foo/baz/Baz.sv", "grammar foo:baz;\nnonterminal Thing;\nsynthesized attribute value :: Integer;\n"
			+ "attribute value occurs on Thing;\nabstract production leaf\ntop::Thing ::= n::Integer\n{ top.value = n; }\n");
		write(home, "g/foo/qux/Qux.sv", "grammar foo:qux;\nimport foo:baz;\nfunction answer\nInteger ::=\n{ return leaf(42).value; }\n");
		// Only foo:qux is named on the command line; foo:baz is reached through its import.
		final String[] args = {"--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "foo:qux"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		// leaf and value come from foo:baz, so a zero exit code shows the import put them in
		// scope.
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		// Generated sources go under gen/src in each grammar's folder, one file per production or
		// function, named with a P prefix.
		assertTrue(new File(home, "gen/src/foo/baz/Pleaf.java").isFile());
		assertTrue(new File(home, "gen/src/foo/qux/Panswer.java").isFile());
	}
}
