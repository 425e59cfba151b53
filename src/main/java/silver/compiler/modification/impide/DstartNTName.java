/*
 * Applies decorateAutoCopy for the startNTName attribute to each production context given, through
 * one shared singleton instance.
 */
package silver.compiler.modification.impide;

import common.Decorator;
import common.RTTIManager;

public class DstartNTName extends Decorator {
	public static final DstartNTName singleton = new DstartNTName();
	public void decorate(final RTTIManager.Prodleton<?> context) {
		this.decorateAutoCopy(context, "silver:compiler:modification:impide:startNTName");
	}
}
