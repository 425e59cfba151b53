/*
 * Decorator singleton that calls decorateAutoCopy on each production with the qualified
 * recVarNameEnv attribute name.
 */
package silver.compiler.extension.strategyattr;

public class DrecVarNameEnv extends common.Decorator {
public static final DrecVarNameEnv singleton = new DrecVarNameEnv();
public void decorate(common.RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:extension:strategyattr:recVarNameEnv");
}
}
