/*
 * Drives PcmdLineRun with a command line and a parser factory, and reads only its integer exit
 * value. That value is 0 for a version request and 1 for each failure tested here. The parser is
 * passed in, so each case can reject every file, or fail the test if parsing is reached at all.
 */
package silver.compiler.driver;

import static org.junit.Assert.assertEquals;

import common.ConsCell;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.core.NIOVal;
import silver.core.NParseResult;

public class CmdLineRunTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/** A parser that must not be reached by these command lines. */
	static final NodeFactory<NParseResult> noParser = new NodeFactory<NParseResult>() {
		// Throwing an AssertionError makes any test that reaches parsing fail.
		public NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] named) {
			throw new AssertionError("the parser was called");
		}
		public common.TypeRep getType() { return null; }
	};

	/** A parser that rejects every file. */
	static final NodeFactory<NParseResult> rejectingParser = new NodeFactory<NParseResult>() {
		public NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] named) {
			// The second positional child is passed through as the second argument of the error,
			// beside a fixed message text.
			return new silver.core.PparseFailed(new silver.core.PunknownParseError(new StringCatter("bad file"), children[1]));
		}
		public common.TypeRep getType() { return null; }
	};

	static int run(final String... args) {
		// Defaults to the parser that fails if reached, for command lines expected to stop before
		// parsing.
		return run(noParser, args);
	}

	static int run(final NodeFactory<NParseResult> parser, final String... args) {
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		// Only the IOVal's value is read; its io attribute is not demanded here.
		final NIOVal r = PcmdLineRun.invoke(new OriginContext(null, null), l, parser, IOToken.singleton);
		return ((Integer) r.decorate(TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal)).intValue();
	}

	@Test
	public void versionFlagStopsWithZero() {
		assertEquals(0, run("--version"));
	}

	@Test
	public void unknownOptionFails() {
		// An unknown option fails even though a grammar name is present.
		assertEquals(1, run("--no-such-option", "a:b"));
	}

	@Test
	public void missingGrammarFails() {
		assertEquals(1, run());
	}

	@Test
	public void grammarNotOnPathFails() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		// Home and the include path both point to an empty directory, so no:such:grammar has no
		// folder to be found in.
		assertEquals(1, run("--silver-home", home.getPath(), "-I", home.getPath(), "no:such:grammar"));
	}

	@Test
	public void grammarThatDoesNotParseFails() throws Exception {
		final File home = Files.createTempDirectory("home").toFile();
		new File(home, "a/b").mkdirs();
		// Grammar a:b maps to folder a/b under the include path, so the file is found and handed
		// to the rejecting parser. That parser's failure gives exit code 1.
		Files.write(new File(home, "a/b/B.sv").toPath(), "grammar a:b;".getBytes());
		assertEquals(1, run(rejectingParser, "--silver-home", home.getPath(), "-I", home.getPath(), "a:b"));
	}
}
