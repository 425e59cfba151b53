/*
 * Shared decorator that applies decorateAutoCopy to each given production for the grammarName
 * attribute.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DgrammarName extends common.Decorator {
	public static final DgrammarName singleton = new DgrammarName();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:grammarName");
	}
}
