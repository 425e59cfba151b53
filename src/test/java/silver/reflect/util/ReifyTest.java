/*
 * Reflect turns a Java value into an NAST, and Preify reads one back against a TypeRep, giving
 * Pright with the value or Pleft with a message. PreifyUnchecked takes the same inputs but raises
 * a SilverException instead of returning Pleft. The tests cover a round trip, an AST of the wrong
 * arity and an AST of the wrong type.
 */
package silver.reflect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pright;

/**
 * Reflecting a value into an AST and reifying it back, and the errors of reifying an AST of the
 * wrong shape.
 */
public class ReifyTest {

	/**
	 * Runs the three Init steps in order, once before any test.
	 */
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;
	/**
	 * The target type Maybe Integer, shared by the arity tests and the round trip.
	 */
	private static final TypeRep MAYBE_INT = new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Integer"));

	@Test
	public void reflectThenReifyGivesTheValueBack() {
		// Reflecting just(7) and reifying against the matching type gives back a Pjust holding 7.
		final NAST ast = Preflect.invoke(CTX, new Pjust(Integer.valueOf(7)));
		final NEither back = Preify.invoke(CTX, MAYBE_INT, ast);
		assertTrue(back instanceof Pright);
		assertTrue(back.getChild(0) instanceof Pjust);
		assertEquals(Integer.valueOf(7), ((Node) back.getChild(0)).getChild(0));
	}

	@Test
	public void reifyOfTheWrongShapeIsLeftWithTheError() {
		// silver:core:just with no children, where just takes one.
		final NAST ast = new PnonterminalAST(new StringCatter("silver:core:just"), new PnilAST(), new PnilNamedAST());
		// The arity check fails: just needs 1 positional child and both child lists are empty,
		// giving "expected 1 child(ren), but got 0".
		final NEither back = Preify.invoke(CTX, MAYBE_INT, ast);
		assertTrue(back instanceof Pleft);
		assertTrue(back.getChild(0).toString(), back.getChild(0).toString().contains("expected 1 child(ren), but got 0"));
	}

	@Test
	public void reifyOfTheWrongTypeIsLeft() {
		// An integer AST reified as String gives Pleft; the message itself is not checked.
		final NEither back = Preify.invoke(CTX, new BaseTypeRep("String"), new PintegerAST(Integer.valueOf(1)));
		assertTrue(back instanceof Pleft);
	}

	@Test
	public void reifyUncheckedRaisesTheError() {
		try {
			PreifyUnchecked.invoke(CTX, MAYBE_INT, new PnonterminalAST(new StringCatter("silver:core:just"), new PnilAST(), new PnilNamedAST()));
			fail("no error");
		} catch (final SilverException e) {
			// expected
		}
	}
}
