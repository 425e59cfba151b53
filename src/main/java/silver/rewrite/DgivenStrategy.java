/*
 * One shared instance; decorate forwards each production and the name silver:rewrite:givenStrategy
 * to the inherited decorateAutoCopy.
 */
package silver.rewrite;

import common.Decorator;
import common.RTTIManager;

public class DgivenStrategy extends Decorator {
	public final static DgivenStrategy singleton = new DgivenStrategy();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prodleton) {
		decorateAutoCopy(prodleton, "silver:rewrite:givenStrategy");
	}
}
