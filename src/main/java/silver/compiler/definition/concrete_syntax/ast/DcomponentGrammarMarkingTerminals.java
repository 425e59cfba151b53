/*
 * Provides one shared Decorator instance that auto-copies the componentGrammarMarkingTerminals
 * attribute, identified by its full name, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DcomponentGrammarMarkingTerminals extends common.Decorator {
	public static final DcomponentGrammarMarkingTerminals singleton
		= new DcomponentGrammarMarkingTerminals();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals");
	}

}
