/*
 * Supplies a decorator whose decorate step passes each production to decorateAutoCopy, together
 * with the qualified name of productionName.
 */
package silver.compiler.definition.concrete_syntax;

public class DproductionName extends common.Decorator {
	/**
	 * Shared instance; the class holds no state of its own.
	 */
	public static final DproductionName singleton = new DproductionName ();
	public DproductionName() { super(); }
	@Override
	public void decorate(final common.RTTIManager.Prodleton<?> p) { this.decorateAutoCopy(p, "silver:compiler:definition:concrete_syntax:productionName"); }
}
