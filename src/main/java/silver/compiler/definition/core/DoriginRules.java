/*
 * Shared decorator instance that calls decorateAutoCopy on each production for the originRules
 * attribute.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DoriginRules extends common.Decorator {
	public static final DoriginRules singleton = new DoriginRules();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:originRules");
	}
}
