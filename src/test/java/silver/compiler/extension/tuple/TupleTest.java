/*
 * Builds tuple syntax nodes directly and decorates them to read their attributes. A tuple type
 * pretty-prints as a parenthesized list and hands back its element types. The empty tuple type
 * forwards to Unit. A three-element tuple expression translates to right-nested pair calls.
 * Pselect turns a position into a chain of fst and snd accesses. The helpers build new nodes on
 * each call.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Tuple types, tuple expressions and tuple selection, built as the tuple syntax builds them.
 */
public class TupleTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Each call returns a new location with the same fixed values.
	 */
	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 10, 0, 10);
	}

	/**
	 * The integer's decimal text becomes the token's lexeme, so intConst(3) unparses as 3.
	 */
	private static NExpr intConst(final int i) {
		return new PintConst(new TInt_t(new StringCatter(String.valueOf(i)), loc()), loc());
	}

	/**
	 * Decorates at the top with no inherited attributes and reads unparse, giving the expression's
	 * source text.
	 */
	private static String unparse(final NExpr e) {
		return e.decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	/**
	 * Conses from the last argument back to the first, so the list keeps argument order; with no
	 * arguments it is ConsCell.nil. For (Int, String) it builds cons(String, nil) first, then
	 * cons(Int, that).
	 */
	private static ConsCell types(final NType... ts) {
		ConsCell l = ConsCell.nil;
		for (int i = ts.length - 1; i >= 0; i--) {
			l = new ConsCell(ts[i], l);
		}
		return l;
	}

	@Test
	public void tupleTypePrintsAsATupleAndFlattensBackToItsElements() {
		final DecoratedNode t = new PtupleType(types(new PintType(), new PstringType(), new PboolType())).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("(Integer, String, Boolean)", t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		final ConsCell elems = (ConsCell) t.synthesized(Init.silver_compiler_extension_tuple_tupleElems__ON__silver_compiler_definition_type_Type);
		// There is one element per type given, and the first one, Integer, stays at the head.
		assertEquals(3, elems.length());
		assertTrue(elems.head() instanceof PintType);
	}

	@Test
	public void emptyTupleTypeIsUnit() {
		final DecoratedNode t = new PtupleType(ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("()", t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		// Unit shows only through the forward; the tuple's own pretty-print above stays "()".
		assertEquals("silver:core:Unit", silver.compiler.definition.type.PprettyType.invoke(CTX, t.forward().undecorate()).toString());
	}

	@Test
	public void tupleExpressionTranslatesToNestedPairs() {
		// The three elements nest as an nElements node whose tail is a two-element node, so 1, 2,
		// 3 groups as 1, (2, 3).
		final NTupleList l = new PtupleList_nElements(intConst(1), new TComma_t(new StringCatter(","), loc()),
			new PtupleList_2Elements(intConst(2), new TComma_t(new StringCatter(","), loc()), intConst(3), loc()), loc());
		final DecoratedNode d = l.decorate(TopNode.singleton, (Lazy[]) null);
		assertEquals("1, 2, 3", d.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList).toString());
		final NExpr translation = (NExpr) d.synthesized(Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList);
		// The right nesting of the list carries over to the pairs: the last two elements share the
		// innermost pair.
		assertEquals("silver:core:pair(1, silver:core:pair(2, 3))", unparse(translation));
	}

	@Test
	public void selectReachesElementsThroughFstAndSnd() {
		final NExpr t = new PbaseExpr(PqName.invoke(CTX, loc(), new StringCatter("t")), loc());
		// Position 1 of 3 is the first component of the outer pair.
		assertEquals("t.silver:core:fst", unparse(Pselect.invoke(CTX, t, 1, 1, 3)));
		// Position 2 goes into the outer pair's second component, then takes its first.
		assertEquals("t.silver:core:snd.silver:core:fst", unparse(Pselect.invoke(CTX, t, 1, 2, 3)));
		// The last position takes snd twice and no fst, because the innermost pair holds the final
		// two elements.
		assertEquals("t.silver:core:snd.silver:core:snd", unparse(Pselect.invoke(CTX, t, 1, 3, 3)));
	}
}
