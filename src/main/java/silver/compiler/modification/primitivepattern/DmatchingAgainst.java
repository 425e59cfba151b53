/*
 * Singleton decorator whose decorate passes each production to decorateAutoCopy with the qualified
 * name of matchingAgainst.
 */
package silver.compiler.modification.primitivepattern;

public class DmatchingAgainst extends common.Decorator {
  public static final DmatchingAgainst singleton = new DmatchingAgainst();

  public void decorate(final common.RTTIManager.Prodleton<?> production) {
    this.decorateAutoCopy(production, "silver:compiler:modification:primitivepattern:matchingAgainst");
  }
}
