/*
 * Provides one shared Decorator instance that auto-copies the className attribute, named in full,
 * onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DclassName extends common.Decorator {
	public static final DclassName singleton
		= new DclassName();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:className");
	}

}
