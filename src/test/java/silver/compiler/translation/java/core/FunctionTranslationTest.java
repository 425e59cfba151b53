/*
 * Builds declaration lists the way the compiler does and decorates them as grammar "test:g". The
 * environment is a new scope of the given definitions over an empty environment, and the
 * configuration comes from an empty argument list. The tests read the generated Java: genFiles
 * gives (file name, text) pairs, initWeaving and valueWeaving give lines for the grammar's Init
 * class, and setupInh gives the occurrence set-up. One test translates a bare conditional
 * expression without inherited attributes. setUp must run before the tests, because the shared
 * location L is created there.
 */
package silver.compiler.translation.java.core;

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
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PconsAGDcls;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignature;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PnilAGDcls;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TCtxArrow_t;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PsynDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Ploc;

/**
 * A declaration list holding one function declaration, built the way the compiler builds it,
 * decorated in grammar test:g: its Java text.
 */
public class FunctionTranslationTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		// Built after the grammars are set up, so that its attribute tables have their full size.
		L = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	/**
	 * A single origin context is shared by every invoke call in these tests.
	 */
	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * L is null until setUp has run, so the builder helpers can only be used from tests.
	 */
	private static NLocation L;

	/** function f Integer ::= { return e; } */
	private static NAGDcls functionWithBody(final NExpr e) {
		// No constraints, an Integer left-hand side and an empty right-hand side, so f takes no
		// parameters.
		final PfunctionSignature sig = new PfunctionSignature(new PnilConstraint(L), new TCtxArrow_t(new StringCatter("=>"), L),
			new PfunctionLHS(new PintegerTypeExpr(new TInteger_tkwd(new StringCatter("Integer"), L), L), L),
			new TCCEQ_t(new StringCatter("::="), L), new PproductionRHSNil(L), L);
		// The body is an empty statement list with one return statement added by snoc, so the
		// return is its only statement.
		final PproductionBody body = new PproductionBody(new TLCurly_t(new StringCatter("{"), L),
			new PproductionStmtsSnoc(new PproductionStmtsNil(L), new PreturnDef(new TReturn_kwd(new StringCatter("return"), L), e, new TSemi_t(new StringCatter(";"), L), L), L),
			new TRCurly_t(new StringCatter("}"), L), L);
		// A one-element declaration list holding the function f, ended by the nil list.
		return new PconsAGDcls(new PfunctionDcl(new TFunction_kwd(new StringCatter("function"), L), Pname.invoke(CTX, new StringCatter("f"), L), sig, body, L), new PnilAGDcls(L), L);
	}

	/**
	 * With no extra definitions, the environment is just a new, empty scope.
	 */
	private static DecoratedNode decorate(final NAGDcls dcls) {
		return decorate(dcls, ConsCell.nil);
	}

	/**
	 * Fills exactly three inherited slots: env, config and grammarName. Each Lazy builds its value
	 * when the tree first asks for it.
	 */
	private static DecoratedNode decorate(final NAGDcls dcls, final ConsCell defs) {
		final Lazy[] inhs = new Lazy[NAGDcls.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The given definitions form the innermost scope, so names such as test:g:a and
				// test:g:Thing resolve from defs.
				return silver.compiler.definition.env.PnewScopeEnv.invoke(CTX, defs, silver.compiler.definition.env.PemptyEnv.invoke(CTX));
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The configuration is built from an empty argument list and decorated without
				// inherited attributes, so every option has its default.
				return new silver.util.cmdargs.PendCmdArgs(ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
			}
		};
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The grammar name has a colon; the translation turns it into the Java package
				// test.g.
				return new StringCatter("test:g");
			}
		};
		return dcls.decorate(TopNode.singleton, inhs);
	}

	private static NExpr intConst(final String i) {
		return new PintConst(new TInt_t(new StringCatter(i), L), L);
	}

	@Test
	public void functionBecomesAClassWithInvokeAndFactory() {
		// genFiles yields a list of pairs: a file name paired with its text.
		final ConsCell files = (ConsCell) decorate(functionWithBody(intConst("42")))
			.synthesized(Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls);
		// One function declaration gives exactly one generated file.
		assertEquals(1, files.length());
		final DecoratedNode file = ((NPair) files.head()).decorate(TopNode.singleton, (Lazy[]) null);
		// The class name is "P" plus the function's short name: f → Pf.
		assertEquals("Pf.java", file.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString());
		final String text = file.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString();
		// The package comes from the grammar name with colons changed to dots: test:g → test.g.
		assertTrue(text, text.startsWith("package test.g;\n"));
		assertTrue(text, text.contains("public final class Pf extends common.FunctionNode {"));
		// The local-attribute count is read from a counter in the grammar's Init class named after
		// the function's full name with underscores.
		assertTrue(text, text.contains("public static final int num_local_attrs = test.g.Init.count_local__ON__test_g_f;"));
		// A function with no parameters gets an invoke that takes only the origin context.
		assertTrue(text, text.contains("public static Integer invoke(final common.OriginContext originCtx) {"));
		// The returned constant is boxed as an Integer and then cast to the declared return type.
		assertTrue(text, text.contains("return (Integer)(Integer.valueOf((int)42));"));
		assertTrue(text, text.contains("public static final common.NodeFactory<Integer> factory = new Factory();"));
	}

	@Test
	public void functionDeclaresItsLocalCounterInTheGrammarInit() {
		// initWeaving declares the local counter for f in Init, starting at zero.
		final Object weaving = decorate(functionWithBody(intConst("1")))
			.synthesized(Init.silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcls);
		assertEquals("  public static int count_local__ON__test_g_f = 0;\n", weaving.toString());
	}

	@Test
	public void conditionalTranslatesToAJavaConditional() {
		// `if true then 1 else 2` is built on its own and decorated with a null inherited array,
		// so its translation needs no environment.
		final NExpr e = new PifThenElse(new TIf_kwd(new StringCatter("if"), L), new PtrueConst(new TTrue_kwd(new StringCatter("true"), L), L),
			new TThen_kwd(new StringCatter("then"), L), intConst("1"), new TElse_kwd(new StringCatter("else"), L), intConst("2"), L);
		final String text = e.decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr).toString();
		// The condition is cast to Boolean and each branch is boxed, giving a Java ternary wrapped
		// in parentheses.
		assertEquals("(((Boolean)true) ? Integer.valueOf((int)1) : Integer.valueOf((int)2))", text);
	}

	/** attribute test:g:a occurs on test:g:Thing; with a synthesized a and a nonterminal Thing declared */
	@Test
	public void occurrenceGetsASlotCountedOnItsNonterminal() {
		// `attribute test:g:a occurs on test:g:Thing;` with no type arguments on either side.
		final NAGDcls dcls = new PconsAGDcls(new PattributionDcl(new TAttribute_kwd(new StringCatter("attribute"), L), PqName.invoke(CTX, L, new StringCatter("test:g:a")), new PbotlNone(L),
			new TOccurs_kwd(new StringCatter("occurs"), L), new TOn_kwd(new StringCatter("on"), L), PqName.invoke(CTX, L, new StringCatter("test:g:Thing")), new PbotlNone(L), new TSemi_t(new StringCatter(";"), L), L), new PnilAGDcls(L), L);
		// Declares a as a synthesized Integer attribute and Thing as a nonterminal, both in
		// grammar test:g, so the occurrence can resolve both names.
		final ConsCell defs = new ConsCell(new PattrDef(PdefaultEnvItem.invoke(CTX, new PsynDcl(new StringCatter("test:g:a"), ConsCell.nil, new PintType(), new StringCatter("test:g"), L))),
			new ConsCell(new PtypeDef(PdefaultEnvItem.invoke(CTX, new PntDcl(new StringCatter("test:g:Thing"), ConsCell.nil, false, false, new StringCatter("test:g"), L))), ConsCell.nil));
		final DecoratedNode n = decorate(dcls, defs);
		// The occurrence's slot index is the current value of Thing's synthesized counter, which
		// is then incremented, so each new occurrence on Thing takes the next slot.
		assertEquals("  public static final int test_g_a__ON__test_g_Thing = test.g.Init.count_syn__ON__Thing++;\n",
			n.synthesized(Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcls).toString());
		// setupInh writes the attribute's full name into Thing's occurs_syn table at that same
		// slot.
		assertEquals("    test.g.NThing.occurs_syn[test_g_a__ON__test_g_Thing] = \"test:g:a\";\n",
			n.synthesized(Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcls).toString());
	}

	/** abstract production p top::test:g:Thing ::= { top.a = 1; } with a synthesized a on a nonterminal Thing declared */
	@Test
	public void productionEquationLandsInItsClass() {
		// The signature is `top::Thing ::=`, with no right-hand-side children.
		final silver.compiler.definition.core.PproductionSignatureNoCL sig = new silver.compiler.definition.core.PproductionSignatureNoCL(
			new silver.compiler.definition.core.PproductionLHS(Pname.invoke(CTX, new StringCatter("top"), L), new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), L),
				new silver.compiler.definition.type.syntax.PnominalTypeExpr(new silver.compiler.definition.core.PqNameTypeId(new silver.compiler.definition.core.TIdUpper_t(new StringCatter("Thing"), L), L), L), L),
			new TCCEQ_t(new StringCatter("::="), L), new PproductionRHSNil(L), L);
		// The equation `top.a = 1;` uses the short names top and a, which resolve through the
		// signature and the environment.
		final silver.compiler.definition.core.PattributeDef eq = new silver.compiler.definition.core.PattributeDef(
			new silver.compiler.definition.core.PconcreteDefLHS(PqName.invoke(CTX, L, new StringCatter("top")), L), new silver.compiler.definition.core.TDot_t(new StringCatter("."), L),
			new silver.compiler.definition.core.PqNameAttrOccur(PqName.invoke(CTX, L, new StringCatter("a")), L), new silver.compiler.definition.core.TEqual_t(new StringCatter("="), L), intConst("1"), new TSemi_t(new StringCatter(";"), L), L);
		final PproductionBody body = new PproductionBody(new TLCurly_t(new StringCatter("{"), L), new PproductionStmtsSnoc(new PproductionStmtsNil(L), eq, L), new TRCurly_t(new StringCatter("}"), L), L);
		// An abstract production p whose body holds only that equation.
		final NAGDcls dcls = new PconsAGDcls(new silver.compiler.definition.core.PproductionDcl(new silver.compiler.definition.core.TAbstract_kwd(new StringCatter("abstract"), L),
			new silver.compiler.definition.core.TProduction_kwd(new StringCatter("production"), L), Pname.invoke(CTX, new StringCatter("p"), L), sig, body, L), new PnilAGDcls(L), L);
		// Same definitions as the occurrence test, so a and Thing resolve in the same way.
		final ConsCell defs = new ConsCell(new PattrDef(PdefaultEnvItem.invoke(CTX, new PsynDcl(new StringCatter("test:g:a"), ConsCell.nil, new PintType(), new StringCatter("test:g"), L))),
			new ConsCell(new PtypeDef(PdefaultEnvItem.invoke(CTX, new PntDcl(new StringCatter("test:g:Thing"), ConsCell.nil, false, false, new StringCatter("test:g"), L))), ConsCell.nil));
		// Only the head of genFiles is read; it must be the production's class.
		final ConsCell files = (ConsCell) decorate(dcls, defs).synthesized(Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcls);
		final DecoratedNode file = ((NPair) files.head()).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("Pp.java", file.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair).toString());
		final String text = file.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair).toString();
		// The production class extends the Java class of its left-hand nonterminal, NThing.
		assertTrue(text, text.contains("public final class Pp extends test.g.NThing {"));
		// The equation becomes a Lazy stored in the production's synthesizedAttributes array at
		// the occurrence's index; its eval boxes the constant 1.
		assertTrue(text, text.contains("test.g.Pp.synthesizedAttributes[test.g.Init.test_g_a__ON__test_g_Thing] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) { final common.OriginContext originCtx = context.originCtx; return Integer.valueOf((int)1); } };"));
	}
}
