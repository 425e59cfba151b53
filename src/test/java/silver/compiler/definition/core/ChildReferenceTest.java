package silver.compiler.definition.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * function f Integer ::= x::Integer { return <expr>; } decorated in an environment of its own
 * declarations: the parameter x and the function f are in scope in the body, any other name is not.
 */
public class ChildReferenceTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Every node shares a location in Test.sv on the given line, so messages cite Test.sv and that
	 * line.
	 */
	private static NLocation loc(final int line) {
		return new Ploc(new StringCatter("Test.sv"), line, 0, line, 10, 0, 10);
	}

	private static NExpr ref(final String name) {
		return new PbaseExpr(PqName.invoke(CTX, loc(3), new StringCatter(name)), loc(3));
	}

	/**
	 * Builds "function f Integer ::= x::Integer { return e; }" with an empty constraint list and
	 * decorates it at the top.
	 */
	private static String errorsOfFunctionReturning(final NExpr e) {
		final NLocation l = loc(1);
		final NProductionRHS rhs = new PproductionRHSCons(new PproductionRHSElem(Pname.invoke(CTX, new StringCatter("x"), l),
			new TColonColon_t(new StringCatter("::"), l), new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l), new PproductionRHSNil(l), l);
		final NFunctionSignature sig = new PfunctionSignature(new PnilConstraint(l), new TCtxArrow_t(new StringCatter("=>"), l),
			new PfunctionLHS(new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l),
			new TCCEQ_t(new StringCatter("::="), l), rhs, l);
		final NProductionBody body = new PproductionBody(new TLCurly_t(new StringCatter("{"), l),
			new PproductionStmtsSnoc(new PproductionStmtsNil(l), new PreturnDef(new TReturn_kwd(new StringCatter("return"), l), e, new TSemi_t(new StringCatter(";"), l), l), l),
			new TRCurly_t(new StringCatter("}"), l), l);
		final NAGDcls dcls = new PconsAGDcls(new PfunctionDcl(new TFunction_kwd(new StringCatter("function"), l), Pname.invoke(CTX, new StringCatter("f"), l), sig, body, l), new PnilAGDcls(l), l);
		final DecoratedNode[] top = new DecoratedNode[1];
		// Slots not set below stay null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The thunk delays reading top[0] until the environment is demanded, which must
				// not happen before decorate returns and fills the slot. The defs open a new scope
				// over the empty environment, so only f and x are visible.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(CTX, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return top[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls); } }), silver.compiler.definition.env.PemptyEnv.invoke(CTX));
			}
		};
		// the build's options (none), as the driver gives them
		inhs[Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.cmdargs.PendCmdArgs(common.ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
			}
		};
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		final DecoratedNode d = top[0] = dcls.decorate(TopNode.singleton, inhs);
		// No messages render as the empty string, which the tests compare against.
		return silver.langutil.PmessagesToString.invoke(CTX, d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).toString();
	}

	@Test
	public void parameterIsInScopeInTheBodyAndOtherNamesAreNot() {
		assertEquals("", errorsOfFunctionReturning(ref("x")));
		final String errors = errorsOfFunctionReturning(ref("y"));
		assertTrue(errors, errors.contains("Test.sv:3") && errors.contains("Undeclared value 'y'"));
	}

	@Test
	public void bodyCallingADeclaredFunctionHasNoErrors() {
		final NLocation l = loc(3);
		// f(x) is a recursive call: f is bound by its own declaration and takes one Integer, and x
		// is that Integer, so nothing is reported.
		assertEquals("", errorsOfFunctionReturning(new PapplicationExpr(ref("f"), new TLParen_t(new StringCatter("("), l),
			new PoneAppExprs(new PpresentAppExpr(ref("x"), l), l), new TRParen_t(new StringCatter(")"), l), l)));
	}
}
