/*
 * Provides one shared Decorator instance that auto-copies the subClasses attribute, named in full,
 * onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DsubClasses extends common.Decorator {
	public static final DsubClasses singleton
		= new DsubClasses();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:subClasses");
	}

}
