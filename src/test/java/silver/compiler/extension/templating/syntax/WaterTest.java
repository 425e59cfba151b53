/*
 * Decorates single template water items, built by hand and given no inherited attributes. It
 * compares the text each item gives inside a string literal with the document it pretty-prints to.
 */
package silver.compiler.extension.templating.syntax;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.TopNode;

import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Special characters in the water (plain text) of a template.
 */
public class WaterTest {

	@BeforeClass
	public static void setUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	private static NLocation loc() {
		return new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 1, 0, 1);
	}

	@Test
	public void tabIsEscapedInAStringAndKeptInADocument() {
		final DecoratedNode d = new PwaterTab(new TLiteralTab(new StringCatter("\t"), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		// In a string, the tab is the two characters backslash and t; the document is shown at
		// width 80 and gives back the tab itself.
		assertEquals("\\t", d.synthesized(Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem).toString());
		assertEquals("\t", silver.langutil.pp.PshowDoc.invoke(common.OriginContext.GLOBAL_CONTEXT, 80, d.synthesized(Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem)).toString());
	}

	@Test
	public void quoteIsEscapedInAString() {
		final DecoratedNode d = new PwaterQuote(new TLiteralQuote(new StringCatter("\""), loc()), loc()).decorate(TopNode.singleton, (Lazy[]) null);
		// A double quote becomes backslash and quote in the string form, so it doesn't close the
		// literal.
		assertEquals("\\\"", d.synthesized(Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem).toString());
	}
}
