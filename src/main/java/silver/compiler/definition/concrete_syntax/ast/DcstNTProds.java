/*
 * Provides one shared Decorator instance that auto-copies the cstNTProds attribute, named in full,
 * onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DcstNTProds extends common.Decorator {
	public static final DcstNTProds singleton
		= new DcstNTProds();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:cstNTProds");
	}

}
