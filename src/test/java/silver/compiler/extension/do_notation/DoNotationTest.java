/*
 * The tests build do-block bodies directly from the do syntax's productions. Some check the
 * unparse of a body. Others check the expression produced by the transform attribute, unparsed
 * back to text. Two more compile small grammars that use do blocks through AddOnsTest.build and
 * call the generated function with an argument. transform decorates the body, takes its Expr, and
 * decorates that Expr a second time to unparse it.
 */
package silver.compiler.extension.do_notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Do block bodies, built as the do syntax builds them.
 */
public class DoNotationTest {

	@BeforeClass
	public static void setUp() {
		// The whole compiler, so a grammar with do blocks can also be compiled and run.
		silver.compiler.composed.Default.Init.initAllStatics();
		silver.compiler.composed.Default.Init.init();
		silver.compiler.composed.Default.Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	private static NLocation loc() {
		// Every node shares one location; none of these tests looks at positions.
		return new Ploc(new StringCatter("Test.sv"), 2, 0, 2, 10, 0, 10);
	}

	private static NExpr ref(final String n) {
		// A name reference with no environment behind it. The transform and unparse attributes
		// read here do not look names up.
		return new PbaseExpr(PqName.invoke(CTX, loc(), new StringCatter(n)), loc());
	}

	/**
	 * The body "e; return x;": one sequenced expression followed by the final return.
	 */
	private static DecoratedNode body() {
		final NDoBody last = new PfinalReturnDoBody(new TReturn_kwd(new StringCatter("return"), loc()), ref("x"), new TSemi_t(new StringCatter(";"), loc()), loc());
		return new PsequenceDoBody(ref("e"), new TSemi_t(new StringCatter(";"), loc()), last, loc()).decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void bodyUnparsesWithTheSequenceSemicolon() {
		assertEquals("e; return x;", body().synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody).toString());
	}

	/** n::Integer <- e; rest */
	private static NDoBody bind(final String n, final String e, final NDoBody rest) {
		// A typed bind statement, "n :: Integer <- e;", followed by the rest of the body.
		return new PbindExprDoBody(Pname.invoke(CTX, new StringCatter(n), loc()), new TDoDoubleColon_t(new StringCatter("::"), loc()),
			new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), loc()), loc()), new TLArrow_t(new StringCatter("<-"), loc()),
			ref(e), new TSemi_t(new StringCatter(";"), loc()), rest, loc());
	}

	private static NDoBody ret(final String x) {
		return new PfinalReturnDoBody(new TReturn_kwd(new StringCatter("return"), loc()), ref(x), new TSemi_t(new StringCatter(";"), loc()), loc());
	}

	private static String transform(final NDoBody b) {
		// Decoration needs no inherited attributes for transform to produce its expression.
		final NExpr t = (NExpr) b.decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
		return t.decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	public void independentBindsBecomeApplicativeCalls() {
		// Neither bound name is used by a later bind. The transform maps the curried lambda over
		// e1 and then applies the result to e2.
		assertEquals("silver:core:ap(silver:core:map(\\a::Integer  -> \\b::Integer  -> x, e1), e2)", transform(bind("a", "e1", bind("b", "e2", ret("x")))));
	}

	@Test
	public void aBindUsedLaterBecomesAMonadicBind() {
		final NDoBody useA = new PsequenceDoBody(ref("a"), new TSemi_t(new StringCatter(";"), loc()), ret("x"), loc());
		// The statement after the bind is applicative again; its unnamed parameter has a fresh type.
		final String t = transform(bind("a", "e", useA));
		assertTrue(t, t.startsWith("silver:core:bind(e, \\a::Integer  -> silver:core:map(\\"));
		assertTrue(t, t.endsWith(" -> x, a))"));
	}

	@Test
	public void bindsOverAttributesAndLengthsCompileAndRun() throws Exception {
		// Independent binds: the later ones' free variables, then three nested lambdas mapped and applied.
		final ClassLoader g = silver.compiler.modification.AddOnsTest.build("dob", "nonterminal R;\nsynthesized attribute x :: Integer occurs on R;\n"
			+ "synthesized attribute v :: Maybe<Integer> occurs on R;\nabstract production p\ntop::R ::= n::Integer\n{\n  top.x = n;\n"
			+ "  top.v = do { a :: Integer <- just(top.x); b :: Integer <- just(top.x + 1); c :: Integer <- just(length([top.x])); return a + b + c; };\n}\n"
			+ "function f\nInteger ::= n::Integer\n{\n  return fromMaybe(0, p(n).v);\n}\n");
		// With n = 5, a = 5, b = 5 + 1 = 6 and c = length([5]) = 1, so the sum is 12.
		assertEquals(12, silver.compiler.modification.AddOnsTest.call(g, "dob.Pf", 5));
	}

	@Test
	public void bindsOverCaseExpressionsCompileAndRun() throws Exception {
		// A later bind's case has free variables of its own (no forward, which needs env); c's uses a, so it is a monadic bind.
		final ClassLoader g = silver.compiler.modification.AddOnsTest.build("doc", "function f\nInteger ::= n::Integer\n{\n  return fromMaybe(0, do { a :: Integer <- just(n); "
			+ "b :: Integer <- just(case n of 0 -> 1 | x -> x + 2 end); c :: Integer <- just(case a of 0 -> 1 | y -> y * 10 end); return a + b + c; });\n}\n");
		// With n = 5, a = 5, b = 5 + 2 = 7 (the case's second branch) and c = 5 * 10 = 50, so the
		// sum is 62.
		assertEquals(62, silver.compiler.modification.AddOnsTest.call(g, "doc.Pf", 5));
	}
}
