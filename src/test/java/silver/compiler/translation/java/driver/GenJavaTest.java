/*
 * Runs a single genJava action for grammar a:b through sortUnits and runAll, writing into a
 * temporary directory, then reads the generated Init.java. The test checks the exit value and the
 * file's package and class header. setUp initialises the driver grammar first.
 */
package silver.compiler.translation.java.driver;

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

import silver.compiler.definition.core.PnilGrammar;
import silver.compiler.driver.util.PbuildEnv;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.driver.util.PrunAll;
import silver.compiler.driver.util.PsortUnits;

public class GenJavaTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	public void eachGrammarsFilesAreWrittenIntoItsFolder() throws Exception {
		// A fresh temporary directory receives the generated Java; it is not deleted afterwards.
		final File gen = Files.createTempDirectory("gen").toFile();
		final OriginContext ctx = new OriginContext(null, null);
		// The configuration is interpreted from no options plus the grammar name a:b.
		final common.DecoratedNode config = silver.util.cmdargs.PinterpretCmdArgs.invoke(ctx, ConsCell.nil, new ConsCell(new StringCatter("a:b"), ConsCell.nil)).decorate(TopNode.singleton, (common.Lazy[]) null);
		final Object benv = new PbuildEnv(new StringCatter("/home/"), new StringCatter(gen.getPath() + "/"), ConsCell.nil);
		// The root spec pairs an empty grammar (no files) with the name a:b, the source path
		// /src/a/b/, an integer 0 and the output directory; it is decorated without inherited
		// attributes.
		final common.DecoratedNode spec = new PgrammarRootSpec(new PnilGrammar(), new StringCatter("a:b"), new StringCatter("/src/a/b/"), Integer.valueOf(0), new StringCatter(gen.getPath() + "/")).decorate(TopNode.singleton, (common.Lazy[]) null);
		// genJava gets a list holding just this one spec.
		final ConsCell actions = new ConsCell(new PgenJava(config, benv, new ConsCell(spec, ConsCell.nil)), ConsCell.nil);
		final silver.core.NIOVal r = PrunAll.invoke(ctx, PsortUnits.invoke(ctx, actions), IOToken.singleton);
		// The iovalue of runAll's result is the exit code, which must be 0.
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		// The grammar's files go into a folder under src/ that follows the grammar name, a:b →
		// src/a/b, with Init.java among them.
		final String init = new String(Files.readAllBytes(new File(gen, "src/a/b/Init.java").toPath()), "UTF-8");
		// Even with no declarations, Init.java gets the package line and the Init class header.
		assertTrue(init, init.startsWith("package a.b;\n"));
		assertTrue(init, init.contains("public class Init {"));
	}
}
