/*
 * Runs silver.core IO actions from Java, through instance members and the evalIO function. An
 * action is first built as a value. PevalIO then runs it on IOToken.singleton and returns an
 * IOVal, whose iovalue the helper value reads. Continuations are Java NodeFactory objects, so a
 * test can see what they receive and how often they are called.
 */
package silver.core;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import common.DecoratedNode;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class IOFunctionTest {
	static final OriginContext ctx = OriginContext.GLOBAL_CONTEXT;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object value(final NIOVal v) {
		// IOVal is decorated at the top with no inherited attributes, and its iovalue is read from
		// that decoration.
		return v.decorate(TopNode.singleton, null).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
	}

	@Test
	public void evalIORunsBoundActionsOnFiles() throws Exception {
		final Path file = tmp.newFile("in.txt").toPath();
		Files.write(file, "hello".getBytes(StandardCharsets.UTF_8));
		final StringCatter path = new StringCatter(file.toString());

		assertEquals(true, value(PisFileT.invoke(ctx, path, IOToken.singleton)));
		// The temporary folder's root is a directory, so isFileT gives false for it.
		assertEquals(false, value(PisFileT.invoke(ctx, new StringCatter(tmp.getRoot().toString()), IOToken.singleton)));

		// bind(readFile(path), \s -> pure(length(s))) run on the start token.
		final Object io = new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(ctx, new Object[] {new PreadFile(path), new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The continuation receives the file contents, forces them with Util.demand in
				// case they arrive as a thunk, and wraps the length in pure: "hello" gives 5.
				return new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {((StringCatter) Util.demand(args[0])).length()}, null);
			}
			@Override
			public TypeRep getType() {
				return new VarTypeRep();
			}
		}}, null);
		assertEquals(5, value(PevalIO.invoke(ctx, io, IOToken.singleton)));

		// map over IO goes through the same bind.
		final Object mapped = new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(ctx, new Object[] {PintegerToString.factory, new PreturnIO(7)}, null);
		assertEquals("7", value(PevalIO.invoke(ctx, mapped, IOToken.singleton)).toString());
	}

	@Test
	public void boundActionRunsOnce() throws Exception {
		// A one-element array lets the anonymous class count its calls, since it can capture only
		// effectively final locals.
		final int[] runs = {0};
		final Object io = new PbindIO(new PreturnIO(1), new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				runs[0]++;
				return new PreturnIO(args[0]);
			}
			@Override
			public TypeRep getType() {
				return new VarTypeRep();
			}
		});
		final DecoratedNode result = PevalIO.invoke(ctx, io, IOToken.singleton).decorate(TopNode.singleton, null);
		// io is demanded before iovalue. The count then shows the continuation ran exactly once
		// across both demands.
		result.synthesized(Init.silver_core_io__ON__silver_core_IOVal);
		assertEquals(1, result.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
		assertEquals(1, runs[0]);
	}
}
