/*
 * Passes each production it decorates to decorateAutoCopy, together with the qualified name of the
 * config attribute.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.RTTIManager;

public class Dconfig extends Decorator {
  /**
   * Holds the one shared instance used for registration.
   */
  public static final Dconfig singleton = new Dconfig();

  @Override
  public void decorate(RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:definition:env:config");
  }
}
