/*
 * Holds one shared decorator which, when applied to a production, calls decorateAutoCopy with the
 * constraintPos attribute name.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;
import common.RTTIManager;

public class DconstraintPos extends Decorator {
	public static final DconstraintPos singleton = new DconstraintPos();

	public void decorate(RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:definition:type:syntax:constraintPos");
	}
}
