/*
 * Holds one shared decorator, created in the static initializer. Its decorate passes the given
 * production and the qualified name of scrutineeVertexType to decorateAutoCopy.
 */
package silver.compiler.definition.flow.env;

import common.Decorator;
import common.RTTIManager;

public class DscrutineeVertexType extends Decorator {
	public static final DscrutineeVertexType singleton;
	static { singleton = new DscrutineeVertexType(); }

	public void decorate(final RTTIManager.Prodleton<?> production) {
				decorateAutoCopy(production, "silver:compiler:definition:flow:env:scrutineeVertexType");

	
	}
}
