/*
 * Shared decorator that hands each production passed to decorate to the inherited
 * decorateAutoCopy, naming silver:rewrite:annotationStrategies.
 */
package silver.rewrite;

import common.Decorator;
import common.RTTIManager;

public class DannotationStrategies extends Decorator {
	public final static DannotationStrategies singleton = new DannotationStrategies();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prodleton) {
		decorateAutoCopy(prodleton, "silver:rewrite:annotationStrategies");
	}
}
