/*
 * Passes each production it is asked to decorate to decorateAutoCopy, together with the qualified
 * name of the productionFlowGraphs attribute.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.RTTIManager;

public class DproductionFlowGraphs extends Decorator {
  /**
   * Holds the single instance that callers share.
   */
  public static final DproductionFlowGraphs singleton = new DproductionFlowGraphs();

  @Override
  public void decorate(RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:definition:env:productionFlowGraphs");
  }
}
