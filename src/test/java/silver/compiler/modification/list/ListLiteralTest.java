/*
 * Builds list literals, the list type expression and the list type constructor from parser
 * productions, and decorates each on its own with no inherited attributes. The tests check unparse
 * text, forwarding and types. setUp must run before any helper, because the shared location L is
 * created there.
 */
package silver.compiler.modification.list;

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
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * List literals and list types, built the way the parser builds them, decorated on their own.
 */
public class ListLiteralTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		// Built only after the grammars are initialised, so the location's attribute tables have
		// their full size.
		L = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	/**
	 * L stays null until setUp assigns it, so num and oneTwo work only once setUp has run.
	 */
	private static NLocation L;

	/**
	 * An integer constant whose token text is n; n is not parsed here.
	 */
	private static NExpr num(final String n) {
		return new PintConst(new TInt_t(new StringCatter(n), L), L);
	}

	/**
	 * Decorates n as a root with a null inherited array, so only attributes needing no inherited
	 * values can be read.
	 */
	private static DecoratedNode decorate(final common.Node n) {
		return n.decorate(TopNode.singleton, (Lazy[]) null);
	}

	/**
	 * The Expr unparse slot index, shared by the literal tests.
	 */
	private static final int EXPR_UNPARSE = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;

	/** [1, 2] */
	private static PfullList oneTwo() {
		// The elements form a cons of 1 followed by a single-element list holding 2, with a comma
		// token between them, matching the parser's shape for `[1, 2]`.
		return new PfullList(new TLSqr_t(new StringCatter("["), L),
			new PexprsCons(num("1"), new TComma_t(new StringCatter(","), L), new PexprsSingle(num("2"), L), L),
			new TRSqr_t(new StringCatter("]"), L), L);
	}

	@Test
	public void fullListForwardsToConsCalls() {
		final DecoratedNode lit = decorate(oneTwo());
		// unparse keeps the bracket syntax, while the forward is nested cons calls ending in the
		// empty list: [1, 2] → cons(1, cons(2, [])).
		assertEquals("[1, 2]", lit.synthesized(EXPR_UNPARSE).toString());
		assertEquals("silver:core:cons(1, silver:core:cons(2, []))", lit.forward().synthesized(EXPR_UNPARSE).toString());
	}

	@Test
	public void emptyListHasAListType() {
		// `[]` with no elements still gets a list type.
		final Object ty = decorate(new PemptyList(new TLSqr_t(new StringCatter("["), L), new TRSqr_t(new StringCatter("]"), L), L))
			.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		assertTrue(ty instanceof PlistType);
		// A list type forwards to an application of a type constructor, and child 0 of that
		// application is the list constructor.
		final DecoratedNode app = decorate((PlistType) ty).forward();
		assertTrue(app.undecorate() instanceof PappType);
		assertTrue(app.childAsIs(0) instanceof PlistCtrType);
	}

	@Test
	public void listTypeExprDenotesAListOfItsElement() {
		// The type expression `[String]` is built from brackets around the String type expression.
		final DecoratedNode te = decorate(new PlistTypeExpr(new TLSqr_t(new StringCatter("["), L),
			new PstringTypeExpr(new TString_tkwd(new StringCatter("String"), L), L), new TRSqr_t(new StringCatter("]"), L), L));
		assertEquals("[String]", te.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr).toString());
		final Object ty = te.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		assertTrue(ty instanceof PlistType);
		// Child 0 of the resulting list type is the element type, String.
		assertTrue(decorate((PlistType) ty).childAsIs(0) instanceof PstringType);
	}

	@Test
	public void listConstructorHasKindStarToStar() {
		// The bare list constructor prints as "[]" and has an arrow kind because it takes one type
		// argument.
		final DecoratedNode ctr = decorate(new PlistCtrType());
		assertEquals("[]", ctr.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		assertTrue(ctr.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type) instanceof silver.compiler.definition.type.ParrowKind);
	}
}
