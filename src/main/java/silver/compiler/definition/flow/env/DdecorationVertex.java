/*
 * Holds one shared decorator, created in the static initializer. Its decorate passes the given
 * production and the qualified name of decorationVertex to decorateAutoCopy.
 */
package silver.compiler.definition.flow.env;

import common.Decorator;
import common.RTTIManager;

public class DdecorationVertex extends Decorator {
	public static final DdecorationVertex singleton;
	static { singleton = new DdecorationVertex(); }

	public void decorate(final RTTIManager.Prodleton<?> production) {
				decorateAutoCopy(production, "silver:compiler:definition:flow:env:decorationVertex");

	
	}
}
