package silver.core;

/**
 * The Ord instance for Either under the name that a use of it is translated to (the instance's type
 * variables numbered, silver:core:Either<a0 a1>): the instance of Isilver_core_Ord_silver_core_Either_a_b.
 */
public class Isilver_core_Ord_silver_core_Either_a0_a1 extends Isilver_core_Ord_silver_core_Either_a_b {
  /**
   * Adds no behaviour; both Ord dictionaries go to the superclass unchanged and in the same order.
   */
  public Isilver_core_Ord_silver_core_Either_a0_a1(final COrd d_silver_core_Ord_a0, final COrd d_silver_core_Ord_a1) {
    super(d_silver_core_Ord_a0, d_silver_core_Ord_a1);
  }
}
