/*
 * Singleton decorator whose decorate call passes each production to decorateAutoCopy under the
 * qualified name silver:compiler:extension:rewriting:namedTypesHaveUniversalVars.
 */
package silver.compiler.extension.rewriting;

import common.Decorator;
import common.RTTIManager;

public class DnamedTypesHaveUniversalVars extends common.Decorator {
  public static final DnamedTypesHaveUniversalVars singleton = new DnamedTypesHaveUniversalVars();

  public void decorate(RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:extension:rewriting:namedTypesHaveUniversalVars");
  }
}
