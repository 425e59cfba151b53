/*
 * Provides one shared Decorator instance that auto-copies the prettyNames attribute, named in
 * full, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DprettyNames extends common.Decorator {
	public static final DprettyNames singleton
		= new DprettyNames();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:prettyNames");
	}

}
