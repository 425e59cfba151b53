/*
 * Singleton decorator whose decorate passes each production to decorateAutoCopy with the qualified
 * returnType name.
 */
package silver.compiler.modification.primitivepattern;

public class DreturnType extends common.Decorator {
  public static final DreturnType singleton = new DreturnType();

  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:modification:primitivepattern:returnType");
  }
}
