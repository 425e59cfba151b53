/*
 * Singleton decorator that applies auto-copy decoration to a given production, keyed by the
 * instanceHead attribute name.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;

public class DinstanceHead extends Decorator {
  public static final DinstanceHead singleton = new DinstanceHead();
  
  @Override
  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:definition:type:syntax:instanceHead");
  }
}
