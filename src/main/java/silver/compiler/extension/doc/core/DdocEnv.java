/*
 * Decorator shared through its singleton that applies auto-copy decoration for the docEnv
 * attribute to each production passed to decorate.
 */
package silver.compiler.extension.doc.core;

import common.Decorator;
import common.RTTIManager;

public class DdocEnv extends Decorator {
	public DdocEnv() {
		super();
	}

	public static final DdocEnv singleton = new DdocEnv();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:extension:doc:core:docEnv");
	}
}
