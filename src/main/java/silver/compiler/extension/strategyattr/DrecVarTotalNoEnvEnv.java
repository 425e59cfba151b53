/*
 * Decorator singleton that hands each production to decorateAutoCopy with the qualified
 * recVarTotalNoEnvEnv attribute name.
 */
package silver.compiler.extension.strategyattr;

public class DrecVarTotalNoEnvEnv extends common.Decorator {
public static final DrecVarTotalNoEnvEnv singleton = new DrecVarTotalNoEnvEnv();
public void decorate(common.RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv");
}
}
