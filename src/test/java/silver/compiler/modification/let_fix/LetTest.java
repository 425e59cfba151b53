/*
 * Builds `let res::Integer = 1 in body end` from parser productions and decorates it in grammar
 * "test" with an empty environment. One test follows the let's forward into a lambda application
 * and reads the type of the body. The other checks that unparse rebuilds the let's source text.
 * Every helper call builds a new tree, so the tests share no decorated state.
 */
package silver.compiler.modification.let_fix;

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
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.compiler.modification.lambda_fn.Plambdap;

/**
 * The expression let res::Integer = 1 in e end, built the way the parser builds it.
 */
public class LetTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	/**
	 * The body is typed as Object so that any expression node can be passed in; the binding is
	 * always `res::Integer = 1`.
	 */
	private static DecoratedNode let(final Object body) {
		final NLocation l = loc();
		final Object binding = new PassignExpr(Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("res"), l), new TColonColon_t(new StringCatter("::"), l),
			new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), new TEqual_t(new StringCatter("="), l),
			new PintConst(new TInt_t(new StringCatter("1"), l), l), l);
		// A single binding goes in through the single-element assignment list, and the whole let
		// is decorated as a root with the inherited attributes from inhs().
		return new Pletp_c(new TLet_kwd(new StringCatter("let"), l), new PassignListSingle(binding, l), new TIn_kwd(new StringCatter("in"), l),
			body, new TEnd_kwd(new StringCatter("end"), l), l).decorate(TopNode.singleton, inhs());
	}

	/**
	 * Each call makes a new location object; all of them describe the same span.
	 */
	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 30, 0, 30);
	}

	/** The environment of a let at the top of grammar test: empty. */
	private static Lazy[] inhs() {
		// Only the env and grammarName slots are filled; every other inherited Expr attribute
		// stays null.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		return inhs;
	}

	@Test
	public void letBindsItsNameInTheBody() {
		// let res::Integer = 1 in res end forwards to (\res::Integer -> res)(1); in the body, res is
		// the lambda's parameter, of type Integer.
		final DecoratedNode app = let(new PbaseExpr(PqName.invoke(OriginContext.GLOBAL_CONTEXT, loc(), new StringCatter("res")), loc())).forward();
		final DecoratedNode lambda = app.childDecorated(0);
		assertTrue(lambda.undecorate() instanceof Plambdap);
		// Child 1 of the lambda is its body; the reference to res gets its type from the lambda's
		// parameter binding, because the outer environment is empty.
		final DecoratedNode body = lambda.childDecorated(1);
		assertTrue(body.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) instanceof PintType);
	}

	@Test
	public void letUnparsesItsBindings() {
		// With 42 as the body, unparse gives back the let exactly, with single spaces between
		// tokens.
		assertEquals("let res::Integer = 1 in 42 end", let(new PintConst(new TInt_t(new StringCatter("42"), loc()), loc())).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}
}
