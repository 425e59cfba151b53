/*
 * Builds Silver declaration trees directly from the generated production classes and decorates
 * them with hand-supplied inherited attributes. It then reads the synthesized errors attribute as
 * text to check the type checker's messages. errorsOfFunctionReturning wraps an expression in a
 * fixed Integer function. errorsOf places any declaration in a one-element declaration list and
 * supplies env, config and grammarName before demanding errors. The last test decorates an
 * argument list on its own, giving it by hand the typing attributes an application would otherwise
 * pass down.
 */
package silver.compiler.analysis.typechecking.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignature;
import silver.compiler.definition.core.PglobalValueDclConcrete;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGlobal_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.langutil.PmessagesToString;

/**
 * Declarations built the way the compiler builds them, decorated in an empty environment:
 * the type of the returned expression is checked against the signature and operands against their
 * operators, a global's value against its declared type, and the arguments of an application against
 * the function's input types.
 */
public class FunctionTypingTest {

	/**
	 * Runs once for the class, calling the grammar's three Init phases in the order
	 * initAllStatics, init, postInit, before any test builds or decorates a node.
	 */
	@BeforeClass
	public static void setUp() {
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.core.Init.postInit();
	}

	/**
	 * Only the line number differs between locations, so a test finds the message of one node by
	 * looking for Test.sv: followed by the line that node was given.
	 */
	private static NLocation loc(final int line) {
		return new Ploc(new StringCatter("Test.sv"), line, 0, line, 10, 0, 10);
	}

	/**
	 * The token's lexeme is the number as text, and the token and the expression share the same
	 * location.
	 */
	private static NExpr intConst(final String n, final int line) {
		return new PintConst(new TInt_t(new StringCatter(n), loc(line)), loc(line));
	}

	private static NExpr stringConst(final String s, final int line) {
		// The lexeme keeps the surrounding double quotes as source text would have them. For
		// example, stringConst("abc", 4) has the lexeme "abc" with its quotes, which is how the
		// messages below quote it.
		return new PstringConst(new TString_t(new StringCatter("\"" + s + "\""), loc(line)), loc(line));
	}

	/** The errors of function f Integer ::= { return e; }, built the way the compiler builds it. */
	private static String errorsOfFunctionReturning(final NExpr e) {
		final NLocation l = loc(1);
		// No constraints, Integer as the result type and an empty right-hand side, so f takes no
		// parameters.
		final Object sig = new PfunctionSignature(new PnilConstraint(l), new TCtxArrow_t(new StringCatter("=>"), l),
			new PfunctionLHS(new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), l),
			new TCCEQ_t(new StringCatter("::="), l), new PproductionRHSNil(l), l);
		// A snoc onto the empty statement list, so the return is the body's only statement.
		final Object body = new PproductionBody(new TLCurly_t(new StringCatter("{"), l),
			new PproductionStmtsSnoc(new PproductionStmtsNil(l), new PreturnDef(new TReturn_kwd(new StringCatter("return"), l), e, new TSemi_t(new StringCatter(";"), l), l), l),
			new TRCurly_t(new StringCatter("}"), l), l);
		// The name is made through Pname.invoke in the global origin context rather than through a
		// constructor.
		return errorsOf(new PfunctionDcl(new TFunction_kwd(new StringCatter("function"), l),
			Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("f"), l), sig, body, l));
	}

	/** The errors of a declaration alone in a grammar, in an empty environment. */
	private static String errorsOf(final Object dcl) {
		final NLocation l = loc(1);
		// The declaration list is terminated by PnilAGDcls, so dcl is the grammar's only
		// declaration.
		final NAGDcls dcls = new PconsAGDcls(dcl, new PnilAGDcls(l), l);
		// Sized by the number of inherited attributes on AGDcls and indexed by each attribute's
		// slot number from Init; slots not filled here stay null.
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		// An empty environment, so no name from outside the declaration is in scope.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// the build's options (none), as the driver gives them
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The empty argument list is decorated at the top with no inherited attributes of
				// its own.
				return new silver.util.cmdargs.PendCmdArgs(common.ConsCell.nil).decorate(common.TopNode.singleton, (Lazy[]) null);
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test");
			}
		};
		// Decorated with TopNode as parent; the errors are joined into one string, which is empty
		// when there are none, as the well-typed test expects.
		return PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, dcls.decorate(TopNode.singleton, inhs)
			.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls)).toString();
	}

	@Test
	public void returningAStringFromAnIntegerFunctionIsATypeError() {
		final String errors = errorsOfFunctionReturning(stringConst("abc", 4));
		assertTrue(errors, errors.contains("Test.sv:4"));
		assertTrue(errors, errors.contains("\"abc\" must be of type Integer instead it is of type String"));
	}

	@Test
	public void operandsOfPlusMustAgree() {
		// return 1 + "a" + 2;  only the inner operand is reported, through the outer +, and not the return.
		final NExpr inner = new Pplus(intConst("1", 3), new TPlus_t(new StringCatter("+"), loc(3)), stringConst("a", 5), loc(3));
		final String errors = errorsOfFunctionReturning(new Pplus(inner, new TPlus_t(new StringCatter("+"), loc(3)), intConst("2", 3), loc(3)));
		assertTrue(errors, errors.contains("Test.sv:5"));
		assertTrue(errors, errors.contains("\"a\" must be of type Integer instead it is of type String"));
		// Counts occurrences by splitting. For example, one occurrence splits the text into 2
		// pieces, giving 2 - 1 = 1; the phrase is always followed by more text, so no trailing
		// piece is dropped.
		assertEquals(errors, 1, errors.split("must be of type").length - 1);
	}

	@Test
	public void wellTypedBodyHasNoErrors() {
		// Integer plus Integer returned from an Integer function yields the empty string.
		assertEquals("", errorsOfFunctionReturning(new Pplus(intConst("1", 3), new TPlus_t(new StringCatter("+"), loc(3)), intConst("2", 3), loc(3))));
	}

	@Test
	public void operandsOfAndMustBeBooleans() {
		// return 1 && true;  the operand, and the Boolean returned from an Integer function
		final String errors = errorsOfFunctionReturning(new Pand(intConst("1", 6), new TAnd_t(new StringCatter("&&"), loc(6)),
			new PtrueConst(new TTrue_kwd(new StringCatter("true"), loc(6)), loc(6)), loc(6)));
		// The left operand of && is checked against Boolean.
		assertTrue(errors, errors.contains("1 must be of type Boolean instead it is of type Integer"));
		// The whole && expression is checked against the function's Integer result type.
		assertTrue(errors, errors.contains("1 && true must be of type Integer instead it is of type Boolean"));
	}

	@Test
	public void globalValueMustHaveItsDeclaredType() {
		// global g :: Integer = "a";
		final NLocation l = loc(2);
		final String errors = errorsOf(new PglobalValueDclConcrete(new TGlobal_kwd(new StringCatter("global"), l), Pname.invoke(OriginContext.GLOBAL_CONTEXT, new StringCatter("g"), l),
			new TColonColon_t(new StringCatter("::"), l), new PnilConstraint(l), new TCtxArrow_t(new StringCatter("=>"), l),
			new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), l), l), new TEqual_t(new StringCatter("="), l), stringConst("a", 2), new TSemi_t(new StringCatter(";"), l), l));
		// Globals report a mismatch in a different wording from the one used for operands and
		// returns.
		assertTrue(errors, errors.contains("Value g has type Integer but the expression being assigned to it has type String"));
	}

	@Test
	public void argumentMustHaveTheTypeTheFunctionExpects() {
		// the arguments ("a") of a function whose one input type is Integer
		final Object args = new PoneAppExprs(new PpresentAppExpr(stringConst("a", 8), loc(8)), loc(8));
		final DecoratedNode[] self = new DecoratedNode[1];
		final Lazy[] inhs = new Lazy[NAppExprs.num_inh_attrs];
		// The input types the applied function expects, here a single Integer.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(new PintType(), ConsCell.nil);
			}
		};
		// The applied function's name as text.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("test:g");
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptyEnv.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// The Init named here without qualification is this package's own, the typechecking one,
		// which holds the slots of the substitution attributes.
		inhs[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Type inference starts from an empty substitution.
				return PemptySubst.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		// The final substitution is the node's own upSubst, as it would be where this list is the
		// root of the check; the result is read from self[0] lazily.
		inhs[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return self[0].synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
			}
		};
		// Must run before any attribute is demanded; otherwise finalSubst would read a null
		// self[0].
		self[0] = ((NAppExprs) args).decorate(TopNode.singleton, inhs);
		// The errors are demanded on the AppExprs itself, since no declaration surrounds it.
		final String errors = PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT,
			self[0].synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs)).toString();
		assertTrue(errors, errors.contains("Test.sv:8"));
		assertTrue(errors, errors.contains("\"a\" must be of type Integer instead it is of type String"));
	}
}
