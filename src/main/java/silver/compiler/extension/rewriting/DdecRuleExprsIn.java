/*
 * Singleton decorator whose decorate call passes each production to decorateAutoCopy under the
 * name silver:compiler:extension:rewriting:decRuleExprsIn.
 */
package silver.compiler.extension.rewriting;

import common.Decorator;
import common.RTTIManager;

public class DdecRuleExprsIn extends common.Decorator {
  public static final DdecRuleExprsIn singleton = new DdecRuleExprsIn();

  public void decorate(RTTIManager.Prodleton<?> production) {
    decorateAutoCopy(production, "silver:compiler:extension:rewriting:decRuleExprsIn");
  }
}
