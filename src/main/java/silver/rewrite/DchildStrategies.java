/*
 * Single shared decorator whose decorate passes each production, with the name
 * silver:rewrite:childStrategies, to inherited decorateAutoCopy.
 */
package silver.rewrite;

import common.Decorator;
import common.RTTIManager;

public class DchildStrategies extends Decorator {
	public final static DchildStrategies singleton = new DchildStrategies();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prodleton) {
		decorateAutoCopy(prodleton, "silver:rewrite:childStrategies");
	}
}
