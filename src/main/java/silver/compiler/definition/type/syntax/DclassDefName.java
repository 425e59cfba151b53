/*
 * Singleton decorator that applies auto-copy decoration to a given production, keyed by the
 * classDefName attribute name.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;

public class DclassDefName extends Decorator {
  public static final DclassDefName singleton = new DclassDefName();
  
  @Override
  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:definition:type:syntax:classDefName");
  }
}
