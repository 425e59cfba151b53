/*
 * Decorator singleton that hands each production to decorateAutoCopy with the qualified index
 * attribute name.
 */
package silver.compiler.extension.strategyattr;

public class Dindex extends common.Decorator {
public static final Dindex singleton = new Dindex();
public void decorate(common.RTTIManager.Prodleton<?> production) {
decorateAutoCopy(production, "silver:compiler:extension:strategyattr:index");
}
}
