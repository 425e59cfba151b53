/*
 * Shared decorator that runs decorateAutoCopy for the frame attribute on each production it is
 * given.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class Dframe extends common.Decorator {
	public static final Dframe singleton = new Dframe();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:frame");
	}
}
