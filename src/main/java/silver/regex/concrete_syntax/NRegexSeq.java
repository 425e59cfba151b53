/*
 * Abstract base for tree nodes of the RegexSeq nonterminal. Its static tables, whose lengths come
 * from Init counts, hold the inherited and synthesized attribute names and the default synthesized
 * attributes. The final getters index these tables for every subclass. Annotations are
 * unsupported, and the Nonterminalton singleton supplies the runtime name and the
 * inherited-attribute names.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public abstract class NRegexSeq extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexSeq;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexSeq;
	/**
	 * Shared by all RegexSeq nodes; entries read as null until written.
	 */
	public static final String[] occurs_inh = new String[NRegexSeq.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegexSeq.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexSeq.num_syn_attrs];
	protected NRegexSeq() {}
	public final int getNumberOfInhAttrs() { return NRegexSeq.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegexSeq.num_syn_attrs; }
	/**
	 * Passes the index straight through, so an index outside the array's bounds throws.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegexSeq.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegexSeq.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegexSeq.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws: getAnnoNames reports an empty set.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NRegexSeq> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexSeq> {
		@Override
		public String getName() { return "silver:regex:concrete_syntax:RegexSeq"; }
		@Override
		public String[] getOccursInh() { return NRegexSeq.occurs_inh; }
	}
}
