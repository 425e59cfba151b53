/*
 * Builds types in Java and checks unification, the occurs check, composition and failure flags
 * through substitutions. Each substitution is decorated on its own to read whether it failed.
 * performSubstitution applies a substitution to a type, and prettyType renders the result for
 * string comparison.
 */
package silver.compiler.definition.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

/**
 * Unification and substitution, which type checking rests on.
 */
public class UnifyTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static final OriginContext CTX = OriginContext.GLOBAL_CONTEXT;

	/**
	 * A separately built variable with the same id still receives a binding, which is why var(1)
	 * after unification resolves to Integer.
	 */
	private static NType var(final int id) {
		return new PvarType(new PtyVar(new PstarKind(), id));
	}

	private static NType list(final NType elem) {
		// The List nonterminal takes one star-kinded argument, so applying it to elem gives a
		// star-kinded list type.
		return new PappType(new PnonterminalType(new StringCatter("silver:core:List"), new ConsCell(new PstarKind(), ConsCell.nil), false), elem);
	}

	private static boolean failed(final NSubstitution s) {
		// Decorated with no inherited attributes; the failure attribute is read as a Boolean.
		return (Boolean) s.decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
	}

	@Test
	public void unifyingAVariableBindsIt() {
		final NSubstitution s = Punify.invoke(CTX, list(var(1)), list(new PintType()));
		assertFalse(failed(s));
		assertTrue(PperformSubstitution.invoke(CTX, var(1), s) instanceof PintType);
		assertEquals("silver:core:List<Integer>", PprettyType.invoke(CTX, PperformSubstitution.invoke(CTX, list(var(1)), s)).toString());
	}

	@Test
	public void differentTypesDoNotUnify() {
		assertTrue(failed(Punify.invoke(CTX, new PintType(), new PstringType())));
		assertTrue(failed(Punify.invoke(CTX, list(new PintType()), list(new PboolType()))));
	}

	@Test
	public void aVariableIsNotBoundToATypeContainingIt() {
		// Binding variable 2 to a List of itself would make an infinite type, so unify must fail.
		assertTrue(failed(Punify.invoke(CTX, var(2), list(var(2)))));
	}

	@Test
	public void anErrorTypeUnifiesWithAnything() {
		assertFalse(failed(Punify.invoke(CTX, new PerrorType(), new PstringType())));
	}

	@Test
	public void composedSubstitutionsApplyBoth() {
		final NSubstitution s1 = Punify.invoke(CTX, var(3), list(var(4)));
		final NSubstitution s2 = Punify.invoke(CTX, var(4), new PboolType());
		// s1 maps 3 to List<var 4>, and s2 maps 4 to Boolean. Applying the composition to var 3
		// therefore gives List<Boolean>.
		final NSubstitution s = PcomposeSubst.invoke(CTX, s1, s2);
		assertEquals("silver:core:List<Boolean>", PprettyType.invoke(CTX, PperformSubstitution.invoke(CTX, var(3), s)).toString());
		// errorSubstitution produces a failed substitution, and ignoreFailure must clear that
		// flag.
		assertFalse(failed(PignoreFailure.invoke(CTX, PerrorSubstitution.invoke(CTX, new PintType()))));
	}
}
