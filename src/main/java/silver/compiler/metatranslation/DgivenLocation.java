/*
 * A shared Decorator instance whose decorate passes each given production to decorateAutoCopy
 * under the name silver:compiler:metatranslation:givenLocation.
 */
package silver.compiler.metatranslation;

import common.Decorator;
import common.RTTIManager;

public class DgivenLocation extends Decorator {
	public static final DgivenLocation singleton = new DgivenLocation();

	@Override
	public void decorate(final RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:metatranslation:givenLocation");
	}
}
