/*
 * Calls decorateAutoCopy with the attribute name
 * "silver:compiler:modification:copper:prefixedGrammars" on each production handed to decorate,
 * using one shared singleton.
 */
package silver.compiler.modification.copper;

import common.Decorator;
import common.RTTIManager;

public class DprefixedGrammars extends Decorator {

	public static final DprefixedGrammars singleton = new DprefixedGrammars();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> forProd) {
		this.decorateAutoCopy(forProd, "silver:compiler:modification:copper:prefixedGrammars");
	}

}
