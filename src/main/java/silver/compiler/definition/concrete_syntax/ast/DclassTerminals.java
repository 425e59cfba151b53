/*
 * Provides one shared Decorator instance that auto-copies the classTerminals attribute, given by
 * its full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DclassTerminals extends common.Decorator {
	public static final DclassTerminals singleton
		= new DclassTerminals();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:classTerminals");
	}

}
