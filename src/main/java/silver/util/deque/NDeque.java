package silver.util.deque;

/**
 * A double-ended queue: a front list and a reversed back list, each with its length, kept
 * balanced so that neither end is empty while the other holds more than one element.
 */
@SuppressWarnings("unused")
public abstract class NDeque extends common.Node {
	/**
	 * Read once when NDeque loads. A later change to the Init counter does not resize any array
	 * built from it.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Deque;
	public static final int num_syn_attrs = Init.count_syn__ON__Deque;
	public static final String[] occurs_inh = new String[NDeque.num_inh_attrs];
	public static final String[] occurs_syn = new String[NDeque.num_syn_attrs];
	/**
	 * Applied to the deque production in Init.postInit.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every Deque production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NDeque.num_syn_attrs];
	protected NDeque() {}
	public final int getNumberOfInhAttrs() { return NDeque.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NDeque.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NDeque.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NDeque.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NDeque.occurs_syn[index]; }
	/**
	 * Returns a new empty array on each call.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Deque declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NDeque> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDeque> {
		@Override
		public String getName() { return "silver:util:deque:Deque"; }
		@Override
		public String[] getOccursInh() { return NDeque.occurs_inh; }
	}
}
