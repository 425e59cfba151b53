/*
 * Carries the static tables of the InterfaceItems nonterminal (attribute counts, index-to-name
 * arrays and default synthesized equations) that each production of it reads through the final
 * getters, plus a Nonterminalton giving its qualified name.
 */
package silver.compiler.driver.util;

/**
 * The items of a grammar's interface file; interfaceErrors names each required item that is
 * missing.
 */
public abstract class NInterfaceItems extends common.Node {
	/**
	 * Taken from Init once at class initialization; every array below is sized from these values
	 * and is never resized afterwards.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItems;
	public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItems;
	public static final String[] occurs_inh = new String[NInterfaceItems.num_inh_attrs];
	public static final String[] occurs_syn = new String[NInterfaceItems.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Indexed like occurs_syn; a null entry means getDefaultSynthesized has no default equation
	 * for that attribute.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NInterfaceItems.num_syn_attrs];
	protected NInterfaceItems() {}
	public final int getNumberOfInhAttrs() { return NInterfaceItems.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NInterfaceItems.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NInterfaceItems.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NInterfaceItems.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NInterfaceItems.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because InterfaceItems declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NInterfaceItems> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInterfaceItems> {
		@Override
		public String getName() { return "silver:compiler:driver:util:InterfaceItems"; }
		/**
		 * Hands out the shared occurs_inh array itself rather than a copy.
		 */
		@Override
		public String[] getOccursInh() { return NInterfaceItems.occurs_inh; }
	}
}
