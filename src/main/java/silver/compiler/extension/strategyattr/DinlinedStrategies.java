/*
 * Decorator singleton that passes each production to decorateAutoCopy under the qualified
 * inlinedStrategies attribute name.
 */
package silver.compiler.extension.strategyattr;

public class DinlinedStrategies extends common.Decorator {
public static final DinlinedStrategies singleton = new DinlinedStrategies();
public void decorate(common.RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:extension:strategyattr:inlinedStrategies");
}
}
