/*
 * Provides one shared Decorator instance that auto-copies the superClasses attribute, given by its
 * full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DsuperClasses extends common.Decorator {
	public static final DsuperClasses singleton
		= new DsuperClasses();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:superClasses");
	}

}
