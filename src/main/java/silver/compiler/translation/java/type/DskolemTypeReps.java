/*
 * Passes each production it decorates to the inherited decorateAutoCopy, together with the
 * skolemTypeReps attribute name; one shared instance is exposed.
 */
package silver.compiler.translation.java.type;

import common.Decorator;
import common.RTTIManager;

public class DskolemTypeReps extends Decorator {

	public static final DskolemTypeReps singleton = new DskolemTypeReps();

	@Override
	public void decorate(RTTIManager.Prodleton<?> p) {
		decorateAutoCopy(p, "silver:compiler:translation:java:type:skolemTypeReps");
	}
}
