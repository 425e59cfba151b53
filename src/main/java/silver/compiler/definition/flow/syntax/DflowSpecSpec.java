/*
 * Singleton decorator that applies auto-copy decoration, under the name flowSpecSpec, to whichever
 * production it is given.
 */
package silver.compiler.definition.flow.syntax;

import common.Decorator;
import common.RTTIManager;

public class DflowSpecSpec extends Decorator {
  public static final DflowSpecSpec singleton = new DflowSpecSpec();
  public void decorate(final RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:definition:flow:syntax:flowSpecSpec");
  }
}
