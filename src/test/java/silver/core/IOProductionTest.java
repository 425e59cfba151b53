/*
 * Drives IO productions directly rather than through evalIO. run decorates a production with only
 * stateIn set to the token, then demands stateOut, which carries out the effect, and checks that
 * the result is an IOToken. The test first makes a nested directory and then writes bytes into a
 * file inside it, so the second step depends on the first.
 */
package silver.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.TopNode;

/**
 * The IO actions mkdir and writeBinaryFile do their effect when their stateOut is demanded, with
 * the token given as stateIn.
 */
public class IOProductionTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static DecoratedNode run(final Node io) {
		// The array has a slot for every inherited attribute of IO. Only the stateIn slot is
		// filled, and the others stay null.
		final Lazy[] inhs = new Lazy[NIO.num_inh_attrs];
		inhs[Init.silver_core_stateIn__ON__silver_core_IO] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return IOToken.singleton;
			}
		};
		final DecoratedNode d = io.decorate(TopNode.singleton, inhs);
		assertTrue(d.synthesized(Init.silver_core_stateOut__ON__silver_core_IO) instanceof IOToken);
		return d;
	}

	@Test
	public void mkdirThenWriteBinaryFile() throws Exception {
		final File dir = new File(tmp.getRoot(), "a/b");
		final DecoratedNode made = run(new Pmkdir(new StringCatter(dir.getPath())));
		// stateVal is true, and a/b exists afterwards even though its parent a did not exist in
		// the fresh temporary folder.
		assertEquals(Boolean.TRUE, made.synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
		assertTrue(dir.isDirectory());

		final File f = new File(dir, "dump");
		final byte[] bytes = {1, 2, 3};
		run(new PwriteBinaryFile(new StringCatter(f.getPath()), bytes));
		assertArrayEquals(bytes, Files.readAllBytes(f.toPath()));
	}
}
