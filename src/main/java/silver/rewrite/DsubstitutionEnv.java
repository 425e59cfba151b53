/*
 * Shared decorator whose decorate calls the inherited decorateAutoCopy on each production it
 * receives, naming silver:rewrite:substitutionEnv.
 */
package silver.rewrite;

import common.Decorator;
import common.RTTIManager;

public class DsubstitutionEnv extends Decorator {
	public final static DsubstitutionEnv singleton = new DsubstitutionEnv();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prodleton) {
		decorateAutoCopy(prodleton, "silver:rewrite:substitutionEnv");
	}
}
