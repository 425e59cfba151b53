/*
 * Passes each production it is asked to decorate to decorateAutoCopy, together with the qualified
 * name of the compiledGrammars attribute.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.RTTIManager;

public class DcompiledGrammars extends Decorator {
  /**
   * Holds the single instance that callers share.
   */
  public static final DcompiledGrammars singleton = new DcompiledGrammars();

  @Override
  public void decorate(RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:definition:env:compiledGrammars");
  }
}
