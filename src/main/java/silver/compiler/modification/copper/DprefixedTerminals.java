/*
 * Runs decorateAutoCopy for "silver:compiler:modification:copper:prefixedTerminals" on the
 * production passed to decorate; callers share the static singleton.
 */
package silver.compiler.modification.copper;

import common.Decorator;
import common.RTTIManager;

public class DprefixedTerminals extends Decorator {

	public static final DprefixedTerminals singleton = new DprefixedTerminals();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> forProd) {
		this.decorateAutoCopy(forProd, "silver:compiler:modification:copper:prefixedTerminals");
	}

}
