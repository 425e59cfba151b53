/*
 * Shared decorator instance that calls decorateAutoCopy on each decorated production for the
 * className attribute.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DclassName extends common.Decorator {
	public static final DclassName singleton = new DclassName();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:className");
	}
}
