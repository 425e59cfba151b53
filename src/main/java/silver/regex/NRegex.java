package silver.regex;

/**
 * A regular expression over characters. It prints itself (pp) and matches by derivatives: deriv
 * is what is left to match after the character wrt, and nullable says whether it matches the empty
 * string.
 */
@SuppressWarnings("unused")
public abstract class NRegex extends common.Node {
	public static final int num_inh_attrs = Init.count_inh__ON__Regex;
	public static final int num_syn_attrs = Init.count_syn__ON__Regex;
	/**
	 * Holds one name per inherited-attribute index, so its length always equals num_inh_attrs.
	 * getNameOfInhAttr reads it directly, and an index at or past that count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[NRegex.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRegex.num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every Regex production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegex.num_syn_attrs];
	protected NRegex() {}
	public final int getNumberOfInhAttrs() { return NRegex.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NRegex.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NRegex.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NRegex.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NRegex.occurs_syn[index]; }
	/**
	 * Regex has no annotations, so this is empty. A new array is built on every call, so callers
	 * may change it freely.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Regex declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	/**
	 * This one instance is shared by every Regex production. The Prodletons of char and epsilon
	 * both return it.
	 */
	public static final common.RTTIManager.Nonterminalton<NRegex> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegex> {
		@Override
		public String getName() { return "silver:regex:Regex"; }
		@Override
		public String[] getOccursInh() { return NRegex.occurs_inh; }
	}
}
