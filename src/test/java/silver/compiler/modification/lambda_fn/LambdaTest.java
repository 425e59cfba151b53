/*
 * Checks the lambda production by building its trees by hand, decorating each at the top node and
 * reading synthesized attributes: translation, forward, unparse, typerep and freeVars. The
 * class-level setup must run first, because every attribute index used below comes from the Init
 * classes it prepares. Two builders share one location. lambda() returns 42 and passes no
 * inherited attributes. identity() returns its parameter and supplies env, grammarName and
 * finalSubst, which the translation and freeVars tests need.
 */
package silver.compiler.modification.lambda_fn;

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
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The lambda \x::Integer -> 42, built the way the parser builds it.
 */
public class LambdaTest {

	/**
	 * Runs once before any test. After the statics, init and then postInit run in the same
	 * two-package order, and the lambda grammar's Java translation package goes through every
	 * phase alongside the grammar itself.
	 */
	@BeforeClass
	public static void setUp() {
		// All statics first, so every attribute table has its full size before any is used.
		Init.initAllStatics();
		silver.compiler.modification.lambda_fn.java.Init.initAllStatics();
		Init.init();
		silver.compiler.modification.lambda_fn.java.Init.init();
		Init.postInit();
		silver.compiler.modification.lambda_fn.java.Init.postInit();
	}

	/**
	 * Every node in a tree gets this same Test.sv location, and no assertion reads it.
	 */
	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 20, 0, 20);
	}

	/**
	 * Passes a null inherited array, so tests built on it demand only forward, unparse and
	 * typerep.
	 */
	private static DecoratedNode lambda() {
		final NLocation l = loc();
		// A cons of one element onto nil, so the lambda has exactly one parameter, x::Integer.
		final Object params = new PproductionRHSCons(
			new PproductionRHSElem(Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("x"), l), new TColonColon_t(new StringCatter("::"), l),
				new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l),
			new PproductionRHSNil(l), l);
		// Children in order are the backslash token, the parameter list, the arrow token, the body
		// and the location.
		return new Plambda_c(new TLambda_kwd(new StringCatter("\\"), l), params, new TArrow_t(new StringCatter("->"), l),
			new PintConst(new TInt_t(new StringCatter("42"), l), l), l).decorate(TopNode.singleton, (Lazy[]) null);
	}

	/** \\x::Integer -> x, decorated at the top of grammar test with nothing left to solve. */
	private static DecoratedNode identity() {
		final NLocation l = loc();
		final Object params = new PproductionRHSCons(
			new PproductionRHSElem(Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("x"), l), new TColonColon_t(new StringCatter("::"), l),
				new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l),
			new PproductionRHSNil(l), l);
		// Sized for every Expr inherited attribute. Only the three slots set below get a value and
		// the rest stay null.
		final Lazy[] inhs = new Lazy[NExpr.num_inh_attrs];
		// Each Lazy here ignores its context and builds a fresh value every time it is evaluated.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// This is the grammar name "test" that the Javadoc above refers to.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		// This index comes from the typechecking grammar's Init, not from core's, though it still
		// indexes the Expr array.
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptySubst.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// The body is a name reference to x, so it uses the lambda's own parameter.
		return new Plambda_c(new TLambda_kwd(new StringCatter("\\"), l), params, new TArrow_t(new StringCatter("->"), l),
			new PbaseExpr(PqName.invoke(OriginContext.GLOBAL_CONTEXT, l, new StringCatter("x")), l), l).decorate(TopNode.singleton, inhs);
	}

	/**
	 * The (?s) flag lets .* cross newlines in the generated class. The group (\d+) accepts any
	 * numeric suffix on args_, as long as argument 0 is demanded and cast to Integer.
	 */
	@Test
	public void lambdaTranslatesToANodeFactoryReadingItsArguments() {
		final String trans = identity().synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
		assertTrue(trans, trans.startsWith("(new common.NodeFactory<Integer>() {"));
		assertTrue(trans, trans.matches("(?s).*return \\(\\(Integer\\)common\\.Util\\.demand\\(args_(\\d+)\\[0\\]\\)\\);.*"));
	}

	/**
	 * The expected string is built as "\\" + "x::Integer " + " -> " + "42", giving the double
	 * space.
	 */
	@Test
	public void lambdaForwardsToLambdap() {
		final DecoratedNode lam = lambda();
		assertTrue(lam.forward().undecorate() instanceof Plambdap);
		// The parameter list unparses each parameter followed by a space.
		assertEquals("\\x::Integer  -> 42", lam.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString());
	}

	/**
	 * The expected tree is appType(appType(functionType(1), Integer), Integer).
	 */
	@Test
	public void lambdaTypeIsAFunctionFromParameterTypesToBodyType() {
		// (Integer ::= Integer) is the one-argument function type applied to Integer, then to Integer.
		final Object ty = lambda().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		assertTrue(ty instanceof PappType);
		// Decorating only to read children. childAsIs(1) is the last applied type and childAsIs(0)
		// is the rest of the application.
		final DecoratedNode result = ((PappType) ty).decorate(TopNode.singleton, (Lazy[]) null);
		assertTrue(result.childAsIs(1) instanceof PintType);
		final DecoratedNode arg = ((PappType) result.childAsIs(0)).decorate(TopNode.singleton, (Lazy[]) null);
		assertTrue(arg.childAsIs(1) instanceof PintType);
		final DecoratedNode fn = ((PfunctionType) arg.childAsIs(0)).decorate(TopNode.singleton, (Lazy[]) null);
		// The function type's first child is its arity, here 1 for the single parameter x.
		assertEquals(1, ((Integer) fn.childAsIs(0)).intValue());
	}

	/**
	 * x is bound by the lambda, so the free-variable list is empty and prints as "[]".
	 */
	@Test
	public void aLambdaParameterIsNotFreeInTheLambda() {
		assertEquals("[]", identity().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr).toString());
	}
}
