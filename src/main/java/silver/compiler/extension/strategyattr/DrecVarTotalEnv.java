/*
 * Decorator singleton that calls decorateAutoCopy on each production with the qualified
 * recVarTotalEnv attribute name.
 */
package silver.compiler.extension.strategyattr;

public class DrecVarTotalEnv extends common.Decorator {
public static final DrecVarTotalEnv singleton = new DrecVarTotalEnv();
public void decorate(common.RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:extension:strategyattr:recVarTotalEnv");
}
}
