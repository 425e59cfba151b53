/*
 * Singleton decorator whose decorate passes the production to decorateAutoCopy together with the
 * grammarDependencies attribute's full name.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DgrammarDependencies extends common.Decorator {
	public static final DgrammarDependencies singleton = new DgrammarDependencies();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:grammarDependencies");
	}
}
