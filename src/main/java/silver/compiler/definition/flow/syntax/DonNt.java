/*
 * Singleton decorator applying auto-copy decoration named onNt to any production passed to
 * decorate.
 */
package silver.compiler.definition.flow.syntax;

import common.Decorator;
import common.RTTIManager;

public class DonNt extends Decorator {
  public static final DonNt singleton = new DonNt();
  public void decorate(final RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:definition:flow:syntax:onNt");
  }
}
