/*
 * Singleton decorator whose decorate passes each production to decorateAutoCopy with the qualified
 * name of scrutineeType.
 */
package silver.compiler.modification.primitivepattern;

public class DscrutineeType extends common.Decorator {
  public static final DscrutineeType singleton = new DscrutineeType();

  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:modification:primitivepattern:scrutineeType");
  }
}
