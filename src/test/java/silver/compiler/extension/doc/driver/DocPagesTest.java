/*
 * Runs the compiler's command-line entry end to end with --doc on small grammars written into a
 * fresh temporary directory, then reads the generated Markdown pages. Each test writes one or more
 * .sv files of grammar dg under home/g/dg and turns the argument array into a cons list in order.
 * It then invokes cmdLineRun with the svParse factory and, in most tests, checks that the run
 * returns 0. Assertions inspect gen/doc/dg/_index.md, and where warnings matter, System.out is
 * swapped for a buffer and restored in a finally block.
 */
package silver.compiler.extension.doc.driver;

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

/**
 * The documentation run: --doc writes a grammar's pages with the comments of its declarations.
 */
public class DocPagesTest {
	@BeforeClass
	public static void setUp() {
		// The composed Default grammar is initialised, since these tests run the full compiler
		// with its default parser.
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	@Test
	public void docWritesTheCommentOfADocumentedFunctionIntoItsGrammarsPage() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final File src = new File(home, "g/dg/Funcs.sv");
		src.getParentFile().mkdirs();
		// inc is documented and links to dec; dec has no doc comment.
		Files.write(src.toPath(), ("grammar dg;\n{-@ Adds one to its argument, see @link[dec]. -}\nfunction inc\nInteger ::= x::Integer\n{\n  return x + 1;\n}\n"
			+ "function dec\nInteger ::= x::Integer\n{\n  return x - 1;\n}\n").getBytes("UTF-8"));
		// The generated pages are read back from the doc folder under the directory given to -G.
		final String[] args = {"--doc", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "dg"};
		ConsCell l = ConsCell.nil;
		// Walking the array backwards keeps the cons list in argument order.
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final silver.core.NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final String page = new String(Files.readAllBytes(new File(home, "gen/doc/dg/_index.md").toPath()), "UTF-8");
		// The page should read: inc's heading, then its comment, then the Undocumented Items
		// section, then dec's heading.
		final int inc = page.indexOf("## function inc"), undocumented = page.indexOf("Undocumented Items");
		assertTrue(page, inc >= 0 && page.indexOf("Adds one to its argument") > inc);
		assertTrue(page, undocumented > page.indexOf("Adds one to its argument") && page.indexOf("## function dec") > undocumented);
		assertTrue(page, page.contains("see dec at dg/Funcs.sv#8."));
	}

	@Test
	public void aDocumentedConcreteProductionIsHeadedAsConcrete() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final File src = new File(home, "g/dg/C.sv");
		src.getParentFile().mkdirs();
		Files.write(src.toPath(), "grammar dg;\nterminal Id_t /[a-z]+/;\nnonterminal R;\n{-@ Reads a name. -}\nconcrete production r\ntop::R ::= i::Id_t\n{}\n".getBytes("UTF-8"));
		final String[] args = {"--doc", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "dg"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final silver.core.NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final String page = new String(Files.readAllBytes(new File(home, "gen/doc/dg/_index.md").toPath()), "UTF-8");
		// The heading keeps the word concrete and the full signature on one line, and the comment
		// follows it.
		assertTrue(page, page.contains("## concrete production r top::R ::= i::Id_t") && page.indexOf("Reads a name.") > page.indexOf("## concrete production r"));
	}

	@Test
	public void aClassAndMembersWithoutAContextShowNoArrow() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final File src = new File(home, "g/dg/K.sv");
		src.getParentFile().mkdirs();
		// Sized has no context while OSized has the context Sized a, so only OSized's heading
		// should show an arrow.
		Files.write(src.toPath(), ("grammar dg;\n{-@ A size. -}\nclass Sized a {\n{-@ Its size. -}\nsize :: (Integer ::= a);\n{-@ Twice. -}\ntwice :: (Integer ::= a) = \\ x::a -> 2;\n}\n"
			+ "{-@ Ordered. -}\nclass Sized a => OSized a {\n{-@ Osize. -}\nosize :: Sized a => (Integer ::= a);\n}\n").getBytes("UTF-8"));
		final String[] args = {"--doc", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "dg"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final silver.core.NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final String page = new String(Files.readAllBytes(new File(home, "gen/doc/dg/_index.md").toPath()), "UTF-8");
		// Class members appear in a braced listing under the class heading and again as their own
		// headings marked with '>' and anchored by class and member name.
		assertTrue(page, page.contains("## class Sized a\n{\nsize :: (Integer ::= a);\ntwice :: (Integer ::= a) = ") && page.contains(">## size :: (Integer ::= a); {#Sized.size}"));
		assertTrue(page, page.contains(">## twice :: (Integer ::= a) = ") && page.contains("## class Sized a => OSized a\n{\nosize :: Sized a => (Integer ::= a);"));
	}

	@Test
	public void configSettingsParamOrderAndGlobalPage() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final File src = new File(home, "g/dg/D.sv");
		src.getParentFile().mkdirs();
		// A file-level @config toc comment, params documented y before x against a signature of x
		// then y, and a link to sub, which is not declared anywhere.
		Files.write(src.toPath(), ("grammar dg;\n@{-@ @config toc -}\n{-@ Adds, see @link[sub].\n @param y the second\n @param x the first\n-}\n"
			+ "function add\nInteger ::= x::Integer y::Integer\n{\n  return x + y;\n}\n{-@ A global. -}\nglobal g :: Integer = 1;\n").getBytes("UTF-8"));
		// E.sv carries fileSplit, so its global is documented on E.md rather than on _index.md.
		Files.write(new File(home, "g/dg/E.sv").toPath(), "grammar dg;\n@{-@ @config fileSplit -}\n{-@ Its own page. -}\nglobal e :: Integer = 2;\n".getBytes("UTF-8"));
		final String[] args = {"--doc", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "dg"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final java.io.PrintStream stdout = System.out;
		final java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		// Output is captured with autoflush so the warnings can be checked after the run.
		System.setOut(new java.io.PrintStream(buffer, true));
		try {
			final silver.core.NIOVal r = silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
			assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		} finally {
			// Restoring System.out in finally keeps a failed assertion from leaving output
			// redirected for later tests.
			System.setOut(stdout);
		}
		final String out = new String(buffer.toByteArray(), "UTF-8");
		assertTrue(out, !out.contains("Parse Error") && out.contains("warning: Param 'y' in wrong order in doc-comment"));
		assertTrue(out, out.contains("D.sv:3:14: warning: Broken doc link to `sub`"));
		final String page = new String(Files.readAllBytes(new File(home, "gen/doc/dg/_index.md").toPath()), "UTF-8");
		// toc turns into a shortcode on the page, and the global g gets its own heading.
		assertTrue(page, page.contains("{{< toc >}}") && page.contains("## global g :: Integer = 1;") && !page.contains("Its own page."));
		assertTrue(new String(Files.readAllBytes(new File(home, "gen/doc/dg/E.md").toPath()), "UTF-8").contains("Its own page."));
	}

	@Test
	public void hideLeavesTheDeclarationOffThePage() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		final File src = new File(home, "g/dg/H.sv");
		src.getParentFile().mkdirs();
		// hid's only doc comment is @hide, while s has an ordinary comment.
		Files.write(src.toPath(), "grammar dg;\n{-@ @hide -}\nfunction hid\nInteger ::= x::Integer\n{\n  return x;\n}\n{-@ Shown. -}\nglobal s :: Integer = 1;\n".getBytes("UTF-8"));
		final String[] args = {"--doc", "--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, "gen").getPath(), "dg"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final java.io.PrintStream stdout = System.out;
		final java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		System.setOut(new java.io.PrintStream(buffer, true));
		try {
			// The exit code is not checked here; demanding iovalue is what makes the run happen.
			silver.compiler.driver.PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton).decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
		}
		final String out = new String(buffer.toByteArray(), "UTF-8");
		// A hidden declaration should produce no warning of any kind.
		assertTrue(out, !out.contains("warning"));
		final String page = new String(Files.readAllBytes(new File(home, "gen/doc/dg/_index.md").toPath()), "UTF-8");
		assertTrue(page, page.contains("Shown.") && !page.contains("hid"));
	}
}
