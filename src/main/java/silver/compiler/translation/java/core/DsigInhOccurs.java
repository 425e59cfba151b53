/*
 * Provides one shared decorator instance that, for any production it is given, calls the inherited
 * auto-copy with a fixed attribute name.
 */
package silver.compiler.translation.java.core;

import common.Decorator;
import common.RTTIManager;

public class DsigInhOccurs extends Decorator {
	public static final DsigInhOccurs singleton = new DsigInhOccurs();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prod) {
		// Passes the production and the colon-separated attribute name to the inherited
		// decorateAutoCopy.
		decorateAutoCopy(prod, "silver:compiler:translation:java:core:sigInhOccurs");
	}
}
