package silver.langutil;

/**
 * A message about a place in a source file: an error or a warning, with where it is, what it
 * says and how it prints.
 */
@SuppressWarnings("unused")
public abstract class NMessage extends common.Node implements common.Tracked {
	/**
	 * Read once when this class loads, so every Message occurrence must already have taken its
	 * slot in Init by then.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Message;
	public static final int num_syn_attrs = Init.count_syn__ON__Message;
	public static final String[] occurs_inh = new String[NMessage.num_inh_attrs];
	public static final String[] occurs_syn = new String[NMessage.num_syn_attrs];
	/**
	 * Filled by decorators elsewhere and applied to each production in postInit.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Per-attribute default equations shared by every Message production.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NMessage.num_syn_attrs];
	/**
	 * origin may be null; the two-argument production constructors pass null.
	 */
	protected NMessage(final silver.core.NOriginInfo origin) {
		this.origin = origin;
	}
	protected final silver.core.NOriginInfo origin;
	public final silver.core.NOriginInfo getOrigin() { return origin; }
	public final int getNumberOfInhAttrs() { return NMessage.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NMessage.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(final int index) { return NMessage.defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return NMessage.occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return NMessage.occurs_syn[index]; }
	/**
	 * A new empty array on each call.
	 */
	public final String[] getAnnoNames() { return new String[] {  }; }
	/**
	 * Always throws, because Message declares no annotations.
	 */
	public final Object getAnno(final String name) { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
	public static final common.RTTIManager.Nonterminalton<NMessage> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NMessage> {
		@Override
		public String getName() { return "silver:langutil:Message"; }
		@Override
		public String[] getOccursInh() { return NMessage.occurs_inh; }
	}
}
