/*
 * Singleton decorator applying auto-copy decoration to a given production under the
 * constraintSigName attribute name string.
 */
package silver.compiler.definition.type.syntax;

import common.Decorator;

public class DconstraintSigName extends Decorator {
  public static final DconstraintSigName singleton = new DconstraintSigName();
  
  @Override
  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:definition:type:syntax:constraintSigName");
  }
}
