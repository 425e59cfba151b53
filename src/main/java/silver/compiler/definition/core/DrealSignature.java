/*
 * Singleton decorator; decorate passes the production and the realSignature attribute's full name
 * to decorateAutoCopy.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

public class DrealSignature extends common.Decorator {
	public static final DrealSignature singleton = new DrealSignature();
	public void decorate(final RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:definition:core:realSignature");
	}
}
