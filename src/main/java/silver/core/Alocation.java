package silver.core;

/**
 * Implemented by nodes that carry the location annotation, read through this getter.
 */
public interface Alocation {
  /**
   * Implementers must supply this getter, since the interface gives no default.
   */
  public NLocation getAnno_silver_core_location();
}
