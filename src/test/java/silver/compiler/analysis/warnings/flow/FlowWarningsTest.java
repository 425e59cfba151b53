/*
 * Runs the Silver compiler's main on small grammars written to a temporary directory and checks
 * which flow warnings and errors each command-line flag turns on, judging by exit code and printed
 * text. setUp initialises the composed compiler's statics once and writes the demo and fl
 * grammars. build assembles the argument list, sends standard output into a buffer while main
 * runs, and leaves that text in out for the assertions that follow. All tests share the one
 * directory and its gen output, so each test that uses fl writes Fl.sv again before building
 * instead of relying on what another test left there.
 */
package silver.compiler.analysis.warnings.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import silver.compiler.composed.idetest.Pmain;

/** The flow warnings and their flags, as a user gets them from the command line. */
public class FlowWarningsTest {
	/**
	 * This is the temporary root, passed as the include path. Each grammar lives in a subdirectory
	 * named after it, and generated files go under gen.
	 */
	private static File path;

	@BeforeClass
	public static void setUp() throws Exception {
		// Static initialisation runs once for the whole class, before any test calls main.
		silver.compiler.composed.idetest.Init.initAllStatics();
		silver.compiler.composed.idetest.Init.init();
		silver.compiler.composed.idetest.Init.postInit();
		path = Files.createTempDirectory("grammars").toFile();
		new File(path, "demo").mkdir();
		// neg lacks its equation for text and does not give e the depth that e.value needs (num's
		// equation for value reads top.depth); pos gives both.
		Files.write(new File(path, "demo/Demo.sv").toPath(), ("grammar demo;\n"
			+ "nonterminal Expr;\n"
			+ "synthesized attribute value :: Integer;\nattribute value occurs on Expr;\n"
			+ "synthesized attribute text :: String;\nattribute text occurs on Expr;\n"
			+ "inherited attribute depth :: Integer;\nattribute depth occurs on Expr;\n"
			+ "abstract production num\ntop::Expr ::= n::Integer\n{ top.value = n + top.depth; top.text = \"n\"; }\n"
			+ "abstract production neg\ntop::Expr ::= e::Expr\n{ top.value = 0 - e.value; }\n"
			+ "abstract production pos\ntop::Expr ::= e::Expr\n{ top.value = e.value; top.text = e.text; e.depth = top.depth; }\n"
			+ "abstract production wrap\ntop::Expr ::= e::Expr\n{ forwards to e; }\n"
			// both's aspect, under other names, gives its text and e's depth
			+ "abstract production both\ntop::Expr ::= e::Expr\n{ top.value = e.value; }\n"
			+ "aspect production both\nt::Expr ::= x::Expr\n{ t.text = x.text; x.depth = t.depth; }\n").getBytes(StandardCharsets.UTF_8));
		// add gives l its base but not r; the function run decorates e with nothing and reads e.value.
		new File(path, "fl").mkdir();
		// This is the first version of fl, without run.
		Files.write(new File(path, "fl/Fl.sv").toPath(), FL.getBytes(StandardCharsets.UTF_8));
	}

	private static final String FL = "grammar fl;\nnonterminal Expr;\n"
		+ "synthesized attribute value :: Integer;\ninherited attribute base :: Integer;\n"
		+ "attribute value occurs on Expr;\nattribute base occurs on Expr;\n"
		+ "abstract production lit\ntop::Expr ::= n::Integer\n{ top.value = n + top.base; }\n"
		+ "abstract production add\ntop::Expr ::= l::Expr r::Expr\n{ top.value = l.value + r.value; l.base = top.base; }\n";
	private static final String RUN = "function run\nInteger ::= e::Expr\n{ return e.value; }\n";
	private static final String ADD_MSG = "Equation for top.fl:value in production 'fl:add' needs inherited attribute fl:base on child r, which is not supplied";
	private static final String RUN_MSG = "The result of function 'fl:run' needs inherited attribute fl:base on child e, which is not supplied";

	@Test
	public void flFlagGroups() throws Exception {
		// With run present, no flag and --warn-missing-syn report nothing. Only --warn-missing-inh
		// reports the two missing bases, as warnings with exit 0, and --mwda turns the same two
		// into errors with exit 1.
		Files.write(new File(path, "fl/Fl.sv").toPath(), (FL + RUN).getBytes(StandardCharsets.UTF_8));
		assertEquals(0, build("fl"));
		assertFalse(out, out.contains("needs"));
		assertEquals(0, build("fl", "--warn-missing-syn"));
		assertFalse(out, out.contains("needs") || out.contains("lacks"));
		assertEquals(0, build("fl", "--warn-missing-inh"));
		assertTrue(out, out.contains("Fl.sv:10:0: warning: " + ADD_MSG));
		assertTrue(out, out.contains("Fl.sv:13:0: warning: " + RUN_MSG));
		assertEquals(1, build("fl", "--mwda"));
		assertTrue(out, out.contains("error: " + ADD_MSG));
		assertTrue(out, out.contains("error: " + RUN_MSG));
	}

	/** A nonterminal's default equation counts for its productions; a local's attributes need its inherited ones. */
	@Test
	public void defaultEquationsAndLocals() throws Exception {
		new File(path, "fldef").mkdir();
		// none gives no equation of its own, so its value comes from the default production's
		// equation, which reads top.base. twice gives e its base but never gives the local x one.
		Files.write(new File(path, "fldef/Def.sv").toPath(), ("grammar fldef;\nimport fl;\n"
			+ "aspect default production\ntop::Expr ::=\n{ top.value = top.base; }\n"
			+ "abstract production none\ntop::Expr ::=\n{ }\n"
			+ "abstract production twice\ntop::Expr ::= e::Expr\n{ local attribute x :: Expr;\n x = none();\n top.value = x.value + e.value;\n e.base = 1; }\n").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(path, "fl/Fl.sv").toPath(), FL.getBytes(StandardCharsets.UTF_8));
		assertEquals(1, build("fldef", "--mwda"));
		assertFalse(out, out.contains("'fldef:none' lacks"));
		assertTrue(out, out.contains("error: Equation for top.fl:value in production 'fldef:twice' needs inherited attribute fl:base on local x, which is not supplied"));
		assertFalse(out, out.contains("on child e"));
	}

	/** A declared flow type is what the children's attributes need: run reads only what it lists. */
	@Test
	public void declaredFlowTypeIsUsedAndChecked() throws Exception {
		// The empty flow type says value needs no inherited attribute, yet lit's equation reads
		// base. That is an error with exit 1 even though only --warn-missing-inh is given, and
		// because the children's needs are taken from the flow type, neither run nor add is
		// reported.
		Files.write(new File(path, "fl/Fl.sv").toPath(), (FL + RUN + "flowtype value {} on Expr;\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(1, build("fl", "--warn-missing-inh"));
		assertTrue(out, out.contains("error: The equations for fl:value on fl:Expr need fl:base, which its flow type does not list"));
		assertFalse(out, out.contains(RUN_MSG) || out.contains(ADD_MSG));
	}

	/** An imported grammar read back from its interface file keeps its flow: run's grammar is rebuilt on it. */
	@Test
	public void importedGrammarFromItsInterfaceFileKeepsItsFlow() throws Exception {
		Files.write(new File(path, "fl/Fl.sv").toPath(), FL.getBytes(StandardCharsets.UTF_8));
		new File(path, "flrun").mkdir();
		// This is RUN's body under the name twice; fl is left as plain FL so its own build
		// succeeds.
		Files.write(new File(path, "flrun/Run.sv").toPath(), ("grammar flrun;\nimport fl;\n" + RUN.replace("run", "twice")).getBytes(StandardCharsets.UTF_8));
		// Building fl alone first writes its interface file under gen, which the flrun build then
		// reads.
		assertEquals(0, build("fl"));
		assertTrue(new File(path, "gen/src/fl/Silver.svi").exists());
		assertEquals(1, build("flrun", "--mwda"));
		assertTrue(out, out.contains("error: The result of function 'flrun:twice' needs inherited attribute fl:base on child e, which is not supplied"));
		// The problem in fl's add must not show up in flrun's output.
		assertFalse(out, out.contains("fl:add"));
	}

	/** An attribute read in a call's arguments, in '==' or in a list literal (both applications) needs its inherited attributes, a threaded chain's too. */
	@Test
	public void readsInsideApplicationsNeedTheirInheritedAttributes() throws Exception {
		Files.write(new File(path, "fl/Fl.sv").toPath(), FL.getBytes(StandardCharsets.UTF_8));
		new File(path, "flapp").mkdir();
		// dbl, isOne, first and dec each read r.value without an equation for r's base. dec gives
		// base only to a new decoration of r, computed from r.value itself. ifOne reads e.value in
		// s.cin, and the error is expected on its propagated cout equation.
		Files.write(new File(path, "flapp/App.sv").toPath(), ("grammar flapp;\nimport fl;\n"
			+ "function twice\nInteger ::= n::Integer\n{ return n + n; }\n"
			+ "abstract production dbl\ntop::Expr ::= r::Expr\n{ top.value = twice(r.value); }\n"
			+ "abstract production isOne\ntop::Expr ::= r::Expr\n{ top.value = if r.value == 1 then 1 else 0; }\n"
			+ "abstract production first\ntop::Expr ::= r::Expr\n{ top.value = head([r.value]); }\n"
			+ "abstract production dec\ntop::Expr ::= r::Expr\n{ top.value = decorate r with { base = r.value; }.value; }\n"
			+ "nonterminal Stmt;\nthreaded attribute cin, cout :: Integer occurs on Stmt;\n"
			+ "abstract production skip\ntop::Stmt ::=\n{ top.cout = top.cin; }\n"
			+ "abstract production ifOne\ntop::Stmt ::= e::Expr s::Stmt\n{ s.cin = if e.value == 1 then top.cin else 0; }\n"
			+ "propagate cin, cout on Stmt;\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(1, build("flapp", "--warn-all"));
		// Attributes handled by propagate must not be reported as undeclared.
		assertFalse(out, out.contains("Undeclared"));
		for (final String p : new String[] {"fl:value in production 'flapp:dbl'", "fl:value in production 'flapp:isOne'", "fl:value in production 'flapp:first'", "fl:value in production 'flapp:dec'"}) {
			assertTrue(out, out.contains("error: Equation for top." + p + " needs inherited attribute fl:base on child r, which is not supplied"));
		}
		assertTrue(out, out.contains("error: Equation for top.flapp:cout in production 'flapp:ifOne' needs inherited attribute fl:base on child e, which is not supplied"));
	}

	/** '++' forwards to a call on references to its operands: what they read is still needed. */
	@Test
	public void operandsOfAppendNeedTheirInheritedAttributes() throws Exception {
		new File(path, "flpp").mkdir();
		// leaf's all reads note through ++. run is rewritten from RUN to return a String taken
		// from e.all, and it decorates e with nothing.
		Files.write(new File(path, "flpp/Pp.sv").toPath(), ("grammar flpp;\nnonterminal Expr;\nsynthesized attribute all :: String;\ninherited attribute note :: String;\n"
			+ "attribute all occurs on Expr;\nattribute note occurs on Expr;\n"
			+ "abstract production leaf\ntop::Expr ::= s::String\n{ top.all = s ++ top.note; }\n" + RUN.replace("Integer", "String").replace("value", "all")).getBytes(StandardCharsets.UTF_8));
		assertEquals(1, build("flpp", "--mwda"));
		assertTrue(out, out.contains("error: The result of function 'flpp:run' needs inherited attribute flpp:note on child e, which is not supplied"));
	}

	private String out;

	/** @return main's exit code for the demo grammar with these flags; its output is left in out */
	private int run(final String... flags) {
		return build("demo", flags);
	}

	/** @return main's exit code for the grammar with these flags; its output is left in out */
	private int build(final String grammar, final String... flags) {
		// Six fixed option words come first, then the flags, with the grammar name last. For
		// build("fl", "--mwda") the array is eight long, with "--mwda" at index 6 and "fl" at
		// index 7.
		final String[] args = new String[flags.length + 7];
		System.arraycopy(new String[] {"--silver-home", new File("target/home").getAbsolutePath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath()}, 0, args, 0, 6);
		System.arraycopy(flags, 0, args, 6, flags.length);
		args[args.length - 1] = grammar;
		// The list is built back to front so it keeps args' order: for a, b the first step makes
		// cons(b, nil) and the next makes cons(a, cons(b, nil)).
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Everything main prints is captured here. The original stream is restored in finally even
		// if main throws, and out is filled there too, so a failing assertion can show the output.
		System.setOut(new PrintStream(buffer, true));
		try {
			// io is demanded before iovalue, and the Integer in iovalue is what this method
			// returns as the exit code.
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			return (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
			out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void missingSynthesizedEquationIsWarnedAndFailsWithWarnError() {
		assertEquals(0, run());
		assertFalse(out, out.contains("lacks"));
		assertEquals(0, run("--warn-missing-syn"));
		assertTrue(out, out.contains("Demo.sv:12:0: warning: Production 'demo:neg' lacks synthesized equation for demo:text"));
		// pos gives text and wrap forwards, so neither lacks an equation. Every production either
		// gives value or forwards, and needs messages belong to --warn-missing-inh.
		assertFalse(out, out.contains("'demo:pos' lacks") || out.contains("'demo:wrap' lacks") || out.contains("equation for demo:value") || out.contains("needs"));
		// --warn-error turns the same warning into exit 1.
		assertEquals(1, run("--warn-missing-syn", "--warn-error"));
	}

	/** --mwda (and --warn-all, the IDE's enable_mwda) turns every flow check on, as errors. */
	@Test
	public void mwdaReportsEveryFlowProblemAsAnError() {
		for (final String flag : new String[] {"--mwda", "--warn-all"}) {
			assertEquals(1, run(flag));
			assertTrue(out, out.contains("Demo.sv:12:0: error: Production 'demo:neg' lacks synthesized equation for demo:text"));
			assertTrue(out, out.contains("error: Equation for top.demo:value in production 'demo:neg' needs inherited attribute demo:depth on child e, which is not supplied"));
		}
	}

	@Test
	public void missingInheritedEquationIsWarnedWithItsFlag() {
		assertEquals(0, run("--warn-missing-inh"));
		// Only neg leaves e without depth, since pos supplies it, and no synthesized check runs
		// under this flag alone.
		assertTrue(out, out.contains("production 'demo:neg' needs inherited attribute demo:depth on child e, which is not supplied"));
		assertFalse(out, out.contains("'demo:pos' needs") || out.contains("lacks"));
	}

	@Test
	public void equationsOfAnAspectCount() {
		// both's own production gives neither text nor x's depth, but its aspect does, so with
		// both checks on nothing names both.
		assertEquals(0, run("--warn-missing-syn", "--warn-missing-inh"));
		assertFalse(out, out.contains("'demo:both' lacks"));
		assertFalse(out, out.contains("'demo:both' needs"));
	}

	@Test
	public void flowTypeThatLeavesOutANeededAttributeIsAnError() throws Exception {
		new File(path, "spec").mkdir();
		Files.write(new File(path, "spec/Spec.sv").toPath(), ("grammar spec;\nnonterminal T;\n"
			+ "synthesized attribute v :: Integer;\nattribute v occurs on T;\n"
			+ "inherited attribute i :: Integer;\nattribute i occurs on T;\n"
			+ "flowtype v {} on T;\n"
			+ "abstract production t\ntop::T ::=\n{ top.v = top.i; }\n").getBytes(StandardCharsets.UTF_8));
		// These are build's steps done inline, with no flags and the temporary directory as
		// --silver-home. The output is kept in text, not in out.
		final String[] args = {"--silver-home", path.getPath(), "-I", path.getPath(), "-G", new File(path, "gen").getPath(), "spec"};
		ConsCell l = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			l = new ConsCell(new StringCatter(args[i]), l);
		}
		final PrintStream stdout = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		// code is assigned once inside try and read only after finally, once the stream has been
		// put back.
		final int code;
		try {
			final DecoratedNode r = Pmain.invoke(OriginContext.GLOBAL_CONTEXT, l, IOToken.singleton).decorate();
			r.synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			code = (Integer) r.synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
		} finally {
			System.setOut(stdout);
		}
		final String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		// Even with no flag at all, the flow-type check fails the build.
		assertEquals(1, code);
		assertTrue(text, text.contains("error: The equations for spec:v on spec:T need spec:i, which its flow type does not list"));
	}

	/** Equations written with ':=' and '<-', and a propagated monoid attribute, are equations: of the lhs's synthesized attributes, of a child's or local's inherited ones. */
	@Test
	public void collectionEquationsAndPropagatedMonoidsCount() throws Exception {
		new File(path, "flcol").mkdir();
		// leaf contributes with <- and :=, and pair defines all with := and then <-. pair gives r
		// its notes with := [] followed by <-, fromLocal gives its local d notes, and errs on pair
		// comes only from propagate.
		Files.write(new File(path, "flcol/Col.sv").toPath(), ("grammar flcol;\nnonterminal E;\n"
			+ "monoid attribute errs :: [String] with [], ++;\nsynthesized attribute all :: [String] with ++;\ninherited attribute notes :: [String] with ++;\n"
			+ "attribute errs occurs on E;\nattribute all occurs on E;\nattribute notes occurs on E;\npropagate errs on E;\n"
			+ "abstract production leaf\ntop::E ::= s::String\n{ top.errs <- [s]; top.all := [s] ++ top.notes; }\n"
			+ "abstract production pair\ntop::E ::= l::E r::E\n{ top.all := l.all; top.all <- r.all; l.notes := top.notes; r.notes := []; r.notes <- top.notes; }\n"
			+ "function fromLocal\n[String] ::=\n{ local attribute d :: E = leaf(\"x\");\n d.notes := [\"c\"];\n return d.all; }\n").getBytes(StandardCharsets.UTF_8));
		// Exit 0 under --warn-all means none of these counts as a missing equation.
		assertEquals(out, 0, build("flcol", "--warn-all"));
		assertFalse(out, out.contains("lacks") || out.contains("needs"));
	}

	/** An undeclared attribute read off the lhs, a child or a local is the compiler's message under --warn-all too. */
	@Test
	public void undeclaredAttributesAreMessagesUnderWarnAll() throws Exception {
		new File(path, "flund").mkdir();
		// nope is never declared, and it is read off top, off child e and off local d.
		Files.write(new File(path, "flund/U.sv").toPath(), ("grammar flund;\nnonterminal E;\nsynthesized attribute seen :: Integer;\nattribute seen occurs on E;\n"
			+ "abstract production leaf\ntop::E ::= e::E\n{ local attribute d :: E = e;\n top.seen = top.nope + e.nope + d.nope; }\n").getBytes(StandardCharsets.UTF_8));
		assertEquals(out, 1, build("flund", "--warn-all"));
		assertTrue(out, out.contains("U.sv:8:34: error: Undeclared attribute 'nope'."));
	}

	/** An autocopy attribute is supplied to the children that the production gives no equation for it; a plain one left out is still reported. */
	@Test
	public void autocopyAttributesAreSupplied() throws Exception {
		new File(path, "flac").mkdir();
		// neg gives e no depth, and var reads top.depth.
		final String g = "grammar flac;\nnonterminal Expr;\nsynthesized attribute value :: Integer;\nattribute value occurs on Expr;\n"
			+ "autocopy attribute depth :: Integer;\nattribute depth occurs on Expr;\n"
			+ "abstract production neg\ntop::Expr ::= e::Expr\n{ top.value = e.value; }\n"
			+ "abstract production var\ntop::Expr ::=\n{ top.value = top.depth; }\n";
		Files.write(new File(path, "flac/Ac.sv").toPath(), g.getBytes(StandardCharsets.UTF_8));
		// Each of the three flags must build with exit 0 and no needs message.
		for (final String flag : new String[] {"--warn-missing-inh", "--warn-all", "--mwda"}) {
			assertEquals(out, 0, build("flac", flag));
			assertFalse(out, out.contains("needs"));
		}
		// This is the same grammar with depth as a plain inherited attribute: neg's e is now left
		// without it, and --mwda fails.
		Files.write(new File(path, "flac/Ac.sv").toPath(), g.replace("autocopy", "inherited").getBytes(StandardCharsets.UTF_8));
		assertEquals(1, build("flac", "--mwda"));
		assertTrue(out, out.contains("error: Equation for top.flac:value in production 'flac:neg' needs inherited attribute flac:depth on child e, which is not supplied"));
	}
}
