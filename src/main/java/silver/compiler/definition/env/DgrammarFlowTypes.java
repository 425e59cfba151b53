/*
 * Passes each production it is asked to decorate to decorateAutoCopy, together with the qualified
 * name of the grammarFlowTypes attribute.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.RTTIManager;

public class DgrammarFlowTypes extends Decorator {
  /**
   * Holds the single instance that callers share.
   */
  public static final DgrammarFlowTypes singleton = new DgrammarFlowTypes();

  @Override
  public void decorate(RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:definition:env:grammarFlowTypes");
  }
}
