/*
 * Decorates all and some traversals over the identity strategy, as a strategy attribute's equation
 * would for the production test:foo. Each gets an empty environment, a function frame for test:foo
 * and no outer attribute, all passed as constant thunks. The tests read the unparse, the partial
 * translation (an expression that is decorated again to unparse it) and the lifted strategies.
 * Both children of test:foo are Strings, so no child carries the attribute.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Traversal strategies decorated in the frame of a production, as a strategy attribute's
 * equations decorate them: the translation the attribute's equation is built from, and the
 * strategies lifted out into attributes of their own.
 */
public class TraversalTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	/**
	 * A frame with the signature of test:foo(a::String, b::String) building a test:Foo; the
	 * traversals read only its signature and full name.
	 */
	private static Object frame() {
		// a and b are String parameters and top is the nonterminal test:Foo with no type
		// arguments; the signature's two empty lists add nothing.
		final Object a = new silver.compiler.definition.env.PnamedSignatureElement(new StringCatter("a"), new silver.compiler.definition.type.PstringType());
		final Object b = new silver.compiler.definition.env.PnamedSignatureElement(new StringCatter("b"), new silver.compiler.definition.type.PstringType());
		final Object top = new silver.compiler.definition.env.PnamedSignatureElement(new StringCatter("top"),
			new silver.compiler.definition.type.PnonterminalType(new StringCatter("test:Foo"), ConsCell.nil, Boolean.FALSE));
		final Object sig = new silver.compiler.definition.env.PnamedSignature(new StringCatter("test:foo"), ConsCell.nil,
			new ConsCell(a, new ConsCell(b, ConsCell.nil)), top, ConsCell.nil);
		// The frame's second child is null; the traversals read only the signature and the grammar
		// name.
		return new silver.compiler.definition.core.PfunctionContext(sig, null, new StringCatter("test"));
	}

	private static DecoratedNode decorate(final NStrategyExpr s) {
		// Only env, frame and outerAttr are set, by index from Init; every other inherited slot
		// stays null.
		final Lazy[] inhs = new Lazy[NStrategyExpr.num_inh_attrs];
		final Object env = silver.compiler.definition.env.PemptyEnv.invoke(new common.OriginContext(null, null));
		final Object frame = frame();
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = constant(env);
		inhs[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = constant(frame);
		inhs[Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = constant(new silver.core.Pnothing());
		return s.decorate(TopNode.singleton, inhs);
	}

	private static Lazy constant(final Object v) {
		// The thunk ignores its decoration context and always yields v.
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}

	private static String unparse(final Object expr) {
		// The expression is decorated with no inherited attributes, which its unparse does not
		// need.
		return ((silver.compiler.definition.core.NExpr) expr).decorate(TopNode.singleton, (Lazy[]) null)
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	public void allSucceedsWithTheSameTreeWhenNoChildHasTheAttribute() {
		// all(id) in test:foo, whose children are Strings: no child is rewritten, so the partial
		// translation is just the production applied to its own children.
		final DecoratedNode d = decorate(new PallTraversal(new Pid(new StringCatter("g0"), loc()), new StringCatter("g"), loc()));
		assertEquals("all(id)", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString());
		final String t = unparse(d.synthesized(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		// Spacing is normalized first, by removing every space and then putting one after each
		// comma, so only the structure is compared, e.g. foo(a,b) becomes foo(a, b).
		assertEquals("silver:core:just(test:foo(a, b))", t.replace(" ", "").replace(",", ", "));
	}

	@Test
	public void someFailsWhenNoChildHasTheAttribute() {
		final DecoratedNode d = decorate(new PsomeTraversal(new Pid(new StringCatter("g0"), loc()), new StringCatter("g"), loc()));
		final String t = unparse(d.synthesized(Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		// some must rewrite at least one child; with no child carrying the attribute it can't, so
		// its translation is nothing().
		assertEquals("silver:core:nothing()", t.replace(" ", ""));
	}

	@Test
	public void allLiftsItsArgumentUnderItsGeneratedName() {
		final DecoratedNode d = decorate(new PallTraversal(new Pid(new StringCatter("g0"), loc()), new StringCatter("g"), loc()));
		final ConsCell lifted = (ConsCell) d.synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		assertEquals(1, lifted.length());
		// all lifts its argument into one new attribute, named from the traversal's name g plus
		// _all_arg; the name is the first component of the lifted pair.
		assertEquals("g_all_arg", ((silver.core.Ppair) common.Util.demand(lifted.head())).getChild_fst().toString());
	}
}
