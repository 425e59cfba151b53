/*
 * Builds foreign-type nodes straight from a full name, a Java class name and a list of type
 * arguments. It decorates them with no inherited attributes and compares their pretty-printed form
 * and Java translations with exact strings. setUp initialises the ffi.java grammar before any node
 * is built.
 */
package silver.compiler.modification.ffi;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.type.PintType;

/**
 * Foreign types as ffiTypeDclUgly declares them, printed and translated to Java.
 */
public class ForeignTypeTest {

	@BeforeClass
	public static void setUp() {
		silver.compiler.modification.ffi.java.Init.initAllStatics();
		silver.compiler.modification.ffi.java.Init.init();
		silver.compiler.modification.ffi.java.Init.postInit();
	}

	/**
	 * Each call builds a fresh node and decorates it with a null inherited array, so each
	 * attribute tested must need no inherited value.
	 */
	private static DecoratedNode foreign(final String name, final String javaClass, final ConsCell params) {
		return new PforeignType(new StringCatter(name), new StringCatter(javaClass), params).decorate(TopNode.singleton, (Lazy[]) null);
	}

	@Test
	public void foreignTypeTranslatesToItsJavaClass() {
		// With no type arguments, the printed form and translated names come from the full name
		// alone.
		final DecoratedNode t = foreign("silver:core:IOToken", "common.IOToken", ConsCell.nil);
		assertEquals("common.IOToken", t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString());
		// The runtime type representation wraps the Silver full name, colons and all, in a
		// BaseTypeRep.
		assertEquals("new common.BaseTypeRep(\"silver:core:IOToken\")", t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type).toString());
		// the full name names an instance's class, so two grammars' types of one short name differ
		assertEquals("silver_core_IOToken", t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type).toString());
	}

	@Test
	public void foreignTypePrintsItsArguments() {
		// One type argument, Integer, is enough to show how arguments are added to both the
		// printed form and the translated name.
		final DecoratedNode t = foreign("test:Box", "test.Box", new ConsCell(new PintType(), ConsCell.nil));
		// typepp puts the arguments in angle brackets after the full name, while transTypeName
		// swaps colons for underscores and adds each argument's name after an underscore, giving
		// "test:Box" + Integer → "test_Box_Integer".
		assertEquals("test:Box<Integer>", t.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type).toString());
		assertEquals("test_Box_Integer", t.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type).toString());
	}
}
