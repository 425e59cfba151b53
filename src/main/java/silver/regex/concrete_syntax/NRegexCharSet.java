/*
 * Abstract base for every tree node of the RegexCharSet nonterminal. It keeps static attribute
 * tables, sized by counts read from Init, and answers the node's attribute-metadata queries by
 * indexing into them. Because the tables are static, all concrete subclasses share one copy, and
 * the final getters stop a subclass from pointing at other tables.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public abstract class NRegexCharSet extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexCharSet;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexCharSet;
	/**
	 * Entries start null; the name getters index this array directly, so an index outside
	 * 0..count-1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NRegexCharSet.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegexCharSet.num_syn_attrs];
	/**
	 * A single static list shared by every node of this nonterminal.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexCharSet.num_syn_attrs];
	protected NRegexCharSet() {}
	public final int getNumberOfInhAttrs() { return NRegexCharSet.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegexCharSet.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegexCharSet.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegexCharSet.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegexCharSet.occurs_syn[index]; }
	/**
	 * The nonterminal has no annotations, so the name list is empty and every getAnno call throws,
	 * whatever the name.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NRegexCharSet> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexCharSet> {
		@Override
		public String getName() { return "silver:regex:concrete_syntax:RegexCharSet"; }
		@Override
		public String[] getOccursInh() { return NRegexCharSet.occurs_inh; }
	}
}
