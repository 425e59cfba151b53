/*
 * Supplies the Integer instance of the range class by returning shared factories for the bounded
 * generator and its T variant, with the unrestricted Integer generator as the Random superclass
 * instance.
 */
package silver.util.random;

import common.NodeFactory;

import silver.core.PrandomRangeInteger;

public class Isilver_util_random_RandomRange_Integer implements silver.util.random.CRandomRange {
  static final common.DecoratedNode context = common.TopNode.singleton;

  public final silver.util.random.CRandom getSuper_silver_util_random_Random() { return new silver.util.random.Isilver_util_random_Random_Integer(); }
  public NodeFactory<silver.core.NRandomGen> getMember_randomRange() {
return PrandomRangeInteger.factory;
  }
  public NodeFactory<silver.core.NPair> getMember_randomRangeT() {
return PrandomRangeTInteger.factory;
  }
}
