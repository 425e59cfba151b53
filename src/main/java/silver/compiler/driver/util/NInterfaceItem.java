/*
 * Keeps the InterfaceItem tables that its productions answer from through the final getters: how
 * many inherited and synthesized attributes it has, their names by index, and any default
 * synthesized equations.
 */
package silver.compiler.driver.util;

/**
 * One item of a grammar's interface file.
 */
public abstract class NInterfaceItem extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__InterfaceItem;
	public static final int num_syn_attrs = Init.count_syn__ON__InterfaceItem;
	/**
	 * Both name arrays start as nulls of the counted length, so a getter returns null for an index
	 * whose name has not been stored.
	 */
	public static final String[] occurs_inh = new String[NInterfaceItem.num_inh_attrs];
	public static final String[] occurs_syn = new String[NInterfaceItem.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NInterfaceItem.num_syn_attrs];
	protected NInterfaceItem() {}
	public final int getNumberOfInhAttrs() { return NInterfaceItem.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NInterfaceItem.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NInterfaceItem.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NInterfaceItem.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NInterfaceItem.occurs_syn[index]; }
	/**
	 * Builds a new empty array on each call; the empty list matches getAnno throwing for every
	 * name.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because InterfaceItem declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * A single Nonterminalton for this nonterminal, created when the class initializes.
	 */
	public static final common.RTTIManager.Nonterminalton<NInterfaceItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInterfaceItem> {
		@Override
		public String getName() { return "silver:compiler:driver:util:InterfaceItem"; }
		@Override
		public String[] getOccursInh() { return NInterfaceItem.occurs_inh; }
	}
}
