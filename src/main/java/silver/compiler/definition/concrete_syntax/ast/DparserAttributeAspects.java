/*
 * Provides one shared Decorator instance that auto-copies the parserAttributeAspects attribute,
 * given by its full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DparserAttributeAspects extends common.Decorator {
	public static final DparserAttributeAspects singleton
		= new DparserAttributeAspects();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects");
	}

}
