/*
 * Provides one shared Decorator instance that auto-copies the cstEnv attribute, named in full,
 * onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DcstEnv extends common.Decorator {
	public static final DcstEnv singleton
		= new DcstEnv();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:cstEnv");
	}

}
