/*
 * Abstract base for tree nodes of the RegexItem nonterminal. It sizes its static attribute tables
 * from Init counts, then serves counts, attribute names and default synthesized attributes by
 * direct array indexing. All subclasses share these tables. The nested Nonterminalton exposes the
 * qualified name and the inherited-attribute name table to the runtime type manager.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public abstract class NRegexItem extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexItem;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexItem;
	public static final String[] occurs_inh = new String[NRegexItem.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegexItem.num_syn_attrs];
	/**
	 * Static, so one list is shared by every RegexItem node.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexItem.num_syn_attrs];
	protected NRegexItem() {}
	public final int getNumberOfInhAttrs() { return NRegexItem.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegexItem.num_syn_attrs; }
	/**
	 * No range check is made; an out-of-range index throws ArrayIndexOutOfBoundsException, and an
	 * unset slot yields null.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegexItem.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegexItem.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegexItem.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Throws for any name, since the nonterminal declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NRegexItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexItem> {
		@Override
		public String getName() { return "silver:regex:concrete_syntax:RegexItem"; }
		@Override
		public String[] getOccursInh() { return NRegexItem.occurs_inh; }
	}
}
