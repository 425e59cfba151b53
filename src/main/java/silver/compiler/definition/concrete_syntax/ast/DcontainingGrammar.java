/*
 * Provides one shared Decorator instance that auto-copies the containingGrammar attribute, given
 * by its full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DcontainingGrammar extends common.Decorator {
	public static final DcontainingGrammar singleton
		= new DcontainingGrammar();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:containingGrammar");
	}

}
