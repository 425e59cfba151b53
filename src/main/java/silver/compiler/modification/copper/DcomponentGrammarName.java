/*
 * Applies decorateAutoCopy for the attribute
 * "silver:compiler:modification:copper:componentGrammarName" to whichever production is passed in,
 * through one shared singleton instance.
 */
package silver.compiler.modification.copper;

import common.Decorator;
import common.RTTIManager;

public class DcomponentGrammarName extends Decorator {

	public static final DcomponentGrammarName singleton = new DcomponentGrammarName();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> forProd) {
		this.decorateAutoCopy(forProd, "silver:compiler:modification:copper:componentGrammarName");
	}

}
