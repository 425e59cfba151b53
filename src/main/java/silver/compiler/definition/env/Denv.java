/*
 * Passes each production it decorates to decorateAutoCopy, along with the qualified name of the
 * env attribute.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.RTTIManager;

public class Denv extends Decorator {
  /**
   * Holds the shared instance.
   */
  public static final Denv singleton = new Denv();

  @Override
  public void decorate(RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:definition:env:env");
  }
}
