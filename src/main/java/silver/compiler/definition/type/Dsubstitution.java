/*
 * Through its singleton, registers automatic copying of the substitution attribute onto any
 * production that decorate receives.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.RTTIManager;

public class Dsubstitution extends Decorator {
  public static final Dsubstitution singleton = new Dsubstitution();

  @Override
  public void decorate(final RTTIManager.Prodleton<?> prodleton) {
    decorateAutoCopy(prodleton,
      "silver:compiler:definition:type:substitution");
  }
}
