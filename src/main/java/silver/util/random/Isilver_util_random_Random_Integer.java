/*
 * Supplies the Integer instance of the Random class: random returns a new PrandomInteger node on
 * each call, while randomT returns one shared factory.
 */
package silver.util.random;

import common.NodeFactory;

import silver.core.PrandomInteger;

public class Isilver_util_random_Random_Integer implements silver.util.random.CRandom {
  static final common.DecoratedNode context = common.TopNode.singleton;

  public silver.core.NRandomGen getMember_random() {
return new PrandomInteger();
  }
  public NodeFactory<silver.core.NPair> getMember_randomT() {
return PrandomTInteger.factory;
  }
}
