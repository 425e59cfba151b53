/*
 * Tests two driver helpers: turning a colon-separated grammar name into a relative folder path,
 * and the pre-build check that looks for named grammars on a search path. The class-wide setup
 * runs the driver grammar's three init steps once before any test. check wraps one grammar name in
 * a list, runs the check, and reads back the list held in the IOVal's value.
 */
package silver.compiler.driver.util;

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

import silver.compiler.driver.PcheckPreBuild;

public class BuildRulesTest {
	@BeforeClass
	public static void setUp() {
		// These three calls run once for the class, in this order, before any test invokes a
		// generated function.
		silver.compiler.driver.Init.initAllStatics();
		silver.compiler.driver.Init.init();
		silver.compiler.driver.Init.postInit();
	}

	@Test
	public void grammarNameBecomesFolder() {
		assertEquals("silver/compiler/driver/", PgrammarToPath.invoke(new OriginContext(null, null), new StringCatter("silver:compiler:driver")).toString());
	}

	@Test
	public void grammarIsFoundOnThePathInOrder() throws Exception {
		final File first = Files.createTempDirectory("p1").toFile();
		final File second = Files.createTempDirectory("p2").toFile();
		// Only the second directory gets grammar a:b; the first stays empty.
		new File(second, "a/b").mkdirs();
		Files.write(new File(second, "a/b/B.sv").toPath(), "grammar a:b;".getBytes());
		// The path lists first before second, each ending in '/', so a:b can only be found by
		// falling through to second.
		final Object benv = new PbuildEnv(new StringCatter(first.getPath()), new StringCatter("/gen/"),
			new ConsCell(new StringCatter(first.getPath() + "/"), new ConsCell(new StringCatter(second.getPath() + "/"), ConsCell.nil)));
		final ConsCell found = check(benv, "a:b");
		assertTrue(found.nil());
		// a:c exists in neither directory, so this list is expected to hold one entry.
		final ConsCell missing = check(benv, "a:c");
		assertEquals(1, missing.length());
	}

	static ConsCell check(final Object benv, final String g) {
		final silver.core.NIOVal r = PcheckPreBuild.invoke(new OriginContext(null, null), benv, new ConsCell(new StringCatter(g), ConsCell.nil), IOToken.singleton);
		// Decorating at the top with no inherited attributes and demanding iovalue forces the
		// check to run.
		return (ConsCell) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
	}
}
