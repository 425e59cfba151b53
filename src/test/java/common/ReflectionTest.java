/*
 * Checks reflection between values and AST nodes on standard library types. It covers a round trip
 * through reflect and reify, type errors, applying a reflected function, reifying an instance
 * member, and native serialization. The standard library statics have to be initialized once,
 * before any test runs.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.PanyAST;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Ploc;
import silver.core.Pright;

public class ReflectionTest {

	@BeforeClass
	public static void registerStandardLibrary() {
		// Runs the three init phases in order.
		silver.core.Init.initAllStatics();
		silver.core.Init.init();
		silver.core.Init.postInit();
	}

	private static final TypeRep LOCATION = new BaseTypeRep("silver:core:Location");

	@Test
	public void reflectThenReifyGivesTheTreeBack() {
		final Ploc loc = new Ploc(new StringCatter("F.sv"), 1, 2, 3, 4, 5, 6);
		// Reflects a one-element list of Location.
		final NAST ast = Reflection.reflect(null, new ConsCell(loc, ConsCell.nil));
		// Left free, so reify has to bind it to the element type it finds in the AST.
		final VarTypeRep elem = new VarTypeRep();
		final ConsCell back = (ConsCell) Reflection.reify(null, new AppTypeRep(new BaseTypeRep("[]"), elem), ast);
		assertEquals("silver:core:Location", elem.toString());
		final Ploc loc2 = (Ploc) back.head();
		assertEquals(new StringCatter("F.sv"), loc2.getChild(0));
		// The Location's seven children come back in order; child 6 was built as 6.
		assertEquals(6, loc2.getChild(6));
		assertTrue(back.tail().nil());
	}

	@Test(expected = SilverError.class)
	public void reifyAtAnotherTypeIsAnError() {
		// A String AST reified as Location must raise SilverError.
		Reflection.reify(null, LOCATION, Reflection.reflect(null, new StringCatter("x")));
	}

	@Test
	public void applyASTCallsTheReflectedFunction() {
		final NodeFactory<Integer> negate = new NodeFactory<Integer>() {
			@Override
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return -(Integer) Util.demand(args[0]);
			}
			@Override
			public TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
		};
		// Reflects 2 as the single argument and applies negate through a PanyAST; success is a
		// Pright that holds the result's AST.
		final NEither result = Reflection.applyAST(null, new PanyAST(negate), new ConsCell(new Pjust(Reflection.reflect(null, 2)), ConsCell.nil), ConsCell.nil);
		assertTrue(result instanceof Pright);
		// Reifying the result as Integer gives -2.
		assertEquals(-2, Reflection.reify(null, new BaseTypeRep("Integer"), (NAST) result.getChild(0)));
		// An argument of the wrong type is reported, not thrown.
		assertTrue(Reflection.applyAST(null, new PanyAST(negate), new ConsCell(new Pjust(Reflection.reflect(null, new StringCatter("x"))), ConsCell.nil), ConsCell.nil) instanceof Pleft);
	}

	@Test
	public void aReflectedInstanceMemberReifiesAtTheInstanceType() {
		// eq of Eq [a], given the dictionary for String, is a (Boolean ::= [String] [String]).
		final TypeRep strings = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"));
		// The eq member of the list instance, built from the String instance's dictionary.
		final NodeFactory<?> eq = new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq();
		final Object back = Reflection.reify(null, new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), strings), strings), new BaseTypeRep("Boolean")), Reflection.reflect(null, eq));
		// Reifying at the instance type must return the very same function object.
		assertTrue(back == eq);
	}

	@Test
	public void nativeSerializationRoundTrips() {
		final NEither bytes = Reflection.nativeSerialize(new Ploc(new StringCatter("F.sv"), 1, 2, 3, 4, 5, 6));
		assertTrue(bytes instanceof Pright);
		// Feeds the serialized bytes back in, expecting a Location.
		final NEither back = Reflection.nativeDeserialize(LOCATION, (byte[]) bytes.getChild(0));
		assertTrue(back instanceof Pright);
		// Child 5 of the Location was built as 5.
		assertEquals(5, ((Ploc) back.getChild(0)).getChild(5));
	}
}
