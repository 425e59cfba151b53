/*
 * Decorates a check of two types and reads its typeerror attribute. The compiler's core
 * typechecking statics must be initialized first. Both substitution inputs get an empty
 * substitution.
 */
package silver.compiler.analysis.typechecking.core;

import static org.junit.Assert.assertEquals;

import common.Lazy;
import common.OriginContext;
import common.TopNode;
import common.Util;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PstringType;

public class CheckTest {
	@BeforeClass
	public static void setUp() {
		// The three init phases run in order, once, before the tests, so the attribute indices in
		// Init are set.
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static boolean typeerror(final Object l, final Object r) {
		// A single equation that returns an empty substitution, used for both the downSubst and
		// finalSubst slots.
		final Lazy empty = new Lazy() {
			public Object eval(final common.DecoratedNode context) {
				return PemptySubst.invoke(new OriginContext(null, null));
			}
		};
		// The inherited array is sized by NTypeCheck.num_inh_attrs, with only the two substitution
		// slots filled.
		return ((Boolean) new Pcheck(l, r).decorate(TopNode.singleton, Util.populateInh(NTypeCheck.num_inh_attrs,
			new int[] { Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck, Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck },
			new Lazy[] { empty, empty })).synthesized(Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue();
	}

	@Test
	public void equalTypesCheck() {
		// Int against Int is no type error.
		assertEquals(false, typeerror(new PintType(), new PintType()));
	}

	@Test
	public void differentTypesAreAnError() {
		// Int against String is a type error.
		assertEquals(true, typeerror(new PintType(), new PstringType()));
	}
}
