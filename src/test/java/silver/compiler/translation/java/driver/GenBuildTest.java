/*
 * Runs a single genBuild action for grammar a:b through sortUnits and runAll into a temporary
 * directory, then reads the build.xml written there. The test checks the exit value and two
 * fragments of the XML. setUp initialises the driver grammar first.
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

import silver.compiler.driver.util.PbuildEnv;
import silver.compiler.driver.util.PrunAll;
import silver.compiler.driver.util.PsortUnits;

public class GenBuildTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Test
	public void buildFileIsWrittenWithOneJarPerGrammar() throws Exception {
		// A fresh temporary directory is the generated-output root; it is not deleted afterwards.
		final File gen = Files.createTempDirectory("gen").toFile();
		final OriginContext ctx = new OriginContext(null, null);
		// The configuration is interpreted from no options plus the grammar name a:b.
		final common.DecoratedNode config = silver.util.cmdargs.PinterpretCmdArgs.invoke(ctx, ConsCell.nil, new ConsCell(new StringCatter("a:b"), ConsCell.nil)).decorate(TopNode.singleton, (common.Lazy[]) null);
		// The home path "/home/" is where the jars directory comes from; the second path points
		// the output into the temporary directory.
		final Object benv = new PbuildEnv(new StringCatter("/home/"), new StringCatter(gen.getPath() + "/"), ConsCell.nil);
		final ConsCell actions = new ConsCell(new PgenBuild(config, benv, new ConsCell(new StringCatter("a:b"), ConsCell.nil)), ConsCell.nil);
		// sortUnits orders the actions, and runAll runs them, threading the IO token through; the
		// iovalue of the result is the exit code, and the test expects 0.
		final silver.core.NIOVal r = PrunAll.invoke(ctx, PsortUnits.invoke(ctx, actions), IOToken.singleton);
		assertEquals(0, ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue());
		final String xml = new String(Files.readAllBytes(new File(gen, "build.xml").toPath()), "UTF-8");
		// Each grammar gets its own jar, named after the grammar with dots: a:b → a.b.jar.
		assertTrue(xml.contains("<jar destfile='a.b.jar'"));
		assertTrue(xml.contains("dir='/home/jars'"));
	}
}
