/*
 * Singleton decorator that requests auto-copy of the scopeName attribute, by its qualified name,
 * for any production it is given.
 */
package silver.compiler.extension.doc.core;

import common.Decorator;
import common.RTTIManager;

public class DscopeName extends Decorator {
	public DscopeName() {
		super();
	}

	public static final DscopeName singleton = new DscopeName();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:extension:doc:core:scopeName");
	}
}
