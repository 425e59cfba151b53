/*
 * Checks TypeRep unification: binding type variables, failing without leaving bindings, the occurs
 * check, and matching function types by arity, named parameters and parts.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypeRepTest {

	private static TypeRep list(final TypeRep elem) {
		// List of elem, written with the "[]" constructor applied to it.
		return new AppTypeRep(new BaseTypeRep("[]"), elem);
	}

	private static TypeRep pair(final TypeRep a, final TypeRep b) {
		// Pair built by applying the constructor to a, then to b.
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), a), b);
	}

	@Test
	public void unificationBindsTypeVariables() {
		final VarTypeRep a = new VarTypeRep();
		assertTrue(TypeRep.unify(list(a), list(new BaseTypeRep("Integer"))));
		assertEquals("Integer", a.toString());
		// The bound variable now stands for Integer.
		assertFalse(TypeRep.unify(a, new BaseTypeRep("String")));
		assertEquals("[Integer]", list(a).toString());
	}

	@Test
	public void unificationFailsOnDifferentTypesAndBindsNothing() {
		final VarTypeRep a = new VarTypeRep();
		assertFalse(TypeRep.unify(new BaseTypeRep("String"), new BaseTypeRep("Integer")));
		// The first components would bind a to String, but Boolean and Float differ; the next line
		// checks that a stayed unbound.
		assertFalse(TypeRep.unify(pair(a, new BaseTypeRep("Boolean")), pair(new BaseTypeRep("String"), new BaseTypeRep("Float"))));
		// a is still free.
		assertTrue(TypeRep.unify(a, new BaseTypeRep("Float")));
		// A decorated type does not unify with its undecorated form.
		assertFalse(TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:AST")));
	}

	@Test
	public void occursCheckRejectsInfiniteTypes() {
		final VarTypeRep a = new VarTypeRep();
		// a cannot equal a list of itself.
		assertFalse(TypeRep.unify(a, list(a)));
	}

	@Test
	public void functionTypesUnifyByArityNamesAndParts() {
		final VarTypeRep r = new VarTypeRep();
		final TypeRep f1 = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"));
		final TypeRep f2 = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"));
		assertTrue(TypeRep.unify(new AppTypeRep(f1, r), new AppTypeRep(f2, new BaseTypeRep("Integer"))));
		// Unifying the applied result binds r to Integer; the result prints first, then the
		// positional and named parameters.
		assertEquals("(Integer ::= String; location::silver:core:Location)", new AppTypeRep(f1, r).toString());
		// Function types of different arity don't unify.
		assertFalse(TypeRep.unify(new FunctionTypeRep(1, new String[0]), new FunctionTypeRep(2, new String[0])));
	}
}
