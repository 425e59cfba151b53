/*
 * Abstract base for tree nodes of the RegexCharSetItem nonterminal. It holds static, class-wide
 * attribute tables whose lengths come from Init counts, and it answers attribute-count,
 * attribute-name and default-synthesized queries by indexing those tables. Annotations are not
 * supported, and a nested singleton exposes the nonterminal's qualified name and its
 * inherited-attribute names for runtime type lookups.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public abstract class NRegexCharSetItem extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexCharSetItem;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexCharSetItem;
	/**
	 * Sized from the Init count and filled by index; slots not yet written read as null.
	 */
	public static final String[] occurs_inh = new String[NRegexCharSetItem.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegexCharSetItem.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Indexed by the same synthesized-attribute numbers as occurs_syn; getDefaultSynthesized
	 * returns null for a slot that holds no default.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexCharSetItem.num_syn_attrs];
	protected NRegexCharSetItem() {}
	public final int getNumberOfInhAttrs() { return NRegexCharSetItem.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegexCharSetItem.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegexCharSetItem.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegexCharSetItem.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegexCharSetItem.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because getAnnoNames reports no annotations for this nonterminal.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NRegexCharSetItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexCharSetItem> {
		@Override
		public String getName() { return "silver:regex:concrete_syntax:RegexCharSetItem"; }
		@Override
		public String[] getOccursInh() { return NRegexCharSetItem.occurs_inh; }
	}
}
