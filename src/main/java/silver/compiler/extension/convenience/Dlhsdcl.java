package silver.compiler.extension.convenience;

import common.Decorator;
import common.RTTIManager;

/**
 * Applies the autocopy decoration for the lhsdcl attribute to a production.
 */
public class Dlhsdcl extends Decorator {

	/**
	 * One shared instance, since the decorator keeps no per-production state.
	 */
	public static final Dlhsdcl singleton = new Dlhsdcl();

	public void decorate(RTTIManager.Prodleton<?> production) {
		decorateAutoCopy(production, "silver:compiler:extension:convenience:lhsdcl");
	}
}
