/*
 * Provides one shared Decorator instance that auto-copies the layoutTerms attribute, named in
 * full, onto a production.
 */
package silver.compiler.definition.concrete_syntax.ast;

public class DlayoutTerms extends common.Decorator {
	public static final DlayoutTerms singleton
		= new DlayoutTerms();

	public void decorate(final common.RTTIManager.Prodleton<?> prod) {
		decorateAutoCopy(prod, "silver:compiler:definition:concrete_syntax:ast:layoutTerms");
	}

}
