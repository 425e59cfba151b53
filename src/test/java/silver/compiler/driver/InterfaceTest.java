/*
 * Builds the grammar app under a fresh temporary home, together with the grammars it imports,
 * through the real parser. Each test checks exit codes, captured output and the files under the
 * generated directory. build puts the fixed options first, any extra flags after them and the
 * grammar name last, and leaves the printed text in out. Successive builds into the same generated
 * folder share its interface files, so the order of builds within a test matters.
 */
package silver.compiler.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import silver.core.NIOVal;

/** Module statements and grammar interface files: written by a build, read by the next one while the grammar is unchanged. */
public class InterfaceTest {
	@BeforeClass
	public static void setUp() {
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	private static void write(final File home, final String path, final String text) throws Exception {
		final File f = new File(home, path);
		f.getParentFile().mkdirs();
		// Parent folders are made first, so a path may name folders that do not yet exist.
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private String out;

	private int build(final File home, final String gen, final String... flags) {
		// Six fixed arguments, then the flags, then app. With one flag that is eight entries, and
		// the flag sits at index 6.
		final String[] args = new String[flags.length + 7];
		System.arraycopy(new String[] {"--silver-home", home.getPath(), "-I", new File(home, "g").getPath(), "-G", new File(home, gen).getPath()}, 0, args, 0, 6);
		System.arraycopy(flags, 0, args, 6, flags.length);
		args[args.length - 1] = "app";
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer and restored in finally, even when the run
		// throws, so out holds what was printed.
		System.setOut(new PrintStream(buffer, true));
		try {
			final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, PsvParse.factory, IOToken.singleton);
			return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
		} finally {
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void unchangedImportedGrammarIsReadFromItsInterface() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/lib/Lib.sv", "grammar lib;\nnonterminal Tree;\nsynthesized attribute size :: Integer;\n"
			+ "attribute size occurs on Tree;\nabstract production leaf\ntop::Tree ::=\n{ top.size = 1; }\n");
		write(home, "g/app/App.sv", "grammar app;\nimport lib;\nfunction count\nInteger ::= t::Tree\n{ return t.size; }\n");
		assertEquals(0, build(home, "gen"));
		// Each grammar built gets a Silver.svi beside its generated sources.
		final File lib = new File(home, "gen/src/lib/Silver.svi");
		assertTrue(lib.isFile() && new File(home, "gen/src/app/Silver.svi").isFile());

		// The importing grammar changes; the imported one is read from its interface, with the
		// messages of a build that reads every file.
		write(home, "g/app/App.sv", "grammar app;\nimport lib;\nfunction count\nInteger ::= t::Tree\n{ return t.size + \"x\"; }\n");
		// lib is unchanged and already has an interface in gen, so this build reads lib from
		// there.
		assertEquals(1, build(home, "gen"));
		final String fromInterface = out;
		// A new generated folder holds no interfaces, so lib is parsed from source. Matching text
		// shows that reading the interface changes no message.
		assertEquals(1, build(home, "fresh"));
		assertEquals(out, fromInterface);
		assertTrue(out, out.contains("App.sv:5:"));

		// The interface stands for the grammar's files while they are older than it...
		final File source = new File(home, "g/lib/Lib.sv");
		// The old time is kept so the broken file can be made to look unchanged.
		final long time = source.lastModified();
		write(home, "g/lib/Lib.sv", "grammar lib;\nthis does not parse\n");
		source.setLastModified(time);
		// The unchanged time means lib is still taken from its interface, so the unparseable text
		// is never read and the messages stay as before.
		assertEquals(1, build(home, "gen"));
		assertEquals(fromInterface, out);
		// ...and no longer once one of them changes.
		source.setLastModified(lib.lastModified() + 2000);
		assertEquals(1, build(home, "gen"));
		assertTrue(out, out.contains("Lib.sv:2:"));
		// The parse error stops the build before app is checked, so no App.sv message appears.
		assertFalse(out, out.contains("App.sv"));
	}

	@Test
	public void dontTranslateChecksButWritesNoJava() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/lib/Lib.sv", "grammar lib;\nglobal half :: Integer = 21;\n");
		write(home, "g/app/App.sv", "grammar app;\nimport lib;\nglobal answer :: Integer = half + half;\n");
		// The flag still checks both grammars and exits with 0, but writes neither app's Init.java
		// nor build.xml.
		assertEquals(0, build(home, "gen", "--dont-translate"));
		assertFalse(new File(home, "gen/src/app/Init.java").exists() || new File(home, "gen/build.xml").exists());
		// The imported grammar was only checked: the next build translates it too.
		assertEquals(0, build(home, "gen"));
		// lib was only checked by the earlier build, so it too gets its Init.java now.
		assertTrue(new File(home, "gen/src/app/Init.java").isFile() && new File(home, "gen/src/lib/Init.java").isFile());
	}

	@Test
	public void importHidingWithNarrowsAndRenames() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/lib/Lib.sv", "grammar lib;\nfunction bval\nInteger ::=\n{ return 2; }\nfunction bother\nInteger ::=\n{ return 3; }\n");
		// With this import only the renamed bv is usable. bval under its own name and the hidden
		// bother are both undeclared, as the second build shows.
		write(home, "g/app/App.sv", "grammar app;\nimport lib hiding bother with bval as bv;\nglobal v :: Integer = bv();\n");
		assertEquals(out, 0, build(home, "gen"));
		write(home, "g/app/App.sv", "grammar app;\nimport lib hiding bother with bval as bv;\nglobal v :: Integer = bval() + bother();\n");
		assertEquals(1, build(home, "gen"));
		assertTrue(out, out.contains("Undeclared value 'bval'.") && out.contains("Undeclared value 'bother'."));
	}

	@Test
	public void optionalGrammarIsBuiltAndKeptInTheInterface() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/opt/Opt.sv", "grammar opt;\nglobal o :: Integer = 5;\n");
		write(home, "g/mid/Mid.sv", "grammar mid;\noption opt;\nglobal m :: Integer = 1;\n");
		write(home, "g/app/App.sv", "grammar app;\nimport mid;\nglobal v :: Integer = m;\n");
		assertEquals(out, 0, build(home, "gen"));
		// app imports only mid, and mid names opt as an option, yet opt's Java is still generated.
		assertTrue(new File(home, "gen/src/opt/Init.java").isFile());
		// mid is read from its interface now: its optional grammar is still built.
		for (final File f : new File(home, "gen/src/opt").listFiles()) f.delete();
		assertEquals(out, 0, build(home, "gen"));
		assertTrue(new File(home, "gen/src/opt/Init.java").isFile());
	}

	@Test
	public void interfaceIsStaleWhenAFileIsRemovedOrAnOlderOneAdded() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/lib/Old.sv", "grammar lib;\nglobal b2 :: Integer = 2;\n");
		// The old time puts Old.sv well before the interface, so its timestamp alone would not
		// mark lib as stale.
		new File(home, "g/lib/Old.sv").setLastModified(1000000000000L);
		write(home, "g/lib/Lib.sv", "grammar lib;\nglobal b :: Integer = 1;\n");
		write(home, "g/app/App.sv", "grammar app;\nimport lib;\nglobal v :: Integer = b2;\n");
		assertEquals(out, 0, build(home, "gen"));
		new File(home, "g/lib/Old.sv").delete();
		// lib's remaining source is older than the interface, yet the build notices the removed
		// file and reparses lib, so b2 is gone.
		assertEquals(1, build(home, "gen"));
		assertTrue(out, out.contains("Undeclared value 'b2'."));
		write(home, "g/lib/Old.sv", "grammar lib;\nglobal b2 :: Integer = 2;\n");
		write(home, "g/lib/Older.sv", "grammar lib;\nglobal b4 :: Integer = 4;\n");
		// Both files are older than the interface, yet the build sees the added files and reads
		// lib from source, finding both b2 and b4.
		new File(home, "g/lib/Old.sv").setLastModified(1000000000000L);
		new File(home, "g/lib/Older.sv").setLastModified(1000000000000L);
		write(home, "g/app/App.sv", "grammar app;\nimport lib;\nglobal v :: Integer = b2 + b4;\n");
		assertEquals(out, 0, build(home, "gen"));
	}

	@Test
	public void grammarBuiltAgainKeepsOnlyItsCurrentJavaBesideItsInterface() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		write(home, "g/app/App.sv", "grammar app;\nfunction f\nInteger ::= x::Integer\n{ return x + 1; }\n");
		assertEquals(out, 0, build(home, "gen"));
		write(home, "g/app/App.sv", "grammar app;\nfunction g\nInteger ::= x::Integer\n{ return x + 1; }\n");
		assertEquals(out, 0, build(home, "gen"));
		// The old function's generated file is removed when app is built again, while the new
		// function's file and the interface remain.
		assertFalse(new File(home, "gen/src/app/Pf.java").exists());
		assertTrue(new File(home, "gen/src/app/Pg.java").isFile() && new File(home, "gen/src/app/Silver.svi").isFile());
	}
}
