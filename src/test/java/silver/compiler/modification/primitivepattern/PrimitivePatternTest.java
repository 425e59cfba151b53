/*
 * Checks the Integer primitive pattern and the primitive match production. threeToEmpty() builds
 * the case 3 -> [] with the four inherited attributes it reads and decorates it at the top node.
 * The translation and unparse tests then read from that decorated case. A separate test wraps a
 * case in a match and reads the match's free variables. Setup initializes this grammar and then
 * the list grammar's two Java translation packages.
 */
package silver.compiler.modification.primitivepattern;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.modification.list.PemptyList;
import silver.compiler.modification.list.PlistType;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The case 3 -> [] of a match on an Integer returning a list, as the pattern matching extension
 * builds it.
 */
public class PrimitivePatternTest {

	@BeforeClass
	public static void setUp() {
		// This grammar finishes all three phases before the list packages start. The list packages
		// then run statics, init and postInit for both of them, phase by phase.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		// The translations of the case body and of its list type come from the list grammar's Java
		// translation.
		silver.compiler.modification.list.java.Init.initAllStatics();
		silver.compiler.modification.list.java.type.Init.initAllStatics();
		silver.compiler.modification.list.java.Init.init();
		silver.compiler.modification.list.java.type.Init.init();
		silver.compiler.modification.list.java.Init.postInit();
		silver.compiler.modification.list.java.type.Init.postInit();
	}

	private static DecoratedNode threeToEmpty() {
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 5, 0, 5, 10, 0, 10);
		// Children are the integer token "3", the arrow token, the body (an empty list literal)
		// and the location.
		final NPrimPattern p = new PintegerPattern(new TInt_t(new StringCatter("3"), l), new TArrow_kwd(new StringCatter("->"), l),
			new PemptyList(new TLSqr_t(new StringCatter("["), l), new TRSqr_t(new StringCatter("]"), l), l), l);
		// The return type is a list of Integer and the scrutinee type is Integer, matching a case
		// on an Integer that yields a list.
		final Lazy[] inhs = new Lazy[NPrimPattern.num_inh_attrs];
		inhs[Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PlistType(new PintType());
			}
		};
		inhs[Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PintType();
			}
		};
		// One Lazy object fills both substitution slots, and each evaluation builds its own empty
		// substitution.
		final Lazy empty = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PemptySubst.invoke(OriginContext.GLOBAL_CONTEXT);
			}
		};
		inhs[Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = empty;
		inhs[Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = empty;
		return p.decorate(TopNode.singleton, inhs);
	}

	/**
	 * The literal 3 comes straight from the token text. The body [] becomes ConsCell.nil under two
	 * ConsCell casts.
	 */
	@Test
	public void integerCaseTestsTheScrutineeAndReturnsTheBody() {
		final String trans = threeToEmpty().synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString();
		assertEquals("if(scrutinee == 3) { return (common.ConsCell)((common.ConsCell)common.ConsCell.nil); }", trans);
	}

	@Test
	public void integerCaseUnparses() {
		// Unparse keeps the token texts separated by single spaces around the arrow.
		assertEquals("3 -> []", threeToEmpty().synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
	}

	/**
	 * The match's children are the scrutinee x, the type Integer, the single case 3 -> y and the
	 * failure expression z. The free variables come out in that order, x, y, z.
	 */
	@Test
	public void aMatchsFreeVariablesAreThoseOfItsScrutineeBranchesAndFailure() {
		final NLocation l = new Ploc(new StringCatter("Test.sv"), 5, 0, 5, 10, 0, 10);
		final NPrimPattern p = new PintegerPattern(new TInt_t(new StringCatter("3"), l), new TArrow_kwd(new StringCatter("->"), l), ref("y", l), l);
		final Object m = new PmatchPrimitive(ref("x", l), new silver.compiler.definition.type.syntax.PintegerTypeExpr(new silver.compiler.definition.type.syntax.TInteger_tkwd(new StringCatter("Integer"), l), l),
			new PonePattern(p, l), ref("z", l), l);
		// m is declared Object, so it is cast to Expr to decorate it with no inherited attributes.
		assertEquals("[x, y, z]", ((silver.compiler.definition.core.NExpr) m).decorate(TopNode.singleton, (Lazy[]) null)
			.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr).toString());
	}

	/**
	 * Builds a bare name reference to n at location l.
	 */
	private static silver.compiler.definition.core.NExpr ref(final String n, final NLocation l) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(OriginContext.GLOBAL_CONTEXT, l, new StringCatter(n)), l);
	}
}
