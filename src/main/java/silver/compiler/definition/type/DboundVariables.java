/*
 * Through its shared singleton, marks the boundVariables attribute for automatic copying on each
 * production passed to decorate.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.RTTIManager;

public class DboundVariables extends Decorator {
  public static final DboundVariables singleton = new DboundVariables();

  @Override
  public void decorate(final RTTIManager.Prodleton<?> prodleton) {
    decorateAutoCopy(prodleton,
      "silver:compiler:definition:type:boundVariables");
  }
}
