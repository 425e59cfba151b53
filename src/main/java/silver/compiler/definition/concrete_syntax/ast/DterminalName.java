/*
 * Provides one shared Decorator instance that auto-copies the terminalName attribute, given by its
 * full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DterminalName extends common.Decorator {
	public static final DterminalName singleton
		= new DterminalName();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:terminalName");
	}

}
