/*
 * Shared decorator that runs decorateAutoCopy on a production for the isRoot attribute name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DisRoot extends common.Decorator {
	public static final DisRoot singleton = new DisRoot();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:isRoot");
	}
}
