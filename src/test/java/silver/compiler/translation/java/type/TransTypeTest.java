/*
 * Checks two translations of the type Maybe applied to Integer, built by maybeOfInt: the Java
 * expression that constructs its runtime type representation, and its flattened type name.
 */
package silver.compiler.translation.java.type;

import static org.junit.Assert.assertEquals;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PnonterminalType;

public class TransTypeTest {
	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static Object maybeOfInt() {
		// The nonterminal is built with no parameters of its own, and PappType supplies Integer as
		// its argument.
		return new PappType(new PnonterminalType(new StringCatter("silver:core:Maybe"), ConsCell.nil, false), new PintType());
	}

	@Test
	public void typeRepIsBuiltFromTheParts() {
		assertEquals("new common.AppTypeRep(new common.BaseTypeRep(\"silver:core:Maybe\"), new common.BaseTypeRep(\"Integer\"))",
			PtransFreshTypeRep.invoke(new OriginContext(null, null), maybeOfInt()).toString());
	}

	@Test
	public void typeNameJoinsThePartsWithUnderscores() {
		// Colons in the nonterminal name become underscores, and the argument is appended after
		// one more underscore: silver:core:Maybe applied to Integer gives
		// silver_core_Maybe_Integer.
		assertEquals("silver_core_Maybe_Integer", PtransTypeName.invoke(new OriginContext(null, null), maybeOfInt()).toString());
	}
}
