/*
 * Provides one shared Decorator instance that auto-copies the prefixesForTerminals attribute,
 * given by its full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DprefixesForTerminals extends common.Decorator {
	public static final DprefixesForTerminals singleton
		= new DprefixesForTerminals();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals");
	}

}
