/*
 * Abstract base for tree nodes of the RegexRepetition nonterminal. Counts from Init fix the
 * lengths of its static name and default-attribute tables, and its final getters read those tables
 * by index, so every subclass shares them. Annotations are rejected outright. The Nonterminalton
 * singleton reports the qualified nonterminal name and the inherited-attribute names.
 */
package silver.regex.concrete_syntax;

@SuppressWarnings("unused")
public abstract class NRegexRepetition extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexRepetition;
	public static final int num_syn_attrs = Init.count_syn__ON__RegexRepetition;
	/**
	 * Array slots start null until a name is stored at that attribute index.
	 */
	public static final String[] occurs_inh = new String[NRegexRepetition.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegexRepetition.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Indexed by synthesized-attribute number; a null slot means no default is set for that
	 * attribute.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexRepetition.num_syn_attrs];
	protected NRegexRepetition() {}
	public final int getNumberOfInhAttrs() { return NRegexRepetition.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegexRepetition.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegexRepetition.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegexRepetition.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegexRepetition.occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * No annotations exist on this nonterminal, so any requested name is invalid and raises
	 * SilverInternalError.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NRegexRepetition> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexRepetition> {
		@Override
		public String getName() { return "silver:regex:concrete_syntax:RegexRepetition"; }
		@Override
		public String[] getOccursInh() { return NRegexRepetition.occurs_inh; }
	}
}
