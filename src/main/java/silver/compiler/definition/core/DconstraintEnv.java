/*
 * Singleton decorator whose decorate hands the production and the constraintEnv attribute's full
 * name to decorateAutoCopy.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DconstraintEnv extends common.Decorator {
	public static final DconstraintEnv singleton = new DconstraintEnv();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:constraintEnv");
	}
}
