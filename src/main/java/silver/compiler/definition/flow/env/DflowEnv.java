/*
 * Holds one shared decorator, created in the static initializer. Its decorate passes the given
 * production and the qualified name of flowEnv to decorateAutoCopy.
 */
package silver.compiler.definition.flow.env;

import common.Decorator;
import common.RTTIManager;

public class DflowEnv extends Decorator {
	public static final DflowEnv singleton;
	static { singleton = new DflowEnv(); }

	public void decorate(final RTTIManager.Prodleton<?> production) {
				decorateAutoCopy(production, "silver:compiler:definition:flow:env:flowEnv");

	
	}
}
